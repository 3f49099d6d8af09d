/*
 * Job subclass for warehouse in/out work. On top of Job's id, status, priority, type and times, it
 * carries references to the in/out record and its detail, shift, warehouse, cargo area and space,
 * tray, operator and a related SJOB key, plus type, account, online and error flags and task,
 * vehicle and sale numbers. A second group of name fields sits beside the id and code fields;
 * nothing here fills them, so they hold only what a caller sets. MNDVDetail's queries join this
 * entity on m_strJobId and filter on m_strInOutType and m_strStatus, so renaming those properties
 * breaks that HQL.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

public class MNJob extends Job {
	private String m_strInOutId;
	private String m_strInOutDetailId;
	private String m_strShiftId;
	private String m_strWarehouseId;
	private String m_strCargoAreaId;
	private String m_strCargoSpaceId;
	private String m_strSnumber;
	private String m_strTrayCode;
	// 出入库类型
	private String m_strInOutType;
	// 码盘地点，可为空
	private String m_strJobPos;
	// 是否已经入账
	private String m_strIsAccount;
	// 对象编号
	private String m_strSubject;
	// 线上线下
	private String m_strOnLineType;
	// 操作员Id
	private String m_strOpManId;
	// SJOB表的主键
	private String m_strSJobId;
	
	/**
	 * Error text kept beside m_strWrongFlag; both are independent strings, and nothing here keeps
	 * them consistent.
	 */
	private String m_strWrongMsg;
	// 错误标志
	private String m_strWrongFlag;
	//任务编号m_strTaskNo
	private String m_strTaskNo;

	//货车编号m_strVehicleNo
	private String m_strVehicleNo;
	//货车位置m_strVehiclePos
	private String m_strVehiclePos;
	//销售单编号
	private String m_strSaleNo;
	public String getM_strTaskNo() {
		return m_strTaskNo;
	}

	public void setM_strTaskNo(String taskNo) {
		m_strTaskNo = taskNo;
	}

	public String getM_strVehicleNo() {
		return m_strVehicleNo;
	}

	public void setM_strVehicleNo(String vehicleNo) {
		m_strVehicleNo = vehicleNo;
	}

	public String getM_strVehiclePos() {
		return m_strVehiclePos;
	}

	public void setM_strVehiclePos(String vehiclePos) {
		m_strVehiclePos = vehiclePos;
	}

	public String getM_strSaleNo() {
		return m_strSaleNo;
	}

	public void setM_strSaleNo(String saleNo) {
		m_strSaleNo = saleNo;
	}

	/**
	 * Name fields declared after some accessors; like the other name fields, they have plain
	 * getters and setters and no code tying them to the matching id fields.
	 */
	private String m_strShiftName;

	private String m_strSubjectName;
	private String m_strJobTypeName;
	private String m_strStatusName;
	private String m_strCargoSpaceName;
	private String m_strCargoAreaName;

	public String getM_strWrongMsg() {
		return m_strWrongMsg;
	}

	public void setM_strWrongMsg(String wrongMsg) {
		m_strWrongMsg = wrongMsg;
	}

	public String getM_strShiftName() {
		return m_strShiftName;
	}

	public void setM_strShiftName(String shiftName) {
		m_strShiftName = shiftName;
	}

	public String getM_strSJobId() {
		return m_strSJobId;
	}

	public void setM_strSJobId(String jobId) {
		m_strSJobId = jobId;
	}

	public String getM_strInOutDetailId() {
		return m_strInOutDetailId;
	}

	public void setM_strInOutDetailId(String inOutDetailId) {
		m_strInOutDetailId = inOutDetailId;
	}

	public String getM_strOpManId() {
		return m_strOpManId;
	}

	public void setM_strOpManId(String opManId) {
		m_strOpManId = opManId;
	}

	public String getM_strIsAccount() {
		return m_strIsAccount;
	}

	public void setM_strIsAccount(String isAccount) {
		m_strIsAccount = isAccount;
	}

	public String getM_strJobPos() {
		return m_strJobPos;
	}

	public void setM_strJobPos(String jobPos) {
		m_strJobPos = jobPos;
	}

	public String getM_strSubjectName() {
		return m_strSubjectName;
	}

	public void setM_strSubjectName(String subjectName) {
		m_strSubjectName = subjectName;
	}

	public String getM_strJobTypeName() {
		return m_strJobTypeName;
	}

	public void setM_strJobTypeName(String jobTypeName) {
		m_strJobTypeName = jobTypeName;
	}

	public String getM_strStatusName() {
		return m_strStatusName;
	}

	public void setM_strStatusName(String statusName) {
		m_strStatusName = statusName;
	}

	public String getM_strCargoAreaId() {
		return m_strCargoAreaId;
	}

	public void setM_strCargoAreaId(String cargoAreaId) {
		m_strCargoAreaId = cargoAreaId;
	}

	public String getM_strCargoAreaName() {
		return m_strCargoAreaName;
	}

	public void setM_strCargoAreaName(String cargoAreaName) {
		m_strCargoAreaName = cargoAreaName;
	}

	public String getM_strCargoSpaceId() {
		return m_strCargoSpaceId;
	}

	public void setM_strCargoSpaceId(String cargoSpaceId) {
		m_strCargoSpaceId = cargoSpaceId;
	}

	public String getM_strCargoSpaceName() {
		return m_strCargoSpaceName;
	}

	public void setM_strCargoSpaceName(String cargoSpaceName) {
		m_strCargoSpaceName = cargoSpaceName;
	}

	public String getM_strInOutId() {
		return m_strInOutId;
	}

	public void setM_strInOutId(String inOutId) {
		m_strInOutId = inOutId;
	}

	public String getM_strInOutType() {
		return m_strInOutType;
	}

	public void setM_strInOutType(String inOutType) {
		m_strInOutType = inOutType;
	}

	public String getM_strOnLineType() {
		return m_strOnLineType;
	}

	public void setM_strOnLineType(String onLineType) {
		m_strOnLineType = onLineType;
	}

	public String getM_strShiftId() {
		return m_strShiftId;
	}

	public void setM_strShiftId(String shiftId) {
		m_strShiftId = shiftId;
	}

	public String getM_strSnumber() {
		return m_strSnumber;
	}

	public void setM_strSnumber(String snumber) {
		m_strSnumber = snumber;
	}

	public String getM_strSubject() {
		return m_strSubject;
	}

	public void setM_strSubject(String subject) {
		m_strSubject = subject;
	}

	public String getM_strTrayCode() {
		return m_strTrayCode;
	}

	public void setM_strTrayCode(String trayCode) {
		m_strTrayCode = trayCode;
	}

	public String getM_strWarehouseId() {
		return m_strWarehouseId;
	}

	public void setM_strWarehouseId(String warehouseId) {
		m_strWarehouseId = warehouseId;
	}

	public String getM_strWrongFlag() {
		return m_strWrongFlag;
	}

	public void setM_strWrongFlag(String wrongFlag) {
		m_strWrongFlag = wrongFlag;
	}

	/**
	 * Passes this object to dao.update; any exception from the DAO propagates to the caller.
	 */
	public void updateInfo(EntityDAO dao) throws Exception {
		dao.update(this);
	}

	/**
	 * Same as updateInfo but through dao.save.
	 */
	public void saveInfo(EntityDAO dao) throws Exception {
		dao.save(this);
	}
	public MNJob getInfoById(EntityDAO dao,String id)
		{
		MNJob ta=null;
		// Looks up by the job id inherited from Job; a null list, no match or more than one match
		// all yield null, so callers must check the result before use.
		String hql="from MNJob as a where a.m_strJobId=?";
		List ls=dao.searchEntities(hql, new Object[] { id });
		if(ls!=null&&ls.size()==1)
		{
			ta=(MNJob)ls.get(0);
		}
		return ta; 
	}
}
