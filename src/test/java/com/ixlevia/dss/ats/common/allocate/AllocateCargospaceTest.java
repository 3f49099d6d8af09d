/*
 * Tests the static calls of AllocateCargospace against the database the program's own DAO uses.
 * Before each test, rows() resets that database and seeds it with one warehouse, three tunnels,
 * nine cargo spaces with their stock rows, several jobs and their details. The tests then call the
 * allocation methods and read the effects back through SQL. The helper job() packs a tbjob row
 * into one comparable string. Tests share nothing except through the reseeded rows. Counters such
 * as the task number and the tray-job id therefore start from the same state in every test.
 */
package com.ixlevia.dss.ats.common.allocate;

import static com.ixlevia.dss.common.server.form.TestSupport.execute;
import static com.ixlevia.dss.common.server.form.TestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ixlevia.dss.ats.common.entity.MNDVDetail;
import com.ixlevia.dss.ats.common.entity.MNJob;
import com.ixlevia.dss.ats.common.entity.MNJobDetail;
import com.ixlevia.dss.ats.common.task.ProduceTask;
import com.ixlevia.dss.ats.common.task.Task;
import com.ixlevia.dss.common.server.form.TestSupport;
import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The allocation library as a scheduler calls it, on the program's DAO and a database made by schema.sql.
 */
public class AllocateCargospaceTest {

	/**
	 * Taken from the main frame's system parameters, so the calls under test run on the same DAO
	 * instance the program holds.
	 */
	private EntityDAO dao;

	/**
	 * Three tunnels (cargo areas); cranes DDJ01 and DDJ02 serve line 1, DDJ03 serves no line. Product P1 is held in
	 * every tunnel; tunnel 001003 also holds empty trays.
	 */
	@Before
	public void rows() throws Exception {
		// Resetting before the inserts lets the fixed ids below (C1, J1, …) be inserted again in
		// every test, and lets getTaskNo and createTrayJob return their first values.
		TestSupport.resetDatabase();
		dao = (EntityDAO) TestSupport.mainFrame().m_hsSysParam.get("dao");
		execute("insert into tbwarehouse (warehouseid,warehouseno,warehousename,iscurrent) values ('WH1','WH1','1号库','1')");
		// There is one current shift for each in_out_type. createTrayJob later stamps S2 on its
		// job, which is the current shift of type 2.
		execute("insert into tbshift (shift_id,shift_name,in_out_type,is_current) values ('S1','入库班','1','Y'),('S2','出库班','2','Y')");
		execute("insert into tbcargoarea (cargoareaid,cargoareano,warehouseid,inlock) values"
				+ " ('001001','001001','WH1','N'),('001002','001002','WH1','N'),('001003','001003','WH1','N')");
		// Each crane (type '1') belongs to a tunnel. Store strategies link DDJ01 and DDJ02 to
		// LINE1 and leave DDJ03 out, which is why getInTunnels never offers 001003.
		execute("insert into tbdevice (deviceid,deviceno,devicetype,subtype,belongto) values ('DDJ01','DDJ01','1',null,'001001'),"
				+ " ('DDJ02','DDJ02','1',null,'001002'),('DDJ03','DDJ03','1',null,'001003'),('LINE1','LINE1','3','1',null)");
		execute("insert into tbstorestrategy values ('SS1','1','DDJ01','LINE1'),('SS2','1','DDJ02','LINE1')");
		// A space id is the tunnel followed by two digits each for platoon, column and floor. For
		// example, 001001020101 is tunnel 001001, platoon 2, column 1, floor 1, matching the
		// numeric columns.
		execute("insert into tbcargospace (cargospaceid,cargospaceno,cargoareaid,platoon,columnno,floor) values"
				+ " ('001001010101','001001010101','001001',1,1,1),('001001010201','001001010201','001001',1,2,1),"
				+ " ('001001020101','001001020101','001001',2,1,1),('001001010102','001001010102','001001',1,1,2),"
				+ " ('001001030101','001001030101','001001',3,1,1),('001002010101','001002010101','001002',1,1,1),"
				+ " ('001002010201','001002010201','001002',1,2,1),('001003010101','001003010101','001003',1,1,1),"
				+ " ('001003010201','001003010201','001003',1,2,1)");
		// In tunnel 001001, C2 and C3 are free ('1') and unlocked, C4 is free but inlock 'Y', and
		// C1 and C5 hold stock ('2'). Counting P1 per tunnel gives 001001 = 10, 001002 = 3 and
		// 001003 = 1. C9 holds five empty trays under product 'TRAY'.
		execute("insert into tbcsproduct (csproductid,cargospaceid,warehouseid,cargoareaid,csstatus,productno,printdate,pnum,traycode,inlock,outlock) values"
				+ " ('C1','001001010101','WH1','001001','2','P1','D0',10,'T1','N','N'),"
				+ " ('C2','001001010201','WH1','001001','1',null,null,0,null,'N','N'),"
				+ " ('C3','001001020101','WH1','001001','1',null,null,0,null,'N','N'),"
				+ " ('C4','001001010102','WH1','001001','1',null,null,0,null,'Y','N'),"
				+ " ('C5','001001030101','WH1','001001','2','P2','D0',4,'T5','N','N'),"
				+ " ('C6','001002010101','WH1','001002','2','P1','D1',3,'T6','N','N'),"
				+ " ('C7','001002010201','WH1','001002','1',null,null,0,null,'N','N'),"
				+ " ('C8','001003010101','WH1','001003','2','P1','D1',1,'T8','N','N'),"
				+ " ('C9','001003010201','WH1','001003','2','TRAY',null,5,'T9','N','N')");
		// J3 is waiting but has no task_no. JO1 and JO2 are outbound in 001001 with priorities 5
		// and 2. JB1 is the only row with job_pos '2' and in_out_type '1'. JF has status '4', and
		// the finished-job lookups must skip it.
		execute("insert into tbjob (job_id,status,priority,in_out_type,job_pos,task_no,snumber,create_time,cargo_area_id,cargo_space_id,tray_code) values"
				+ " ('J1','1',0,'1','1','201','1','2026-12-10 10:00:00',null,null,'T1'),"
				+ " ('J2','1',0,'1','1','200','1','2026-12-10 11:00:00',null,null,'T2'),"
				+ " ('J3','1',0,'1','1',null,'1','2026-12-10 09:00:00',null,null,'T3'),"
				+ " ('JO1','1',5,'2','2',null,null,null,'001001','001001010101','T1'),"
				+ " ('JO2','1',2,'2','2',null,null,null,'001001','001001030101','T5'),"
				+ " ('JB1','1',1,'1','2',null,null,null,'001002','001002010201',null),"
				+ " ('JF','4',0,'1','1','199','1',null,null,null,null)");
		// Job quantities used later: J1 = 8, and JB1 = 3 (written into the space by CSUp and added
		// by updateOutNum).
		execute("insert into tbjobdetail (job_detail_id,job_id,product_no,product_name,job_num,assignnum,batch_id) values"
				+ " ('D1','J1','P1','货品一',8,8,'B1'),('D2','J2','P1','货品一',2,2,'B1'),('D3','J3','P1','货品一',1,1,'B1'),"
				+ " ('DO1','JO1','P1','货品一',10,10,'B1'),('DO2','JO2','P2','货品二',4,4,'B2'),('DB1','JB1','P1','货品一',3,3,'B1')");
	}

	/**
	 * Searches return either scalars or Object[] tuples. This helper takes element index of each
	 * tuple and passes a scalar row through unchanged.
	 */
	private static List<Object> column(List ls, int index) {
		List<Object> col = new ArrayList<Object>();
		for (Object row : ls)
			col.add(row instanceof Object[] ? ((Object[]) row)[index] : row);
		return col;
	}

	/**
	 * Returns status, task_no, start_time, finish_time, area and space as one comma string, with
	 * '-' for each null. One assertEquals can then check the whole row. The id is pasted into the
	 * SQL, so it must not contain a quote.
	 */
	private static String job(String id) throws Exception {
		return value("select concat_ws(',',status,ifnull(task_no,'-'),ifnull(start_time,'-'),ifnull(finish_time,'-'),"
				+ "ifnull(cargo_area_id,'-'),ifnull(cargo_space_id,'-')) from tbjob where job_id='" + id + "'");
	}

	@Test
	public void getTaskNoGivesTheNextNumber() throws Exception {
		// Each call advances the stored counter and writes it back, so the table holds the last
		// number handed out.
		assertEquals(101, AllocateCargospace.getTaskNo(dao));
		assertEquals(102, AllocateCargospace.getTaskNo(dao));
		assertEquals("102", value("select taskno from tbtaskno"));
	}

	/** above 30000 the number starts again at 101; below 100 it is lifted by 100 */
	@Test
	public void taskNumberWrapsAndStaysAbove100() throws Exception {
		// 30000 + 1 is still accepted. The next call would give 30002, which is above the limit,
		// so it yields 101.
		execute("update tbtaskno set taskno=30000");
		assertEquals(30001, AllocateCargospace.getTaskNo(dao));
		assertEquals(101, AllocateCargospace.getTaskNo(dao));
		// 5 + 1 = 6 is below 100, so 100 is added: 106.
		execute("update tbtaskno set taskno=5");
		assertEquals(106, AllocateCargospace.getTaskNo(dao));
	}

	@Test
	public void findsTheJobToRunNext() throws Exception {
		// Each row is an Object[] with the MNJob at [0]. J3 does not come back, and J2 (task 200)
		// is listed ahead of J1 (task 201) although J1 was created first.
		List in = AllocateCargospace.getInJob(dao);
		assertEquals(Arrays.asList("J2", "J1"), Arrays.asList(((MNJob) ((Object[]) in.get(0))[0]).getM_strJobId(),
				((MNJob) ((Object[]) in.get(1))[0]).getM_strJobId()));
		// The array carries the job detail at [1]. With byte 2 instead of 1, nothing matches task
		// 201.
		assertEquals("D1", ((MNJobDetail) AllocateCargospace.getInJob(dao, (byte) 1, 201)[1]).getM_strMNJobDetailId());
		assertNull(AllocateCargospace.getInJob(dao, (byte) 2, 201));

		// JO2 (priority 2) is chosen over JO1 (priority 5). In the tuple, [4] is the product, [6]
		// the quantity, [7] the space, and [9]–[11] the platoon, column and floor of 001001030101.
		Object[] out = (Object[]) AllocateCargospace.getOutPriJob(dao, "001001");
		assertEquals(Arrays.asList("JO2", "P2", 4, "001001030101", 3, 1, 1),
				Arrays.asList(out[0], out[4], out[6], out[7], out[9], out[10], out[11]));
		assertEquals("JB1", ((Object[]) AllocateCargospace.getBackPriJob(dao, "001002"))[0]);
		// Tunnel 001003 has no job with job_pos '2', so the result is null.
		assertNull(AllocateCargospace.getBackPriJob(dao, "001003"));

		// The id is matched after its spaces are trimmed. getNoFinishJobFromId2 looks up by task
		// number, and JF (task 199) is excluded by its finished status.
		assertEquals("J1", AllocateCargospace.getNoFinishJobFromId(dao, " J1 ").getM_strJobId());
		assertEquals("J1", AllocateCargospace.getNoFinishJobFromId1(dao, "J1").getM_strJobId());
		assertEquals("J1", AllocateCargospace.getNoFinishJobFromId2(dao, "201").getM_strJobId());
		assertNull(AllocateCargospace.getNoFinishJobFromId(dao, "JF"));
		assertNull(AllocateCargospace.getNoFinishJobFromId2(dao, "199"));
		assertEquals(8, AllocateCargospace.getJobDetailFromId(dao, "J1").getM_iJobNum());
	}

	/** tunnels served by a crane of the job's line, those holding least of the product first */
	@Test
	public void choosesTunnelsForAProduct() throws Exception {
		// 001002 (3 of P1) comes before 001001 (10). 001003 also stocks P1 but has no crane on a
		// line, so it is left out.
		assertEquals(Arrays.asList("001002", "001001"), AllocateCargospace.getInTunnels("P1", dao, "", "J1"));
		assertEquals(Arrays.asList("001002", "001001"), AllocateCargospace.getCargoAreaList(dao, null, null, "", "1"));
		// With print date D1, 001001 holds none of P1-D1 and 001002 holds 3, so the order flips.
		assertEquals(Arrays.asList("001001", "001002"), AllocateCargospace.getCargoAreaList(dao, "P1", "D1", "", "1"));
		// The order of the remaining tunnels is not fixed, so they are compared as sets.
		assertEquals(new HashSet<Object>(Arrays.asList("001002", "001003")),
				new HashSet<Object>(AllocateCargospace.getCargoAreaList2(dao, "001001")));
	}

	/** the old tunnel and locked tunnels are left out; without stock of the product, the tunnel with most free spaces */
	@Test
	public void tunnelChoiceLeavesOutOldAndLockedTunnels() throws Exception {
		// The tunnel given as the old one is dropped from the answer.
		assertEquals(Arrays.asList("001001"), AllocateCargospace.getInTunnels("P1", dao, "001002", "J1"));
		execute("update tbcargoarea set inlock='Y' where cargoareaid='001002'");
		assertEquals(Arrays.asList("001001"), AllocateCargospace.getInTunnels("P1", dao, "", "J1"));
		assertEquals(Arrays.asList("001001"), AllocateCargospace.getCargoAreaList(dao, null, null, "", "1"));
		// Product P9 has no stock in any tunnel. With 001002 locked, 001001 is the only tunnel
		// left.
		assertEquals(Arrays.asList("001001"), AllocateCargospace.getInTunnels("P9", dao, "", "J1"));
	}

	@Test
	public void picksAFreeCargoSpace() throws Exception {
		Object[] in = (Object[]) AllocateCargospace.getInPosition(dao, "001001");
		// The tuple is [space id, platoon, column, floor]. 001001020101 (column 1) beats
		// 001001010201 (column 2), and 001001010102 is also in column 1 but locked.
		assertEquals(Arrays.asList("001001020101", 2, 1, 1), Arrays.asList(in[0], in[1], in[2], in[3]));
		Object[] tray = (Object[]) AllocateCargospace.getEmptyTray(dao, "001003", "TRAY");
		// [0] and [1] both carry the space id, [2] the tray code and [6] the tray count. 001001
		// has no 'TRAY' row, so the result there is null.
		assertEquals(Arrays.asList("001003010201", "001003010201", "T9", 5), Arrays.asList(tray[0], tray[1], tray[2], tray[6]));
		assertNull(AllocateCargospace.getEmptyTray(dao, "001001", "TRAY"));
		assertEquals("C6", AllocateCargospace.getCSByRId(dao, "001002010101").getM_strCsProductid());
	}

	/** free spaces by column, floor, row; locked spaces and the old space are passed over */
	@Test
	public void spaceChoiceFollowsColumnFloorRowAndSkipsLockedAndOld() throws Exception {
		// Excluding the old space 001001020101 leaves 001001010201 as the next candidate.
		assertEquals("001001010201", ((Object[]) AllocateCargospace.getInPosition(dao, "001001", "001001020101"))[0]);
		execute("update tbcsproduct set inlock='Y' where cargospaceid='001001010201'");
		// With that space locked as well, no free unlocked space remains in 001001. Tunnel 001003
		// has no free space at all.
		assertNull(AllocateCargospace.getInPosition(dao, "001001", "001001020101"));
		assertNull(AllocateCargospace.getInPosition(dao, "001003"));
	}

	@Test
	public void recordsTheChosenSpace() throws Exception {
		AllocateCargospace.updateJobSpaceJDBC(dao, "001002", "001002010201", "J1");
		assertEquals("1,201,-,-,001002,001002010201", job("J1"));
		// A null area leaves cargo_area_id as it was and only the space changes. Status and task
		// number are untouched throughout.
		AllocateCargospace.updateJobSpaceJDBC(dao, null, "001001010201", "J1");
		assertEquals("1,201,-,-,001002,001001010201", job("J1"));
		AllocateCargospace.setCsStatus(dao, "001001010201", "3");
		AllocateCargospace.setCsStatusJDBC(dao, "001001020101", "0");
		assertEquals("3", value("select csstatus from tbcsproduct where cargospaceid='001001010201'"));
		assertEquals("0", value("select csstatus from tbcsproduct where cargospaceid='001001020101'"));
	}

	/**
	 * Builds a ProduceTask for tray T1, product P1, quantity 8, with its end at 001001020101
	 * (platoon 2, column 1, floor 1). These are the values the saved tbtask row is checked
	 * against.
	 */
	private static Task task(long id, String jobId) {
		return new ProduceTask(id, jobId, "1", "T1", "B", "P1", "A", 8, (byte) 1, "WH1", "001001", (byte) 1, "", (byte) 0,
				(byte) 0, (byte) 0, "001001020101", (byte) 2, (byte) 1, (byte) 1, (byte) 1);
	}

	@Test
	public void savesATaskAndMovesItThroughItsPhases() throws Exception {
		Task tsk = task(301, "J1");
		// A newly saved task starts with status 0 and phase 0.
		AllocateCargospace.saveTask(dao, tsk);
		assertEquals("J1,1,1,T1, ,P1,A,8,001001020101,2,1,1,0,0", value("select concat_ws(',',jobid,jobtype,tasktype,trayCode,pnumber,"
				+ "pno,batch,pnum,ecargoSpaceId,ePlatoon,eColumn,eFloor,status,phase) from tbtask where taskid=301"));
		assertEquals(tsk.createDate, value("select createDate from tbtask where taskid=301"));
		// The arguments are status, phase and task id. A null status, as used next, leaves the
		// status column unchanged.
		AllocateCargospace.updateTaskInfo(dao, "1", "2", 301);
		assertEquals(1, AllocateCargospace.getTaskStatus(dao, "J1", 301));
		assertEquals(2, AllocateCargospace.getTaskPhase(dao, "J1", 301));
		AllocateCargospace.updateTaskInfo(dao, null, "3", 301);
		assertEquals(1, AllocateCargospace.getTaskStatus(dao, "J1", 301));
		assertEquals(3, AllocateCargospace.getTaskPhase(dao, "J1", 301));
		// With the trailing 1, the phase follows the type (2 → 2) but the status stays 1.
		AllocateCargospace.updateFinishTaskInfo(dao, 2, 301, 1);
		assertEquals(1, AllocateCargospace.getTaskStatus(dao, "J1", 301));
		assertEquals(2, AllocateCargospace.getTaskPhase(dao, "J1", 301));
		// A task id paired with the wrong job reads back as -1.
		assertEquals(-1, AllocateCargospace.getTaskStatus(dao, "J2", 301));
	}

	/** a finished task ends in status 2 and the phase of its type: 1 -> 4, 2 -> 2, 3 -> 2, 4 -> 3 */
	@Test
	public void finishedTaskPhaseFollowsItsType() throws Exception {
		StringBuilder phases = new StringBuilder();
		for (int type = 1; type <= 4; type++) {
			AllocateCargospace.saveTask(dao, task(310 + type, "J1"));
			AllocateCargospace.updateFinishTaskInfo(dao, type, 310 + type);
			phases.append(AllocateCargospace.getTaskStatus(dao, "J1", 310 + type)).append(':')
					.append(AllocateCargospace.getTaskPhase(dao, "J1", 310 + type)).append(' ');
		}
		assertEquals("2:4 2:2 2:2 2:3 ", phases.toString());
		// With the trailing 1, type 1 leaves the status at 1, while type 3 still moves it to 2.
		AllocateCargospace.saveTask(dao, task(320, "J1"));
		AllocateCargospace.updateFinishTaskInfo(dao, 1, 320, 1);
		assertEquals(1, AllocateCargospace.getTaskStatus(dao, "J1", 320));
		AllocateCargospace.updateFinishTaskInfo(dao, 3, 320, 1);
		assertEquals(2, AllocateCargospace.getTaskStatus(dao, "J1", 320));
	}

	@Test
	public void updatesJobStatusAndTaskNumber() throws Exception {
		// A null time changes only the status. task_no and the times keep their values.
		AllocateCargospace.updateJobStatus(dao, "2", null, "J1");
		assertEquals("2,201,-,-,-,-", job("J1"));
		// Sets status, start_time and task_no together. Called with a null time, as for J2 next,
		// it keeps create_time and the other times.
		AllocateCargospace.updateJobStatusAndTaskNoJDBC(dao, "3", "2026-12-10 12:00:00", "J1", "305");
		assertEquals("3,305,2026-12-10 12:00:00,-,-,-", job("J1"));
		AllocateCargospace.updateJobStatusAndTaskNoJDBC(dao, "3", null, "J2", "306");
		AllocateCargospace.updateJobTaskNoJDBC(dao, "J3", "307");
		// Status 4 with a time fills finish_time and leaves the earlier start_time.
		AllocateCargospace.updateJobStatus(dao, "4", "2026-12-10 13:00:00", "J1");
		assertEquals("4,305,2026-12-10 12:00:00,2026-12-10 13:00:00,-,-", job("J1"));
		assertEquals("3,306,2026-12-10 11:00:00", value("select concat_ws(',',status,task_no,create_time) from tbjob where job_id='J2'"));
		assertEquals("307", value("select task_no from tbjob where job_id='J3'"));
		// a time as Timestamp.toString gives it does not fit the column: the caller learns the job was not updated
		assertThrows(Exception.class, () -> AllocateCargospace.updateJobStatus(dao, "5", "2026-12-10 13:00:00.0", "J2"));
		assertThrows(Exception.class, () -> AllocateCargospace.updateJobStatusAndTaskNoJDBC(dao, "5", "2026-12-10 13:00:00.0", "J2", "309"));
		// After both rejected calls, J2 still has status 3 and task 306.
		assertEquals("3,306", value("select concat_ws(',',status,task_no) from tbjob where job_id='J2'"));

		Task tsk = task(308, "JO1");
		tsk.finishTime = "2026-12-10 14:00:00";
		// The job's start_time comes from the task's createTime and finish_time from its
		// finishTime. Area and space are kept, and task_no stays empty because JO1 never had one.
		AllocateCargospace.updateOutJobFromTask(dao, tsk, "4");
		assertEquals("4,-," + tsk.createTime + ",2026-12-10 14:00:00,001001,001001010101", job("JO1"));
	}

	@Test
	public void stocksUpAndDownAndCountsOutbound() throws Exception {
		MNJob job = AllocateCargospace.getNoFinishJobFromId(dao, "JB1");
		job.setM_strFinishtime("2026-12-10 15:00:00");
		MNJobDetail detail = AllocateCargospace.getJobDetailFromId(dao, "JB1");
		// CSUp fills the space from the job and its detail: status 2, product, name, quantity 3,
		// job id, batch, and the job's finish time as indate.
		AllocateCargospace.CSUp(dao, AllocateCargospace.getCSByRId(dao, "001002010201"), job, detail);
		assertEquals("2,P1,货品一,3,JB1,2026-12-10 15:00:00,B1", value("select concat_ws(',',csstatus,productno,productname,pnum,"
				+ "jobid,indate,batchid) from tbcsproduct where cargospaceid='001002010201'"));
		// CSDown empties the space: status 1, quantity 0, product cleared.
		AllocateCargospace.CSDown(dao, AllocateCargospace.getCSByRId(dao, "001001010101"));
		assertEquals("1,0,-", value("select concat_ws(',',csstatus,pnum,ifnull(productno,'-')) from tbcsproduct"
				+ " where cargospaceid='001001010101'"));

		execute("insert into tbdvdetail (dvdetailid,productno,pnum,finishnum,warehouseoutid) values ('DV1','P1',20,5,'O1')");
		MNDVDetail out = new MNDVDetail().getInfoById(dao, "DV1");
		// The detail's job quantity is added to finishnum: 5 + 3 = 8.
		AllocateCargospace.updateOutNum(dao, out, detail);
		assertEquals("8", value("select finishnum from tbdvdetail where dvdetailid='DV1'"));
	}

	@Test
	public void createsAnEmptyTrayJob() throws Exception {
		// The first tray job gets id RS00001. It is an outbound job (in_out_type 2) of the current
		// warehouse and the type-2 shift, at priority 10. Its detail gets job_num and assignnum
		// equal to the tray count of 5.
		MNJob job = AllocateCargospace.createTrayJob(dao, "T9", (byte) 1, 5, "TRAY", "空托盘", "个", "001003010201", "001003");
		assertEquals("RS00001", job.getM_strJobId());
		assertEquals("1,2,1,WH1,S2,T9,001003,001003010201,N,10,2", value("select concat_ws(',',status,in_out_type,job_pos,"
				+ "warehouse_id,shift_id,tray_code,cargo_area_id,cargo_space_id,is_account,priority,on_line_type)"
				+ " from tbjob where job_id='RS00001'"));
		assertEquals("TRAY,空托盘,个,5,5", value("select concat_ws(',',product_no,product_name,punit,job_num,assignnum)"
				+ " from tbjobdetail where job_id='RS00001'"));
		// The sequence continues to RS00002 even when space and area are null.
		assertEquals("RS00002", AllocateCargospace.createTrayJob(dao, "T8", (byte) 1, 1, "TRAY", "空托盘", "个", null, null)
				.getM_strJobId());
		// Without a product, no job is created and the result is null.
		assertNull(AllocateCargospace.createTrayJob(dao, "T7", (byte) 1, 1, null, null, null, null, null));
	}

	@Test
	public void findsTheSpecialPackage() throws Exception {
		assertNull(AllocateCargospace.getTheSPId(dao));
		execute("insert into tbpackage (package_id,pk_number,pk_name,special_flag) values ('PK1','N1','普通','N'),('PK2','N2','特殊','Y')");
		assertEquals("PK2", AllocateCargospace.getTheSPInfo(dao).getM_packageId());
		// getTheSPInfo returns the package with special_flag 'Y'. getTheSPId returns that
		// package's pk_number, not its package_id.
		assertEquals("N2", AllocateCargospace.getTheSPId(dao));
	}
}
