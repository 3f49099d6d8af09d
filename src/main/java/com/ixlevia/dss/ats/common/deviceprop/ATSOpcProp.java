/*
 * Holds the OPC connection settings passed to the parent class. For each of six device kinds, it
 * also holds the two configuration tables given to the constructor, a vector of device ids and a
 * table from id to OpcGroup. The vectors and group tables start empty and are filled by
 * ATSInitOpcItem. The Ref tables are stored by reference, not copied, so changes made through
 * either holder are seen by both.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import com.ixlevia.dss.common.server.schedule.OpcProp;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 托盘管理系统OPC设备参数类
 *
 *
 */
public class ATSOpcProp extends OpcProp {
	/**
	 * Ids in the order ATSInitOpcItem visited them; each id here has its group in htCarGroup under
	 * the same Byte key, and the other five vector and table pairs follow the same rule.
	 */
	public Vector vCar = new Vector();
	//小车1~N
	public Hashtable htCarGroup = new Hashtable();
	
	public Vector vCrane = new Vector();
	//货架Gate1~N
	public Hashtable htCraneGroup = new Hashtable();
	
	public Vector vInConveyer = new Vector();
	//入口传送带1~N
	public Hashtable htInConveyerGroup = new Hashtable();
	
	public Vector vOutConveyer = new Vector();
	//出口传送带1~N
	public Hashtable htOutConveyerGroup = new Hashtable();
	
	public Vector vTrayConveyer = new Vector();
	//机械臂所在的托盘传送带,楼宇自控
	public Hashtable htTrayConveyerGroup = new Hashtable();
	
	public Vector vTrayCvyStatus = new Vector();
	//机械臂所在托盘传送带位置状态
	public Hashtable htTrayCvyStatusGroup = new Hashtable();
	
	//小车属性配置参数
	public Hashtable htCarPropRef1;
	//小车OPC属性标签
	public Hashtable htCarPropRef2;
	
	//同小车属性
	public Hashtable htCranePropRef1;
	//同小车属性
	public Hashtable htCranePropRef2;
	
	//同小车属性
	public Hashtable htInConveyerPropRef1;
	//同小车属性
	public Hashtable htInConveyerPropRef2;

	//同小车属性
	public Hashtable htOutConveyerPropRef1;
	//同小车属性
	public Hashtable htOutConveyerPropRef2;
	
	//同小车属性
	public Hashtable htTrayPropRef1;
	//同小车属性
	public Hashtable htTrayPropRef2;
	
	//同小车属性
	public Hashtable htTrayCvyStatusRef1;
	//同小车属性
	public Hashtable htTrayCvyStatusRef2;
	
	/**
	 * Takes the tables in pairs per device kind, Ref1 then Ref2, in the order ATSInitOpcItem
	 * passes them; swapping a pair would give the init loops the wrong table.
	 */
	public ATSOpcProp(String opcIp, String opcId, String opcHandle, 
			Hashtable htCarPropRef1, Hashtable htCarPropRef2,
			Hashtable htCranePropRef1, Hashtable htCranePropRef2,
			Hashtable htInConveyerPropRef1, Hashtable htInConveyerPropRef2,
			Hashtable htOutConveyerPropRef1, Hashtable htOutConveyerPropRef2,
			Hashtable htTrayPropRef1, Hashtable htTrayPropRef2,
			Hashtable htTrayCvyStatusRef1, Hashtable htTrayCvyStatusRef2){
		super(opcIp, opcId, opcHandle);
		this.htCarPropRef1 = htCarPropRef1;
		this.htCarPropRef2 = htCarPropRef2;
		this.htCranePropRef1 = htCranePropRef1;
		this.htCranePropRef2 = htCranePropRef2;
		this.htInConveyerPropRef1 = htInConveyerPropRef1;
		this.htInConveyerPropRef2 = htInConveyerPropRef2;
		this.htOutConveyerPropRef1 = htOutConveyerPropRef1;
		this.htOutConveyerPropRef2 = htOutConveyerPropRef2;
		this.htTrayPropRef1 = htTrayPropRef1;
		this.htTrayPropRef2 = htTrayPropRef2;
		this.htTrayCvyStatusRef1 = htTrayCvyStatusRef1;
		this.htTrayCvyStatusRef2 = htTrayCvyStatusRef2;
	}
}
