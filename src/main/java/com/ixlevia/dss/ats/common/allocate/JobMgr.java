/*
 * Runs three read-only queries, each capped at iRows rows: ScheduleJob through HQL, and the tbtask
 * table through native SQL twice with different column sets. Each method appends a condition only
 * for a non-blank filter, then binds the same filters again on the created query. Each method
 * closes its session in finally. On any failure a method logs the error, prints the stack trace
 * and returns null instead of throwing.
 */
package com.ixlevia.dss.ats.common.allocate;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.common.server.form.Logger;

import java.util.List;

public class JobMgr
{
	public static List getJob(EntityDAO dao, String strJobId, String strTrayCode, String strInOutType, String strStatus, int iRows)
	{
		List ls = null;
		org.hibernate.Session session = null;
		try
		{
			// The "where 1=1" base lets every optional filter be appended uniformly as " and ...".
			String strSql = "from ScheduleJob as job where 1=1";
			// A filter counts as absent when it is null or only whitespace, so that condition is
			// left out.
			if (strJobId != null && strJobId.trim().length() > 0)
			{
				strSql += " and job.m_strJobId like :jobId";
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				strSql += " and job.m_strTrayCode=:trayCode";
			}
			if (strInOutType != null && strInOutType.trim().length() > 0)
			{
				strSql += " and job.m_strInOutType=:inOutType";
			}
			if (strStatus != null && strStatus.trim().length() > 0)
			{
				strSql += " and job.m_strStatus=:status";
			}
			// Results are sorted ascending by job id.
			strSql += " order by job.m_strJobId";
			
			session = dao.getSession();
			org.hibernate.Query query = session.createQuery(strSql);
			// 查询条件以参数方式绑定
			if (strJobId != null && strJobId.trim().length() > 0)
			{
				// The job id is wrapped in % on both sides, so it matches any job id containing
				// it; for example "12" matches "A123". The untrimmed value is bound, so " 12"
				// binds "% 12%".
				query.setString("jobId", "%" + strJobId + "%");
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				query.setString("trayCode", strTrayCode);
			}
			if (strInOutType != null && strInOutType.trim().length() > 0)
			{
				query.setString("inOutType", strInOutType);
			}
			if (strStatus != null && strStatus.trim().length() > 0)
			{
				query.setString("status", strStatus);
			}
			// Only the first page is fetched, with at most iRows rows.
			query.setFirstResult(0);
			query.setMaxResults(iRows);
			ls = query.list();
		}
		catch (Exception er)
		{
			// ls is still null at this point, so the caller receives null rather than an empty
			// list.
			Logger.error("查询调度作业出错：" + er.getMessage());
			er.printStackTrace();
		}
		finally
		{
			dao.closeSession(session);
		}
		
		return ls;
	}
	
	public static List getTask(EntityDAO dao, String strTask, String strTrayCode, String strInOutType, int iRows)
	{
		List ls = null;
		org.hibernate.Session session = null;
		try
		{
			// Native SQL on tbtask; each result row is an Object[] whose columns follow this
			// select order.
			String strSql = "select taskid,jobid,tasktype,trayCode,tunnelId,scargoSpaceId,ecargoSpaceId,createTime,phase from tbtask where 1=1";
			if (strTask != null && strTask.trim().length() > 0)
			{
				strSql += " and taskid=:taskId";
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				strSql += " and trayCode=:trayCode";
			}
			if (strInOutType != null && strInOutType.trim().length() > 0)
			{
				strSql += " and tasktype=:taskType";
			}
			// Highest taskid comes first, so the most recent tasks lead when ids increase.
			strSql += " order by taskid desc";
			
			session = dao.getSession();
			// addScalar declares each column's Java type, so taskid, tasktype, tunnelId and phase
			// come back as Integer and the rest as String.
			org.hibernate.Query query = session.createSQLQuery(strSql)
					.addScalar("taskid", org.hibernate.Hibernate.INTEGER)
					.addScalar("jobid", org.hibernate.Hibernate.STRING)
					.addScalar("tasktype", org.hibernate.Hibernate.INTEGER)
					.addScalar("trayCode", org.hibernate.Hibernate.STRING)
					.addScalar("tunnelId", org.hibernate.Hibernate.INTEGER)
					.addScalar("scargoSpaceId", org.hibernate.Hibernate.STRING)
					.addScalar("ecargoSpaceId", org.hibernate.Hibernate.STRING)
					.addScalar("createTime", org.hibernate.Hibernate.STRING)
					.addScalar("phase", org.hibernate.Hibernate.INTEGER);
			// 查询条件以参数方式绑定
			if (strTask != null && strTask.trim().length() > 0)
			{
				// The task id is trimmed and parsed as a long; non-numeric text throws
				// NumberFormatException, which the catch below turns into a null result.
				query.setLong("taskId", Long.parseLong(strTask.trim()));
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				query.setString("trayCode", strTrayCode);
			}
			if (strInOutType != null && strInOutType.trim().length() > 0)
			{
				query.setString("taskType", strInOutType);
			}
			query.setFirstResult(0);
			query.setMaxResults(iRows);
			ls = query.list();
		}
		catch (Exception er)
		{
			Logger.error("查询任务出错："+er.getMessage());
			er.printStackTrace();
		}
		finally
		{
			dao.closeSession(session);
		}
		
		return ls;
	}

	/**
	 * Like getTask, but it also selects the destination coordinate columns ePlatoon, eColumn and
	 * eFloor, and it filters only by task id and tray code.
	 */
	public static List getKind(EntityDAO dao, String strTask, String strTrayCode, int iRows)
	{
		List ls = null;
		org.hibernate.Session session = null;
		try
		{
			String strSql = "select createTime,taskid,tasktype,tunnelId,phase,scargoSpaceId,ecargoSpaceId,ePlatoon,eColumn,eFloor from tbtask where 1=1";
			if (strTask != null && strTask.trim().length() > 0)
			{
				strSql += " and taskid=:taskId";
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				strSql += " and trayCode=:trayCode";
			}
			strSql += " order by taskid desc";
			
			session = dao.getSession();
			// Row arrays start with createTime here, unlike getTask, so callers must index columns
			// by this order.
			org.hibernate.Query query = session.createSQLQuery(strSql).addScalar("createTime", org.hibernate.Hibernate.STRING)
											   .addScalar("taskid", org.hibernate.Hibernate.INTEGER)
											   .addScalar("tasktype", org.hibernate.Hibernate.INTEGER)
											   .addScalar("tunnelId", org.hibernate.Hibernate.INTEGER)
											   .addScalar("phase", org.hibernate.Hibernate.INTEGER)
											   .addScalar("scargoSpaceId", org.hibernate.Hibernate.STRING)
											   .addScalar("ecargoSpaceId", org.hibernate.Hibernate.STRING)
											   .addScalar("ePlatoon", org.hibernate.Hibernate.INTEGER)
											   .addScalar("eColumn", org.hibernate.Hibernate.INTEGER)
											   .addScalar("eFloor", org.hibernate.Hibernate.INTEGER);
			// 查询条件以参数方式绑定
			if (strTask != null && strTask.trim().length() > 0)
			{
				// Same parsing rule as in getTask: text that does not parse returns null through
				// the catch.
				query.setLong("taskId", Long.parseLong(strTask.trim()));
			}
			if (strTrayCode != null && strTrayCode.trim().length() > 0)
			{
				query.setString("trayCode", strTrayCode);
			}
			query.setFirstResult(0);
			query.setMaxResults(iRows);
			ls = query.list();
		}
		catch (Exception er)
		{
			Logger.error("查询任务出错："+er.getMessage());
			er.printStackTrace();
		}
		finally
		{
			dao.closeSession(session);
		}
		
		return ls;
	}
}
