package com.ixlevia.dss.common.server.schedule;

import java.util.Hashtable;

/**
 * <p>
 * Title: 公用类
 * </p>
 * 
 * <p>
 * Description: 注入/取消注入线程，暂无具体实现
 * </p>
 */

public abstract class PickThread extends Thread {

	/**
	 * 系统参数
	 */
	protected Hashtable m_hsSysParam = null;

	/**
	 * 
	 * @param hsSysParam
	 *            Hashtable
	 */
	public PickThread(Hashtable hsSysParam) {
		super();
		// Keeps the caller's table itself; run() does nothing unless a subclass overrides it.
		m_hsSysParam = hsSysParam;
	}

	/**
	 * 线程入口函数
	 */
	public void run() {
	}
}
