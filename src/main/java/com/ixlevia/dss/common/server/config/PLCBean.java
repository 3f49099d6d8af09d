/*
 * Holds the configuration of one PLC as a tree: a PLCBean keeps a map of devices keyed by byte id,
 * and each device keeps its variables plus the OPC groups and item arrays that go with them. Inner
 * classes are non-static, so callers create a device through its PLCBean's factory methods and a
 * variable through its device's factory methods. A variable added to a device goes into an ordered
 * list and a name map, while alarm variables go into a separate list only. A separate OPC group
 * and item array for scattered-stop variables sits directly on the PLCBean.
 */
package com.ixlevia.dss.common.server.config;

import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PLCBean implements Serializable
{
	/**
	 * A non-static inner class, so every device is tied to the PLCBean that created it.
	 */
	public class PLCDeviceBean
	{
		/**
		 * A non-static inner class of the device; use getNewPLCVar to get an instance from
		 * outside.
		 */
		public class PLCVar
		{
			public String name;			// 状态名称(plc变量)
			public int order;				// PLCDB区中的顺序
			/**
			 * Kept as a string whatever the PLC type of the variable.
			 */
			public String value;	        // 变量值
			public String wcsno;
			public String fitype;
			public String notype;
			
			public PLCVar(String name, int order, String value)
			{
				this.name = name;
				this.order = order;
				this.value = value;
			}
			
			public PLCVar(String name, int order, String value, String wcsno, String fitype, String notype)
			{
				this.name = name;
				this.order = order;
				this.value = value;
				this.wcsno = wcsno;
				this.fitype = fitype;
				this.notype = notype;
			}

			public String getName()
			{
				return this.name;
			}
			
			public void setName(String name)
			{
				this.name = name;
			}
			
			public int getOrder()
			{
				return this.order;
			}
			
			public void setOrder(int order)
			{
				this.order = order;
			}
			
			public String getValue()
			{
				return this.value;
			}

			public void setValue(String value)
			{
				this.value = value;
			}

			public String getWcsno()
			{
				return wcsno;
			}

			public void setWcsno(String wcsno)
			{
				this.wcsno = wcsno;
			}

			public String getFitype()
			{
				return fitype;
			}

			public void setFitype(String fitype)
			{
				this.fitype = fitype;
			}

			public String getNotype()
			{
				return notype;
			}

			public void setNotype(String notype)
			{
				this.notype = notype;
			}
		}
		
		public String	id;					// TagGroup中DeviceGroup的ID号
		public byte	btid;				// TagGroup中DeviceGroup下的Device的ID号
		public String	eqno;				// 设备号
		/**
		 * The declared variable count; it is stored as given and not checked against lsPLCVar,
		 * whose real size getPLCVarSize returns.
		 */
		public int		varnum;				// 	PLC区变量总数量
		/**
		 * Keeps variables in the order they were added, duplicates included; hsPLCVar gives lookup
		 * by name over the same objects.
		 */
		public List<PLCVar>	lsPLCVar = new ArrayList<PLCVar>();			// PLC变量列表
		public HashMap<String, PLCVar>	hsPLCVar = new HashMap<String, PLCVar>();
		/**
		 * Filled only through addAlarmPLCVar, so alarm variables are not in the name map.
		 */
		public List<PLCVar>	lsAlarmPLCVar = new ArrayList<PLCVar>();	// 报警变量列表
		
		public OpcGroup	groupR;				// 变量组,对应DeviceGroup
		/**
		 * Meant to line up with lsPLCVar by position, but nothing in this class fills it or checks
		 * its length.
		 */
		public OpcItem[] arrItemR;			// 变量列表,对应OpcGroup中的Device
		public OpcGroup	alarmGroupR;		// 报警变量组,对应DeviceGroup
		public OpcItem[] alarmArrItemR;		// 报警PLC变量列表,对应OpcGroup中的Device	
		
		public PLCDeviceBean(byte btid, int varnum)
		{
			this.btid = btid;
			this.varnum = varnum;
		}
		
		public PLCDeviceBean(byte btid, int varnum, String eqno)
		{
			this.btid = btid;
			this.varnum = varnum;
			this.eqno = eqno;
		}
		
		public PLCDeviceBean(String id, byte btid, int varnum)
		{
			this.id = id;
			this.btid = btid;
			this.varnum = varnum;
		}
		
		public PLCDeviceBean(String id, byte btid, int varnum, String eqno)
		{
			this.id = id;
			this.btid = btid;
			this.varnum = varnum;
			this.eqno = eqno;
		}
		
		/**
		 * Factory for outside callers, because an inner PLCVar can only be created through a
		 * device instance.
		 */
		public PLCVar getNewPLCVar(String name, int order, String value)
		{
			return new PLCVar(name, order, value);
		}
		
		public PLCVar getNewPLCVar(String name, int order, String value, String wcsno, String fitype, String notype)
		{
			return new PLCVar(name, order, value, wcsno, fitype, notype);
		}
		
		/**
		 * Adds to both the list and the name map; if two variables share a name, both remain in
		 * the list but the map keeps only the later one, for example adding two variables named A
		 * leaves a list size of 2 and a map size of 1.
		 */
		public void addPLCVar(PLCVar plcVar)
		{
			this.lsPLCVar.add(plcVar);
			this.hsPLCVar.put(plcVar.getName(), plcVar);
		}
		
		/**
		 * Adds only to the alarm list, with no name map entry and no duplicate check.
		 */
		public void addAlarmPLCVar(PLCVar plcVar)
		{
			this.lsAlarmPLCVar.add(plcVar);
		}
		
		public int getPLCVarSize()
		{
			return lsPLCVar.size();
		}
		
		/**
		 * Returns the live list, so changes made by the caller alter this device directly.
		 */
		public List<PLCVar> getPLCVarList()
		{
			return lsPLCVar;
		}
		
		public List<PLCVar> getAlarmPLCVarList()
		{
			return lsAlarmPLCVar;
		}
		
		/**
		 * Returns the live map, keyed by variable name.
		 */
		public HashMap<String, PLCVar> getPLCVarHashMap()
		{
			return hsPLCVar;
		}
		
		public byte getBtid()
		{
			return btid;
		}

		public void setBtid(byte btid)
		{
			this.btid = btid;
		}
		
		public int getVarnum()
		{
			return varnum;
		}

		public void setVarnum(int varnum)
		{
			this.varnum = varnum;
		}
		
		public String getEqno()
		{
			return eqno;
		}

		public void setEqno(String eqno)
		{
			this.eqno = eqno;
		}
	}

	private static final long serialVersionUID = -7620335012466863318L;

	public String dtype;		// plc类型
	public String eqtype;
	/**
	 * Keyed by each device's btid, so a second device with the same btid replaces the first.
	 */
	public HashMap<Byte, PLCDeviceBean> hsPLCDevice = new HashMap<Byte, PLCDeviceBean>();
	
	/**
	 * Scattered-stop variables are held at the PLC level rather than per device.
	 */
	public OpcGroup	ssjgroupR;							// 散停变量组
	public OpcItem[] ssjarrItemR;						// PLC变量列表
	public int ssjvarnum;		// 散停	PLC区变量总数量

	/**
	 * Both factories leave the device id null; only the PLCDeviceBean constructors set it.
	 */
	public PLCDeviceBean getNewPLCDeviceBean(byte btid, int varnum)
	{
		return new PLCDeviceBean(btid, varnum);
	}
	
	public PLCDeviceBean getNewPLCDeviceBean(byte btid, int varnum, String eqno)
	{
		return new PLCDeviceBean(btid, varnum, eqno);
	}
	
	public void addPLCDeviceBean(PLCDeviceBean plcDevice)
	{
		// The byte btid is autoboxed to a Byte key, so lookups must use a Byte with the same
		// value.
		this.hsPLCDevice.put(plcDevice.btid, plcDevice);
	}
	
	/**
	 * Returns the live device map, not a copy.
	 */
	public HashMap<Byte, PLCDeviceBean> getPLCDeviceBeanHashMap()
	{
		return hsPLCDevice;
	}
	
	/**
	 * Counts distinct btid keys, so devices replaced by a duplicate btid are not counted.
	 */
	public int getPLCDeviceBeanSize()
	{
		return hsPLCDevice.size();
	}

	public String getDtype()
	{
		return dtype;
	}

	public void setDtype(String dtype)
	{
		this.dtype = dtype;
	}
	
	public String getEqtype()
	{
		return eqtype;
	}

	public void setEqtype(String eqtype)
	{
		this.eqtype = eqtype;
	}

	public int getSsjvarnum()
	{
		return ssjvarnum;
	}

	public void setSsjvarnum(int ssjvarnum)
	{
		this.ssjvarnum = ssjvarnum;
	}
	
}
