/*
 * Holds one stock record tied to a cargo space (what is stored there, how much, and its status and
 * lock flags) and builds the HQL that searches, counts and sums those records, either alone or
 * joined with CargoSpace on the cargo-space id. Most finders start from a "where 1=1" base and add
 * a clause only when the matching argument is non-null and non-blank. Text filter values go
 * through escapeHql or toHqlLiteral, and numeric layout filters are parsed to int first. Some
 * methods only return the query string for a caller to run, while others run it through EntityDAO.
 * CSUp and CSDown fill or clear a record from job data, and getACargoSpace picks a free space and
 * marks it '3' while holding the class lock.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.logger.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Instances are saved and updated whole through EntityDAO, and the HQL strings below name these
 * fields directly (cp.m_strWarehouseid and so on), so renaming a field means editing every query
 * string that mentions it.
 */
public class CsProductInfo {
	private String m_strCsProductid; //库存id
	private String m_strCargospaceid; //货位id
	private String m_strWarehouseid; //仓库id
	private String m_strTraycode; //托盘编号
	private String m_strSstatus; //样品类别
	private String m_strMstatus; //样品状态
	private String m_strProductName; //物品名称
	private String m_strProductno; //包裹号
	/**
	 * Compared as text by the range filters (>=, <=) and the order-by clauses, so both ranges and
	 * sorting follow the string order of the stored values.
	 */
	private String m_strPrintdate; //版本
	/**
	 * Summed by both getCsProductInfoSum overloads and by getStaHQL. Several finders keep only
	 * rows where it is above zero, and both CSDown and clearCsProduct reset it to 0.
	 */
	private int m_iPnum; //数量
	/**
	 * Reset to 0 by both CSUp and CSDown, so a new load of goods starts with no checked quantity.
	 */
	private int m_iCheckPnum; //抽检数量
	/**
	 * Matched exactly by the batch_id filters, and listed without duplicates by
	 * getExistBatchIdList.
	 */
	private String m_strBatchId; //批次
	/**
	 * The batch text that part_batch filters slice with substring positions, and the sort key of
	 * the eight-argument getQueryHQL. getCanUseCargoAreaList1, the CargoSpace-joined getQueryHQL
	 * and getCanUseCargoSpaceList1 compare it whole instead.
	 */
	private String m_strBatch;
	private String m_strRemark; //备注
	private String m_strCargoareaid; //货区id
	private String m_strPunit; //计量单位
	private String m_strIndate; //入库日期
	/**
	 * Besides the values listed, getACargoSpace writes '3' to reserve a free space. CSUp writes
	 * '2', and CSDown and both clearCsProduct overloads write '1'; most finders select on '2'.
	 */
	private String m_strCsstatus; //货位状态:0-不启用(永久占用) 1-空闲货位 2-在格货位
	private String m_strJobnumber; //作业成套号
	private String m_strCansno; //熔胶桶编码
	private String m_strPaperno; //打印单号
	private String m_strOpManId; //操作人ID
	private String m_strInType; //上位机
	/**
	 * Copied from the job in CSUp and set to null in CSDown. clearCsProduct leaves it unchanged.
	 */
	private String m_strJobId; //最后一次的作业ID
	/**
	 * JInLock compares it with "Y", and getACargoSpace only picks rows where it holds 'N'.
	 */
	private String m_strInLock; //入锁定
	/**
	 * JOutLock compares it with "Y", and both getCanUseCargoAreaList variants only count rows
	 * where it holds 'N'.
	 */
	private String m_strOutLock; //出锁定
	private String m_strCargoAreaName;
	private String m_strCargoSpaceName;
	/**
	 * Selected and grouped on by getStaHQL, together with m_strProductStatusName, so the summary
	 * rows carry readable names next to the codes.
	 */
	private String m_strSampleCategoryName;
	private String m_strProductStatusName;
	
	/**
	 * 构造方法
	 */
	public CsProductInfo() {
	}
	/**
	 * Sets only the stored-goods fields plus space and warehouse. Cargo area, status, locks and
	 * the remaining strings stay null, and m_iCheckPnum stays 0.
	 */
	public CsProductInfo(String csProductid,String cargospaceid,String warehouseid ,String traycode,
			String sstatus ,String mstatus ,String productName ,String productno , 
			String printdate ,int pnum , String remark){
		m_strCsProductid=csProductid;
		m_strCargospaceid=cargospaceid;
		m_strWarehouseid=warehouseid;
		m_strTraycode=traycode;
		m_strSstatus=sstatus;
		m_strMstatus=mstatus;
		m_strProductName=productName;
		m_strProductno=productno;
		m_strPrintdate=printdate;
		m_iPnum=pnum;
		m_strRemark=remark;
	}
	/**
	 * The parameter order is area, warehouse, space, status, which is not the field order, so
	 * check argument positions when calling. All goods fields stay null and both counts stay 0.
	 */
	public CsProductInfo(String strCargoAreaId,String strWarehouseId,String strCargoSpaceId,
			String strStatus){
		m_strCargospaceid=strCargoSpaceId;
		m_strWarehouseid=strWarehouseId;
		m_strCargoareaid=strCargoAreaId;
		m_strCsstatus=strStatus;
	}
	public String getM_strInLock() {
		return m_strInLock;
	}
	public void setM_strInLock(String inLock) {
		m_strInLock = inLock;
	}
	public String getM_strOutLock() {
		return m_strOutLock;
	}
	public void setM_strOutLock(String outLock) {
		m_strOutLock = outLock;
	}
	public String getM_strJobId() {
		return m_strJobId;
	}
	public void setM_strJobId(String jobId) {
		m_strJobId = jobId;
	}
	public String getM_strInType() {
		return m_strInType;
	}
	public void setM_strInType(String inType) {
		m_strInType = inType;
	}
	public String getM_strOpManId() {
		return m_strOpManId;
	}
	public void setM_strOpManId(String opManId) {
		m_strOpManId = opManId;
	}
	public String getM_strCargoAreaName() {
		return m_strCargoAreaName;
	}
	public void setM_strCargoAreaName(String cargoAreaName) {
		m_strCargoAreaName = cargoAreaName;
	}
	public String getM_strCargoSpaceName() {
		return m_strCargoSpaceName;
	}
	public void setM_strCargoSpaceName(String cargoSpaceName) {
		m_strCargoSpaceName = cargoSpaceName;
	}
	public String getM_strProductStatusName() {
		return m_strProductStatusName;
	}
	public void setM_strProductStatusName(String productStatusName) {
		m_strProductStatusName = productStatusName;
	}
	public String getM_strSampleCategoryName() {
		return m_strSampleCategoryName;
	}
	public void setM_strSampleCategoryName(String sampleCategoryName) {
		m_strSampleCategoryName = sampleCategoryName;
	}
	public String getM_strBatchId() {
		return m_strBatchId;
	}
	public void setM_strBatchId(String batchId) {
		m_strBatchId = batchId;
	}
	public String getM_strCansno() {
		return m_strCansno;
	}
	public void setM_strCansno(String cansno) {
		m_strCansno = cansno;
	}
	public String getM_strJobnumber() {
		return m_strJobnumber;
	}
	public void setM_strJobnumber(String jobnumber) {
		m_strJobnumber = jobnumber;
	}
	public String getM_strPaperno() {
		return m_strPaperno;
	}
	public void setM_strPaperno(String paperno) {
		m_strPaperno = paperno;
	}
	public int getM_iPnum() {
		return m_iPnum;
	}
	public void setM_iPnum(int pnum) {
		m_iPnum = pnum;
	}
	public String getM_strCargospaceid() {
		return m_strCargospaceid;
	}
	public void setM_strCargospaceid(String cargospaceid) {
		m_strCargospaceid = cargospaceid;
	}
	public String getM_strCsProductid() {
		return m_strCsProductid;
	}
	public void setM_strCsProductid(String csProductid) {
		m_strCsProductid = csProductid;
	}
	public String getM_strMstatus() {
		return m_strMstatus;
	}
	public void setM_strMstatus(String mstatus) {
		m_strMstatus = mstatus;
	}
	public String getM_strPrintdate() {
		return m_strPrintdate;
	}
	public void setM_strPrintdate(String printdate) {
		m_strPrintdate = printdate;
	}
	public String getM_strProductName() {
		return m_strProductName;
	}
	public void setM_strProductName(String productName) {
		m_strProductName = productName;
	}
	public String getM_strProductno() {
		return m_strProductno;
	}
	public void setM_strProductno(String productno) {
		m_strProductno = productno;
	}
	public String getM_strRemark() {
		return m_strRemark;
	}
	public void setM_strRemark(String remark) {
		m_strRemark = remark;
	}
	public String getM_strSstatus() {
		return m_strSstatus;
	}
	public void setM_strSstatus(String sstatus) {
		m_strSstatus = sstatus;
	}
	public String getM_strTraycode() {
		return m_strTraycode;
	}
	public void setM_strTraycode(String traycode) {
		m_strTraycode = traycode;
	}
	public String getM_strWarehouseid() {
		return m_strWarehouseid;
	}
	public void setM_strWarehouseid(String warehouseid) {
		m_strWarehouseid = warehouseid;
	}
	public String getM_strBatch() {
		return m_strBatch;
	}
	public void setM_strBatch(String batch) {
		m_strBatch = batch;
	}
	public String getM_strCargoareaid() {
		return m_strCargoareaid;
	}
	public void setM_strCargoareaid(String cargoareaid) {
		m_strCargoareaid = cargoareaid;
	}
	public String getM_strIndate() {
		return m_strIndate;
	}
	public void setM_strIndate(String indate) {
		m_strIndate = indate;
	}
	public String getM_strPunit() {
		return m_strPunit;
	}
	public void setM_strPunit(String punit) {
		m_strPunit = punit;
	}
	public String getM_strCsstatus() {
		return m_strCsstatus;
	}
	public void setM_strCsstatus(String csstatus) {
		m_strCsstatus = csstatus;
	}
	// 向数据库表中添加一条数据
	public void addInfo(EntityDAO dao) throws Exception{
		// Persists this object as a new row. Any exception thrown by save reaches the caller
		// unchanged.
		dao.save(this);
	}
	public int getM_iCheckPnum() {
		return m_iCheckPnum;
	}
	public void setM_iCheckPnum(int checkPnum) {
		m_iCheckPnum = checkPnum;
	}
	// 转义HQL字符串常量中的单引号
	private static String escapeHql(String value) {
		// Doubling every single quote keeps it inside the surrounding quoted literal, so O'Neil
		// becomes O''Neil. A null input returns null, which string concatenation then writes into
		// the query as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	// 生成带单引号的HQL字符串常量
	private static String toHqlLiteral(String value) {
		// Trims first, so the argument must be non-null. One pair of surrounding quotes is removed
		// before escaping so an already quoted value is not quoted twice: " 'A' " becomes 'A', and
		// A also becomes 'A'.
		String item = value.trim();
		// The length test stops a single quote character from counting as both the opening and
		// closing quote. A lone ' is escaped instead and yields ''''.
		if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
			item = item.substring(1, item.length() - 1);
		}
		return "'" + escapeHql(item) + "'";
	}
	// 生成逗号分隔的HQL字符串常量列表
	private static String toHqlList(String values) {
		// String.split drops trailing empty pieces, so "1,2," yields two literals. An inner empty
		// piece, as in "1,,2", becomes the empty literal ''.
		String[] items = values.split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			// A comma goes only between items, so the input "A, 'B'" gives 'A','B', ready to place
			// inside in(...).
			if (i > 0) sb.append(",");
			sb.append(toHqlLiteral(items[i]));
		}
		return sb.toString();
	}
	//生成查询库存SQL语句
	public static String getCsProductInfoSQL(String warehouseId,String cargospaceId,
			String productName,String printDate){
		// The 1=1 base lets every optional filter begin with "and", whatever subset of arguments
		// is present.
		String strSql="from CsProductInfo as cp where 1=1";
		// A blank value is skipped, but a non-blank value is inserted untrimmed, because only the
		// emptiness test trims.
		if (warehouseId!=null && warehouseId.trim().length() >0 ){ // 添加查询仓库ID条件
			strSql=strSql+" and cp.m_strWarehouseid='"+escapeHql(warehouseId)+"'";
		}
		if (cargospaceId!=null && cargospaceId.trim().length() >0 ){ // 添加查询货位ID条件
			strSql=strSql+" and cp.m_strCargospaceid='"+escapeHql(cargospaceId)+"'";
		}	
		if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
			// The product name matches as a substring: A finds every name containing A. A % or _
			// in the input is not escaped, so it acts as a wildcard.
			strSql=strSql+" and cp.m_strProductName like '%"+escapeHql(productName)+"%'";
		}	
		if (printDate!=null&&printDate.trim().length()>0){
			strSql=strSql+" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		//排序根据版本排序
		strSql=strSql+" order by cp.m_strPrintdate desc";
		return strSql;
	}
	//查询出库存信息的满足条件的行数
	public static String getCsProductInfoCountSQL(String warehouseId,String cargospaceId,
			String productName,String printDate){
		// Uses the same four filters as the four-argument getCsProductInfoSQL without the
		// ordering, so for the same arguments the count equals the number of rows that list query
		// returns.
		String strSql="select count(cp) from CsProductInfo as cp where 1=1";
		if (warehouseId!=null && warehouseId.trim().length() >0 ){ // 添加查询仓库ID条件
			strSql=strSql+" and cp.m_strWarehouseid='"+escapeHql(warehouseId)+"'";
		}
		if (cargospaceId!=null && cargospaceId.trim().length() >0 ){ // 添加查询货位ID条件
			strSql=strSql+" and cp.m_strCargospaceid='"+escapeHql(cargospaceId)+"'";
		}	
		if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
			strSql=strSql+" and cp.m_strProductName like '%"+escapeHql(productName)+"%'";
		}	
		if (printDate!=null&&printDate.trim().length()>0){
			strSql=strSql+" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		return strSql;
	}
	//通过数据库统计函数得到库存的数量
	public static int getCsProductInfoSum(EntityDAO dao,String warehouseId,String cargospaceId,
			String productName,String printDate) throws Exception{
		try {
			// Sums quantity over the same four filters as the list and count builders. What comes
			// back when nothing matches is decided by searchEntitieSum.
			String strSql = "select sum(cp.m_iPnum) from CsProductInfo as cp where 1=1";
			if (warehouseId != null && warehouseId.trim().length() > 0) { // 添加查询仓库ID条件
				strSql = strSql + " and cp.m_strWarehouseid='" + escapeHql(warehouseId) + "'";
			}
			if (cargospaceId != null && cargospaceId.trim().length() > 0) { // 添加查询货位ID条件
				strSql = strSql + " and cp.m_strCargospaceid='" + escapeHql(cargospaceId) + "'";
			}
			if (productName != null && productName.trim().length() > 0) { // 添加查询物品名称条件
				strSql = strSql + " and cp.m_strProductName like '%" + escapeHql(productName) + "%'";
			}
			if (printDate != null && printDate.trim().length() > 0) {
				strSql = strSql + " and cp.m_strPrintdate='" + escapeHql(printDate)+ "'";
			}
			return  dao.searchEntitieSum(strSql);
		}catch(Exception er){
		   // Rewraps any failure as a plain Exception that carries only the message text, so the
		   // original exception type and stack trace are not kept.
		   throw new Exception("查询合计出错:"+er.getMessage());	
		}
	}
	//根据SQL语句返回的查询库存数据放回列表List
	public static List getCsProductInfoListToSql(EntityDAO dao,String strSql) throws Exception{
		try{
			// A null query returns null rather than an empty list, so callers have to handle both
			// null and an empty result.
			if (strSql==null) return null;
			List ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		}catch(Exception er){
		throw new Exception("根据SQL语句查询出错:"+er.getMessage());
	}
	}
	// 根据条件获得库存信息列
	public  static List getCsProductInfoList(EntityDAO dao,String productname,
			String cargospaceId) throws Exception {
		try {
			// Rows with zero or negative quantity are excluded whatever filters are added. The
			// name is a substring match, while the cargo space must match exactly.
			String strSql = "from CsProductInfo as cp where 1=1 and cp.m_iPnum > 0";
			if (productname != null && productname.trim().length() > 0) { // 添加物品名称条件
				strSql = strSql + " and cp.m_strProductName like '%" + escapeHql(productname)+ "%'";
			}
			if (cargospaceId != null && cargospaceId.trim().length() > 0) { // 添加货位条件
				strSql = strSql + " and cp.m_strCargospaceid='" + escapeHql(cargospaceId) + "'";
			}
			List ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		} catch (Exception er) {
			throw new Exception("库存物品出错:" + er.getMessage());
		}
	}
	// 根据条件获得库存信息列表
	public static List getCsProductInfoQuery(EntityDAO dao,String package_id,
			String warehouseId,String cargoareaId,String cargospaceId,String printDate,
			String pnum) throws Exception {
		List ls = null;
		try {
			// Combines up to six optional exact-match filters. The occupied-status clause is
			// always appended last.
			String strSql = "from CsProductInfo as cp where 1=1";
			if (package_id != null && package_id.trim().length() > 0) { // 添加查询包裹号条件
				strSql = strSql + " and cp.m_strProductno='" + escapeHql(package_id)+ "'";
			}
			if (warehouseId != null && warehouseId.trim().length() > 0) { // 添加查询仓库ID条件
				strSql = strSql + " and cp.m_strWarehouseid='" + escapeHql(warehouseId)+ "'";
			}
			if (cargoareaId != null && cargoareaId.trim().length() > 0) { // 添加查询货区ID条件
				strSql = strSql + " and cp.m_strCargoareaid='" + escapeHql(cargoareaId)+ "'";
			}
			if (cargospaceId != null && cargospaceId.trim().length() > 0) { // 添加查询货位ID条件
				strSql = strSql + " and cp.m_strCargospaceid='" + escapeHql(cargospaceId)+ "'";
			}
			if (printDate != null && printDate.trim().length() > 0) {
				strSql = strSql + " and cp.m_strPrintdate='" + escapeHql(printDate) + "'";
			}
			if (pnum != null && pnum.trim().length() > 0) {
				strSql = strSql + " and cp.m_iPnum>'" + escapeHql(pnum) + "'";
			}
			// This clause is always added, so rows with status 0, 1 or 3 never appear, whichever
			// other arguments are given.
			strSql = strSql + " and cp.m_strCsstatus='2'";
			ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		} catch (Exception er) {
			throw new Exception("出库管理=>查询库存信息出错:" + er.getMessage());
		}
	}
	// 根据ID获得库存信息
	public static CsProductInfo getCsProductInfoToId(EntityDAO dao,String strId) throws Exception{
		// A null id returns null without querying. When several rows match, only the first in the
		// order the DAO returns is used.
		CsProductInfo cs= null;
		try{
			if (strId!=null){
				String strSql = "from CsProductInfo as cp where cp.m_strCsProductid='"+escapeHql(strId)+"'"; 
				List ls = dao.searchEntities(strSql); // 得到数据列表
				if (ls!=null && ls.size()>0 ) cs = (CsProductInfo)ls.get(0);
			}
			return cs;
		}catch(Exception er){
		  throw new Exception("根据库存ID查询库存信息出错:"+er.getMessage());		
		}
	}
	// 更新货位信息
	public void update(EntityDAO dao){
		// Writes every mapped field of this object back through dao.update, rather than through
		// the plain JDBC used by the overloads below.
		dao.update(this);
	}
	// 更新作业的状态
	public void update(EntityDAO dao,String csId,String csStatus,String pNum) throws Exception{
		// Does nothing when csId is null. csId is matched against the cargospaceid column, not the
		// stock id, so every row on that cargo space receives the new status and quantity.
		if (csId !=null){
			Connection conn=null;
			PreparedStatement st=null;
			// Plain SQL on table tbcsproduct that bypasses the mapped object, so any CsProductInfo
			// instance already held in memory keeps its old field values.
			String strSql="update  tbcsproduct set csstatus =?,pnum=?  where cargospaceid=?";
			try{
				conn=dao.getConnection(); 
				// With autocommit off, the update only takes effect at the explicit commit below.
				// Any failure before that point skips the commit and goes to the catch.
				conn.setAutoCommit(false);
				st=conn.prepareStatement(strSql);
				st.setString(1, csStatus);
				// A null pNum writes SQL NULL. Otherwise the value is trimmed and parsed: " 12 "
				// stores 12, while "x" throws NumberFormatException, which the catch rewraps.
				if (pNum==null) st.setNull(2, Types.INTEGER);
				else st.setInt(2, Integer.parseInt(pNum.trim()));
				st.setString(3, csId.trim());
				st.execute();
				conn.commit();
			}catch(Exception ex){
				// Logs the message and then rethrows a new Exception carrying the same text. The
				// original exception is not attached as the cause.
				Logger.error("更新作业状态异常："+ex.getMessage());
				throw new Exception("更新作业状态异常："+ex.getMessage());
			}finally{
				// Errors while closing are swallowed, so they cannot replace an exception already
				// thrown from the try block.
				try{
					if (st!=null) st.close();
					if (conn!=null) conn.close();
				}catch(Exception e){}
			}
		}
	}
	// 更新货位状态到CSPRODUCT表中
	public void update(EntityDAO dao,String csId,String csStatus) throws Exception{
		// Follows the same connection, commit and close sequence as the four-argument overload,
		// but sets only csstatus and leaves pnum as stored. A null csId again does nothing.
		if (csId !=null){
			Connection conn=null;
			PreparedStatement st=null;
			String strSql="update  tbcsproduct set csstatus =?  where cargospaceid=?";
			try{
				conn=dao.getConnection(); 
				conn.setAutoCommit(false);
				st=conn.prepareStatement(strSql);
				st.setString(1, csStatus);
				st.setString(2, csId.trim());
				st.execute();
				conn.commit();
			}catch(Exception ex){
				Logger.error("更新作业状态异常："+ex.getMessage());
				throw new Exception("更新作业状态异常："+ex.getMessage());
			}finally{
				try{
					if (st!=null) st.close();
					if (conn!=null) conn.close();
				}catch(Exception e){}
			}
		}
	}
	// 根据条件获得库存信息列表
	public static List getCsProductInfoQuery(EntityDAO dao,String warehouserid,
			String productName,String sstatus,String mstatus,String printDate) throws Exception{
		List ls = null;
		try{
			// Unlike most finders here, the product name is matched exactly rather than with like,
			// and only occupied rows (status '2') are considered.
			String strSql ="from CsProductInfo as cp where 1=1 and cp.m_strCsstatus='2'"; 
			if (warehouserid!=null && warehouserid.trim().length() >0 ){ // 添加查询仓库ID条件
				strSql=strSql+" and cp.m_strWarehouseid='"+escapeHql(warehouserid)+"'";
			}
			if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
				strSql=strSql+" and cp.m_strProductName='"+escapeHql(productName)+"'";
			}	
			if (sstatus!=null && sstatus.trim().length() >0 ){ // 添加S样状态查询条件
				strSql=strSql+" and cp.m_strSstatus='"+escapeHql(sstatus)+"'";
			}	
			if (mstatus!=null && mstatus.trim().length() >0 ){ // 添加M样状态查询条件
				strSql=strSql+" and cp.m_strMstatus='"+escapeHql(mstatus)+"'";
			}	
			if (printDate!=null && printDate.trim().length() >0 ){ // 添加版本查询条件
				strSql=strSql+" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
			}
			ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		}catch(Exception er){
		   throw new Exception("质检管理-->抽检结果-->查询出错:"+er.getMessage());		
		}
	}
	public static List getCsProductMesg(EntityDAO dao,String productNo,
			String productName) throws Exception{
		List ls = null;
		try{
			// The package number must match exactly and the product name as a substring. Rows with
			// zero or negative quantity are left out.
			String strSql ="from CsProductInfo as cp where 1=1 and cp.m_iPnum > 0"; 
			if (productNo!=null && productNo.trim().length() >0 ){ // 添加查询物品编号条件
				strSql=strSql+" and cp.m_strProductno='"+escapeHql(productNo)+"'";
			}
			if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
				strSql=strSql+" and cp.m_strProductName like '%"+escapeHql(productName)+"%'";
			}	
			ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		}catch(Exception er){
			throw new Exception("质检管理-->抽检结果-->选择物品查询出错:"+er.getMessage());		
		}
	}

	/**
	 * Joins stock to CargoSpace on the cargo-space id so that the column, platoon and floor
	 * coordinates can be filtered. Only stock with a positive quantity is kept, and the string is
	 * returned without being run.
	 */
	public static String getSQL(String productName,String strColumn,
			String strPlatoon,String strFloor,String printDate) throws Exception{
		String strSQL="from CsProductInfo as cp ,CargoSpace as sp where cp.m_strCargospaceid=sp.m_strCargoSpaceId and cp.m_iPnum >0";
		if(productName != null && productName.trim().length() >0){
			strSQL += " and cp.m_strProductName='"+escapeHql(productName)+"'";
		}
		if(strColumn != null && strColumn.trim().length() > 0){
			// The column, platoon and floor values are parsed to int, so only a number ends up in
			// the query text. A non-numeric value throws NumberFormatException, and so does " 3",
			// because only the emptiness test trims here.
			int column = Integer.parseInt(strColumn);
			strSQL += " and sp.m_iColumn="+column;
		}
		if(strPlatoon != null && strPlatoon.trim().length() > 0){
			int platoon = Integer.parseInt(strPlatoon);
			strSQL += " and sp.m_iPlatoon="+platoon;
		}
		if(strFloor != null && strFloor.trim().length() > 0){
			int floor = Integer.parseInt(strFloor);
			strSQL += " and sp.m_iFloor="+floor;
		}
		if(printDate != null && printDate.trim().length() > 0){
			strSQL +=" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		return strSQL;
	}

	public static String getCountSQL(String productName,String strColumn,
			String strPlatoon,String strFloor,String printDate) throws Exception{
		// Counts non-null cargo space ids over the same join and filters as getSQL, so for the
		// same arguments the count matches that query's row count.
		String strSQL="select count(cp.m_strCargospaceid) from CsProductInfo as cp ," +
				"CargoSpace as sp where cp.m_strCargospaceid=sp.m_strCargoSpaceId and cp.m_iPnum >0";
		if(productName != null && productName.trim().length() >0){
			strSQL += " and cp.m_strProductName='"+escapeHql(productName)+"'";
		}
		if(strColumn != null && strColumn.trim().length() > 0){
			int column = Integer.parseInt(strColumn);
			strSQL += " and sp.m_iColumn="+column;
		}
		if(strPlatoon != null && strPlatoon.trim().length() > 0){
			int platoon = Integer.parseInt(strPlatoon);
			strSQL += " and sp.m_iPlatoon="+platoon;
		}
		if(strFloor != null && strFloor.trim().length() > 0){
			int floor = Integer.parseInt(strFloor);
			strSQL += " and sp.m_iFloor="+floor;
		}
		if(printDate != null && printDate.trim().length() > 0){
			strSQL +=" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		return strSQL;
	}
	//用于库存汇总查询
	public static String getCsProductInfoSQL(String warehouseId,String productName,String printDate,
			String platoon,String column,String strEstate,String strSNum,String strENum){
		// Selecting only cp keeps each result a CsProductInfo, even though CargoSpace is joined in
		// to filter on platoon and column.
		String strSql="select cp from CsProductInfo as cp,CargoSpace as cs where cs.m_strCargoSpaceId=cp.m_strCargospaceid";
		if (platoon!=null&&platoon.trim().length()>0){
			// These numeric arguments are trimmed before parsing, so " 3" works here, unlike in
			// getSQL.
			int iPlatoon=Integer.parseInt(platoon.trim());
			strSql=strSql+" and cs.m_iPlatoon="+iPlatoon;
		}	
		if (column!=null&&column.trim().length()>0){
			int iColumn=Integer.parseInt(column.trim());
			strSql=strSql+" and cs.m_iColumn="+iColumn;
		}			
		if (warehouseId!=null && warehouseId.trim().length() >0 ){ // 添加查询仓库ID条件
			strSql=strSql+" and cp.m_strWarehouseid='"+escapeHql(warehouseId)+"'";
		}	
		if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
			strSql=strSql+" and cp.m_strProductName like '%"+escapeHql(productName)+"%'";
		}	
		if (printDate!=null && printDate.trim().length()>0){
			strSql=strSql+" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		// Both quantity bounds are inclusive: with a minimum of 5 and a maximum of 10, rows
		// holding exactly 5 or 10 are kept.
		if (strSNum!=null&&strSNum.trim().length()>0){ // 添加最小数量条件
			strSql=strSql+" and cp.m_iPnum >= "+Integer.parseInt(strSNum.trim());
		}
		if (strENum!=null&&strENum.trim().length()>0){ // 添加最大数量条件
			strSql=strSql+" and cp.m_iPnum <= "+Integer.parseInt(strENum.trim());
		}
		if (strEstate!=null&&strEstate.trim().length()>0){
			// The status goes through toHqlLiteral, so an input of 2 and an input of '2' both
			// produce the literal '2'.
			strSql=strSql+" and cp.m_strCsstatus ="+toHqlLiteral(strEstate);
		}
		return strSql;
	}
	//查询出库存信息的满足条件的行数
	public static String getCsProductInfoCountSQL(String warehouseId, String productName,
			String printDate, String platoon, String column, String strEstate,
			String strSNum, String strENum){
		// Mirrors the join and all seven filters of the eight-argument getCsProductInfoSQL, so the
		// count matches that list's row count for the same arguments.
		String strSql="select count(cp) from CsProductInfo as cp,CargoSpace as cs where cs.m_strCargoSpaceId=cp.m_strCargospaceid";
		if (platoon!=null&&platoon.trim().length()>0){
			int iPlatoon=Integer.parseInt(platoon.trim());
			strSql=strSql+" and cs.m_iPlatoon="+iPlatoon;
		}	
		if (column!=null&&column.trim().length()>0){
			int iColumn=Integer.parseInt(column.trim());
			strSql=strSql+" and cs.m_iColumn="+iColumn;
		}			
		if (warehouseId!=null && warehouseId.trim().length() >0 ){ // 添加查询仓库ID条件
			strSql=strSql+" and cp.m_strWarehouseid='"+escapeHql(warehouseId)+"'";
		}	
		if (productName!=null && productName.trim().length() >0 ){ // 添加查询物品名称条件
			strSql=strSql+" and cp.m_strProductName like '%"+escapeHql(productName)+"%'";
		}	
		if (printDate!=null && printDate.trim().length()>0){
			strSql=strSql+" and cp.m_strPrintdate='"+escapeHql(printDate)+"'";
		}
		if (strSNum!=null&&strSNum.trim().length()>0){ // 添加最小数量条件
			strSql=strSql+" and cp.m_iPnum >= "+Integer.parseInt(strSNum.trim());
		}
		if (strENum!=null&&strENum.trim().length()>0){ // 添加最大数量条件
			strSql=strSql+" and cp.m_iPnum <= "+Integer.parseInt(strENum.trim());
		}
		if (strEstate!=null&&strEstate.trim().length()>0){
			strSql=strSql+" and cp.m_strCsstatus ="+toHqlLiteral(strEstate);
		}
		return strSql;
	}
	//用于库存汇总查询
	public static int getCsProductInfoSum(EntityDAO dao, String warehouseId,
			String productName, String printDate, String platoon, String column,
			String strEstate, String strSNum, String strENum) throws Exception{
		try {
			// Uses the same join and filters as the eight-argument list builder, but returns the
			// summed quantity instead of rows.
			String strSql = "select sum(cp.m_iPnum) from CsProductInfo as cp , CargoSpace as cas where cas.m_strCargoSpaceId=cp.m_strCargospaceid";
			if (platoon != null && platoon.trim().length() > 0) {
				int iPlatoon = Integer.parseInt(platoon.trim());
				strSql = strSql + " and cas.m_iPlatoon=" + iPlatoon;
			}
			if (column != null && column.trim().length() > 0) {
				int iColumn = Integer.parseInt(column.trim());
				strSql = strSql + " and cas.m_iColumn=" + iColumn;
			}
			if (warehouseId != null && warehouseId.trim().length() > 0) { // 添加查询仓库ID条件
				strSql = strSql + " and cp.m_strWarehouseid='" + escapeHql(warehouseId)+ "'";
			}
			if (productName != null && productName.trim().length() > 0) { // 添加查询物品名称条件
				strSql = strSql + " and cp.m_strProductName like '%" + escapeHql(productName)+ "%'";
			}
			if (printDate != null && printDate.trim().length() > 0) {
				strSql = strSql + " and cp.m_strPrintdate='" + escapeHql(printDate) + "'";
			}
			if (strSNum != null && strSNum.trim().length() > 0) { // 添加最小数量条件
				strSql = strSql + " and cp.m_iPnum >= " + Integer.parseInt(strSNum.trim());
			}
			if (strENum != null && strENum.trim().length() > 0) { // 添加最大数量条件
				strSql = strSql + " and cp.m_iPnum <= " + Integer.parseInt(strENum.trim());
			}
			if (strEstate != null && strEstate.trim().length() > 0) {
				strSql = strSql + " and cp.m_strCsstatus =" + toHqlLiteral(strEstate);
			}
			return dao.searchEntitieSum(strSql);
		} catch (Exception er) {
			throw new Exception("查询合计出错:" + er.getMessage());
		}
	}
	//根据货位ID查询库存
	public static CsProductInfo getCsProductInfoToSpaceId(EntityDAO dao,
			String cargospaceId) throws Exception{
		// Returns the first row found on the cargo space, or null when there is none or the id is
		// null. getFormId builds the same query.
		CsProductInfo csProduct=null;
		try{
			if (cargospaceId!=null){
				String strSql = "from CsProductInfo as csp where csp.m_strCargospaceid='"+escapeHql(cargospaceId)+"'"; 
				List ls=dao.searchEntities(strSql);
				if (ls!=null&&ls.size()>0) csProduct=(CsProductInfo)ls.get(0);
			}
			return csProduct;
		}catch(Exception er){
			throw new Exception("根据货位ID获得库存对象出错:"+er.getMessage());		
		}
	}
	//根据条件查询货位列表
	public static List getCargoSpaceInfoList(EntityDAO dao,String warehouseid,
			String platoon,String column,String minFloor,String maxFloor) throws Exception{
		List ls = null;
		try{
			// Returns projection rows, not entities: each row holds the space id, space name and
			// stock status, in that order. The warehouse filter applies to CargoSpace's own
			// warehouse id, not to the stock row's.
			String strSql = "select cs.m_strCargoSpaceId,cs.m_strCargoSpaceName,cp.m_strCsstatus  from CsProductInfo as cp," +
					" CargoSpace as cs where 1=1 and cp.m_strCargospaceid=cs.m_strCargoSpaceId "; 
			//	判断仓库ID
			if (warehouseid!=null && warehouseid.trim().length()>0)
				strSql=strSql+" and cs.m_strWarehouseId='"+escapeHql(warehouseid)+"'";
			//	判断排
			if (platoon!=null && platoon.trim().length()>0){
				int iPlatoon=Integer.parseInt(platoon.trim());
				strSql=strSql+" and cs.m_iPlatoon="+iPlatoon;
			}
			//判断列
			if (column!=null && column.trim().length()>0){
				int iColumn=Integer.parseInt(column.trim());
				strSql=strSql+" and cs.m_iColumn="+iColumn;
			}
			//判断最小层
			if (minFloor!=null && minFloor.trim().length()>0){
				// Both floor bounds are inclusive: with a minimum of 2 and a maximum of 4, floors
				// 2, 3 and 4 match. Either bound may be given alone.
				int iMinFloor=Integer.parseInt(minFloor.trim());
				strSql=strSql+" and cs.m_iFloor >="+iMinFloor;
			}
			//判断最大层
			if (maxFloor!=null && maxFloor.trim().length()>0){
				int iMaxFloor=Integer.parseInt(maxFloor.trim());
				strSql=strSql+" and cs.m_iFloor <="+iMaxFloor;
			}
			// The results are sorted by column only, so the order of rows within the same column
			// is left to the database.
			strSql=strSql+" order by cs.m_iColumn";
			ls = dao.searchEntities(strSql); // 得到数据列表
			return ls;
		}catch(Exception er){
			throw new Exception("根据条件查询出错:"+er.getMessage());		
		}

	}
	//清空货位信息
	public static void clearCsProduct(EntityDAO dao){
		// There is no where clause, so every stock row in the table is reset to empty strings,
		// status '1' and quantity 0. Locks, job id, operator, batch id and check count are left as
		// they are, which differs from the fields CSDown clears.
		String strSql="update from CsProductInfo as cs set cs.m_strTraycode=''," +
				"cs.m_strSstatus=''," +
				"cs.m_strMstatus=''," +
				"cs.m_strProductName=''," +
				"cs.m_strProductno=''," +
				"cs.m_strPrintdate=''," +
				"cs.m_iPnum=0," +
				"cs.m_strBatch=''," +
				"cs.m_strRemark=''," +
				"cs.m_strPunit=''," +
				"cs.m_strIndate=''," +
				"cs.m_strCsstatus='1'," +
				"cs.m_strJobnumber=''," +
				"cs.m_strCansno=''," +
				"cs.m_strPaperno=''";
		// Runs as a bulk update through the DAO, so objects already loaded keep their old values
		// until they are read again.
		dao.updateSql(strSql);
	}
	//根据货位ID清空货位信息
	public static void clearCsProduct(EntityDAO dao,String cargoSpaceId){
		// A null or blank id does nothing. Otherwise only rows on that cargo space are reset,
		// using the same field list as the table-wide version.
		if (cargoSpaceId!=null&&cargoSpaceId.trim().length()>0){
			String strSql="update from CsProductInfo as cs set cs.m_strTraycode=''," +
					"cs.m_strSstatus=''," +
					"cs.m_strMstatus=''," +
					"cs.m_strProductName=''," +
					"cs.m_strProductno=''," +
					"cs.m_strPrintdate=''," +
					"cs.m_iPnum=0," +
					"cs.m_strBatch=''," +
					"cs.m_strRemark=''," +
					"cs.m_strPunit=''," +
					"cs.m_strIndate=''," +
					"cs.m_strCsstatus='1'," +
					"cs.m_strJobnumber=''," +
					"cs.m_strCansno=''," +
					"cs.m_strPaperno=''"+
					"where cs.m_strCargospaceid='"+escapeHql(cargoSpaceId)+"'";
			dao.updateSql(strSql);
		}
	}
	//根据货位ID查询库存
	public static CsProductInfo getFormId(EntityDAO dao,String strId) throws Exception{
		// Builds the same query as getCsProductInfoToSpaceId and also returns the first match or
		// null. Only the error message text differs.
		CsProductInfo cs= null;
		try{
			if (strId!=null){
				String strSql = "from CsProductInfo as cp where cp.m_strCargospaceid='"+escapeHql(strId)+"'"; 
				List ls = dao.searchEntities(strSql); // 得到数据列表
				if (ls!=null && ls.size()>0 ) cs = (CsProductInfo)ls.get(0);
			}
			return cs;
		}catch(Exception er){
		  throw new Exception("根据货位ID查询库存信息出错:"+er.getMessage());		
		}
	}
	//根据货位ID查询库存列表
	public static List getProductById(EntityDAO dao,String strId) throws Exception{
		// Returns every row on the cargo space rather than just the first. A null id returns null,
		// not an empty list.
		List ls=null;
		try{
			if (strId!=null){
				String strSql = "from CsProductInfo as cp where cp.m_strCargospaceid='"+escapeHql(strId)+"'"; 
				ls = dao.searchEntities(strSql); // 得到数据列表
			}
			return ls;
		}catch(Exception er){
			throw new Exception("根据货位ID查询库存信息出错:"+er.getMessage());		
		}
	}
	//根据货位ID查询出货位状态
	public static String getCsstatusById(EntityDAO dao,String strId) throws Exception{
		String csstatus=null;
		try{
			if (strId!=null){
				// Projects only the status column, so each list element is that String, and the
				// first one is returned.
				String strSql = "select cp.m_strCsstatus  from CsProductInfo as cp where cp.m_strCargospaceid='"+escapeHql(strId)+"'"; 
				List ls = dao.searchEntities(strSql); // 得到数据列表
				if (ls.size()!=0) {
					csstatus = (String)ls.get(0);
				}
			}
			return csstatus;
		}catch(Exception er){
			throw new Exception("根据货位ID查询库存信息出错:"+er.getMessage());		
		}
	}
	/*****************************
	 * 得到查询语句的HQL语句
	 * 
	 */
	public String getQueryHQL(String cargo_space_id, String package_id,
			String s_print_date, String e_print_date, String sample_categorys,
			String product_statuss, String out_lock, String batch_part){
		// Reads no instance state and returns the string without running it. Results are limited
		// to occupied rows and sorted by batch text.
		String hql="from CsProductInfo where 1=1 and m_strCsstatus='2'";
		
		if(cargo_space_id != null && cargo_space_id.trim().length() >0){
			hql += " and m_strCargospaceid='"+escapeHql(cargo_space_id)+"'";
		}
		if(package_id != null && package_id.trim().length() > 0){
			hql += " and m_strProductno='"+escapeHql(package_id)+"'";
		}
		if(s_print_date != null && s_print_date.trim().length() > 0){
			// The start and end print dates are inclusive bounds compared as text, and either one
			// may be given alone.
			hql += " and m_strPrintdate>='"+escapeHql(s_print_date)+"'";
		}
		if(e_print_date != null && e_print_date.trim().length() > 0){
			hql += " and m_strPrintdate<='"+escapeHql(e_print_date)+"'";
		}
		if(sample_categorys != null && sample_categorys.trim().length() > 0){
			hql += " and m_strSstatus='"+escapeHql(sample_categorys)+"'";
		}
		if(product_statuss != null && product_statuss.trim().length() > 0){
			hql += " and m_strMstatus='"+escapeHql(product_statuss)+"'";
		}
		if(out_lock != null && out_lock.trim().length() > 0){
			hql += " and m_strOutLock='"+escapeHql(out_lock)+"'";
		}
		// batch_part is a comma-separated list of entries in the form start|end|text|flag. Each
		// entry with non-empty text adds one substring test on m_strBatch, and all tests must
		// hold.
		if(batch_part != null && batch_part.length() > 0){
			String[] aem = batch_part.split(",");
			for(int i=0; i< aem.length; i++){
				// Empty pieces between commas are skipped.
				if(aem[i].length() >= 1){
					// The limit of 4 keeps any further pipes inside the flag part. The substring
					// length is end minus start plus 1, so 3|5|ABC|Y adds substring(m_strBatch,
					// 3,3) = 'ABC', and any flag other than Y turns the test into like '%ABC%'.
					String[] bem = aem[i].split("\\|", 4);
					if(bem[2] != null && bem[2].length() > 0){	
						//如果是全包含,否则模糊查找
						if(bem[3].equals("Y")){
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") = '"+
							escapeHql(bem[2])+"' ";
						}else{
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") like '%"+
							escapeHql(bem[2])+"%' ";
						}
					}
				}
			}
		}
		
		hql += " order by m_strBatch";
		return hql;
	}
	/*****************************
	 * 得到查询语句的HQL语句
	 * 
	 */
	public String getQueryHQL(String warehouse_id, String cargo_area_id,
			String cargo_space_id, String platoon, String column, String floor,
			String package_id, String print_date, String tray_code, 
			String cargo_space_status, String start_num, String end_num, 
			String part_batch, String sample_category, String product_status,
			String sample_categorys, String product_statuss,
			String in_lock, String out_lock, String not_package_id, String order_type){
		// Joins CargoSpace (alias a) and stock (alias b) and returns the string only. The singular
		// category and status arguments filter by equality, and the plural ones take comma lists
		// that toHqlList turns into in(...). Both kinds can apply at once.
		String hql="from CargoSpace a, CsProductInfo b where 1=1 and a.m_strCargoSpaceId=b.m_strCargospaceid";
		
		if(warehouse_id != null && warehouse_id.trim().length() >0){
			hql += " and b.m_strWarehouseid='"+escapeHql(warehouse_id)+"'";
		}
		if(cargo_area_id != null && cargo_area_id.trim().length() > 0){
			hql += " and b.m_strCargoareaid='"+escapeHql(cargo_area_id)+"'";
		}
		if(cargo_space_id != null && cargo_space_id.trim().length() > 0){
			hql += " and b.m_strCargospaceid='"+escapeHql(cargo_space_id)+"'";
		}
		if(platoon != null && platoon.trim().length() > 0){
			hql += " and a.m_iPlatoon="+Integer.parseInt(platoon.trim());
		}
		if(column != null && column.trim().length() > 0){
			hql += " and a.m_iColumn="+Integer.parseInt(column.trim());
		}
		if(floor != null && floor.trim().length() > 0){
			hql += " and a.m_iFloor="+Integer.parseInt(floor.trim());
		}
		if(package_id != null && package_id.trim().length() >0){
			hql += " and b.m_strProductno='"+escapeHql(package_id)+"'";
		}
		if(print_date != null && print_date.trim().length() > 0){
			hql += " and b.m_strPrintdate='"+escapeHql(print_date)+"'";
		}
		if(tray_code != null && tray_code.trim().length() > 0){
			hql += " and b.m_strTraycode='"+escapeHql(tray_code)+"'";
		}
		if(cargo_space_status != null && cargo_space_status.trim().length() > 0){
			hql += " and b.m_strCsstatus='"+escapeHql(cargo_space_status)+"'";
		}
		if(start_num != null && start_num.trim().length() > 0){
			hql += " and b.m_iPnum>'"+escapeHql(start_num)+"'";
		}
		if(end_num != null && end_num.trim().length() > 0){
			hql += " and b.m_iPnum<'"+escapeHql(end_num)+"'";
		}
		// part_batch is compared whole and untrimmed here, unlike the substring form of the
		// eight-argument getQueryHQL.
		if(part_batch != null && part_batch.length() > 0){
			hql += " and b.m_strBatch='"+escapeHql(part_batch)+"'";
		}
		if(sample_category != null && sample_category.trim().length() > 0){
			hql += " and b.m_strSstatus='"+escapeHql(sample_category)+"'";
		}
		if(product_status != null && product_status.trim().length() > 0){
			hql += " and b.m_strMstatus='"+escapeHql(product_status)+"'";
		}
		if(sample_categorys != null && sample_categorys.trim().length() > 0){
			// With sample_categorys set to "1, 2", the clause becomes in('1','2'), because
			// toHqlList trims each piece.
			hql += " and b.m_strSstatus in("+toHqlList(sample_categorys)+")";
		}
		if(product_statuss != null && product_statuss.trim().length() > 0){
			hql += " and b.m_strMstatus in("+toHqlList(product_statuss)+")";
		}
		if(in_lock != null && in_lock.trim().length() > 0){
			hql += " and b.m_strInLock='"+escapeHql(in_lock)+"'";
		}
		if(out_lock != null && out_lock.trim().length() > 0){
			hql += " and b.m_strOutLock='"+escapeHql(out_lock)+"'";
		}
		if(not_package_id != null && not_package_id.trim().length() > 0){
			// Excludes one package number, the counterpart of the exact package_id filter above.
			hql += " and b.m_strProductno!='"+escapeHql(not_package_id)+"'";
		}
		
		// Order type "1" or null sorts by cargo space id, "2" by batch text, and any other value
		// by package number and then print date. "3" and the fallback give the same order.
		if(order_type != null && !order_type.equals("1")){
			if(order_type.equals("2")){
				hql += " order by b.m_strBatch";
			}else if(order_type.equals("3")){
				hql += " order by b.m_strProductno, b.m_strPrintdate";
			}else{
				hql += " order by b.m_strProductno, b.m_strPrintdate";
			}
		}else{
			hql += " order by b.m_strCargospaceid";
		}
		return hql;
	}
	/*****************************
	 * 得到查询语句的HQL语句
	 * 
	 */
	public String getCountHQL(String warehouse_id, String cargo_area_id,
			String cargo_space_id, String platoon, String column, String floor,
			String package_id, String print_date, String tray_code, 
			String cargo_space_status, String start_num, String end_num, 
			String part_batch, String sample_category, String product_status,
			String sample_categorys, String product_statuss,
			String in_lock, String out_lock, String not_package_id, String order_type){
		// Takes the same argument list as the CargoSpace-joined getQueryHQL and applies the same
		// filters without ordering, so for the same arguments the count equals that list's row
		// count.
		String hql="select count(*) from CargoSpace a, CsProductInfo b where 1=1 and a.m_strCargoSpaceId=b.m_strCargospaceid";
		
		if(warehouse_id != null && warehouse_id.trim().length() >0){
			hql += " and b.m_strWarehouseid='"+escapeHql(warehouse_id)+"'";
		}
		if(cargo_area_id != null && cargo_area_id.trim().length() > 0){
			hql += " and b.m_strCargoareaid='"+escapeHql(cargo_area_id)+"'";
		}
		if(cargo_space_id != null && cargo_space_id.trim().length() > 0){
			hql += " and b.m_strCargospaceid='"+escapeHql(cargo_space_id)+"'";
		}
		if(platoon != null && platoon.trim().length() > 0){
			hql += " and a.m_iPlatoon="+Integer.parseInt(platoon.trim());
		}
		if(column != null && column.trim().length() > 0){
			hql += " and a.m_iColumn="+Integer.parseInt(column.trim());
		}
		if(floor != null && floor.trim().length() > 0){
			hql += " and a.m_iFloor="+Integer.parseInt(floor.trim());
		}
		if(package_id != null && package_id.trim().length() >0){
			hql += " and b.m_strProductno='"+escapeHql(package_id)+"'";
		}
		if(print_date != null && print_date.trim().length() > 0){
			hql += " and b.m_strPrintdate='"+escapeHql(print_date)+"'";
		}
		if(tray_code != null && tray_code.trim().length() > 0){
			hql += " and b.m_strTraycode='"+escapeHql(tray_code)+"'";
		}
		if(cargo_space_status != null && cargo_space_status.trim().length() > 0){
			hql += " and b.m_strCsstatus='"+escapeHql(cargo_space_status)+"'";
		}
		if(start_num != null && start_num.trim().length() > 0){
			hql += " and b.m_iPnum>'"+escapeHql(start_num)+"'";
		}
		if(end_num != null && end_num.trim().length() > 0){
			hql += " and b.m_iPnum<'"+escapeHql(end_num)+"'";
		}
		if(part_batch != null && part_batch.length() > 0){
			hql += " and b.m_strBatch='"+escapeHql(part_batch)+"'";
		}
		if(sample_category != null && sample_category.trim().length() > 0){
			hql += " and b.m_strSstatus='"+escapeHql(sample_category)+"'";
		}
		if(product_status != null && product_status.trim().length() > 0){
			hql += " and b.m_strMstatus='"+escapeHql(product_status)+"'";
		}
		if(sample_categorys != null && sample_categorys.trim().length() > 0){
			hql += " and b.m_strSstatus in("+toHqlList(sample_categorys)+")";
		}
		if(product_statuss != null && product_statuss.trim().length() > 0){
			hql += " and b.m_strMstatus in("+toHqlList(product_statuss)+")";
		}
		if(in_lock != null && in_lock.trim().length() > 0){
			hql += " and b.m_strInLock='"+escapeHql(in_lock)+"'";
		}
		if(out_lock != null && out_lock.trim().length() > 0){
			hql += " and b.m_strOutLock='"+escapeHql(out_lock)+"'";
		}
		if(not_package_id != null && not_package_id.trim().length() > 0){
			hql += " and b.m_strProductno!='"+escapeHql(not_package_id)+"'";
		}
		
		return hql;
	}
	/*****************************
	 * 通过库存ID得到库存对象
	 * 
	 */
	public CsProductInfo getInfoById(EntityDAO dao, String id){
		// Returns a record only when exactly one row matches. Zero or several matches give null.
		CsProductInfo ta = null;
		String hql = "from CsProductInfo where m_strCsProductid='"+escapeHql(id)+"'";
		List ls = dao.searchEntities(hql);
		if(ls.size() == 1){
			ta = (CsProductInfo)ls.get(0);
		}
		return ta;
	}
	/*****************************
	 * 通过货位ID得到库存对象
	 * 
	 */
	public CsProductInfo getInfoByRId(EntityDAO dao, String id){
		// Also requires exactly one match on the cargo space. getFormId instead takes the first of
		// several.
		CsProductInfo ta = null;
		String hql = "from CsProductInfo where m_strCargospaceid='"+escapeHql(id)+"'";
		List ls = dao.searchEntities(hql);
		if(ls.size() == 1){
			ta = (CsProductInfo)ls.get(0);
		}
		return ta;
	}
	/*****************************
	 * 送缓存库货位
	 * 
	 */
	public String getTheCargoSpaceID(EntityDAO dao, String cargo_area_id){
		// Within the given area, finds the rows holding the fixed package number written into the
		// query and returns the lowest cargo space id among them, or null when there is none.
		String id = null;
		String hql = "from CsProductInfo where m_strProductno='000010010001' and m_strCargoareaid='"+
		escapeHql(cargo_area_id)+"' order by m_strCargospaceid";
		List ls = dao.searchEntities(hql);
		if(ls.size() > 0){
			CsProductInfo ta = (CsProductInfo)ls.get(0);
			id = ta.getM_strCargospaceid();
		}
		return id;
	}
	
	//通过物品信息查找库存
	public static CsProductInfo getTheInfoByProduct(EntityDAO dao, MNJob job,
			MNJobDetail job_d) {
		// Matches package number and print date from the job detail and cargo area from the job.
		// The lowest cargo space id wins when several rows match, and no match gives null. A null
		// job or detail throws NullPointerException at the getter calls.
		CsProductInfo ta = null;
		String hql = 
			"from CsProductInfo where m_strProductno='"+escapeHql(job_d.getM_strProductNo())+
			"' and m_strPrintdate='"+escapeHql(job_d.getM_strPrintDate())+"'"+
			" and m_strCargoareaid='"+escapeHql(job.getM_strCargoAreaId())+"'"+
			" order by m_strCargospaceid";
		List ls = dao.searchEntities(hql);
		if(ls.size() > 0){
			ta = (CsProductInfo)ls.get(0);
		}
		return ta;
	}
	
	/*****************************
	 * 查找一组可供权重使用货区
	 * 
	 */
	public List getCanUseCargoAreaList(EntityDAO dao, String package_id,
			String s_print_date, String e_print_date, String s_status,
			String p_status, String batch_id, String part_batch) {
		// Returns cargo area ids, one per area, built only from occupied, not out-locked rows of
		// the given package.
		String hql = "select m_strCargoareaid from CsProductInfo where m_strCsstatus='2' and m_strProductno='"+escapeHql(package_id)+"'";
		//日期
		if(s_print_date != null && s_print_date.length() > 0){
			hql += " and m_strPrintdate>='"+escapeHql(s_print_date)+"'";
		}
		if(e_print_date != null && e_print_date.length() > 0){
			hql += " and m_strPrintdate<='"+escapeHql(e_print_date)+"'";
		}
		//S样状态
		if(s_status != null && s_status.length() > 0){
			hql += " and m_strSstatus='"+escapeHql(s_status)+"'";
		}else{
			// A blank s_status does not drop this filter; it falls back to '1'. The p_status
			// filter below follows the same rule.
			hql += " and m_strSstatus='1'";
		}
		//M样状态
		if(p_status != null && p_status.length() > 0){
			hql += " and m_strMstatus='"+escapeHql(p_status)+"'";
		}else{
			hql += " and m_strMstatus='1'";
		}
		//未出锁
		hql += " and m_strOutLock='N'";
		//批次
		if(batch_id != null && batch_id.trim().length() > 0){
			hql += " and m_strBatchId='"+escapeHql(batch_id)+"'";
		}
		// part_batch uses the same start|end|text|flag entries as the eight-argument getQueryHQL,
		// with the same substring length rule.
		if(part_batch != null && part_batch.length() > 0){
			String[] aem = part_batch.split(",");
			for(int i=0; i< aem.length; i++){
				if(aem[i].length() >= 1){
					String[] bem = aem[i].split("\\|", 4);
					if(bem[2] != null && bem[2].length() > 0){
						if(bem[3].equals("Y")){
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") = '"+
							escapeHql(bem[2])+"'";
						}else{
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") like '%"+
							escapeHql(bem[2])+"%'";
						}
					}
				}
			}
		}
		
		// Areas are ranked by total quantity, largest first. For example, areas holding 40 and 15
		// units come back with the 40-unit area first.
		hql += " group by m_strCargoareaid order by sum(m_iPnum) desc";
		
		List ls = dao.searchEntities(hql);
		return ls;
	}
	/*****************************
	 * 查找一组可供权重使用货区
	 * 
	 */
	public List getCanUseCargoAreaList1(EntityDAO dao, String package_id,
			String s_print_date, String e_print_date, String s_status,
			String p_status, String batch_id, String part_batch) {
		// Same as getCanUseCargoAreaList, except that part_batch is compared with the whole batch
		// text instead of being parsed into substring tests.
		String hql = "select m_strCargoareaid from CsProductInfo where m_strCsstatus='2' and m_strProductno='"+escapeHql(package_id)+"'";
		//日期
		if(s_print_date != null && s_print_date.length() > 0){
			hql += " and m_strPrintdate>='"+escapeHql(s_print_date)+"'";
		}
		if(e_print_date != null && e_print_date.length() > 0){
			hql += " and m_strPrintdate<='"+escapeHql(e_print_date)+"'";
		}
		//S样状态
		if(s_status != null && s_status.length() > 0){
			hql += " and m_strSstatus='"+escapeHql(s_status)+"'";
		}else{
			hql += " and m_strSstatus='1'";
		}
		//M样状态
		if(p_status != null && p_status.length() > 0){
			hql += " and m_strMstatus='"+escapeHql(p_status)+"'";
		}else{
			hql += " and m_strMstatus='1'";
		}
		//未出锁
		hql += " and m_strOutLock='N'";
		//批次
		if(batch_id != null && batch_id.trim().length() > 0){
			hql += " and m_strBatchId='"+escapeHql(batch_id)+"'";
		}
		if(part_batch != null && part_batch.length() > 0){
			hql += " and m_strBatch='"+escapeHql(part_batch)+"'";
		}
		hql += " group by m_strCargoareaid order by sum(m_iPnum) desc";
		
		List ls = dao.searchEntities(hql);
		return ls;
	}
	/*****************************
	 * 查找一组能使用权重的可用货位
	 * 
	 */
	public List getCanUseCargoSpaceList1(EntityDAO dao, String cargo_area,
			String package_id, String s_print_date, String e_print_date,
			String s_status, String p_status, String batch_id, String part_batch) {
		// Returns stock rows within one area rather than area ids. Unlike the area lists, it adds
		// no out-lock filter. Blank status arguments still fall back to '1'.
		String hql = "from CsProductInfo where m_strCsstatus='2' and m_strCargoareaid='"+escapeHql(cargo_area)+"'"+
		" and m_strProductno='"+escapeHql(package_id)+"'";
		//日期
		if(s_print_date != null && s_print_date.length() > 0){
			hql += " and m_strPrintdate>='"+escapeHql(s_print_date)+"'";
		}
		if(e_print_date != null && e_print_date.length() > 0){
			hql += " and m_strPrintdate<='"+escapeHql(e_print_date)+"'";
		}
		//S样状态
		if(s_status != null && s_status.length() > 0){
			hql += " and m_strSstatus='"+escapeHql(s_status)+"'";
		}else{
			hql += " and m_strSstatus='1'";
		}
		//M样状态
		if(p_status != null && p_status.length() > 0){
			hql += " and m_strMstatus='"+escapeHql(p_status)+"'";
		}else{
			hql += " and m_strMstatus='1'";
		}
		//批次
		if(batch_id != null && batch_id.trim().length() > 0){
			hql += " and m_strBatchId='"+escapeHql(batch_id)+"'";
		}
		if(part_batch != null && part_batch.length() > 0){
			hql += " and m_strBatch='"+escapeHql(part_batch)+"'";
		}
		// Sorts by print date text first, then by smallest quantity, then by space id, so the
		// lowest date text comes first.
		hql += " order by m_strPrintdate, m_iPnum, m_strCargospaceid";
		
		List ls = dao.searchEntities(hql);
		return ls;
	}
	/*****************************
	 * 查找一组能使用货位
	 * 
	 */
	public List getCanUseCargoSpaceList(EntityDAO dao, String cargo_area,
			String package_id, String s_print_date, String e_print_date,
			String s_status, String p_status, String batch_id, String part_batch) {
		// Like getCanUseCargoSpaceList1, but parses part_batch into substring tests and sorts by
		// quantity and then space id, leaving print date out of the sort.
		String hql = "from CsProductInfo where m_strCsstatus='2' and m_strCargoareaid='"+escapeHql(cargo_area)+"'"+
		" and m_strProductno='"+escapeHql(package_id)+"'";
		//日期
		if(s_print_date != null && s_print_date.length() > 0){
			hql += " and m_strPrintdate>='"+escapeHql(s_print_date)+"'";
		}
		if(e_print_date != null && e_print_date.length() > 0){
			hql += " and m_strPrintdate<='"+escapeHql(e_print_date)+"'";
		}
		//S样状态
		if(s_status != null && s_status.length() > 0){
			hql += " and m_strSstatus='"+escapeHql(s_status)+"'";
		}else{
			hql += " and m_strSstatus='1'";
		}
		//M样状态
		if(p_status != null && p_status.length() > 0){
			hql += " and m_strMstatus='"+escapeHql(p_status)+"'";
		}else{
			hql += " and m_strMstatus='1'";
		}
		//批次
		if(batch_id != null && batch_id.trim().length() > 0){
			hql += " and m_strBatchId='"+escapeHql(batch_id)+"'";
		}
		if(part_batch != null && part_batch.length() > 0){
			String[] aem = part_batch.split(",");
			for(int i=0; i< aem.length; i++){
				if(aem[i].length() >= 1){
					String[] bem = aem[i].split("\\|", 4);
					if(bem[2] != null && bem[2].length() > 0){
						if(bem[3].equals("Y")){
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") = '"+
							escapeHql(bem[2])+"'";
						}else{
							hql += " and substring(m_strBatch, "+Integer.parseInt(bem[0])+
							","+(Integer.parseInt(bem[1])-Integer.parseInt(bem[0])+1)+") like '%"+
							escapeHql(bem[2])+"%'";
						}
					}
				}
			}
		}
		hql += " order by m_iPnum, m_strCargospaceid";
		
		List ls = dao.searchEntities(hql);
		return ls;
	}
	// 出库后清空货位信息
	public static boolean CSDown(EntityDAO dao, CsProductInfo cs) {
		// A null record returns false and changes nothing. Otherwise the record is marked free
		// ('1') and its goods, job and batch fields are set to null before one dao.update.
		// Warehouse, area, space, lock, remark and paper fields are kept.
		if (cs == null) return false;
		cs.setM_strCsstatus("1");
		cs.setM_strJobId(null);
		cs.setM_strTraycode(null);
		cs.setM_strOpManId(null);
		cs.setM_strInType(null);
		cs.setM_strProductno(null);
		cs.setM_strProductName(null);
		cs.setM_strPunit(null);
		cs.setM_strPrintdate(null);
		cs.setM_strMstatus(null);
		cs.setM_strSstatus(null);
		cs.setM_strBatch(null);
		cs.setM_strBatchId(null);
		cs.setM_strIndate(null);
		// The quantity and check count are ints and cannot be null, so they go to 0 instead.
		cs.setM_iPnum(0);
		cs.setM_iCheckPnum(0);
		
		dao.update(cs);
		return true;
	}
	// 入库后按作业信息更新货位信息
	public static boolean CSUp(EntityDAO dao, CsProductInfo cs,
			MNJob job, MNJobDetail job_d) {
		// Returns false without any update when any of the three arguments is null.
		if (cs == null || job ==null || job_d ==null) return false;
		cs.setM_strCsstatus("2");
		cs.setM_strJobId(job.getM_strJobId());
		cs.setM_strTraycode(job.getM_strTrayCode());
		cs.setM_strOpManId(job.getM_strOpManId());
		cs.setM_strInType(job.getM_strOnLineType());
		cs.setM_strProductno(job_d.getM_strProductNo());
		cs.setM_strProductName(job_d.getM_strProductName());
		cs.setM_strPunit(job_d.getM_strPunit());
		cs.setM_strPrintdate(job_d.getM_strPrintDate());
		cs.setM_strMstatus(job_d.getM_strMstatus());
		cs.setM_strSstatus(job_d.getM_strSstatus());
		cs.setM_strBatch(job_d.getM_strBatch());
		cs.setM_strBatchId(job_d.getM_strBatchId());
		// The stock-in date comes from the job's finish time, and the stored quantity from the
		// detail's assigned number.
		cs.setM_strIndate(job.getM_strFinishtime());
		cs.setM_iPnum(job_d.getM_iAssignnum());
		// The check count starts again at 0 for the newly stored goods.
		cs.setM_iCheckPnum(0);
		
		dao.update(cs);
		return true;
	}
	/*****************************
	 * 判断是否入锁
	 * 
	 */
	public boolean JInLock(EntityDAO dao, String cs_product_id){
		// Looks the record up by stock id through getInfoById. A missing or ambiguous record
		// counts as locked and returns true, so callers treat unknown ids as blocked.
		CsProductInfo ta = getInfoById(dao, cs_product_id);
		if(ta != null){
			return ta.getM_strInLock().equals("Y");
		}else{
			return true;
		}
	}
	/*****************************
	 * 判断是否出锁
	 * 
	 */
	public boolean JOutLock(EntityDAO dao, String cs_product_id){
		// Uses the same lookup as JInLock: no unique match returns true, otherwise the result is
		// whether the out-lock flag equals "Y".
		CsProductInfo ta = getInfoById(dao, cs_product_id);
		if(ta != null){
			return ta.getM_strOutLock().equals("Y");
		}else{
			return true;
		}
	}
	public String getStaHQL(String warehouse_id, String cargo_area_id, 
			String package_id, String not_package_id) {
		// Builds a summary query over occupied rows with non-zero quantity, returned as a string.
		String hql = "select m_strProductno, m_strProductName, m_strPunit, m_strPrintdate, "+
		"m_strSstatus, m_strSampleCategoryName, m_strMstatus, m_strProductStatusName, sum(m_iPnum) "+
		"from CsProductInfo where m_strCsstatus='2' and m_iPnum<>0";
		
		if(warehouse_id != null && warehouse_id.trim().length() > 0){
			hql += " and m_strWarehouseid='"+escapeHql(warehouse_id)+"'";
		}
		if(cargo_area_id != null && cargo_area_id.trim().length() > 0){
			hql += " and m_strCargoareaid='"+escapeHql(cargo_area_id)+"'";
		}
		if(package_id != null && package_id.trim().length() > 0){
			hql += " and m_strProductno='"+escapeHql(package_id)+"'";
		}
		if(not_package_id != null && not_package_id.trim().length() > 0){
			hql += " and m_strProductno!='"+escapeHql(not_package_id)+"'";
		}
		// Produces one row per distinct combination of package, name, unit, print date and both
		// status codes and names, with the summed quantity as the last column.
		hql += " group by m_strProductno, m_strProductName, m_strPunit, m_strPrintdate, "+
		"m_strSstatus, m_strSampleCategoryName, m_strMstatus, m_strProductStatusName";
		
		return hql;
	}
	/*****************************
	 * 得到已经存在的批次
	 * 
	 */
	public List getExistBatchIdList(EntityDAO dao, String no_package_id) {
		// Lists distinct batch ids of occupied rows in ascending order, excluding one package
		// number. A null argument becomes the text null in the query.
		String hql = "select m_strBatchId from CsProductInfo where m_strCsstatus='2' "+
		"and m_strProductno!='"+escapeHql(no_package_id)+"'"+
		" group by m_strBatchId"+
		" order by m_strBatchId";
		
		List ls = dao.searchEntities(hql);
		return ls;
	}
	/*****************************
	 * 入库时得到一个能使用的货位
	 * 
	 */
	public static synchronized CsProductInfo getACargoSpace(EntityDAO dao, 
			String cargo_area_id, String package_id, String print_date, 
			String job_pos) throws Exception {
		// synchronized on the class, so two callers in this JVM cannot both read the same free
		// space before one of them marks it reserved.
		CsProductInfo ta = null;
		// Candidates are free ('1'), not in-locked rows in the given area.
		String hql = "from CsProductInfo "+
		"where m_strCsstatus='1' and m_strInLock='N' and m_strCargoareaid='"+escapeHql(cargo_area_id)+"'";
		if(package_id != null && package_id.trim().length() > 0){
			// When the package passes Tbpackage.JTheSp, only spaces whose id characters 11 and 12
			// (HQL substring is 1-based) read as a number below 3 qualify.
			if(new Tbpackage().JTheSp(dao, package_id)){
				hql += " and cast(substring(m_strCargospaceid, 11, 2) as integer)<3";
			}else{
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
			}
		}
		
		// Sorts by three two-character slices of the id, at positions 11, 9 and 7. Any job_pos
		// other than null or "1" reverses the middle slice: with 01 and 02 at position 9, the 02
		// row comes first.
		if(job_pos != null && !job_pos.equals("1")){
			//顺延存
			hql += " order by substring(m_strCargospaceid, 11, 2), substring(m_strCargospaceid, 9, 2) DESC, "+
			"substring(m_strCargospaceid, 7, 2)";			
		}else{
			hql += " order by substring(m_strCargospaceid, 11, 2), substring(m_strCargospaceid, 9, 2), "+
			"substring(m_strCargospaceid, 7, 2)";
		}
		
		List ls = dao.searchEntities(hql, 0, 1);
		// Only the first element of the returned list is used, so the sort order above decides
		// which space is handed out.
		if(ls.size() > 0){
			ta = (CsProductInfo)ls.get(0);
			ta.setM_strCsstatus("3"); // 在锁内预占该货位，下一个入库作业不再取到它
			// dao.update runs inside the synchronized method, so the reservation is written before
			// another caller can start its own query.
			dao.update(ta);
		}
		return ta;
	}
}
