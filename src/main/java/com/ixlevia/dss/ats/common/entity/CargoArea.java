/*
 * Represents a cargo area inside a warehouse and gathers its persistence helpers. Instance methods
 * save, update or delete the object itself through an EntityDAO. Static helpers either run HQL
 * searches and return entities or single field values, or only build HQL strings for callers to
 * run. Every string value placed into HQL text goes through escapeLiteral first, and many queries
 * start from "where 1=1" so optional filters can each be appended with " and". The two static
 * deletes remove the area's cargo spaces through CargoSpace, then delete the area rows on a raw
 * JDBC connection with a manual commit.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

public class CargoArea {
	/************************************************************************
    *货区ID
   ************************************************************************/
    private String m_strCargoAreaId;
   
    /************************************************************************
    *货区编号
   ************************************************************************/
    private String m_strCargoAreaNo;   
    /************************************************************************
    *货区名称
   ************************************************************************/
    private String m_strCargoAreaName;
    /***********************************************************************
     *备注
   ***********************************************************************/
   private String m_strRemark;
   /***********************************************************************
     *货区所在仓库ID
   ***********************************************************************/
   private String m_strWarehouseId;
   /***********************************************************************
   *大批入库锁定
   ***********************************************************************/
   private String m_strInLock;
   /***********************************************************************
   *分单出库锁定
   ***********************************************************************/
   private String m_strOutLock;
   /***********************************************************************
    *货区所在仓库名称
   ***********************************************************************/
   private String m_strWarehouseName;
   /**
    * Leaves every field null, including both lock flags.
    */
   public   CargoArea(){
   }
   /************************************************************************
    *构造函数，货区ID取货区编号，出入库锁定均为"N"
    * @param cargoAreaNo :货区编号
    * @param cargoAreaName :货区名称
    * @param remark :货区备注
    * @param warehouseId :货区所在仓库ID
   ************************************************************************/
   public   CargoArea(  String cargoAreaNo,  String cargoAreaName, String remark,String warehouseId)
   {
       m_strCargoAreaId = cargoAreaNo;
       m_strCargoAreaNo = cargoAreaNo;
       m_strCargoAreaName = cargoAreaName;
       m_strRemark = remark;
       m_strWarehouseId = warehouseId;
       // Both flags start as "N", which is not "Y", so JInLock and JOutLock report such an area as
       // unlocked.
       m_strInLock = "N";
       m_strOutLock = "N";
   }
   
   /**
    * 构造函数，根据货区编号和仓库ID构造货区对象
    * */
   public CargoArea(String cargoAreaNo, String warehouseId)
   {
   	// Sets only the number and warehouse id; the id, name, remark and both lock flags stay null.
   	this.m_strCargoAreaNo= cargoAreaNo;
   	this.m_strWarehouseId = warehouseId;
   }
   
   public String getM_strWarehouseName() {
   	
   	  return m_strWarehouseName;
   }

   public void setM_strWarehouseName(String warehouse_name) {
   	
   	  this.m_strWarehouseName = warehouse_name;
   }
   /***************************************************************************
    *获得货区ID
   ***************************************************************************/
   public String getM_strCargoAreaId ( ){
       return m_strCargoAreaId;
   }
   /***************************************************************************
  * 设置货区ID
 ***************************************************************************/
   public void setM_strCargoAreaId(String cargoAreaId ){
     m_strCargoAreaId = cargoAreaId;
   }
   /***************************************************************************
    *获得货区名称
   ***************************************************************************/
   public String getM_strCargoAreaName ( ){
       return m_strCargoAreaName;
   }
   /***************************************************************************
  * 设置货区名称
 ***************************************************************************/
   public void setM_strCargoAreaName(String cargoAreaName ){
     this.m_strCargoAreaName = cargoAreaName;
   }
   /***************************************************************************
    *获得货区编号
   ***************************************************************************/
   public String getM_strCargoAreaNo ( ){
       return m_strCargoAreaNo;
   }
   /***************************************************************************
  * 设置货区编号
 ***************************************************************************/
   public void setM_strCargoAreaNo(String cargoAreaNo ){
     this.m_strCargoAreaNo = cargoAreaNo;
   }
   /***************************************************************************
    *获得货区备注信息
   ***************************************************************************/
   public String getM_strRemark(){
       return this.m_strRemark;
   }
   /***************************************************************************
  * 设置货区备注信息
 ***************************************************************************/
   public void setM_strRemark(String remark){
    this.m_strRemark = remark;
   }
   /***************************************************************************
    *获得货区所在仓库ID
   ***************************************************************************/
   public String getM_strWarehouseId ( ){
       return m_strWarehouseId;
   }
   /***************************************************************************
  * 设置货区所在仓库ID
 ***************************************************************************/
   public void setM_strWarehouseId(String warehouseId ){
     this.m_strWarehouseId = warehouseId;
   }
   /************************************************************************
    *增加一个货区
    *@param dao 数据库访问工具
    * @throws Exception
   ************************************************************************/
   public void addCargoArea(EntityDAO dao) throws Exception{
       dao.save(this);
   }
   /************************************************************************
    *删除一个货区
    *@param dao 数据库访问工具
    * @throws Exception
   ************************************************************************/
   public void deleteCargoArea(EntityDAO dao) throws Exception{
       // Deletes only this area record; its cargo spaces are not touched here, unlike the static
       // deleteCargoArea(dao, id).
       dao.delete(this);
   }
   /************************************************************************
    *更新一个货区
    *@param dao 数据库访问工具
    * @throws Exception
   ************************************************************************/
   public void updateCargoArea(EntityDAO dao) throws Exception{
       dao.update(this);
   }
   
   /**
	 * 
	 * @param strId 货区ID
	 * @param dao
	 * @return 成功则返回货区对象，否则则返回 null
	 * @throws Exception
	 */
	public static CargoArea getCargoAreaFromId(String strId,EntityDAO dao) throws Exception {
		// A null id skips the query and returns null; an id matching several rows returns only the
		// first row in the DAO's result order.
		if(strId != null)
		{
			String strHql = new StringBuilder(" from CargoArea as ca where ca.m_strCargoAreaId='")
					.append(escapeLiteral(strId)).append("'").toString();
			List ls = dao.searchEntities(strHql);
			
			if(ls != null && ls.size() > 0)
			{
				return (CargoArea)ls.get(0);
			}
		}
		return null;
	}
   /************************************************************************
    * 获得货区表中信息列表
    * @param dao
    * @return 货区信息列表
    * @throws Exception
   ************************************************************************/
   public static List getCargoAreaList(EntityDAO dao)throws Exception{
       List ls  = null;
       try
       {
           // Results are sorted by area number as text, so "A10" comes before "A2".
           String strHql = "From CargoArea as ca where 1=1 order by ca.m_strCargoAreaNo";
           ls = dao.searchEntities(strHql);
       }catch(Exception er)
       {
           // Any search failure is rethrown as a plain Exception carrying only the prefixed
           // message.
           throw new Exception("查询货区列表出错:"+er.getMessage());
       }
       return ls;
   }
   
   /************************************************************************
    * 根据仓库主键获得货区列表表中信息列表
    * @param dao
    * @return 货区信息列表
    * @throws Exception
   ************************************************************************/
   public static List getCargoAreaList(EntityDAO dao,String strWarehouseId)throws Exception{
       List ls  = null;
       try
       {
           // The warehouse id is quote-escaped and compared for exact equality, not with like.
           String strHql = new StringBuilder("From CargoArea as ca where 1=1 and ca.m_strWarehouseId='")
           .append(escapeLiteral(strWarehouseId))
           .append("'")
           .toString();
           strHql = strHql  + " order by ca.m_strCargoAreaNo" ;
           
           ls = dao.searchEntities(strHql);
       }catch(Exception er)
       {
           throw new Exception("根据仓库主键获取货区列表出错:"+er.getMessage());
       }
       return ls;
   }
 
   /**
 * 删除货区表中的一个货区信息，包括对应的货位信息
 * @param dao
 * @param cargoAreaId 货区ID
 * @throws Exception
 */
public static void deleteCargoArea(EntityDAO dao,String cargoAreaId) throws Exception
 {
	   Connection conn = null;//数据库连接
       PreparedStatement stmt = null;//数据库sql语句
   
       // A null id does nothing and reports no error.
       if(cargoAreaId != null)
       {
           try
           {
               // Auto-commit is switched off so the area delete on this connection is held until
               // the explicit commit below.
               conn = dao.getConnection();
               conn.setAutoCommit(false);
               stmt = conn.prepareStatement("delete from tbcargoarea where cargoareaid=?");
               // Cargo spaces of the area are removed through CargoSpace before the area row
               // itself, so no space is left pointing at a deleted area id.
               CargoSpace.deleteCsByCaId(dao, cargoAreaId);//删除货位信息
               stmt.setString(1, cargoAreaId);
               stmt.executeUpdate();
               conn.commit();
               // Auto-commit is restored before the connection is closed in the finally block.
               conn.setAutoCommit(true);
           }catch(Exception e)
           {
               try
               {
                   // Errors during rollback, including a null connection when getConnection itself
                   // failed, are swallowed so the original failure is the one reported.
                   conn.rollback();
               }catch(Exception ex){}
               throw new Exception("删除货区失败:"+e.getMessage());
           }finally
           {
               // Statement and connection are closed on every path; errors while closing are
               // ignored.
               try{if(stmt!=null) stmt.close();
               if(conn!=null) conn.close();
               }catch(Exception exp){}
           }
       }
   }
   
   /**
	 * 根据仓库主键删除货区表中的货区信息，包括对应的货位信息
	 * @param dao
	 * @param warehouseId 仓库ID
	 * @throws Exception
	 */
   public static void deleteCaByWhId(EntityDAO dao,String warehouseId) throws Exception
   {
	   Connection conn = null;//数据库连接
       PreparedStatement stmt = null;//数据库sql语句
   
       // Same sequence as deleteCargoArea(dao, id), applied to every area of the warehouse; a null
       // warehouse id does nothing.
       if(warehouseId != null)
       {
           try
           {
               conn = dao.getConnection();
               conn.setAutoCommit(false);
               stmt = conn.prepareStatement("delete from tbcargoarea where warehouseid=?");
               // Cargo spaces of the whole warehouse are removed before its area rows.
               CargoSpace.deleteCsByWhId(dao, warehouseId);//删除货位信息
               stmt.setString(1, warehouseId);
               stmt.executeUpdate();
               conn.commit();
               conn.setAutoCommit(true);
           }catch(Exception e)
           {
               try
               {
                   conn.rollback();
               }catch(Exception ex){}
               throw new Exception("根据仓库主键删除货区失败:"+e.getMessage());
           }finally
           {
               try{if(stmt!=null) stmt.close();
               if(conn!=null) conn.close();
               }catch(Exception exp){}
           }
       }
   }
   
   
   public static String getCargoAreaHQL(String cargoAreaNo, String cargoAreaName, String warehouseId) throws Exception
   {
	   // Each filter is added only when its argument is non-blank after trimming, but the
	   // untrimmed value goes into the pattern. For example, number " 01", a blank name and
	   // warehouse "W1" give "From CargoArea as ca where 1=1 and ca.m_strCargoAreaNo like '% 01%'
	   // and ca.m_strWarehouseId = 'W1' order by ca.m_strCargoAreaNo".
	   String strHql = "From CargoArea as ca where 1=1";
	   if(cargoAreaNo != null && cargoAreaNo.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strCargoAreaNo like '%"+escapeLiteral(cargoAreaNo)+"%'"
			;
		}
	   if(cargoAreaName != null && cargoAreaName.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strCargoAreaName like '%"+escapeLiteral(cargoAreaName)+"%'"
			;
		}
		
		if(warehouseId != null && warehouseId.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strWarehouseId = '"+escapeLiteral(warehouseId)+"'"
			;
		}
		
		strHql = strHql+" order by ca.m_strCargoAreaNo";
		return strHql;
   }
   
   public static String getCargoAreaCountHQL(String cargoAreaNo, String cargoAreaName, String warehouseId) throws Exception
   {
	   // Uses the same filters as getCargoAreaHQL but counts rows and has no ordering; keep the
	   // clauses of both methods identical so a count matches the rows listed.
	   String strHql = "select count(ca) From CargoArea as ca where 1=1";
	   if(cargoAreaNo != null && cargoAreaNo.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strCargoAreaNo like '%"+escapeLiteral(cargoAreaNo)+"%'"
			;
		}
	   if(cargoAreaName != null && cargoAreaName.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strCargoAreaName like '%"+escapeLiteral(cargoAreaName)+"%'"
			;
		}
		
		if(warehouseId != null && warehouseId.trim().length()>0)
		{
		    strHql = strHql+
		    " and ca.m_strWarehouseId = '"+escapeLiteral(warehouseId)+"'"
			;
		}
		
		return strHql;
   }
   
   
   public static String getMaxCargoAreaNo(EntityDAO dao,String warehouseNo) throws Exception
   {
   	// This is the fallback when no matching area exists: the warehouse number plus "000", e.g.
   	// "W1" gives "W1000".
   	String maxCargoAreaNo = warehouseNo + "000";
   	try
		{
		  String strSql = "from CargoArea as ca where 1=1 ";
		  if(warehouseNo != null)
		  {	  
		  	if(warehouseNo.trim().length()>0)
		  	{
		  		// Prefix match on the area number; a null or blank warehouse number leaves every
		  		// area in scope.
		  		strSql += " and ca.m_strCargoAreaNo like '"+escapeLiteral(warehouseNo)+"%'";
		  	}
		  }
		  
		  // Descending order puts the greatest number first, so of "W1003" and "W1012" the first
		  // row is "W1012". This is a string comparison, so "W19" would rank above "W100".
		  strSql += " order by ca.m_strCargoAreaNo desc"; 
		  List ls = dao.searchEntities(strSql);
		  if(ls != null && !ls.isEmpty())
		  {
		  	CargoArea ca = (CargoArea)ls.get(0);
		  	maxCargoAreaNo = ca.getM_strCargoAreaNo();
		  }
		}
		catch(Exception er)
		{
		  throw new Exception("获得最大的一个货区编码失败:"+er.getMessage());
		}
   	
   	return maxCargoAreaNo;
   	
   }
   
   public static String getIdSQL( String strCargoAreaNameOne, String strCargoAreaNameTwo,String strCargoAreaNameThree)
		  throws Exception
		  {
		  String strHql = "select ca.m_strCargoAreaId from CargoArea as ca where 1=1";
		  // Seeding the OR chain with the always-false 1=0 lets each non-blank name add " or ..."
		  // the same way. If no name is given, the seed is untouched and the name condition is
		  // dropped, so every area id is selected. For example, only the first name "A" gives "...
		  // where 1=1 and (1=0 or ca.m_strCargoAreaName like '%A%')".
		  String strName = "1=0";
		   if(strCargoAreaNameOne != null && strCargoAreaNameOne.trim().length()>0)
		   {
			  strName = strName+
			  " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameOne)+"%'"
			  ;
		   }
		   if(strCargoAreaNameTwo != null && strCargoAreaNameTwo.trim().length()>0)
		   {
			  strName = strName+
			  " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameTwo)+"%'"
			  ;
		   }
		
		   if(strCargoAreaNameThree != null && strCargoAreaNameThree.trim().length()>0)
		  {
		    strName = strName+
		    " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameThree)+"%'"
			;
		  }
		  if(!strName.equals("1=0"))
		    strHql = strHql+" and ("+strName+")";
		
		  return strHql;
		  } 
   
   public static String getSQL( String strCargoAreaNameOne, String strCargoAreaNameTwo,String strCargoAreaNameThree)
		  throws Exception
		  {
		  // Joins areas to their cargo spaces by area id. After the same name OR filter as
		  // getIdSQL, it groups by platoon so each platoon value appears once.
		  String strHql = "select cs.m_iPlatoon from CargoArea as ca,CargoSpace as cs where ca.m_strCargoAreaId=cs.m_strCargoAreaId";
		  String strName = "1=0";
		   if(strCargoAreaNameOne != null && strCargoAreaNameOne.trim().length()>0)
		   {
			  strName = strName+
			  " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameOne)+"%'"
			  ;
		   }
		   if(strCargoAreaNameTwo != null && strCargoAreaNameTwo.trim().length()>0)
		   {
			  strName = strName+
			  " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameTwo)+"%'"
			  ;
		   }
		
		   if(strCargoAreaNameThree != null && strCargoAreaNameThree.trim().length()>0)
		  {
		    strName = strName+
		    " or ca.m_strCargoAreaName like '%"+escapeLiteral(strCargoAreaNameThree)+"%'"
			;
		  }
		  if(!strName.equals("1=0"))
		    strHql = strHql+" and ("+strName+")";
		
		  strHql = strHql+" group by cs.m_iPlatoon";
		  return strHql;
		  } 
   
   public static String getCsstatusSQL(String strCargoAreaName,int iPlatoon) throws Exception
   {
	  // Counts only cargo spaces whose status is the literal '空货位'; the area name below is matched
	  // exactly, not with like.
	  String strHql ="select count(*) From CargoSpace as cs,CargoArea as ca where ca.m_strCargoAreaId=cs.m_strCargoAreaId and cs.m_strStatus='空货位'";
	  if(strCargoAreaName != null && strCargoAreaName.trim().length()>0)
	   {
	      strHql = strHql+
	      " and ca.m_strCargoAreaName ='"+escapeLiteral(strCargoAreaName)+"'"
		  ;
	   }
	  // The check reduces to iPlatoon > 0; zero or a negative number leaves out the platoon
	  // filter, counting across all platoons.
	  if(iPlatoon != 0 && iPlatoon >0)
	   {
	      strHql = strHql+
	      " and cs.m_iPlatoon ="+iPlatoon
		  ;
	   }
	  return strHql;
   }
   
     public static String getCargoAreaName(EntityDAO dao,String cargoAreaId){
	  // Returns the empty string for a blank id, no match or any failure; errors are printed and
	  // swallowed, not thrown.
	  String cargoAreaName = "";
	  java.util.List ls = null;
	  try{
		  String sql = "";
		  if (cargoAreaId != null && cargoAreaId.trim().length() > 0)
		  {
			  sql = "select m_strCargoAreaName from CargoArea where m_strCargoAreaId='"+escapeLiteral(cargoAreaId)+"'";
			  ls = dao.searchEntities(sql);
		  }
		  if (ls != null && ls.size() != 0) cargoAreaName = (String) ls.get(0);
	  }catch(Exception er){er.printStackTrace();}
	  return cargoAreaName;
	}
     
     public static String getWarehouseId(EntityDAO dao,String cargoAreaId) throws Exception
 	{

 		// Returns the empty string for a blank id without querying; a search failure propagates to
 		// the caller.
 		String warehouseId ="";
 		
 		String strHql = "select ca.m_strWarehouseId from CargoArea as ca where 1=1";
 		  
 		  if(cargoAreaId != null && cargoAreaId.trim().length()>0)
 		  {
 				strHql = strHql+
 				" and ca.m_strCargoAreaId = '"+escapeLiteral(cargoAreaId)+"'"
 				;
 		}
 		  else
 		  {
 			  return warehouseId;
 		  }
 		
 	  			java.util.List ls = dao.searchEntities(strHql);
 			if(ls.size()>0)
 			{
 				// The first row's value is turned into text with toString.
 				warehouseId = ls.get(0).toString();
 			}	
 	  return warehouseId;
 	 }
   /**
    * JInLock treats exactly "Y" as locked; JOutLock reads the out flag the same way.
    */
   public String getM_strInLock() {
		return m_strInLock;
	}

	public void setM_strInLock(String inLock) {
		m_strInLock = inLock;
	}

	public String getM_strOutLock() {
		return m_strOutLock;
	}

	public void setM_strOutLock(String outLock) {
		m_strOutLock = outLock;
	}
	
	private static String escapeLiteral(String value)
	{
		// Doubles each single quote so a value such as A'1 becomes A''1 and stays inside the
		// quoted HQL literal; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public String getQueryHQL(String warehouse_id,String cargo_area_id)
  {
	  	// Both filters are optional and blank values are ignored; with neither, the query matches
	  	// every area, unordered.
	  	String hql = "from CargoArea where 1=1";
	  	
	  	if(warehouse_id!=null&&warehouse_id.trim().length()>0)
	  	{
	  		hql += " and m_strWarehouseId='"+escapeLiteral(warehouse_id)+"'";
	  	}
	  	if(cargo_area_id!=null&&cargo_area_id.trim().length()>0)
	  	{
	  		hql += " and m_strCargoAreaId='"+escapeLiteral(cargo_area_id)+"'";
	  	}
	  	return hql;
  }
	public CargoArea getInfoById(EntityDAO dao,String cargo_area_id)
	{
		CargoArea ta = null;
	  	
		// The result is kept only when exactly one row matches; no match or duplicate rows both
		// yield null.
		String hql = "from CargoArea where m_strCargoAreaId='"+escapeLiteral(cargo_area_id)+"'";
	  	List ls = dao.searchEntities(hql);
	  	if(ls.size()==1)
	  	{
	  		ta = (CargoArea)ls.get(0);
	  	}
		return ta;
	}
	public boolean JInLock(EntityDAO dao,String cargo_area_id)
	{
		// Reads the flag from a fresh lookup by id, not from this object's own field.
		CargoArea ta = this.getInfoById(dao, cargo_area_id);
		if(ta!=null)
		{
			return ta.getM_strInLock().equals("Y");
		}
		// When no single matching record is found, the area is reported as locked (true).
		return true;
	}
	public boolean JOutLock(EntityDAO dao,String cargo_area_id)
	{
		CargoArea ta = this.getInfoById(dao, cargo_area_id);
		if(ta!=null)
		{
			return ta.getM_strOutLock().equals("Y");
		}
		// Same rule as JInLock: a missing or duplicated area id reports as out-locked.
		return true;
	}
}
