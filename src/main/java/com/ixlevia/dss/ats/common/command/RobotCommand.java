/*
 * Builds a robot command from a task id, job id, device id and two code strings, taking either
 * bRMPXH or a tunnel id as the extra byte. Each constructor keeps the raw codes in strTPTM,
 * strTPTM1 and strTPTM2, and stores a decimal rendering of their bytes in strJSTMSJ1 and
 * strJSTMSJ2. It also sums the raw characters with the extra byte and a task-number term into the
 * iJSJYM checksum.
 */
package com.ixlevia.dss.ats.common.command;

import com.ricosoft.common.correspond.socket.protocol.ProtocolTool;
import com.ricosoft.common.tools.StrTools;

import java.io.Serializable;

/**
 * 
 * 机械手命令
 * 
 * 
 */
public class RobotCommand extends Command implements Serializable {
	/**
	 * 
	 * 所属穿梭板小车的排号
	 * 
	 */
	public byte bRMPXH;
	
	/**
	 * 机械手取条码时手1
	 */
	public String strJSTMSJ1;
	
	/**
	 * 机械手取条码时手2
	 */
	public String strJSTMSJ2;
	
	/**
	 * 条盘条码
	 */
	public String strTPTM;
	
	/**
	 * Checksum fixed at construction by getJYM or getJYM1.
	 */
	public int iJSJYM;
	
	/**
	 * Starts at 0 in both constructors; nothing in this class changes it afterwards.
	 */
	public int iSendCount;
	
	/**
	 * PLC解析需要的条码1
	 */
	public String strTPTM1;
	
	/**
	 * PLC解析需要条码2
	 */
	public String strTPTM2;
	
	/**
	 * 通道号
	 */
	public byte tunnelId;
	
	public RobotCommand(long taskId, String jobId, byte deviceId, byte bRMPXH,
			String strJSTMSJ1, String strJSTMSJ2) {
		super(taskId, jobId, deviceId);
		commType = 0;
		this.deviceId = deviceId;
		this.bRMPXH = bRMPXH;
		// The field gets the converted form, but getJYM receives the raw parameter because the
		// parameter names shadow the fields. A null code becomes an empty string here, yet it
		// makes getJYM throw NullPointerException.
		this.strJSTMSJ1 = getAscTMSJ(strJSTMSJ1);
		this.strJSTMSJ2 = getAscTMSJ(strJSTMSJ2);
		this.iJSJYM = getJYM(taskId, bRMPXH, strJSTMSJ1, strJSTMSJ2);
		// Plain concatenation of the raw codes; "W-00" and "0148" give "W-000148".
		this.strTPTM = strJSTMSJ1 + strJSTMSJ2;
		this.iSendCount = 0;
		this.createTime = StrTools.getCurrDateTime(0);
		
		this.strTPTM1 = strJSTMSJ1;
		this.strTPTM2 = strJSTMSJ2;
	}
	
	public RobotCommand(long taskId, String jobId, byte deviceId,String strJSTMSJ1, String strJSTMSJ2,byte tunnelId) {
		super(taskId, jobId, deviceId);
		commType = 0;
		this.deviceId = deviceId;
		// bRMPXH stays 0 in this constructor, and tunnelId takes its place in the checksum.
		this.tunnelId = tunnelId;
		this.strJSTMSJ1 = getAscTMSJ(strJSTMSJ1);
		this.strJSTMSJ2 = getAscTMSJ(strJSTMSJ2);
		this.iJSJYM = getJYM1(taskId,tunnelId, strJSTMSJ1, strJSTMSJ2);
		this.strTPTM = strJSTMSJ1 + strJSTMSJ2;
		this.iSendCount = 0;
		this.createTime = StrTools.getCurrDateTime(0);
		
		this.strTPTM1 = strJSTMSJ1;
		this.strTPTM2 = strJSTMSJ2;
	}
	
	/**
	 * Returns the decimal text of ProtocolTool.byte2int applied to the code's bytes in the
	 * platform default charset, or an empty string for null.
	 */
	public String getAscTMSJ(String strTMSJ){
		String strTemp="";
		if(strTMSJ!=null){
			byte[] bytes=strTMSJ.getBytes();
			int iASC=ProtocolTool.byte2int(bytes);
			strTemp+=iASC;
		}
		return strTemp;
	}
	
	/**
	 * Adds sRMPSL as a signed byte, then each char code of both strings, then
	 * CarCommand.getJYMTaskNo(taskno). For main's call, 10 + (87+45+48+48) + (48+49+52+56) = 443
	 * before the task-number term.
	 */
	public static int getJYM(long taskno, byte sRMPSL, String strTMSJ1,
			String strTMSJ2) {
		int iJYM = 0;	
		iJYM += sRMPSL;
		char[] chars1 = strTMSJ1.toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			iJYM += chars1[i];
		}
		char[] chars2 = strTMSJ2.toCharArray();
		for (int i = 0; i < chars2.length; i++) {
			iJYM += chars2[i];
		}
		iJYM += CarCommand.getJYMTaskNo(taskno);
		return iJYM;
	}
	
	/**
	 * Same sum as getJYM with tunnelId in place of sRMPSL; the order of the additions does not
	 * change the result.
	 */
	public static int getJYM1(long taskno, byte tunnelId, String strTMSJ1,
			String strTMSJ2) {
		int iJYM = 0;
		char[] chars1 = strTMSJ1.toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			iJYM += chars1[i];
		}
		char[] chars2 = strTMSJ2.toCharArray();
		for (int i = 0; i < chars2.length; i++) {
			iJYM += chars2[i];
		}
		iJYM += CarCommand.getJYMTaskNo(taskno);
		iJYM += tunnelId;
		return iJYM;
	}
	
	/**
	 * 测试方法，模拟产生校验码
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		int result = getJYM(129, (byte) 0x0a, "W-00", "0148");
		System.out.println(result);
	}
}
