/*
 * Base for robot threads; the constructor passes settings up and sets the name and category code
 * "41".
 */
package com.ixlevia.dss.common.server.device;

import java.util.Hashtable;

/**
 *  机器人 抽象 线程类 
 * 
 */
public abstract class RobotThread extends AbstractDevice {
	public RobotThread(Hashtable hsSysParam) {
		super(hsSysParam);
		this.strDeviceName = "机器人";
		this.strDeviceCategory = "41";// 机器人设备类型
	}

}
