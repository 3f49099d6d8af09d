/*
 * An abstract device type whose constructor passes the parameter table up, then sets the device
 * name 堆垛机 and category 11.
 */
package com.ixlevia.dss.common.server.schedule;

import com.ixlevia.dss.common.server.device.AbstractDevice;

import java.util.Hashtable;

public abstract class CraneThread extends AbstractDevice {
	public CraneThread(Hashtable hsSysParam) {
		super(hsSysParam);

		this.strDeviceName = "堆垛机";
		this.strDeviceCategory = "11";
	}
	
}
