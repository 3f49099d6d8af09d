package com.ricosoft.common.logger;

import javax.swing.JTextArea;

/**
 * Stands in for the Ricosoft framework's log appender of a tab's text area. The tab texts are written by the
 * project's TextLog, so nothing is appended here.
 */
public class JTextAreaAppender {

	public JTextAreaAppender(JTextArea ta) {
	}
}
