package com.ixlevia.dss.common.server.schedule;

/**
 * <p>
 * Title: 虚拟仓储系统
 * </p>
 * 
 * <p>
 * Description: PLC参数结构
 * </p>
 */

public abstract class PLCVAR {

	/**
	 * Empty base type for PLC parameter structures; it declares no fields.
	 */
	public PLCVAR() {
	}
}
