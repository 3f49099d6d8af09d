/*
 * Adds task and handoff fields to ConveyerProp and updates one field per call from a PLC variable
 * name and text value. The name table is static and shared by every instance.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class InConveyerProp extends ConveyerProp {
	public long sXDLSSRWH ;/* 下带立式扫任务号 */
	public boolean bXDRKDW ;/* 下带入口到位 */
	public boolean bXDRKKX ;/* 下带入口空闲 */
	public boolean bXDCKKX ;/* 下带出口空闲 */
	public boolean bXDCKBZ ;/* 下带出口到位 */
	
	public static Hashtable htInConveyerPropRef1;
	public static Hashtable htInConveyerPropRef2;
	
	public InConveyerProp(){
		
	}
	
	/**
	 * Replaces the static tables for every InConveyerProp, so the last construction with tables
	 * decides how all instances are updated.
	 */
	public InConveyerProp(Hashtable htInConveyerPropRef1,Hashtable htInConveyerPropRef2){
		this.htInConveyerPropRef1 = htInConveyerPropRef1;
		this.htInConveyerPropRef2 = htInConveyerPropRef2;
	}
	/*
	 * 目前只用到部分字段,请在传入htInConveyerPropRef1和htInConveyerPropRef2时就把字段定义好 
	 * */
	public InConveyerProp propUpdate(String plcVar, String plcVal){
		// Only htInConveyerPropRef2 is read. The key equal to plcVar yields a mapped name, and
		// every other key yields null, which matches nothing. The mapped names "bCPSSKXBZ",
		// "bRKDWXH" and "bCKDWXH" set bXDCKKX, bXDRKDW and bXDCKBZ, so those table values differ
		// from the field names.
		Set keySet = htInConveyerPropRef2.keySet();
		Iterator ir = keySet.iterator();
		while (ir.hasNext()){
			String key2 = (String)ir.next();
			String key1 = key2.equals(plcVar) ? (String)htInConveyerPropRef2.get(key2) : null;
			if ("btId".equals(key1)){
				btId = Byte.parseByte(plcVal);
			} else if ("strTunnelId".equals(key1)){
				strTunnelId = plcVal;
			} else if ("ioFlag".equals(key1)){
				// Integer.parseInt and Long.parseLong throw NumberFormatException for non-numeric
				// text.
				ioFlag = Integer.parseInt(plcVal);
			}else if ("sXDLSSRWH".equals(key1)){
				sXDLSSRWH = Long.parseLong(plcVal);
			} else if ("bCPSSKXBZ".equals(key1)){
				bXDCKKX = Boolean.parseBoolean(plcVal);
			} else if ("bRKDWXH".equals(key1)){
				bXDRKDW = Boolean.parseBoolean(plcVal);
			}
			if ("bCKDWXH".equals(key1)){
				bXDCKBZ = Boolean.parseBoolean(plcVal);
			}	
		}
			
		return this;
	}
}
