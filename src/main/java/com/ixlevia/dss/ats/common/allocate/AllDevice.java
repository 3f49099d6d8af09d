/*
 * Reads DeviceInfo entities through EntityDAO and groups them by device type. getDeviceTypeGroup
 * first fetches the distinct type values, then getDeviceToType loads each type's devices in its
 * own session. The two-argument getAllDeviceInfo turns those lists into DeviceBean maps keyed by
 * device id. getDeviceList flattens that nested map back into a single list.
 */
package com.ixlevia.dss.ats.common.allocate;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.ats.common.entity.DeviceBean;
import com.ixlevia.dss.ats.common.entity.DeviceInfo;
import com.ixlevia.dss.common.server.form.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 设备管理
 *
 */
public class AllDevice
{
	/**
	 * 获取所有设备信息，按设备类型分组
	 * @param hsUrl
	 * @param dao
	 */
	public static HashMap getAllDeviceInfo(HashMap hsUrl,EntityDAO dao) 
	{
		// Any exception from the queries is logged here and null is returned, so callers must tell
		// null (failure) apart from an empty map (no devices).
		try 
		{
			HashMap hsResult = new HashMap();
			HashMap hs = getAllDeviceInfo(dao);
			if (hs != null) 
			{
				Set set = hs.keySet();
				Iterator it = set.iterator();
				while (it.hasNext()) 
				{
					String strType = (String) it.next();
					HashMap hsDevice = new HashMap();
					// The type entry is added before its list is checked, so a type with no
					// devices still gets an empty inner map.
					hsResult.put(strType, hsDevice);
					if (hs.get(strType) != null) 
					{
						List ls = (List) hs.get(strType);
						if (ls != null)
						{
							for (int i = 0; i < ls.size(); i++)
							{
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
								// These two values are fixed defaults for every bean ("N" and "0")
								// and are not copied from DeviceInfo.
								ba.setM_strIsDo("N");
								ba.setM_strTaskNo("0");
								// Keyed by device id, so if two devices of one type share an id,
								// the later one replaces the earlier one.
								hsDevice.put(device.getM_strDeviceId(), ba);
							}
						}
					}
				}
			}
			return hsResult;
		}
		catch (Exception er)
		{
			Logger.error("获得所有设备信息失败:" + er.getMessage());
			return null;
		}
	}
	
	/**
	 * 获取所有设备信息，按设备类型分组
	 * @param dao
	 */
	public static HashMap getAllDeviceInfo(EntityDAO dao) throws Exception
	{
		// Exceptions from either query are not caught here; they reach the caller with the
		// messages added by the helpers.
		HashMap hs = new HashMap();
		List lsType = getDeviceTypeGroup(dao);
		if (lsType != null) 
		{
			for (int i = 0; i < lsType.size(); i++) 
			{
				String strType = (String) lsType.get(i);
				List lsDevice = getDeviceToType(dao, strType);
				hs.put(strType, lsDevice);
			}
		}
		return hs;
	}
	
	/**
	 * 根据设备类型分组
	 * @param dao
	 */
	public static List getDeviceTypeGroup(EntityDAO dao) throws Exception
	{
		List ls = null;
		try
		{
			// The select has one column, so each list element is a type value itself rather than
			// an array; the caller casts it to String.
			String strSql = "select de.m_strDeviceType from DeviceInfo as de group by de.m_strDeviceType";
			ls = dao.searchEntities(strSql);
		}
		catch (Exception er)
		{
			throw new Exception("根据设备类型分组出错:" + er.getMessage());
		}
		return ls;
	}
	
	/**
	 * 根据设备类型查找
	 * @param dao
	 * @param type
	 */
	public static List getDeviceToType(EntityDAO dao, String type) throws Exception 
	{
		List ls = null;
		org.hibernate.Session session = null;
		try 
		{
			String strSql = "from DeviceInfo as de where de.m_strDeviceType=:type";
			session = dao.getSession();
			org.hibernate.Query query = session.createQuery(strSql);
			// The type is bound as a named parameter, not joined into the query text.
			query.setString("type", type);
			ls = query.list();
		}
		catch (Exception er)
		{
			throw new Exception("根据类型查找设备信息出错:" + er.getMessage());
		}
		finally
		{
			// The session is closed in finally, so it is released whether the query succeeds or
			// throws.
			dao.closeSession(session);
		}
		return ls;
	}
	
	/**
	 * 获取设备列表
	 * @param m_hsDevice
	 */
	public static List getDeviceList(HashMap hsDevice) 
	{
		// Expects the map built by the two-argument getAllDeviceInfo: type keys mapping to
		// HashMaps of DeviceBean. The output order follows HashMap iteration and is not stable.
		List ls = new ArrayList();
		Set set_a = hsDevice.keySet();
		Iterator it_a = set_a.iterator();
		while (it_a.hasNext()) {
			String type = (String) it_a.next();
			HashMap hsType = (HashMap) hsDevice.get(type);
			Set set_b = hsType.keySet();
			Iterator it_b = set_b.iterator();
			while (it_b.hasNext()) {
				String name = (String) it_b.next();
				DeviceBean dv = (DeviceBean) hsType.get(name);
				ls.add(dv);
			}
		}
		return ls;
	}
}
