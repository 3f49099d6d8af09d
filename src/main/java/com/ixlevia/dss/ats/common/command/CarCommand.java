/*
 * Builds car commands on top of Command. The argument constructors set commType to 1, store the
 * command kind and both addresses, zero the resend counter and compute iJSJYM. The getJYM variants
 * sum the task number's byte sum from getJYMTaskNo, the kind and both addresses, plus, in the
 * six-argument form, every character of the two text fields, and then add 1. getJYM1 skips the
 * final 1; getJYMNew also skips it and adds the task number cast to int instead of its byte sum.
 */
package com.ixlevia.dss.ats.common.command;

import com.ricosoft.common.correspond.socket.protocol.ProtocolTool;

import java.io.Serializable;

/**
 * 服务器与小车之间的命令
 *
 */
public class CarCommand extends Command implements Serializable
{
	public byte btid; // ID类型
	public byte commKind;// 命令类型
	public byte srcAddr;// 源(起始)地址
	public byte endAddr;// 目标地址
	public String strJSTMSJ1;
	public String strJSTMSJ2;
	public int iJSJYM; // 校验码
	public int iSendCount; // 重发标志
	public byte tunnelId; // 巷道号
	public String strTPTM1; // 传送内容1（原文）
	public String strTPTM2; // 传送内容2（原文）
	public String doflag;
	public String createtime; 
	
	
	public CarCommand()
	{
		
	}

	public CarCommand(long taskId, String jobId, byte deviceId, byte cmdKind, byte srcAddr, byte endAddr,
	  String strJSTMSJ1, String strJSTMSJ2)
	{
		super(taskId, jobId, deviceId);
		this.commType = 1;
		this.deviceId = deviceId;
		this.commKind = cmdKind;
		this.srcAddr = srcAddr;
		this.endAddr = endAddr;
		// These fields get the converted text while strTPTM1 and strTPTM2 keep the originals;
		// iJSJYM on the next line is computed from the original strings.
		this.strJSTMSJ1 = this.getAscTMSJ(strJSTMSJ1);
		this.strJSTMSJ2 = this.getAscTMSJ(strJSTMSJ2);
        this.iJSJYM = getJYM(taskId, cmdKind, srcAddr, endAddr, strJSTMSJ1, strJSTMSJ2);
		this.iSendCount = 0;
		this.strTPTM1 = strJSTMSJ1;
		this.strTPTM2 = strJSTMSJ2;
	}
	
	public CarCommand(long taskId, String jobId, byte deviceId, byte cmdKind, byte srcAddr, byte endAddr){
		super(taskId, jobId, deviceId);
		this.commType = 1;
		this.deviceId = deviceId;
		this.commKind = cmdKind;
		this.srcAddr = srcAddr;
		this.endAddr = endAddr;
		
        // This form sets no text fields, so strJSTMSJ1, strJSTMSJ2 and the strTPTM fields stay
        // null.
        this.iJSJYM = getJYM(taskId, cmdKind, srcAddr, endAddr);
		this.iSendCount = 0;

	}
	
	/**
	 * 根据传送信息得到对应的字符的ASCII 码
	 * @param strTMSJ
	 */
	public String getAscTMSJ(String strTMSJ)
	{
		String strTemp = "";
		// A null input returns an empty string; otherwise the string's default-charset bytes go
		// through ProtocolTool.byte2int and the int is returned as decimal text.
		if (strTMSJ != null)
		{
			byte[] bytes = strTMSJ.getBytes();
			int iASC = ProtocolTool.byte2int(bytes);
			strTemp += iASC;
		}
		return strTemp;
	}
	
	/**
	 *  指令校验 = taskno 各字节 + 命令类型 + 源(起始)地址 + 目标地址 + 传送内容1 各字符 + 传送内容2 各字符 + 1
	 * @param taskno -- 任务序列号
	 * @param kind -- 作业类型
	 * @param srcAddr -- 起始地址
	 * @param endAddr -- 目标地址
	 * @param strTMSJ1 -- 传送信息1
	 * @param strTMSJ2 -- 传送信息 2
	 */
	public static int getJYM(long taskno, byte kind, byte srcAddr, byte endAddr, String strTMSJ1, String strTMSJ2)
	{
		int iJYM = 0;
		iJYM += getJYMTaskNo(taskno);
		// Bytes are signed, so a kind or address above 0x7F lowers the sum. Both strings must be
		// non-null, because toCharArray is called on them directly.
		iJYM += kind;
		iJYM += srcAddr;
		iJYM += endAddr;
		char[] chars = strTMSJ1.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			iJYM += chars[i];
		}
		chars = strTMSJ2.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			iJYM += chars[i];
		}
		
		iJYM++;
		return iJYM;
	}
	
	public static int getJYM(long taskno, byte kind, byte srcAddr, byte endAddr){
		int iJYM = 0;
		iJYM += getJYMTaskNo(taskno);
		iJYM += kind;
		iJYM += srcAddr;
		iJYM += endAddr;
		iJYM++;
		return iJYM;
	}
	
	public static int getJYM1(long taskno, byte kind, byte srcAddr, byte endAddr){
		int iJYM = 0;
		iJYM += getJYMTaskNo(taskno);
		iJYM += kind;
		iJYM += srcAddr;
		iJYM += endAddr;
		return iJYM;
	}
	
	public static int getJYMNew(long taskno, byte kind, byte srcAddr, byte endAddr){
		int iJYM = 0;
		// Example: task 0x104, kind 1, addresses 2 and 3 give 260+6=266 here, against 11 from
		// getJYM1 and 12 from the four-argument getJYM.
		iJYM += (int)taskno;
		iJYM += kind;
		iJYM += srcAddr;
		iJYM += endAddr;
		return iJYM;
	}
	
	/**
	 * 对与任务号的各个字节相加
	 * @param taskno
	 */
	public static int getJYMTaskNo(long taskno)
	{
		int iTaskno = 0;
		String strTaskNo = Long.toHexString(taskno);
		// Walks the hex text from the right, two digits at a time: 0x104 becomes "104", read as
		// "04" then "1", for a sum of 5. A negative task number gives 16 hex digits, so all eight
		// bytes are summed.
		for (int i = 0; i < strTaskNo.length(); i = i + 2)
		{
			int iStart = ((strTaskNo.length() - (i + 2) > 0) ? (strTaskNo.length() - (i + 2)) : 0);
			String strByte = strTaskNo.substring(iStart, strTaskNo.length() - i);
			int iByte = Integer.valueOf(strByte, 16);
			iTaskno += iByte;
		}
		return iTaskno;
	}
}
