/*
 * Subclass of ConveyerProp that adds a type byte, a task number and two entry flags, with no
 * update logic.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public class OutHLConveyerProp extends ConveyerProp{
	public byte bType; /*1号上带（1号下带）2号上带（2号下带）*/
	public long sXDRWH; /* 上下带任务号 */
	public boolean bXDRKDW; /* 下带入口到位信号 */
	public boolean bXDRKDWXH; /* 下带入口到位信号 */
}
