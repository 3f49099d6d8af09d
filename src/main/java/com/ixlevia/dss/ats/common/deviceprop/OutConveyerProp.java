/*
 * Adds exit-task fields to ConveyerProp and updates one field per call from a PLC variable name
 * and text value. The name table is static and shared by every instance, so it must be set through
 * the two-argument constructor before propUpdate runs.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class OutConveyerProp extends ConveyerProp {
	public long sXDCKRWH; /* 下带出库任务号 */
	public boolean bXDCKKX; /* 下带出口空闲 */
	public boolean bXDCKBZ; /* 下带放箱完成 */
	public boolean bXDWSSCKDWBZ; /* 下带未上式出库到位 */
	
	public static Hashtable htOutConveyerPropRef1;
	public static Hashtable htOutConveyerPropRef2;
	
	public OutConveyerProp(){
		
	}
	
	/**
	 * Overwrites the static tables for all OutConveyerProp instances.
	 */
	public OutConveyerProp(Hashtable htOutConveyerPropRef1,Hashtable htOutConveyerPropRef2){
		this.htOutConveyerPropRef1 = htOutConveyerPropRef1;
		this.htOutConveyerPropRef2 = htOutConveyerPropRef2;
	}
	/*
	 * 目前只用到部分字段,请在传入htOutConveyerPropRef1和htOutConveyerPropRef2时就把字段定义好 
	 * */
	public OutConveyerProp propUpdate(String plcVar, String plcVal){
		// Only htOutConveyerPropRef2 is read. The key equal to plcVar yields its mapped name, and
		// the other keys yield null, which no branch matches. A missing table throws
		// NullPointerException.
		Set keySet = htOutConveyerPropRef2.keySet();
		Iterator ir = keySet.iterator();
		while (ir.hasNext()){
			String key2 = (String)ir.next();
			String key1 = key2.equals(plcVar) ? (String)htOutConveyerPropRef2.get(key2) : null;
			if ("btId".equals(key1)){
				btId = Byte.parseByte(plcVal);
			} else if ("strTunnelId".equals(key1)){
				strTunnelId = plcVal;												
			} else if ("ioFlag".equals(key1)){
				ioFlag = Integer.parseInt(plcVal);
			}else if ("sXDCKRWH".equals(key1)){
				sXDCKRWH = Long.parseLong(plcVal);
			} else if ("sHLRWH".equals(key1)){
				
			} else if ("bHLRKDWXHSC".equals(key1)){
				
			}
			// The mapped name "bXDCKTKXBZ" sets bXDCKKX, so that table value differs from the
			// field name. Boolean.parseBoolean gives true only for "true" in any case.
			if ("bXDCKTKXBZ".equals(key1)){
				bXDCKKX = Boolean.parseBoolean(plcVal);
			}
			if ("bXDCKBZ".equals(key1)){
				bXDCKBZ = Boolean.parseBoolean(plcVal);
			}
			if ("bSSRKDW".equals(key1)){
				
			}
			// Any text other than "true" clears the flag, including "1".
			if ("bXDWSSCKDWBZ".equals(key1)){
				bXDWSSCKDWBZ = Boolean.parseBoolean(plcVal);
			}
		}
				
		return this;
	}
}
