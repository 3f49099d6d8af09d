/*
 * Plain warehouse record holding id, name, number, type, address and contact fields, all
 * protected; it declares no methods.
 */
package com.ixlevia.dss.ats.common.entity;

public class Warehouse
{
	protected String m_strWarehouseId;
	protected String m_strWarehouseName;
	protected String m_strWarehouseNo;
	protected String m_strTypeCode;
	protected String m_strAddress;
	protected String m_strMgrMan;
	protected String m_strLinkMan;
	protected String m_strLinkTel;
	protected String m_strHandSet;
	protected String m_strRemark;
}
