/*
 * Base of CraneProp that adds five public free-text fields and no behaviour.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public class DeviceProp {

	public String auxText1;
	/** 设备当前自定义值1-推剪关键字 */
	public String auxText2;
	/** 设备当前自定义值2-跟踪关键字 */
	public String auxText3;
	/** 设备当前自定义值3-删除关键字 */
	public String auxText4;
	/** 设备当前标识 */
	public String auxText5;
	/** 设备当前运行模式或其它标识 */
}
