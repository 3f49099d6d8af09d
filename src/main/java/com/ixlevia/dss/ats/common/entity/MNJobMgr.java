/*
 * Builds and runs HQL queries and updates over job records (MNJob), their detail rows
 * (MNJobDetail), job numbers and job tracking rows through one EntityDAO handed in at
 * construction. Instance lookups splice each caller value into a quoted literal after doubling its
 * single quotes, run it through the DAO, and rethrow any failure as a plain Exception carrying a
 * Chinese context message. The static builders only return HQL text for the caller to run and
 * count. The list and status queries share the status and in/out type codes that appear inline
 * below.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.tools.CommonBusiness;
import com.ricosoft.common.tools.StrTools;

import java.util.List;

public class MNJobMgr {

	/**
	 * Shared by every instance method except getNotOverJobNum and getNotOverJobList, which take
	 * their own DAO. It stays null if the constructor is given null.
	 */
	protected EntityDAO m_dao = null;

	public MNJobMgr(EntityDAO dao) {
		this.m_dao = dao;
	}
	
	/**
	 * Synchronized on this manager, so threads sharing one instance never run the max-id lookup at
	 * the same moment. CommonBusiness.getPPNo derives the number from the prefix "RS", the width 5
	 * and the current maximum job id.
	 */
	public synchronized String getZYNo() {
		CommonBusiness cb = new CommonBusiness();
		String id = cb.getPPNo("RS", 5, "select max(mmwv.m_strJobId) from MNJob as mmwv", m_dao);
		return id;
	}

	/**
	 * Doubles each single quote so the value can sit inside a '...' literal; for example O'Neil
	 * becomes O''Neil. A null input comes back null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * 根据条件查询作业表
	 * 
	 * @param jbtype
	 * @param jobNumber
	 * @param productName
	 * @param snumber
	 * @param printDate
	 * @return
	 * @throws Exception
	 */
	public List getJobList(String jbtype, String jobNumber,
			String productName, String snumber, String printDate)
			throws Exception {
		// Returns only jobs whose status is not '4' and whose in/out type is '1'. Blank criteria
		// (null or all spaces after trim) are left out of the query.
		List ls = null;
		try {
			String strSql = "";
			// A product name or print date lives on the detail rows, so either one switches to the
			// join form. Given only a product name of "   ", trim makes it empty and the plain job
			// query runs instead.
			if ((productName != null && productName.trim().length() >= 1)
					|| (printDate != null && printDate.trim().length() >= 1)) { // 查询的是明细
				// The inner join yields one row per matching detail, and grouping by mj collapses
				// these to one id per job. The outer "in" then returns each job once, whatever
				// number of its details match.
				strSql = "select mj from MNJob as mj where mj.m_strJobId in "
						+ "(select mj.m_strJobId from MNJob as mj, MNJobDetail as mjd where 1=1 "
						+ "and mj.m_strJobId=mjd.m_strJobId and mj.m_strStatus <> '4' and mj.m_strInOutType = '1'"; //入库
				if (jbtype != null && jbtype.trim().length() > 0) {
					strSql += " and mj.m_strJobType='" + escapeLiteral(jbtype) + "'";
				}
				if (jobNumber != null && jobNumber.trim().length() > 0) {
					// Job number, product name and serial number match as substrings through
					// %value%, while job type and print date must match exactly.
					strSql += " and mj.m_strJobNumber like '%" + escapeLiteral(jobNumber)
							+ "%'";
				}
				if (productName != null && productName.trim().length() > 0) {
					strSql += " and mjd.m_strProductName like '%" + escapeLiteral(productName)
							+ "%'";
				}
				if (snumber != null && snumber.trim().length() > 0) {
					strSql += " and mj.m_strSnumber like '%" + escapeLiteral(snumber) + "%'";
				}
				if (printDate != null && printDate.trim().length() > 0) {
					strSql += " and mjd.m_strPrintDate='" + escapeLiteral(printDate) + "'";
				}
				strSql += " group by mj)";
			} else {
				// The plain query uses the same status and type filters as the detail branch so
				// both branches return the same kind of job list.
				strSql = "from MNJob as mj where 1=1 and mj.m_strStatus <> '4' and mj.m_strInOutType = '1'"; //入库
				if (jbtype != null && jbtype.trim().length() > 0) {
					strSql += " and mj.m_strJobType='" + escapeLiteral(jbtype) + "'";
				}
				if (jobNumber != null && jobNumber.trim().length() > 0) {
					strSql += " and mj.m_strJobNumber like '%" + escapeLiteral(jobNumber)
							+ "%'";
				}
				if (snumber != null && snumber.trim().length() > 0) {
					strSql += " and mj.m_strSnumber like '%" + escapeLiteral(snumber) + "%'";
				}
			}
			ls = m_dao.searchEntities(strSql);
		} catch (Exception er) {
			throw new Exception("根据条件查询作业表和作业入出表出错:"
					+ er.getMessage());
		}
		return ls;
	}

	/**
	 * 根据作业ID查询作业入出表信息
	 * 
	 * @param jobId
	 * @return
	 * @throws Exception
	 */
	public List getJobInOutList(String jobId) throws Exception {
		List ls = null;
		try {
			// A null id skips the query and returns null rather than an empty list. The other
			// id-based lookups below behave the same way.
			if (jobId != null) {
				String strSql = " from MNJobDetail as mjd where mjd.m_strJobId='"
						+ escapeLiteral(jobId) + "'";
				ls = m_dao.searchEntities(strSql);
			}
		} catch (Exception er) {
			throw new Exception("根据作业ID查询作业入出表信息失败:"
					+ er.getMessage());
		}
		return ls;
	}

	/**
	 * 修改作业状态
	 * 
	 * @throws Exception
	 */
	public void updateJstatus(String id, String jstatus) throws Exception {
		try {
			// When either argument is null the update is skipped without any error, so callers get
			// no sign that nothing changed.
			if (id != null && jstatus != null) {
				String strSql = "update MNJob as mj set mj.m_strStatus='"
						+ escapeLiteral(jstatus) + "' where mj.m_strJobId='" + escapeLiteral(id) + "'";
				m_dao.updateSql(strSql);
			}
		} catch (Exception er) {
			throw new Exception("修改作业状态出错:" + er.getMessage());
		}

	}

	/**
	 * 对账确认操作
	 * 
	 * @param jobnumber
	 * @param ismvcheck
	 * @throws Exception
	 */
	public void checkAccount(String jobnumber, String ismvcheck)
			throws Exception {
		try {
			if (jobnumber != null && ismvcheck != null) {
				// Sets the check flag on the MNJobNumber row whose m_strJobnumberid equals the
				// given job number.
				String strSql = "update MNJobNumber as mjn set mjn.m_strIsCheck='"
						+ escapeLiteral(ismvcheck)
						+ "' where mjn.m_strJobnumberid='"
						+ escapeLiteral(jobnumber) + "'";
				m_dao.updateSql(strSql);
			}
		} catch (Exception er) {
			throw new Exception("对账确认失败:" + er.getMessage());
		}
	}

	/**
	 * These four methods hand the entity straight to the DAO save or update call. They add no
	 * error wrapping.
	 */
	public void addMNJob(MNJob job) {
		m_dao.save(job);
	}

	public void updateMNJob(MNJob job) {
		m_dao.update(job);
	}
	
	public void addMNJobDetail(MNJobDetail jobDetail) {
		m_dao.save(jobDetail);
	}
	
	public void updateNMJobDetail(MNJobDetail jobDetail) {
		m_dao.update(jobDetail);
	}

	/**
	 * 根据ID查找作业信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public MNJob getMNJobInfoToId(String id) throws Exception {
		MNJob job = null;
		try {
			// Returns the first match, or null when the id is null or no job matches.
			if (id != null) {
				String strSql = "from MNJob as mnj where mnj.m_strJobId='" + escapeLiteral(id)
						+ "'";
				List ls = m_dao.searchEntities(strSql);
				if (ls != null && ls.size() > 0) {
					job = (MNJob) ls.get(0);
				}
			}
		} catch (Exception er) {
			throw new Exception("根据作业ID获取作业信息出错:" + er.getMessage());
		}
		return job;
	}

	/**
	 * 根据作业明细ID查询作业明细
	 * 
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public MNJobDetail getMNJobDetailInfoToId(String id) throws Exception {
		MNJobDetail jobDetail = null;
		try {
			if (id != null) {
				String strSql = "from MNJobDetail as mjd where mjd.m_strMNJobDetailId='"
						+ escapeLiteral(id) + "'";
				List ls = m_dao.searchEntities(strSql);
				if (ls != null && ls.size() > 0) {
					jobDetail = (MNJobDetail) ls.get(0);
				}
			}
		} catch (Exception er) {
			throw new Exception("根据作业明细ID获取作业明细信息出错:" + er.getMessage());
		}
		return jobDetail;
	}

	/**
	 * 根据出入库单ID查询作业表信息
	 * 
	 * @param inoutId
	 * @return
	 * @throws Exception
	 */
	public List getJobListToInOutId(String inoutId) throws Exception {
		List ls = null;
		try {
			if (inoutId != null) {
				String strSql = "from MNJob as mnj where mnj.m_strInOutId='"
						+ escapeLiteral(inoutId) + "'";
				ls = m_dao.searchEntities(strSql);
			}
		} catch (Exception er) {
			throw new Exception("根据出入库单ID查作业信息出错:" + er.getMessage());
		}
		return ls;
	}

	/**
	 * 根据出入库单ID和作业状态查询作业信息
	 * 
	 * @param inoutId
	 * @param jstatus
	 * @return
	 * @throws Exception
	 */
	public List getJobListFromIdStatus(String inoutId, String jstatus)
			throws Exception {
		List ls = null;
		try {
			if (inoutId != null) {
				// Returns the jobs of the in/out order whose status differs from jstatus, so
				// passing '4' lists the jobs not in that state.
				String strSql = "from MNJob as mnj where mnj.m_strInOutId='"
						+ escapeLiteral(inoutId) + "' and mnj.m_strStatus <>'" + escapeLiteral(jstatus)
						+ "'";
				ls = m_dao.searchEntities(strSql);
			}
		} catch (Exception er) {
			throw new Exception("根据出入库单ID和作业状态查作业信息出错:" + er.getMessage());
		}
		return ls;
	}

	/**
	 * 根据出入库单ID查询作业明细信息
	 * 
	 * @param inoutId
	 * @return
	 * @throws Exception
	 */
	public List getJobDetailToInOutId(String inoutId) throws Exception {
		List ls = null;
		try {
			if (inoutId != null) {
				// Selects only the detail side of the join, so the result holds MNJobDetail rows
				// for every job of the given in/out order.
				String strSql = "select mjd from MNJob as mnj,MNJobDetail as mjd where mnj.m_strJobId=mjd.m_strJobId and mnj.m_strInOutId='"
						+ escapeLiteral(inoutId) + "'";
				ls = m_dao.searchEntities(strSql);
			}
		} catch (Exception er) {
			throw new Exception("根据出入库单ID查作业明细信息出错:" + er.getMessage());
		}
		return ls;
	}

	/**
	 * 根据出入库单ID和作业状态查询作业明细信息
	 * 
	 * @param inoutId
	 * @param jstatus
	 * @return
	 * @throws Exception
	 */
	public List getJobDetailFromIdStatus(String inoutId, String jstatus)
			throws Exception {
		List ls = null;
		try {
			if (inoutId != null) {
				String strSql = "select mjd from MNJob as mnj,MNJobDetail as mjd where mnj.m_strJobId=mjd.m_strJobId and mnj.m_strInOutId='"
						+ escapeLiteral(inoutId)
						+ "' and mnj.m_strStatus !='"
						+ escapeLiteral(jstatus)
						+ "'";
				ls = m_dao.searchEntities(strSql);
			}
		} catch (Exception er) {
			throw new Exception("根据出入库单ID和作业状态查作业明细信息出错:" + er.getMessage());
		}
		return ls;
	}

	public void deleteJobAndJobDetail(String strJobId) throws Exception {
	}
	
	/*
	 * 作业动态跟踪
	 */
	public List getJobDynamicList() throws Exception
	{
		List ls =null;
		try
		{
			// The "where 1=1" base lets getJobDynamicQuery append "and ..." clauses without
			// checking for a first condition; with no filters this lists all tracking rows.
			String strSql = "from MNJobDynamic as jd where 1=1";
			
			ls = m_dao.searchEntities(strSql);
		}
		catch (Exception er)
		{
			throw new Exception("作业动态跟踪查询出错"+er.getMessage());
		}
		return ls;
	}
	
	public List getJobDynamicQuery(String jobNo,String deviceId) throws Exception
	{
		List ls =null;
		try
		{
			String strSql = "from MNJobDynamic as jd where 1=1 ";
			// Unlike the other filters these checks do not trim, so a value of spaces is still
			// applied as an exact match.
			if(jobNo!=null && jobNo.length()>0)
				strSql+=" and jd.m_strJobno='"+escapeLiteral(jobNo)+"'";
			if(deviceId!=null && deviceId.length()>0)
				strSql+=" and jd.m_strDeviceid='"+escapeLiteral(deviceId)+"'";
			ls = m_dao.searchEntities(strSql);
		}
		catch (Exception er)
		{
			throw new Exception("作业动态跟踪查询出错"+er.getMessage());
		}
		return ls;
	}
	
	/*
	 * 查看在途作业（作业状态为1）
	 */	
	public static String getOnWayInfoSQL(String strFlag)
	{
		// Returns HQL text only. It selects jobs with status '1' joined to their details, newest
		// print date first, and adds an in/out type filter when strFlag is not blank.
		String strSql ="from MNJob as mnj,MNJobDetail as mnjd where 1=1 and mnj.m_strJobId=mnjd.m_strJobId  and mnj.m_strStatus='1' ";
		if(strFlag!=null && strFlag.trim().length()>0)
		    strSql+=" and mnj.m_strInOutType='"+escapeLiteral(strFlag)+"'";
		strSql+=" order by mnjd.m_strPrintDate desc";
		return strSql;
	}
	
	public static String getOnWayInfoCountSQL(String strFlag)
	{
		// Uses the same filters as getOnWayInfoSQL without the ordering, so the count matches that
		// list. A filter added to one builder must be added to the other.
		String strSql ="select count(*) from MNJob as mnj,MNJobDetail as mnjd where 1=1 and mnj.m_strJobId=mnjd.m_strJobId  and mnj.m_strStatus='1' ";
		if(strFlag!=null && strFlag.trim().length()>0)
		    strSql+=" and mnj.m_strInOutType='"+escapeLiteral(strFlag)+"'";
		return strSql;
	}
	
	public List getInOutJob(String inoutType,String jstatus,String jobnumber, String package_id, String customer_id) throws Exception{
		List ls = null;
		try{
			// The in/out type is always applied, even when null or empty. The jobnumber argument
			// is matched against m_strShiftId, package_id against the detail product number, and
			// customer_id against m_strSubject.
			String strSql = "from MNJob as a,MNJobDetail as b where 1=1 and a.m_strJobId=b.m_strJobId and a.m_strInOutType='"+escapeLiteral(inoutType)+"'";
			if(jstatus != null && jstatus.trim().length()>0){
					strSql += " and a.m_strStatus='"+escapeLiteral(jstatus)+"'";
			}
			if(jobnumber != null && jobnumber.trim().length()>0){
				strSql += " and a.m_strShiftId='"+escapeLiteral(jobnumber)+"'";
			}
			if(package_id != null && package_id.trim().length()>0){
				strSql += " and b.m_strProductNo='"+escapeLiteral(package_id)+"'";
			}
			if(customer_id != null && customer_id.trim().length()>0){
				strSql += " and a.m_strSubject='"+escapeLiteral(customer_id)+"'";
			}
			ls = m_dao.searchEntities(strSql);
		}catch (Exception er) {
			throw new Exception("作业管理的作业查询出错:" + er.getMessage());
		}
		return ls;
	}
	
	public static String getLogJob(String startTime,String endTime,String strJobNumber,String inoutType) throws Exception
	{
		// Start and end times are converted before the try block, so a failure here is not wrapped
		// in the log-query message. The blank checks below test the raw arguments but append the
		// converted values.
		String strStartTime = StrTools.changeDateTimeFromStr(startTime,2);
		String strEndTime = StrTools.changeDateTimeFromStr(endTime,1);
		String strSql= null;
		try
		{
			strSql ="from MNJob as mnj,MNJobDetail as mnjd where 1=1 and mnj.m_strJobId=mnjd.m_strJobId ";
			if(inoutType!=null && inoutType.trim().length()>0){
				strSql += " and mnj.m_strInOutType = '"+escapeLiteral(inoutType)+"'";
			}
			if(startTime!=null && startTime.trim().length()>0)
				strSql+=" and mnj.m_strCreateTime>='"+escapeLiteral(strStartTime)+"'";
			if(endTime!=null && endTime.trim().length()>0)
				strSql+=" and mnj.m_strCreateTime <= '"+escapeLiteral(strEndTime)+"'";
			if(strJobNumber!=null && strJobNumber.trim().length()>0)
				strSql+=" and mnj.m_strJobNo like '%"+escapeLiteral(strJobNumber)+"%'";	
		}
		catch (Exception er)
		{
			throw new Exception("作业日志查询出错:"+er.getMessage());
		}
		return strSql;
	}
	
	public static String getCountLogJob(String startTime,String endTime,String strJobNumber,String inoutType) throws Exception
	{
		String strStartTime = StrTools.changeDateTimeFromStr(startTime,2);
		String strEndTime = StrTools.changeDateTimeFromStr(endTime,1);
		String strSql= null;
		try
		{
			// Same filter sequence as getLogJob with a count projection, so both builders must
			// change together to keep a page and its total in step.
			strSql ="select count(*) from MNJob as mnj,MNJobDetail as mnjd where 1=1 and mnj.m_strJobId=mnjd.m_strJobId ";
			if(inoutType!=null && inoutType.trim().length()>0){
				strSql += " and mnj.m_strInOutType = '"+escapeLiteral(inoutType)+"'";
			}
			if(startTime!=null && startTime.trim().length()>0)
				strSql+=" and mnj.m_strCreateTime>='"+escapeLiteral(strStartTime)+"'";
			if(endTime!=null && endTime.trim().length()>0)
				strSql+=" and mnj.m_strCreateTime <= '"+escapeLiteral(strEndTime)+"'";
			if(strJobNumber!=null && strJobNumber.trim().length()>0)
				strSql+=" and mnj.m_strJobNo like '%"+escapeLiteral(strJobNumber)+"%'";	
		}
		catch (Exception er)
		{
			throw new Exception("作业日志查询出错:"+er.getMessage());
		}
		return strSql;
	}
	
	/**
	 * 根据出入库单-任务单ID查询是否存在尚未完成的作业
	 */
	public int getNotOverJobNum(EntityDAO dao, String inOutType, String jobNumberId)
	{
		// Counts jobs of the given in/out type still in status '1', '2' or '3' whose shift id
		// equals jobNumberId. The query runs on the DAO passed in rather than m_dao.
		String hql ="select count(*) from MNJob as a where a.m_strStatus in('1','2','3') and a.m_strInOutType='"+escapeLiteral(inOutType)+"'" +
				" and a.m_strShiftId="+"'"+escapeLiteral(jobNumberId)+"'";
		int num =dao.searchEntitieSum(hql);
		return num;
	}
	/**
	 * 根据出入库单-任务单ID查询是否存在尚未完成的作业
	 */
	public List getNotOverJobList(EntityDAO dao, String inOutType, String jobNumberId)
	{
		// Returns the same jobs that getNotOverJobNum counts, using the same status set and
		// filters.
		String hql ="from MNJob as a where a.m_strStatus in('1','2','3') and a.m_strInOutType='"+escapeLiteral(inOutType)+"'" +
				" and a.m_strShiftId="+"'"+escapeLiteral(jobNumberId)+"'";
		List ls =dao.searchEntities(hql);
		return ls;
	}
	
	/**
	 * 对未设置目标货位的作业数量进行查询。
	 */
	public static int getNoSCaregoSpaceNum(EntityDAO dao, String inOutType,String jobNumberId) 
    		throws Exception{
    	int num=0;
    	try
    	{
    		// Counts jobs in status '0', '1' or '2' matched on m_strJobNumber rather than the
    		// shift id, whose cargo space is null or an empty string. Both cases must be tested
    		// because either form can mean no target slot.
    		String hql ="select count(*) from MNJob as a where a.m_strStatus in('0','1','2') and a.m_strInOutType='"+escapeLiteral(inOutType)+"'"
    				+" and a.m_strJobNumber="+"'"+escapeLiteral(jobNumberId)+"'"+" and (a.m_strCargoSpaceId is null or a.m_strCargoSpaceId = '')";
    		num =dao.searchEntitieSum(hql);
    	}
    	catch (Exception er)
    	{
    		throw new Exception("查询无目标货位的作业数量 出错:"+er.getMessage());
    	}
    	return num;
    }
}
