/*
 * Holds one job-number reconciliation record made of a key and a check flag, each with plain
 * accessors.
 */
package com.ixlevia.dss.ats.common.entity;

/**
 * 作业单号对账信息
 */
public class MNJobNumber {
	
	private String m_strJobnumberid;	//作业单号主键
	/**
	 * The flag is a String, so any text or null is accepted as it is.
	 */
	private String m_strIsCheck;	//是否对账确认
	
	public String getM_strJobnumberid() {
		return m_strJobnumberid;
	}
	public void setM_strJobnumberid(String jobnumberid) {
		m_strJobnumberid = jobnumberid;
	}
	public String getM_strIsCheck() {
		return m_strIsCheck;
	}
	public void setM_strIsCheck(String isCheck) {
		m_strIsCheck = isCheck;
	}
}
