/*
 * Holds a device record as Strings and offers two lookups that embed an argument in a query
 * string, pass it to an EntityDAO and return a DeviceInfo taken from the result list. The four
 * argument-taking constructors fill overlapping subsets of fields, and anything a constructor
 * omits stays null until its setter is called. The lookups read no field of the instance they are
 * called on, so a throwaway instance from the no-argument constructor can serve to call them.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/**
 * A plain mutable record: getters return the stored reference and setters store the argument
 * without checks, so null and untrimmed text pass straight through.
 */
public class DeviceInfo
{

	private String m_strDeviceId=null;  //设备ID  设备预留
	private String m_strDeviceNo=null;  //设备编号 设备号存储该字段
	private String m_strDeviceName=null;  //设备名称 
	private String m_strShortDesc=null;  //缩写描述
	private String m_strDeviceType=null;  //D/设备类型
	private String m_strSubType=null;  //D/设备子类型
	private String m_strDeviceStatus=null;   //D/设备状态
	private String m_strRunStatus=null;   //D/运行状态
	private String m_strWorkMode=null;   //D/工作模式
	private String m_strOpMode=null;   //D/操作模式
	private String m_strCurrPos=null;   //设备当前位置
	private String m_strStartPos=null;   //原位
	private String m_strTargetPos=null;    //目标位置
	private String m_strWeight=null;    //重量
	private String m_strTrayCode=null;   //托盘/货位
	private String m_strTempo=null;    //道次
	/**
	 * Starts null like the rest; no constructor assigns it, so setM_strImgType is the only way to
	 * fill it.
	 */
	private String m_strImgType=null;
	
	/**
	 * m_strPhysicPosX can also be set by the 22-argument constructor, while m_strPhysicPosY is set
	 * only through its setter.
	 */
	private String m_strPhysicPosX=null;    //物理位置X轴
	private String m_strPhysicPosY=null;    //物理位置Y轴
	private String m_strRemark=null;  //备注
	private String m_strCreateTime=null;   //入库时间
	private String m_strCurrJobId=null;    // 当前job id
	private String m_strCurrJobNo=null;    // 当前job号
	private String m_strCurrTaskNo=null;    // 当前task号
	private String m_strBelongTo=null;  // 所属设备或列表
	
	
	/**
	 * Every argument-taking constructor assigns this field as its last step.
	 */
	public String getM_strBelongTo()
	{
		return m_strBelongTo;
	}
	public void setM_strBelongTo(String strBelongTo)
	{
		m_strBelongTo = strBelongTo;
	}
	/**
     * @return Returns the m_strSubType.
     */
    public String getM_strSubType()
    {
        return m_strSubType;
    }
    /**
     * @param subType The m_strSubType to set.
     */
    public void setM_strSubType(String subType)
    {
        m_strSubType = subType;
    }
	
	 /**
	  * Leaves every field null; the lookup methods below can still be called on such an instance.
	  */
	 public DeviceInfo() {	
	  }

	 /**
	  * 功能：使用设备编号、设备类型、设备状态、运行状态赋值;
	  */

    public DeviceInfo(
        String deviceId,
        String deviceNo,
        String deviceName,
        String shortDesc,
        String deviceType,
        String deviceStatus,
        String runStatus,
        String remark,
        String belongTo )
    {
        // Assigns nine fields from its arguments in the same order; mode, position, weight, tray,
        // tempo, time, job and task fields stay null.
        super();
        m_strDeviceId = deviceId;
        m_strDeviceNo = deviceNo;
        m_strDeviceName = deviceName;
        m_strShortDesc = shortDesc;
        m_strDeviceType = deviceType;
        m_strDeviceStatus = deviceStatus;
        m_strRunStatus = runStatus;
        m_strRemark = remark;
        m_strBelongTo = belongTo;
    }

    /**
     * Adds the work and operation modes, the three positions, the create time and the current job
     * and task values to what the nine-argument form sets. Weight, tray code, tempo and both
     * physical coordinates stay null.
     */
    public DeviceInfo(
        String deviceId,
        String deviceNo,
        String deviceName,
        String shortDesc,
        String deviceType,
        String deviceStatus,
        String runStatus,
        String workMode,
        String opMode,
        String currPos,
        String startPos,
        String targetPos,
        String remark,
        String createTime,
        String currJobId,
        String currJobNo,
        String currTaskNo,
        String belongTo )
    {
        super();
        m_strDeviceId = deviceId;
        m_strDeviceNo = deviceNo;
        m_strDeviceName = deviceName;
        m_strShortDesc = shortDesc;
        m_strDeviceType = deviceType;
        m_strDeviceStatus = deviceStatus;
        m_strRunStatus = runStatus;
        m_strWorkMode = workMode;
        m_strOpMode = opMode;
        m_strCurrPos = currPos;
        m_strStartPos = startPos;
        m_strTargetPos = targetPos;
        m_strRemark = remark;
        m_strCreateTime = createTime;
        m_strCurrJobId = currJobId;
        m_strCurrJobNo = currJobNo;
        m_strCurrTaskNo = currTaskNo;
        m_strBelongTo = belongTo;
    }
    
    
    /**
     * Takes seventeen arguments with no separate id: deviceNo is written to both m_strDeviceId and
     * m_strDeviceNo, so passing "D07" makes getM_strDeviceId() and getM_strDeviceNo() both return
     * "D07". Since every parameter is a String, Java picks this form over the eighteen-argument
     * one by argument count alone.
     */
    public DeviceInfo(
        String deviceNo,
        String deviceName,
        String shortDesc,
        String deviceType,
        String deviceStatus,
        String runStatus,
        String workMode,
        String opMode,
        String currPos,
        String startPos,
        String targetPos,
        String remark,
        String createTime,
        String currJobId,
        String currJobNo,
        String currTaskNo,
        String belongTo )
    {
        super();
        m_strDeviceId = deviceNo;
        m_strDeviceNo = deviceNo;
        m_strDeviceName = deviceName;
        m_strShortDesc = shortDesc;
        m_strDeviceType = deviceType;
        m_strDeviceStatus = deviceStatus;
        m_strRunStatus = runStatus;
        m_strWorkMode = workMode;
        m_strOpMode = opMode;
        m_strCurrPos = currPos;
        m_strStartPos = startPos;
        m_strTargetPos = targetPos;
        m_strRemark = remark;
        m_strCreateTime = createTime;
        m_strCurrJobId = currJobId;
        m_strCurrJobNo = currJobNo;
        m_strCurrTaskNo = currTaskNo;
        m_strBelongTo = belongTo;
    }
    
    /**
     * The only constructor that sets weight, tray code and tempo. Its single physicPos argument
     * goes to m_strPhysicPosX, and m_strPhysicPosY stays null until setM_strPhysicPosY is called.
     */
    public DeviceInfo(
        String deviceId,
        String deviceNo,
        String deviceName,
        String shortDesc,
        String deviceType,
        String deviceStatus,
        String runStatus,
        String workMode,
        String opMode,
        String currPos,
        String startPos,
        String targetPos,
        String weight,
        String trayCode,
        String tempo,
        String physicPos,
        String remark,
        String createTime,
        String currJobId,
        String currJobNo,
        String currTaskNo,
        String belongTo )
    {
        super();
        m_strDeviceId = deviceId;
        m_strDeviceNo = deviceNo;
        m_strDeviceName = deviceName;
        m_strShortDesc = shortDesc;
        m_strDeviceType = deviceType;
        m_strDeviceStatus = deviceStatus;
        m_strRunStatus = runStatus;
        m_strWorkMode = workMode;
        m_strOpMode = opMode;
        m_strCurrPos = currPos;
        m_strStartPos = startPos;
        m_strTargetPos = targetPos;
        m_strWeight = weight;
        m_strTrayCode = trayCode;
        m_strTempo = tempo;
        m_strPhysicPosX = physicPos;
        m_strRemark = remark;
        m_strCreateTime = createTime;
        m_strCurrJobId = currJobId;
        m_strCurrJobNo = currJobNo;
        m_strCurrTaskNo = currTaskNo;
        m_strBelongTo = belongTo;
    }


    public String getM_strCreateTime() {
		return m_strCreateTime;
	}
	public void setM_strCreateTime(String createTime) {
		m_strCreateTime = createTime;
	}
	public String getM_strCurrJobId() {
		return m_strCurrJobId;
	}
	public void setM_strCurrJobId(String currJobId) {
		m_strCurrJobId = currJobId;
	}
	public String getM_strCurrJobNo() {
		return m_strCurrJobNo;
	}
	public void setM_strCurrJobNo(String currJobNo) {
		m_strCurrJobNo = currJobNo;
	}
	public String getM_strCurrPos() {
		return m_strCurrPos;
	}
	public void setM_strCurrPos(String currPos) {
		m_strCurrPos = currPos;
	}
	public String getM_strCurrTaskNo() {
		return m_strCurrTaskNo;
	}
	public void setM_strCurrTaskNo(String currTaskNo) {
		m_strCurrTaskNo = currTaskNo;
	}
	public String getM_strDeviceId() {
		return m_strDeviceId;
	}
	public void setM_strDeviceId(String deviceId) {
		m_strDeviceId = deviceId;
	}
	public String getM_strDeviceName() {
		return m_strDeviceName;
	}
	public void setM_strDeviceName(String deviceName) {
		m_strDeviceName = deviceName;
	}
	public String getM_strDeviceNo() {
		return m_strDeviceNo;
	}
	public void setM_strDeviceNo(String deviceNo) {
		m_strDeviceNo = deviceNo;
	}
	public String getM_strDeviceStatus() {
		return m_strDeviceStatus;
	}
	public void setM_strDeviceStatus(String deviceStatus) {
		m_strDeviceStatus = deviceStatus;
	}
	public String getM_strDeviceType() {
		return m_strDeviceType;
	}
	public void setM_strDeviceType(String deviceType) {
		m_strDeviceType = deviceType;
	}
	public String getM_strOpMode() {
		return m_strOpMode;
	}
	public void setM_strOpMode(String opMode) {
		m_strOpMode = opMode;
	}
	public String getM_strRemark() {
		return m_strRemark;
	}
	public void setM_strRemark(String remark) {
		m_strRemark = remark;
	}
	public String getM_strRunStatus() {
		return m_strRunStatus;
	}
	public void setM_strRunStatus(String runStatus) {
		m_strRunStatus = runStatus;
	}
	public String getM_strShortDesc() {
		return m_strShortDesc;
	}
	public void setM_strShortDesc(String shortDesc) {
		m_strShortDesc = shortDesc;
	}
	public String getM_strStartPos() {
		return m_strStartPos;
	}
	public void setM_strStartPos(String startPos) {
		m_strStartPos = startPos;
	}
	public String getM_strTargetPos() {
		return m_strTargetPos;
	}
	public void setM_strTargetPos(String targetPos) {
		m_strTargetPos = targetPos;
	}
	public String getM_strWorkMode() {
		return m_strWorkMode;
	}
	public void setM_strWorkMode(String workMode) {
		m_strWorkMode = workMode;
	}
	public String getM_strPhysicPosX()
	{
		return m_strPhysicPosX;
	}
	public void setM_strPhysicPosX(String strPhysicPosX)
	{
		m_strPhysicPosX = strPhysicPosX;
	}
	public String getM_strPhysicPosY()
	{
		return m_strPhysicPosY;
	}
	public void setM_strPhysicPosY(String strPhysicPosY)
	{
		m_strPhysicPosY = strPhysicPosY;
	}
	public String getM_strTempo()
	{
		return m_strTempo;
	}
	public void setM_strTempo(String strTempo)
	{
		m_strTempo = strTempo;
	}
	public String getM_strTrayCode()
	{
		return m_strTrayCode;
	}
	public void setM_strTrayCode(String strTrayCode)
	{
		m_strTrayCode = strTrayCode;
	}
	public String getM_strWeight()
	{
		return m_strWeight;
	}
	public void setM_strWeight(String strWeight)
	{
		m_strWeight = strWeight;
	}
	
	/**
	 * 功能：通过设备ID查找设备信息;
	 */
	public DeviceInfo getFromId(String strId, EntityDAO dao) throws Exception
	{
	    // A null id returns null without touching the DAO. Otherwise the id is trimmed and each
	    // quote doubled, so " A'1 " becomes A''1 inside the quoted literal. If searchEntities
	    // yields a non-empty list, its first element is cast to DeviceInfo and returned; a null or
	    // empty list gives null. Any exception from the DAO propagates to the caller.
	    if (strId != null)
	    {
	        strId = strId.trim();
	        // 转义单引号，防止查询语句被注入
	        String strSql = "From DeviceInfo as m where m.m_strDeviceId='"+ strId.replace("'", "''")+"'";
	        // This is a raw List, so the cast below relies on the DAO returning DeviceInfo objects
	        // for this query.
	        java.util.List ls = dao.searchEntities(strSql);
	        if (ls != null && ls.size()>0)
	        {
	            return (DeviceInfo)ls.get(0);
	        }
	    }
        return null;
	}
	
	
	/**
	 * Matches the argument against m_strShortDesc rather than m_strDeviceId. Unlike getFromId, it
	 * does not trim the argument, declares no checked exception and returns a result only when
	 * exactly one row matches.
	 */
	public DeviceInfo getInfoById(EntityDAO dao,String id)
    {
        DeviceInfo ta=null;
        // 转义单引号，防止查询语句被注入
        String safeId = id == null ? null : id.replace("'", "''");
        String hql="From DeviceInfo as m where m.m_strShortDesc='"+safeId+"'";
        List ls=dao.searchEntities(hql);
        // Requiring a size of exactly 1 means duplicate short descriptions yield null rather than
        // an arbitrary pick, and no match yields null as well.
        if(ls.size()==1)
        {
            ta=(DeviceInfo)ls.get(0);
        }
        return ta;
        
    }
	public String getM_strImgType()
    {
        return m_strImgType;
    }
    public void setM_strImgType(String imgType)
    {
        m_strImgType = imgType;
    }


}
