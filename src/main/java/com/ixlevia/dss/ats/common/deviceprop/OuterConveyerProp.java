/*
 * Plain holder for a conveyer id and two status flags. It is neither serializable nor a
 * DeviceProp.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public class OuterConveyerProp{
	public byte btId; /* 输送机Id */
	public boolean bWSSKXBZ; /* 未碎缩空闲 */
	public boolean bWSSBJBZ; /* 未碎缩允许拣 */
}
