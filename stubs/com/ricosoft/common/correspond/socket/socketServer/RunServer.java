package com.ricosoft.common.correspond.socket.socketServer;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

/**
 * Stands in for the Ricosoft framework's socket request server: listens on the port and hands each connection,
 * on its own thread, to the ISocketProcess class named by serviceName. The no-argument form opens no socket.
 */
public class RunServer {

	public RunServer() {
	}

	public RunServer(int port, int maxConn, int initThread, int normalThread, int maxThread, int sleepTime,
			String serviceName, int proNumPerThread) throws Exception {
		this(port, maxConn, initThread, normalThread, maxThread, sleepTime, serviceName, proNumPerThread, new Hashtable());
	}

	public RunServer(int port, int maxConn, int initThread, int normalThread, int maxThread, int sleepTime,
			String serviceName, int proNumPerThread, final Hashtable hsParam) throws Exception {
		final ServerSocket server = new ServerSocket(port, maxConn);
		final ISocketProcess process = (ISocketProcess) Class.forName(serviceName).getConstructor().newInstance();
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					final Socket socket = server.accept();
					new Thread(() -> {
						try (Socket s = socket) {
							process.serve(hsParam, s);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}
}
