package com.ixlevia.dss.ats.common.deviceprop;

import java.io.Serializable;

/**
 * Barcode strings default to null and numeric fields to zero until assigned.
 */
public class RobotProp implements Serializable{
    public byte btid;//机械手ID
    public String sTPTM;//托盘条码
    public String sTPTM1;//托盘条码1
    public String sTPTM2;//托盘条码2
    public boolean bDWBZ;//到位标志
    public short sRMPSL;//入目品数量
    public short sRJYM;//入箱检验码
    public byte bRMPXH;
}
