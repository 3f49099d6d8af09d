/*
 * Holds two tray conveyer status flags and updates them from a PLC variable name and its text
 * through a name table. Unlike the other property classes, its tables are instance fields, so each
 * object keeps its own.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class TrayCvyStatus {
	public boolean bTrayCvy1Status;//托盘输送机1状态
	public boolean bTrayCvy2Status;//托盘输送机2状态
	public Hashtable htTrayCvyStatusRef1;
	public Hashtable htTrayCvyStatusRef2;
	
	public TrayCvyStatus(){
		
	}
	
	public TrayCvyStatus(Hashtable htTrayCvyStatusRef1,Hashtable htTrayCvyStatusRef2){
		this.htTrayCvyStatusRef1 = htTrayCvyStatusRef1;
		this.htTrayCvyStatusRef2 = htTrayCvyStatusRef2;
	}
	
	public TrayCvyStatus propUpdate(String plcVar, String plcVal){
		// Only htTrayCvyStatusRef2 is read. The key equal to plcVar maps to "bTrayCvy1Status" or
		// "bTrayCvy2Status", and any text except "true" in any case gives false. Without tables
		// from the two-argument constructor, this throws NullPointerException.
		Set keySet = htTrayCvyStatusRef2.keySet();
		Iterator ir = keySet.iterator();
		while (ir.hasNext()){
			String key2 = (String)ir.next();
			String key1 = key2.equals(plcVar) ? (String)htTrayCvyStatusRef2.get(key2) : null;
			if ("bTrayCvy1Status".equals(key1)){
				bTrayCvy1Status = Boolean.parseBoolean(plcVal);
			} else if ("bTrayCvy2Status".equals(key1)){
				bTrayCvy2Status = Boolean.parseBoolean(plcVal);
			}
		}
		return this;
	}
}
