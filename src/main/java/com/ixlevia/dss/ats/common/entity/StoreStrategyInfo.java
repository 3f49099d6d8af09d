/*
 * Holds one storage strategy row: an id, a type, a start device number (F) and a target device
 * number (T). All four are Strings behind plain getters and setters, so a null or empty value is
 * stored and returned unchanged.
 */
package com.ixlevia.dss.ats.common.entity;

/**
 * 存储策略：哪台堆垛机(起始设备)服务哪条线(目标设备)
 */
public class StoreStrategyInfo {
	
	private String m_strStrategyId;	//存储策略主键
	private String m_strStrategytype;	//策略类型
	private String m_strFDeviceId;	//起始设备编号
	private String m_strTDeviceId;	//目标设备编号
	
	public String getM_strStrategyId() {
		return m_strStrategyId;
	}
	public void setM_strStrategyId(String strategyId) {
		m_strStrategyId = strategyId;
	}
	public String getM_strStrategytype() {
		return m_strStrategytype;
	}
	public void setM_strStrategytype(String strategytype) {
		m_strStrategytype = strategytype;
	}
	public String getM_strFDeviceId() {
		return m_strFDeviceId;
	}
	public void setM_strFDeviceId(String fDeviceId) {
		m_strFDeviceId = fDeviceId;
	}
	public String getM_strTDeviceId() {
		return m_strTDeviceId;
	}
	public void setM_strTDeviceId(String tDeviceId) {
		m_strTDeviceId = tDeviceId;
	}
}
