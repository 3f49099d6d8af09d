/*
 * Serializable holder for one tray conveyer's id, exit-arrival flag and task number.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.io.Serializable;

public class OutTrayCvyStatus implements Serializable{
	public byte btid;
	public boolean bXDCKDW; /* 下带出库到位 */
	public long sXDCKRWH; /* 下带出库任务号 */
}
