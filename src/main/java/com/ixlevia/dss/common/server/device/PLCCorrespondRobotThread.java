/*
 * Registers robot PLC variables with an OPC server: it opens a connection from m_opcIp, m_opcId
 * and m_opcHandle, then for each category in m_hsPLCVar and each device in it creates one read
 * group and an item array indexed by variable order. Unlike the car and crane classes, no alarm
 * group is made.
 */
package com.ixlevia.dss.common.server.device;

import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.config.PLCBean.PLCDeviceBean;
import com.ixlevia.dss.common.server.config.PLCBean.PLCDeviceBean.PLCVar;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.TextLog;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  plc与机器人对应
 * 
 */
public abstract class PLCCorrespondRobotThread extends RobotThread {
	public String m_opcIp;
	public String m_opcId;
	public String m_opcHandle;
	public HashMap<String, PLCBean> m_hsPLCVar;
	public JOpcDA opcda;
	public OpcItem[] arrItem;
	public OpcItem item;

	public PLCCorrespondRobotThread(Hashtable hsSysParam) {
		super(hsSysParam);
	}

	/**
	 * 注册单片机 机器人对应单片机
	 * 
	 */
	protected synchronized void initScannerPlc(String rwflag) throws Exception {
		OpcItem tempItem = null;
		try {
			// A new JOpcDA replaces opcda on every call, so groups from an earlier call are not
			// added to it.
			JOpcDA.coInitialize();
			this.opcda = new JOpcDA(this.m_opcIp, this.m_opcId, this.m_opcHandle);
			if (m_hsPLCVar != null) {
				for (Iterator iter = m_hsPLCVar.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					String dtype = (String) entry.getKey();// 机器人类
					PLCBean plcBean = (PLCBean) entry.getValue();// PLC集合
					if (plcBean != null) {
						// 按照机器人的子类注册
						for (Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator(); iterPLC.hasNext();) {
							Map.Entry entryPLC = (Map.Entry) iterPLC.next();
							PLCDeviceBean plcDeviceBean = (PLCDeviceBean) entryPLC.getValue();// plc设备
							byte btid = plcDeviceBean.btid;
							List<PLCVar> lsPLCVar = plcDeviceBean.getPLCVarList();// plc集合
							// 注册
							plcDeviceBean.groupR = new OpcGroup(dtype + rwflag + btid, false, 300, 0f);
							this.opcda.addGroup(plcDeviceBean.groupR);
							plcDeviceBean.arrItemR = new OpcItem[plcDeviceBean.varnum];
							PLCVar plcVar = null;
							for (int i = 0; i < lsPLCVar.size(); i++) {
								plcVar = lsPLCVar.get(i);
								tempItem = new OpcItem(plcVar.value, true, "1");
								// Items land at plcVar.order, so orders must be in 0..varnum-1; a
								// gap leaves a null slot and an out-of-range order throws into the
								// catch.
								plcDeviceBean.arrItemR[plcVar.order] = tempItem;
								plcDeviceBean.groupR.addItem(tempItem);
								this.opcda.registerItem(plcDeviceBean.groupR, tempItem);
							}
							System.out.println("机器人分类:" + dtype + "   设备ID:" + plcDeviceBean.btid + "  类型:" + plcBean.dtype+ "  个数:" + plcDeviceBean.varnum);
						}
					}
				}
			}
		} catch (Exception e) {
			// Failures are printed, logged, shown in jtexta and rethrown with the robot prefix and
			// message only.
			e.printStackTrace();
			Logger.error("机器人注册失败：" + e.getMessage());
			TextLog.text(this.jtexta, "机器人注册失败：" + e.getMessage());
			throw new Exception("机器人注册失败：" + e.getMessage());
		}
	}
}
