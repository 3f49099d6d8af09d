package com.ricosoft.common.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stands in for the Ricosoft framework's date helpers: format 8 is yyyy-MM-dd, every other format
 * yyyy-MM-dd HH:mm:ss.
 */
public final class StrTools {

	private StrTools() {
	}

	public static String getCurrDateTime(Date d, int fmt) {
		return new SimpleDateFormat(fmt == 8 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format(d);
	}

	public static String getCurrDateTime(int fmt) {
		return getCurrDateTime(new Date(), fmt);
	}

	/** mode 1: end of that day, mode 2: start of that day */
	public static String changeDateTimeFromStr(String s, int mode) throws Exception {
		if (s == null)
			return null;
		return s + (mode == 1 ? " 23:59:59" : " 00:00:00");
	}
}
