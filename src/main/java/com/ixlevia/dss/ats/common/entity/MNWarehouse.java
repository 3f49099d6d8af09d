/*
 * Stores warehouse records through an EntityDAO and answers lookups over them with HQL strings
 * built in the class. Instance methods save, update or delete the object itself. Static helpers
 * list warehouses, fetch one by id, find the largest warehouse number and read the name or number
 * for an id. A warehouse counts as current when m_strIscurrent is '1'; several helpers select on
 * that flag, and getHQL yields the statement that clears it on every row. The static
 * deleteWarehouse calls CargoArea.deleteCaByWhId before deleting the warehouse row, inside a JDBC
 * transaction.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

public class MNWarehouse extends Warehouse {
	private String m_strWarehouseId;
	private String m_strWarehouseNo;
	private String m_strTypeCode;
	private String m_strWarehouseName;
	private String m_strAddress;
	private String m_strMgrMan;
	private String m_strLinkMan;
	private String m_strLinkTel;
	private String m_strHandSet;
	/**
	 * Holds '1' for the current warehouse; the queries below compare it as text, and getHQL's
	 * update writes '0'.
	 */
	private String m_strIscurrent;
	private String m_strRemark;
	private String m_strOutId;

	// 构造一个无参数的仓库对象
	public MNWarehouse() {
	}

	// 构造一个包含参数的仓库实体
	public MNWarehouse(String warehouseNo, String typeCode,
			String warehouseName, String address, String mgrMan,
			String linkMan, String linkTel,String remark,String iscurrent) {
		// The id is copied from warehouseNo, so a warehouse built here has the same id and number
		// until setM_strWarehouseId changes it.
		m_strWarehouseId = warehouseNo;
		m_strWarehouseName = warehouseName;
		m_strWarehouseNo = warehouseNo;
		m_strTypeCode = typeCode;
		m_strAddress = address;
		m_strMgrMan = mgrMan;
		m_strLinkMan = linkMan;
		m_strLinkTel = linkTel;
		m_strRemark = remark;
		m_strIscurrent = iscurrent;
	}

	public String getM_strAddress() {
		return m_strAddress;
	}

	public void setM_strAddress(String address) {
		m_strAddress = address;
	}

	public String getM_strLinkMan() {
		return m_strLinkMan;
	}

	public void setM_strLinkMan(String linkMan) {
		m_strLinkMan = linkMan;
	}

	public String getM_strLinkTel() {
		return m_strLinkTel;
	}

	public void setM_strLinkTel(String linkTel) {
		m_strLinkTel = linkTel;
	}

	public String getM_strMgrMan() {
		return m_strMgrMan;
	}

	public void setM_strMgrMan(String mgrMan) {
		m_strMgrMan = mgrMan;
	}

	public String getM_strRemark() {
		return m_strRemark;
	}

	public void setM_strRemark(String remark) {
		m_strRemark = remark;
	}

	public String getM_strTypeCode() {
		return m_strTypeCode;
	}

	public void setM_strTypeCode(String typeCode) {
		m_strTypeCode = typeCode;
	}

	public String getM_strWarehouseId() {
		return m_strWarehouseId;
	}

	public void setM_strWarehouseId(String warehouseId) {
		m_strWarehouseId = warehouseId;
	}

	public String getM_strWarehouseName() {
		return m_strWarehouseName;
	}

	public void setM_strWarehouseName(String warehouseName) {
		m_strWarehouseName = warehouseName;
	}

	public String getM_strWarehouseNo() {
		return m_strWarehouseNo;
	}

	public void setM_strWarehouseNo(String warehouseNo) {
		m_strWarehouseNo = warehouseNo;
	}

	public String getM_strHandSet() {
		return m_strHandSet;
	}

	public void setM_strHandSet(String handSet) {
		m_strHandSet = handSet;
	}

	public String getM_strIscurrent() {
		return m_strIscurrent;
	}

	public void setM_strIscurrent(String iscurrent) {
		m_strIscurrent = iscurrent;
	}

	// 向数据库中添加仓库对象
	public void addWarehouse(EntityDAO dao) throws Exception {
		dao.save(this);
	}

	// 删除仓库对象
	public void deleteWarehouse(EntityDAO dao) throws Exception {
		dao.delete(this);
	}

	/**
	 * Does nothing when warehouseId is null. Otherwise it prepares the delete, calls
	 * CargoArea.deleteCaByWhId with the same dao and id, and only then deletes the warehouse row
	 * and commits. Any failure leads to a rollback attempt and is rethrown with the original
	 * message appended. Statement and connection are closed in every case, and errors while
	 * closing are ignored.
	 */
	public static void deleteWarehouse(EntityDAO dao,String warehouseId)throws Exception{
		Connection conn=null;
		PreparedStatement stmt=null;
		if(warehouseId!=null){
			try{
				conn=dao.getConnection();
				// With auto-commit off, the row delete waits for the commit and can be rolled back
				// if a later step fails.
				conn.setAutoCommit(false);
				stmt=conn.prepareStatement("delete from tbwarehouse where warehouseid=?");
				CargoArea.deleteCaByWhId(dao, warehouseId);
				stmt.setString(1, warehouseId);
				stmt.executeUpdate();
				conn.commit();
				conn.setAutoCommit(true);
			}catch(Exception e){
				try{conn.rollback();}catch(Exception e1){}
				throw new Exception("删除仓库失败:"+e.getMessage());
			}
			finally{
				try{
					if(stmt!=null){
						stmt.close();
					}
					if(conn!=null){
						conn.close();
					}
				}catch(Exception e){}
			}
		}
	}
	
	// 更新仓库信息
	public void updateWarehouse(EntityDAO dao) throws Exception {
		dao.update(this);
	}

	// 获得所有的仓库信息
	public static List getWarehouseList(EntityDAO dao) throws Exception {
		// Results are sorted by warehouse number; a failed query is rethrown as a new Exception
		// that carries the original message.
		List ls = null;
		try {
			String strHql = "From MNWarehouse as m where 1=1 order by m.m_strWarehouseNo";
			ls = dao.searchEntities(strHql);
			return ls;
		} catch (Exception er) {
			throw new Exception("查询仓库列表出错:" + er.getMessage());
		}
	}

	// 根据仓库ID得到对象信息
	public static MNWarehouse getWarehouseFromId(String strId, EntityDAO dao)
			throws Exception {
		// Returns the first match for the id, or null when strId is null or nothing matches.
		if (strId != null) {
			String strSql = " from MNWarehouse as m where m.m_strWarehouseId='"
					+ escapeLiteral(strId) + "'";
			List ls = dao.searchEntities(strSql);
			if (ls != null && ls.size() > 0) {
				return (MNWarehouse) ls.get(0);
			}
		}
		return null;
	}

	// 组合一个查询所有的仓库信息的HQL语句
	public static String getWarehouseHQL() throws Exception {
		String strHql = "From MNWarehouse as m where 1=1 order by m.m_strWarehouseNo";
		return strHql;
	}

	// 组合一个统计仓库数量的HQL语句
	public static String getWarehouseCountHQL() throws Exception {
		String strHql = "select count(m) From MNWarehouse as m where 1=1";
		return strHql;
	}
	
	/**
	 * Only builds the text; the update has no where clause, so running it sets m_strIscurrent to
	 * '0' on every warehouse.
	 */
	public static String getHQL() throws Exception {
		String strSql = "update MNWarehouse as mnw set mnw.m_strIscurrent='0'";
		return strSql;
	}

	/**
	 * 获得仓库的最大的一个仓库编码值
	 * 
	 * @return String
	 * @throws Exception
	 */
	public static String getMaxWarehouseNo(EntityDAO dao) throws Exception {
		// "000" is returned when no warehouse exists. Rows are sorted descending by the String
		// number, so order is by text: with "001", "002" and "010" the first row is "010", but
		// text order would put "9" above "10".
		String maxWarehouseNo = "000";
		try {
			String strSql = "from MNWarehouse as m where 1=1 order by m.m_strWarehouseNo desc";
			List ls = dao.searchEntities(strSql);
			if (ls != null && !ls.isEmpty()) {
				MNWarehouse m = (MNWarehouse) ls.get(0);
				maxWarehouseNo = m.getM_strWarehouseNo();
			}
			return maxWarehouseNo;
		} catch (Exception er) {
			throw new Exception("获得最大的一个仓库编码失败:" + er.getMessage());
		}
	}

	/**
	 * 获得仓库名称的一个静态方法
	 * 
	 * @return String
	 */
	public static String getWarehouseName(EntityDAO dao, String warehouseId) {
		// Returns "" when the id is null or blank after trimming, when no row matches, or when the
		// query fails; failures are printed, not thrown.
		String warehouseName = "";
		List ls = null;
		try {
			if (warehouseId != null && warehouseId.trim().length() > 0) {
				String sql = "select m_strWarehouseName from MNWarehouse where m_strWarehouseId='"
						+ escapeLiteral(warehouseId) + "'";
				ls = dao.searchEntities(sql);
			}
			if (ls != null && ls.size() != 0) {
				warehouseName = (String) ls.get(0);
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
		return warehouseName;
	}

	/**
	 * 根据仓库Id获取仓库编号
	 * 
	 * @param EntityDAO
	 *            dao
	 * @param String
	 *            warehouseId
	 * @return String warehouseNo
	 */
	public static String getWarehouseNoById(EntityDAO dao, String warehouseId) {
		// Same contract as getWarehouseName, except the id is not trimmed, so an id of only spaces
		// is still queried.
		String warehouseNo = "";
		List ls = null;
		try {
			if (warehouseId != null && warehouseId.length() > 0) {
				String sql = "select m_strWarehouseNo from MNWarehouse where m_strWarehouseId='"
						+ escapeLiteral(warehouseId) + "'";
				ls = dao.searchEntities(sql);
			}
			if (ls != null && ls.size() != 0) {
				warehouseNo = (String) ls.get(0);
			}
		} catch (Exception er) {
			er.printStackTrace();
		}
		return warehouseNo;
	}

	// 获取当前是1的值
	public static List getHaveIscurrent(EntityDAO dao) throws Exception {
		// Returns one '1' per warehouse flagged current, so the list size is the number of such
		// warehouses.
		List ls = null;
		String strSql = "select mnw.m_strIscurrent from MNWarehouse as mnw where mnw.m_strIscurrent='1'";
		ls = dao.searchEntities(strSql);
		return ls;
	}
	
	/**
	 * Returns the id of the first warehouse flagged '1', or "" when none is.
	 */
	public static String getWarehouseId(EntityDAO dao) {
		String wareHouseId = "";
		List ls = null;
		String strSql = "select mnw.m_strWarehouseId from MNWarehouse as mnw where mnw.m_strIscurrent='1'";
		ls = dao.searchEntities(strSql);
		if (ls.size() != 0) {
			wareHouseId = (String) ls.get(0);
		}
		return wareHouseId;
	}

	/**
	 * Matches id against the warehouse number, not the warehouse id; returns the warehouse only
	 * when exactly one row matches, otherwise null.
	 */
	public MNWarehouse getInfoById(EntityDAO dao, String id) {
		MNWarehouse ta = null;
		String hql = "from MNWarehouse where m_strWarehouseNo='" + escapeLiteral(id) + "'";
		List ls = dao.searchEntities(hql);
		if (ls != null && ls.size() == 1) {
			ta = (MNWarehouse) ls.get(0);
		}
		return ta;
	}

	public String getNameById(EntityDAO dao, String id) {
		MNWarehouse ta = getInfoById(dao, id);
		return ta == null ? null : ta.getM_strWarehouseName();
	}
	
	/**
	 * Returns the current warehouse only when exactly one row has the flag '1'; none or several
	 * give null, and getCInfoId and getCInfoOutId pass that null on.
	 */
	public MNWarehouse getCInfo(EntityDAO dao) {
		MNWarehouse ta = null;
		String hql = "from MNWarehouse where m_strIscurrent='1'";
		List ls = dao.searchEntities(hql);
		if (ls.size() == 1) {
			ta = (MNWarehouse) ls.get(0);
		}
		return ta;
	}
	
	public String getCInfoId(EntityDAO dao) {
		MNWarehouse ta = getCInfo(dao);
		return ta == null ? null : ta.getM_strWarehouseId();
	}
	
	public String getCInfoOutId(EntityDAO dao) {
		MNWarehouse ta = getCInfo(dao);
		return ta == null ? null : ta.getM_strOutId();
	}

	public String getM_strOutId() {
		return m_strOutId;
	}

	public void setM_strOutId(String outId) {
		m_strOutId = outId;
	}
	
	/**
	 * Returns every warehouse in no set order, unlike getWarehouseList.
	 */
	public List getList(EntityDAO dao){
		String hql = "from MNWarehouse";
		List ls = dao.searchEntities(hql);
		return ls;
	}

	/**
	 * Doubles each single quote, so O'Neil becomes O''Neil and stays inside its quoted HQL
	 * literal. A null value comes back as null, and concatenation then writes the text null
	 * between the quotes.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}										

}
