package com.ixlevia.dss.ats.common.task;

import java.io.Serializable;

public class ProduceTask extends Task implements Serializable {

	/**
	 * ProduceTask~入库轨道分配任务
	 */
	public ProduceTask() {

	}

	/**
	 * Inbound task run by device type 1. trayCvyId is accepted but stored in no field.
	 */
	public ProduceTask(long taskId,// 任务ID#
			String jobId,// 订单号
			String jobType,// 订单类型
			String trayCode,// 型车编号
			String pnumber,// 批次号
			String pno,// 货品
			String batch,// 等级
			int pnum,// 数量
			byte trayCvyId,// 托盘当前所在的输送机设备号
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId,// 巷道ID
			String scargoSpaceId,// 货物所在的货位
			byte sPlatoon,// 原始货位的行列
			byte sColumn,// 原始货位的行列
			byte sFloor,// 原始货位的行列
			String ecargoSpaceId,// 货物要去的货位
			byte ePlatoon,// 终止货位的行列
			byte eColumn,// 终止货位的行列
			byte eFloor,// 终止货位的行列
			byte devId) {

		this.taskId = taskId;
		this.jobId = jobId;
		this.jobType = jobType;
		this.taskType = 1;// 入库
		this.phase = 0;// 任务已下达
		this.trayCode = trayCode;
		this.pnumber = pnumber;
		this.pno = pno;
		this.batch = batch;
		this.pnum = pnum;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.scargoSpaceId = scargoSpaceId;
		this.sPlatoon = sPlatoon;
		this.sColumn = sColumn;
		this.sFloor = sFloor;
		this.ecargoSpaceId = ecargoSpaceId;
		this.ePlatoon = ePlatoon;
		this.eColumn = eColumn;
		this.eFloor = eFloor;
		this.status = 0;// 任务未执行
		this.tskDevId = devId;
		this.tskDevType = 1;// 入库轨道
	}

	/**
	 * Short-id variant that leaves the source and target slot fields, tskDevId and tskDevType at
	 * null or zero. Once its phase reaches 1, getExistPTask will match it for device id 0.
	 */
	public ProduceTask(short taskId,// 任务ID#
			String jobId,// 订单号
			String jobType,// 订单类型
			String trayCode,// 型车编号
			String pnumber,// 批次号
			String pno,// 货品
			String batch,// 等级
			int pnum,// 数量
			byte trayCvyId,// 托盘当前所在的输送机设备号
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId// 巷道ID
	) {

		this.taskId = taskId;
		this.jobId = jobId;
		this.jobType = jobType;
		this.taskType = 1;// 入库
		this.phase = 0;// 任务已下达
		this.trayCode = trayCode;
		this.pnumber = pnumber;
		this.pno = pno;
		this.batch = batch;
		this.pnum = pnum;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.status = 0;// 任务未执行
	}

	/**
	 * Leaves pnumber, pno, batch and pnum unset, so they stay null and 0.0. trayCvyId is accepted
	 * but not stored.
	 */
	public ProduceTask(long taskId,// 任务ID#
			String jobId,// 订单号
			String jobType,// 订单类型
			String trayCode,// 型车编号
			byte trayCvyId,// 托盘当前所在的输送机设备号
			String warehoseid,// 仓库
			String csareaId,// 库区
			byte tunnelId,// 巷道ID
			String scargoSpaceId,// 货物所在的货位
			byte sPlatoon,// 原始货位的行列
			byte sColumn,// 原始货位的行列
			byte sFloor,// 原始货位的行列
			String ecargoSpaceId,// 货物要去的货位
			byte ePlatoon,// 终止货位的行列
			byte eColumn,// 终止货位的行列
			byte eFloor,// 终止货位的行列
			byte devId) {

		this.taskId = taskId;
		this.jobId = jobId;
		this.jobType = jobType;
		this.taskType = 1;// 入库
		this.phase = 0;// 任务已下达
		this.trayCode = trayCode;
		this.warehoseid = warehoseid;
		this.csareaId = csareaId;
		this.tunnelId = tunnelId;
		this.scargoSpaceId = scargoSpaceId;
		this.sPlatoon = sPlatoon;
		this.sColumn = sColumn;
		this.sFloor = sFloor;
		this.ecargoSpaceId = ecargoSpaceId;
		this.ePlatoon = ePlatoon;
		this.eColumn = eColumn;
		this.eFloor = eFloor;
		this.status = 0;// 任务未执行
		this.tskDevId = devId;
		this.tskDevType = 1; // 入库轨道
	}
}
