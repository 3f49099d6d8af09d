package com.ricosoft.common.correspond.socket.protocol;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the Ricosoft framework's protocol helpers: big-endian ints, one byte per character.
 */
public final class ProtocolTool {

	private ProtocolTool() {
	}

	public static int byte2int(byte[] b) {
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}

	public static byte[] int2byte(int i) throws Exception {
		return new byte[] { (byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i };
	}

	public static String byte2string(byte[] b) throws Exception {
		return new String(b, StandardCharsets.ISO_8859_1);
	}
}
