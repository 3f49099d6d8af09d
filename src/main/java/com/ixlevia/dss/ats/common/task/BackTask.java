/*
 * Relocation task that fills the fields inherited from Task between a source and a destination
 * storage position. Both constructors take the same goods and location data. They differ in the
 * quantity type and in a trailing int argument. Each starts the task at phase 0 with device type
 * 2. Neither assigns status, so it keeps the int default 0.
 */
package com.ixlevia.dss.ats.common.task;

import java.io.Serializable;

/**
 * 
 * 当前执行的任务对象
 */
public class BackTask extends Task implements Serializable {

	/**
	 * taskType 1 makes Task.setTaskPhase move this task from phase 0 to phase 4.
	 * Task.getExistPTask can also return it once its phase is 1.
	 */
	public BackTask(long taskId,// 任务ID#
			String jobId,// 订单号
			String jobType,// 订单类型
			String trayCode,// 型车编号
			String pnumber,// 批次号
			String pno,// 货品
			String batch,// 等级
			double pnum,// 数量
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId,// 巷道ID
			String srcCsId,// 货物所在的货位
			byte srcCs_row,// 原始货位的行列
			byte srcCs_column,// 原始货位的行列
			byte srcCs_floor,// 原始货位的行列
			String endCsId,// 货物要去的货位
			byte endCs_row,// 终止货位的行列
			byte endCs_column,// 终止货位的行列
			byte endCs_floor,// 终止货位的行列
			byte devId) {

		// The row, column and floor arguments go into the sPlatoon/sColumn/sFloor and
		// ePlatoon/eColumn/eFloor fields. createDate and createTime are already stamped by Task's
		// field initializers.
		this.taskId = taskId;
		this.jobId = jobId;
		this.jobType = jobType;
		this.taskType = 1;// 倒库
		this.phase = 0;// 任务已下达
		this.trayCode = trayCode;
		this.pnumber = pnumber;
		this.pno = pno;
		this.batch = batch;
		this.pnum = pnum;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.scargoSpaceId = srcCsId;
		this.sPlatoon = srcCs_row;
		this.sColumn = srcCs_column;
		this.sFloor = srcCs_floor;
		this.ecargoSpaceId = endCsId;
		this.ePlatoon = endCs_row;
		this.eColumn = endCs_column;
		this.eFloor = endCs_floor;
		this.tskDevId = devId;
		this.tskDevType = 2;
	}

	/**
	 * This overload is chosen by its extra int argument. It always sets taskType 3, which
	 * Task.setTaskPhase maps to phase 2. The int pnum widens into the inherited double field.
	 */
	public BackTask(long taskId,// 任务ID#
			String jobId,// 订单号
			String jobType,// 订单类型
			String trayCode,// 型车编号
			String pnumber,// 批次号
			String pno,// 货品
			String batch,// 等级
			int pnum,// 数量
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId,// 巷道ID
			String srcCsId,// 货物所在的货位
			byte srcCs_row,// 原始货位的行列
			byte srcCs_column,// 原始货位的行列
			byte srcCs_floor,// 原始货位的行列
			String endCsId,// 货物要去的货位
			byte endCs_row,// 终止货位的行列
			byte endCs_column,// 终止货位的行列
			byte endCs_floor,// 终止货位的行列
			byte devId,
			int taskType) {

		this.taskId = taskId;
		this.jobId = jobId;
		this.jobType = jobType;
		this.taskType = 3;// 倒库 跨链移库
		this.phase = 0;// 任务已下达
		this.trayCode = trayCode;
		this.pnumber = pnumber;
		this.pno = pno;
		this.batch = batch;
		this.pnum = pnum;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.scargoSpaceId = srcCsId;
		this.sPlatoon = srcCs_row;
		this.sColumn = srcCs_column;
		this.sFloor = srcCs_floor;
		this.ecargoSpaceId = endCsId;
		this.ePlatoon = endCs_row;
		this.eColumn = endCs_column;
		this.eFloor = endCs_floor;
		this.tskDevId = devId;
		this.tskDevType = 2;
	}
}
