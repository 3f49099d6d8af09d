package com.ricosoft.common.logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stands in for the Ricosoft framework's static logger: hands each message to commons-logging.
 */
public final class Logger {

	private static final Log log = LogFactory.getLog("com.ricosoft");

	private Logger() {
	}

	public static void info(Object m) {
		log.info(m);
	}

	public static void warn(Object m) {
		log.warn(m);
	}

	public static void error(Object m) {
		log.error(m);
	}
}
