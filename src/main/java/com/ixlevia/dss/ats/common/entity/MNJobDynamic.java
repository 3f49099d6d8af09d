/*
 * Holds one job-tracking record made of a key, a job number and a device number. Each value is a
 * String with a plain getter and setter that does no checking.
 */
package com.ixlevia.dss.ats.common.entity;

/**
 * 作业动态跟踪信息
 */
public class MNJobDynamic {
	
	private String m_strJobDynamicId;	//作业动态主键
	private String m_strJobno;	//作业号
	private String m_strDeviceid;	//设备编号
	
	public String getM_strJobDynamicId() {
		return m_strJobDynamicId;
	}
	public void setM_strJobDynamicId(String jobDynamicId) {
		m_strJobDynamicId = jobDynamicId;
	}
	public String getM_strJobno() {
		return m_strJobno;
	}
	public void setM_strJobno(String jobno) {
		m_strJobno = jobno;
	}
	public String getM_strDeviceid() {
		return m_strDeviceid;
	}
	public void setM_strDeviceid(String deviceid) {
		m_strDeviceid = deviceid;
	}
}
