/*
 * Base for conveyor threads; the constructor passes settings up and sets the name and category
 * code "21".
 */
package com.ixlevia.dss.common.server.device;

import java.util.Hashtable;

/**
 * 输送机抽象线程类，具体的输送机程序可以从此类继承
 *
 */
public abstract class ConveyorThread extends AbstractDevice {

	public ConveyorThread(Hashtable hsSysParam){
		super(hsSysParam);
		this.strDeviceName = "输送机";
		this.strDeviceCategory = "21";//输送机设备类型	
	}
}
