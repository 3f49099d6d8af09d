package com.ricosoft.common.correspond.socket.socketServer;

import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;

/**
 * Stands in for the Ricosoft framework's socket request handler: serves one accepted connection.
 */
public interface ISocketProcess {
	void serve(Hashtable hsParam, Socket socket) throws IOException;
}
