/*
 * Carries the data of one scheduled warehouse job as a Serializable bean. It holds the job's
 * status, type, priority, time stamps kept as strings, and the warehouse, cargo area, alley and S
 * and T cargo spaces it involves. It also holds the tray code and error text. Fields are
 * protected, so subclasses can use them directly as well as through the accessors. Next to the ids
 * it keeps names for the area, alley and both cargo spaces, which no constructor fills and only
 * their setters set.
 */
package com.ixlevia.dss.ats.common.entity;

import java.io.Serializable;

public class ScheduleJob implements Serializable {
	/**
	 * Left null by both constructors; it has to be set through setM_strJobId.
	 */
	protected String m_strJobId;
	protected String m_strStatus;
	protected String m_strJobType;
	protected String  m_strOnLineType;
	/**
	 * A primitive int, so it is 0 after the no-argument constructor and is never null.
	 */
	protected int  m_iPriority;
	protected String m_strCreateTime;
	/**
	 * Not among the constructor arguments, so it stays null until setM_strStartTime is called; the
	 * same holds for m_strInDate.
	 */
	protected String m_strStartTime;
	protected String m_strFinishTime;
	protected String m_strInDate;
	protected String m_strInOutType;
    protected String m_strJobPos;
    protected String m_strShiftId; 
    protected String m_strWarehouseId;
    protected String m_strCargoAreaId;
    protected String m_strCargoAlleyId;
    protected String m_strSCargoSpaceId;
    protected String m_strTCargoSpaceId;
    protected String m_strTrayCode;
    protected String m_strSNumber;
    protected String m_strWrongMsg;
    protected String m_strTaskNo;
    protected String m_strCmdKind;    
    //货区name
    protected String m_strCargoAreaName;
    //巷道name
    protected String m_strCargoAlleyName;
    //货位name
    protected String m_strSCargoSpaceName;
    //货位name
    protected String m_strTCargoSpaceName;
    
    /**
     * Leaves every field at its default: null for each String and 0 for the priority.
     */
    public ScheduleJob(){}
    
    public ScheduleJob(String status,
				       String jobtype,
				       String on_Line_Type,
				       int    priority,
				       String createtime,
				       String finishtime,
				       String in_Out_Type,
				       String jobpos,
				       String shiftId,
				       String warehouseId,
				       String cargo_Area_Id,
				       String cargo_Alley_Id,
				       String scargo_Space_Id,
				       String tcargo_Space_Id,
				       String traycode,
				       String snumber,
				       String wrongmsg,
				       String taskno,
				       String cmdkind)
	{
    	// Sets nineteen fields in the order of the arguments; m_strJobId, m_strStartTime,
    	// m_strInDate and the four name fields keep their defaults. The sixth argument is the
    	// finish time, not the start time.
    	m_strStatus = status;
    	m_strJobType = jobtype;
    	m_strOnLineType = on_Line_Type;
    	m_iPriority = priority;
    	m_strCreateTime = createtime;
    	m_strFinishTime = finishtime;
    	m_strInOutType = in_Out_Type;
    	m_strJobPos = jobpos;
    	m_strShiftId = shiftId;
    	m_strWarehouseId = warehouseId;
    	m_strCargoAreaId = cargo_Area_Id;
    	m_strCargoAlleyId = cargo_Alley_Id;
    	m_strSCargoSpaceId = scargo_Space_Id;
    	m_strTCargoSpaceId = tcargo_Space_Id;
    	m_strTrayCode = traycode;
    	m_strSNumber = snumber;
    	m_strWrongMsg = wrongmsg;
    	m_strTaskNo = taskno;
    	m_strCmdKind = cmdkind;
	}

	public String getM_strJobId() {
		return m_strJobId;
	}

	public void setM_strJobId(String jobId) {
		m_strJobId = jobId;
	}

	public String getM_strStatus() {
		return m_strStatus;
	}

	public void setM_strStatus(String status) {
		m_strStatus = status;
	}

	public String getM_strJobType() {
		return m_strJobType;
	}

	public void setM_strJobType(String jobtype) {
		m_strJobType = jobtype;
	}

	public String getM_strOnLineType() {
		return m_strOnLineType;
	}

	public void setM_strOnLineType(String on_Line_Type) {
		m_strOnLineType = on_Line_Type;
	}

	/**
	 * Returns 0 for a job whose priority was never set.
	 */
	public int getM_iPriority() {
		return m_iPriority;
	}

	public void setM_iPriority(int priority) {
		m_iPriority = priority;
	}

	public String getM_strCreateTime() {
		return m_strCreateTime;
	}

	public void setM_strCreateTime(String createtime) {
		m_strCreateTime = createtime;
	}

	public String getM_strFinishTime() {
		return m_strFinishTime;
	}

	public void setM_strFinishTime(String finishtime) {
		m_strFinishTime = finishtime;
	}

	public String getM_strInOutType() {
		return m_strInOutType;
	}

	public void setM_strInOutType(String in_Out_Type) {
		m_strInOutType = in_Out_Type;
	}

	public String getM_strJobPos() {
		return m_strJobPos;
	}

	public void setM_strJobPos(String jobpos) {
		m_strJobPos = jobpos;
	}

	public String getM_strShiftId() {
		return m_strShiftId;
	}

	public void setM_strShiftId(String shiftId) {
		m_strShiftId = shiftId;
	}

	public String getM_strSCargoSpaceId() {
		return m_strSCargoSpaceId;
	}

	public void setM_strSCargoSpaceId(String scargo_Space_Id) {
		m_strSCargoSpaceId = scargo_Space_Id;
	}

	public String getM_strTCargoSpaceId() {
		return m_strTCargoSpaceId;
	}

	public void setM_strTCargoSpaceId(String tcargo_Space_Id) {
		m_strTCargoSpaceId = tcargo_Space_Id;
	}

	public String getM_strCargoAlleyId() {
		return m_strCargoAlleyId;
	}

	public void setM_strCargoAlleyId(String cargo_Alley_Id) {
		m_strCargoAlleyId = cargo_Alley_Id;
	}

	public String getM_strCargoAreaId() {
		return m_strCargoAreaId;
	}

	public void setM_strCargoAreaId(String cargo_Area_Id) {
		m_strCargoAreaId = cargo_Area_Id;
	}

	public String getM_strWarehouseId() {
		return m_strWarehouseId;
	}

	public void setM_strWarehouseId(String warehouseId) {
		m_strWarehouseId = warehouseId;
	}

	public String getM_strTrayCode() {
		return m_strTrayCode;
	}

	public void setM_strTrayCode(String traycode) {
		m_strTrayCode = traycode;
	}

	public String getM_strSNumber() {
		return m_strSNumber;
	}

	public void setM_strSNumber(String snumber) {
		m_strSNumber = snumber;
	}

	public String getM_strWrongMsg() {
		return m_strWrongMsg;
	}

	public void setM_strWrongMsg(String wrongmsg) {
		m_strWrongMsg = wrongmsg;
	}

	public String getM_strTaskNo() {
		return m_strTaskNo;
	}

	public void setM_strTaskNo(String taskno) {
		m_strTaskNo = taskno;
	}

	public String getM_strCmdKind() {
		return m_strCmdKind;
	}

	public void setM_strCmdKind(String cmdkind) {
		m_strCmdKind = cmdkind;
	}

	/**
	 * Name fields are kept apart from the ids, so changing an id through its setter leaves the
	 * matching name as it was.
	 */
	public String getM_strCargoAlleyName() {
		return m_strCargoAlleyName;
	}

	public void setM_strCargoAlleyName(String cargoAlleyName) {
		m_strCargoAlleyName = cargoAlleyName;
	}

	public String getM_strCargoAreaName() {
		return m_strCargoAreaName;
	}

	public void setM_strCargoAreaName(String cargoAreaName) {
		m_strCargoAreaName = cargoAreaName;
	}

	public String getM_strSCargoSpaceName() {
		return m_strSCargoSpaceName;
	}

	public void setM_strSCargoSpaceName(String cargoSpaceName) {
		m_strSCargoSpaceName = cargoSpaceName;
	}

	public String getM_strTCargoSpaceName() {
		return m_strTCargoSpaceName;
	}

	public void setM_strTCargoSpaceName(String cargoSpaceName) {
		m_strTCargoSpaceName = cargoSpaceName;
	}

	/**
	 * Like every time field here, the value is a plain string, and the class applies no format to
	 * it.
	 */
	public String getM_strInDate() {
		return m_strInDate;
	}

	public void setM_strInDate(String inDate) {
		m_strInDate = inDate;
	}

	public String getM_strStartTime() {
		return m_strStartTime;
	}

	public void setM_strStartTime(String startTime) {
		m_strStartTime = startTime;
	}
	
}
