/*
 * Holds one detail line of a job as a plain mutable bean: the parent job's id and code, a source
 * and a target storage location each given by space, area and platoon, column and floor, the
 * product, quantities, statuses and display names. Each field is reached only through its own
 * getter and setter, which copy the value with no checks, so null, empty or negative values are
 * kept as given. Persistence goes through saveInfo or updateInfo, which pass this whole object to
 * the EntityDAO given; callers set the fields before calling them.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

/**
 * No constructor is declared, so a new instance starts with every String null and every int 0.
 */
public class MNJobDetail {
	/**
	 * Id of this detail row itself, kept apart from the parent job id in m_strJobId.
	 */
	private String m_strMNJobDetailId;
	private String m_strJobId;//部标理货任务ID
	private String m_strJobno;//部标理货任务编码
	private String m_strSCargospaceId;//起始货位id
	private String m_strSCargospaceNo;//起始货位编码
	private String m_strSCargoareaId;//起始堆场id
	private String m_strSCargoareaNo;//起始堆场编码
	/**
	 * Source position numbers; as ints they read 0 until set, so a real 0 cannot be told apart
	 * from an unset value.
	 */
	private int m_iSPlatoon;//起始排
	private int m_iSColumn;//起始列 
	private int m_iSFloor;//起始层
	/**
	 * Target location, mirroring the source fields above; nothing here requires it to differ from
	 * the source.
	 */
	private String m_strTCargospaceId;//目标货位id
	private String m_strTCargospaceNo;//目标货位编码
	private String m_strTCargoareaId;//目标堆场id
	private String m_strTCargoareaNo;//目标堆场编码
	/**
	 * Target position numbers, with the same 0 default as the source ones.
	 */
	private int m_iTPlatoon;//目标排
	private int m_iTColumn;//目标列 
	private int m_iTFloor;//目标层
	private String m_strProductNo;//商品编码
	private String m_strProductName;//商品名称
	/**
	 * No rule ties this count to m_iAssignnum; each is set on its own.
	 */
	private int m_iJobNum;//理货数量
	private String m_strRemark;//任务指令备注
	private String m_strSstatus;//子任务状态
	private String m_strMstatus;//商品状态
	/**
	 * Held as a String, so whatever text is set passes through with no parsing or checks.
	 */
	private String m_strPrintDate;//部标盘点任务指令打印次数
	private String m_strCodewheel;//部标码轮
	/**
	 * Batch id and batch code are set separately, and nothing here keeps the pair in step.
	 */
	private String m_strBatchId;
	private String m_strBatch;
	/**
	 * Like m_iJobNum, defaults to 0 until set.
	 */
	private int m_iAssignnum;//安排数量

	private String m_strPunit;
	
	private String m_strCansno;//罐货物
	
	/**
	 * Display names kept beside the status codes; they are not derived from m_strMstatus or
	 * m_strSstatus here, so callers set them separately.
	 */
	private String m_strSampleCategoryName;//样品属性名
	
	private String m_strProductStatusName;//商品状态名
	
	public String getM_strCansno() {
		return m_strCansno;
	}
	public void setM_strCansno(String cansno) {
		m_strCansno = cansno;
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
	
	public int getM_iAssignnum() {
		return m_iAssignnum;
	}
	public void setM_iAssignnum(int assignnum) {
		m_iAssignnum = assignnum;
	}
	public int getM_iJobNum() {
		return m_iJobNum;
	}
	public void setM_iJobNum(int jobNum) {
		m_iJobNum = jobNum;
	}
	public int getM_iSColumn() {
		return m_iSColumn;
	}
	public void setM_iSColumn(int column) {
		m_iSColumn = column;
	}
	public int getM_iSFloor() {
		return m_iSFloor;
	}
	public void setM_iSFloor(int floor) {
		m_iSFloor = floor;
	}
	public int getM_iSPlatoon() {
		return m_iSPlatoon;
	}
	public void setM_iSPlatoon(int platoon) {
		m_iSPlatoon = platoon;
	}
	public int getM_iTColumn() {
		return m_iTColumn;
	}
	public void setM_iTColumn(int column) {
		m_iTColumn = column;
	}
	public int getM_iTFloor() {
		return m_iTFloor;
	}
	public void setM_iTFloor(int floor) {
		m_iTFloor = floor;
	}
	public int getM_iTPlatoon() {
		return m_iTPlatoon;
	}
	public void setM_iTPlatoon(int platoon) {
		m_iTPlatoon = platoon;
	}
	
	public String getM_strBatch() {
		return m_strBatch;
	}
	public void setM_strBatch(String batch) {
		m_strBatch = batch;
	}
	public String getM_strBatchId() {
		return m_strBatchId;
	}
	public void setM_strBatchId(String batchId) {
		m_strBatchId = batchId;
	}
	public String getM_strCodewheel() {
		return m_strCodewheel;
	}
	public void setM_strCodewheel(String codewheel) {
		m_strCodewheel = codewheel;
	}
	public String getM_strJobId() {
		return m_strJobId;
	}
	public void setM_strJobId(String jobId) {
		m_strJobId = jobId;
	}
	public String getM_strJobno() {
		return m_strJobno;
	}
	public void setM_strJobno(String jobno) {
		m_strJobno = jobno;
	}
	public String getM_strMNJobDetailId() {
		return m_strMNJobDetailId;
	}
	public void setM_strMNJobDetailId(String jobDetailId) {
		m_strMNJobDetailId = jobDetailId;
	}
	public String getM_strMstatus() {
		return m_strMstatus;
	}
	public void setM_strMstatus(String mstatus) {
		m_strMstatus = mstatus;
	}
	public String getM_strPrintDate() {
		return m_strPrintDate;
	}
	public void setM_strPrintDate(String printDate) {
		m_strPrintDate = printDate;
	}
	public String getM_strProductName() {
		return m_strProductName;
	}
	public void setM_strProductName(String productName) {
		m_strProductName = productName;
	}
	public String getM_strProductNo() {
		return m_strProductNo;
	}
	public void setM_strProductNo(String productNo) {
		m_strProductNo = productNo;
	}
	public String getM_strRemark() {
		return m_strRemark;
	}
	public void setM_strRemark(String remark) {
		m_strRemark = remark;
	}
	public String getM_strSCargoareaId() {
		return m_strSCargoareaId;
	}
	public void setM_strSCargoareaId(String cargoareaId) {
		m_strSCargoareaId = cargoareaId;
	}
	public String getM_strSCargoareaNo() {
		return m_strSCargoareaNo;
	}
	public void setM_strSCargoareaNo(String cargoareaNo) {
		m_strSCargoareaNo = cargoareaNo;
	}
	public String getM_strSCargospaceId() {
		return m_strSCargospaceId;
	}
	public void setM_strSCargospaceId(String cargospaceId) {
		m_strSCargospaceId = cargospaceId;
	}
	public String getM_strSCargospaceNo() {
		return m_strSCargospaceNo;
	}
	public void setM_strSCargospaceNo(String cargospaceNo) {
		m_strSCargospaceNo = cargospaceNo;
	}
	public String getM_strSstatus() {
		return m_strSstatus;
	}
	public void setM_strSstatus(String sstatus) {
		m_strSstatus = sstatus;
	}
	public String getM_strTCargoareaId() {
		return m_strTCargoareaId;
	}
	public void setM_strTCargoareaId(String cargoareaId) {
		m_strTCargoareaId = cargoareaId;
	}
	public String getM_strTCargoareaNo() {
		return m_strTCargoareaNo;
	}
	public void setM_strTCargoareaNo(String cargoareaNo) {
		m_strTCargoareaNo = cargoareaNo;
	}
	public String getM_strTCargospaceId() {
		return m_strTCargospaceId;
	}
	public void setM_strTCargospaceId(String cargospaceId) {
		m_strTCargospaceId = cargospaceId;
	}
	public String getM_strTCargospaceNo() {
		return m_strTCargospaceNo;
	}
	public void setM_strTCargospaceNo(String cargospaceNo) {
		m_strTCargospaceNo = cargospaceNo;
	}
	
	/**
	 * Passes this object itself to edao.save; any exception from the DAO goes straight to the
	 * caller, with no check of the fields first.
	 */
	public void saveInfo(EntityDAO edao) throws Exception {
		edao.save(this);
	}
	
	/**
	 * Counterpart of saveInfo calling edao.update with this; it adds no handling of its own, so
	 * failures propagate unchanged.
	 */
	public void updateInfo(EntityDAO edao) throws Exception {
		edao.update(this);
	}
	/**
	 * Accessors for m_strPunit sit after the persistence methods but work like all the others, a
	 * bare read and write.
	 */
	public String getM_strPunit() {
		return m_strPunit;
	}
	public void setM_strPunit(String punit) {
		m_strPunit = punit;
	}
}
