package com.ixlevia.dss.ats.common.command;

import java.io.Serializable;

/**
 * 输送机下传命令
 */
public class ConveryorCommand extends Command implements Serializable
{
	/** 用来串行号 */
	private static final long serialVersionUID = -6184336108386073207L;

	/**
	 * No constructor is declared, so all fields, inherited ones included, start as zero, null or
	 * false. createtime is separate from Command.createTime.
	 */
	public String ssjid;

	/** 托盘面码 */
	public String tptm;

	/** 任务类型 */
	public byte btid;

	/** 输送机巷道号 */
	public byte tunnelid;

	/** 托盘面码1 */
	public String tptm1;

	/** 托盘面码2 */
	public String tptm2;

	/** 有货标记 */
	public byte cqbj;

	/** 校验码 */
	public int jym;

	/** 是否完成 */
	public String doflag;

	/** 产生时间 */
	public String createtime;

	public byte mpxx; // 目标点信息
	public int mpxx2; // 目标点信息2
	public boolean ckxx;
}
