/*
 * Registers conveyor PLC variables with an OPC server. Unlike the other device types, both methods
 * put every device of a category into one shared group, plcBean.ssjgroupR, named rwflag followed
 * by the category key. initScannerPlc always indexes items per device; initScannerPlcRead switches
 * to one category-wide array when plcBean.ssjvarnum is above zero. Each method opens a new JOpcDA
 * from m_opcIp, m_opcId and m_opcHandle and overwrites ssjgroupR, so calling both leaves the
 * groups of the later call on the beans.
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
 * 输送机 plc与输送机对应
 * 
 */
public abstract class PLCCorrespondConveryorThread extends ConveyorThread {
	public String m_opcIp;
	public String m_opcId;
	public String m_opcHandle;
	public HashMap<String, PLCBean> m_hsPLCVar;
	public JOpcDA opcda;
	public OpcItem[] arrItem;
	public OpcItem item;

	public PLCCorrespondConveryorThread(Hashtable hsSysParam) {
		super(hsSysParam);
	}

	/**
	 * 注册单片机 输送机对应单片机
	 * 
	 */
	protected synchronized void initScannerPlc(String rwflag) throws Exception {
		OpcItem tempItem = null;
		try {
			// A new connection object replaces opcda on every call; the three connection fields
			// must be set beforehand.
			JOpcDA.coInitialize();
			this.opcda = new JOpcDA(this.m_opcIp, this.m_opcId, this.m_opcHandle);
			if (m_hsPLCVar != null) {
				for (Iterator iter = m_hsPLCVar.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					String dtype = (String) entry.getKey();// 分类
					PLCBean plcBean = (PLCBean) entry.getValue();// PLC集合
					if (plcBean != null) {
						// 组合注册
						plcBean.ssjgroupR = new OpcGroup(rwflag + dtype, false, 100, 0f);
						opcda.addGroup(plcBean.ssjgroupR);
						// 按照子类注册
						for (Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator(); iterPLC.hasNext();) {
							Map.Entry entryPLC = (Map.Entry) iterPLC.next();
							PLCDeviceBean plcDeviceBean = (PLCDeviceBean) entryPLC.getValue();// plc设备
							byte btid = plcDeviceBean.btid;
							List<PLCVar> lsPLCVar = plcDeviceBean.getPLCVarList();// plc集合
							// 注册，通过读写组来注册
							plcDeviceBean.arrItemR = new OpcItem[plcDeviceBean.varnum];
							PLCVar plcVar = null;
							for (int i = 0; i < lsPLCVar.size(); i++) {
								plcVar = lsPLCVar.get(i);
								tempItem = new OpcItem(plcVar.value, true, "1");
								// Order indexes into this device's own array, so it must lie in
								// 0..varnum-1, while the item itself joins the shared category
								// group.
								plcDeviceBean.arrItemR[plcVar.order] = tempItem;

								plcBean.ssjgroupR.addItem(tempItem);
								opcda.registerItem(plcBean.ssjgroupR, tempItem);
							}
							System.out.println("分类:"+dtype+" 数量:"+plcBean.ssjvarnum+"   设备ID:" + plcDeviceBean.btid + "  类型:" + plcBean.dtype+ "  个数:" + plcDeviceBean.varnum);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("输送机注册失败：" + e.getMessage());
			TextLog.text(this.jtexta, "输送机注册失败：" + e.getMessage());
			throw new Exception("输送机注册失败：" + e.getMessage());
		}
	}

	/**
	 * 注册单片机 输送机对应单片机
	 * 
	 */
	protected synchronized void initScannerPlcRead(String rwflag) throws Exception {
		OpcItem tempItem = null;
		try {
			JOpcDA.coInitialize();
			this.opcda = new JOpcDA(this.m_opcIp, this.m_opcId, this.m_opcHandle);
			if (m_hsPLCVar != null) {
				for (Iterator iter = m_hsPLCVar.entrySet().iterator(); iter.hasNext();) {
					Map.Entry entry = (Map.Entry) iter.next();
					String dtype = (String) entry.getKey();// 分类
					PLCBean plcBean = (PLCBean) entry.getValue();// PLC集合
					if (plcBean != null) {
						// 组合注册
						plcBean.ssjgroupR = new OpcGroup(rwflag + dtype, false, 300, 0f);
						opcda.addGroup(plcBean.ssjgroupR);
						// With ssjvarnum above zero one array spans the category, so variable
						// orders must be unique across all its devices and below ssjvarnum; a
						// repeated order overwrites an earlier item, which stays registered in the
						// group.
						if(plcBean.ssjvarnum>0){
							plcBean.ssjarrItemR=new OpcItem[plcBean.ssjvarnum];
						}
						// 按照子类注册
						for (Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator(); iterPLC.hasNext();) {
							Map.Entry entryPLC = (Map.Entry) iterPLC.next();
							PLCDeviceBean plcDeviceBean = (PLCDeviceBean) entryPLC.getValue();// plc设备
							byte btid = plcDeviceBean.btid;
							List<PLCVar> lsPLCVar = plcDeviceBean.getPLCVarList();// plc集合
							// 注册，通过读写组来注册
							if (plcBean.ssjvarnum == 0) {
								plcDeviceBean.arrItemR = new OpcItem[plcDeviceBean.varnum];
							}
							PLCVar plcVar = null;
							for (int i = 0; i < lsPLCVar.size(); i++) {
								plcVar = lsPLCVar.get(i);
								tempItem = new OpcItem(plcVar.value, true, "1");
								if(plcBean.ssjvarnum>0){
									plcBean.ssjarrItemR[plcVar.order] = tempItem;
								}else{
									plcDeviceBean.arrItemR[plcVar.order] = tempItem;
								}
								plcBean.ssjgroupR.addItem(tempItem);
								opcda.registerItem(plcBean.ssjgroupR, tempItem);
							}
							System.out.println("分类:"+dtype+"   设备ID:" + plcDeviceBean.btid + "  类型:" + plcBean.dtype+ "  个数:" + plcDeviceBean.varnum);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including an out-of-range order, is logged, shown in jtexta and
			// rethrown with the conveyor prefix; items already registered remain.
			e.printStackTrace();
			Logger.error("输送机注册失败：" + e.getMessage());
			TextLog.text(this.jtexta, "输送机注册失败：" + e.getMessage());
			throw new Exception("输送机注册失败：" + e.getMessage());
		}
	}



}
