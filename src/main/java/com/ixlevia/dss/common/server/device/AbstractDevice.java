/*
 * Base thread for a device, holding the settings table from its constructor, database handles, a
 * text area for messages, a stop flag, and a name and category code that subclasses set.
 */
package com.ixlevia.dss.common.server.device;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.sql.Connection;
import java.util.Hashtable;

import javax.swing.JTextArea;

/**
 * 抽象设备线程
 *
 */
public abstract class AbstractDevice extends Thread {
	public Hashtable m_hsSysParam = null;//参数文件中的设置值
	public EntityDAO m_dao = null;//数据库连接
	public Connection conn = null;
	public JTextArea jtexta = null;
	/**
	 * Volatile, so a value written by another thread is seen by this thread without locking.
	 */
	public volatile boolean m_bStop = false;//停止标志
	public String strDeviceName;//设备名字
	public String strDeviceCategory;//设备类型
	public AbstractDevice(Hashtable hsSysParam){
		this.m_hsSysParam = hsSysParam;
	}
	public abstract void setStop(boolean bStop);
	public EntityDAO getM_dao() {
		return m_dao;
	}
	public void setM_dao(EntityDAO dao) {
		m_dao = dao;
	}
	public Hashtable getM_hsSysParam() {
		return m_hsSysParam;
	}
	public void setM_hsSysParam(Hashtable param) {
		m_hsSysParam = param;
	}

}
