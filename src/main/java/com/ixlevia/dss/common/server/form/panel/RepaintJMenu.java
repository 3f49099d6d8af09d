/*
 * A Swing menu whose title is drawn over a background image.
 */
package com.ixlevia.dss.common.server.form.panel;

/**
 * 类名：RepaintJMenu<br>
 * 描述：重画菜单类，菜单标题衬背景图片<br>
 * 
 */

public class RepaintJMenu extends javax.swing.JMenu {
	private java.awt.Image img;

	public RepaintJMenu(String text, java.awt.Image img) {
		super(text);
		this.img = img;
	}

	protected void paintComponent(java.awt.Graphics g) {
		// The image is drawn first and stretched to the menu's current size, so the text that
		// super paints appears on top of it.
		g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
		super.paintComponent(g);
	}
}
