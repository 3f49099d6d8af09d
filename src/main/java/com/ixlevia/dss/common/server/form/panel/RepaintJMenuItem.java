/*
 * Menu item UI delegate that starts with the selection background and foreground colours given to
 * its constructor.
 */
package com.ixlevia.dss.common.server.form.panel;

/**
 * 类名：RepaintJMenuItem<br>
 * 描述：重画菜单节点类<br>
 * 
 */

public class RepaintJMenuItem extends javax.swing.plaf.basic.BasicMenuItemUI {
	public RepaintJMenuItem(java.awt.Color selectionBackgroud,
			java.awt.Color selectionforeground) {
		super();
		selectionBackground = selectionBackgroud;
		selectionForeground = selectionforeground;
	}
}
