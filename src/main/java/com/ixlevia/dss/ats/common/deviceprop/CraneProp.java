/*
 * Holds the latest known state of one crane in public fields and updates one field per call from a
 * PLC variable name and its text value. propUpdate looks the PLC name up in the second static
 * table to get a field name, then parses the text into that field's type. The tables are shared by
 * every CraneProp, so the two-argument constructor must have run before propUpdate is called on
 * any instance.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class CraneProp extends DeviceProp implements Serializable{
	public byte btId; /* 堆垛机Id*/
	public byte btTunnelId;/* 所在巷道Id */
	public boolean bWHDJ; /* 无货堆积*/
	public boolean bYHDJ; /* 有货堆积*/
	public boolean bRKMBYH; /* 目标有货 */
	public boolean bCKMBWH; /* 目标无货 */
	public byte btJDBZ; /* 机动标志 */
	public byte btCZFS; /* 操作方式 */
	public byte btZYFS; /* 作业方式 */
	public byte btZQZT; /* 针前状态 */
	public byte btDQPH; /* 当前排号 */
	public byte btDQLH; /* 当前列号 */
	public byte btDQCH; /* 当前层号 */
	public byte btMBP; /* 目标排 */
	public byte btMBL; /* 目标列 */
	public byte btMBC; /* 目标层 */
	public long sZXRWH; /* 执行任务号 */
	public byte btDQXDH; /* 当前巷道号*/
	public boolean GZBZ; /* 故障标志*/
	public boolean BJBZ; /* 报警标志*/
	
	public boolean bRKWHWYH; /* 入库位无货位移货*/
	public boolean bCKWHWYH; /* 出库位无货位移货*/
	
	public boolean bRKDRKTDW; /* 入库堆等入库套盘完成*/
	public boolean bRKDCKTKX; /* 入库堆等出库套盘空闲 */
	public boolean bCKDRKTDW; /* 出库堆等入库套盘完成 */
	public boolean bCKDCKTKX; /* 出库堆等出库套盘空闲 */
	
	public boolean bHCCS; /* 货叉超时*/
	public boolean bWSJCS; /* 未碎晶超时*/
	public boolean bFHWBTCYH; /* 非货位报套出有货*/
	public boolean bQHWBTCWH; /* 去货位报套出无货*/
	public boolean bYXCJCW; /* 有箱穿架成位*/
	public boolean bQSJSCW; /* 去上架成位*/
	public boolean bYXJPCW; /* 有箱叫盘成位*/
	public boolean bQSJPCW; /*去上盘成位*/
	public boolean bRKTWH; /* 入库套无货*/
	public boolean bCKTYH; /* 出库套有货*/
	public boolean bLJSDCX; /*路径深度超限*/
	public boolean bCKDWJX; /*出库套位机械*/
	public boolean bYXDWCW; /* 有箱旋转成位*/
	public int iYXSD; /* 运行速度*/
	public String var1, var2, var3, var4, var5; /* 备用变量*/
	
	/**
	 * Both tables are static: the two-argument constructor sets them, and every instance shares
	 * them. Static fields are not written when an instance is serialized. propUpdate reads only
	 * htCranePropRef2, whose keys are PLC variable names and whose values are field names such as
	 * "btDQLH".
	 */
	public static Hashtable htCranePropRef1;
	public static Hashtable htCranePropRef2;
	
	
	public CraneProp(){
		
	}
	
	/**
	 * Replaces the shared static tables, so building another CraneProp with different tables
	 * changes how every existing instance is updated.
	 */
	public CraneProp(Hashtable htCranePropRef1,Hashtable htCranePropRef2){
		this.htCranePropRef1 = htCranePropRef1;
		this.htCranePropRef2 = htCranePropRef2;
	}
	/*
	 * 目前只用到部分字段,请在传入htCranePropRef1和htCranePropRef2时就把字段定义好 
	 * */
	public CraneProp propUpdate(String plcVar, String plcVal){
		// Walks every key instead of calling get(plcVar). For the one key equal to plcVar, key1
		// becomes its mapped field name; for every other key it is null, which no branch matches
		// because "x".equals(null) is false. If plcVar is absent, or maps to a name with no
		// branch, no field changes. If the table was never set, this throws NullPointerException.
		Set keySet = htCranePropRef2.keySet();
		Iterator ir = keySet.iterator();
		while (ir.hasNext()){
			String key2 = (String)ir.next();
			String key1 = key2.equals(plcVar) ? (String)htCranePropRef2.get(key2) : null;
			
			// Byte fields use Byte.parseByte, which throws NumberFormatException for text that is
			// not a whole number in -128..127, for example "200" or "3.0". A null value also
			// throws.
			if ("btId".equals(key1)){
				btId = Byte.parseByte(plcVal);
			} else if ("btTunnelId".equals(key1)){
				btTunnelId = Byte.parseByte(plcVal);
			} else if ("bWHDJ".equals(key1)){
				// Boolean.parseBoolean returns true only for "true" in any letter case. "1", "
				// true" with a space, and null all give false, so the PLC text must be the word
				// itself.
				bWHDJ = Boolean.parseBoolean(plcVal);
			} else if ("bYHDJ".equals(key1)){
				bYHDJ = Boolean.parseBoolean(plcVal);
			} else if ("bRKMBYH".equals(key1)){
				bRKMBYH = Boolean.parseBoolean(plcVal);
			} else if ("bCKMBWH".equals(key1)){
				bCKMBWH = Boolean.parseBoolean(plcVal);
			}
			// The separate if blocks behave like one chain, because key1 holds at most one name
			// per key and therefore at most one block assigns.
			if ("btJDBZ".equals(key1)){
				btJDBZ = Byte.parseByte(plcVal);
			}
			if ("btCZFS".equals(key1)){
				btCZFS = Byte.parseByte(plcVal);
			}
			if ("bRKDRKTDW".equals(key1)){
				bRKDRKTDW = Boolean.parseBoolean(plcVal);
			}
			if ("bRKDCKTKX".equals(key1)){
				bRKDCKTKX = Boolean.parseBoolean(plcVal);
			}
			if ("bCKDRKTDW".equals(key1)){
				bCKDRKTDW = Boolean.parseBoolean(plcVal);
			}
			if ("bCKDCKTKX".equals(key1)){
				bCKDCKTKX = Boolean.parseBoolean(plcVal);
			}
			
			if ("bHCCS".equals(key1)){
				bHCCS = Boolean.parseBoolean(plcVal);
			} else if ("bWSJCS".equals(key1)){
				bWSJCS = Boolean.parseBoolean(plcVal);
			} else if ("bFHWBTCYH".equals(key1)){
				bFHWBTCYH = Boolean.parseBoolean(plcVal);
			} else if ("bQHWBTCWH".equals(key1)){
				bQHWBTCWH = Boolean.parseBoolean(plcVal);
			} else if ("bYXCJCW".equals(key1)){
				bYXCJCW = Boolean.parseBoolean(plcVal);
			} else if ("bCPSSBJ".equals(key1)){
				bYXCJCW = Boolean.parseBoolean(plcVal);
			}
			if ("bQSJSCW".equals(key1)){
				bQSJSCW = Boolean.parseBoolean(plcVal);
			} else if ("bYXJPCW".equals(key1)){
				bYXJPCW = Boolean.parseBoolean(plcVal);
			} else if ("bQSJPCW".equals(key1)){
				bQSJPCW = Boolean.parseBoolean(plcVal);
			}
			if ("bRKTWH".equals(key1)){
				bRKTWH = Boolean.parseBoolean(plcVal);
			}
			if ("bCKTYH".equals(key1)){
				bCKTYH = Boolean.parseBoolean(plcVal);
			}
			if ("bLJSDCX".equals(key1)){
				bLJSDCX = Boolean.parseBoolean(plcVal);
			}
			if ("bCKDWJX".equals(key1)){
				bCKDWJX = Boolean.parseBoolean(plcVal);
			}
			if ("bYXDWCW".equals(key1)){
				bYXDWCW = Boolean.parseBoolean(plcVal);
			}
			if ("btDQLH".equals(key1)){
				btDQLH = Byte.parseByte(plcVal);
			}
			if ("btDQCH".equals(key1)){
				btDQCH = Byte.parseByte(plcVal);
			}
			if ("btMBP".equals(key1)){
				btMBP = Byte.parseByte(plcVal);
			}
			if ("btMBL".equals(key1)){
				btMBL = Byte.parseByte(plcVal);
			}
			if ("btMBC".equals(key1)){
				btMBC = Byte.parseByte(plcVal);
			}
			if ("sZXRWH".equals(key1)){
				// Long.parseLong accepts any signed 64-bit task number. iYXSD below uses
				// Integer.parseInt, so a speed outside the int range throws NumberFormatException.
				sZXRWH = Long.parseLong(plcVal);
			}
			if ("iYXSD".equals(key1)){
				iYXSD = Integer.parseInt(plcVal);
			}
		}

		// Returns the same instance, so calls can be chained.
		return this;
	}
	
}
