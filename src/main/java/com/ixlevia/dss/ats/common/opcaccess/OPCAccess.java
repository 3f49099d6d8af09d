/*
 * Reads one shuttle car's properties from an OPC DA server in one synchronous call. It builds the
 * car's item array from a per-car table looked up by btId, reads those items through that car's
 * OpcGroup, and passes each returned value back into the CarProp along with both per-car reference
 * tables.
 */
package com.ixlevia.dss.ats.common.opcaccess;

import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.ats.common.deviceprop.ATSOpcProp;
import com.ixlevia.dss.ats.common.deviceprop.CarProp;

import java.util.Hashtable;

public class OPCAccess implements IOPCAccess {	

	protected JOpcDA opcDa;
	
	public OPCAccess(JOpcDA opcDa) {
		this.opcDa = opcDa;
	}
	
	/**
	 * get Shuttle storage devices's deviceprop from NDS with ATS
	 */
	public CarProp getCarProp(byte btId, ATSOpcProp atsOpcProp) throws Exception {
		CarProp carProp = new CarProp(btId);
		carProp.createOpcItemArray((Hashtable) atsOpcProp.htCarPropRef2.get(btId)); // createOpcItem
		OpcItem[] retItem = opcDa.synchReadItemArray((OpcGroup) atsOpcProp.htCarGroup
				.get(btId), carProp.opcItemArray);
		if (retItem != null) {
			for (int i = 0; i < retItem.length; i++) {
				// Results are matched to requests by index, so the i-th returned value updates the
				// i-th requested item name.
				carProp.propUpdate(carProp.opcItemArray[i].getItemName(),
						retItem[i].getValue().getString(), (Hashtable) atsOpcProp.htCarPropRef1.get(btId),
						(Hashtable) atsOpcProp.htCarPropRef2.get(btId));
			}
		}else{
			// A null read result gives null rather than a partly filled car.
			return null;
		}
		return carProp;
	}	
}
