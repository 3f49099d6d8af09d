/*
 * Entity for document types, each identified by an id and also by the pair of in/out type and
 * document value. Lookups by that pair return a record only when exactly one row matches. The
 * customer, department, isUp and out-id helpers each run that pair lookup again and read one
 * field, returning null when it fails. Every string value placed into HQL passes through
 * escapeLiteral first.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/**
 * 单据种类实体类
 * */

public class DJType 
{
	/**
	 * Key used by getInfoById.
	 */
	private String m_strDJTypeId;
	private String m_strInOutType;
	private String m_strDJName;
	/**
	 * Together with m_strInOutType, forms the pair matched by getInfoByInfo.
	 */
	private String m_strDJValue;
	private String m_strIsUp;
	private String m_strOutId;
	private String m_strHisCustomerId;
	private String m_strDepartmentId;
	
	private String m_strHisCustomerName;
	private String m_strDepartmentName;
	
	
	
	
	public String getM_strDepartmentId() {
		return m_strDepartmentId;
	}

	public void setM_strDepartmentId(String departmentId) {
		m_strDepartmentId = departmentId;
	}

	public String getM_strDepartmentName() {
		return m_strDepartmentName;
	}

	public void setM_strDepartmentName(String departmentName) {
		m_strDepartmentName = departmentName;
	}

	public String getM_strHisCustomerName() {
		return m_strHisCustomerName;
	}

	public void setM_strHisCustomerName(String hisCustomerName) {
		m_strHisCustomerName = hisCustomerName;
	}

	public String getM_strHisCustomerId() {
		return m_strHisCustomerId;
	}

	public void setM_strHisCustomerId(String hisCustomerId) {
		m_strHisCustomerId = hisCustomerId;
	}

	public String getM_strOutId() {
		return m_strOutId;
	}

	public void setM_strOutId(String outId) {
		m_strOutId = outId;
	}

	public String getM_strDJName() {
		return m_strDJName;
	}

	public void setM_strDJName(String name) {
		m_strDJName = name;
	}

	public String getM_strDJTypeId() {
		return m_strDJTypeId;
	}

	public void setM_strDJTypeId(String typeId) {
		m_strDJTypeId = typeId;
	}

	public String getM_strDJValue() {
		return m_strDJValue;
	}

	public void setM_strDJValue(String value) {
		m_strDJValue = value;
	}

	public String getM_strInOutType() {
		return m_strInOutType;
	}

	public void setM_strInOutType(String inOutType) {
		m_strInOutType = inOutType;
	}

	public String getM_strIsUp() {
		return m_strIsUp;
	}

	public void setM_strIsUp(String isUp) {
		m_strIsUp = isUp;
	}


	
	/**
	 * Doubles single quotes so a value stays inside its quoted HQL literal, e.g. A'1 becomes A''1;
	 * null is returned unchanged.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
	public String getQueryHQL(String in_out_type)
	  {
		  	// A blank or null type leaves the query unfiltered, so getList then returns every
		  	// document type, unordered.
		  	String hql = "from DJType where 1=1";
		  	
		  	if(in_out_type!=null&&in_out_type.trim().length()>0)
		  	{
		  		hql += " and m_strInOutType='"+escapeLiteral(in_out_type)+"'";
		  	}
		  	return hql;
	  }
	  public List getList(EntityDAO dao,String in_out_type)
	  {
			
		  	String hql = this.getQueryHQL(in_out_type);
		  	List ls = dao.searchEntities(hql);
		  	return ls;
	  }
	  public DJType getInfoById(EntityDAO dao,String id)
	  {
			DJType ta = null;
		  	
			String hql = "from DJType where m_strDJTypeId='"+escapeLiteral(id)+"'";
		  	List ls = dao.searchEntities(hql);
		  	// Zero rows or more than one row both leave the result null.
		  	if(ls.size()==1)
		  	{
		  		ta = (DJType)ls.get(0);
		  	}
			return ta;
	  }
	  public DJType getInfoByInfo(EntityDAO dao,String in_out_type,String dj_value)
	  {
			DJType ta = null;
		  	
			// Both values are matched exactly; only a single matching row is returned, otherwise
			// null.
			String hql = "from DJType where m_strInOutType='"+escapeLiteral(in_out_type)+"' and m_strDJValue='"+escapeLiteral(dj_value)+"'";
		  	List ls = dao.searchEntities(hql);
		  	if(ls.size()==1)
		  	{
		  		ta = (DJType)ls.get(0);
		  	}
			return ta;
	  }
	  
	  public String getTheCustomerId(EntityDAO dao,String in_out_type,String dj_value)
	  {
		  String id = null;
		  // Returns null when the pair matches no row or several rows, or when the record's
		  // customer id is itself null.
		  DJType ta = this.getInfoByInfo(dao, in_out_type, dj_value);
		  if(ta!=null)
		  {
			  id = ta.getM_strHisCustomerId();
		  }
		  return id;
	  }
	  
	  public String getTheDepartmentId(EntityDAO dao,String in_out_type,String dj_value)
	  {
		  String id = null;
		  // Same lookup and null rule as getTheCustomerId, reading the department id instead.
		  DJType ta = this.getInfoByInfo(dao, in_out_type, dj_value);
		  if(ta!=null)
		  {
			  id = ta.getM_strDepartmentId();
		  }
		  return id;
	  }
	  
	  
	  public String isUp(EntityDAO dao,String in_out_type,String dj_value)
	  {
		  DJType ta = this.getInfoByInfo(dao, in_out_type, dj_value);
		  if(ta!=null)
		  {
			  // Returns the stored flag text as it is, with no conversion to a boolean; null when
			  // the pair is not unique.
			  return ta.getM_strIsUp();
		  }
		  return null;
	  }
	  
	  public String getOutId(EntityDAO dao,String in_out_type,String dj_value)
	  {
		  // Runs the same pair lookup again, returning the out id or null.
		  DJType ta = this.getInfoByInfo(dao, in_out_type, dj_value);
		  if(ta!=null)
		  {
			  return ta.getM_strOutId();
		  }
		  return null;
	  }
}
