/*
 * Declares the lookups that turn tunnel ids and sequence numbers into related device ids.
 * DeviceRelation implements them, returning -1 or the text "-1" for an input with no entry.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public interface IDeviceRelation {
	byte getInConveyerId(byte snumber);//判断在巷道内Id
	byte getInConveyerIdFromTunnelId(byte TunnelId);
	byte getTunnelIdFromRow(byte TunnelId);
	byte getOutCvyIdFromTunnelId(byte TunnelId);//判断在出库输送机内Id
	byte getOutPlatoonIdFromTunnelId(byte TunnelId);
	String getOutCvyPlatoonFromTunnelId(byte TunnelId);
	byte getBackCvyIdFromTunnelId(byte TunnelId);
	byte getOutHLPlatoonFromTunnelId(byte TunnelId);
	byte getTrayConveyerIdFromTunnelId(byte TunnelId);
	byte getInTrayPlatoonIdFromTunnelId(byte TunnelId);
	byte getTrayColumnIdFromTunnelId(byte TunnelId);
}
