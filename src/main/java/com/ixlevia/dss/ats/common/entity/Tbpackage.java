/*
 * Packaging record carrying product, parent-package, specification, shelf-life, pricing and
 * stock-limit columns, plus display-only parent names. updateEquInfo and saveInfo pass the object
 * itself to EntityDAO and let any failure propagate as a checked Exception. getInfoById builds an
 * HQL lookup with the id's single quotes doubled and returns a package only when exactly one row
 * matches. JTheSp reuses that lookup to test whether one package carries the special flag, while
 * getTheSPInfo returns the first package flagged 'Y'. The lookup methods ignore this instance's
 * fields, so any instance can run them.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/*
 *携带数据库表结构，前台页面可直接调用
 */
public class Tbpackage{
    private String m_packageId;
    private String m_productId;
    /**
     * Holds the parent package's id; m_parentName and m_parentTypeName hold values shown alongside
     * it.
     */
    private String m_ptId;  //父亲包装的 id
    private String m_pkNamespec;//包装简称
    private String m_pkNumber;  //包装编码
    private String m_pkName;  //包装名称
    private String m_pkSpec;  //包装规格
    private String m_pkMaterial; //包装材料
    private String m_pkUnit;  //包装单位
    /**
     * Primitive fields such as this default to 0 when never set, so 0 cannot be told apart from
     * unset.
     */
    private int m_capacity;  //容量
    /**
     * Stored as float, so the conversion factors carry only about seven significant digits.
     */
    private float m_coefficient;  //转换系数
    private float m_weightCoef;  //重量转换系数   
    /**
     * Read together with m_validityUnit; the number alone has no unit.
     */
    private int m_validity;  //保质期
    private String m_validityUnit;  //保质期单位
    /**
     * Read together with m_ewunit, which may differ from the validity unit.
     */
    private int m_earlyWarning;   ///保质期预警时间
    private String m_ewunit;  //预警的时间单位
    private String m_temperature;
    private String m_taste;
    private String m_salearea;  //销售区域
    private String m_salespromotion;  //营销卖点
    private String m_detailSpec;   ///详细规格
    private float m_unitprice;
    /**
     * Nothing in this class keeps the minimum at or below m_maxstorage.
     */
    private int m_minstorage;  //最小库存量
    private int m_maxstorage;  //最大库存量
    private String m_standardType; //标准分类
     
    private String m_useFlag;   //当前状态
    private String m_strPackageCode;  //包装码
        /**
         * 'Y' marks the special package tested by JTheSp and searched for by getTheSPInfo.
         */
        private String m_strSpecialFlag;
        private String m_strOutId;
        private String m_strPro1;
        private String m_strPro2;
    private String m_remark;
    private String m_parentName;  //父亲包装的名字
    private String m_parentTypeName;
    private String m_Unit;
    public String getM_parentTypeName() {
        return m_parentTypeName;
    }
    public String getM_strOutId() {
            return m_strOutId;
        }
        public void setM_strOutId(String out_id) {
            this.m_strOutId = out_id;
        }
        public String getM_strPro1() {
            return m_strPro1;
        }
        public void setM_strPro1(String pro1) {
            this.m_strPro1 = pro1;
        }
        public String getM_strPro2() {
            return m_strPro2;
        }
        public void setM_strPro2(String pro2) {
            this.m_strPro2 = pro2;
        }
        public String getM_strPackageCode() {
            return m_strPackageCode;
        }
        public void setM_strPackageCode(String package_code) {
            this.m_strPackageCode = package_code;
        }
        public String getM_strSpecialFlag() {
            return m_strSpecialFlag;
        }
        public void setM_strSpecialFlag(String special_flag) {
            this.m_strSpecialFlag = special_flag;
        }
        /**
         * Unlike Shift's update, this declares throws Exception, so callers must catch or rethrow
         * whatever the DAO raises.
         */
        public void updateEquInfo(EntityDAO dao) throws Exception
	   {
       	dao.update(this);
       }
       public void saveInfo(EntityDAO dao) throws Exception
       {
       	dao.save(this);
       }
       
	public float getM_coefficient()
    {
        return m_coefficient;
    }
    public void setM_coefficient(float m_coefficient)
    {
        this.m_coefficient = m_coefficient;
    }
	public float getM_weightCoef()
    {
        return m_weightCoef;
    }
    public void setM_weightCoef(float coef)
    {
        m_weightCoef = coef;
    }
	public float getM_unitprice()
    {
        return m_unitprice;
    }
    public String getM_validityUnit()
    {
        return m_validityUnit;
    }
    public void setM_validity(int m_validity)
    {
        this.m_validity = m_validity;
    }
    public int getM_validity()
    {
        return m_validity;
    }
	public String getM_temperature()
    {
        return m_temperature;
    }
    public void setM_temperature(String m_temperature)
    {
        this.m_temperature = m_temperature;
    }
	public int getM_capacity()
    {
        return m_capacity;
    }
    public void setM_capacity(int m_capacity)
    {
        this.m_capacity = m_capacity;
    }
	public String getM_detailSpec()
    {
        return m_detailSpec;
    }
    public void setM_detailSpec(String spec)
    {
        m_detailSpec = spec;
    }
	public int getM_earlyWarning()
    {
        return m_earlyWarning;
    }
    public void setM_earlyWarning(int warning)
    {
        m_earlyWarning = warning;
    }
	public String getM_ewunit()
    {
        return m_ewunit;
    }
    public void setM_ewunit(String m_ewunit)
    {
        this.m_ewunit = m_ewunit;
    }
	public int getM_maxstorage()
    {
        return m_maxstorage;
    }
    public void setM_maxstorage(int m_maxstorage)
    {
        this.m_maxstorage = m_maxstorage;
    }
	public int getM_minstorage()
    {
        return m_minstorage;
    }
    public void setM_minstorage(int m_minstorage)
    {
        this.m_minstorage = m_minstorage;
    }
       public String getM_packageId()
    {
        return m_packageId;
    }
    public void setM_packageId(String id)
    {
        m_packageId = id;
    }
	public String getM_parentName()
    {
        return m_parentName;
    }
    public void setM_parentName(String name)
    {
        m_parentName = name;
    }
	public String getM_pkMaterial()
    {
        return m_pkMaterial;
    }
    public void setM_pkMaterial(String material)
    {
        m_pkMaterial = material;
    }
	public String getM_pkName()
    {
        return m_pkName;
    }
    public void setM_pkName(String name)
    {
        m_pkName = name;
    }
	public String getM_pkNamespec()
    {
        return m_pkNamespec;
    }
    public void setM_pkNamespec(String namespec)
    {
        m_pkNamespec = namespec;
    }
	public String getM_pkNumber()
    {
        return m_pkNumber;
    }
    public void setM_pkNumber(String number)
    {
        m_pkNumber = number;
    }
	public String getM_pkSpec()
    {
        return m_pkSpec;
    }
    public void setM_pkSpec(String spec)
    {
        m_pkSpec = spec;
    }
	public String getM_pkUnit()
    {
        return m_pkUnit;
    }
    public void setM_pkUnit(String unit)
    {
        m_pkUnit = unit;
    }
	public String getM_productId()
    {
        return m_productId;
    }
    public void setM_productId(String id)
    {
        m_productId = id;
    }
	public String getM_ptId()
    {
        return m_ptId;
    }
    public void setM_ptId(String id)
    {
        m_ptId = id;
    }
	public String getM_remark()
    {
        return m_remark;
    }
    public void setM_remark(String m_remark)
    {
        this.m_remark = m_remark;
    }
	public String getM_salearea()
    {
        return m_salearea;
    }
    public void setM_salearea(String m_salearea)
    {
        this.m_salearea = m_salearea;
    }
	public String getM_salespromotion()
    {
        return m_salespromotion;
    }
    public void setM_salespromotion(String m_salespromotion)
    {
        this.m_salespromotion = m_salespromotion;
    }
	public String getM_standardType()
    {
        return m_standardType;
    }
    public void setM_standardType(String type)
    {
        m_standardType = type;
    }
	public String getM_taste()
    {
        return m_taste;
    }
    public void setM_taste(String m_taste)
    {
        this.m_taste = m_taste;
    }
	public String getM_useFlag()
    {
        return m_useFlag;
    }
    public void setM_useFlag(String flag)
    {
        m_useFlag = flag;
    }
    public void setM_parentTypeName(String m_parentTypeName)
    {
        this.m_parentTypeName=m_parentTypeName;
    }
    public void setM_unitprice(float unitprice)
    {
        m_unitprice = unitprice;
    }
    public void setM_validityUnit(String validityUnit)
    {
        m_validityUnit = validityUnit;
    }
    public String getM_Unit()
    {
        return m_Unit;
    }
    public void setM_Unit(String m_Unit)
    {
        this.m_Unit = m_Unit;
    }
    /**
     * Returns true only when the package is found and its flag equals "Y" exactly; "y", null or an
     * unknown id all give false. For example, an id matching two rows makes getInfoById return
     * null, so the result is false.
     */
    public boolean JTheSp(EntityDAO dao, String package_id)
    {
        Tbpackage ta = getInfoById(dao, package_id);
               
        // Checking the flag for null first prevents a NullPointerException from equals.
        return ( ta!=null && ta.getM_strSpecialFlag()!=null && ta.getM_strSpecialFlag().equals("Y") );
    }
    /**
     * 转义HQL字符串常量中的单引号
     */
    private static String escapeHql(String value)
    {
        // For example a'b becomes a''b; a null stays null and is then written into the query as
        // the text null.
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * 根据ID获取包装
     */
    public Tbpackage getInfoById(EntityDAO dao, String id)
    {
        Tbpackage ta = null;
        String hql = "from Tbpackage where m_packageId='"+escapeHql(id)+"'";
        
        List ls =  dao.searchEntities(hql);

        // Zero or several rows with the same id both give null.
        if ( ls!=null && ls.size()==1 )
        {
            ta = (Tbpackage) ls.get(0);
        }
        
        return ta;
    }
    /**
     * 获取特殊包装
     */
    public Tbpackage getTheSPInfo(EntityDAO dao)
    {
        Tbpackage ta = null;
        // With no order by, which flagged row comes first is up to the database when more than one
        // is marked.
        String hql = "from Tbpackage where m_strSpecialFlag='Y'";
        
        List ls =  dao.searchEntities(hql);

        if ( ls.size()>0 )
        {
            ta = (Tbpackage) ls.get(0);
        }
        
        return ta;
    }
}
