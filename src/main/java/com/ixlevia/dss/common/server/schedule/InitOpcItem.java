package com.ixlevia.dss.common.server.schedule;

import java.util.Hashtable;

/**
 * <p>
 * Title: 虚拟仓储系统
 * </p>
 * 
 * <p>
 * Description: PLC系统参数种Item初始化接口
 * </p>
 */

public abstract class InitOpcItem {

	/**
	 * Subclasses get the whole parameter table in execInit; this constructor does nothing.
	 */
	public InitOpcItem() {
	}
	/**
	 * 执行PLC参数初始化
	 * 
	 * @param hsParam
	 *            Hashtable
	 * @throws Exception
	 */
	public abstract void execInit(Hashtable hsParam) throws Exception;

}
