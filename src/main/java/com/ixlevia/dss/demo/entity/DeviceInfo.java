/*
 * Models a device record as text fields, with constructors that fill different subsets of them.
 * Two lookups fetch one stored record through EntityDAO by building an HQL query string. getFromId
 * trims the id, matches it against m_strDeviceId and returns the first hit. getInfoById matches
 * against m_strShortDesc instead and returns a record only when exactly one matches. Both lookups
 * are instance methods that never read the receiving object's own fields, so any DeviceInfo, even
 * an empty one, can be used to call them.
 */
package com.ixlevia.dss.demo.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/**
 * The class name DeviceInfo and the field names m_strDeviceId and m_strShortDesc appear literally
 * inside the query strings below, so renaming any of them means editing those strings as well.
 */
public class DeviceInfo
{

    private String m_strDeviceId;

    private String m_strDeviceNo;

    private String m_strDeviceName;

    private String m_strShortDesc;

    private String m_strDeviceType;

    private String m_strSubType;

    private String m_strDeviceStatus; // 设备状态

    private String m_strRunStatus;

    private String m_strWorkMode;

    private String m_strOpMode;

    /**
     * Current, start and target positions are independent text fields; nothing here keeps them
     * consistent with each other.
     */
    private String m_strCurrPos;

    private String m_strStartPos;

    private String m_strTargetPos;

    private String m_strWeight;

    private String m_strTrayCode;

    private String m_strTempo;

    private String m_strImgType;

    private String m_strPhysicPosX;

    private String m_strPhysicPosY;

    private String m_strRemark;

    /**
     * Creation time is held as text in whatever format the caller passed; nothing here stamps it
     * automatically.
     */
    private String m_strCreateTime;

    private String m_strCurrJobId;

    private String m_strCurrJobNo;

    private String m_strCurrTaskNo;

    private String m_strBelongTo;

    public String getM_strBelongTo()
    {

        return m_strBelongTo;
    }

    public void setM_strBelongTo(String m_strBelongTo)
    {
        this.m_strBelongTo = m_strBelongTo;
    }

    /**
     * No constructor fills the sub type; only setM_strSubType does.
     */
    public String getM_strSubType()
    {

        return m_strSubType;
    }

    public void setM_strSubType(String m_strSubType)
    {
        this.m_strSubType = m_strSubType;
    }

    /**
     * Leaves every field null. It must be written out because declaring the other constructors
     * removes the implicit no-arg one.
     */
    public DeviceInfo()
    {
        super();
    }

    /**
     * Sets the id, number, name, short description, type, both status fields, remark and
     * m_strBelongTo. Modes, positions, job and task fields, create time, weight, tray code, tempo,
     * image type, sub type and both physical positions stay null.
     */
    public DeviceInfo(String strDeviceId, String strDeviceNo, String strDeviceName, String strShortDesc, String strDeviceType,
            String strDeviceStatus, String strRunStatus, String strRemark, String strBelongTo)
    {
        super();
        this.m_strDeviceId = strDeviceId;
        this.m_strDeviceNo = strDeviceNo;
        this.m_strDeviceName = strDeviceName;
        this.m_strShortDesc = strShortDesc;
        this.m_strDeviceType = strDeviceType;
        this.m_strDeviceStatus = strDeviceStatus;
        this.m_strRunStatus = strRunStatus;
        this.m_strRemark = strRemark;
        this.m_strBelongTo = strBelongTo;
    }

    /**
     * Adds the modes, the three positions, create time and the current job and task fields to the
     * nine-argument form. Weight, tray code, tempo, sub type, image type and both physical
     * positions stay null.
     */
    public DeviceInfo(String strDeviceId, String strDeviceNo, String strDeviceName, String strShortDesc, String strDeviceType,
            String strDeviceStatus, String strRunStatus, String strWorkMode, String strOpMode, String strCurrPos, String strStartPos,
            String strTargetPos, String strRemark, String strCreateTime, String strCurrJobId, String strCurrJobNo, String strCurrTaskNo,
            String strBelongTo)
    {
        super();
        this.m_strDeviceId = strDeviceId;
        this.m_strDeviceNo = strDeviceNo;
        this.m_strDeviceName = strDeviceName;
        this.m_strShortDesc = strShortDesc;
        this.m_strDeviceType = strDeviceType;
        this.m_strDeviceStatus = strDeviceStatus;
        this.m_strRunStatus = strRunStatus;
        this.m_strWorkMode = strWorkMode;
        this.m_strOpMode = strOpMode;
        this.m_strCurrPos = strCurrPos;
        this.m_strStartPos = strStartPos;
        this.m_strTargetPos = strTargetPos;

        this.m_strRemark = strRemark;
        this.m_strCreateTime = strCreateTime;
        this.m_strCurrJobId = strCurrJobId;
        this.m_strCurrJobNo = strCurrJobNo;
        this.m_strCurrTaskNo = strCurrTaskNo;
        this.m_strBelongTo = strBelongTo;

    }

    /**
     * Same as the eighteen-argument form minus the leading id, so the argument count alone picks
     * this overload. For example, passing "D01" as strDeviceNo makes both getM_strDeviceId() and
     * getM_strDeviceNo() return "D01".
     */
    public DeviceInfo(String strDeviceNo, String strDeviceName, String strShortDesc, String strDeviceType, String strDeviceStatus,
            String strRunStatus, String strWorkMode, String strOpMode, String strCurrPos, String strStartPos, String strTargetPos, String strRemark,
            String strCreateTime, String strCurrJobId, String strCurrJobNo, String strCurrTaskNo, String strBelongTo)
    {
        super();
        // The id copies the number here, but the two fields remain separate; changing one later
        // through its setter does not update the other.
        this.m_strDeviceId = strDeviceNo;
        this.m_strDeviceNo = strDeviceNo;
        this.m_strDeviceName = strDeviceName;
        this.m_strShortDesc = strShortDesc;
        this.m_strDeviceType = strDeviceType;
        this.m_strDeviceStatus = strDeviceStatus;
        this.m_strRunStatus = strRunStatus;
        this.m_strWorkMode = strWorkMode;
        this.m_strOpMode = strOpMode;
        this.m_strCurrPos = strCurrPos;
        this.m_strStartPos = strStartPos;
        this.m_strTargetPos = strTargetPos;

        this.m_strRemark = strRemark;
        this.m_strCreateTime = strCreateTime;
        this.m_strCurrJobId = strCurrJobId;
        this.m_strCurrJobNo = strCurrJobNo;
        this.m_strCurrTaskNo = strCurrTaskNo;
        this.m_strBelongTo = strBelongTo;

    }

    /**
     * Widest form: the eighteen-argument fields plus weight, tray code, tempo and one physical
     * position. Sub type and image type are still left null.
     */
    public DeviceInfo(String strDeviceId, String strDeviceNo, String strDeviceName, String strShortDesc, String strDeviceType,
            String strDeviceStatus, String strRunStatus, String strWorkMode, String strOpMode, String strCurrPos, String strStartPos,
            String strTargetPos, String strWeight, String strTrayCode, String strTempo, String strPhysicPos, String strRemark, String strCreateTime,
            String strCurrJobId, String strCurrJobNo, String strCurrTaskNo, String strBelongTo)
    {
        super();
        this.m_strDeviceId = strDeviceId;
        this.m_strDeviceNo = strDeviceNo;
        this.m_strDeviceName = strDeviceName;
        this.m_strShortDesc = strShortDesc;
        this.m_strDeviceType = strDeviceType;
        this.m_strDeviceStatus = strDeviceStatus;
        this.m_strRunStatus = strRunStatus;
        this.m_strWorkMode = strWorkMode;
        this.m_strOpMode = strOpMode;
        this.m_strCurrPos = strCurrPos;
        this.m_strStartPos = strStartPos;
        this.m_strTargetPos = strTargetPos;
        this.m_strWeight = strWeight;
        this.m_strTrayCode = strTrayCode;
        this.m_strTempo = strTempo;
        // The single strPhysicPos argument lands in the X field only, so m_strPhysicPosY stays
        // null after this constructor.
        this.m_strPhysicPosX = strPhysicPos;
        this.m_strRemark = strRemark;
        this.m_strCreateTime = strCreateTime;
        this.m_strCurrJobId = strCurrJobId;
        this.m_strCurrJobNo = strCurrJobNo;
        this.m_strCurrTaskNo = strCurrTaskNo;
        this.m_strBelongTo = strBelongTo;
    }

    public String getM_strCreateTime()
    {

        return m_strCreateTime;
    }

    public void setM_strCreateTime(String m_strCreateTime)
    {
        this.m_strCreateTime = m_strCreateTime;
    }

    public String getM_strCurrJobId()
    {

        return m_strCurrJobId;
    }

    public void setM_strCurrJobId(String m_strCurrJobId)
    {
        this.m_strCurrJobId = m_strCurrJobId;
    }

    public String getM_strCurrJobNo()
    {

        return m_strCurrJobNo;
    }

    public void setM_strCurrJobNo(String m_strCurrJobNo)
    {
        this.m_strCurrJobNo = m_strCurrJobNo;
    }

    public String getM_strCurrPos()
    {

        return m_strCurrPos;
    }

    public void setM_strCurrPos(String m_strCurrPos)
    {
        this.m_strCurrPos = m_strCurrPos;
    }

    public String getM_strCurrTaskNo()
    {

        return m_strCurrTaskNo;
    }

    public void setM_strCurrTaskNo(String m_strCurrTaskNo)
    {
        this.m_strCurrTaskNo = m_strCurrTaskNo;
    }

    public String getM_strDeviceId()
    {

        return m_strDeviceId;
    }

    public void setM_strDeviceId(String m_strDeviceId)
    {
        this.m_strDeviceId = m_strDeviceId;
    }

    public String getM_strDeviceName()
    {

        return m_strDeviceName;
    }

    public void setM_strDeviceName(String m_strDeviceName)
    {
        this.m_strDeviceName = m_strDeviceName;
    }

    public String getM_strDeviceNo()
    {

        return m_strDeviceNo;
    }

    public void setM_strDeviceNo(String m_strDeviceNo)
    {
        this.m_strDeviceNo = m_strDeviceNo;
    }

    public String getM_strDeviceStatus()
    {

        return m_strDeviceStatus;
    }

    public void setM_strDeviceStatus(String m_strDeviceStatus)
    {
        this.m_strDeviceStatus = m_strDeviceStatus;
    }

    public String getM_strDeviceType()
    {

        return m_strDeviceType;
    }

    public void setM_strDeviceType(String m_strDeviceType)
    {
        this.m_strDeviceType = m_strDeviceType;
    }

    public String getM_strOpMode()
    {

        return m_strOpMode;
    }

    public void setM_strOpMode(String m_strOpMode)
    {
        this.m_strOpMode = m_strOpMode;
    }

    public String getM_strRemark()
    {

        return m_strRemark;
    }

    public void setM_strRemark(String m_strRemark)
    {
        this.m_strRemark = m_strRemark;
    }

    public String getM_strRunStatus()
    {

        return m_strRunStatus;
    }

    public void setM_strRunStatus(String m_strRunStatus)
    {
        this.m_strRunStatus = m_strRunStatus;
    }

    public String getM_strShortDesc()
    {

        return m_strShortDesc;
    }

    public void setM_strShortDesc(String m_strShortDesc)
    {
        this.m_strShortDesc = m_strShortDesc;
    }

    public String getM_strStartPos()
    {

        return m_strStartPos;
    }

    public void setM_strStartPos(String m_strStartPos)
    {
        this.m_strStartPos = m_strStartPos;
    }

    public String getM_strTargetPos()
    {

        return m_strTargetPos;
    }

    public void setM_strTargetPos(String m_strTargetPos)
    {
        this.m_strTargetPos = m_strTargetPos;
    }

    public String getM_strWorkMode()
    {

        return m_strWorkMode;
    }

    public void setM_strWorkMode(String m_strWorkMode)
    {
        this.m_strWorkMode = m_strWorkMode;
    }

    public String getM_strPhysicPosX()
    {

        return m_strPhysicPosX;
    }

    public void setM_strPhysicPosX(String m_strPhysicPosX)
    {
        this.m_strPhysicPosX = m_strPhysicPosX;
    }

    public String getM_strPhysicPosY()
    {

        return m_strPhysicPosY;
    }

    public void setM_strPhysicPosY(String m_strPhysicPosY)
    {
        this.m_strPhysicPosY = m_strPhysicPosY;
    }

    public String getM_strTempo()
    {

        return m_strTempo;
    }

    public void setM_strTempo(String m_strTempo)
    {
        this.m_strTempo = m_strTempo;
    }

    public String getM_strTrayCode()
    {

        return m_strTrayCode;
    }

    public void setM_strTrayCode(String m_strTrayCode)
    {
        this.m_strTrayCode = m_strTrayCode;
    }

    /**
     * Only the twenty-two-argument constructor or this setter fills the weight, which is kept as
     * text.
     */
    public String getM_strWeight()
    {

        return m_strWeight;
    }

    public void setM_strWeight(String m_strWeight)
    {
        this.m_strWeight = m_strWeight;
    }

    /**
     * Returns null when strId is null or nothing matches, otherwise the first entity in the
     * returned list. With several matches, the one returned depends on the order the search
     * yields. Exceptions from dao.searchEntities reach the caller through the throws clause.
     */
    public DeviceInfo getFromId(String strId, EntityDAO dao) throws Exception
    {
        List ls;
        DeviceInfo device = null;
        if (strId != null)
        {
            // After trimming, " D01 " and "D01" look up the same record, but a stored id that
            // keeps its own surrounding spaces is not matched.
            strId = strId.trim();
            // single quotes are doubled so the value stays inside the HQL literal
            String strSql = "From " + "DeviceInfo" + " as m " + "where m.m_strDeviceId='" + strId.replace("'", "''") + "'";
            ls = dao.searchEntities(strSql);
            // Both a null list and an empty one leave device as null, and index 0 is read only
            // after both checks pass.
            if (ls != null && ls.size() > 0)
            {
                device = (DeviceInfo) ls.get(0);

            }
        }
        return device;
    }

    /**
     * Matches id against m_strShortDesc rather than m_strDeviceId, with no trimming. Unlike
     * getFromId, it declares no checked exception.
     */
    public DeviceInfo getInfoById(EntityDAO dao, String id)
    {
        DeviceInfo ta = null;
        List ls = null;
        // single quotes are doubled so the value stays inside the HQL literal
        String hql = "From " + "DeviceInfo" + " as m where m.m_strShortDesc='" + String.valueOf(id).replace("'", "''") + "'";
        ls = dao.searchEntities(hql);
        // Exactly one match is required: when two devices share a short description, the method
        // returns null rather than picking one, and zero matches give null too.
        if (ls.size() == 1)
            ta = (DeviceInfo) ls.get(0);
        return ta;
    }

    /**
     * No constructor sets the image type, so it stays null until setM_strImgType is called.
     */
    public String getM_strImgType()
    {

        return m_strImgType;
    }

    public void setM_strImgType(String m_strImgType)
    {
        this.m_strImgType = m_strImgType;
    }

}
