/*
 * Appends a tab-separated line to a text area: a StrTools timestamp followed by the message. Once
 * the area has more than 1000 lines, it is cleared first, so it stays near that size.
 */
package com.ixlevia.dss.common.server.form;

import com.ricosoft.common.tools.StrTools;

import java.util.Date;

import javax.swing.JTextArea;

public class TextLog {

	public static void text(JTextArea jtxtArea, String msg) {
		if (jtxtArea.getLineCount() > 1000) {
			jtxtArea.setText("");
			jtxtArea.removeAll();
			jtxtArea.append(StrTools.getCurrDateTime(new Date(), 14)
					+ "\t" + msg + "\n");
		} else {
			jtxtArea.append(StrTools.getCurrDateTime(new Date(), 14)
					+ "\t" + msg + "\n");
		}
	}
	
}
