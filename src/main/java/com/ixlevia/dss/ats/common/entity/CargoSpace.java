/*
 * Maps one storage location in a warehouse as an entity and gathers the static helpers that query,
 * delete and display these locations through EntityDAO. A location is placed by platoon, column
 * and floor, and it belongs to a cargo area and a warehouse. The query helpers start from "where
 * 1=1" and append one "and" clause per non-blank argument. String values are escaped by doubling
 * single quotes, and numeric arguments go through Integer.parseInt, so a non-numeric value fails
 * before any query runs. Some helpers run their query, while others return only the HQL text for
 * the caller to execute. Deletions use one JDBC transaction that removes tbcargospacestorage rows
 * before tbcargospace rows, and the tree helpers walk warehouses, then areas, then spaces to build
 * nested item XML.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

/**
 * The HQL strings in this class use the exact field names, such as cs.m_strCargoSpaceNo and
 * cs.m_iFloor, so renaming a field means editing every query string that uses it.
 */
public class CargoSpace {


    private String              m_strCargoSpaceId;//String型ID，主键。
    private String              m_strCargoSpaceNo;//String型货位编号
    private String              m_strCargoSpaceName;//String型货位名称
    private String              m_strTrayCode;//String型托盘编码
    private String              m_strInTime;//String型入库时间
    private String              m_strStatus;//String型状态
    /**
     * Platoon, column and floor together locate a space: isExistCsPC matches platoon and column
     * within one warehouse, and getCargoSpaceId and getSpaceId can filter on all three.
     */
    private int     m_iPlatoon;//int型排
    private int     m_iColumn;//int型列
    private int     m_iFloor;//int型层
    private String              m_strRemark;//String型备注
    private String              m_strCargoAreaId;//String型货区id
    private String              m_strWarehouseId;//String型仓库id

    //构造函数
    public CargoSpace(){

    }

    /**
     * Sets only the three coordinates, so every String field, status included, stays null.
     */
    public CargoSpace(int iPlatoon,int iColumn,int iFloor,int i){
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
    }
    /**
     * Name, tray code, in-time, remark, id and warehouse id stay null with this form.
     */
    public CargoSpace(String strCargoSpaceNo,String strStatus
            ,int iPlatoon,int iColumn,int iFloor
            ,String strCargoAreaId ) {
        m_strCargoSpaceNo = strCargoSpaceNo;
        m_strStatus = strStatus;
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
        m_strCargoAreaId = strCargoAreaId;
    }
    public CargoSpace(String strCargoSpaceNo,String strCargoSpaceName,String strTrayCode
            ,String strInTime,String strStatus,int iPlatoon,int iColumn,int iFloor
            ,String strRemark,String strCargoAreaId
    ) {
        m_strCargoSpaceNo = strCargoSpaceNo;
        m_strCargoSpaceName = strCargoSpaceName;
        m_strTrayCode = strTrayCode;
        m_strInTime = strInTime;
        m_strStatus = strStatus;
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
        m_strRemark = strRemark;
        m_strCargoAreaId = strCargoAreaId;
    }

    /**
     * Same as the six-argument form plus the warehouse id, which is the field that isExistCsPC,
     * getiPlatoon and getiColumn filter on.
     */
    public CargoSpace(String strCargoSpaceNo,String strStatus
            ,int iPlatoon,int iColumn,int iFloor
            ,String strCargoAreaId ,String strWarehouseId) {
        m_strCargoSpaceNo = strCargoSpaceNo;
        m_strStatus = strStatus;
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
        m_strCargoAreaId = strCargoAreaId;
        m_strWarehouseId = strWarehouseId;
    }
    /**
     * Sets every field except m_strCargoSpaceId, which stays null until setM_strCargoSpaceId is
     * called.
     */
    public CargoSpace(String strCargoSpaceNo,String strCargoSpaceName,String strTrayCode
            ,String strInTime,String strStatus,int iPlatoon,int iColumn,int iFloor
            ,String strRemark,String strCargoAreaId,String strWarehouseId
    ) {
        m_strCargoSpaceNo = strCargoSpaceNo;
        m_strCargoSpaceName = strCargoSpaceName;
        m_strTrayCode = strTrayCode;
        m_strInTime = strInTime;
        m_strStatus = strStatus;
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
        m_strRemark = strRemark;
        m_strCargoAreaId = strCargoAreaId;
        m_strWarehouseId = strWarehouseId;
    }
    /**
     * Only the status and coordinates are set; no area or warehouse is attached.
     */
    public CargoSpace(String strStatus,int iPlatoon,int iColumn,int iFloor
    )
    {
        m_strStatus = strStatus;
        m_iPlatoon = iPlatoon;
        m_iColumn = iColumn;
        m_iFloor = iFloor;
    }
    public int getM_iColumn() {
        return m_iColumn;
    }
    public void setM_iColumn(int iColumn) {
        m_iColumn = iColumn;
    }
    public int getM_iFloor() {
        return m_iFloor;
    }
    public void setM_iFloor(int iFloor) {
        m_iFloor = iFloor;
    }
    public int getM_iPlatoon() {
        return m_iPlatoon;
    }
    public void setM_iPlatoon(int iPlatoon) {
        m_iPlatoon = iPlatoon;
    }
    public String getM_strCargoAreaId() {
        return m_strCargoAreaId;
    }
    public void setM_strCargoAreaId(String strCargoAreaId) {
        m_strCargoAreaId = strCargoAreaId;
    }
    public String getM_strCargoSpaceId() {
        return m_strCargoSpaceId;
    }
    public void setM_strCargoSpaceId(String strCargoSpaceId) {
        m_strCargoSpaceId = strCargoSpaceId;
    }
    public String getM_strCargoSpaceName() {
        return m_strCargoSpaceName;
    }
    public void setM_strCargoSpaceName(String strCargoSpaceName) {
        m_strCargoSpaceName = strCargoSpaceName;
    }
    public String getM_strCargoSpaceNo() {
        return m_strCargoSpaceNo;
    }
    public void setM_strCargoSpaceNo(String strCargoSpaceNo) {
        m_strCargoSpaceNo = strCargoSpaceNo;
    }
    public String getM_strInTime() {
        return m_strInTime;
    }
    public void setM_strInTime(String strInTime) {
        m_strInTime = strInTime;
    }
    public String getM_strRemark() {
        return m_strRemark;
    }
    public void setM_strRemark(String strRemark) {
        m_strRemark = strRemark;
    }
    public String getM_strStatus() {
        return m_strStatus;
    }
    public void setM_strStatus(String strStatus) {
        m_strStatus = strStatus;
    }
    public String getM_strTrayCode() {
        return m_strTrayCode;
    }
    public void setM_strTrayCode(String strTrayCode) {
        m_strTrayCode = strTrayCode;
    }
    public String getM_strWarehouseId() {
        return m_strWarehouseId;
    }
    public void setM_strWarehouseId(String strWarehouseId) {
        m_strWarehouseId = strWarehouseId;
    }

    // 转义HQL字符串常量中的单引号
    private static String escapeHql(String value) {
        // Doubling each quote keeps the value one literal inside the '...' of the HQL strings
        // below, e.g. a'b becomes a''b; a null input returns null, which string concatenation then
        // writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    // 转义XML属性值中的特殊字符
    private static String escapeXmlAttr(String value) {
        if (value == null) {
            return null;
        }
        // Replaces the five XML-special characters with entities so values can sit inside the
        // single-quoted attributes of the node strings, e.g. A&B<'1' becomes
        // A&amp;B&lt;&apos;1&apos;.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\'': sb.append("&apos;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // 添加货位
    public void addCargoSpace(EntityDAO pdao) throws Exception {
        // Saves this instance as it is; nothing here checks for a duplicate number or duplicate
        // coordinates, which is what isExistCsNo and isExistCsPC are for.
        pdao.save(this);
    }

    // 修改货位信息
    public void updateCargoSpace(EntityDAO pdao) throws Exception {
        pdao.update(this);
    }

    // 删除货位
    public void deleteCargoSpace(EntityDAO pdao) throws Exception {
        // Deletes through the DAO; the static deleteCargoSpace overload instead removes the
        // matching storage rows first over plain JDBC.
        pdao.delete(this);
    }

    // 根据主键得到货位
    public static CargoSpace getCargoSpaceById(EntityDAO pdao, String strId) throws Exception {
        CargoSpace cs = null;
        try{
            // The "1=1" term lets every added filter start with "and"; the id is escaped before it
            // is concatenated.
            String strSql = "from CargoSpace as cs where 1=1 and cs.m_strCargoSpaceId='"+escapeHql(strId)+"'";
            List ls = pdao.searchEntities(strSql);
            // Returns null when nothing matches, and returns the first row only when several rows
            // match.
            if(ls == null || ls.isEmpty()){
                cs = null;
            }else{
                cs = (CargoSpace)ls.get(0);
            }
            return cs;
        }catch(Exception er){
            // Only the message text of the cause is kept, with a prefix added, so callers cannot
            // tell a DAO failure apart from any other failure by exception type.
            throw new Exception("根据货位主键获取货位对象失败:"+er.getMessage());
        }

    }
    // 查询出所有的货位
    public static List getCargoSpaceList(EntityDAO pdao) throws Exception {
        List ls = null;
        try{
            // The number is a String, so the order is textual: "10" sorts before "9".
            String strSql = "from CargoSpace as cs where 1=1 order by cs.m_strCargoSpaceNo";
            ls = pdao.searchEntities(strSql);
            return ls;
        }catch(Exception er){
            throw new Exception("查询所有货位失败:"+er.getMessage());
        }
    }

    // 通过货区ID得到该货区下的货位列表
    public static List getCSListByCAId(EntityDAO pdao, String strId) throws Exception {
        List ls = null;
        try{
            // Spaces of one area come back sorted by number; isCaHasChildNode and the tree builder
            // both rely on this method.
            String strHql = "from CargoSpace as cs where 1=1 and cs.m_strCargoAreaId='"+escapeHql(strId)+"'";
            strHql += " order by cs.m_strCargoSpaceNo";
            ls = pdao.searchEntities(strHql);
            return ls;
        }catch(Exception er){
            throw new Exception("通过货区id获得货位列表失败:"+er.getMessage());
        }

    }

    public static List getCSListByCAId2(EntityDAO pdao, String strId) throws Exception {
        List ls = null;
        try{
            // Selects three properties instead of the entity, so each element of the list is a row
            // holding id, name and number, not a CargoSpace.
            String strHql = "select cs.m_strCargoSpaceId, cs.m_strCargoSpaceName, cs.m_strCargoSpaceNo from CargoSpace as cs where " +
                    "1=1 and cs.m_strCargoAreaId='" + escapeHql(strId) + "'";
            strHql += " order by cs.m_strCargoSpaceNo";
            ls = pdao.searchEntities(strHql);
            return ls;
        }catch(Exception er){
            throw new Exception("通过货区id获得货位列表失败:"+er.getMessage());
        }
    }

    // 根据条件,判断是否已有货位存在，
    public static boolean isExistCsNo(EntityDAO pdao, String cargoSpaceNo) throws Exception {
        boolean result = false;
        List ls = null;
        try{
            String strSql = "from CargoSpace as cs where 1=1";
            // A null or blank number returns false without running a query.
            if(cargoSpaceNo!=null&&cargoSpaceNo.trim().length()>0){
                strSql += " and cs.m_strCargoSpaceNo='"+escapeHql(cargoSpaceNo)+"'";
                ls = pdao.searchEntities(strSql);
                if(ls!=null&&ls.size()>0){
                    result = true;
                }
            }
            return result;
        }catch(Exception er){
            throw new Exception("判断是否已有相同的货位存在出错:"+er.getMessage());
        }
    }

    // 根据条件,判断在指定仓库下 是否已存在指定的排列(Platoon和Column)
    public static boolean isExistCsPC(EntityDAO pdao, int platoon, int column, String warehouseId) throws Exception {
        boolean result = false;
        List ls = null;
        try{
            String strSql = "from CargoSpace as cs where 1=1";
            // A null or empty warehouse id returns false without querying; the id is not trimmed
            // here, so an id of only spaces still runs the query.
            if(warehouseId!=null&&warehouseId.length()>0){
                // The coordinates are ints, so they are concatenated without quoting or escaping.
                strSql += " and cs.m_iPlatoon="+platoon;
                strSql += " and cs.m_iColumn="+column;
                strSql += " and cs.m_strWarehouseId='"+escapeHql(warehouseId)+"'";
                ls = pdao.searchEntities(strSql);
                if(ls!=null&&ls.size()>0){
                    result = true;
                }
            }
            return result;
        }catch(Exception er){
            throw new Exception("判断指定仓库下 是否已存在指定的排列出错:"+er.getMessage());
        }
    }


    // 根据条件查询货位信息
    public static List getCargoSpaceInfoList(EntityDAO pdao,String warehouseid,
                                             String platoon,String column,String minFloor,String maxFloor) throws Exception {
        List ls = null;
        try{
            String strSql = "from CargoSpace as cs where 1=1";
            // Each filter is skipped when its argument is null or blank, so passing all blanks
            // returns every space ordered by floor.
            if(warehouseid!=null && warehouseid.trim().length()>0){
                strSql += " and cs.m_strWarehouseId='"+escapeHql(warehouseid)+"'";
            }
            if(platoon!=null&&platoon.trim().length()>0){
                // A value such as "3a" makes parseInt throw NumberFormatException, which the catch
                // below rethrows with the prefix.
                int iPlatoon = Integer.parseInt(platoon.trim());
                strSql += " and cs.m_iPlatoon="+iPlatoon;
            }
            if(column!=null&&column.trim().length()>0){
                int iColumn = Integer.parseInt(column.trim());
                strSql += " and cs.m_iColumn="+iColumn;
            }
            if(minFloor!=null&&minFloor.trim().length()>0){
                int iMinFloor = Integer.parseInt(minFloor.trim());
                // Both floor bounds are inclusive. For example, warehouse W1, platoon "2", min "1"
                // and max "3" give "... m_strWarehouseId='W1' and cs.m_iPlatoon=2 and cs.m_iFloor
                // >=1 and cs.m_iFloor <=3 order by cs.m_iFloor"; a minimum above the maximum
                // matches nothing.
                strSql += " and cs.m_iFloor >="+iMinFloor;
            }
            if(maxFloor!=null&&maxFloor.trim().length()>0){
                int iMaxFloor = Integer.parseInt(maxFloor.trim());
                strSql += " and cs.m_iFloor <="+iMaxFloor;
            }
            strSql+=" order by cs.m_iFloor";

            ls = pdao.searchEntities(strSql);
            return ls;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }
    }

    // 根据货位主键删除货位
    public static void deleteCargoSpace(EntityDAO pdao,String cargoSpaceId) throws Exception {
        Connection conn = null;
        PreparedStatement stmt = null;
        String strSql = null;
        String strSql1 = null;
        // A null id does nothing and reports no error.
        if (cargoSpaceId != null) {
            try {
                conn = pdao.getConnection();
                // Turning autocommit off makes the two deletes one unit: either both take effect
                // at commit, or the rollback below undoes the first.
                conn.setAutoCommit(false);
                // Storage rows keyed by the same cargospaceid are removed before the space row, so
                // no storage row is left for a deleted space.
                strSql1 = "delete from tbcargospacestorage where cargospaceid=?";
                stmt = conn.prepareStatement(strSql1);
                stmt.setString(1, cargoSpaceId);
                stmt.executeUpdate();
                // The first statement is closed here because the variable is reused; the finally
                // block closes only the statement it holds last.
                stmt.close();
                strSql = "delete from tbcargospace where cargospaceid=?";
                stmt = conn.prepareStatement(strSql);
                stmt.setString(1, cargoSpaceId);
                stmt.executeUpdate();
                conn.commit();
                // Autocommit is restored before the connection is closed in finally.
                conn.setAutoCommit(true);
            } catch (Exception e) {
                try {
                    // Rolls back a first delete that already ran when the second fails. Rollback
                    // errors are swallowed so the original message is what gets thrown, and if
                    // getConnection itself failed, conn is null and that exception is swallowed
                    // here too.
                    conn.rollback();
                } catch (Exception e1) {
                }
                throw new Exception("删除货位失败:" + e.getMessage());
            } finally {
                // Errors while closing are ignored, so a failed close never replaces the result or
                // the exception from the try block.
                try {
                    if (stmt != null)
                        stmt.close();
                    if (conn != null)
                        conn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    // 根据货区的主键删除货位信息
    public static void deleteCsByCaId(EntityDAO pdao,String cargoAreaId) throws Exception {
        Connection conn = null;
        PreparedStatement stmt = null;
        String strSql = null;
        String strSql1 = null;
        if (cargoAreaId != null) {
            try {
                conn = pdao.getConnection();
                conn.setAutoCommit(false);
                // This delete must run first because its subquery reads tbcargospace to find the
                // area's space ids; once the spaces are deleted, those ids could no longer be
                // found.
                strSql1 = "delete from tbcargospacestorage where cargospaceid in(select cargospaceid from tbcargospace where " +
                        "cargoareaid=?)";
                stmt = conn.prepareStatement(strSql1);
                stmt.setString(1, cargoAreaId);
                stmt.executeUpdate();
                stmt.close();
                // Removes the area's spaces by selecting their ids from the same table by
                // cargoareaid.
                strSql = "delete from tbcargospace where cargospaceid in(select cargospaceid from tbcargospace where cargoareaid" +
                        "=?)";
                stmt = conn.prepareStatement(strSql);
                stmt.setString(1, cargoAreaId);
                stmt.executeUpdate();
                conn.commit();
                conn.setAutoCommit(true);
            } catch (Exception e) {
                try {
                    conn.rollback();
                } catch (Exception e1) {
                }
                throw new Exception("根据货区主键删除货位失败:" + e.getMessage());
            } finally {
                try {
                    if (stmt != null)
                        stmt.close();
                    if (conn != null)
                        conn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    // 根据仓库的主键删除货位
    public static void deleteCsByWhId(EntityDAO pdao,String warehouseId) throws Exception {
        Connection conn = null;
        PreparedStatement stmt = null;
        String strSql = null;
        String strSql1 = null;
        if (warehouseId != null) {
            try {
                conn = pdao.getConnection();
                conn.setAutoCommit(false);
                // Same two-step order as the area delete, with the space ids selected by
                // warehouseid instead.
                strSql1 = "delete from tbcargospacestorage where cargospaceid in(select cargospaceid from tbcargospace where " +
                        "warehouseid=?)";
                stmt = conn.prepareStatement(strSql1);
                stmt.setString(1, warehouseId);
                stmt.executeUpdate();
                stmt.close();
                strSql = "delete from tbcargospace where cargospaceid in(select cargospaceid from tbcargospace " +
                        "where warehouseid=?)";
                stmt = conn.prepareStatement(strSql);
                stmt.setString(1, warehouseId);
                stmt.executeUpdate();
                conn.commit();
                conn.setAutoCommit(true);
            } catch (Exception e) {
                try {
                    conn.rollback();
                } catch (Exception e1) {
                }
                throw new Exception("根据仓库主键删除货位失败:" + e.getMessage());
            } finally {
                try {
                    if (stmt != null)
                        stmt.close();
                    if (conn != null)
                        conn.close();
                } catch (Exception e) {
                }
            }
        }
    }

    // 判断仓库下是否添加货区了(加载树的时候用到)
    public static boolean isWhHasChildNode(EntityDAO pdao, String strWarehouseId) throws Exception {
        List list = null;
        // Returns true as soon as the warehouse has at least one cargo area according to
        // CargoArea.getCargoAreaList.
        list = CargoArea.getCargoAreaList(pdao, strWarehouseId);
        if (list != null && list.size() > 0)
            return true;
        return false;
    }

    // 判断货区下是否添加货位了
    public static boolean isCaHasChildNode(EntityDAO pdao, String strCargoAreaId) throws Exception {
        List list = null;
        // Loads the full entity list of the area just to test whether it is non-empty.
        list = getCSListByCAId(pdao,strCargoAreaId);
        if (list != null && list.size() > 0)
            return true;
        return false;
    }

    // 得到仓库节点信息
    public static String toWhNodeString(EntityDAO pdao,String strWarehouseId) throws Exception {
        // Reloads the warehouse by id. The returned tag is left open, so the caller must append
        // "</item>" after any child nodes.
        MNWarehouse warehouse = MNWarehouse.getWarehouseFromId(strWarehouseId, pdao);
        // The text, id and code attributes are escaped, and the three image attributes are the
        // same for every node kind in this class.
        return "<item text='" + escapeXmlAttr(warehouse.getM_strWarehouseName()) + "'"
                + " id='" + escapeXmlAttr(warehouse.getM_strWarehouseId()) + "'"
                + " code='" + escapeXmlAttr(warehouse.getM_strWarehouseNo()) + "'"
                + " im0='books_open.gif' im1='books_open.gif' im2='books_close.gif'>";
    }

    // 得到货区节点信息
    public static String toCaNodeString(EntityDAO pdao,String strCargoAreaId) throws Exception {
        // Same pattern as toWhNodeString, for a cargo area loaded by id, and the tag is also left
        // open.
        CargoArea cargoArea = CargoArea.getCargoAreaFromId(strCargoAreaId, pdao);
        return "<item text='" + escapeXmlAttr(cargoArea.getM_strCargoAreaName()) + "'"
                + " id='" + escapeXmlAttr(cargoArea.getM_strCargoAreaId()) + "'"
                + " code='" + escapeXmlAttr(cargoArea.getM_strCargoAreaNo()) + "'"
                + " im0='books_open.gif' im1='books_open.gif' im2='books_close.gif'>";

    }


    // 返回货位节点信息
    public String toCsNodeString() {
        // Uses this instance's fields directly with no query; toCargoSpaceTree closes the tag at
        // once because spaces have no children.
        return "<item text='" + escapeXmlAttr(this.m_strCargoSpaceName) + "'"
                + " id='" + escapeXmlAttr(this.m_strCargoSpaceId) + "'"
                + " code='" + escapeXmlAttr(this.m_strCargoSpaceNo) + "'"
                + " im0='books_open.gif' im1='books_open.gif' im2='books_close.gif'>";
    }


    // 得到仓库子节点(货区)列表
    public static List getWhChildList(EntityDAO pdao,String strWarehouseId) throws Exception {
        return CargoArea.getCargoAreaList(pdao, strWarehouseId);
    }
    // 得到货区子节点(货位)列表
    public static List getCaChildList(EntityDAO pdao,String strCargoAreaId) throws Exception {
        return getCSListByCAId(pdao,strCargoAreaId);
    }
    //得到货位树
    public static String toCargoSpaceTree(EntityDAO pdao,List ls) throws Exception {
        // Nests items three deep. For example, one warehouse W holding area A with spaces S1 and
        // S2 gives <tree id='0'><item W><item A><item S1></item><item
        // S2></item></item></item></tree>; a null list gives only <tree id='0'></tree>.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("<tree id='0'>");
        if (ls != null) {
            for (int i = 0; i < ls.size(); i++) {
                // Every element of ls must be an MNWarehouse, or the cast throws
                // ClassCastException.
                MNWarehouse warehouse = (MNWarehouse) ls.get(i);
                String strWarehouseId = warehouse.getM_strWarehouseId();
                // Each node causes its own lookup by id even though the object is already in hand,
                // so the tree costs several queries per warehouse and per area.
                sBuffer.append(toWhNodeString(pdao,strWarehouseId));
                // The has-children test and the child fetch each run the same list query, so each
                // list is read twice.
                if (isWhHasChildNode(pdao,strWarehouseId)) {
                    List cAList = getWhChildList(pdao,strWarehouseId);
                    for (int j = 0; j < cAList.size(); j++) {
                        CargoArea ca = (CargoArea) cAList.get(j);
                        String strCargoAreaId = ca.getM_strCargoAreaId();
                        sBuffer.append(toCaNodeString(pdao,strCargoAreaId));
                        if (isCaHasChildNode(pdao,strCargoAreaId)) {
                            List cSList = getCSListByCAId(pdao,strCargoAreaId);
                            for (int k = 0; k < cSList.size(); k++) {
                                CargoSpace cs = (CargoSpace) cSList.get(k);
                                sBuffer.append(cs.toCsNodeString());
                                // Each space item is closed right away because spaces are leaves.
                                sBuffer.append("</item>");
                            }
                        }

                        // Closes the area item only after all its spaces have been appended.
                        sBuffer.append("</item>");
                    }
                }
                // Closes the warehouse item after all its areas, keeping every opened tag matched.
                sBuffer.append("</item>");
            }
        }
        sBuffer.append("</tree>");
        return sBuffer.toString();
    }

    //根据货位id获取货位名称
    public static String getCargoSpaceName(EntityDAO pdao,String cargoSpaceId){
        // Returns "" for a null id, for no match, and for any exception, which is only printed, so
        // callers cannot tell a failure apart from a missing space.
        String cargoSpaceName = "";
        List ls = null;
        try{
            if (cargoSpaceId != null) {
                String sql = "select m_strCargoSpaceName from CargoSpace where m_strCargoSpaceId='" + escapeHql(cargoSpaceId) + "'";
                ls = pdao.searchEntities(sql);
            }
            if(ls == null || ls.size() == 0){
                cargoSpaceName = "";
            }else{
                // The select names one property, so each element is the name String, and the first
                // match is used.
                cargoSpaceName = (String)ls.get(0);
            }
        }catch(Exception er){
            er.printStackTrace();
        }
        return cargoSpaceName;
    }
    //根据货位id获取货位编号
    public static String getCargoSpaceno(EntityDAO pdao,String cargoSpaceId){
        // Same flow as getCargoSpaceName, returning the number instead; "" again covers null, no
        // match and errors.
        String cargoSpaceno = "";
        List ls = null;
        try{
            if (cargoSpaceId != null) {
                String sql = "select m_strCargoSpaceNo from CargoSpace where m_strCargoSpaceId='" + escapeHql(cargoSpaceId) + "'" ;
                ls = pdao.searchEntities(sql);
            }
            if(ls == null || ls.size() == 0){
                cargoSpaceno = "";
            }else{
                cargoSpaceno = (String)ls.get(0);
            }
        }catch(Exception er){
            er.printStackTrace();
        }
        return cargoSpaceno;
    }
    //根据货位id查询货位
    public static List getStrStatus(EntityDAO pdao,String strTemp) throws Exception{
        List ls = null;
        try{
            String strSql = "from CargoSpace as cs where 1=1";
            // A null or blank id drops the filter, so every space is returned in no stated order.
            if(strTemp!=null&&strTemp.trim().length()>0){
                strSql += " and cs.m_strCargoSpaceId='"+escapeHql(strTemp)+"'";
            }
            ls = pdao.searchEntities(strSql);
            return ls;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }
    }
    //根据输入参数生成货位表的查询语句
    public static String getCargoSpace(String strPlatoon, String strColumn,
                                            String strFloor) throws Exception {
        try{
            // Returns only the HQL text. For example, "1", "", "2" gives "from CargoSpace as cs
            // where 1=1 and cs.m_iPlatoon =1 and cs.m_iFloor =2 order by cs.m_iColumn".
            String strSql = "from CargoSpace as cs where 1=1";
            if (strPlatoon!=null && strPlatoon.trim().length()>0) {
                int platoon = Integer.parseInt(strPlatoon.trim());
                strSql += " and cs.m_iPlatoon =" + platoon;
            }
            if (strColumn!=null && strColumn.trim().length()>0) {
                int column = Integer.parseInt(strColumn.trim());
                strSql += " and cs.m_iColumn =" + column;
            }
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
            strSql += " order by cs.m_iColumn";
            return strSql;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }
    }
    //根据输入参数生成货位表计数的查询语句
    public static String getCountCargoSpace(String strPlatoon, String strColumn,
                                                String strFloor) throws Exception {
        try {
            // Uses the same filters as getCargoSpace but has no order by, so for the same
            // arguments it counts exactly the rows that query returns.
            String strSql = "select count(cs) from CargoSpace as cs where 1=1";
            if(strPlatoon!=null && strPlatoon.trim().length()>0){
            int platoon = Integer.parseInt(strPlatoon.trim());
                strSql += " and cs.m_iPlatoon =" + platoon;
            }
            if (strColumn!=null && strColumn.trim().length()>0) {
                int column = Integer.parseInt(strColumn.trim());
                strSql += " and cs.m_iColumn =" + column;
            }
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
                return strSql;
            } catch (Exception er) {
                throw new Exception("根据条件查询出错:" + er.getMessage());
            }
        }
    //根据输入参数查询货位表中货位主键
    public static String getCargoSpaceId(EntityDAO pdao,String strPlatoon, String strColumn,
                                              String strFloor) throws Exception {
        List ls = null;
        try{
            // Returns the first id found. An empty result makes ls.get(0) throw
            // IndexOutOfBoundsException, which comes back wrapped with the prefix.
            String strSql = " select cs.m_strCargoSpaceId from CargoSpace as cs where 1=1";
            if (strPlatoon!=null && strPlatoon.trim().length()>0) {
                int platoon = Integer.parseInt(strPlatoon.trim());
                strSql += " and cs.m_iPlatoon =" + platoon;
            }
            if (strColumn!=null && strColumn.trim().length()>0) {
                int column = Integer.parseInt(strColumn.trim());
                strSql += " and cs.m_iColumn =" + column;
            }
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
            ls = pdao.searchEntities(strSql);
            return (String) ls.get(0);
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }
    }
    //生成查询最大排的语句
    public static String getiPlatoon(String strFloor, String strWarehouseId) throws
            Exception {

        try{
            // Returns HQL for the highest platoon number, optionally limited to one floor and one
            // warehouse.
            String strSql = "select max(cs.m_iPlatoon)  from CargoSpace as cs where 1=1";
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
                if (strWarehouseId!=null && strWarehouseId.trim().length()>0) {
                    strSql += " and cs.m_strWarehouseId ='" + escapeHql(strWarehouseId) +
                                     "'";
                }
            return strSql;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }
    }

    //生成查询最大列的语句
    public static String getiColumn(String strFloor, String strWarehouseId) throws
            Exception {

        try {
            // Same as getiPlatoon, for the highest column number.
            String strSql = "select max(cs.m_iColumn) from CargoSpace as cs where 1=1";
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
                if (strWarehouseId!=null && strWarehouseId.trim().length()>0) {
                    strSql += " and cs.m_strWarehouseId ='" + escapeHql(strWarehouseId) +
                                     "'";
                }
            return strSql;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }

    }

    //根据列、排、层和仓库ID获取货位状态
    public static String getStrStatus(EntityDAO pdao,String strColumn,String strPlatoon,
                                      String strWarehouseId,String strFloor ){
        List ls = null;
        String strCargoSpaceId = null;
            // The arguments arrive in the order column, platoon, warehouse, floor, unlike the
            // other helpers. Nothing here is wrapped, so a parse failure surfaces as a
            // NumberFormatException.
            String strSql = "select cs.m_strCargoSpaceId from CargoSpace as cs where 1=1";
            if (strColumn!=null && strColumn.trim().length()>0) {
                int iColumn = Integer.parseInt(strColumn.trim());
                strSql += " and cs.m_iColumn =" + iColumn;
            }
            if (strPlatoon!=null && strPlatoon.trim().length()>0) {
                int platoon = Integer.parseInt(strPlatoon.trim());
                strSql += " and cs.m_iPlatoon =" + platoon;
            }
        if (strFloor!=null && strFloor.trim().length()>0) {
            int floor = Integer.parseInt(strFloor.trim());
            strSql += " and cs.m_iFloor =" + floor;
        }
            if (strWarehouseId!=null && strWarehouseId.trim().length()>0) {
                strSql += " and cs.m_strWarehouseId ='" + escapeHql(strWarehouseId) +
                                 "'";
            }
        ls = pdao.searchEntities(strSql);
        if(ls == null || ls.size() == 0){
            strCargoSpaceId = null;
        }else{
            // When several spaces match, only the first id is used.
            strCargoSpaceId = (String)ls.get(0);
        }
        // A second query reads the status from CsProductInfo for that space id and returns the
        // first status found, or null when none is found.
        List list = pdao.searchEntities
                ("select pro.m_strCsstatus from CsProductInfo as pro where pro.m_strCargospaceid='"+escapeHql(strCargoSpaceId)+"'");
        if(list == null || list.size() == 0){
            return null;
        }else{
            return (String)list.get(0);
        }
    }

    //根据仓库ID,楼层生成查询货位状态的语句
    public static String getSpaceStatus(String strFloor,String strWarehouseId) throws Exception {
        try
        {
            // Joins in the where clause, so spaces without a CsProductInfo row are left out. Each
            // result row holds platoon, column and status.
            String strSql = "select cs.m_iPlatoon ,cs.m_iColumn ,pro.m_strCsstatus from CargoSpace cs," +
                                 " CsProductInfo pro where cs.m_strCargoSpaceId=pro.m_strCargospaceid";
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
            if (strWarehouseId!=null && strWarehouseId.trim().length()>0) {
                // The warehouse filter is applied on pro.m_strWarehouseid, the product-info side
                // of the join, not on the space.
                strSql += " and pro.m_strWarehouseid ='" + escapeHql(strWarehouseId) +
                                 "'";
            }
            // Rows are sorted by platoon only, so the order of columns within one platoon is not
            // fixed.
            strSql+=" order by cs.m_iPlatoon";
            return strSql;
        }catch(Exception er){
            throw new Exception("根据条件查询出错:"+er.getMessage());
        }


    }

    //根据输入参数查询货位表中货位主键
    public static String getSpaceId(EntityDAO pdao,String strPlatoon, String strColumn,
                                   String strFloor) throws Exception {
        List ls = null;
        try {
            // Builds the same query as getCargoSpaceId and behaves the same on empty or multiple
            // results.
            String strSql = " select cs.m_strCargoSpaceId from CargoSpace as cs where 1=1";
            if (strPlatoon!=null && strPlatoon.trim().length()>0) {
                int platoon = Integer.parseInt(strPlatoon.trim());
                strSql += " and cs.m_iPlatoon =" + platoon;
            }
            if (strColumn!=null && strColumn.trim().length()>0) {
                int column = Integer.parseInt(strColumn.trim());
                strSql += " and cs.m_iColumn =" + column;
            }
            if (strFloor!=null && strFloor.trim().length()>0) {
                int floor = Integer.parseInt(strFloor.trim());
                strSql += " and cs.m_iFloor =" + floor;
            }
            ls = pdao.searchEntities(strSql);
            return (String) ls.get(0);
    }catch(Exception er){
        throw new Exception("根据条件查询出错:"+er.getMessage());
    }
    }
}
