/*
 * Subclass of ConveyerProp that adds an arrival flag and a task number, with no update logic.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public class TrayConveyerProp extends ConveyerProp {
	public boolean bRKDW; /* 入库到位 */
	public long lRKRWH; /* 入库任务号 */
}
