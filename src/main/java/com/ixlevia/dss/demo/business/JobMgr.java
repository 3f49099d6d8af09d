/*
 * Queries scheduling jobs and tasks for display. getJob builds an HQL query over ScheduleJob,
 * appending a filter for each non-blank argument. getTask and getKind run native SQL against
 * tbtask with named parameters and map each column to a typed scalar, so each row comes back as an
 * Object[] in select order. All three cap the result at iRows rows; on any failure they log it,
 * print the trace and return null instead of throwing.
 */
package com.ixlevia.dss.demo.business;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.common.server.form.Logger;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;

public class JobMgr {
	/**
	 * 查询调度作业
	 * @param strJobId
	 * @param strTrayCode
	 * @param strInOutType
	 * @param strStatus
	 * @param iRows
	 */
	public static List getJob(EntityDAO dao,String strJobId,String strTrayCode,String strInOutType,String strStatus,int iRows){
		List ls=null;
		try{
			// where 1=1 lets each optional filter be appended with a leading and, whether or not
			// an earlier one was added. The job id matches anywhere in the field (like %x%), while
			// tray code, type and status must match exactly, with single quotes doubled.
			String strSql="from ScheduleJob as job where 1=1";
			// 字符串值中的单引号需转义
			if(strJobId!=null&&strJobId.trim().length()>0)
				strSql+=" and job.m_strJobId like '%"+strJobId.replace("'","''")+"%'";
			if(strTrayCode!=null&&strTrayCode.trim().length()>0)
				strSql+=" and job.m_strTrayCode='"+strTrayCode.replace("'","''")+"'";
			if(strInOutType!=null&&strInOutType.trim().length()>0)
				strSql+=" and job.m_strInOutType='"+strInOutType.replace("'","''")+"'";
			if(strStatus!=null&&strStatus.trim().length()>0)
				strSql+=" and job.m_strStatus='"+strStatus.replace("'","''")+"'";
			// Ordering by job id comes before the row cap, so the first iRows jobs in id order are
			// returned.
			strSql+=" order by job.m_strJobId";
			ls=dao.searchEntities(strSql,0,iRows);
		}catch(Exception er){
			Logger.error("查询调度作业出错："+er.getMessage());
			er.printStackTrace();
		}
		return ls;
	}
	
	public static List getTask(EntityDAO dao,String strTask,String strTrayCode,String strInOutType,int iRows){
		List ls=null;
		Session session=null;
		try{
			// Filters here are bound as named parameters, not concatenated. The same blank test
			// decides both whether a clause is added and whether its parameter is set, so every
			// placeholder gets a value.
			String strSql="select taskid,jobid,tasktype,trayCode,tunnelId,scargoSpaceId,ecargoSpaceId,createTime from tbtask where 1=1";
			if(strTask!=null&&strTask.trim().length()>0)
				strSql+=" and taskid=:taskid";
			if(strTrayCode!=null&&strTrayCode.trim().length()>0)
				strSql+=" and trayCode=:trayCode";
			if(strInOutType!=null&&strInOutType.trim().length()>0)
				strSql+=" and tasktype=:tasktype";
			strSql+=" order by taskid desc";
			session=dao.getSession();
			// addScalar fixes each column's Java type, so a row is Object[] {taskid, jobid,
			// tasktype, trayCode, tunnelId, scargoSpaceId, ecargoSpaceId, createTime}, holding
			// Integer and String entries in that order.
			Query query = session.createSQLQuery(strSql).addScalar(
			"taskid",Hibernate.INTEGER ).addScalar(
			"jobid",Hibernate.STRING).addScalar(
					"tasktype",Hibernate.INTEGER).addScalar(
							"trayCode",Hibernate.STRING).addScalar(
									"tunnelId",Hibernate.INTEGER).addScalar(
											"scargoSpaceId",Hibernate.STRING).addScalar(
													"ecargoSpaceId",Hibernate.STRING).addScalar(
														"createTime",Hibernate.STRING
												);
			// The task id is trimmed and parsed as a long; a non-numeric value throws
			// NumberFormatException, which the catch turns into a null result.
			if(strTask!=null&&strTask.trim().length()>0)
				query.setLong("taskid",Long.parseLong(strTask.trim()));
			if(strTrayCode!=null&&strTrayCode.trim().length()>0)
				query.setString("trayCode",strTrayCode);
			if(strInOutType!=null&&strInOutType.trim().length()>0)
				query.setString("tasktype",strInOutType);
			// Rows start at 0 and are capped at iRows; with the descending sort, the highest task
			// ids come first.
			query.setFirstResult(0);
		    query.setMaxResults(iRows);
		    ls=query.list();
		}catch(Exception er){
			Logger.error("查询任务出错："+er.getMessage());
			er.printStackTrace();
		}finally{
			// The session is handed back to the DAO here on both success and failure.
			dao.closeSession(session);
		}
		return ls;
	}
	
	public static List getKind(EntityDAO dao,String strTask,String strTrayCode,int iRows){
		List ls=null;
		Session session=null;
		try{
			// Follows the same pattern as getTask, but has no task type filter and adds phase and
			// the end platoon, column and floor columns; rows are Object[] in this select order.
			String strSql="select createTime,taskid,tasktype,tunnelId,phase,scargoSpaceId,ecargoSpaceId,ePlatoon,eColumn,eFloor from tbtask where 1=1";
			if(strTask!=null&&strTask.trim().length()>0)
				strSql+=" and taskid=:taskid";
			if(strTrayCode!=null&&strTrayCode.trim().length()>0)
				strSql+=" and trayCode=:trayCode";
			strSql+=" order by taskid desc";
			session=dao.getSession();
			Query query = session.createSQLQuery(strSql).addScalar(
			"createTime",Hibernate.STRING ).addScalar(
			"taskid",Hibernate.INTEGER).addScalar(
					"tasktype",Hibernate.INTEGER).addScalar(
							"tunnelId",Hibernate.INTEGER).addScalar(
									"phase",Hibernate.INTEGER).addScalar(
											"scargoSpaceId",Hibernate.STRING).addScalar(
													"ecargoSpaceId",Hibernate.STRING).addScalar(
														"ePlatoon",Hibernate.INTEGER).addScalar(
																"eColumn",Hibernate.INTEGER).addScalar(
																	"eFloor",Hibernate.INTEGER
														);
			// The same parsing rule as in getTask applies: the id is trimmed, and a non-numeric id
			// ends in the catch with null returned.
			if(strTask!=null&&strTask.trim().length()>0)
				query.setLong("taskid",Long.parseLong(strTask.trim()));
			if(strTrayCode!=null&&strTrayCode.trim().length()>0)
				query.setString("trayCode",strTrayCode);
			query.setFirstResult(0);
		    query.setMaxResults(iRows);
		    ls=query.list();
		}catch(Exception er){
			Logger.error("查询任务出错："+er.getMessage());
			er.printStackTrace();
		}finally{
			dao.closeSession(session);
		}
		return ls;
	}
}
