/*
 * Loads devices through the DAO and shapes them into maps for display. getAllDeviceInfo(EntityDAO)
 * first queries the distinct device types, then runs one query per type, giving a map of type to a
 * list of DeviceInfo. The HashMap overload turns that into type to (device id to DeviceBean).
 * getDeviceList flattens such a nested map back into a single list of beans.
 */
package com.ixlevia.dss.demo.business;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.demo.entity.DeviceBean;
import com.ixlevia.dss.demo.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AllDevice {
	/**
	 * hsUrl is not read. Any failure is logged and null is returned, so callers must check for
	 * null rather than catch.
	 */
	public static HashMap getAllDeviceInfo(HashMap hsUrl,EntityDAO objDAO) {
		try {
			HashMap hsResult = new HashMap();
			HashMap hs = getAllDeviceInfo(objDAO);
			if (hs != null) {
				Set set = hs.keySet();
				Iterator it = set.iterator();
				for (; it.hasNext();) {
					String strType = (String) it.next();
					HashMap hsDevice = new HashMap();
					// The type entry is added even when its device list is null or empty, so every
					// type found gets an inner map, possibly empty.
					hsResult.put(strType, hsDevice);
					if (hs.get(strType) != null) {
						List ls = (List) hs.get(strType);
						if (ls != null) {
							for (int i = 0; i < ls.size(); i++) {
								DeviceInfo device = (DeviceInfo) ls.get(i);
								DeviceBean ba = new DeviceBean();
								ba.setM_strDeviceId(device.getM_strDeviceId());
								ba.setM_strDeviceName(device.getM_strDeviceName());
								ba.setM_strDeviceType(device.getM_strDeviceType());
								ba.setM_strSubType(device.getM_strSubType());
								ba.setM_strDevicestatus(device.getM_strDeviceStatus());
								ba.setM_strOpMode(device.getM_strOpMode());
								ba.setM_strCurrentPos(device.getM_strCurrPos());
								ba.setM_strRunstatus(device.getM_strRunStatus());
								ba.setM_strImgType(device.getM_strImgType());
								ba.setM_strLocationX(device.getM_strPhysicPosX());
								ba.setM_strLocationY(device.getM_strPhysicPosY());
								ba.setM_strAlley(device.getM_strBelongTo());
								// Every bean starts with IsDo "N" and task number "0"; these
								// values are not copied from DeviceInfo.
								ba.setM_strIsDo("N");
								ba.setM_strTaskNo("0");
								// Beans are keyed by device id, so if an id repeats within a type,
								// only the last bean is kept.
								hsDevice.put(device.getM_strDeviceId(), ba);
							}
						}
					}
				}
			}
			return hsResult;
		} catch (Exception er) {
			Logger.error("获得所有设备信息失败:" + er.getMessage());
		}
		return null;
	}

	public static HashMap getAllDeviceInfo(EntityDAO objDAO)throws Exception {
			HashMap hs = new HashMap();
			List lsType = getDeviceTypeGroup(objDAO);
			if (lsType != null) {
				for (int i = 0; i < lsType.size(); i++) {
					String strType = (String) lsType.get(i);
					List lsDevice = getDeviceToType(objDAO, strType);
					hs.put(strType, lsDevice);
				}
			}
			return hs;
	}

	public static List getDeviceTypeGroup(EntityDAO objDAO)throws Exception {
			List ls = null;
			try {
				// The HQL group by yields one row per distinct type, and each row is a single
				// String.
				String strSql = "select de.m_strDeviceType from DeviceInfo as de group by de.m_strDeviceType";
				ls = objDAO.searchEntities(strSql);
				return ls;
			} catch (Exception er) {
				throw new Exception("根据设备类型分组出错:" + er.getMessage());
			}
	}

	public static List getDeviceToType(EntityDAO objDAO, String type)
	    throws Exception {
		List ls = null;
		try {
			// Single quotes in the type are doubled to keep the value inside the quoted literal,
			// so O'Neil becomes O''Neil.
			String strSql = "from DeviceInfo as de where de.m_strDeviceType='"
			    + (type == null ? null : type.replace("'", "''")) + "'";
			ls = objDAO.searchEntities(strSql);
			return ls;
		} catch (Exception er) {
			throw new Exception("根据类型查找设备信息出错:" + er.getMessage());
		}
	}

	/**
	 * Expects the shape built by getAllDeviceInfo(HashMap, EntityDAO); a null inner map throws
	 * NullPointerException. The order follows HashMap iteration and is not sorted.
	 */
	public static List getDeviceList(HashMap hsDevice) {
		List ls = new ArrayList();
		Set set_a = hsDevice.keySet();
		Iterator it_a = set_a.iterator();
		for (; it_a.hasNext();) {
			String type = (String) it_a.next();
			HashMap hsType = (HashMap) hsDevice.get(type);
			Set set_b = hsType.keySet();
			Iterator it_b = set_b.iterator();
			for (; it_b.hasNext();) {
				String name = (String) it_b.next();
				DeviceBean dv = (DeviceBean) hsType.get(name);
				ls.add(dv);
			}
		}
		return ls;
	}
}
