/*
 * Abstract base for job records. It holds a job id, status, integer priority, job type and create,
 * start and finish times, each read and written through a plain getter and setter pair with no
 * checks, so subclasses such as MNJob inherit these fields and accessors.
 */
package com.ixlevia.dss.ats.common.entity;

public abstract class Job {
	private String m_strJobId;
	private String m_strStatus;
	/**
	 * A primitive int, so an unset priority reads as 0 rather than null.
	 */
	private int m_iPriority;
	private String m_strJobType;
	/**
	 * All three times are kept as plain strings; nothing here parses them or checks their format.
	 */
	private String m_strCreateTime;
	private String m_strStartTime;
	private String m_strFinishtime;

	public String getM_strStartTime() {
		return m_strStartTime;
	}

	public void setM_strStartTime(String startTime) {
		m_strStartTime = startTime;
	}

	public int getM_iPriority() {
		return m_iPriority;
	}

	public void setM_iPriority(int priority) {
		m_iPriority = priority;
	}

	public String getM_strCreateTime() {
		return m_strCreateTime;
	}

	public void setM_strCreateTime(String createTime) {
		m_strCreateTime = createTime;
	}

	public String getM_strFinishtime() {
		return m_strFinishtime;
	}

	public void setM_strFinishtime(String finishtime) {
		m_strFinishtime = finishtime;
	}

	public String getM_strJobId() {
		return m_strJobId;
	}

	public void setM_strJobId(String jobId) {
		m_strJobId = jobId;
	}

	public String getM_strJobType() {
		return m_strJobType;
	}

	public void setM_strJobType(String jobType) {
		m_strJobType = jobType;
	}

	public String getM_strStatus() {
		return m_strStatus;
	}

	public void setM_strStatus(String status) {
		m_strStatus = status;
	}

}
