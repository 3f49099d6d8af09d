/*
 * Serves one accepted socket: it reads a request string through DataRS and takes characters 4 to 7
 * as the action code. The socket, the code and the raw request go into a fresh table, which is
 * passed to ActionService with the server parameters. Socket and I/O failures are logged and
 * rethrown, both as IOException types; any other exception is logged and swallowed, so serve
 * returns normally.
 */
package com.ixlevia.dss.common.server.schedule;

import com.ricosoft.action.ActionService;
import com.ricosoft.common.correspond.socket.socketServer.DataRS;
import com.ricosoft.common.correspond.socket.socketServer.ISocketProcess;
import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Hashtable;

public class DDSServerProcess implements ISocketProcess{
	
	protected final int m_iReadLen = 1024;// socket包的大小

    public void serve(Hashtable hsParam, Socket socket) throws IOException {
    	EntityDAO dao = (EntityDAO) hsParam.get("dao");
    	
        InputStream dis = null;
        OutputStream dos = null;
        try {
        	
        	DataRS dtrs = new DataRS();
        	
        	Hashtable<String, Object> currentParam = new Hashtable<String, Object>();
        	currentParam.put("socket", socket);
        	
			// A request shorter than 8 characters makes the substring below throw
			// StringIndexOutOfBoundsException, which falls to the generic catch and is only
			// logged.
			String request= dtrs.receiveLenDataFromServer(socket.getInputStream());
			// 第4到8位为功能号
			String actionCode = request.substring(4, 8);
			currentParam.put("actionCode", actionCode);
			currentParam.put("request", request);
            
            // 根据功能号 分配不同请求的响应动作
            ActionService.performAction(hsParam, currentParam);
        }
        catch (SocketException se) {
        	Logger.info("Socket异常：" + se.getMessage());
            throw new IOException(se.getMessage());
        }
        catch (IOException ie) {
        	Logger.info("IO异常：" + ie.getMessage());
            throw new SocketException(ie.getMessage());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Logger.info("其他异常：" + ex.getMessage());
        }

    }
	
	public static void main(String [] args) {
	}
	
}
