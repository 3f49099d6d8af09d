/*
 * Starts the device scheduling server on top of the socket server base class. run stores the
 * shared parameter table, reads the configuration from it, logs a start line to the first tab's
 * text area, hands control to the given ThreadSchedule's threadExec, then logs completion. stop
 * delegates to that same ThreadSchedule, so it has an effect only after run has been called.
 */
package com.ixlevia.dss.common.server.schedule;

import com.ricosoft.common.correspond.socket.socketServer.RunServer;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;
import com.ixlevia.dss.common.server.form.TextLog;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * <p>Title: 虚拟仓储系统</p>
 * <p>Description: SERVER启动类</p>
 */

public class ScheduleServer extends RunServer {

	boolean bStopFlag;
	/**
	 * 需要传送的参数Hashtable对象
	 */
	Hashtable<String, Object> m_hsSysParam = null;

	/**
	 * 系统当前配置信息
	 */
	WMSDDSConfig20170706 m_wmsdssConfig = null;

	/**
	 * 线程调度管理类
	 */
	ThreadSchedule threadSch = null;

	public ScheduleServer() {
		super();
	}

	/**
	 * 
	 * @param iPort
	 *            int
	 * @param iMaxConn
	 *            int
	 * @param iInitialThread
	 *            int
	 * @param iNaturalThread
	 *            int
	 * @param iMaxThread
	 *            int
	 * @param iSleepTime
	 *            int
	 * @param serviceName
	 *            String
	 * @param ProNumPerThread
	 *            int
	 * @throws Exception
	 */
	public ScheduleServer(int iPort, int iMaxConn, int iInitialThread,
			int iNaturalThread, int iMaxThread, int iSleepTime,
			String serviceName, int ProNumPerThread) throws Exception {
		super(iPort, iMaxConn, iInitialThread, iNaturalThread, iMaxThread,
				iSleepTime, serviceName, ProNumPerThread);
	}

	public ScheduleServer(int iPort, int iMaxConn, int iInitialThread,
			int iNaturalThread, int iMaxThread, int iSleepTime,
			String serviceName, int ProNumPerThread, Hashtable hsParam)
			throws Exception {
		super(iPort, iMaxConn, iInitialThread, iNaturalThread, iMaxThread,
				iSleepTime, serviceName, ProNumPerThread, hsParam);
		m_hsSysParam = hsParam;
	}

	public void stop() {
		// threadSch is set only in run, so before that stop does nothing; true is passed as the
		// reload flag.
		if (threadSch != null)
			threadSch.stopAll(true);
	}

	/**
	 * 服务启动方法
	 * 
	 * @param hsSysParam
	 *            Hashtable
	 * @param thread
	 *            ThreadSchedule
	 * @return ScheduleServer
	 */
	public ScheduleServer run(Hashtable<String, Object> hsSysParam,
			ThreadSchedule thread) throws Exception {
		try {
			m_hsSysParam = hsSysParam;
			// A missing "config" entry just gives null. A missing "DSSTabSel" list throws
			// NullPointerException, an empty one throws IndexOutOfBoundsException, and wrong types
			// throw ClassCastException; all of these are rethrown below.
			m_wmsdssConfig = (WMSDDSConfig20170706) m_hsSysParam.get("config");
			TextLog.text(((DSSTabSel) ((ArrayList) m_hsSysParam.get("DSSTabSel"))
					.get(0)).jTextArea,"*******************设备调度服务器开始启动******************");
			// The scheduler is stored before threadExec so that stop can still reach it if
			// threadExec throws.
			this.threadSch = thread;
			this.threadSch.threadExec();
			TextLog.text(((DSSTabSel) ((ArrayList) m_hsSysParam.get("DSSTabSel"))
					.get(0)).jTextArea,"*******************服务器启动完毕******************");
		} catch (Exception e) {
			// The same exception is rethrown after printing, so the caller sees the failure and
			// gets no server.
			e.printStackTrace();
			throw e;
		}
		return this;
	}

}
