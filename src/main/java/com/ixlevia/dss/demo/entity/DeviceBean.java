/*
 * Holds one device's readings as a flat, mutable record of 61 fields. Twenty-seven use the m_
 * prefix, twenty-two the DDJ_ prefix and twelve the XC_ prefix, and only m_iNum is not a String.
 * Each field has its own public getter and setter, and that pair is the only way to reach it. No
 * constructor is declared, so the implicit no-arg one leaves every String null and m_iNum at 0
 * until a setter runs. The accessors do no validation, trimming, parsing or copying: a value goes
 * in and comes out exactly as given, and instances share no state.
 */
package com.ixlevia.dss.demo.entity;

/**
 * Declares no equals, hashCode or toString, so two beans holding identical values are unequal
 * under equals and print in the default Object form.
 */
public class DeviceBean
{
    /**
     * Plain text with no format check; nothing here ties it to m_strDeviceName or keeps it unique
     * across instances.
     */
    private String m_strDeviceId;

    private String m_strDeviceName;

    private String m_strDeviceType;

    private String m_strSubType;

    
    
    /**
     * Kept as text and never read by the bean itself, so any meaning comes from whoever fills it.
     */
    private String m_strAlley;

    private String m_strImgType;
    
    /**
     * Coordinates are stored as strings, not numbers, so "12.5" and "abc" are both accepted and
     * returned unchanged; converting and range-checking them is left to the code that reads them.
     */
    private String m_strLocationX;
    
    private String m_strLocationY;
    
    
    /**
     * Mode and status values are free text with no fixed set, so any comparison against them must
     * match the exact spelling and case that was stored.
     */
    private String m_strOpMode;

    private String m_strDevicestatus;

    /**
     * Run status is separate from m_strDevicestatus; setting one leaves the other unchanged.
     */
    private String m_strRunstatus;

    private String m_strWorkMode;

    private String m_strDirection;

    /**
     * Speed is text too, so it cannot be compared or added numerically without parsing first.
     */
    private String m_strSpeed;

    /**
     * Source, current and target positions are three independent fields; setting one never updates
     * the others, so each must be set explicitly.
     */
    private String m_strSourcePos;

    private String m_strCurrentPos;

    private String m_strTargetPos;

    /**
     * The spelling m_strProuductName carries into getM_strProuductName and setM_strProuductName,
     * so callers must use that exact spelling.
     */
    private String m_strProuductName;

    private String m_strBatch;

    /**
     * The only primitive field: it starts at 0, not null, so a bean whose count was never set
     * cannot be told apart from one set to 0.
     */
    private int m_iNum;

    /**
     * Task number, task stage and job id are unlinked; nothing sets or clears them together.
     */
    private String m_strTaskNo;

    private String m_strTaskStage;

    private String m_strJobId;

    /**
     * Held as a String rather than a boolean, so null, empty and any other text are all possible
     * values.
     */
    private String m_strIsDo;

    private String m_strTrayStatus;

    /**
     * Only a stored value; the bean itself takes no lock and does no synchronization.
     */
    private String m_strLock;
    private String m_strErrorInfo;
    
    /**
     * DDJ_ group: twenty-two text fields without the m_ prefix, each with a get/set pair named
     * exactly after it, such as getDDJ_SSGZ and setDDJ_SSGZ.
     */
    private String DDJ_SSGZ;
    private String DDJ_YXJPBZ;
    private String DDJ_HWCL;
    private String DDJ_QSJPBZ;
    private String DDJ_YXBPBJ;
    private String DDJ_HCCCGDW;
    private String DDJ_QSBPBJ;
    private String DDJ_HCCS;
    private String DDJ_YXCJCW;
    private String DDJ_QHYWH;
    private String DDJ_QSCJCW;
    private String DDJ_FHMBWH;
    private String DDJ_HCBZZW;
    private String DDJ_QJXW;
    private String DDJ_YXXHYW;
    private String DDJ_HTXW;
    private String DDJ_QSXHYW;
    private String DDJ_SSXW;
    private String DDJ_HCXHYW;
    private String DDJ_XJXW;
    private String DDJ_BJBZ;
    private String DDJ_HCBPBJ;
    
    /**
     * XC_ group: twelve text fields named and accessed the same way as the DDJ_ group.
     */
    private String XC_SSSSBJ;
    private String XC_SSCKBZ;
    private String XC_SSCCBZ;
    private String XC_BPBJBZ;
    private String XC_YXBNJPBZ;
    private String XC_YXQJXWBZ;
    private String XC_SSWXJCBJ;
    private String XC_SSCGBZ;
    private String XC_SSKGXHYW;
    private String XC_JGCJCW;
    private String XC_TMSJYC;
    private String XC_YXHTXWBZ;
    
    
    /**
     * Returns the int by value, so changing the result does not touch the bean.
     */
    public int getM_iNum()
    {
        return m_iNum;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setM_iNum(int m_iNum)
    {
        this.m_iNum = m_iNum;
    }

    /**
     * Returns the stored String reference itself; Strings are immutable, so a caller cannot change
     * the bean's value through it.
     */
    public String getM_strBatch()
    {

        return m_strBatch;
    }

    public void setM_strBatch(String m_strBatch)
    {
        this.m_strBatch = m_strBatch;
    }
    
    

    /**
     * Null until setM_strErrorInfo runs; nothing clears it, so an old message stays until it is
     * overwritten with new text or null.
     */
    public String getM_strErrorInfo()
    {
    
        return m_strErrorInfo;
    }

    
    public void setM_strErrorInfo(String m_strErrorInfo)
    {
    
        this.m_strErrorInfo = m_strErrorInfo;
    }

    public String getM_strProuductName()
    {
    
        return m_strProuductName;
    }

    
    public void setM_strProuductName(String m_strProuductName)
    {
    
        this.m_strProuductName = m_strProuductName;
    }

    public String getM_strSubType()
    {
    
        return m_strSubType;
    }

    
    public void setM_strSubType(String m_strSubType)
    {
    
        this.m_strSubType = m_strSubType;
    }

    public String getM_strLock()
    {
    
        return m_strLock;
    }

    
    public void setM_strLock(String m_strLock)
    {
    
        this.m_strLock = m_strLock;
    }

    public String getM_strTrayStatus()
    {
    
        return m_strTrayStatus;
    }

    
    public void setM_strTrayStatus(String m_strTrayStatus)
    {
    
        this.m_strTrayStatus = m_strTrayStatus;
    }

    public String getM_strDirection()
    {

        return m_strDirection;
    }

    
    
    public String getM_strImgType()
    {
    
        return m_strImgType;
    }

    
    public void setM_strImgType(String m_strImgType)
    {
    
        this.m_strImgType = m_strImgType;
    }

    public String getM_strLocationX()
    {
    
        return m_strLocationX;
    }

    
    public void setM_strLocationX(String m_strLocationX)
    {
    
        this.m_strLocationX = m_strLocationX;
    }

    public String getM_strLocationY()
    {
    
        return m_strLocationY;
    }

    
    public void setM_strLocationY(String m_strLocationY)
    {
    
        this.m_strLocationY = m_strLocationY;
    }

    public String getM_strTaskStage()
    {

        return m_strTaskStage;
    }

    public void setM_strTaskStage(String m_strTaskStage)
    {
        this.m_strTaskStage = m_strTaskStage;
    }

    /**
     * Pairs with getM_strDirection far above; accessors are not grouped by field, so search by
     * name when editing one.
     */
    public void setM_strDirection(String m_strDirection)
    {

        this.m_strDirection = m_strDirection;
    }

    public String getM_strIsDo()
    {

        return m_strIsDo;
    }

    public void setM_strIsDo(String m_strIsDo)
    {
        this.m_strIsDo = m_strIsDo;
    }

    public String getM_strAlley()
    {

        return m_strAlley;
    }

    public void setM_strAlley(String m_strAlley)
    {
        this.m_strAlley = m_strAlley;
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

    public String getM_strDevicestatus()
    {

        return m_strDevicestatus;
    }

    public void setM_strDevicestatus(String m_strDevicestatus)
    {
        this.m_strDevicestatus = m_strDevicestatus;
    }

    public String getM_strDeviceType()
    {

        return m_strDeviceType;
    }

    public void setM_strDeviceType(String m_strDeviceType)
    {
        this.m_strDeviceType = m_strDeviceType;
    }

    public String getM_strRunstatus()
    {

        return m_strRunstatus;
    }

    public void setM_strRunstatus(String m_strRunstatus)
    {
        this.m_strRunstatus = m_strRunstatus;
    }

    public String getM_strWorkMode()
    {

        return m_strWorkMode;
    }

    public String getM_strOpMode()
    {

        return m_strOpMode;
    }

    public String getM_strCurrentPos()
    {

        return m_strCurrentPos;
    }

    public String getM_strTargetPos()
    {

        return m_strTargetPos;
    }

    public String getM_strSpeed()
    {

        return m_strSpeed;
    }

    public String getM_strTaskNo()
    {

        return m_strTaskNo;
    }

    public String getM_strSourcePos()
    {

        return m_strSourcePos;
    }



    /**
     * The parameter name differs from the field, so the bare assignment reaches the field;
     * renaming the parameter to m_strWorkMode would make it assign to itself unless this. were
     * added.
     */
    public void setM_strWorkMode(String strWorkMode)
    {
        m_strWorkMode = strWorkMode;
    }

    /**
     * Same pattern as setM_strWorkMode: the field is reached unqualified only because the
     * parameter has another name.
     */
    public void setM_strOpMode(String strOpMode)
    {
        m_strOpMode = strOpMode;
    }

    public void setM_strCurrentPos(String strCurrentPos)
    {
        this.m_strCurrentPos = strCurrentPos;
    }

    public void setM_strTargetPos(String strTargetPos)
    {
        this.m_strTargetPos = strTargetPos;
    }

    public void setM_strSpeed(String strSpeed)
    {
        this.m_strSpeed = strSpeed;
    }

    public void setM_strTaskNo(String strTaskNo)
    {
        this.m_strTaskNo = strTaskNo;
    }

    public void setM_strSourcePos(String strSourcePos)
    {
        this.m_strSourcePos = strSourcePos;
    }

    public String getM_strJobId()
    {

        return m_strJobId;
    }

    public void setM_strJobId(String strJobId)
    {
        this.m_strJobId = strJobId;
    }

    /**
     * The DDJ_ accessors from here on follow one pattern: the getter returns the field and the
     * setter assigns it from a lower-case parameter.
     */
    public String getDDJ_BJBZ()
    {
        return DDJ_BJBZ;
    }

    /**
     * Java names are case-sensitive, so ddj_bjbz is a distinct parameter and the unqualified
     * DDJ_BJBZ still means the field.
     */
    public void setDDJ_BJBZ(String ddj_bjbz)
    {
        DDJ_BJBZ = ddj_bjbz;
    }

    public String getDDJ_FHMBWH()
    {
        return DDJ_FHMBWH;
    }

    public void setDDJ_FHMBWH(String ddj_fhmbwh)
    {
        DDJ_FHMBWH = ddj_fhmbwh;
    }

    public String getDDJ_HCBPBJ()
    {
        return DDJ_HCBPBJ;
    }

    public void setDDJ_HCBPBJ(String ddj_hcbpbj)
    {
        DDJ_HCBPBJ = ddj_hcbpbj;
    }

    public String getDDJ_HCBZZW()
    {
        return DDJ_HCBZZW;
    }

    public void setDDJ_HCBZZW(String ddj_hcbzzw)
    {
        DDJ_HCBZZW = ddj_hcbzzw;
    }

    public String getDDJ_HCCCGDW()
    {
        return DDJ_HCCCGDW;
    }

    public void setDDJ_HCCCGDW(String ddj_hcccgdw)
    {
        DDJ_HCCCGDW = ddj_hcccgdw;
    }

    public String getDDJ_HCCS()
    {
        return DDJ_HCCS;
    }

    public void setDDJ_HCCS(String ddj_hccs)
    {
        DDJ_HCCS = ddj_hccs;
    }

    public String getDDJ_HCXHYW()
    {
        return DDJ_HCXHYW;
    }

    public void setDDJ_HCXHYW(String ddj_hcxhyw)
    {
        DDJ_HCXHYW = ddj_hcxhyw;
    }

    public String getDDJ_HTXW()
    {
        return DDJ_HTXW;
    }

    public void setDDJ_HTXW(String ddj_htxw)
    {
        DDJ_HTXW = ddj_htxw;
    }

    public String getDDJ_HWCL()
    {
        return DDJ_HWCL;
    }

    public void setDDJ_HWCL(String ddj_hwcl)
    {
        DDJ_HWCL = ddj_hwcl;
    }

    public String getDDJ_QHYWH()
    {
        return DDJ_QHYWH;
    }

    public void setDDJ_QHYWH(String ddj_qhywh)
    {
        DDJ_QHYWH = ddj_qhywh;
    }

    public String getDDJ_QJXW()
    {
        return DDJ_QJXW;
    }

    public void setDDJ_QJXW(String ddj_qjxw)
    {
        DDJ_QJXW = ddj_qjxw;
    }

    public String getDDJ_QSBPBJ()
    {
        return DDJ_QSBPBJ;
    }

    public void setDDJ_QSBPBJ(String ddj_qsbpbj)
    {
        DDJ_QSBPBJ = ddj_qsbpbj;
    }

    public String getDDJ_QSCJCW()
    {
        return DDJ_QSCJCW;
    }

    public void setDDJ_QSCJCW(String ddj_qscjcw)
    {
        DDJ_QSCJCW = ddj_qscjcw;
    }

    public String getDDJ_QSJPBZ()
    {
        return DDJ_QSJPBZ;
    }

    public void setDDJ_QSJPBZ(String ddj_qsjpbz)
    {
        DDJ_QSJPBZ = ddj_qsjpbz;
    }

    public String getDDJ_QSXHYW()
    {
        return DDJ_QSXHYW;
    }

    public void setDDJ_QSXHYW(String ddj_qsxhyw)
    {
        DDJ_QSXHYW = ddj_qsxhyw;
    }

    public String getDDJ_SSGZ()
    {
        return DDJ_SSGZ;
    }

    public void setDDJ_SSGZ(String ddj_ssgz)
    {
        DDJ_SSGZ = ddj_ssgz;
    }

    public String getDDJ_SSXW()
    {
        return DDJ_SSXW;
    }

    public void setDDJ_SSXW(String ddj_ssxw)
    {
        DDJ_SSXW = ddj_ssxw;
    }

    public String getDDJ_XJXW()
    {
        return DDJ_XJXW;
    }

    public void setDDJ_XJXW(String ddj_xjxw)
    {
        DDJ_XJXW = ddj_xjxw;
    }

    public String getDDJ_YXBPBJ()
    {
        return DDJ_YXBPBJ;
    }

    public void setDDJ_YXBPBJ(String ddj_yxbpbj)
    {
        DDJ_YXBPBJ = ddj_yxbpbj;
    }

    public String getDDJ_YXCJCW()
    {
        return DDJ_YXCJCW;
    }

    public void setDDJ_YXCJCW(String ddj_yxcjcw)
    {
        DDJ_YXCJCW = ddj_yxcjcw;
    }

    public String getDDJ_YXJPBZ()
    {
        return DDJ_YXJPBZ;
    }

    public void setDDJ_YXJPBZ(String ddj_yxjpbz)
    {
        DDJ_YXJPBZ = ddj_yxjpbz;
    }

    public String getDDJ_YXXHYW()
    {
        return DDJ_YXXHYW;
    }

    public void setDDJ_YXXHYW(String ddj_yxxhyw)
    {
        DDJ_YXXHYW = ddj_yxxhyw;
    }

    /**
     * The XC_ accessors repeat the DDJ_ pattern with lower-case xc_ parameters.
     */
    public String getXC_BPBJBZ()
    {
        return XC_BPBJBZ;
    }

    public void setXC_BPBJBZ(String xc_bpbjbz)
    {
        XC_BPBJBZ = xc_bpbjbz;
    }

    public String getXC_JGCJCW()
    {
        return XC_JGCJCW;
    }

    public void setXC_JGCJCW(String xc_jgcjcw)
    {
        XC_JGCJCW = xc_jgcjcw;
    }

    public String getXC_SSKGXHYW()
    {
        return XC_SSKGXHYW;
    }

    public void setXC_SSKGXHYW(String xc_sskgxhyw)
    {
        XC_SSKGXHYW = xc_sskgxhyw;
    }

    public String getXC_SSSSBJ()
    {
        return XC_SSSSBJ;
    }

    public void setXC_SSSSBJ(String xc_ssssbj)
    {
        XC_SSSSBJ = xc_ssssbj;
    }

    public String getXC_SSWXJCBJ()
    {
        return XC_SSWXJCBJ;
    }

    public void setXC_SSWXJCBJ(String xc_sswxjcbj)
    {
        XC_SSWXJCBJ = xc_sswxjcbj;
    }

    public String getXC_TMSJYC()
    {
        return XC_TMSJYC;
    }

    public void setXC_TMSJYC(String xc_tmsjyc)
    {
        XC_TMSJYC = xc_tmsjyc;
    }

    public String getXC_YXHTXWBZ()
    {
        return XC_YXHTXWBZ;
    }

    public void setXC_YXHTXWBZ(String xc_yxhtxwbz)
    {
        XC_YXHTXWBZ = xc_yxhtxwbz;
    }

    public String getXC_YXQJXWBZ()
    {
        return XC_YXQJXWBZ;
    }

    public void setXC_YXQJXWBZ(String xc_yxqjxwbz)
    {
        XC_YXQJXWBZ = xc_yxqjxwbz;
    }

    public String getXC_SSCCBZ()
    {
        return XC_SSCCBZ;
    }

    public void setXC_SSCCBZ(String xc_ssccbz)
    {
        XC_SSCCBZ = xc_ssccbz;
    }

    public String getXC_SSCGBZ()
    {
        return XC_SSCGBZ;
    }

    public void setXC_SSCGBZ(String xc_sscgbz)
    {
        XC_SSCGBZ = xc_sscgbz;
    }

    public String getXC_SSCKBZ()
    {
        return XC_SSCKBZ;
    }

    public void setXC_SSCKBZ(String xc_ssckbz)
    {
        XC_SSCKBZ = xc_ssckbz;
    }

    public String getXC_YXBNJPBZ()
    {
        return XC_YXBNJPBZ;
    }

    /**
     * Like every setter here, it stores null as readily as text, so passing null returns the field
     * to its initial value.
     */
    public void setXC_YXBNJPBZ(String xc_yxbnjpbz)
    {
        XC_YXBNJPBZ = xc_yxbnjpbz;
    }
    
    
}
