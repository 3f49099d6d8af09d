/*
 * Runs the device threads that the 设备通信 menu starts and checks both directions of their work.
 * Values written to OPC items must appear in the device and alarm tables. Command rows inserted
 * into the command tables must be written to the OPC items that go to each device and then moved
 * to the history tables. All tests share the one start made in the class setup. Tests that stop
 * the threads start them again before they end. Waiting is done by polling, through
 * TestSupport.await or sleep loops, because the threads run on their own schedule.
 */
package com.ixlevia.dss.common.server.plc;

import static com.ixlevia.dss.common.server.form.TestSupport.await;
import static com.ixlevia.dss.common.server.form.TestSupport.execute;
import static com.ixlevia.dss.common.server.form.TestSupport.menu;
import static com.ixlevia.dss.common.server.form.TestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlevia.dss.common.server.device.AbstractDevice;
import com.ixlevia.dss.common.server.form.TestSupport;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device threads as the menu 设备通信 starts them, against the OPC stand-in and the database.
 */
public class PLCCorrespondServiceTest {

	/**
	 * The eight thread classes one start creates. running() counts live threads whose exact class
	 * is listed here, so subclasses are not counted.
	 */
	private static final Class[] THREADS = { CraneReadThread.class, CraneWriteThread.class, CarReadThread.class,
			CarWriteThread.class, ConveryorReadThread.class, Converyor2ReadThread.class, ConveryorWriteThread.class,
			RobotReadThread.class };

	/**
	 * Item name prefixes of the crane, the car, the two conveyor lines and the robot. Tests append
	 * a group such as fromcrane or tocrane and a variable name.
	 */
	private static final String DDJ = "HYMD.RKSS.DDJ1.", XC = "HYMD.RKSS.XC1.", SSJ1 = "HYMD.RKSS.SSJ1.",
			SSJ2 = "HYMD.RKSS.SSJ2.", ROBOT = "HYMD.RKSS.ROBOT1.fromrobot.";

	/** "W-00" and "0148" as the PLC sends them, one character a byte */
	private static final int W_00 = 0x572D3030, N_0148 = 808531000;

	/**
	 * The count is checked right after the click returns, so the menu must have started all eight
	 * threads by then.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestSupport.resetDatabase();
		TestSupport.window();
		menu("设备通信", "启动设备通信");
		assertEquals(THREADS.length, running());
	}

	/**
	 * Stopping and waiting for all eight threads to end keeps them from running on into later test
	 * classes, which reset the same database.
	 */
	@AfterClass
	public static void stop() throws Exception {
		menu("设备通信", "停止设备通信");
		awaitStopped();
	}

	/**
	 * Arguments come in pairs: index 2i is the item name and 2i+1 its value. A value must be a
	 * Boolean, String or Integer, because any other type fails the Integer cast. An odd last
	 * argument is dropped by the integer division.
	 */
	private static void plc(Object... nameValue) throws Exception {
		JOpcDA opc = new JOpcDA("localhost", "KEPware.KEPServerEx.V4", "TEST");
		OpcGroup group = new OpcGroup("test", false, 100, 0f);
		OpcItem[] items = new OpcItem[nameValue.length / 2];
		for (int i = 0; i < items.length; i++) {
			items[i] = new OpcItem((String) nameValue[2 * i], true, "1");
			Object v = nameValue[2 * i + 1];
			items[i].setValue(v instanceof Boolean ? new Variant((Boolean) v)
					: v instanceof String ? new Variant((String) v) : new Variant((Integer) v));
		}
		opc.synchWriteItemArray(group, items);
	}

	/**
	 * Reads one item and returns its value as text. The write tests compare these texts with the
	 * values the command rows carried.
	 */
	private static String plc(String name) throws Exception {
		JOpcDA opc = new JOpcDA("localhost", "KEPware.KEPServerEx.V4", "TEST");
		OpcItem[] items = { new OpcItem(name, true, "1") };
		return opc.synchReadItemArray(new OpcGroup("test", false, 100, 0f), items)[0].getValue().toString();
	}

	private static int running() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (Class c : THREADS)
				n += t.isAlive() && t.getClass() == c ? 1 : 0;
		}
		return n;
	}

	/**
	 * Polls every 250 ms, up to 100 times (about 25 s), then asserts that none of the eight
	 * threads is alive.
	 */
	private static void awaitStopped() throws Exception {
		for (int i = 0; i < 100 && running() > 0; i++)
			Thread.sleep(250);
		assertEquals(0, running());
	}

	/**
	 * Index 0 is the system log. Index 7 is the log the crane threads write to, 8 the car's, 9 the
	 * conveyors' and 10 the robot's. Each tab is a scroll pane around a JTextArea.
	 */
	private static String tab(int index) throws Exception {
		JTabbedPane tabs = TestSupport.find(TestSupport.window().getContentPane(), JTabbedPane.class).get(0);
		return ((JTextArea) ((JScrollPane) tabs.getComponentAt(index)).getViewport().getView()).getText();
	}

	/**
	 * Writes the crane's four values, then waits until the read thread has mirrored them. DQZT
	 * lands in column zqzt and DQRWH in zxrwh. The next step therefore starts from a state the
	 * database already shows.
	 */
	private static void craneState(int czfs, int dqzt, int dqrwh, int jdbz) throws Exception {
		plc(DDJ + "fromcrane.CZFS", czfs, DDJ + "fromcrane.DQZT", dqzt, DDJ + "fromcrane.DQRWH", dqrwh,
				DDJ + "fromcrane.JDBZ", jdbz);
		assertEquals(czfs + "," + dqzt + "," + dqrwh + "," + jdbz,
				await("select concat_ws(',',czfs,zqzt,zxrwh,jdbz) from rico_device_ddj where btid=1",
						czfs + "," + dqzt + "," + dqrwh + "," + jdbz));
	}

	/**
	 * Same for the car: its four values must show up in the XC01 row before the caller goes on.
	 */
	private static void carState(int czfs, int yxzt, int zxrwh, int ssjd) throws Exception {
		plc(XC + "fromcar.CZFS", czfs, XC + "fromcar.YXZT", yxzt, XC + "fromcar.ZXRWH", zxrwh, XC + "fromcar.SSJD", ssjd);
		assertEquals(czfs + "," + yxzt + "," + zxrwh + "," + ssjd,
				await("select concat_ws(',',czfs,yxzt,zxrwh,ssjd) from rico_device_xc where xcid='XC01'",
						czfs + "," + yxzt + "," + zxrwh + "," + ssjd));
	}

	/**
	 * Queues a crane command whose task id is J plus rwh, so rwh 601 gives J601. Commkind 1,
	 * positions 1 to 6 and jym 99 are the values the write test expects on the tocrane items.
	 */
	private static void craneCommand(int rwh) throws Exception {
		execute("insert into rico_device_ddj_command (btid,dtype,commkind,rwh,sph,slh,sch,eph,elh,ech,jym,traycode,taskid)"
				+ " values (1,'1',1," + rwh + ",1,2,3,4,5,6,99,'W-000148','J" + rwh + "')");
	}

	/**
	 * Commkind 2, saddr 3, eaddr 4 and jym 55 are expected back as ZLGS, YDZ, MBDZ and JYM.
	 */
	private static void carCommand(int rwh) throws Exception {
		execute("insert into rico_device_xc_command (xcid,btid,dtype,commkind,rwh,saddr,eaddr,tunnelid,jym,traycode,taskid,cargospaceid)"
				+ " values ('XC01',1,'XC1',2," + rwh + ",3,4,1,55,'T1','J" + rwh + "','CS1')");
	}

	@Test
	public void craneReadThreadMirrorsPlcIntoDeviceAndAlarmRows() throws Exception {
		// Trace of the expected row: ZYFS 1, FHMBYH true read as rkyh 1, DQPH, DQLH and DQCH as 1,
		// 5, 3, MBPH, MBLH and MBCH as 2, 6, 4, DQXDH 1 and VAR1 v1. ALARM01 is never written, so
		// it reads 0.
		plc(DDJ + "fromcrane.ZYFS", 1, DDJ + "fromcrane.FHMBYH", true, DDJ + "fromcrane.DQPH", 1,
				DDJ + "fromcrane.DQLH", 5, DDJ + "fromcrane.DQCH", 3, DDJ + "fromcrane.MBPH", 2, DDJ + "fromcrane.MBLH", 6,
				DDJ + "fromcrane.MBCH", 4, DDJ + "fromcrane.DQXDH", 1, DDJ + "fromcrane.VAR1", "v1",
				DDJ + "alarm.ALARM03", true);
		craneState(4, 4, 123, 2);
		assertEquals("1,1,1,5,3,2,6,4,1,v1", await("select concat_ws(',',zyfs,rkyh,dqph,dqlh,dqch,mbph,mblh,mbch,dqxdh,var1)"
				+ " from rico_device_ddj where btid=1", "1,1,1,5,3,2,6,4,1,v1"));
		assertEquals("1,0,1", await("select concat_ws(',',alarmbz,alarm01,alarm03) from rico_device_alarm"
				+ " where btid=1 and dtype='1'", "1,0,1"));
		assertTrue(tab(7).contains("堆垛机读线程注册成功"));
	}

	@Test
	public void carReadThreadMirrorsPlcIntoDeviceAndAlarmRows() throws Exception {
		plc(XC + "fromcar.ZXZLGS", 3, XC + "fromcar.SSDJCS", true, XC + "fromcar.MBDZ", 9, XC + "fromcar.DQCJ", 12,
				XC + "alarm.ALARM05", true);
		// rkxdh is set only in the database, never on the PLC. It must still be 3 after a full
		// read cycle, so the car read thread may not overwrite it.
		execute("update rico_device_xc set rkxdh=3 where xcid='XC01'");
		carState(2, 4, 77, 1);
		assertEquals("3", value("select rkxdh from rico_device_xc where xcid='XC01'"));
		assertEquals("3,1,9,12", await("select concat_ws(',',zxzlgs,ssdjcs,mbdz,dqcj) from rico_device_xc"
				+ " where xcid='XC01'", "3,1,9,12"));
		assertEquals("1,0,1", await("select concat_ws(',',alarmbz,alarm01,alarm05) from rico_device_alarm"
				+ " where btid=1 and dtype='XC1'", "1,0,1"));
		assertTrue(tab(8).contains("小车读线程注册成功"));
	}

	@Test
	public void conveyorReadThreadMirrorsPlcIntoLineOneRow() throws Exception {
		// The two tray code words arrive as integers and must appear as the one traycode W-000148.
		// DWXH true and KXBZ false become 1 and 0, and RKBZ 1 lands in bflag.
		plc(SSJ1 + "fromssj.ZXRWH", 55, SSJ1 + "fromssj.DWXH", true, SSJ1 + "fromssj.KXBZ", false,
				SSJ1 + "fromssj.RKBZ", 1, SSJ1 + "fromssj.TPTM1", W_00, SSJ1 + "fromssj.TPTM2", N_0148, SSJ1 + "fromssj.JYM", 7);
		assertEquals("55,1,0,W-000148,7,1", await("select concat_ws(',',zxrwh,dwxh,kxbz,traycode,jym,bflag)"
				+ " from rico_device_ssj where btid=1 and dtype='1'", "55,1,0,W-000148,7,1"));
		// Changing only RKBZ shows that bflag follows later changes, not just the first read.
		plc(SSJ1 + "fromssj.RKBZ", 2);
		assertEquals("2", await("select bflag from rico_device_ssj where btid=1 and dtype='1'", "2"));
		assertTrue(tab(9).contains("输送机读线程注册成功"));
	}

	@Test
	public void conveyor2ReadThreadMirrorsPlcIntoLineTwoRow() throws Exception {
		// Line two is the row with btid 2 and dtype 2. Its RKBZ is written only afterwards, so
		// bflag is checked only once it is 2.
		plc(SSJ2 + "fromssj.ZXRWH", 66, SSJ2 + "fromssj.DWXH", false, SSJ2 + "fromssj.KXBZ", true,
				SSJ2 + "fromssj.TPTM1", W_00, SSJ2 + "fromssj.TPTM2", N_0148, SSJ2 + "fromssj.JYM", 8);
		assertEquals("66,0,1,W-000148,8", await("select concat_ws(',',zxrwh,dwxh,kxbz,traycode,jym)"
				+ " from rico_device_ssj where btid=2 and dtype='2'", "66,0,1,W-000148,8"));
		plc(SSJ2 + "fromssj.RKBZ", 2);
		assertEquals("2", await("select bflag from rico_device_ssj where btid=2 and dtype='2'", "2"));
		assertTrue(tab(9).contains("输送机读线程2注册成功"));
	}

	@Test
	public void robotReadThreadMirrorsPlcIntoRobotRow() throws Exception {
		plc(ROBOT + "MPXH", 3, ROBOT + "TPTM1", W_00, ROBOT + "TPTM2", N_0148, ROBOT + "MPSL", 9, ROBOT + "JYM", 4);
		// The robot row keeps both halves, W-00 and 0148, as well as their join in tptm.
		assertEquals("3,W-00,0148,W-000148,9,4", await("select concat_ws(',',mpxh,tptm1,tptm2,tptm,mpsl,jym)"
				+ " from rico_device_robot where btid=1", "3,W-00,0148,W-000148,9,4"));
		assertTrue(tab(10).contains("机器人读线程注册成功"));
	}

	@Test
	public void conveyorWriteThreadSendsCommandAndMovesItToHistory() throws Exception {
		// The insert sets no doflag. The row must move to history with doflag Y and every field
		// kept.
		execute("insert into rico_device_ssj_command (ssjid,btid,dtype,rwh,tunnelid,tptm1,tptm2,jym,cqbj,mpxx,mpxx2,ckxx)"
				+ " values ('SSJ01',1,'1',501,2,'W-00','0148',77,1,2,300,'1')");
		assertEquals("Y", await("select doflag from rico_device_ssj_command_history where rwh=501", "Y"));
		// An empty queue shows the row was moved, not copied.
		assertEquals("0", value("select count(*) from rico_device_ssj_command"));
		assertEquals("SSJ01,1,1,2,W-00,0148,77,1,2,300,1", value("select concat_ws(',',ssjid,btid,dtype,tunnelid,tptm1,tptm2,"
				+ "jym,cqbj,mpxx,mpxx2,ckxx) from rico_device_ssj_command_history where rwh=501"));
		List<String> sent = new ArrayList<String>();
		// Trace: RWH 501, XDH taken from tunnelid 2, TPTM1 W-00, TPTM2 0148, JYM 77, CQBJ 1, MPXX
		// 2, MPXX2 300, CKXX from the text 1 as true, and ZLXDBZ set true.
		for (String v : new String[] { "RWH", "XDH", "TPTM1", "TPTM2", "JYM", "CQBJ", "MPXX", "MPXX2", "CKXX", "ZLXDBZ" })
			sent.add(plc(SSJ1 + "tossj." + v));
		assertEquals("[501, 2, W-00, 0148, 77, 1, 2, 300, true, true]", sent.toString());
	}

	@Test
	public void craneWriteThreadSendsCommandAndMovesItToHistory() throws Exception {
		// Crane state 2 with task 0 and stage 0 lets the command go. In
		// writeThreadsSendOnlyWhenPlcReportsReady, state 4 holds it back.
		craneState(4, 2, 0, 0);
		craneCommand(601);
		assertEquals("Y", await("select doflag from rico_device_ddj_command_history where rwh=601", "Y"));
		assertEquals("0", value("select count(*) from rico_device_ddj_command"));
		List<String> sent = new ArrayList<String>();
		for (String v : new String[] { "RWH", "ZLGS", "YPH", "YLH", "YCH", "MBPH", "MBLH", "MBCH", "JYM", "ZLXDBZ" })
			sent.add(plc(DDJ + "tocrane." + v));
		assertEquals("[601, 1, 1, 2, 3, 4, 5, 6, 99, true]", sent.toString());
		assertEquals("W-000148,J601", value("select concat_ws(',',traycode,taskid) from rico_device_ddj_command_history"
				+ " where rwh=601"));
	}

	@Test
	public void carWriteThreadSendsCommandAndMovesItToHistory() throws Exception {
		carState(2, 1, 0, 0);
		carCommand(701);
		assertEquals("Y", await("select doflag from rico_device_xc_command_history where rwh=701", "Y"));
		assertEquals("0", value("select count(*) from rico_device_xc_command"));
		List<String> sent = new ArrayList<String>();
		// Trace: RWH 701, ZLGS 2, YDZ 3, MBDZ 4, JYM 55, ZLXDBZ 1.
		for (String v : new String[] { "RWH", "ZLGS", "YDZ", "MBDZ", "JYM", "ZLXDBZ" })
			sent.add(plc(XC + "tocar." + v));
		assertEquals("[701, 2, 3, 4, 55, 1]", sent.toString());
		assertEquals("T1,J701,CS1", value("select concat_ws(',',traycode,taskid,cargospaceid)"
				+ " from rico_device_xc_command_history where rwh=701"));
	}

	/** the crane waits in alarm state, the car in manual mode; both are sent once ready */
	@Test
	public void writeThreadsSendOnlyWhenPlcReportsReady() throws Exception {
		// Crane state 4 and car mode 1 hold both commands. After a fixed 2 s, both rows must still
		// be queued and neither RWH item may show them.
		craneState(4, 4, 0, 0);
		carState(1, 1, 0, 0);
		craneCommand(621);
		carCommand(721);
		Thread.sleep(2000);
		assertEquals("1", value("select count(*) from rico_device_ddj_command where rwh=621"));
		assertEquals("1", value("select count(*) from rico_device_xc_command where rwh=721"));
		assertTrue(!plc(DDJ + "tocrane.RWH").equals("621") && !plc(XC + "tocar.RWH").equals("721"));

		// Crane state 1, and car mode 2 with state 2, release them: both queues empty, and the RWH
		// items show 621 and 721.
		craneState(4, 1, 0, 0);
		carState(2, 2, 0, 0);
		assertEquals("0", await("select count(*) from rico_device_ddj_command", "0"));
		assertEquals("0", await("select count(*) from rico_device_xc_command", "0"));
		assertEquals("621", plc(DDJ + "tocrane.RWH"));
		assertEquals("721", plc(XC + "tocar.RWH"));
	}

	/** the PLC echoes the task number with its finished stage: the command goes to history unsent */
	@Test
	public void finishedCommandLeavesQueueWithoutBeingSent() throws Exception {
		// The PLC reports task 631 at stage 3 for the crane and 731 at stage 3 for the car before
		// the commands with those numbers are queued.
		craneState(4, 2, 631, 3);
		carState(2, 1, 731, 3);
		craneCommand(631);
		carCommand(731);
		assertEquals("Y", await("select doflag from rico_device_ddj_command_history where rwh=631", "Y"));
		assertEquals("Y", await("select doflag from rico_device_xc_command_history where rwh=731", "Y"));
		assertEquals("0", value("select count(*) from rico_device_ddj_command"));
		assertEquals("0", value("select count(*) from rico_device_xc_command"));
		assertTrue(!plc(DDJ + "tocrane.RWH").equals("631") && !plc(XC + "tocar.RWH").equals("731"));
	}

	/** each thread names its own kind of device */
	@Test
	public void eachThreadNamesItsOwnKindOfDevice() throws Exception {
		// The count is checked again because other tests stop and restart the threads. Only the
		// names of the crane and conveyor read threads are checked.
		assertEquals(THREADS.length, running());
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof CraneReadThread)
				assertEquals("堆垛机", ((AbstractDevice) t).strDeviceName);
			if (t instanceof ConveryorReadThread)
				assertEquals("输送机", ((AbstractDevice) t).strDeviceName);
		}
	}

	/** a command for a device missing from the write configuration is passed over; the next ones are sent */
	@Test
	public void commandForAnUnconfiguredDeviceDoesNotHoldBackTheNext() throws Exception {
		// The btid 9 rows carry an explicit early createtime, while the XC01 and SSJ01 rows queued
		// after them take the default. Those later rows must still reach history.
		carState(2, 1, 0, 0);
		try {
			execute("insert into rico_device_xc (xcid,btid,xctype,czfs,yxzt) values ('XC09',9,'XC1','2','1')");
			execute("insert into rico_device_xc_command (xcid,btid,dtype,rwh,createtime) values ('XC09',9,'XC1',749,'2026-01-01 00:00:00')");
			execute("insert into rico_device_ssj_command (ssjid,btid,dtype,rwh,createtime) values ('SSJ09',9,'1',519,'2026-01-01 00:00:00')");
			carCommand(741);
			execute("insert into rico_device_ssj_command (ssjid,btid,dtype,rwh,tunnelid) values ('SSJ01',1,'1',511,2)");
			assertEquals("Y", await("select doflag from rico_device_xc_command_history where rwh=741", "Y"));
			assertEquals("Y", await("select doflag from rico_device_ssj_command_history where rwh=511", "Y"));
		} finally {
			execute("delete from rico_device_xc_command where btid=9");
			execute("delete from rico_device_ssj_command where btid=9");
			execute("delete from rico_device_xc where btid=9");
		}
	}

	/** a command that replaces one whose move to history failed is still sent to the car */
	@Test
	public void carCommandAfterAFailedMoveToHistoryIsSent() throws Exception {
		carState(2, 1, 0, 0);
		// Renaming the history table makes the move of command 751 fail. The first loop waits up
		// to 20 s for the car to receive 751, and 1 s more passes before the row is deleted by
		// hand.
		execute("rename table rico_device_xc_command_history to xc_history_away");
		try {
			carCommand(751);
			for (int i = 0; i < 80 && !plc(XC + "tocar.RWH").equals("751"); i++)
				Thread.sleep(250);
			Thread.sleep(1000);
			execute("delete from rico_device_xc_command where rwh=751");
			carCommand(752);
			// 752 gets up to 5 s to reach the car while the history table is still missing. After
			// the rename back, it must reach history and stay on the RWH item.
			for (int i = 0; i < 20 && !plc(XC + "tocar.RWH").equals("752"); i++)
				Thread.sleep(250);
		} finally {
			// Renaming back in finally keeps a failing wait from leaving the history table missing
			// for later tests.
			execute("rename table xc_history_away to rico_device_xc_command_history");
		}
		assertEquals("Y", await("select doflag from rico_device_xc_command_history where rwh=752", "Y"));
		assertEquals("752", plc(XC + "tocar.RWH"));
	}

	/** each thread told to stop ends, also while the shared flag still says run */
	@Test
	public void setStopEndsEachThreadWhileTheSharedFlagSaysRun() throws Exception {
		// setStop is called on every live AbstractDevice, while the menu's shared run flag is left
		// alone.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && t instanceof AbstractDevice)
				((AbstractDevice) t).setStop(true);
		}
		awaitStopped();
		// The menu is then stopped and started as usual and must bring up all eight threads again.
		menu("设备通信", "停止设备通信");
		menu("设备通信", "启动设备通信");
		assertEquals(THREADS.length, running());
	}

	@Test
	public void stopEndsEveryThreadAndStartRunsThemAgain() throws Exception {
		menu("设备通信", "停止设备通信");
		awaitStopped();
		assertTrue(tab(7).contains("堆垛机读线程执行读取变量停止!"));
		menu("设备通信", "启动设备通信");
		assertEquals(THREADS.length, running());
		// MPSL 13 differs from the 9 written by the robot read test, so the await succeeds only
		// once the restarted robot read thread has mirrored it.
		plc(ROBOT + "MPSL", 13);
		assertEquals("13", await("select mpsl from rico_device_robot where btid=1", "13"));
	}

	@Test
	public void scheduleMenuRunsAndStopsTheSameThreads() throws Exception {
		menu("设备通信", "停止设备通信");
		awaitStopped();
		// The schedule start, with communication stopped, must create the same eight threads and
		// write its start line to tab 0.
		menu("设备调度", "启动设备调度");
		assertEquals(THREADS.length, running());
		assertTrue(tab(0).contains("服务器启动完毕"));
		// 14 differs from the 13 written before, so the await needs a fresh read.
		plc(ROBOT + "MPSL", 14);
		assertEquals("14", await("select mpsl from rico_device_robot where btid=1", "14"));
		menu("设备调度", "停止设备调度");
		awaitStopped();
		// Communication is started again at the end, so tests that run after this one find the
		// threads running.
		menu("设备通信", "启动设备通信");
		assertEquals(THREADS.length, running());
	}
}
