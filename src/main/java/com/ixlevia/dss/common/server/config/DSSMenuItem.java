/*
 * Wraps one Swing menu item along with its settings: a handler class name, separator and
 * activation flags, a thread start class name, a link to the parent DSSMenu and a slot for a
 * thread scheduler. Both constructors create the JMenuItem and copy the settings; dssMenu and
 * threadSch stay null until callers set them.
 */
package com.ixlevia.dss.common.server.config;

import com.ixlevia.dss.common.server.schedule.ThreadSchedule;

import java.awt.Font;

import javax.swing.JMenuItem;

//一级、二级菜单对象
public class DSSMenuItem
{
	public JMenuItem jmenuItem;
	
	/**
	 * Stores the handler class name as given; nothing here loads or checks it.
	 */
	public String menuActionClass;
	
	public int menu11Separator;//1,1下面第1个分隔线不显示,1则显示,其他线都显示
	
	public int menu11Active;//1,1的二级菜单是否被激活,1,则激活,其他不激活	

	public String menu11ThreadClass;//1,1的二级菜单对应的线程启动类
	
	public DSSMenu dssMenu;//保存一级菜单

	/**
	 * Never assigned in this class; it stays null unless a caller sets it.
	 */
	public ThreadSchedule threadSch;//线程调度
	
	
	public DSSMenuItem(String menuItemName/*菜单项名*/,String fontName,//字体
			int fontSize/*字体大小*/,String menuAction/*二级菜单按钮对应的处理类*/,
			int menu11Sep,int menu11Act,String menu11ThreadCl/*线程启动类*/)
	{
		new Font(fontName,Font.BOLD,fontSize); // 字体未设置到菜单项
		this.jmenuItem = new JMenuItem(menuItemName);//菜单项名
		this.menuActionClass = menuAction;
		this.menu11Separator=menu11Sep;
		this.menu11Active = menu11Act;
		this.menu11ThreadClass = menu11ThreadCl;
		
	}
	
	/**
	 * Unlike the constructor above, this one applies a bold font with a fixed family to the menu
	 * item.
	 */
	public DSSMenuItem(String menuItemName/*菜单项名*/,
			int fontSize/*字体大小*/,String menuAction/*二级菜单按钮对应的处理类*/,
			int menu11Sep,int menu11Act,String menu11ThreadCl/*线程启动类*/)
	{
		fontSize = 12;
		Font font =new Font("宋体",Font.BOLD,fontSize); // 菜单项字体
		this.jmenuItem = new JMenuItem(menuItemName);//菜单项名
		this.jmenuItem.setFont(font);//菜单项字体
		this.menuActionClass = menuAction;
		this.menu11Separator=menu11Sep;
		this.menu11Active = menu11Act;
		this.menu11ThreadClass = menu11ThreadCl;
		
	}

	public DSSMenu getDssMenu()
	{
		return dssMenu;
	}

	/**
	 * Links the item back to its first-level menu; until this is called, getDssMenu returns null.
	 */
	public void setDssMenu(DSSMenu dssMenu)
	{
		this.dssMenu = dssMenu;
	}
	
	
}
