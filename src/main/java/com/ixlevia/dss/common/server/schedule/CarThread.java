/*
 * An abstract device type whose constructor passes the parameter table up, then sets the device
 * name 小车 and category 31.
 */
package com.ixlevia.dss.common.server.schedule;

import com.ixlevia.dss.common.server.device.AbstractDevice;

import java.util.Hashtable;

public abstract class CarThread extends AbstractDevice {
	public CarThread(Hashtable hsSysParam) {
		super(hsSysParam);

		this.strDeviceName = "小车";
		this.strDeviceCategory = "31";
	}
	
}
