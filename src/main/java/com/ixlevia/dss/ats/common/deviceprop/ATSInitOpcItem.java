/*
 * Builds the OPC setup for six device kinds from the config stored under "config" in the parameter
 * table, and puts the result back under "OpcProp". It wraps the config's address, id, handle and
 * twelve property tables in an ATSOpcProp. It then runs the same loop for the car, crane,
 * in-conveyor, out-conveyor, tray-conveyor and tray-conveyor-status tables. In each loop, every id
 * key of the Ref2 table gets its own OpcGroup, the id is recorded in the matching vector and
 * id-to-group table, and every tag key of its inner table becomes an OpcItem in that group. Only
 * the Ref2 tables are read; the Ref1 tables are only passed on.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;
import com.ixlevia.dss.common.server.schedule.InitOpcItem;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * 初始化OpcItem
 *
 *
 */
public class ATSInitOpcItem extends InitOpcItem{
	@Override
	public void execInit(Hashtable hsSysParam) throws Exception{
		// Throws ClassCastException if "config" holds another type, and NullPointerException on
		// the next line if it is missing; in both cases nothing is put under "OpcProp".
		WMSDDSConfig20170706 wmsdssConfig = (WMSDDSConfig20170706)hsSysParam.get("config");
		ATSOpcProp atsOpcProp = new ATSOpcProp(wmsdssConfig.opcIp, wmsdssConfig.opcId, wmsdssConfig.opcHandle, 
				wmsdssConfig.htCarPropRef1, wmsdssConfig.htCarPropRef2, wmsdssConfig.htCranePropRef1, 
				wmsdssConfig.htCranePropRef2, wmsdssConfig.htInConveyerPropRef1, wmsdssConfig.htInConveyerPropRef2, 
				wmsdssConfig.htOutConveyerPropRef1, wmsdssConfig.htOutConveyerPropRef2, wmsdssConfig.htTrayPropRef1, 
				wmsdssConfig.htTrayPropRef2, wmsdssConfig.htTrayCvyStatusRef1, wmsdssConfig.htTrayCvyStatusRef2);
		
		// These scratch variables are shared by all six loops; each loop reassigns tempGroup
		// before using it, so no group carries over from one device kind to the next.
		OpcGroup tempGroup = null;
		byte btid;
		Hashtable tempVar;
		OpcItem opcItem;
		
		/* 小车 */
		Set keySet = wmsdssConfig.htCarPropRef2.keySet();
		Iterator carIt = keySet.iterator();
		/*取得小车id，指定相应group*/
		while(carIt.hasNext()){
			// The key becomes a byte through its string form, so key "3" gives group name
			// "car_group3". A non-numeric key, or one outside -128..127, throws
			// NumberFormatException.
			btid = Byte.valueOf(String.valueOf(carIt.next())).byteValue();
			// Every group of every kind is created with the same arguments: true, 500 and 0.0f.
			tempGroup = new OpcGroup("car_group" + btid, true, 500, 0.0f);
			// The group is registered with the properties before any item is added to it.
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vCar.add(btid);
			atsOpcProp.htCarGroup.put(btid, tempGroup);
			
			// The inner table is looked up with the boxed Byte id, not the original key, so it is
			// found only when the Ref2 table is keyed by Byte. Otherwise get returns null and
			// keySet throws NullPointerException.
			tempVar = (Hashtable)wmsdssConfig.htCarPropRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				// Each tag name becomes an OpcItem with arguments true and "1"; the inner table's
				// values are not read.
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
		
		/* 货架Gate */
		keySet = wmsdssConfig.htCranePropRef2.keySet();
		Iterator craneIt = keySet.iterator();
		/*取得货架Gateid，指定相应group*/
		while(craneIt.hasNext()){
			btid = Byte.valueOf(String.valueOf(craneIt.next())).byteValue();
			// Same steps as the car loop; the prefix keeps group names distinct when two device
			// kinds share an id.
			tempGroup = new OpcGroup("crane_group" + btid, true, 500, 0.0f);
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vCrane.add(btid);
			atsOpcProp.htCraneGroup.put(btid, tempGroup);
			
			tempVar = (Hashtable)wmsdssConfig.htCranePropRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
		
		/* 入口传送带 */
		keySet = wmsdssConfig.htInConveyerPropRef2.keySet();
		Iterator inConveyerIt = keySet.iterator();
		/*取得入口传送带id，指定相应group*/
		while(inConveyerIt.hasNext()){
			btid = Byte.valueOf(String.valueOf(inConveyerIt.next())).byteValue();
			// Same steps as the car loop, filling vInConveyer and htInConveyerGroup.
			tempGroup = new OpcGroup("inConveyer_group" + btid, true, 500, 0.0f);
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vInConveyer.add(btid);
			atsOpcProp.htInConveyerGroup.put(btid, tempGroup);
			
			tempVar = (Hashtable)wmsdssConfig.htInConveyerPropRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
				
		/* 出口传送带 */
		keySet = wmsdssConfig.htOutConveyerPropRef2.keySet();
		Iterator outConveyerIt = keySet.iterator();
		/*取得出口传送带id，指定相应group*/
		while(outConveyerIt.hasNext()){
			btid = Byte.valueOf(String.valueOf(outConveyerIt.next())).byteValue();
			// Same steps as the car loop, filling vOutConveyer and htOutConveyerGroup.
			tempGroup = new OpcGroup("outConveyer_group" + btid, true, 500, 0.0f);
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vOutConveyer.add(btid);
			atsOpcProp.htOutConveyerGroup.put(btid, tempGroup);
			
			tempVar = (Hashtable)wmsdssConfig.htOutConveyerPropRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
				
		/* 机械臂所在的托盘传送带*/
		keySet = wmsdssConfig.htTrayPropRef2.keySet();
		Iterator trayIt = keySet.iterator();
		/*取得托盘传送带id，指定相应group*/
		while(trayIt.hasNext()){
			btid = Byte.valueOf(String.valueOf(trayIt.next())).byteValue();
			// Same steps as the car loop, filling vTrayConveyer and htTrayConveyerGroup.
			tempGroup = new OpcGroup("trayConveyer_group" + btid, true, 500, 0.0f);
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vTrayConveyer.add(btid);
			atsOpcProp.htTrayConveyerGroup.put(btid, tempGroup);
			
			tempVar = (Hashtable)wmsdssConfig.htTrayPropRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
		
		/* 机械臂所在托盘传送带位置状态*/
		keySet = wmsdssConfig.htTrayCvyStatusRef2.keySet();
		Iterator trayCvyStatusIt = keySet.iterator();
		/*取得托盘传送带状态id，指定相应group*/
		while(trayCvyStatusIt.hasNext()){
			btid = Byte.valueOf(String.valueOf(trayCvyStatusIt.next())).byteValue();
			// Same steps as the car loop, filling vTrayCvyStatus and htTrayCvyStatusGroup.
			tempGroup = new OpcGroup("trayCvyStatus_group" + btid, true, 500, 0.0f);
			atsOpcProp.addOpcGroup(tempGroup);
			atsOpcProp.vTrayCvyStatus.add(btid);
			atsOpcProp.htTrayCvyStatusGroup.put(btid, tempGroup);
			
			tempVar = (Hashtable)wmsdssConfig.htTrayCvyStatusRef2.get(btid);
			Set innerKeySet = tempVar.keySet();
			Iterator innerIt = innerKeySet.iterator();
			while(innerIt.hasNext()){
				String key2 = (String)innerIt.next();
				opcItem = new OpcItem(key2, true, "1");
				atsOpcProp.addOpcItem(tempGroup, opcItem);
			}
		}
		
		
		// The result is published only at the end, so a failure in any loop leaves "OpcProp"
		// unset.
		hsSysParam.put("OpcProp", atsOpcProp);
	}
}
