/*
 * Serializable tray arrival state, updated one field per call by propUpdate through a static name
 * table that every instance shares.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class TrayProp implements Serializable {
	public byte lineId; /*线别*/
	public boolean bRKDW; /* 入库到位 */
	public long sRKRWH; /* 入库任务号 */
	public boolean bRKKXBZ; /* 入库空闲标志 */
	
	public static Hashtable htTrayPropRef1;
	public static Hashtable htTrayPropRef2;
	
	public TrayProp(){
		
	}
	
	/**
	 * Replaces the static tables for all TrayProp instances. Being static, they are not written
	 * when a TrayProp is serialized.
	 */
	public TrayProp(Hashtable htTrayPropRef1,Hashtable htTrayPropRef2){
		this.htTrayPropRef1 = htTrayPropRef1;
		this.htTrayPropRef2 = htTrayPropRef2;
	}
	/*
	 * 目前只用到部分字段,请在传入htTrayPropRef1和htTrayPropRef2时就把字段定义好 
	 * */
	public TrayProp propUpdate(String plcVar, String plcVal){
		// The mapped name "btlineId" sets lineId, while "bRKDW" and "bRKKXBZ" set the flags of the
		// same name. sRKRWH has no branch and changes only by direct assignment.
		Set keySet = htTrayPropRef2.keySet();
		Iterator ir = keySet.iterator();
		while (ir.hasNext()){
			String key2 = (String)ir.next();
			String key1 = key2.equals(plcVar) ? (String)htTrayPropRef2.get(key2) : null;
			if ("btlineId".equals(key1)){
				lineId = Byte.parseByte(plcVal);
			} else if ("bRKDW".equals(key1)){
				bRKDW = Boolean.parseBoolean(plcVal);
			} else if ("bRKKXBZ".equals(key1)){
				bRKKXBZ = Boolean.parseBoolean(plcVal);
			}
		}
		return this;
	}
}
