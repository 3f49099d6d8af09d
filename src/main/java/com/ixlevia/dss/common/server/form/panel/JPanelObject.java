/*
 * Base for the server form panels: each subclass builds its view in initJPanel and keeps the root
 * split pane in jsPane and the DAO in m_dao.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public abstract class JPanelObject extends JPanel{
	public JSplitPane jsPane;
	public EntityDAO m_dao;
	public boolean isQuery = false;
	
	/**
	 * Stays null until setHashtable is called.
	 */
	protected Hashtable<String, Object> m_hsSysParam = null;
	
	public void setHashtable(Hashtable<String, Object> hsSysParam){
		m_hsSysParam = hsSysParam;
	}
	public void setEntityDAO(EntityDAO dao){
		m_dao = dao;
	}
	public abstract Component initJPanel(EntityDAO dao);

	
	
}
