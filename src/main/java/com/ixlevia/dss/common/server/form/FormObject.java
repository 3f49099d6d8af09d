package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;

import javax.swing.JFrame;

/**
 * 子窗体对象的抽象基类
 */
public abstract class FormObject {
	
	/*
	 *This is a reference to ServerMainFrame
	 *<br>
	 */
	protected ServerMainFrame m_serverMainFrame;
	
	/*
	 *It is the parent JFrame of Form
	 *<br>
	 */
	protected JFrame parentJFrame;
	
	/**
	 * Starts with a new JFrame that is never shown, so parentJFrame is non-null until
	 * setJFrameName is given null.
	 */
	public FormObject()
	{
		this.parentJFrame = new JFrame();
	}
	
	public void setJFrameName(JFrame pJFrame)
	{
		this.parentJFrame = pJFrame;
	}
	
	/**
	 * Must be called before init, because the subclasses dereference m_serverMainFrame without a
	 * null check.
	 */
	public void setServerMainFrame(ServerMainFrame svrMainFrame)
	{
		this.m_serverMainFrame = svrMainFrame;
	}

	/*
	 *Initialize
	 *<br>
	 */
	public abstract void init(DSSMenuItem menuItem);
}
