/*
 * Detail line of a warehouse-out document: product number, name and unit, planned, assigned,
 * finished and sold quantities, status codes, batch, cargo area and space references, and display
 * names. Besides the accessors, static methods build HQL strings whose filter values are embedded
 * as quoted literals through escapeHql, while the DAO helpers run parameterized lookups, a save
 * and a finish-count update. Several queries join MNJob and MNJobDetail on m_strJobId and match
 * detail rows to job details by product name rather than by a key, so two products sharing a name
 * are counted together.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.ArrayList;
import java.util.List;

public class MNDVDetail {
	/** 主键ID */
	private String m_strMNDVDetailId;
	/** 产品编号*/
	private String m_strProductNo;
	/** 产品名称*/
	private String m_strProductName;
	/** 产品单位 */
	private String m_strPUnit;
	/** 产品数量 */
	private int m_iPNum;
	/** 已分派数量 */
	private int m_iAssignNum;
	/** 已完成数量 */
	private int m_iFinishNum;
	/** 产品销售状态编码 */
	private String m_strSStatus;
	/** 产品质量状态编码 */
	private String m_strMStatus;
	/** 批次 */
	private String m_strBatch;
	/** 备注 */
	private String m_strRemark;
	/** 出库单主键 */
	private String m_strWarehouseOutId;
	/** 出库单编号 */
	private String m_strWarehouseOutNo;
	/** 储位区域ID */
	private String m_strCargoareaId;
	/** 储位区域编号 */
	private String m_strCargoareaNo;
	/** 储位ID */
	private String m_strCargospaceId;
	/** 储位编号 */
	private String m_strCargospaceNo;
	/** 销售单已出数量 */
	private int m_iSaleNum;
	private String m_strFBFlag;
	/**托盘号*/
	private String m_strTrayCode;
	/** 储位区域名称*/
	private String m_strCargoAreaName;
	/** 储位名称 */
	private String m_strCargoSpaceName;
	/** 产品质量状态名称*/
	private String m_strProductStatusName;
	/** 样品分类名称 */
	private String m_strSampleCategoryName;
	
	/** 打印日期*/
	private String m_strPrintDate;
	/** 空构造器 */
	public MNDVDetail() {
	}

	/**
	 * 构造器（不含储位区域ID与储位ID）
	 * 
	 */
	public MNDVDetail(String strProductNo, String strProductName,
			String strPUnit, int iPNum, int iAssignNum, int iFinishNum,
			String strSStatus, String strMStatus, String strBatch,
			String strRemark, String strWarehouseOutId,
			String strWarehouseOutNo,
			String strCargoareaNo, String strCargospaceNo, int iSaleNum, String strFBFlag) {
		// Copies every argument into its field but never sets m_strCargoareaId or
		// m_strCargospaceId, so they stay null along with the detail id, tray code, the name
		// fields and the print date.
		this.m_strProductNo = strProductNo;
		this.m_strProductName = strProductName;
		this.m_strPUnit = strPUnit;
		this.m_iPNum = iPNum;
		this.m_iAssignNum = iAssignNum;
		this.m_iFinishNum = iFinishNum;
		this.m_strSStatus = strSStatus;
		this.m_strMStatus = strMStatus;
		this.m_strBatch = strBatch;
		this.m_strRemark = strRemark;
		this.m_strWarehouseOutId = strWarehouseOutId;
		this.m_strWarehouseOutNo = strWarehouseOutNo;
		this.m_strCargoareaNo = strCargoareaNo;
		this.m_strCargospaceNo = strCargospaceNo;
		this.m_iSaleNum = iSaleNum;
		this.m_strFBFlag = strFBFlag;
	}

	public MNDVDetail(String strProductNo, String strProductName,
			String strPUnit, int iPNum, int iAssignNum, int iFinishNum,
			String strSStatus, String strMStatus, String strBatch,
			String strRemark, String strWarehouseOutId,String strWarehouseOutNo,
			String strCargoareaId, String strCargoareaNo,
			String strCargospaceId, String strCargospaceNo, int iSaleNum,
			String strFBFlag) {
		// Same as the shorter constructor except that the cargo area and cargo space ids are also
		// stored; the detail id is still left null.
		super();
		this.m_strProductNo = strProductNo;
		this.m_strProductName = strProductName;
		this.m_strPUnit = strPUnit;
		this.m_iPNum = iPNum;
		this.m_iAssignNum = iAssignNum;
		this.m_iFinishNum = iFinishNum;
		this.m_strSStatus = strSStatus;
		this.m_strMStatus = strMStatus;
		this.m_strBatch = strBatch;
		this.m_strRemark = strRemark;
		this.m_strWarehouseOutId = strWarehouseOutId;
		this.m_strWarehouseOutNo = strWarehouseOutNo;
		this.m_strCargoareaId = strCargoareaId;
		this.m_strCargospaceId = strCargospaceId;
		this.m_strCargoareaNo = strCargoareaNo;
		this.m_strCargospaceNo = strCargospaceNo;
		this.m_iSaleNum = iSaleNum;
		this.m_strFBFlag = strFBFlag;
	}

	public String getM_strTrayCode() {
		return m_strTrayCode;
	}

	public void setM_strTrayCode(String trayCode) {
		m_strTrayCode = trayCode;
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

	public String getm_strMNDVDetailId() {
		return m_strMNDVDetailId;
	}

	public void setm_strMNDVDetailId(String strMNDVDetailId) {
		m_strMNDVDetailId = strMNDVDetailId;
	}

	public String getm_strProductNo() {
		return m_strProductNo;
	}

	public void setm_strProductNo(String strProductNo) {
		m_strProductNo = strProductNo;
	}

	public String getm_strProductName() {
		return m_strProductName;
	}

	public void setm_strProductName(String strProductName) {
		m_strProductName = strProductName;
	}

	public String getm_strPUnit() {
		return m_strPUnit;
	}

	public void setm_strPUnit(String strPUnit) {
		m_strPUnit = strPUnit;
	}

	public int getm_iPNum() {
		return m_iPNum;
	}

	public void setm_iPNum(int iPNum) {
		m_iPNum = iPNum;
	}

	public int getm_iAssignNum() {
		return m_iAssignNum;
	}

	public void setm_iAssignNum(int iAssignNum) {
		m_iAssignNum = iAssignNum;
	}

	public int getm_iFinishNum() {
		return m_iFinishNum;
	}

	public void setm_iFinishNum(int iFinishNum) {
		m_iFinishNum = iFinishNum;
	}

	public String getm_strSStatus() {
		return m_strSStatus;
	}

	public void setm_strSStatus(String strSStatus) {
		m_strSStatus = strSStatus;
	}

	public String getm_strMStatus() {
		return m_strMStatus;
	}

	public void setm_strMStatus(String strMStatus) {
		m_strMStatus = strMStatus;
	}

	public String getm_strBatch() {
		return m_strBatch;
	}

	public void setm_strBatch(String strBatch) {
		m_strBatch = strBatch;
	}

	public String getm_strRemark() {
		return m_strRemark;
	}

	public void setm_strRemark(String strRemark) {
		m_strRemark = strRemark;
	}

	public String getm_strWarehouseOutId() {
		return m_strWarehouseOutId;
	}

	public void setm_strWarehouseOutId(String strWarehouseOutId) {
		m_strWarehouseOutId = strWarehouseOutId;
	}

	public String getm_strWarehouseOutNo() {
		return m_strWarehouseOutNo;
	}

	public void setm_strWarehouseOutNo(String strWarehouseOutNo) {
		m_strWarehouseOutNo = strWarehouseOutNo;
	}

	public String getm_strCargoareaId() {
		return m_strCargoareaId;
	}

	public void setm_strCargoareaId(String strCargoareaId) {
		m_strCargoareaId = strCargoareaId;
	}

	public String getm_strCargoareaNo() {
		return m_strCargoareaNo;
	}

	public void setm_strCargoareaNo(String strCargoareaNo) {
		m_strCargoareaNo = strCargoareaNo;
	}

	public String getm_strCargospaceId() {
		return m_strCargospaceId;
	}

	public void setm_strCargospaceId(String strCargospaceId) {
		m_strCargospaceId = strCargospaceId;
	}

	public String getm_strCargospaceNo() {
		return m_strCargospaceNo;
	}

	public void setm_strCargospaceNo(String strCargospaceNo) {
		m_strCargospaceNo = strCargospaceNo;
	}

	public int getm_iSaleNum() {
		return m_iSaleNum;
	}

	public void setm_iSaleNum(int iSaleNum) {
		m_iSaleNum = iSaleNum;
	}

	public String getm_strFBFlag() {
		return m_strFBFlag;
	}

	public void setm_strFBFlag(String strFBFlag) {
		m_strFBFlag = strFBFlag;
	}

	// 转义HQL字符串常量中的单引号和反斜杠
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Returns the distinct product names (through group by) that have a matching job detail on a
	 * job with in-out type '2' and status '3'. When strOutno is non-blank it must equal both the
	 * detail's m_strWarehouseOutNo and the job's m_strInOutNo; when it is blank, rows from every
	 * document qualify.
	 */
	public static String getSQL(String strOutno) {
		String strSql = "select n.m_strProductName from MNDVDetail as n, MNJobDetail as m ,MNJob as job where 1=1"
				+ " and job.m_strInOutType='2' "
				+ " and job.m_strJobId=m.m_strJobId"
				+ " and n.m_strProductName=m.m_strProductName";

		if (strOutno != null && strOutno.trim().length() > 0) {
			strSql = strSql + " and n.m_strWarehouseOutNo='" + escapeHql(strOutno) + "'";
			strSql = strSql + " and job.m_strInOutNo='" + escapeHql(strOutno) + "'";
		}
		// The status filter is appended after the optional out-number block, so it applies whether
		// or not strOutno was given.
		strSql = strSql + " and job.m_strStatus='3'";
		strSql = strSql + " group by n.m_strProductName";
		return strSql;
	}

//	获取出库单据出货数量的SQL语句
	public static String getCountiSaleNum(String strOutno,
			String strProductName) {
		// Sums m_iSaleNum over the detail rows; each blank argument drops its filter, so with both
		// blank the sum covers the whole table. Under standard SQL semantics, a sum over no
		// matching rows yields null rather than 0.
		String strSql = "select sum(m.m_iSaleNum) from MNDVDetail as m where 1=1";
		if (strOutno != null && strOutno.trim().length() > 0) {
			strSql = strSql + " and m.m_strWarehouseOutNo='" + escapeHql(strOutno) + "'";
		}

		if (strProductName != null && strProductName.trim().length() > 0) {
			strSql = strSql + " and m.m_strProductName='" + escapeHql(strProductName)
					+ "'";
		}
		return strSql;
	}

	public static String getCountiSendNum(String strOutno,
			String strProductName) {
		// Sums m_iJobNum over job details whose job has status 3, joining the two on m_strJobId.
		String strSql = "select sum(m.m_iJobNum) from "
				+ " MNJobDetail as m " +
						",MNJob as job where 1=1" +
						" and job.m_strJobId=m.m_strJobId" +
						" and job.m_strStatus=3";

		// The product-name filter is added only inside this block, so it takes effect only
		// together with a non-blank out number; a blank strOutno sums the job details of every
		// status-3 job.
		if (strOutno != null && strOutno.trim().length() > 0) {
			strSql = strSql + " and job.m_strInOutNo='" + escapeHql(strOutno) + "'";
			strSql = strSql + " and m.m_strProductName='" + escapeHql(strProductName)
					+ "'";
		}

		return strSql;
	}

	public String getM_strPrintDate() {
		return m_strPrintDate;
	}

	public void setM_strPrintDate(String printDate) {
		m_strPrintDate = printDate;
	}
	

	/**
	 * Persists this object through dao.save; any exception from the DAO propagates to the caller.
	 */
	public void saveInfo(EntityDAO dao) throws Exception
	{dao.save(this);}

	
	 public static String getHQL(String DId) {
	  // Unlike getSQL, the condition is always added; the id is escaped and quoted as a literal.
	  String strSql = "from MNDVDetail as a" + " where a.m_strWarehouseOutId" + "='" + escapeHql(DId) + "'";
	  return strSql;
	}
	 
	 public static String getDHQL(String DId) {
		  // Same shape as getHQL, but it filters on the detail's own id.
		  String strSql = "from MNDVDetail as a" + " where a.m_strMNDVDetailId" + "='" + escapeHql(DId) + "'";
		  return strSql;
		}

	 public static int getiFormnum(EntityDAO dao,String strProductNo )
	 {
		 // Reads m_iSaleNum from matching rows and returns only the first value, parsed from its
		 // string form; with no match the result stays 0. A blank product number leaves the query
		 // unfiltered, so the first row the DAO returns from the whole table is used.
		 int iFormnum=0;
		 String strSql =    "select m.m_iSaleNum"
				 		+ " From MNDVDetail as m"
				        + " where 1=1" ;
				 List values = new ArrayList();
				 if (strProductNo != null
							&& strProductNo.trim().length() > 0) {
							strSql = strSql + " and m.m_strProductNo=?";
							values.add(strProductNo);
						}
				 // When no filter was added, values.toArray() is an empty array, matching the
				 // query's zero placeholders.
				 List ls=dao.searchEntities(strSql, values.toArray());
				 if(ls.size()!=0)
				 {
					 iFormnum=Integer.parseInt(ls.get(0).toString());
				 }
				 
				return iFormnum ;
				 
			 
		 
	 }
	 
	 
	 public static void upFinishNum(EntityDAO dao,String strProductNo,int iFinishNum)
	 {
		 
		 // The finish count is concatenated into the statement as an int literal, while the
		 // product number goes in as the single bound parameter for the ? placeholder.
		 String strSql =    "update "
				 		+ " From MNDVDetail as m " +
				 				" set m.m_iFinishNum="+iFinishNum+
				        " where" ;
				 if (strProductNo != null
							&& strProductNo.trim().length() > 0) {
							strSql = strSql + " m.m_strProductNo=?";
						}
				dao.updateSql(strSql, new Object[] { strProductNo });
	 }
	 
	 
	 public List getListByRId(EntityDAO dao, String id) {
	  // Returns every detail line of the given warehouse-out id, in no specified order.
	  String hql = "from MNDVDetail where m_strWarehouseOutId=?";
	  List ls = dao.searchEntities(hql, new Object[] { id });
	  return ls;
	 }
	 
	 
	 	public MNDVDetail getInfoById(EntityDAO dao,String id)
	 	{
	 		MNDVDetail ta=null;
	 		String hql="from MNDVDetail where m_strMNDVDetailId=?";
	 		List ls=dao.searchEntities(hql, new Object[] { id });
	 		// Unlike LinePlan's lookup, a null result list is guarded here; zero or several
	 		// matches both give null.
	 		if(ls!=null&&ls.size()==1)
	 		{
	 			ta=(MNDVDetail)ls.get(0);
	 		}
	 		return ta;
	          
	 	}

}
