/*
 * Runs the entities' own create, list, sum, update and delete calls on the program's DAO. A reset
 * database is used for every test. Each test inserts its rows either through the entity methods or
 * by raw SQL, then reads them back through the entities' finders and query builders. Ids and names
 * containing a quote check that lookup values are escaped into the query text.
 */
package com.ixlevia.dss.ats.common.entity;

import static com.ixlevia.dss.common.server.form.TestSupport.execute;
import static com.ixlevia.dss.common.server.form.TestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixlevia.dss.common.server.form.TestSupport;
import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The entities' own management calls, on the program's DAO and a database made by schema.sql.
 */
public class EntityManagementTest {

	private EntityDAO dao;

	@Before
	public void database() throws Exception {
		TestSupport.resetDatabase();
		dao = (EntityDAO) TestSupport.mainFrame().m_hsSysParam.get("dao");
	}

	/**
	 * Takes the first element of a tuple row, or else calls the named getter by reflection.
	 * String.valueOf makes numeric ids comparable as strings.
	 */
	private static List<String> ids(List ls, String getter) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (Object o : ls)
			ids.add(String.valueOf(o instanceof Object[] ? ((Object[]) o)[0] : o.getClass().getMethod(getter).invoke(o)));
		return ids;
	}

	/**
	 * The name is built from platoon and column, e.g. "1排2列" for platoon 1, column 2.
	 * getCargoSpaceName later returns it.
	 */
	private static CargoSpace space(String id, int platoon, int column, String area) {
		CargoSpace cs = new CargoSpace(id, "1", platoon, column, 1, area, "001");
		cs.setM_strCargoSpaceId(id);
		cs.setM_strCargoSpaceName(platoon + "排" + column + "列");
		return cs;
	}

	/** a warehouse, its cargo areas, spaces and stock: created, listed, summed, deleted with what they hold */
	@Test
	public void managesWarehousesAreasSpacesAndStock() throws Exception {
		new MNWarehouse("001", "T", "一号库", "", "", "", "", "", "1").addWarehouse(dao);
		new CargoArea("001001", "一号巷道", "", "001").addCargoArea(dao);
		new CargoArea("001002", "二号巷道", "", "001").addCargoArea(dao);
		space("001001010101", 1, 1, "001001").addCargoSpace(dao);
		space("001001010201", 1, 2, "001001").addCargoSpace(dao);
		space("001002010101", 1, 1, "001002").addCargoSpace(dao);
		// This constructor makes an empty stock row, later seen as status 1 with both locks 'N'.
		new CsProductInfo("001001", "001", "001001010101", "1").addInfo(dao);
		CsProductInfo stock = new CsProductInfo(null, "001001010201", "001", "T1", "1", "1", "货品一", "P1", "D1", 7, "");
		stock.setM_strCargoareaid("001001");
		stock.setM_strCsstatus("2");
		stock.addInfo(dao);

		assertEquals("001", new MNWarehouse().getCInfoId(dao));
		assertEquals("一号库", MNWarehouse.getWarehouseName(dao, "001"));
		// Areas come back in id order.
		assertEquals(Arrays.asList("001001", "001002"), ids(CargoArea.getCargoAreaList(dao, "001"), "getM_strCargoAreaId"));
		assertEquals("一号库", CargoArea.getCargoAreaFromId("001002", dao).getM_strWarehouseName());
		assertEquals(Arrays.asList("001001010101", "001001010201"),
				ids(CargoSpace.getCSListByCAId(dao, "001001"), "getM_strCargoSpaceId"));
		assertEquals("1排2列", CargoSpace.getCargoSpaceName(dao, "001001010201"));
		assertEquals("1,N,N", value("select concat_ws(',',csstatus,inlock,outlock) from tbcsproduct where cargospaceid='001001010101'"));
		// Sums the quantities whose product name contains "货品": only the 7 of P1.
		assertEquals(7, CsProductInfo.getCsProductInfoSum(dao, "001", null, "货品", null));
		assertEquals("1排2列", CsProductInfo.getCsProductInfoToSpaceId(dao, "001001010201").getM_strCargoSpaceName());
		assertEquals(Arrays.asList("001001"), new CsProductInfo().getCanUseCargoAreaList(dao, "P1", null, null, null, null, null, null));
		assertEquals(1, CsProductInfo.getCsProductInfoList(dao, "货品", "001001010201").size());
		assertEquals(0, CsProductInfo.getCsProductInfoList(dao, "货品", "001001010101").size());

		// two inbound jobs in a row each get a free space of their own
		assertEquals("001001010101", CsProductInfo.getACargoSpace(dao, "001001", null, null, "1").getM_strCargospaceid());
		assertNull(CsProductInfo.getACargoSpace(dao, "001001", null, null, "1"));
		// a status or quantity that the row cannot take is reported, not taken as saved
		assertThrows(Exception.class, () -> new CsProductInfo().update(dao, "001001010101", "1", "x"));
		assertThrows(Exception.class, () -> new CsProductInfo().update(dao, "001001010101", "12"));
		// a cleared space is free again
		CsProductInfo.clearCsProduct(dao, "001001010201");
		assertEquals("1,0", value("select concat_ws(',',csstatus,pnum) from tbcsproduct where cargospaceid='001001010201'"));

		// Deleting an area also removes its spaces. Area 001002 and its space remain.
		CargoArea.deleteCargoArea(dao, "001001");
		assertEquals("0,1", value("select concat_ws(',',(select count(*) from tbcargospace where cargoareaid='001001'),"
				+ "(select count(*) from tbcargoarea))"));
		// Deleting the warehouse removes all of its areas and spaces.
		MNWarehouse.deleteWarehouse(dao, "001");
		assertEquals("0,0,0", value("select concat_ws(',',(select count(*) from tbcargospace),(select count(*) from tbcargoarea),"
				+ "(select count(*) from tbwarehouse))"));
		// With no warehouse left, both current-warehouse lookups give null.
		assertNull(new MNWarehouse().getCInfoId(dao));
		assertNull(new MNWarehouse().getCInfoOutId(dao));
	}

	/** the cargo-area name filters are alternatives that only narrow the areas, each a substring */
	@Test
	public void cargoAreaNameFiltersAreAlternatives() throws Exception {
		execute("insert into tbcargoarea (cargoareaid,cargoareaname) values ('A1','一号巷道'),('A2','二号巷道'),('A3','三号巷道外')");
		execute("insert into tbcargospace (cargospaceid,cargoareaid,platoon) values ('S1','A1',1),('S2','A2',2),('S3','A3',3)");
		// Any of the three names can match, and each adds areas rather than narrowing the set. The
		// result order is not fixed, so it is compared as a set.
		assertEquals(new HashSet<Object>(Arrays.asList("A1", "A2")),
				new HashSet<Object>(dao.searchEntities(CargoArea.getIdSQL("一号", "二号", null))));
		assertEquals(Arrays.asList("A2"), dao.searchEntities(CargoArea.getIdSQL(null, "二号", null)));
		assertEquals(Arrays.asList("A3"), dao.searchEntities(CargoArea.getIdSQL(null, null, "三号")));
		// getSQL selects platoons. The appended order by fixes the result as 2, 3.
		assertEquals(Arrays.asList(2, 3), dao.searchEntities(CargoArea.getSQL(null, "二号", "三号") + " order by cs.m_iPlatoon"));
		assertEquals(3, dao.searchEntities(CargoArea.getSQL(null, null, null)).size());
	}

	/** jobs and their details: saved, found by sheet and status, status changed, counted, checked */
	@Test
	public void managesJobsAndDetails() throws Exception {
		MNJobMgr mgr = new MNJobMgr(dao);
		// Each entry is id, in_out_type, status and create time. J1 and J2 are inbound with
		// statuses 1 and 3, and J3 is outbound with status 1. Each job gets one detail with
		// product "P" + id.
		for (String[] j : new String[][] { { "J1", "1", "1", "2026-12-09 10:00:00" }, { "J2", "1", "3", "2026-12-10 10:00:00" },
				{ "J3", "2", "1", "2026-12-10 11:00:00" } }) {
			MNJob job = new MNJob();
			job.setM_strJobId(j[0]);
			job.setM_strInOutType(j[1]);
			job.setM_strStatus(j[2]);
			job.setM_strCreateTime(j[3]);
			job.setM_strInOutId("O1");
			job.setM_strShiftId("S1");
			job.setM_strSubject("C" + j[0]);
			mgr.addMNJob(job);
			MNJobDetail detail = new MNJobDetail();
			detail.setM_strJobId(j[0]);
			detail.setM_strProductNo("P" + j[0]);
			detail.setM_strProductName("货品" + j[0]);
			detail.setM_strPrintDate("D" + j[0]);
			mgr.addMNJobDetail(detail);
		}
		assertEquals("1", mgr.getMNJobInfoToId("J1").getM_strStatus());
		// With every filter null, J3 does not appear.
		assertEquals(Arrays.asList("J1", "J2"), ids(mgr.getJobList(null, null, null, null, null), "getM_strJobId"));
		assertEquals(Arrays.asList("J2"), ids(mgr.getJobList(null, null, "货品J2", null, null), "getM_strJobId"));
		// Of order O1's jobs, J2, the one with status 3, is left out.
		assertEquals(new HashSet<String>(Arrays.asList("J1", "J3")),
				new HashSet<String>(ids(mgr.getJobListFromIdStatus("O1", "3"), "getM_strJobId")));
		assertEquals(2, mgr.getJobDetailFromIdStatus("O1", "3").size());
		assertEquals(1, dao.searchEntities(MNJobMgr.getOnWayInfoSQL("2")).size());
		assertEquals(2, dao.searchEntitieCount(MNJobMgr.getOnWayInfoCountSQL("")));
		// Only J2 and J3 were created on that day.
		assertEquals(2, dao.searchEntities(MNJobMgr.getLogJob("2026-12-10", "2026-12-10", null, null)).size());
		assertEquals(2, dao.searchEntitieCount(MNJobMgr.getCountLogJob("2026-12-09", "2026-12-10", null, "1")));
		assertEquals(1, mgr.getInOutJob("1", "3", "S1", null, null).size());
		List byProductAndSubject = mgr.getInOutJob("1", null, null, "PJ2", "CJ2");
		assertEquals(1, byProductAndSubject.size());
		assertEquals("J2", ((MNJob) ((Object[]) byProductAndSubject.get(0))[0]).getM_strJobId());

		mgr.updateJstatus("J1", "4");
		assertEquals("4", mgr.getMNJobInfoToId("J1").getM_strStatus());
		// After J1 is set to 4, only J2 remains not over in shift S1.
		assertEquals(1, mgr.getNotOverJobNum(dao, "1", "S1"));
		assertEquals(Arrays.asList("J2"), ids(mgr.getNotOverJobList(dao, "1", "S1"), "getM_strJobId"));

		execute("insert into tbjobnumber values ('N1','N')");
		mgr.checkAccount("N1", "Y");
		assertEquals("Y", value("select ischeck from tbjobnumber where jobnumberid='N1'"));
		execute("insert into tbjobdynamic values ('Y1','J1','DDJ01'),('Y2','J2','DDJ02')");
		assertEquals(2, mgr.getJobDynamicList().size());
		assertEquals(Arrays.asList("Y2"), ids(mgr.getJobDynamicQuery("J2", "DDJ02"), "getM_strJobDynamicId"));
	}

	/** shifts, packages, document types, line plans and checks: the current, the next, the flagged */
	@Test
	public void findsShiftsPackagesTypesPlansAndChecks() throws Exception {
		Shift shift = new Shift();
		shift.setM_strShiftName("早班");
		shift.setM_strInOutType("1");
		shift.setM_strIsCurrent("Y");
		shift.setM_strShiftDate("2026-12-10");
		// Saving assigns the shift id that S9's pre_shift_id refers to next.
		shift.save(dao);
		execute("insert into tbshift (shift_id,shift_name,in_out_type,is_current,shift_date,pre_shift_id,is_over)"
				+ " values ('S9','中班','1','N','2026-12-10','" + shift.getM_strShiftId() + "','Y')");
		assertEquals("早班", new Shift().getCInfo(dao, "1").getM_strShiftName());
		// No current shift of type 2 exists, so the result is null.
		assertNull(new Shift().getCInfoId(dao, "2"));
		assertEquals("S9", new Shift().getNInfo(dao, shift.getM_strShiftId()).getM_strShiftId());
		assertEquals(2, new Shift().getTheDayShiftNum(dao, "2026-12-10"));
		// S9 is over, so only the saved shift counts.
		assertEquals(1, new Shift().getTheDayNotOverShiftNum(dao, "2026-12-10"));

		execute("insert into tbpackage (package_id,pk_name,special_flag) values ('PK1','普通','N'),('PK2','特殊','Y')");
		assertTrue(new Tbpackage().JTheSp(dao, "PK2"));
		assertFalse(new Tbpackage().JTheSp(dao, "PK1"));
		execute("insert into tbdjtype (djtypeid,inouttype,djname,djvalue,isup,hiscustomerid) values"
				+ " ('T1','1','采购入库','CG','Y','C1'),('T2','2','销售出库','XS','N',null)");
		assertEquals(1, new DJType().getList(dao, "1").size());
		assertEquals("Y", new DJType().isUp(dao, "1", "CG"));
		assertEquals("C1", new DJType().getTheCustomerId(dao, "1", "CG"));
		// Quotes are doubled in the SQL, so the stored ids are L'1 and 1'A. L0 is not current.
		execute("insert into tblineplan (lineplanid,lineid,iscurrent,packageid) values ('L2','2','Y','PK1'),('L''1','1''A','Y','PK2'),('L0','1''A','N','PK1')");
		// Only current plans come back, with L'1 ahead of L2.
		assertEquals(Arrays.asList("L'1", "L2"), ids(new LinePlan().getCList(dao), "getM_strLinePlanId"));
		assertEquals("特殊", new LinePlan().getCInfoByRId(dao, "1'A").getM_strPackageName());
		assertEquals("L'1", new LinePlan().getInfoById(dao, "L'1").getM_strLinePlanId());
		assertEquals(2, new LinePlan().getListByRId(dao, "1'A").size());
		assertEquals(1, dao.searchEntities(new LinePlan().getQueryHQL("1'A", "Y", null)).size());
		execute("insert into tbneedcheck (needcheckid,cargospaceid,doflag) values ('K1','CS1','Y'),('K2','CS1','N')");
		// Of K1 (doflag 'Y') and K2 ('N'), K2 is returned.
		assertEquals("K2", new NeedCheck().getInfoByOId(dao, "CS1").getM_strNeedCheckId());
	}

	/** outbound-order lines: saved, listed by order, sale quantities summed, finished quantities set */
	@Test
	public void managesOutboundDetails() throws Exception {
		// The quantity 6 (4 for the second line) is the figure getCountiSaleNum sums and
		// getiFormnum returns. The product and order ids contain quotes.
		MNDVDetail line = new MNDVDetail("P'1", "货品一", "箱", 10, 10, 0, "1", "1", "A", "", "O'1", "NO'1", "001001", "001001010101", 6, "F");
		line.saveInfo(dao);
		new MNDVDetail("P2", "O'Neil", "箱", 5, 5, 0, "1", "1", "A", "", "O'1", "NO'1", "001001", "001001010201", 4, "F").saveInfo(dao);
		assertEquals(2, new MNDVDetail().getListByRId(dao, "O'1").size());
		assertEquals(2, dao.searchEntities(MNDVDetail.getHQL("O'1")).size());
		// Both lines carry NO'1, so the sum is 6 + 4 = 10. Filtering by the name O'Neil gives only
		// its 4.
		assertEquals(10, dao.searchEntitieSum(MNDVDetail.getCountiSaleNum("NO'1", null)));
		assertEquals(4, dao.searchEntitieSum(MNDVDetail.getCountiSaleNum(null, "O'Neil")));
		assertEquals(6, MNDVDetail.getiFormnum(dao, "P'1"));
		// Sets the finish quantity by product number, and it is read back as 3.
		MNDVDetail.upFinishNum(dao, "P'1", 3);
		assertEquals(3, new MNDVDetail().getInfoById(dao, line.getm_strMNDVDetailId()).getm_iFinishNum());
		assertEquals(1, dao.searchEntities(MNDVDetail.getDHQL(line.getm_strMNDVDetailId())).size());

		execute("insert into tbjob (job_id,status,in_out_type) values ('J''1','3','2')");
		execute("insert into tbjobdetail (job_detail_id,job_id,product_name,job_num) values ('D1','J''1','O''Neil',4)");
		assertEquals("2", new MNJob().getInfoById(dao, "J'1").getM_strInOutType());
		assertEquals(Arrays.asList("O'Neil"), dao.searchEntities(MNDVDetail.getSQL(null)));
		// Sums the detail's job_num of the job inserted above: 4.
		assertEquals(4, dao.searchEntitieSum(MNDVDetail.getCountiSendNum(null, null)));
	}
}
