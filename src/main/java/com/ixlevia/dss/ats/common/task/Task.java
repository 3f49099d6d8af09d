package com.ixlevia.dss.ats.common.task;

import com.ricosoft.common.tools.StrTools;
import com.ixlevia.dss.ats.common.command.Command;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 当前Task的对象
 */
public class Task implements Serializable {

	public long taskId;// 任务ID#
	public String jobId;// 订单号
	public String jobType;// 订单类型
	public int taskType;// 任务类型 1-入库 2-出库 3-打包出库 4-
	public String trayCode;// 型车编号
	public String pnumber;// 批次号
	public String pno;// 货品
	public String batch;// 等级
	public double pnum;// 数量
	public String warehoseid;// 仓库
	public String csareaId;// 库区
	public byte tunnelId;// 巷道ID
	public String scargoSpaceId;// 货物所在的货位
	public byte sPlatoon;// 原始货位的行列
	public byte sColumn;// 原始货位的行列
	public byte sFloor;// 原始货位的行列
	public String ecargoSpaceId;// 货物要去的货位
	public byte ePlatoon;// 终止货位的行列
	public byte eColumn;// 终止货位的行列
	public byte eFloor;// 终止货位的行列
	public int status;// task执行状态 0-未执行 1-已执行但还需要返回2-已执行
	public int phase;// Task执行阶段 0-任务已下达 1-共享车已调度 2-行车执行该任务 3-空中执行阶段
						// 4-移载器取货
	// 5-货物放到 输送机上 6-行车返回至倒库位或充电位
	public byte tskDevId;// 执行该task 所使用的设备编号
	public byte tskDevType;// 执行task的设备类型
	/**
	 * Each timestamp reads its own new Date, so a task built right at midnight can get a
	 * createTime from the day after its createDate.
	 */
	public String createDate = StrTools.getCurrDateTime(new Date(), 8);
	public String createTime = StrTools.getCurrDateTime(new Date(), 14);
	public String startTime;
	public String finishTime;

	/**
	 * Only taskType values 1 to 4 change the phase; any other value leaves it unchanged. The
	 * method does not check the current phase, so calling it again sets the same value again.
	 */
	public void setTaskPhase() {
		if (taskType == 1) {
			this.phase = 4;// 入库任务下发时 更改Task的状态从
			// 0-任务已下达变为 4-移载器取货
		} else if (taskType == 2) {
			this.phase = 2;// 出库
		} else if (taskType == 3) {
			this.phase = 2;// 倒库
		} else if (taskType == 4) {
			this.phase = 3;// 跨链移库
		}
	}

	/**
	 * Returns the first inbound task in phase 1 for the device. HashMap iteration order is
	 * unspecified, so when several tasks match, which one comes back is arbitrary. A null or empty
	 * map gives null, and a value that is not a Task throws ClassCastException.
	 */
	public static Task getExistPTask(HashMap hsTask, byte tskDevId) {
		if (hsTask != null && hsTask.size() > 0) {
			for (Iterator iter = hsTask.entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				Task tmpTsk = (Task) entry.getValue();
				if (tmpTsk.taskType == 1
						&& tmpTsk.phase == 1
						&& tmpTsk.tskDevId == tskDevId) {
					return tmpTsk;
				}
			}
		}
		return null;
	}

	/**
	 * This is an inner class, not a static one, so each instance holds a reference to the Task it
	 * was created from.
	 */
	public class SendCommand {

		public Command cmd;
		public String sendTime;
	}
}
