package com.ixlevia.dss.ats.common.deviceprop;

/**
 * 传送带属性:包括入口传送带和出口传送带,藤合箱到托盘的入口传送带,和托盘到藤合箱
 * 的出口传送带。
 * 
 * 
 */
public class ConveyerProp{
	/**
	 * canal id：
	 */
	public byte btId;
	/**
	 * canal 号
	 */
	public String strTunnelId;
	
	/**
	 * Nothing here checks ioFlag. Only the four listed values carry a meaning.
	 */
	public int ioFlag;//值为0时是入库的入口，1是出口，2是楼宇自控使用的托盘入口，3是托盘出口
	
}
