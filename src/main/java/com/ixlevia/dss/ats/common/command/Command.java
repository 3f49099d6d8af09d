/*
 * Holds the fields shared by commands the server sends to lower-level devices: task and job ids, a
 * command type code set by subclasses, the target device byte and time strings. The argument
 * constructors stamp createTime from StrTools.getCurrDateTime(0).
 */
package com.ixlevia.dss.ats.common.command;

import com.ricosoft.common.tools.StrTools;

import java.io.Serializable;

/**
 * 命令，这里所有的命令，都是指的由服务器发送给下位机的命令
 *
 */
public class Command implements Serializable
{
	public long taskId;
	//任务id
	public String jobId;
	//命令类型：1 表示小车，2 表示堆垛机
	public short commType;
	
	//具体的设备编号
	public byte deviceId;
	
	//任务生成时间
	public String createTime;
	//任务开始执行时间
	public String startTime;
	//任务结束时间
	public String finishTime;
	
	public String dtype;
	public byte jsth;
	public byte jswz;
	public String traycode;
	public String id;
	public Command(long taskId, String jobId, byte deviceId){
		this.taskId = taskId;
		this.deviceId = deviceId;
		this.jobId = jobId;
		createTime = StrTools.getCurrDateTime(0);
	}
	
	public Command(long taskId, String jobId, byte deviceId, byte jsth, byte jswz){
		this.taskId = taskId;
		this.deviceId = deviceId;
		this.jobId = jobId;
		createTime = StrTools.getCurrDateTime(0);
        this.jsth=jsth;
        this.jswz=jswz;
	}
	
	/**
	 * Leaves every field at its default value, so createTime stays null.
	 */
	public Command()
	{
		
	}
}
