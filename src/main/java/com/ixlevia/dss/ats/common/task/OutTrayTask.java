/*
 * Serializable outbound tray record identified by taskno and taskid. Its constructor stamps
 * createTime through StrTools with format code 14. tunnelId and traycode stay unset until assigned
 * directly.
 */
package com.ixlevia.dss.ats.common.task;

import com.ricosoft.common.tools.StrTools;

import java.io.Serializable;
import java.util.Date;

public class OutTrayTask implements Serializable {

	private static final long serialVersionUID = -5417707949314658962L;
	public long taskno;// 任务ID#
	public String taskid;// 订单号
	public byte tunnelId;// 巷道ID
	public String traycode;
	public byte isFlag;
	public String createTime;

	public OutTrayTask(long taskno,// 任务ID#
			String taskid,// 订单号
			byte isFlag) {
		this.taskno = taskno;
		this.taskid = taskid;
		this.isFlag = isFlag;
		this.createTime = StrTools.getCurrDateTime(new Date(), 14);
	}
}
