/*
 * Holds the PLC tag names, per the class description, as public static final String constants,
 * each a dotted path under HYMD.RKSS. Units 1 to 5 each get a fromcrane block of 13 tags and a
 * tocrane block of 10. These are followed by per-unit rows in the shared inconveyer, outconveyer
 * and entrance branches, and one CALL tag per unit. The class has no methods or state. Because the
 * values are compile-time constants, Java copies them into the classes that reference them, so
 * changing a path means recompiling those classes too.
 */
package com.ixlevia.dss.common.server.schedule;

/**
 * @ClassName: ATSPLCVAR
 * @Description: PLC参数常量维护
 */
public class ATSPLCVAR extends PLCVAR {

    // 设备动作状态
    public final static String DDJ1_fromcrane_CZFS = "HYMD.RKSS.DDJ1.fromcrane.CZFS";
    /**
     * Field names and tag leaves often differ: DQZT1 to DQZT4 hold WHDJ, YHDJ, WORK and ALARM in
     * that order, so trace a tag by its string value and never derive it from the field name.
     */
    public final static String DDJ1_fromcrane_DQZT1 = "HYMD.RKSS.DDJ1.fromcrane.WHDJ";
    public final static String DDJ1_fromcrane_DQZT2 = "HYMD.RKSS.DDJ1.fromcrane.YHDJ";
    public final static String DDJ1_fromcrane_DQZT3= "HYMD.RKSS.DDJ1.fromcrane.WORK";
    public final static String DDJ1_fromcrane_DQZT4   = "HYMD.RKSS.DDJ1.fromcrane.ALARM";
    /**
     * This is one of five fromcrane leaves that match their field suffix exactly; the others are
     * CZFS, MBPH, MBLH and MBCH.
     */
    public final static String DDJ1_fromcrane_JDBZ  = "HYMD.RKSS.DDJ1.fromcrane.JDBZ";
    /**
     * DQRWH holds the leaf ZXRWH, not a tag named DQRWH.
     */
    public final static String DDJ1_fromcrane_DQRWH = "HYMD.RKSS.DDJ1.fromcrane.ZXRWH";
    /**
     * The field says ZYFS while the leaf is ZYSF, with the last two letters in the other order; a
     * new path built from the field suffix would give a tag name that appears nowhere in this
     * class.
     */
    public final static String DDJ1_fromcrane_ZYFS = "HYMD.RKSS.DDJ1.fromcrane.ZYSF";
    /**
     * MBPH, MBLH and MBCH also appear in the tocrane block with the same leaves, so only the
     * fromcrane or tocrane segment separates the two sets of paths.
     */
    public final static String DDJ1_fromcrane_MBPH = "HYMD.RKSS.DDJ1.fromcrane.MBPH";
    public final static String DDJ1_fromcrane_MBLH = "HYMD.RKSS.DDJ1.fromcrane.MBLH";
    public final static String DDJ1_fromcrane_MBCH = "HYMD.RKSS.DDJ1.fromcrane.MBCH";
    /**
     * MBYH holds the leaf FHMBYH, which has no counterpart in the tocrane block.
     */
    public final static String DDJ1_fromcrane_MBYH = "HYMD.RKSS.DDJ1.fromcrane.FHMBYH";
    /**
     * QHYWH holds QHWBWH; the field and the leaf differ in their middle letters.
     */
    public final static String DDJ1_fromcrane_QHYWH = "HYMD.RKSS.DDJ1.fromcrane.QHWBWH";
    
    /**
     * The tocrane block has ten tags per unit; the CALL tag in the same branch is declared
     * separately, at the end of the class.
     */
    public final static String DDJ1_tocrane_RWH = "HYMD.RKSS.DDJ1.tocrane.RWH";
    /**
     * YPH, YLH and YCH appear only in tocrane, next to the MBPH, MBLH and MBCH leaves that both
     * blocks share.
     */
    public final static String DDJ1_tocrane_YPH = "HYMD.RKSS.DDJ1.tocrane.YPH";
    public final static String DDJ1_tocrane_YLH = "HYMD.RKSS.DDJ1.tocrane.YLH";
    public final static String DDJ1_tocrane_YCH = "HYMD.RKSS.DDJ1.tocrane.YCH";
    public final static String DDJ1_tocrane_MBPH = "HYMD.RKSS.DDJ1.tocrane.MBPH";
    public final static String DDJ1_tocrane_MBLH = "HYMD.RKSS.DDJ1.tocrane.MBLH";
    public final static String DDJ1_tocrane_MBCH = "HYMD.RKSS.DDJ1.tocrane.MBCH";
    /**
     * ZLXDWCBZ and the JIANFLAG entry below exist only in the tocrane block, and their leaves
     * match their field suffixes.
     */
    public final static String DDJ1_tocrane_ZLXDWCBZ = "HYMD.RKSS.DDJ1.tocrane.ZLXDWCBZ";
    /**
     * JSJYM holds the leaf JYM, whereas the entrance constants named JSJYM further down keep JSJYM
     * in their leaf, as in RK1JSJYM.
     */
    public final static String DDJ1_tocrane_JSJYM = "HYMD.RKSS.DDJ1.tocrane.JYM";
    public final static String DDJ1_tocrane_JIANFLAG = "HYMD.RKSS.DDJ1.tocrane.JIANFLAG";
    
    /**
     * Unit 2 repeats unit 1's layout with only the digit after DDJ changed, e.g.
     * DDJ2_fromcrane_DQZT1 holds HYMD.RKSS.DDJ2.fromcrane.WHDJ. Units 3 to 5 follow the same
     * pattern, and each block is an independent set of constants, so a leaf added to one block
     * does not appear in the others.
     */
    public final static String DDJ2_fromcrane_CZFS = "HYMD.RKSS.DDJ2.fromcrane.CZFS";
    public final static String DDJ2_fromcrane_DQZT1 = "HYMD.RKSS.DDJ2.fromcrane.WHDJ";
    public final static String DDJ2_fromcrane_DQZT2 = "HYMD.RKSS.DDJ2.fromcrane.YHDJ";
    public final static String DDJ2_fromcrane_DQZT3 = "HYMD.RKSS.DDJ2.fromcrane.WORK";
    public final static String DDJ2_fromcrane_DQZT4   = "HYMD.RKSS.DDJ2.fromcrane.ALARM";
    public final static String DDJ2_fromcrane_JDBZ  = "HYMD.RKSS.DDJ2.fromcrane.JDBZ";
    public final static String DDJ2_fromcrane_DQRWH = "HYMD.RKSS.DDJ2.fromcrane.ZXRWH";
    public final static String DDJ2_fromcrane_ZYFS = "HYMD.RKSS.DDJ2.fromcrane.ZYSF";
    public final static String DDJ2_fromcrane_MBPH = "HYMD.RKSS.DDJ2.fromcrane.MBPH";
    public final static String DDJ2_fromcrane_MBLH = "HYMD.RKSS.DDJ2.fromcrane.MBLH";
    public final static String DDJ2_fromcrane_MBCH = "HYMD.RKSS.DDJ2.fromcrane.MBCH";
    public final static String DDJ2_fromcrane_MBYH = "HYMD.RKSS.DDJ2.fromcrane.FHMBYH";
    public final static String DDJ2_fromcrane_QHYWH = "HYMD.RKSS.DDJ2.fromcrane.QHWBWH";
    
    /**
     * Unit 2's tocrane block has the same ten leaves as unit 1, with DDJ2 in the path.
     */
    public final static String DDJ2_tocrane_RWH = "HYMD.RKSS.DDJ2.tocrane.RWH";
    public final static String DDJ2_tocrane_YPH = "HYMD.RKSS.DDJ2.tocrane.YPH";
    public final static String DDJ2_tocrane_YLH = "HYMD.RKSS.DDJ2.tocrane.YLH";
    public final static String DDJ2_tocrane_YCH = "HYMD.RKSS.DDJ2.tocrane.YCH";
    public final static String DDJ2_tocrane_MBPH = "HYMD.RKSS.DDJ2.tocrane.MBPH";
    public final static String DDJ2_tocrane_MBLH = "HYMD.RKSS.DDJ2.tocrane.MBLH";
    public final static String DDJ2_tocrane_MBCH = "HYMD.RKSS.DDJ2.tocrane.MBCH";
    public final static String DDJ2_tocrane_ZLXDWCBZ = "HYMD.RKSS.DDJ2.tocrane.ZLXDWCBZ";
    public final static String DDJ2_tocrane_JSJYM = "HYMD.RKSS.DDJ2.tocrane.JYM";
    public final static String DDJ2_tocrane_JIANFLAG = "HYMD.RKSS.DDJ2.tocrane.JIANFLAG";

    /**
     * Unit 3's fromcrane block uses the same leaves as unit 1, with DDJ3 in the path.
     */
    public final static String DDJ3_fromcrane_CZFS = "HYMD.RKSS.DDJ3.fromcrane.CZFS";
    public final static String DDJ3_fromcrane_DQZT1 = "HYMD.RKSS.DDJ3.fromcrane.WHDJ";
    public final static String DDJ3_fromcrane_DQZT2 = "HYMD.RKSS.DDJ3.fromcrane.YHDJ";
    public final static String DDJ3_fromcrane_DQZT3 = "HYMD.RKSS.DDJ3.fromcrane.WORK";
    public final static String DDJ3_fromcrane_DQZT4   = "HYMD.RKSS.DDJ3.fromcrane.ALARM";
    public final static String DDJ3_fromcrane_JDBZ  = "HYMD.RKSS.DDJ3.fromcrane.JDBZ";
    public final static String DDJ3_fromcrane_DQRWH = "HYMD.RKSS.DDJ3.fromcrane.ZXRWH";
    public final static String DDJ3_fromcrane_ZYFS = "HYMD.RKSS.DDJ3.fromcrane.ZYSF";
    public final static String DDJ3_fromcrane_MBPH = "HYMD.RKSS.DDJ3.fromcrane.MBPH";
    public final static String DDJ3_fromcrane_MBLH = "HYMD.RKSS.DDJ3.fromcrane.MBLH";
    public final static String DDJ3_fromcrane_MBCH = "HYMD.RKSS.DDJ3.fromcrane.MBCH";
    public final static String DDJ3_fromcrane_MBYH = "HYMD.RKSS.DDJ3.fromcrane.FHMBYH";
    public final static String DDJ3_fromcrane_QHYWH = "HYMD.RKSS.DDJ3.fromcrane.QHWBWH";
    
    /**
     * Unit 3's tocrane block, with DDJ3 in the path.
     */
    public final static String DDJ3_tocrane_RWH = "HYMD.RKSS.DDJ3.tocrane.RWH";
    public final static String DDJ3_tocrane_YPH = "HYMD.RKSS.DDJ3.tocrane.YPH";
    public final static String DDJ3_tocrane_YLH = "HYMD.RKSS.DDJ3.tocrane.YLH";
    public final static String DDJ3_tocrane_YCH = "HYMD.RKSS.DDJ3.tocrane.YCH";
    public final static String DDJ3_tocrane_MBPH = "HYMD.RKSS.DDJ3.tocrane.MBPH";
    public final static String DDJ3_tocrane_MBLH = "HYMD.RKSS.DDJ3.tocrane.MBLH";
    public final static String DDJ3_tocrane_MBCH = "HYMD.RKSS.DDJ3.tocrane.MBCH";
    public final static String DDJ3_tocrane_ZLXDWCBZ = "HYMD.RKSS.DDJ3.tocrane.ZLXDWCBZ";
    public final static String DDJ3_tocrane_JSJYM = "HYMD.RKSS.DDJ3.tocrane.JYM";
    public final static String DDJ3_tocrane_JIANFLAG = "HYMD.RKSS.DDJ3.tocrane.JIANFLAG";

    /**
     * Unit 4's fromcrane block, with DDJ4 in the path.
     */
    public final static String DDJ4_fromcrane_CZFS = "HYMD.RKSS.DDJ4.fromcrane.CZFS";
    public final static String DDJ4_fromcrane_DQZT1 = "HYMD.RKSS.DDJ4.fromcrane.WHDJ";
    public final static String DDJ4_fromcrane_DQZT2 = "HYMD.RKSS.DDJ4.fromcrane.YHDJ";
    public final static String DDJ4_fromcrane_DQZT3 = "HYMD.RKSS.DDJ4.fromcrane.WORK";
    public final static String DDJ4_fromcrane_DQZT4   = "HYMD.RKSS.DDJ4.fromcrane.ALARM";
    public final static String DDJ4_fromcrane_JDBZ  = "HYMD.RKSS.DDJ4.fromcrane.JDBZ";
    public final static String DDJ4_fromcrane_DQRWH = "HYMD.RKSS.DDJ4.fromcrane.ZXRWH";
    public final static String DDJ4_fromcrane_ZYFS = "HYMD.RKSS.DDJ4.fromcrane.ZYSF";
    public final static String DDJ4_fromcrane_MBPH = "HYMD.RKSS.DDJ4.fromcrane.MBPH";
    public final static String DDJ4_fromcrane_MBLH = "HYMD.RKSS.DDJ4.fromcrane.MBLH";
    public final static String DDJ4_fromcrane_MBCH = "HYMD.RKSS.DDJ4.fromcrane.MBCH";
    public final static String DDJ4_fromcrane_MBYH = "HYMD.RKSS.DDJ4.fromcrane.FHMBYH";
    public final static String DDJ4_fromcrane_QHYWH = "HYMD.RKSS.DDJ4.fromcrane.QHWBWH";
    
    /**
     * Unit 4's tocrane block, with DDJ4 in the path.
     */
    public final static String DDJ4_tocrane_RWH = "HYMD.RKSS.DDJ4.tocrane.RWH";
    public final static String DDJ4_tocrane_YPH = "HYMD.RKSS.DDJ4.tocrane.YPH";
    public final static String DDJ4_tocrane_YLH = "HYMD.RKSS.DDJ4.tocrane.YLH";
    public final static String DDJ4_tocrane_YCH = "HYMD.RKSS.DDJ4.tocrane.YCH";
    public final static String DDJ4_tocrane_MBPH = "HYMD.RKSS.DDJ4.tocrane.MBPH";
    public final static String DDJ4_tocrane_MBLH = "HYMD.RKSS.DDJ4.tocrane.MBLH";
    public final static String DDJ4_tocrane_MBCH = "HYMD.RKSS.DDJ4.tocrane.MBCH";
    public final static String DDJ4_tocrane_ZLXDWCBZ = "HYMD.RKSS.DDJ4.tocrane.ZLXDWCBZ";
    public final static String DDJ4_tocrane_JSJYM = "HYMD.RKSS.DDJ4.tocrane.JYM";
    public final static String DDJ4_tocrane_JIANFLAG = "HYMD.RKSS.DDJ4.tocrane.JIANFLAG";
    
    /**
     * Unit 5's fromcrane block, with DDJ5 in the path.
     */
    public final static String DDJ5_fromcrane_CZFS = "HYMD.RKSS.DDJ5.fromcrane.CZFS";
    public final static String DDJ5_fromcrane_DQZT1 = "HYMD.RKSS.DDJ5.fromcrane.WHDJ";
    public final static String DDJ5_fromcrane_DQZT2 = "HYMD.RKSS.DDJ5.fromcrane.YHDJ";
    public final static String DDJ5_fromcrane_DQZT3 = "HYMD.RKSS.DDJ5.fromcrane.WORK";
    public final static String DDJ5_fromcrane_DQZT4   = "HYMD.RKSS.DDJ5.fromcrane.ALARM";
    public final static String DDJ5_fromcrane_JDBZ  = "HYMD.RKSS.DDJ5.fromcrane.JDBZ";
    public final static String DDJ5_fromcrane_DQRWH = "HYMD.RKSS.DDJ5.fromcrane.ZXRWH";
    public final static String DDJ5_fromcrane_ZYFS = "HYMD.RKSS.DDJ5.fromcrane.ZYSF";
    public final static String DDJ5_fromcrane_MBPH = "HYMD.RKSS.DDJ5.fromcrane.MBPH";
    public final static String DDJ5_fromcrane_MBLH = "HYMD.RKSS.DDJ5.fromcrane.MBLH";
    public final static String DDJ5_fromcrane_MBCH = "HYMD.RKSS.DDJ5.fromcrane.MBCH";
    public final static String DDJ5_fromcrane_MBYH = "HYMD.RKSS.DDJ5.fromcrane.FHMBYH";
    public final static String DDJ5_fromcrane_QHYWH = "HYMD.RKSS.DDJ5.fromcrane.QHWBWH";
    
    /**
     * Unit 5's tocrane block, with DDJ5 in the path.
     */
    public final static String DDJ5_tocrane_RWH = "HYMD.RKSS.DDJ5.tocrane.RWH";
    public final static String DDJ5_tocrane_YPH = "HYMD.RKSS.DDJ5.tocrane.YPH";
    public final static String DDJ5_tocrane_YLH = "HYMD.RKSS.DDJ5.tocrane.YLH";
    public final static String DDJ5_tocrane_YCH = "HYMD.RKSS.DDJ5.tocrane.YCH";
    public final static String DDJ5_tocrane_MBPH = "HYMD.RKSS.DDJ5.tocrane.MBPH";
    public final static String DDJ5_tocrane_MBLH = "HYMD.RKSS.DDJ5.tocrane.MBLH";
    public final static String DDJ5_tocrane_MBCH = "HYMD.RKSS.DDJ5.tocrane.MBCH";
    public final static String DDJ5_tocrane_ZLXDWCBZ = "HYMD.RKSS.DDJ5.tocrane.ZLXDWCBZ";
    public final static String DDJ5_tocrane_JSJYM = "HYMD.RKSS.DDJ5.tocrane.JYM";
    public final static String DDJ5_tocrane_JIANFLAG = "HYMD.RKSS.DDJ5.tocrane.JIANFLAG";
    
    // 入库动作状态
    public final static String DDJ1_RK_XD1RKDWXH = "HYMD.RKSS.inconveyer.XD1KDWBZ";
    /**
     * These rows live in the shared inconveyer branch instead of a per-unit DDJn branch, so the
     * unit number moves into the leaf: DDJ2_RK_XD2RKDWXH holds XD2KDWBZ. The field part RKDWXH
     * does not appear in the tag.
     */
    public final static String DDJ2_RK_XD2RKDWXH = "HYMD.RKSS.inconveyer.XD2KDWBZ";
    public final static String DDJ3_RK_XD3RKDWXH = "HYMD.RKSS.inconveyer.XD3KDWBZ";
    public final static String DDJ4_RK_XD4RKDWXH = "HYMD.RKSS.inconveyer.XD4KDWBZ";
    public final static String DDJ5_RK_XD5RKDWXH = "HYMD.RKSS.inconveyer.XD5KDWBZ";
    
    /**
     * These use the same inconveyer branch, and the leaf is XD plus the unit digit plus KRWH, e.g.
     * XD3KRWH for DDJ3.
     */
    public final static String DDJ1_RK_XD1RWH = "HYMD.RKSS.inconveyer.XD1KRWH";
    public final static String DDJ2_RK_XD2RWH = "HYMD.RKSS.inconveyer.XD2KRWH";
    public final static String DDJ3_RK_XD3RWH = "HYMD.RKSS.inconveyer.XD3KRWH";
    public final static String DDJ4_RK_XD4RWH = "HYMD.RKSS.inconveyer.XD4KRWH";
    public final static String DDJ5_RK_XD5RWH = "HYMD.RKSS.inconveyer.XD5KRWH";
    
    // 出库动作状态
    public final static String DDJ1_CK_XD1CKKX = "HYMD.RKSS.outconveyer.XD1KSSKZ";
    /**
     * Outconveyer rows follow the same digit-in-leaf scheme, but the field part CKKX maps to the
     * leaf suffix KSSKZ, e.g. XD2KSSKZ.
     */
    public final static String DDJ2_CK_XD2CKKX = "HYMD.RKSS.outconveyer.XD2KSSKZ";
    public final static String DDJ3_CK_XD3CKKX = "HYMD.RKSS.outconveyer.XD3KSSKZ";
    public final static String DDJ4_CK_XD4CKKX = "HYMD.RKSS.outconveyer.XD4KSSKZ";
    public final static String DDJ5_CK_XD5CKKX = "HYMD.RKSS.outconveyer.XD5KSSKZ";
    
    /**
     * Here the field part and the leaf agree: DDJ4_CK_XD4CKLX holds XD4CKLX.
     */
    public final static String DDJ1_CK_XD1CKLX = "HYMD.RKSS.outconveyer.XD1CKLX";
    public final static String DDJ2_CK_XD2CKLX = "HYMD.RKSS.outconveyer.XD2CKLX";
    public final static String DDJ3_CK_XD3CKLX = "HYMD.RKSS.outconveyer.XD3CKLX";
    public final static String DDJ4_CK_XD4CKLX = "HYMD.RKSS.outconveyer.XD4CKLX";
    public final static String DDJ5_CK_XD5CKLX = "HYMD.RKSS.outconveyer.XD5CKLX";
    
    /**
     * The field part and the leaf agree again, e.g. XD5FHKCKBZ for DDJ5.
     */
    public final static String DDJ1_CK_XD1FHKCKBZ = "HYMD.RKSS.outconveyer.XD1FHKCKBZ";
    public final static String DDJ2_CK_XD2FHKCKBZ = "HYMD.RKSS.outconveyer.XD2FHKCKBZ";
    public final static String DDJ3_CK_XD3FHKCKBZ = "HYMD.RKSS.outconveyer.XD3FHKCKBZ";
    public final static String DDJ4_CK_XD4FHKCKBZ = "HYMD.RKSS.outconveyer.XD4FHKCKBZ";
    public final static String DDJ5_CK_XD5FHKCKBZ = "HYMD.RKSS.outconveyer.XD5FHKCKBZ";
    
    /**
     * The field says FHRWH but the leaf ends in SSLRWH, e.g. XD1SSLRWH for DDJ1.
     */
    public final static String DDJ1_CK_XD1FHRWH = "HYMD.RKSS.outconveyer.XD1SSLRWH";
    public final static String DDJ2_CK_XD2FHRWH = "HYMD.RKSS.outconveyer.XD2SSLRWH";
    public final static String DDJ3_CK_XD3FHRWH = "HYMD.RKSS.outconveyer.XD3SSLRWH";
    public final static String DDJ4_CK_XD4FHRWH = "HYMD.RKSS.outconveyer.XD4SSLRWH";
    public final static String DDJ5_CK_XD5FHRWH = "HYMD.RKSS.outconveyer.XD5SSLRWH";
    
    // 入库口操作信息
    public final static String SSJ1_RKK_XD1RKDWXH = "HYMD.RKSS.entrance.RK1FHRKDW";
    /**
     * Entrance rows use the SSJ prefix and an RK-numbered leaf: SSJ2_RKK_XD2RKDWXH holds
     * RK2FHRKDW, so the XD digit in the field name lines up with the RK digit in the tag.
     */
    public final static String SSJ2_RKK_XD2RKDWXH = "HYMD.RKSS.entrance.RK2FHRKDW";
    public final static String SSJ3_RKK_XD3RKDWXH = "HYMD.RKSS.entrance.RK3FHRKDW";
    public final static String SSJ4_RKK_XD4RKDWXH = "HYMD.RKSS.entrance.RK4FHRKDW";    
    public final static String SSJ5_RKK_XD5RKDWXH = "HYMD.RKSS.entrance.RK5FHRKDW";
    
    /**
     * Although these five paths are grouped with the entrance rows and prefixed SSJ, they sit in
     * the inconveyer branch, e.g. HYMD.RKSS.inconveyer.RK1FHRWH, so matching by branch name alone
     * would miss them.
     */
    public final static String SSJ1_RKK_XD1RKRWH = "HYMD.RKSS.inconveyer.RK1FHRWH";
    public final static String SSJ2_RKK_XD2RKRWH = "HYMD.RKSS.inconveyer.RK2FHRWH";
    public final static String SSJ3_RKK_XD3RKRWH = "HYMD.RKSS.inconveyer.RK3FHRWH";
    public final static String SSJ4_RKK_XD4RKRWH = "HYMD.RKSS.inconveyer.RK4FHRWH";    
    public final static String SSJ5_RKK_XD5RKRWH = "HYMD.RKSS.inconveyer.RK5FHRWH";
    
    /**
     * These are back in the entrance branch, with the leaf RK plus the unit digit plus JSRWH.
     */
    public final static String SSJ1_RKK_JSRWH = "HYMD.RKSS.entrance.RK1JSRWH";
    public final static String SSJ2_RKK_JSRWH = "HYMD.RKSS.entrance.RK2JSRWH";
    public final static String SSJ3_RKK_JSRWH = "HYMD.RKSS.entrance.RK3JSRWH";
    public final static String SSJ4_RKK_JSRWH = "HYMD.RKSS.entrance.RK4JSRWH";
    public final static String SSJ5_RKK_JSRWH = "HYMD.RKSS.entrance.RK5JSRWH";
    
    /**
     * The leaf is RK plus the unit digit plus JSJYM, unlike the tocrane JSJYM constants, whose
     * leaf is JYM.
     */
    public final static String SSJ1_RKK_JSJYM = "HYMD.RKSS.entrance.RK1JSJYM";
    public final static String SSJ2_RKK_JSJYM = "HYMD.RKSS.entrance.RK2JSJYM";
    public final static String SSJ3_RKK_JSJYM = "HYMD.RKSS.entrance.RK3JSJYM";
    public final static String SSJ4_RKK_JSJYM = "HYMD.RKSS.entrance.RK4JSJYM";
    public final static String SSJ5_RKK_JSJYM = "HYMD.RKSS.entrance.RK5JSJYM";
    
    //堆垛机呼叫信号
    public final static String DDJ1_CALL = "HYMD.RKSS.DDJ1.tocrane.CALL";
    /**
     * CALL tags belong to each unit's tocrane branch, e.g. HYMD.RKSS.DDJ2.tocrane.CALL, but they
     * are declared here rather than inside the tocrane blocks.
     */
    public final static String DDJ2_CALL = "HYMD.RKSS.DDJ2.tocrane.CALL";
    public final static String DDJ3_CALL = "HYMD.RKSS.DDJ3.tocrane.CALL";
    public final static String DDJ4_CALL = "HYMD.RKSS.DDJ4.tocrane.CALL";
    public final static String DDJ5_CALL = "HYMD.RKSS.DDJ5.tocrane.CALL";
    
}
