/*
 * Static helpers that choose cargo areas and cells for inbound and outbound jobs, read and advance
 * the shared task counter, and keep the job (tbjob), task (tbtask) and cell-stock (CsProductInfo)
 * records in step as work moves along. Selection methods build HQL strings and run them through
 * EntityDAO.searchEntities, returning either entities or raw column rows (Object[]). Update
 * methods either change an entity and call dao.update, or open a JDBC connection from the DAO, run
 * one prepared statement and close the statement and connection in finally. Each quoted value goes
 * through literal() before it is joined into HQL. The synchronized static methods share the class
 * lock, so within one JVM only one of them runs at a time.
 */
package com.ixlevia.dss.ats.common.allocate;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.logger.Logger;
import com.ricosoft.common.tools.StrTools;
import com.ixlevia.dss.ats.common.entity.CsProductInfo;
import com.ixlevia.dss.ats.common.entity.MNDVDetail;
import com.ixlevia.dss.ats.common.entity.MNJob;
import com.ixlevia.dss.ats.common.entity.MNJobDetail;
import com.ixlevia.dss.ats.common.entity.MNJobMgr;
import com.ixlevia.dss.ats.common.entity.MNWarehouse;
import com.ixlevia.dss.ats.common.entity.Shift;
import com.ixlevia.dss.ats.common.entity.Tbpackage;
import com.ixlevia.dss.ats.common.task.Task;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

/**
 * Carries no state and is never instantiated here; every member is static and takes the EntityDAO
 * to work against.
 */
public abstract class AllocateCargospace {
    
    /**
     * Doubles each single quote so the value can sit inside a quoted HQL literal, e.g. O'Neil
     * becomes O''Neil; null passes through and is joined as the text "null".
     */
    private static String literal(String value){
        return value==null ? null : value.replace("'", "''");
    }
    
    //获取下一个任务号
    public static synchronized long getTaskNo(EntityDAO dao){
        // Reads the single counter row in tbtask and writes back the next value, wrapping so task
        // numbers stay between 101 and 30001. Examples: 500 gives 501; 30000 gives 30001; 30001
        // gives 101; 5 gives 6, then 106. If the table has no row, -1 is returned. An exception is
        // printed, not thrown, and the value computed so far is returned. The class lock keeps two
        // callers in this JVM from reading the same counter value.
        Connection conn =null;
        Statement st =null;
        ResultSet rs =null;
        long itsk=-1, newtsk=-1;
        try{
            conn=dao.getConnection();
            st=conn.createStatement();
            
            String sql="select taskno from tbtaskno";
            rs=st.executeQuery(sql);
            if(rs.next()){
                itsk=rs.getLong("taskno");
                newtsk=itsk+1;
                // The wrap test looks at the old value, so 30001 can still be handed out once
                // before the counter restarts at 101.
                if(itsk>30000){
                    newtsk=101;
                }else if(newtsk<100){
                	newtsk=newtsk+100;
                }
                sql="update tbtaskno set taskno="+newtsk;
                st.executeUpdate(sql);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
        return newtsk;
    }
    
    /**
     * Returns the first job with this id whose status is neither '4' nor '5', or null when none
     * matches or strId is null; the id is trimmed first.
     */
    public static MNJob getNoFinishJobFromId(EntityDAO dao, String strId)
    throws Exception
{
if( strId != null)
{
    strId = strId.trim();
    String strSql = "From MNJob as m where  m.m_strStatus not in('4','5') and m.m_strJobId='"+literal(strId)+"'";
    
    List ls = dao.searchEntities(strSql);
    
    if( ls != null && ls.size() > 0)
        return (MNJob) ls.get(0);
    else
        return null;
}

return null;
}
    
    /**根据物料编号获取有该货品的通道
     * 
     */
    public static synchronized List getInTunnels(String pNo, EntityDAO dao, String oldareaId, String jobid){
        // First choice: unlocked areas that already hold product pNo, leaving out oldareaId and
        // limited to areas that own a device listed as the source of a type '1' strategy whose
        // target device's sub type equals the job's m_strSnumber. The areas are grouped and sorted
        // by the summed quantity, smallest first, so stock is spread toward the emptiest area.
        String hql="select  cs.m_strCargoareaid " +
                "  from  CsProductInfo cs, CargoArea ca where cs.m_strCargoareaid = ca.m_strCargoAreaId and ca.m_strInLock='N' and  " +
                "cs.m_strProductno='"+literal(pNo)+"' and cs.m_strCargoareaid !='"+literal(oldareaId)+"' " +
                " and cs.m_strCargoareaid in (select de.m_strBelongTo from DeviceInfo de where de.m_strDeviceNo in(select ss.m_strFDeviceId from " +
                "StoreStrategyInfo ss, DeviceInfo de1, MNJob jb where ss.m_strStrategytype='1' and ss.m_strTDeviceId=de1.m_strDeviceNo " +
				"and de1.m_strSubType=jb.m_strSnumber and jb.m_strJobId='"+literal(jobid)+"'))" +
                " group by(cs.m_strCargoareaid) order by sum(cs.m_iPnum)";
        List ls=dao.searchEntities(hql);
        // When no area holds the product, fall back to the unlocked area, other than oldareaId,
        // with the most status '1' cells, and keep only the first result.
        if(ls.size()<1){
            hql=" select cs.m_strCargoareaid  from CsProductInfo cs, CargoArea ca " +
                    "where cs.m_strCargoareaid = ca.m_strCargoAreaId and ca.m_strInLock='N' and cs.m_strCsstatus ='1' " +
                    " and  cs.m_strCargoareaid !='"+literal(oldareaId)+"' group by cs.m_strCargoareaid order by count(cs.m_strCsstatus) desc" ;
            ls=dao.searchEntities(hql, 0, 1);
        }
        return ls;
    }
    
    /**
     * Returns null both when no cell matches and when more than one row matches the id.
     */
    public static CsProductInfo getCSByRId(EntityDAO dao, String id){
        CsProductInfo cs=null;
        String hql="from CsProductInfo where m_strCargospaceid='"+literal(id)+"'";
        List ls=dao.searchEntities(hql);
        if(ls.size()==1) cs=(CsProductInfo)ls.get(0);
        return cs;
    }
    
    /**获取待生成的入库作业*/
    public static List getInJob(EntityDAO dao){
        // Rows come back as Object[] pairs of MNJob and MNJobDetail because the HQL has no select
        // list. Only type '1', position '1', status '1' jobs that already have a task number
        // qualify, sorted by task number and then creation time.
        String hql="from MNJob a, MNJobDetail b where a.m_strJobId=b.m_strJobId and a.m_strInOutType='1' " +
                "and a.m_strJobPos='1' and a.m_strStatus='1'";
        hql+=" and a.m_strTaskNo is not null ";
        hql+=" order by a.m_strTaskNo, a.m_strCreateTime";
        List ls=dao.searchEntities(hql);
        return ls;
    }
    
    /**获取待生成的入库作业*/
    public static Object[] getInJob(EntityDAO dao, byte lineid, long taskno){
        // Accepts in/out type '1' or '2', matches the task number and line as text (lineid 3
        // becomes '3'), and returns only the first MNJob/MNJobDetail pair, or null.
        String hql="from MNJob a, MNJobDetail b where a.m_strJobId=b.m_strJobId and (a.m_strInOutType='1' or a.m_strInOutType='2') " +
                "and a.m_strJobPos='1' and a.m_strStatus='1'";
        hql+=" and a.m_strTaskNo='"+taskno+"'  and a.m_strSnumber='"+ lineid +"'";
		hql+=" order by a.m_strTaskNo, a.m_strCreateTime";
        List ls=dao.searchEntities(hql);
        if(ls!=null && ls.size()>0) return (Object[])ls.get(0);
        else return null;
    }
    
    /**没有指定出货标识时获取出库盘存区*/
    public static List getCargoAreaList2(EntityDAO dao, String oldAreaId){
        // The greater-than test compares area ids as strings, so ids are taken in text order:
        // "A10" counts as greater than "A1" but less than "A9".
        String hql="select b.m_strCargoAreaId from CargoArea b where b.m_strInLock='N' and " +
                  "b.m_strCargoAreaId>'"+literal(oldAreaId)+"'";
        List ls=dao.searchEntities(hql);
        return ls;
    }
    
    /**
     * 获取出库方向库存区域(不管通道是否空闲)
     * @param dao
     * @param package_id
     * @param print_date
     * @param oldAreaId
     * @param snumber
     * @return
     */
    public static List getCargoAreaList(EntityDAO dao, String package_id, String print_date,String oldAreaId,String snumber){
        // Areas are limited, as in getInTunnels, to those linked through a type '1' strategy to
        // devices whose sub type is snumber; the in-lock flag is checked but the out side is not.
        String hql="select a.m_strCargoareaid from CsProductInfo a, CargoArea b where a.m_strCargoareaid=b.m_strCargoAreaId " +
                "and b.m_strInLock='N' and b.m_strCargoAreaId!='"+literal(oldAreaId)+"' and a.m_strCargoareaid in (select de.m_strBelongTo from " +
                "DeviceInfo de where de.m_strDeviceNo in(select ss.m_strFDeviceId from StoreStrategyInfo ss, DeviceInfo de1 " +
                "where ss.m_strStrategytype='1' and ss.m_strTDeviceId=de1.m_strDeviceNo and de1.m_strSubType='"+literal(snumber)+"'))" +
                " group by a.m_strCargoareaid";
        // With a package id of two or more characters, areas with the fewest cells holding that
        // package and print date, or in status '3', come first. A null, empty or one-character id
        // instead favours areas with the fewest cells whose status is not '1'.
        if(package_id!=null && package_id.length()>1){
        	 hql+=" order by sum(case when (a.m_strProductno='"+literal(package_id)+"' and a.m_strPrintdate='"+literal(print_date)+"')" +
             " or a.m_strCsstatus='3' then 1 else 0 end)";
        }
        else{
        	hql+=" order by sum(case when a.m_strCsstatus!='1' then 1 else 0 end)";
        }
        List ls=dao.searchEntities(hql);
        return ls;
    }
    
    //获取优先级最高的出库任务
    public static Object getOutPriJob(EntityDAO dao, String tunnelId){
        // Returns one row of twelve columns (job id, job type, tray code, shift, product, batch
        // id, assigned quantity, cell id, cell number, platoon, column, floor) for the pending
        // type '2', position '2' job in this area with the lowest m_iPriority value, or null.
        String hql="select a.m_strJobId,a.m_strJobType,a.m_strTrayCode, a.m_strShiftId ,b.m_strProductNo,b.m_strBatchId,b.m_iAssignnum," +
                "a.m_strCargoSpaceId,c.m_strCargoSpaceNo,c.m_iPlatoon,c.m_iColumn,c.m_iFloor    from MNJob a, MNJobDetail b,CargoSpace c " +
                "where a.m_strJobId=b.m_strJobId  and a.m_strCargoSpaceId =c.m_strCargoSpaceId and a.m_strInOutType='2' and a.m_strJobPos='2' " +
                "and a.m_strStatus='1' and a.m_strCargoAreaId='"+literal(tunnelId)+"'  order by a.m_iPriority";
        List ls=dao.searchEntities(hql, 0, 1);
        if(ls!=null && ls.size()>0) return ls.get(0);
        else return null;
    }
    
    /**
     * 设置货格状态
     * @param dao
     * @param csid 货格号
     * @param status 货格状态
     */
    public synchronized static void setCsStatus(EntityDAO dao, String csid, String status)
    throws Exception
{
    // Sets the status on the first CsProductInfo for the cell through the entity layer. Does
    // nothing when csid is null or no row is found; any failure is rethrown with a prefixed
    // message, which drops the original stack trace.
    CsProductInfo cs = null;
    try
    {
        if ( csid != null)
        {
        	  String strSql = "from CsProductInfo as cp where cp.m_strCargospaceid='" + literal(csid) + "'";
            List ls = dao.searchEntities(strSql);
            if( ls != null && ls.size() > 0)
            {
                cs = (CsProductInfo) ls.get(0);
                cs.setM_strCsstatus(status);
                dao.update(cs);
            }
            
        }
    } catch (Exception er)
    {
        throw new Exception("设置出错:" + er.getMessage());
    }
}
    
    public synchronized static void setCsStatusJDBC(EntityDAO dao, String csid, String status)
    throws Exception
    {
        // Writes the status straight to tbcsproduct by cell id without loading the entity; nothing
        // happens when csid is null, and no error is raised when no row matches.
        Connection conn = null;
        PreparedStatement st = null;
        try
        {
            if ( csid != null)
            {
                    conn=dao.getConnection();
            		String strSql = "update tbcsproduct  set csstatus=? where cargospaceid=?";
                    st=conn.prepareStatement(strSql);
                    st.setString(1, status);
                    st.setString(2, csid);
                    st.executeUpdate();
            }
        } catch (Exception er)
        {
            throw new Exception("设置出错:" + er.getMessage());
        }finally{
        	if(st!=null){
		        try {st.close();} catch(Exception e){};
		    }
		    if(conn!=null){
		        try {conn.close();} catch(Exception e){};
		    }
        }
    }
    
    public synchronized static void updateJobSpaceJDBC(EntityDAO dao, String areaid, String spaceid, String jobid)
    throws Exception
    {
        Connection conn = null;
        PreparedStatement st = null;
        try
        {
            // Both jobid and spaceid are required or the method does nothing. A null areaid leaves
            // the job's cargo_area_id unchanged and updates only the cell.
            if (jobid != null && spaceid!=null)
            {
                    conn=dao.getConnection();
                    String strSql=null;
                    if(areaid!=null){
                        strSql = "update tbjob  set cargo_area_id=?,cargo_space_id=? where job_id=?";
                        st=conn.prepareStatement(strSql);
                        st.setString(1, areaid);
                        st.setString(2, spaceid);
                        st.setString(3, jobid);
                    }else{
                        strSql = "update tbjob  set cargo_space_id=? where job_id=?";
                        st=conn.prepareStatement(strSql);
                        st.setString(1, spaceid);
                        st.setString(2, jobid);
                    }
            		
                    st.executeUpdate();
            }
        } catch (Exception er)
        {
            throw new Exception("修改作业货位出错:" + er.getMessage());
        }finally{
        	if(st!=null){
		        try {st.close();} catch(Exception e){};
		    }
		    if(conn!=null){
		        try {conn.close();} catch(Exception e){};
		    }
        }
    }
    
    public static void updateJobStatusAndTaskNoJDBC(EntityDAO dao, String status, 
            String createTime, String jobId, String taskno) throws Exception{
        Connection conn =null;
        PreparedStatement st =null;
        try{
            conn=dao.getConnection();
            String sql="";
            // createTime is written into start_time; when it is null, start_time is left unchanged
            // and only status and task number change.
            if(createTime==null){
                sql="update tbjob set status=?,task_no=? where job_id=?";
                st=conn.prepareStatement(sql);
                st.setString(1, status);
                st.setString(2, taskno);
                st.setString(3, jobId);
            }else{
                sql="update tbjob set status=?,task_no=?, " +
                        "start_time=? where job_id=?";
                st=conn.prepareStatement(sql);
                st.setString(1, status);
                st.setString(2, taskno);
                st.setString(3, createTime);
                st.setString(4, jobId);
            }
            st.executeUpdate();
        }catch(Exception ex){
            throw new Exception("修改作业["+jobId+"]状态和任务号出错:" + ex.getMessage());
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    /**
     * Sets only task_no on the job row; a failure is rethrown with the job id in the message.
     */
    public static void updateJobTaskNoJDBC(EntityDAO dao, String jobId, String taskno) throws Exception{
        Connection conn =null;
        PreparedStatement st =null;
        try{
            conn=dao.getConnection();
            String sql="update tbjob set task_no=? where job_id=?";
            st=conn.prepareStatement(sql);
            st.setString(1, taskno);
            st.setString(2, jobId);
            st.executeUpdate();
        }catch(Exception ex){
            throw new Exception("修改作业["+jobId+"]任务号出错:" + ex.getMessage());
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    /**
     * 获取空托盘数量>=1的托盘号
     * trayPNo 货品编号，如果为0，则取空托盘（注意，使用空托盘作为普通托盘使用时一定不要忘记修改货品属性）
     * */
    public static Object getEmptyTray(EntityDAO dao, String tunnelid, String trayPNo){
        // Looks for a cell in the tunnel that is not out-locked, is in status '2' and holds
        // product trayPNo. Returns one nine-column row (cell id, cell number, tray code, platoon,
        // column, floor, quantity, name, unit) or null.
        String hql="select a.m_strCargospaceid,b.m_strCargoSpaceNo, a.m_strTraycode, b.m_iPlatoon,b.m_iColumn,b.m_iFloor," +
        		"a.m_iPnum,a.m_strProductName,a.m_strPunit from CsProductInfo a, CargoSpace b " +
        		"where  a.m_strOutLock='N' and a.m_strCargospaceid = b.m_strCargoSpaceId and a.m_strCsstatus='2' and " +
                "a.m_strProductno='"+literal(trayPNo)+"' and a.m_strCargoareaid='"+literal(tunnelid)+"'";
        List ls=dao.searchEntities(hql, 0, 1);
        if(ls!=null && ls.size()>0){
            return ls.get(0);
        }
        else return null;

    }
    
    //获取编号为id的,未完成的出/入库任务
    public static MNJob getNoFinishJobFromId1(EntityDAO dao, String strId)
    throws Exception
{
// Runs the same lookup as getNoFinishJobFromId: first job with this trimmed id whose status is not
// '4' or '5', or null.
if( strId != null)
{
    strId = strId.trim();
    String strSql = "From MNJob as m where  m.m_strStatus not in('4','5') and m.m_strJobId='"+literal(strId)+"'";
    
    List ls = dao.searchEntities(strSql);
    
    if( ls != null && ls.size() > 0)
        return (MNJob) ls.get(0);
    else
        return null;
}

return null;
}
    

    
    /**获取进货库存位
     * */
    public static synchronized Object getInPosition(EntityDAO dao, String tunnelId){
        // Picks a free (status '1', not in-locked) cell in the tunnel, sorted by column, then
        // floor, then platoon, so lower columns fill first. Returns a row of cell id, platoon,
        // column, floor and tray code, or null.
        String hql="select cs.m_strCargospaceid,cp.m_iPlatoon,cp.m_iColumn,cp.m_iFloor, cs.m_strTraycode " +
          		"from CsProductInfo cs,CargoSpace cp where cs.m_strInLock='N' and cs.m_strCargospaceid = cp.m_strCargoSpaceId " +
          		"and cs.m_strCargoareaid='"+literal(tunnelId)+"' " +
          		"and cs.m_strCsstatus='1'  order by cp.m_iColumn, cp.m_iFloor, cp.m_iPlatoon";
        List ls=dao.searchEntities(hql, 0, 1);
        if(ls!=null && ls.size()>0){
            return ls.get(0);
        }
        else return null;
    }
    
    /**获取任务号为strTaskNo的,未完成的出/入库任务*/
    public static MNJob getNoFinishJobFromId2(EntityDAO dao, String strTaskNo)
            throws Exception {
        // Same status filter as the id lookups, but matched on the trimmed task number.
        if (strTaskNo != null) {
            strTaskNo = strTaskNo.trim();
            String strSql = "From MNJob as m where  m.m_strStatus not in('4','5') and m.m_strTaskNo='" + literal(strTaskNo) + "'";

            List ls = dao.searchEntities(strSql);

            if (ls != null && ls.size() > 0)
                return (MNJob) ls.get(0);
            else
                return null;
        }

        return null;
    }
    
    //根据作业编号获取作业详细信息
    public static MNJobDetail getJobDetailFromId(EntityDAO dao, String strId)
    throws Exception
{
// A job may have several detail rows; only the first one returned is used.
if( strId != null)
{
    strId = strId.trim();
    String strSql = "From MNJobDetail as m where m.m_strJobId='" + literal(strId) + "'";

    List ls = dao.searchEntities(strSql);

    if( ls != null && ls.size() > 0)
        return (MNJobDetail) ls.get(0);
    else
        return null;
}

return null;
}
    
    /**获取优先级最高的入库任务,补任务做*/
    public static Object getBackPriJob(EntityDAO dao, String tunnelId){
        // Same twelve-column row as getOutPriJob, but for pending inbound (type '1') jobs at
        // position '2' in the tunnel.
        String hql="select a.m_strJobId,a.m_strJobType,a.m_strTrayCode, a.m_strShiftId ,b.m_strProductNo,b.m_strBatchId,b.m_iAssignnum," +
                "a.m_strCargoSpaceId,c.m_strCargoSpaceNo,c.m_iPlatoon,c.m_iColumn,c.m_iFloor    from MNJob a, MNJobDetail b,CargoSpace c " +
                "where a.m_strJobId=b.m_strJobId  and a.m_strCargoSpaceId =c.m_strCargoSpaceId and a.m_strInOutType='1' and a.m_strJobPos='2' " +
                "and a.m_strStatus='1' and a.m_strCargoAreaId='"+literal(tunnelId)+"'  order by a.m_iPriority";
        List ls=dao.searchEntities(hql, 0, 1);
        if(ls!=null && ls.size()>0) return ls.get(0);
        else return null;
    }
    
    /**货格上货
     * 数量取作业数量，而非分配数量*/
    public static void CSUp(EntityDAO dao, CsProductInfo cs, MNJob job, MNJobDetail job_d){
        // Fills the cell from the job and its detail and sets status "2", the status getEmptyTray
        // looks for. The quantity is the job quantity, and the in-date is the job's finish time,
        // so that time should be set before this is called. job and job_d must be non-null when cs
        // is.
        if(cs!=null){
            cs.setM_strCsstatus("2");
            cs.setM_strProductno(job_d.getM_strProductNo());
            cs.setM_strProductName(job_d.getM_strProductName());
            cs.setM_strPunit(job_d.getM_strPunit());
            cs.setM_strPrintdate(job_d.getM_strPrintDate());
            cs.setM_strMstatus(job_d.getM_strMstatus());
            cs.setM_strSstatus(job_d.getM_strSstatus());
            cs.setM_strBatch(job_d.getM_strBatch());
            cs.setM_strBatchId(job_d.getM_strBatchId());
            cs.setM_strIndate(job.getM_strFinishtime());
            cs.setM_iPnum(job_d.getM_iJobNum());
            cs.setM_strJobId(job.getM_strJobId());
            cs.setM_strTraycode(job.getM_strTrayCode());
            cs.setM_strOpManId(job.getM_strOpManId());
            cs.setM_strInType(job.getM_strOnLineType());
            dao.update(cs);
        }
        
        
    }
    
    /**货格下货*/
    public static void CSDown(EntityDAO dao, CsProductInfo cs){
        // Reverses CSUp: clears every product, batch, job and tray field, sets quantity 0 and
        // status "1", the status getInPosition treats as free.
        if(cs!=null){
            cs.setM_strCsstatus("1");
            cs.setM_strProductno(null);
            cs.setM_strProductName(null);
            cs.setM_strPunit(null);
            cs.setM_strPrintdate(null);
            cs.setM_strMstatus(null);
            cs.setM_strSstatus(null);
            cs.setM_strBatch(null);
            cs.setM_strBatchId(null);
            cs.setM_strIndate(null);
            cs.setM_iPnum(0);
            cs.setM_strJobId(null);
            cs.setM_strTraycode(null);
            cs.setM_strOpManId(null);
            cs.setM_strInType(null);
            dao.update(cs);
        }
    }

    public synchronized static void updateOutNum(EntityDAO dao, MNDVDetail out_d, MNJobDetail jobDt){
        // Adds the job detail's quantity to the delivery line's finished count, e.g. 30 finished
        // plus a job of 12 gives 42; jobDt must be non-null whenever out_d is.
        if(out_d!=null){
            out_d.setm_iFinishNum(out_d.getm_iFinishNum()+jobDt.getM_iJobNum());
            dao.update(out_d);
        }
    }
    
    /**获取进货库存位除指定货格外其他的空闲货格
     * */
    public static synchronized Object getInPosition(EntityDAO dao, String tunnelId, String oldcsId){
        // Same choice and ordering as the two-argument getInPosition, but skips oldcsId so a
        // caller can pick a different cell from one that was rejected.
        String hql="select cs.m_strCargospaceid,cp.m_iPlatoon,cp.m_iColumn,cp.m_iFloor, cs.m_strTraycode " +
          		"from CsProductInfo cs,CargoSpace cp where cs.m_strInLock='N' and cs.m_strCargospaceid = cp.m_strCargoSpaceId " +
          		"and cs.m_strCargoareaid='"+literal(tunnelId)+"' and cs.m_strCsstatus='1' and cs.m_strCargospaceid !='"+literal(oldcsId)+"' order by cp.m_iColumn, cp.m_iFloor, cp.m_iPlatoon";  
        List ls=dao.searchEntities(hql, 0, 1);
        if(ls!=null && ls.size()>0){
            return ls.get(0);
        }
        else return null;
    }
    
    //生成出托专用作业，托盘号，货物号
    public static MNJob createTrayJob(EntityDAO dao, String trayCode, byte crnPid, int pnum,
                        String trayPNo, String pName, String pUnit, String cargoSpaceId, String cargoAreaId){
        MNJob mnJob;
        MNJobDetail mnJobDetail;
        MNWarehouse mnWarehouse;
        MNJobMgr mjobMgr;
        // Without a product number no job is built: the method logs and returns null.
        if(trayPNo!=null){
            mjobMgr=new MNJobMgr(dao);
            mnJob=new MNJob();
            mnJobDetail =new MNJobDetail();
            mnWarehouse=new MNWarehouse();
            //创建作业，将其输入输出标识置为出库 
            String jobId=mjobMgr.getZYNo();
            mnJob.setM_strJobId(jobId);
            mnJob.setM_strWarehouseId(mnWarehouse.getCInfoId(dao));
            Shift sft=new Shift();
            mnJob.setM_strShiftId(sft.getCInfoId(dao,"2"));
            mnJob.setM_strTrayCode(trayCode);           
            mnJob.setM_strCargoSpaceId(cargoSpaceId);
            mnJob.setM_strCargoAreaId(cargoAreaId);
            mnJob.setM_strJobPos("1");
            mnJob.setM_strInOutType("2");
            mnJob.setM_strStatus("1");
            mnJob.setM_strIsAccount("N");
            // The new job is outbound ('2') at position '1' and status '1', priority 10, online
            // type '2'; job and assigned quantity are both pnum.
            mnJob.setM_iPriority(10);
            mnJob.setM_strOnLineType("2");
            mnJob.setM_strCreateTime(StrTools.getCurrDateTime(new Date(), 14));
            dao.save(mnJob);
            
            //创建作业明细，货物号，数量,物料描述等信息
            mnJobDetail.setM_strProductName(pName);
            mnJobDetail.setM_strPunit(pUnit);
            mnJobDetail.setM_strJobId(mnJob.getM_strJobId());
            mnJobDetail.setM_strProductNo( trayPNo);
            mnJobDetail.setM_iJobNum(pnum);
            mnJobDetail.setM_iAssignnum(pnum);
            dao.save(mnJobDetail);
        }
        else{
        	Logger.info("获取托盘编码为空，不能生成出盘作业！");
        	mnJob=null;
        }
        return mnJob;
    }
    
    public static void saveTask(EntityDAO dao, Task tsk){
        Connection conn=null;
        PreparedStatement st=null;
        try{
            conn=dao.getConnection();
            // The sixth column always receives a blank literal, so parameter 6 (pno) binds the
            // seventh column and every later parameter is one column to the right of its index.
            // Null create, start and finish times are stored as empty text. Errors are only
            // printed, so the caller cannot tell whether the row was stored.
            String sql="insert into tbtask values(?,?,?,?,?,' ',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
            st=conn.prepareStatement(sql);
            st.setObject(1, tsk.taskId);
            st.setString(2, String.valueOf(tsk.jobId));
            st.setString(3, String.valueOf(tsk.jobType));
            st.setObject(4, tsk.taskType);
            st.setString(5, String.valueOf(tsk.trayCode));
            st.setString(6, String.valueOf(tsk.pno));
            st.setString(7, String.valueOf(tsk.batch));
            st.setObject(8, tsk.pnum);
            st.setString(9, String.valueOf(tsk.warehoseid));
            st.setString(10, String.valueOf(tsk.csareaId));
            st.setObject(11, tsk.tunnelId);
            st.setString(12, String.valueOf(tsk.scargoSpaceId));
            st.setObject(13, tsk.sPlatoon);
            st.setObject(14, tsk.sColumn);
            st.setObject(15, tsk.sFloor);
            st.setString(16, String.valueOf(tsk.ecargoSpaceId));
            st.setObject(17, tsk.ePlatoon);
            st.setObject(18, tsk.eColumn);
            st.setObject(19, tsk.eFloor);
            st.setObject(20, tsk.status);
            st.setObject(21, tsk.phase);
            st.setString(22, String.valueOf(tsk.createDate));
            st.setString(23, String.valueOf(tsk.createTime==null ? "" : tsk.createTime));
            st.setString(24, String.valueOf(tsk.startTime==null ? "" : tsk.startTime));
            st.setString(25, String.valueOf(tsk.finishTime==null ? "" : tsk.finishTime));
            
            st.executeUpdate();
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    public static void updateTaskInfo(EntityDAO dao, 
            String status, String phase, long taskId){
        Connection conn=null;
        PreparedStatement st=null;
        try{
            conn=dao.getConnection();
            // Builds the SET clause from the non-null arguments and cuts the trailing comma. For
            // example, status "2" with phase null gives "update tbtask set  status=?  where taskid
            // =?". At least one of status and phase must be non-null; idx binds the values in the
            // same order they were added.
            String sql="update tbtask set ";
            if(status!=null){
                sql+=" status=?,";
            }
            if(phase!=null){
                sql+=" phase=?,";
            }
            sql=sql.substring(0, sql.length()-1);
            sql+="  where taskid =?";
            st=conn.prepareStatement(sql);
            int idx=1;
            if(status!=null){
                st.setString(idx++, status);
            }
            if(phase!=null){
                st.setString(idx++, phase);
            }
            st.setLong(idx, taskId);
            st.executeUpdate();
        }catch(Exception ex){
            ex.printStackTrace();
            Logger.error("修改任务["+taskId+"]状态时候发生错误："+ex.getMessage());
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    public static void updateOutJobFromTask(EntityDAO dao, Task tsk, String jobStatus){
        Connection conn=null;
        PreparedStatement st=null;
        try{
            conn=dao.getConnection();
            // Copies the task's create time into start_time and its finish time into finish_time
            // (empty text when null), with the job matched on the task's jobId converted to text.
            String sql="update tbjob set status=?,start_time=?,finish_time=?";
            sql+="  where job_id=? ";
            st=conn.prepareStatement(sql);
            st.setString(1, jobStatus);
            st.setString(2, String.valueOf(tsk.createTime==null ? "" : tsk.createTime));
            st.setString(3, String.valueOf(tsk.finishTime==null ? "" : tsk.finishTime));
            st.setString(4, String.valueOf(tsk.jobId));
            st.executeUpdate();
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    public static void updateJobStatus(EntityDAO dao, String status, String finishTime, String jobId) throws Exception{
        Connection conn=null;
        PreparedStatement st=null;
        try{
            conn=dao.getConnection();
            String sql="";
            // A null finishTime leaves finish_time unchanged; otherwise it is written together
            // with the status.
            if(finishTime==null){
                sql="update tbjob set status=? where job_id=?";
                st=conn.prepareStatement(sql);
                st.setString(1, status);
                st.setString(2, jobId);
            }else{
                sql="update tbjob set status=?, finish_time=? where job_id=?";
                st=conn.prepareStatement(sql);
                st.setString(1, status);
                st.setString(2, finishTime);
                st.setString(3, jobId);
            }
            
            st.executeUpdate();
        }catch(Exception ex){
            throw new Exception("修改作业["+jobId+"]状态出错:" + ex.getMessage());
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
    }
    
    public static void updateFinishTaskInfo(EntityDAO dao, int taskType, long taskId, int taskstatus){
        // Maps task type to the phase written: 1 gives phase "4" and 2 gives "2", both with the
        // given status (type 2 with status 3 writes status "3", phase "2"). Type 3 writes "2"/"2"
        // and type 4 writes "2"/"3", ignoring taskstatus. Other types change nothing.
        if(taskType==1)  //出货
            updateTaskInfo(dao, taskstatus+"", "4", taskId);
        else if(taskType==2) //入货完成
            updateTaskInfo(dao, taskstatus+"", "2", taskId);
        else if(taskType==3) //退货完成
            updateTaskInfo(dao, "2", "2", taskId);
        else if(taskType==4) //补位直接完成
            updateTaskInfo(dao, "2", "3", taskId);
        
    }
    
    /**
     * Returns the stored status of the task with both this job id and task id, or -1 when no row
     * matches or the query fails.
     */
    public static int getTaskStatus(EntityDAO dao, String jobId, long taskId){
        Connection conn=null;
        PreparedStatement st=null;
        ResultSet rs=null;
        try{
            conn=dao.getConnection();
            String sql="select status from tbtask where jobid =? and taskid=?";
            st=conn.prepareStatement(sql);
            st.setString(1, jobId);
            st.setLong(2, taskId);
            rs=st.executeQuery();
            if(rs.next()){
                return rs.getInt("status");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
        return -1;
    }
    
    /**
     * Like getTaskStatus, but reads phase; -1 means no row was found or an error occurred.
     */
    public static int getTaskPhase(EntityDAO dao, String jobId, long taskId){
        Connection conn=null;
        PreparedStatement st=null;
        ResultSet rs=null;
        try{
            conn=dao.getConnection();
            String sql="select phase from tbtask where jobid =? and taskid=?";
            st=conn.prepareStatement(sql);
            st.setString(1, jobId);
            st.setLong(2, taskId);
            rs=st.executeQuery();
            if(rs.next()){
                return rs.getInt("phase");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(st!=null){
                try {st.close();} catch(Exception e){};
            }
            if(conn!=null){
                try {conn.close();} catch(Exception e){};
            }
        }
        return -1; 
    }
    
    /**
     * Same type-to-phase mapping as the four-argument overload, but the status written is always
     * "2".
     */
    public static void updateFinishTaskInfo(EntityDAO dao, int taskType, long taskId){
        if(taskType==1)  //出货
            updateTaskInfo(dao, "2", "4", taskId);
        else if(taskType==2) //入货完成
            updateTaskInfo(dao, "2", "2", taskId);
        else if(taskType==3) //退货完成
            updateTaskInfo(dao, "2", "2", taskId);
        else if(taskType==4) //补位直接完成
            updateTaskInfo(dao, "2", "3", taskId);
    }
    
    //获取特殊包装
    public static String getTheSPId(EntityDAO dao){
        // Returns the package number of the package flagged as special, or null when none is
        // flagged.
        String id=null;
        Tbpackage ta=getTheSPInfo(dao);
        if(ta!=null) id=ta.getM_pkNumber();
        return id;
    }
    /**
     * 获取特殊包装定义
     * @param dao
     * @return
     */
    public static Tbpackage getTheSPInfo(EntityDAO dao){
    	// If several packages carry the 'Y' flag, the first one returned by the query is used.
    	Tbpackage ta=null;
    	String hql="from Tbpackage where m_strSpecialFlag='Y'";
    	List ls=dao.searchEntities(hql);
    	if(ls.size()>0) ta=(Tbpackage)ls.get(0);
    	return ta;
    }
}
