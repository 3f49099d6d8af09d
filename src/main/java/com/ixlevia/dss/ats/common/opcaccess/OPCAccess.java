package com.ixlevia.dss.ats.common.opcaccess;

import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.ats.common.deviceprop.ATSOpcProp;
import com.ixlevia.dss.ats.common.deviceprop.CarProp;

public class OPCAccess implements IOPCAccess {	

	protected JOpcDA opcDa;
	
	public OPCAccess(JOpcDA opcDa) {
		this.opcDa = opcDa;
	}
	
	/**
	 * get Shuttle storage devices's deviceprop from NDS with ATS
	 */
	public CarProp getCarProp(byte btId, ATSOpcProp atsOpcProp) throws Exception {
		CarProp carProp = null;
		carProp = new CarProp(btId);
		carProp.createOpcItemArray(atsOpcProp.htCarPropRef2); // createOpcItem
		OpcItem[] retItem = opcDa.synchReadItemArray((OpcGroup) atsOpcProp.htCarGroup
				.get(btId), carProp.opcItemArray);
		if (retItem != null) {
			for (int i = 0; i < retItem.length; i++) {
				carProp.propUpdate(carProp.opcItemArray[i].getItemName(),
						retItem[i].getValue().getString(), atsOpcProp.htCarPropRef1,
						atsOpcProp.htCarPropRef2);
			}
		}else{
			return null;
		}
		return carProp;
	}	
}
