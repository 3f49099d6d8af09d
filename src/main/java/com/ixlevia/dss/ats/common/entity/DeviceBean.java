/*
 * Holds one device's display and control state as a flat set of mutable values, nearly all
 * Strings, which callers fill through setters and read back through getters. No method computes,
 * converts or validates anything. Each accessor reads or writes exactly one field, so a value
 * comes back exactly as it was stored, including null or untrimmed text. Fields fall into a
 * general block, then two blocks of signal fields whose names carry the DDJ_ and XC_ prefixes.
 * Nothing constrains the order of calls, and no field depends on another.
 */
package com.ixlevia.dss.ats.common.entity;

/**
 * Has only the no-argument constructor that Java supplies, so a new instance starts with every
 * String field null and m_iNum at 0, and callers must set whatever they later read. Equality and
 * hashing are the ones inherited from Object, so two beans holding the same values are still
 * distinct keys in a HashMap.
 */
public class DeviceBean
{

	/**
	 * Nothing here checks that an id is unique or non-empty, so two beans may carry the same id
	 * and name.
	 */
	private String m_strDeviceId=null;
    private String m_strDeviceName=null;
	private String m_strDeviceType = null;
	private String m_strSubType = null;
	/**
	 * m_strAlley, m_strImgType and the two location fields are kept as raw text; a caller that
	 * needs numeric coordinates must parse m_strLocationX and m_strLocationY itself and handle
	 * null.
	 */
	private String m_strAlley=null;
	private String m_strImgType=null;
	private String m_strLocationX=null;
	private String m_strLocationY=null;
	/**
	 * Mode and status values are free text with no fixed set enforced here, so any comparison
	 * against expected codes happens in the caller.
	 */
	private String m_strOpMode = null;
	private String m_strDevicestatus = null;
	private String m_strRunstatus = null;
	private String m_strWorkMode = null;
	private String m_strDirection=null;
	/**
	 * Speed and the three positions are Strings too, so "12" and " 12" are stored as different
	 * values, and no arithmetic is possible without parsing first.
	 */
	private String m_strSpeed = null;
	private String m_strSourcePos = null;
	private String m_strCurrentPos = null;
	private String m_strTargetPos = null;
	private String m_strProuductName=null;
	private String m_strBatch=null;
	
	/**
	 * The only primitive field, it defaults to 0 rather than null, so a reader cannot tell an
	 * explicit zero from a value that was never set.
	 */
	private int m_iNum=0;
	/**
	 * m_strIsDo and m_strLock hold whatever text a caller puts in, with no conversion to boolean.
	 */
	private String m_strTaskNo=null;
	private String m_strTaskStage=null;
	private String m_strJobId=null;
	private String m_strIsDo=null;
	private String m_strTrayStatus=null;
	private String m_strLock=null;
	private String m_strErrorInfo=null;
    
     //鼓道机
	private String DDJ_SSGZ=null;//输送故障                                                           
    private String DDJ_YXJPBZ=null;//允许进盘标志                                                             
    private String DDJ_HWCL=null;//货位处理                                                               
    private String DDJ_QSJPBZ=null;//请输进盘标志                                                             
    private String DDJ_YXBPBJ=null;//允许包盘报警                                                             
    private String DDJ_HCCCGDW=null;//货叉伸出到位                                                             
    private String DDJ_QSBPBJ=null;//请输包盘报警                                                              
    private String DDJ_HCCS=null;//货叉缩                                                              
    private String DDJ_YXCJCW=null;//允许查库存                                                               
    private String DDJ_QHYWH=null;//取货逻辑号                                                               
    private String DDJ_QSCJCW=null;//允请输查库存                                                              
    private String DDJ_FHMBWH=null;//返回目标位号                                                               
    private String DDJ_HCBZZW=null;//货叉标准站位                                                               
    private String DDJ_QJXW=null;//请降行位                                                                  
    private String DDJ_YXXHYW=null;//允许循环预位                                                               
    private String DDJ_HTXW=null;//货台行位                                                                  
    private String DDJ_QSXHYW=null;//允请输循环预位                                                              
    private String DDJ_SSXW=null;//鼓道实时行位                                                               
    private String DDJ_HCXHYW=null;//货叉循环预位                                                               
    private String DDJ_XJXW=null;//鼓道下降行位                                                               
    private String DDJ_BJBZ=null;//报警标志                                                                
    private String DDJ_HCBPBJ=null;//货叉包盘报警                                                               
      
    
                                                                              
            //悬臂车
    private String XC_SSSSBJ=null;//输送设置报警                                                           
	private String XC_SSCKBZ=null;//输送出库标志                                                             
	private String XC_SSCCBZ=null;//输送出场标志                                                    
	private String XC_BPBJBZ=null;//报盘报警标志                                                    
	private String XC_YXBNJPBZ=null;//允许本柱进盘标志                                                             
	private String XC_YXQJXWBZ=null;//允请降行位标志                                                    
	private String XC_SSWXJCBJ=null;//输送无鼓检测报警                                                      
	private String XC_SSCGBZ=null;//输送存鼓标志                                                    
	private String XC_SSKGXHYW=null;//输送空鼓循环预位                                                     
	private String XC_JGCJCW=null;//鼓道鼓查鼓库存                                                    
	private String XC_TMSJYC=null;//条码扫节异常                                                     
	private String XC_YXHTXWBZ=null;//允许换台行位标志  
    /**
     * Accessors follow the get/set-plus-field-name pattern, so java.beans.Introspector derives
     * property names equal to the field names. For example, getM_iNum gives "M_iNum", which
     * decapitalizes to "m_iNum" because its second character is not upper case. Renaming a field
     * without renaming its accessor pair breaks that match.
     */
    public int getM_iNum() {
        return m_iNum;
    }
    public void setM_iNum(int num) {
        m_iNum = num;
    }
    public String getM_strBatch() {
        return m_strBatch;
    }
    public void setM_strBatch(String batch) {
        m_strBatch = batch;
    }
    public String getM_strErrorInfo() {
        return m_strErrorInfo;
    }
    public void setM_strErrorInfo(String errorInfo) {
        m_strErrorInfo = errorInfo;
    }
    /**
     * The property keeps the field's spelling "Prouduct", so anything that binds this property by
     * name must use that exact spelling.
     */
    public String getM_strProuductName() {
        return m_strProuductName;
    }
    public void setM_strProuductName(String prouductName) {
        m_strProuductName = prouductName;
    }
    public String getM_strSubType() {
        return m_strSubType;
    }
    public void setM_strSubType(String subType) {
        m_strSubType = subType;
    }
    public String getM_strLock() {
        return m_strLock;
    }
    public void setM_strLock(String lock) {
        m_strLock = lock;
    }
    public String getM_strTrayStatus() {
        return m_strTrayStatus;
    }
    public void setM_strTrayStatus(String trayStatus) {
        m_strTrayStatus = trayStatus;
    }
    /**
     * The getter and setter for m_strDirection are split apart, with the setter placed after
     * setM_strTaskStage; both touch only this field.
     */
    public String getM_strDirection()
    {
        return m_strDirection;
    }
    public String getM_strImgType() {
        return m_strImgType;
    }
    public void setM_strImgType(String imgType) {
        m_strImgType = imgType;
    }
    public String getM_strLocationX() {
        return m_strLocationX;
    }
    public void setM_strLocationX(String locationX) {
        m_strLocationX = locationX;
    }
    public String getM_strLocationY() {
        return m_strLocationY;
    }
    public void setM_strLocationY(String locationY) {
        m_strLocationY = locationY;
    }
    public String getM_strTaskStage() {
        return m_strTaskStage;
    }
    public void setM_strTaskStage(String taskStage) {
        m_strTaskStage = taskStage;
    }
    
    /**
     * Counterpart of getM_strDirection; it stores the argument as given, and null simply clears
     * the field.
     */
    public void setM_strDirection(String direction) {
		m_strDirection = direction;
	}
    public String getM_strIsDo() {
        return m_strIsDo;
    }
    public void setM_strIsDo(String isDo) {
        m_strIsDo = isDo;
    }
    public String getM_strAlley() {
        return m_strAlley;
    }
    public void setM_strAlley(String alley) {
        m_strAlley = alley;
    }
    public String getM_strDeviceId()
    {
        return m_strDeviceId;
    }
    public void setM_strDeviceId(String deviceId)
    {
        m_strDeviceId = deviceId;
    }
    public String getM_strDeviceName()
    {
        return m_strDeviceName;
    }
    public void setM_strDeviceName(String deviceName)
    {
        m_strDeviceName = deviceName;
    }
    /**
     * These status properties use a lower-case s ("Devicestatus", "Runstatus"), unlike
     * m_strDeviceStatus in DeviceInfo, so match the capitalization exactly when copying or binding
     * by name.
     */
    public String getM_strDevicestatus()
    {
        return m_strDevicestatus;
    }
    public void setM_strDevicestatus(String devicestatus)
    {
        m_strDevicestatus = devicestatus;
    }
    public String getM_strDeviceType()
    {
        return m_strDeviceType;
    }
    public void setM_strDeviceType(String deviceType)
    {
        m_strDeviceType = deviceType;
    }
    public String getM_strRunstatus()
    {
        return m_strRunstatus;
    }
    public void setM_strRunstatus(String runstatus)
    {
        m_strRunstatus = runstatus;
    }
    /**
     * Getters for the mode, position, speed, task and source fields come first, and their setters
     * follow from setM_strWorkMode onward. Each pair is independent, so reordering them changes
     * nothing.
     */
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
    public void setM_strWorkMode(String strWorkMode)
    {
        m_strWorkMode = strWorkMode;
    }
    public void setM_strOpMode(String strOpMode)
    {
        m_strOpMode = strOpMode;
    }
    public void setM_strCurrentPos(String strCurrentPos)
    {
        m_strCurrentPos = strCurrentPos;
    }
    public void setM_strTargetPos(String strTargetPos)
    {
        m_strTargetPos = strTargetPos;
    }
    public void setM_strSpeed(String strSpeed)
    {
        m_strSpeed = strSpeed;
    }
    
    public void setM_strTaskNo(String strTaskNo)
    {
        m_strTaskNo = strTaskNo;
    }
    public void setM_strSourcePos(String strSourcePos)
    {
        m_strSourcePos = strSourcePos;
    }
    public String getM_strJobId()
    {
        return m_strJobId;
    }
    public void setM_strJobId(String jobId)
    {
        m_strJobId = jobId;
    }
	/**
	 * In the DDJ_ and XC_ accessors, the text after "get" starts with two capitals, so
	 * Introspector leaves it unchanged: getDDJ_BJBZ yields the property "DDJ_BJBZ", which again
	 * equals the field name exactly.
	 */
	public String getDDJ_BJBZ() {
		return DDJ_BJBZ;
	}
	public void setDDJ_BJBZ(String ddj_bjbz) {
		DDJ_BJBZ = ddj_bjbz;
	}
	public String getDDJ_FHMBWH() {
		return DDJ_FHMBWH;
	}
	public void setDDJ_FHMBWH(String ddj_fhmbwh) {
		DDJ_FHMBWH = ddj_fhmbwh;
	}
	public String getDDJ_HCBPBJ() {
		return DDJ_HCBPBJ;
	}
	public void setDDJ_HCBPBJ(String ddj_hcbpbj) {
		DDJ_HCBPBJ = ddj_hcbpbj;
	}
	public String getDDJ_HCBZZW() {
		return DDJ_HCBZZW;
	}
	public void setDDJ_HCBZZW(String ddj_hcbzzw) {
		DDJ_HCBZZW = ddj_hcbzzw;
	}
	public String getDDJ_HCCCGDW() {
		return DDJ_HCCCGDW;
	}
	public void setDDJ_HCCCGDW(String ddj_hcccgdw) {
		DDJ_HCCCGDW = ddj_hcccgdw;
	}
	public String getDDJ_HCCS() {
		return DDJ_HCCS;
	}
	public void setDDJ_HCCS(String ddj_hccs) {
		DDJ_HCCS = ddj_hccs;
	}
	public String getDDJ_HCXHYW() {
		return DDJ_HCXHYW;
	}
	public void setDDJ_HCXHYW(String ddj_hcxhyw) {
		DDJ_HCXHYW = ddj_hcxhyw;
	}
	public String getDDJ_HTXW() {
		return DDJ_HTXW;
	}
	public void setDDJ_HTXW(String ddj_htxw) {
		DDJ_HTXW = ddj_htxw;
	}
	public String getDDJ_HWCL() {
		return DDJ_HWCL;
	}
	public void setDDJ_HWCL(String ddj_hwcl) {
		DDJ_HWCL = ddj_hwcl;
	}
	public String getDDJ_QHYWH() {
		return DDJ_QHYWH;
	}
	public void setDDJ_QHYWH(String ddj_qhywh) {
		DDJ_QHYWH = ddj_qhywh;
	}
	public String getDDJ_QJXW() {
		return DDJ_QJXW;
	}
	public void setDDJ_QJXW(String ddj_qjxw) {
		DDJ_QJXW = ddj_qjxw;
	}
	public String getDDJ_QSBPBJ() {
		return DDJ_QSBPBJ;
	}
	public void setDDJ_QSBPBJ(String ddj_qsbpbj) {
		DDJ_QSBPBJ = ddj_qsbpbj;
	}
	public String getDDJ_QSCJCW() {
		return DDJ_QSCJCW;
	}
	public void setDDJ_QSCJCW(String ddj_qscjcw) {
		DDJ_QSCJCW = ddj_qscjcw;
	}
	public String getDDJ_QSJPBZ() {
		return DDJ_QSJPBZ;
	}
	public void setDDJ_QSJPBZ(String ddj_qsjpbz) {
		DDJ_QSJPBZ = ddj_qsjpbz;
	}
	public String getDDJ_QSXHYW() {
		return DDJ_QSXHYW;
	}
	public void setDDJ_QSXHYW(String ddj_qsxhyw) {
		DDJ_QSXHYW = ddj_qsxhyw;
	}
	public String getDDJ_SSGZ() {
		return DDJ_SSGZ;
	}
	public void setDDJ_SSGZ(String ddj_ssgz) {
		DDJ_SSGZ = ddj_ssgz;
	}
	public String getDDJ_SSXW() {
		return DDJ_SSXW;
	}
	public void setDDJ_SSXW(String ddj_ssxw) {
		DDJ_SSXW = ddj_ssxw;
	}
	public String getDDJ_XJXW() {
		return DDJ_XJXW;
	}
	public void setDDJ_XJXW(String ddj_xjxw) {
		DDJ_XJXW = ddj_xjxw;
	}
	public String getDDJ_YXBPBJ() {
		return DDJ_YXBPBJ;
	}
	public void setDDJ_YXBPBJ(String ddj_yxbpbj) {
		DDJ_YXBPBJ = ddj_yxbpbj;
	}
	public String getDDJ_YXCJCW() {
		return DDJ_YXCJCW;
	}
	public void setDDJ_YXCJCW(String ddj_yxcjcw) {
		DDJ_YXCJCW = ddj_yxcjcw;
	}
	public String getDDJ_YXJPBZ() {
		return DDJ_YXJPBZ;
	}
	public void setDDJ_YXJPBZ(String ddj_yxjpbz) {
		DDJ_YXJPBZ = ddj_yxjpbz;
	}
	public String getDDJ_YXXHYW() {
		return DDJ_YXXHYW;
	}
	public void setDDJ_YXXHYW(String ddj_yxxhyw) {
		DDJ_YXXHYW = ddj_yxxhyw;
	}
	/**
	 * The XC_ accessors appear in a different order from their field declarations; order has no
	 * effect because each pair reads or writes only its own field.
	 */
	public String getXC_BPBJBZ() {
		return XC_BPBJBZ;
	}
	public void setXC_BPBJBZ(String xc_bpbjbz) {
		XC_BPBJBZ = xc_bpbjbz;
	}
	public String getXC_JGCJCW() {
		return XC_JGCJCW;
	}
	public void setXC_JGCJCW(String xc_jgcjcw) {
		XC_JGCJCW = xc_jgcjcw;
	}
	public String getXC_SSKGXHYW() {
		return XC_SSKGXHYW;
	}
	public void setXC_SSKGXHYW(String xc_sskgxhyw) {
		XC_SSKGXHYW = xc_sskgxhyw;
	}
	public String getXC_SSSSBJ() {
		return XC_SSSSBJ;
	}
	public void setXC_SSSSBJ(String xc_ssssbj) {
		XC_SSSSBJ = xc_ssssbj;
	}
	public String getXC_SSWXJCBJ() {
		return XC_SSWXJCBJ;
	}
	public void setXC_SSWXJCBJ(String xc_sswxjcbj) {
		XC_SSWXJCBJ = xc_sswxjcbj;
	}
	public String getXC_TMSJYC() {
		return XC_TMSJYC;
	}
	public void setXC_TMSJYC(String xc_tmsjyc) {
		XC_TMSJYC = xc_tmsjyc;
	}
	public String getXC_YXHTXWBZ() {
		return XC_YXHTXWBZ;
	}
	public void setXC_YXHTXWBZ(String xc_yxhtxwbz) {
		XC_YXHTXWBZ = xc_yxhtxwbz;
	}
	public String getXC_YXQJXWBZ() {
		return XC_YXQJXWBZ;
	}
	public void setXC_YXQJXWBZ(String xc_yxqjxwbz) {
		XC_YXQJXWBZ = xc_yxqjxwbz;
	}
	public String getXC_SSCCBZ() {
		return XC_SSCCBZ;
	}
	public void setXC_SSCCBZ(String xc_ssccbz) {
		XC_SSCCBZ = xc_ssccbz;
	}
	public String getXC_SSCGBZ() {
		return XC_SSCGBZ;
	}
	public void setXC_SSCGBZ(String xc_sscgbz) {
		XC_SSCGBZ = xc_sscgbz;
	}
	public String getXC_SSCKBZ() {
		return XC_SSCKBZ;
	}
	public void setXC_SSCKBZ(String xc_ssckbz) {
		XC_SSCKBZ = xc_ssckbz;
	}
	/**
	 * Last accessor pair. As with every setter here, passing null simply sets the field back to
	 * its initial state.
	 */
	public String getXC_YXBNJPBZ() {
		return XC_YXBNJPBZ;
	}
	public void setXC_YXBNJPBZ(String xc_yxbnjpbz) {
		XC_YXBNJPBZ = xc_yxbnjpbz;
	}
    
    
}
