package com.ricosoft.common.correspond.socket.socketServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the Ricosoft framework's frame reader: a frame is a 4-digit length of the rest, then the rest.
 */
public class DataRS {

	public DataRS() {
	}

	/** the whole frame, length header included */
	public String receiveLenDataFromServer(InputStream in) throws IOException {
		DataInputStream din = new DataInputStream(in);
		byte[] head = new byte[4];
		din.readFully(head);
		String strHead = new String(head, StandardCharsets.ISO_8859_1);
		byte[] body = new byte[Integer.parseInt(strHead.trim())];
		din.readFully(body);
		return strHead + new String(body, StandardCharsets.ISO_8859_1);
	}
}
