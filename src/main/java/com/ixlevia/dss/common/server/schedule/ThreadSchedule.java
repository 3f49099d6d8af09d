/*
 * Holds the shared parameter table for thread scheduling; threadExec and stopAll have empty
 * bodies, so starting or stopping through this class does nothing.
 */
package com.ixlevia.dss.common.server.schedule;

import java.util.Hashtable;

/**
 * <p>
 * Title: 虚拟仓储系统
 * </p>
 */

public class ThreadSchedule implements IThreadSchedule {
	/**
	 * 系统参数
	 */
	protected Hashtable<String, Object> m_hsSysParam = null;

	/**
	 * 
	 * @param hsSysParam
	 *            Hashtable
	 */
	public void setHashtable(Hashtable<String, Object> hsSysParam) {
		m_hsSysParam = hsSysParam;
	}

	public void threadExec() {
		
	}

	public void stopAll(boolean bReloadXML) {
	}
}
