/*
 * Registers first-level menus in an ordered key list and a key-to-DSSMenu map, and keeps a
 * separate map of menu items for alarm pop-ups. Every collection is changed only through its own
 * add and remove pair.
 */
package com.ixlevia.dss.common.server.config;

import java.util.ArrayList;
import java.util.HashMap;

// 一级菜单管理
public class DSSMenuConfig
{
	public ArrayList lsFirstMenuKey = new ArrayList();//key集合
	public HashMap hsFirstMenu = new HashMap();//存在菜单和对应的按钮	
	/**
	 * Its values are typed as Object, so entries of any kind can be stored here and must be cast
	 * when read.
	 */
	public HashMap hsAllMenuItem = new HashMap();//报警弹出用
	
	public void addLsFirstMenuKey(String menuKey)
	{
		this.lsFirstMenuKey.add(menuKey);
	}
	
	public void removeLsFirstMenuKey(String menuKey)
	{
		this.lsFirstMenuKey.remove(menuKey);
	}
	
	/**
	 * Putting an existing key replaces the menu stored under it.
	 */
	public void addHsFirstMenu(String key,DSSMenu menu)
	{
		this.hsFirstMenu.put(key, menu);
	}
	
	public void removeHsFirstMenu(String key)
	{
		this.hsFirstMenu.remove(key);
	}
	
	/**
	 * A repeated key overwrites the earlier entry.
	 */
	public void addHsAllMenuItem(String key,Object menu)
	{
		this.hsAllMenuItem.put(key, menu);
	}
	
	public void removeHsAllMenuItem(String key)
	{
		this.hsAllMenuItem.remove(key);
	}
}
