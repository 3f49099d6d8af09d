/*
 * Plain serializable holder for a tray relocation task, not derived from Task, with public fields.
 * The one-argument constructor sets only taskId and leaves the rest at Java defaults. Neither
 * constructor sets srcCs_column or endCs_column.
 */
package com.ixlevia.dss.ats.common.task;

import java.io.Serializable;

public class BackTrayTask implements Serializable {

	public long taskId;// 任务ID#
	public String jobId;// 订单号
	public int pnum;// 数量
	public String warehoseid;// 仓库
	public String csareaId;// 库区
	public byte tunnelId;// 巷道ID
	public String traycode;
	public byte srcCs_column;// 原始货位的行列
	public byte endCs_column;// 终止货位的行列

	public BackTrayTask(long taskId,// 任务ID#
			String jobId,// 订单号
			int pnum,// 数量
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId,// 巷道ID
			String traycode

	) {
		this.taskId = taskId;
		this.jobId = jobId;
		this.pnum = pnum;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.traycode = traycode;
	}

	public BackTrayTask(long taskId) {
		this.taskId = taskId;
	}
}
