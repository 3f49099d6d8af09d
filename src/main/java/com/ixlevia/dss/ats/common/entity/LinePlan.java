/*
 * Plan record tied to a production line, with current and valid flags and batch, package, package
 * name and unit fields, plus helpers that query LinePlan rows through an EntityDAO. The lookup
 * methods ignore the instance's own fields, so any instance, even an empty one, can serve as the
 * query object. getQueryHQL only builds a filter string for the caller to run, while the other
 * methods run fixed, parameterized HQL and return either a list or a single row.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

public class LinePlan {
	private String m_strLinePlanId;
	private String m_strLineId;
	private String m_strIsCurrent;
	private String m_strCreateTime;
    private String m_strBatchId;
    private String m_strPackageId;
	private String m_strIsValid;
private String m_strPackageName;
private String m_strUnit;

	    public String getM_strBatchId() {
		return m_strBatchId;
	}

	public void setM_strBatchId(String batchId) {
		m_strBatchId = batchId;
	}

	public String getM_strIsValid() {
		return m_strIsValid;
	}

	public void setM_strIsValid(String isValid) {
		m_strIsValid = isValid;
	}

	public String getM_strPackageName() {
		return m_strPackageName;
	}

	public void setM_strPackageName(String packageName) {
		m_strPackageName = packageName;
	}

	public String getM_strUnit() {
		return m_strUnit;
	}

	public void setM_strUnit(String unit) {
		m_strUnit = unit;
	}

	public String getM_strCreateTime() {
		return m_strCreateTime;
	}

	public void setM_strCreateTime(String createTime) {
		m_strCreateTime = createTime;
	}

	public String getM_strIsCurrent() {
		return m_strIsCurrent;
	}

	public void setM_strIsCurrent(String isCurrent) {
		m_strIsCurrent = isCurrent;
	}

	public String getM_strLineId() {
		return m_strLineId;
	}

	public void setM_strLineId(String lineId) {
		m_strLineId = lineId;
	}

	public String getM_strPackageId() {
		return m_strPackageId;
	}

	public void setM_strPackageId(String packageId) {
		m_strPackageId = packageId;
	}


	public String getM_strLinePlanId() {
		return m_strLinePlanId;
	}

	public void setM_strLinePlanId(String linePlanId) {
		m_strLinePlanId = linePlanId;
	}

	// 转义HQL字符串常量中的单引号和反斜杠
	private static String escapeHql(String value) {
		// Doubles each backslash, then each single quote, so a value like a'b\c becomes a''b\\c
		// inside the quoted literal; null passes through as null.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	public String getQueryHQL(String line_id, String is_current, String is_valid) {
		// Starting with 1=1 lets every optional filter begin with " and". A blank or
		// whitespace-only argument adds no filter, but a non-blank value is inserted untrimmed;
		// e.g. ("L1", null, "Y") gives "from LinePlan where 1=1 and m_strLineId='L1' and
		// m_strIsValid='Y' order by m_strCreateTime desc".
		String hql = "from LinePlan where 1=1";
		if (line_id != null && line_id.trim().length() > 0)
			hql += " and m_strLineId='" + escapeHql(line_id) + "'";
		if (is_current != null && is_current.trim().length() > 0)
			hql += " and m_strIsCurrent='" + escapeHql(is_current) + "'";
		if (is_valid != null && is_valid.trim().length() > 0)
			hql += " and m_strIsValid='" + escapeHql(is_valid) + "'";
		hql += " order by m_strCreateTime desc";
		return hql;
	}

	public LinePlan getInfoById(EntityDAO dao, String id) {
		LinePlan ta = null;
		String hql = "from LinePlan where m_strLinePlanId=?";
		List ls = dao.searchEntities(hql, new Object[] { id });
		// Returns null both when no row matches and when more than one does; only a single match
		// is returned.
		if (ls.size() == 1) {
			ta = (LinePlan) ls.get(0);
		}
		return ta;
	}

	/**
	 * 根据生产线取得生产线已发布的计划表
	 * 
	 * @param dao
	 * @param line_id
	 *            生产线主键
	 * @return
	 */
	public LinePlan getCInfoByRId(EntityDAO dao, String line_id) {
		LinePlan ta = null;
		String hql = "from LinePlan where m_strIsCurrent='Y' and m_strLineId=?";
		List ls = dao.searchEntities(hql, new Object[] { line_id });
		// If a line has zero or several rows flagged 'Y', the result is null, so a plan is
		// returned only when exactly one is current.
		if (ls.size() == 1) {
			ta = (LinePlan) ls.get(0);
		}
		return ta;
	}

	/**
	 * 根据生产线取得计划表历史
	 * 
	 * @param dao
	 * @param id
	 *            生产线主键
	 * @return
	 */
	public List getListByRId(EntityDAO dao, String id) {
		String hql = "from LinePlan where m_strLineId=? order by m_strCreateTime desc";
		return dao.searchEntities(hql, new Object[] { id });
	}

	public List getCList(EntityDAO dao) {
		// Returns the current plans of all lines together, grouped by line id through the
		// ordering.
		String hql = "from LinePlan where m_strIsCurrent='Y' order by m_strLineId";
		List ls = dao.searchEntities(hql);
		return ls;
	}
}
