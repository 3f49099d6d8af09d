/*
 * Holds the last known state of one car as public fields, with a Ref2 table mapping OPC tag names
 * to field names. createOpcItemArray turns every tag name of that table into an OpcItem.
 * propUpdate takes one tag and its value, finds the field name mapped to that tag, and parses the
 * value into that field.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import com.ricosoft.opc.clients.jcpp.component.OpcItem;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * 小车属性
 *
 *
 */
public class CarProp extends DeviceProp implements Serializable {
	/**
	 * 小车ID：
	 */
	public byte btId;
	
	/**
	 * 所在货架是否允许取货
	 */
	public boolean bSSYHDJ;
	
	/**
	 * 所在货架是否允许存货
	 */
	public boolean bSSWHDJ;
	
	/**
	 * 穿梭板是否允许存货
	 */
	public boolean bCPYHDJ;
	
	/**
	 * 穿梭板是否允许取货
	 */
	public boolean bCPWHDJ;
	
	/**
	 * 栈门是否打开
	 */
	public boolean bSSDJCS;
	
	/**
	 * 空车始终接点
	 */
	public byte btSSJD;
	
	/**
	 * 小车操作方式；0：空闲；1：取货；2：存货
	 */
	public byte btCZFS;
	
	/**
	 * 子任务号
	 */
	public long sZXRWH;
	
	/**
	 * 小车运行状态（故障状态在报警处理中的报警ID判断）
	 * 0-空闲状态；1-移动中；2-移动完成；3-小车走回零位；
	 * 4-小车走行到料号到料位进行盘点；5-小车退出货架。
	 */
	public byte btYXZT;
	
	/**
	 * 入库小机械位
	 */
	public byte btRKXDH;
	
	/**
	 * 当前执行指令个数
	 */
	public byte btZXZLGS;
	
	/**
	 * 送修小车机器手动点
	 */
	public boolean bSSWXJCBJ;
	
	/**
	 * 执行指令
	 */
	public boolean bZXBZ;
	
	/**
	 * 穿梭板爆接标记 
	 */
	public boolean bBJBZ;
	
	/**
	 * 当前的栈门点
	 */
	public byte btDQSSLH;
	
	/**
	 * 当前的穿梭板点
	 */
	public byte btDQCPLH;
	
	/**
	 * 当前的点值位置
	 */
	public byte btDQDZ;
	
	/**
	 * 目标的点值位置
	 */
	public byte btMBDZ;

	public boolean bSSSSBJ;
	
	public boolean bSSSSDJ;
	
	public boolean bCPSSDJ;
	
	
	public boolean bCPRWWCBZ;
	
	
	public boolean bCPSSBJ;
	
	/**
	 * 当前的层架
	 */
	public int iDQCJ;
	
	/**
	 * 目标的层架
	 */
	public int iMBCJ;
	/**
	 * 输送应用标志
	 */
	public byte btSSYHBZ;
	/**
	 * 穿梭板应用标志
	 */
	public byte btCPYHBZ;
	/**
	 * 备用变量
	 */
	public String var1, var2, var3, var4, var5;
	
	
	/**
	 * 需要读取的属性集合
	 */
	public OpcItem[] opcItemArray;
	
	/**
	 * Leaves btId and all other fields at their defaults.
	 */
	public CarProp(){
		
	}
	
	public CarProp(byte btId){
		this.btId = btId;
	}
	
	/**
	 * 生成OPC存取的属性项
	 * @param htCarPropRef2
	 */
	public void createOpcItemArray(Hashtable htCarPropRef2){
		Set keySet = htCarPropRef2.keySet();
		// Sized to the table and filled in key-set iteration order, which need not match insertion
		// order; each call replaces the previous array.
		opcItemArray = new OpcItem[htCarPropRef2.size()];
		int index = 0;
		
		Iterator it = keySet.iterator();
		while(it.hasNext()){
			String key2 = (String)it.next();
			OpcItem item = new OpcItem(key2, true, "1");
			opcItemArray[index++] = item;
		}
	}
	
	/**
	 * 根据从OPC读取的信息，更新小车信息
	 * @param plcVar
	 * @param plcVal
	 * @param htCarPropRef1
	 * @param htCarPropRef2
	 * @return
	 */
	public CarProp propUpdate(String plcVar, String plcVal, Hashtable htCarPropRef1, Hashtable htCarPropRef2){
		String key1;
		Set keySet = htCarPropRef2.keySet();
		Iterator it = keySet.iterator();
		while(it.hasNext()){
			String key2 = (String)it.next();
			// Only the key equal to plcVar yields a field name; for every other key, key1 is null
			// and no branch matches. If plcVar is not in the table, nothing changes, and the Ref1
			// table is never consulted.
			key1 = key2.equals(plcVar) ? (String)htCarPropRef2.get(key2) : null;
			// Boolean fields use Boolean.parseBoolean, so anything but a case-insensitive "true"
			// sets false without error. Byte, int and long fields throw NumberFormatException on
			// non-numeric or out-of-range text, such as "200" for a byte.
			if("btId".equals(key1))
				btId = Byte.parseByte(plcVal);
			
			else if("bSSYHDJ".equals(key1))
				bSSYHDJ = Boolean.parseBoolean(plcVal);
			else if("bSSWHDJ".equals(key1))
				bSSWHDJ = Boolean.parseBoolean(plcVal);
			else if("bCPYHDJ".equals(key1))
				bCPYHDJ = Boolean.parseBoolean(plcVal);
			else if("bCPWHDJ".equals(key1))
				bCPWHDJ = Boolean.parseBoolean(plcVal);
			else if("bSSDJCS".equals(key1))
				bSSDJCS = Boolean.parseBoolean(plcVal);
			// Mixing else-if chains with separate ifs gives the same result, since key1 equals at
			// most one of these distinct names.
			if("btSSJD".equals(key1))
				btSSJD = Byte.parseByte(plcVal);
			if("btCZFS".equals(key1))
				btCZFS = Byte.parseByte(plcVal);
			if("btDQSSLH".equals(key1))
				btDQSSLH = Byte.parseByte(plcVal);
			
			if("btDQCPLH".equals(key1))
				btDQCPLH = Byte.parseByte(plcVal);
			
			if("btZXZLGS".equals(key1))
				btZXZLGS = Byte.parseByte(plcVal);
			
			if("sZXRWH".equals(key1))
				sZXRWH = Long.parseLong(plcVal);
			
			if("btMBDZ".equals(key1))
				btMBDZ = Byte.parseByte(plcVal);
			else if("bSSSSBJ".equals(key1))
				bSSSSBJ = Boolean.parseBoolean(plcVal);
			else if("bSSSSDJ".equals(key1))
				bSSSSDJ = Boolean.parseBoolean(plcVal);
			else if("bCPSSDJ".equals(key1))
				bCPSSDJ = Boolean.parseBoolean(plcVal);
			else if("bCPRWWCBZ".equals(key1))
				bCPRWWCBZ = Boolean.parseBoolean(plcVal);
			else if("bCPSSBJ".equals(key1))
				bCPSSBJ = Boolean.parseBoolean(plcVal);
			if("btYXZT".equals(key1))
				btYXZT = Byte.parseByte(plcVal);
			else if("iDQCJ".equals(key1))
				iDQCJ = Integer.parseInt(plcVal);
			else if("iMBCJ".equals(key1))
				iMBCJ = Integer.parseInt(plcVal);
			
			if("btSSYHBZ".equals(key1))
				btSSYHBZ = Byte.parseByte(plcVal);
			if("btCPYHBZ".equals(key1))
				btCPYHBZ = Byte.parseByte(plcVal);
			if("btRKXDH".equals(key1))
				btRKXDH = Byte.parseByte(plcVal);
		}
		// Returns this same instance. Fields with no branch above, such as btDQDZ, bZXBZ, bBJBZ
		// and var1 to var5, keep their earlier values.
		return this;
	}
}
