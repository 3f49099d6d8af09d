/*
 * Describes a record of a cargo space or alley awaiting a stock check, and builds the HQL used to
 * count and fetch these records through an EntityDAO. getCountHQL and getQueryHQL apply the same
 * optional filters, so a count and its result list describe the same rows. Each value pasted into
 * a query first passes through escapeLiteral.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/**
 * 需要盘点的货位和巷道信息
 */
public class NeedCheck {
	
	private String m_strNeedCheckId;	//需要盘点的货位和巷道信息主键
	private String m_strJobId;			//作业id
	private String m_strCheckType;		//盘点类型
	private String m_strCargoSpaceId;	//被盘点的对象的ID
	private String m_strCreateTime;		//创建时间
	private String m_strDoFlag;		//盘点作业是否执行:N:未执行
	private String m_strCargoSpaceName;	//被盘点的对象的名称
	
	public String getM_strCargoSpaceName() {
		return m_strCargoSpaceName;
	}
	public void setM_strCargoSpaceName(String cargoSpaceName) {
		m_strCargoSpaceName = cargoSpaceName;
	}
	public String getM_strCargoSpaceId() {
		return m_strCargoSpaceId;
	}
	public void setM_strCargoSpaceId(String cargoSpaceId) {
		m_strCargoSpaceId = cargoSpaceId;
	}
	public String getM_strCreateTime() {
		return m_strCreateTime;
	}
	public void setM_strCreateTime(String createTime) {
		m_strCreateTime = createTime;
	}
	public String getM_strDoFlag() {
		return m_strDoFlag;
	}
	public void setM_strDoFlag(String doFlag) {
		m_strDoFlag = doFlag;
	}
	public String getM_strCheckType() {
		return m_strCheckType;
	}
	public void setM_strCheckType(String checkType) {
		m_strCheckType = checkType;
	}
	public String getM_strJobId() {
		return m_strJobId;
	}
	public void setM_strJobId(String jobId) {
		m_strJobId = jobId;
	}
	public String getM_strNeedCheckId() {
		return m_strNeedCheckId;
	}
	public void setM_strNeedCheckId(String needCheckId) {
		m_strNeedCheckId = needCheckId;
	}
	
	//获得查询条件记录数
	public String getCountHQL(String check_type,String s_create_time,String e_create_time,String do_flag){
		// Each filter is added only when its argument is non-null and non-empty; the "1=1" lets
		// every filter begin with " and".
		String hql="select count(*) From NeedCheck where 1=1";
	    if(check_type!=null&&check_type.length()>0){
	    	hql+=" and m_strCheckType='"+escapeLiteral(check_type)+"'";
	    }
	    if(s_create_time!=null&&s_create_time.length()>0){
	    	// Only the first ten characters of m_strCreateTime are compared, as text and inclusive
	    	// at both ends, so a record whose leading ten characters equal both bounds passes.
	    	hql+=" and substring(m_strCreateTime, 1, 10)>='"+escapeLiteral(s_create_time)+"'";
	    }
	    if(e_create_time!=null&&e_create_time.length()>0){
	    	hql+=" and substring(m_strCreateTime, 1, 10)<='"+escapeLiteral(e_create_time)+"'";
	    }
	    if(do_flag!=null&&do_flag.length()>0){
	    	hql+=" and m_strDoFlag='"+escapeLiteral(do_flag)+"'";
	    }
	    return hql;
	}
	
	//获得查询所有满足条件的记录
	public String getQueryHQL(String check_type,String s_create_time,String e_create_time,String do_flag) {
		// Must keep the same filters as getCountHQL, or counts and result lists will disagree.
		String hql="From NeedCheck where 1=1";
		if(check_type!=null&&check_type.length()>0){
	    	hql+=" and m_strCheckType='"+escapeLiteral(check_type)+"'";
	    }
	    if(s_create_time!=null&&s_create_time.length()>0){
	    	hql+=" and substring(m_strCreateTime, 1, 10)>='"+escapeLiteral(s_create_time)+"'";
	    }
	    if(e_create_time!=null&&e_create_time.length()>0){
	    	hql+=" and substring(m_strCreateTime, 1, 10)<='"+escapeLiteral(e_create_time)+"'";
	    }
	    if(do_flag!=null&&do_flag.length()>0){
	    	hql+=" and m_strDoFlag='"+escapeLiteral(do_flag)+"'";
	    }
		
		return hql;
	}
	
	/**
	 * 根据主键id，获得一条记录的类
	 * @param dao
	 * @param id
	 * @return
	 */
	public NeedCheck getInfoById(EntityDAO dao, String id) {
		// Returns null unless exactly one record has this id.
		NeedCheck ta = null;
		String hql = "From NeedCheck where m_strNeedCheckId='" + escapeLiteral(id) +"'";
		List ls = dao.searchEntities(hql);
		if (ls.size() == 1) {
			ta = (NeedCheck) ls.get(0);
		}
		return ta;
	}
	
	/**
	 * 根据被盘点对象的ID，获得一条未执行的记录
	 * @param dao
	 * @param id
	 * @return
	 */
	public NeedCheck getInfoByOId(EntityDAO dao, String id) {
		// Picks the first unexecuted ('N') record for the object id; when there are several, which
		// one comes first is not fixed, because the query has no ordering.
		NeedCheck ta = null;
		String hql = "From NeedCheck where m_strDoFlag='N' and m_strCargoSpaceId='" + escapeLiteral(id) +"'";
		List ls = dao.searchEntities(hql);
		if (ls.size() > 0) {
			ta = (NeedCheck) ls.get(0);
		}
		return ta;
	}

	private static String escapeLiteral(String value) {
		// Doubles single quotes so a value stays inside its quoted literal; null is returned as
		// null.
		return value == null ? null : value.replace("'", "''");
	}
}
