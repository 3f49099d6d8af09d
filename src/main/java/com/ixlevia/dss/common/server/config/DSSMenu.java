/*
 * Represents one first-level menu: each constructor builds a bold font and a 30 by 30 icon image
 * and wraps them in a RepaintJMenu. Its second-level items are tracked in an ordered key list and
 * a key-to-DSSMenuItem map, each changed through separate add and remove methods, so callers keep
 * the two in step.
 */
package com.ixlevia.dss.common.server.config;

import com.ixlevia.dss.common.server.form.panel.RepaintJMenu;

import java.awt.Font;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

//一级、二级菜单对象
public class DSSMenu {
	/**
	 * Holds the item keys in insertion order, duplicates included; the map below does the lookup
	 * by key.
	 */
	public ArrayList
			lsSecondMenuKey = new ArrayList(); // key值
	public HashMap hsSecondMenu = new HashMap();//二级menu

	public JMenu jmenu;// menu

	public DSSMenu(String menuName/* 菜单名 */, String fontName,//字体
			int fontSize/*字体大小*/) {
		fontSize = 14;
		Font font = new Font(fontName, Font.BOLD, fontSize); // 菜单字体
		// The relative image path is resolved against the working directory, and the image is
		// scaled to 30 by 30 pixels before it is handed to RepaintJMenu.
		Image img = new ImageIcon("images\\tr.gif").getImage()
				.getScaledInstance(30, 30, Image.SCALE_DEFAULT);
		jmenu = new RepaintJMenu(menuName, img);// 菜单名称
		jmenu.setFont(font);
	}
	
	
	/**
	 * Works like the constructor above, except that the font family is fixed instead of passed in.
	 */
	public DSSMenu(String menuName/* 菜单名 */, int fontSize/*字体大小*/) {
		fontSize = 14;
		Font font = new Font("宋体", Font.BOLD, fontSize); // 菜单字体
		Image img = new ImageIcon("images\\tr.gif").getImage()
				.getScaledInstance(30, 30, Image.SCALE_DEFAULT);
		jmenu = new RepaintJMenu(menuName, img);// 菜单名称
		jmenu.setFont(font);
	}

	
	
	public void addLsSecondMenuKey(String menuItemKey/* 下级菜单key */) {
		this.lsSecondMenuKey.add(menuItemKey);
	}

	/**
	 * Removes only the first occurrence of the key from the list; the map entry stays until
	 * removeHsSecondMenu is called.
	 */
	public void removeLsSecondMenuKey(String menuItemKey/* 下级菜单key */) {
		this.lsSecondMenuKey.remove(menuItemKey);
	}

	/**
	 * A repeated key replaces the earlier item in the map.
	 */
	public void addHsSecondMenu(String key/* 菜单key */, DSSMenuItem menuItem/*
																			 * 下级
																			 * 菜单
																			 */) {
		this.hsSecondMenu.put(key, menuItem);
	}

	public void removeHsSecondMenu(String key/* 菜单key */) {
		this.hsSecondMenu.remove(key);
	}
}
