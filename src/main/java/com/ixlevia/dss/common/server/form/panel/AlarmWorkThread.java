/*
 * Runs a background thread that repaints alarm labels on crane panels, and separately sets up an
 * OPC DA connection with tag groups. The constructor stores the connection settings, the shared
 * panel map and a 5-second period, and it sizes the item arrays. run loops while bStopFlag is
 * true. Each pass looks up the label maps stored under "DDJ1" and "DDJ2" in hsPanel and passes
 * them to viewPanel, which turns randomly chosen "BJ" labels red or green. initScannerPlc opens
 * the connection, adds seven groups and fills the arrays with registered items.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.common.server.form.Logger;

import java.util.HashMap;

import javax.swing.JLabel;

/**
 * 功能说明：警报提示时时线程<br>
 */
public class AlarmWorkThread extends PanelThread{
	
	/**
	 * Connection object created by initScannerPlc; it stays null until that method has run.
	 */
	protected JOpcDA opcda;
	/**
	 * Each slot index follows the order in which initScannerPlc registers the items, so the index
	 * fixes which tag a slot holds; for example, arrItem1R[4] holds the DDJ1 ALARM item. If more
	 * items are registered than the array size set in the constructor, the assignment throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected OpcItem arrItem1R[];
	protected OpcItem arrItem2R[];
	protected OpcItem arrItem3R[];
	protected OpcItem arrItem4R[];
	protected OpcItem arrItem5R[];
	protected OpcItem arrItemRKR[];
	protected OpcItem arrItemCKR[];
	/**
	 * There is one group per crane, plus one for the inbound and one for the outbound conveyor
	 * items; each group is added to opcda before any of its items.
	 */
	protected OpcGroup group1R;
	protected OpcGroup group2R;
	protected OpcGroup group3R;
	protected OpcGroup group4R;
	protected OpcGroup group5R;
	protected OpcGroup groupRKR;
	protected OpcGroup groupCKR;
	
	
	/**
	 * 构造函数
	 */
	public AlarmWorkThread(String opcIp, String opcId, String opcHandle,
							HashMap hs) {
		// Pause between refresh cycles, in milliseconds; run sleeps this long in its finally
		// block.
		iSleepTime = 5000;
		// run keeps looping only while this is true; once it is false, the loop ends at the next
		// check, after the current sleep.
		bStopFlag = true;
		// Keys into hsPanel whose values run casts to HashMap without checking the type.
		strLBtid = "DDJ1";
		strRBtid = "DDJ2";
		// The map is kept by reference, so panels that other code adds or replaces under these
		// keys are picked up on the next cycle.
		hsPanel = hs;

		// Connection settings are only stored here; no connection is made until initScannerPlc
		// runs.
		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;

		// The arrays are only sized here, and their entries stay null until initScannerPlc fills
		// them. Each crane has 14 slots, the inbound conveyor has 10 (two per section, XD1 to XD5)
		// and the outbound conveyor has 5.
		arrItem1R = new OpcItem[14];
		arrItem2R = new OpcItem[14];
		arrItem3R = new OpcItem[14];
		arrItem4R = new OpcItem[14];
		arrItem5R = new OpcItem[14];
		arrItemRKR = new OpcItem[10];
		arrItemCKR = new OpcItem[5];
	}

	/**
	 * Each cycle reads both keys fresh from hsPanel, refreshes whichever panels are present, then
	 * sleeps, repeating until bStopFlag is false.
	 */
	public void run() {
		while (bStopFlag) {
			try {
				// A missing key skips only that panel; the other one is still refreshed in the
				// same cycle.
				if (hsPanel.get(strLBtid) != null) {
					HashMap hsDDJ = (HashMap) hsPanel.get(strLBtid);
					viewPanel(hsDDJ);
				}

				if (hsPanel.get(strRBtid) != null) {
					HashMap hsDDJ = (HashMap) hsPanel.get(strRBtid);
					viewPanel(hsDDJ);
				}

			} catch (Exception e) {
				// Any exception ends the current cycle, so if DDJ1 fails, DDJ2 is not refreshed
				// until the next pass. Examples are a ClassCastException when a value is not a
				// HashMap, or a NullPointerException when a label key is absent. The loop then
				// carries on.
				Logger.error("报警面板刷新出错：" + e.getMessage());
			} finally {
				// Because the sleep sits in finally, failing cycles wait the same 5000 ms as
				// successful ones, so at most one error is logged per period.
				try {
					sleep(iSleepTime);
				} catch (InterruptedException e) {
					// An interrupt only prints the stack trace; it does not end the loop, which
					// keeps running while bStopFlag is true.
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Expects hsDDJ to map keys from "BJ1" to "BJ20" to JLabels, with redimageIcon and
	 * greenimageIcon inherited from PanelThread. Labels are chosen at random, and no OPC item is
	 * read here. A key with no entry yields null, and the setIcon call then throws a
	 * NullPointerException, which run catches.
	 */
	public void viewPanel(HashMap hsDDJ) {
		//一次处理警报
		int k = (int)Math.round(Math.random() * 9) + 1;
		((JLabel) hsDDJ.get("BJ"+k)).setIcon(redimageIcon);
		// Math.random() * 9 lies in [0, 9), and rounding gives 0 to 9, so k runs from 1 to 10. For
		// example, 0.5 gives 4.5, which rounds to 5, so k = 6 and the label is BJ6. This second
		// draw can hit the same label as the red one, in which case that label ends up green.
		k = (int)Math.round(Math.random() * 9) + 1;
		((JLabel) hsDDJ.get("BJ"+k)).setIcon(greenimageIcon);
		//二次处理警报
		k = (int)Math.round(Math.random() * 10) + 10;
		((JLabel) hsDDJ.get("BJ"+k)).setIcon(redimageIcon);
		// Here Math.random() * 10 lies in [0, 10) and rounds to 0 to 10, so k runs from 10 to 20.
		// For example, 0.04 gives 0.4, which rounds to 0, so k = 10. BJ10 is also reachable from
		// the first range, so it can change in both steps of one call.
		k = (int)Math.round(Math.random() * 10) + 10;
		((JLabel) hsDDJ.get("BJ"+k)).setIcon(greenimageIcon);
	}
	
	/**
	 * Must be called before any item array or group is read; neither the constructor nor run
	 * invokes it. Groups and items are created in a fixed order, and that order defines every
	 * array index.
	 */
	protected void initScannerPlc() throws Exception {

		OpcItem item = null;
		try {
			// COM initialization for the OPC DA client is done before the JOpcDA connection is
			// constructed.
			JOpcDA.coInitialize();
			
			// Connects using the IP, id and handle stored by the constructor.
			opcda = new JOpcDA(m_opcIp, m_opcId, m_opcHandle);
			
			//堆垛机1
			
			group1R = new OpcGroup("fromcrane", false, 100, 0.0f);
			// The group is added to the connection before any item is added to it, so each
			// registerItem call below refers to a group the connection already holds.
			opcda.addGroup(group1R);
			//存取方式
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.CZFS",
					true, "1");
			// Every item goes through the same three steps: store it in its array slot, add it to
			// the group, then register it with the server against that group.
			arrItem1R[0] = item;
			group1R.addItem(arrItem1R[0]);
			opcda.registerItem(group1R, arrItem1R[0]);
			
			//位号点
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.WHDJ",
					true, "1");
			arrItem1R[1] = item;
			group1R.addItem(arrItem1R[1]);
			opcda.registerItem(group1R, arrItem1R[1]);
			//原位点
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.YHDJ",
					true, "1");
			arrItem1R[2] = item;
			group1R.addItem(arrItem1R[2]);
			opcda.registerItem(group1R, arrItem1R[2]);
			//工作位
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.WORK",
					true, "1");
			arrItem1R[3] = item;
			group1R.addItem(arrItem1R[3]);
			opcda.registerItem(group1R, arrItem1R[3]);
			//报警提示
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.ALARM",
					true, "1");
			arrItem1R[4] = item;
			group1R.addItem(arrItem1R[4]);
			opcda.registerItem(group1R, arrItem1R[4]);
			//纠代标志
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.JDBZ",
					true, "1");
			arrItem1R[5] = item;
			group1R.addItem(arrItem1R[5]);
			opcda.registerItem(group1R, arrItem1R[5]);
			//正在执行任务号
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.ZXRWH",
					true, "1");
			arrItem1R[6] = item;
			group1R.addItem(arrItem1R[6]);
			opcda.registerItem(group1R, arrItem1R[6]);
			//自由伸缩状态
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.ZYSF",
					true, "1");
			arrItem1R[7] = item;
			group1R.addItem(arrItem1R[7]);
			opcda.registerItem(group1R, arrItem1R[7]);
			//目标排
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBPH",
					true, "1");
			arrItem1R[8] = item;
			group1R.addItem(arrItem1R[8]);
			opcda.registerItem(group1R, arrItem1R[8]);
			//目标列
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBLH",
					true, "1");
			arrItem1R[9] = item;
			group1R.addItem(arrItem1R[9]);
			opcda.registerItem(group1R, arrItem1R[9]);
			//目标层
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBCH",
					true, "1");
			arrItem1R[10] = item;
			group1R.addItem(arrItem1R[10]);
			opcda.registerItem(group1R, arrItem1R[10]);
			
			// Slots 11 to 13 register MBPH, MBLH and MBCH again as new item objects, so each of
			// these tags appears twice in the group: at 8 and 11, 9 and 12, and 10 and 13.
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBPH",
					true, "1");
			arrItem1R[11] = item;
			group1R.addItem(arrItem1R[11]);
			opcda.registerItem(group1R, arrItem1R[11]);
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBLH",
					true, "1");
			arrItem1R[12] = item;
			group1R.addItem(arrItem1R[12]);
			opcda.registerItem(group1R, arrItem1R[12]);
			item = new OpcItem("HYMD.RKSS.DDJ1.fromcrane.MBCH",
					true, "1");
			arrItem1R[13] = item;
			group1R.addItem(arrItem1R[13]);
			opcda.registerItem(group1R, arrItem1R[13]);
			
			
			//堆垛机2
			group2R = new OpcGroup("fromcrane", false, 100, 0.0f);
			// Cranes 2 to 5 repeat the 14-item layout of crane 1; only the DDJn part of the tag
			// name and the target array and group change. All five crane groups share the group
			// name "fromcrane".
			opcda.addGroup(group2R);
			//存取方式
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.CZFS",
					true, "1");
			arrItem2R[0] = item;
			group2R.addItem(arrItem2R[0]);
			opcda.registerItem(group2R, arrItem2R[0]);
			
			//位号点
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.WHDJ",
					true, "1");
			arrItem2R[1] = item;
			group2R.addItem(arrItem2R[1]);
			opcda.registerItem(group2R, arrItem2R[1]);
			
			//原位点
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.YHDJ",
					true, "1");
			arrItem2R[2] = item;
			group2R.addItem(arrItem2R[2]);
			opcda.registerItem(group2R, arrItem2R[2]);
			
			//工作位
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.WORK",
					true, "1");
			arrItem2R[3] = item;
			group2R.addItem(arrItem2R[3]);
			opcda.registerItem(group2R, arrItem2R[3]);
			
			//报警提示
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.ALARM",
					true, "1");
			arrItem2R[4] = item;
			group2R.addItem(arrItem2R[4]);
			opcda.registerItem(group2R, arrItem2R[4]);
			
			//纠代标志
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.JDBZ",
					true, "1");
			arrItem2R[5] = item;
			group2R.addItem(arrItem2R[5]);
			opcda.registerItem(group2R, arrItem2R[5]);
			
			//正在执行任务号
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.ZXRWH",
					true, "1");
			arrItem2R[6] = item;
			group2R.addItem(arrItem2R[6]);
			opcda.registerItem(group2R, arrItem2R[6]);
			
			//自由伸缩装态
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.ZYSF",
					true, "1");
			arrItem2R[7] = item;
			group2R.addItem(arrItem2R[7]);
			opcda.registerItem(group2R, arrItem2R[7]);

			//目标排
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBPH",
					true, "1");
			arrItem2R[8] = item;
			group2R.addItem(arrItem2R[8]);
			opcda.registerItem(group2R, arrItem2R[8]);
			//目标列
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBLH",
					true, "1");
			arrItem2R[9] = item;
			group2R.addItem(arrItem2R[9]);
			opcda.registerItem(group2R, arrItem2R[9]);
			//目标层
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBCH",
					true, "1");
			arrItem2R[10] = item;
			group2R.addItem(arrItem2R[10]);
			opcda.registerItem(group2R, arrItem2R[10]);
			
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBPH",
					true, "1");
			arrItem2R[11] = item;
			group2R.addItem(arrItem2R[11]);
			opcda.registerItem(group2R, arrItem2R[11]);
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBLH",
					true, "1");
			arrItem2R[12] = item;
			group2R.addItem(arrItem2R[12]);
			opcda.registerItem(group2R, arrItem2R[12]);
			item = new OpcItem("HYMD.RKSS.DDJ2.fromcrane.MBCH",
					true, "1");
			arrItem2R[13] = item;
			group2R.addItem(arrItem2R[13]);
			opcda.registerItem(group2R, arrItem2R[13]);
			
			
			//堆垛机3
			group3R = new OpcGroup("fromcrane", false, 100, 0.0f);
			// A tag added for any crane needs a free slot in its 14-element array, since the sizes
			// are fixed in the constructor.
			opcda.addGroup(group3R);
			//存取方式
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.CZFS",
					true, "1");
			arrItem3R[0] = item;
			group3R.addItem(arrItem3R[0]);
			opcda.registerItem(group3R, arrItem3R[0]);
			
			//位号点
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.WHDJ",
					true, "1");
			arrItem3R[1] = item;
			group3R.addItem(arrItem3R[1]);
			opcda.registerItem(group3R, arrItem3R[1]);
			
			//原位点
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.YHDJ",
					true, "1");
			arrItem3R[2] = item;
			group3R.addItem(arrItem3R[2]);
			opcda.registerItem(group3R, arrItem3R[2]);
			
			//工作位
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.WORK",
					true, "1");
			arrItem3R[3] = item;
			group3R.addItem(arrItem3R[3]);
			opcda.registerItem(group3R, arrItem3R[3]);
			
			//报警提示
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.ALARM",
					true, "1");
			arrItem3R[4] = item;
			group3R.addItem(arrItem3R[4]);
			opcda.registerItem(group3R, arrItem3R[4]);
			
			//纠代标志
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.JDBZ",
					true, "1");
			arrItem3R[5] = item;
			group3R.addItem(arrItem3R[5]);
			opcda.registerItem(group3R, arrItem3R[5]);
			
			//正在执行任务号
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.ZXRWH",
					true, "1");
			arrItem3R[6] = item;
			group3R.addItem(arrItem3R[6]);
			opcda.registerItem(group3R, arrItem3R[6]);
			
			//自由伸缩装态
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.ZYSF",
					true, "1");
			arrItem3R[7] = item;
			group3R.addItem(arrItem3R[7]);
			opcda.registerItem(group3R, arrItem3R[7]);

			//目标排
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBPH",
					true, "1");
			arrItem3R[8] = item;
			group3R.addItem(arrItem3R[8]);
			opcda.registerItem(group3R, arrItem3R[8]);
			//目标列
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBLH",
					true, "1");
			arrItem3R[9] = item;
			group3R.addItem(arrItem3R[9]);
			opcda.registerItem(group3R, arrItem3R[9]);
			//目标层
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBCH",
					true, "1");
			arrItem3R[10] = item;
			group3R.addItem(arrItem3R[10]);
			opcda.registerItem(group3R, arrItem3R[10]);
			
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBPH",
					true, "1");
			arrItem3R[11] = item;
			group3R.addItem(arrItem3R[11]);
			opcda.registerItem(group3R, arrItem3R[11]);
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBLH",
					true, "1");
			arrItem3R[12] = item;
			group3R.addItem(arrItem3R[12]);
			opcda.registerItem(group3R, arrItem3R[12]);
			item = new OpcItem("HYMD.RKSS.DDJ3.fromcrane.MBCH",
					true, "1");
			arrItem3R[13] = item;
			group3R.addItem(arrItem3R[13]);
			opcda.registerItem(group3R, arrItem3R[13]);
			
			
			//堆垛机4
			group4R = new OpcGroup("fromcrane", false, 100, 0.0f);
			opcda.addGroup(group4R);
			//存取方式
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.CZFS",
					true, "1");
			arrItem4R[0] = item;
			group4R.addItem(arrItem4R[0]);
			opcda.registerItem(group4R, arrItem4R[0]);
			
			//位号点
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.WHDJ",
					true, "1");
			arrItem4R[1] = item;
			group4R.addItem(arrItem4R[1]);
			opcda.registerItem(group4R, arrItem4R[1]);
			
			//原位点
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.YHDJ",
					true, "1");
			arrItem4R[2] = item;
			group4R.addItem(arrItem4R[2]);
			opcda.registerItem(group4R, arrItem4R[2]);
			
			//工作位
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.WORK",
					true, "1");
			arrItem4R[3] = item;
			group4R.addItem(arrItem4R[3]);
			opcda.registerItem(group4R, arrItem4R[3]);
			
			//报警提示
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.ALARM",
					true, "1");
			arrItem4R[4] = item;
			group4R.addItem(arrItem4R[4]);
			opcda.registerItem(group4R, arrItem4R[4]);
			
			//纠代标志
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.JDBZ",
					true, "1");
			arrItem4R[5] = item;
			group4R.addItem(arrItem4R[5]);
			opcda.registerItem(group4R, arrItem4R[5]);
			
			//正在执行任务号
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.ZXRWH",
					true, "1");
			arrItem4R[6] = item;
			group4R.addItem(arrItem4R[6]);
			opcda.registerItem(group4R, arrItem4R[6]);
			
			//自由伸缩装态
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.ZYSF",
					true, "1");
			arrItem4R[7] = item;
			group4R.addItem(arrItem4R[7]);
			opcda.registerItem(group4R, arrItem4R[7]);

			//目标排
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBPH",
					true, "1");
			arrItem4R[8] = item;
			group4R.addItem(arrItem4R[8]);
			opcda.registerItem(group4R, arrItem4R[8]);
			//目标列
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBLH",
					true, "1");
			arrItem4R[9] = item;
			group4R.addItem(arrItem4R[9]);
			opcda.registerItem(group4R, arrItem4R[9]);
			//目标层
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBCH",
					true, "1");
			arrItem4R[10] = item;
			group4R.addItem(arrItem4R[10]);
			opcda.registerItem(group4R, arrItem4R[10]);
			
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBPH",
					true, "1");
			arrItem4R[11] = item;
			group4R.addItem(arrItem4R[11]);
			opcda.registerItem(group4R, arrItem4R[11]);
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBLH",
					true, "1");
			arrItem4R[12] = item;
			group4R.addItem(arrItem4R[12]);
			opcda.registerItem(group4R, arrItem4R[12]);
			item = new OpcItem("HYMD.RKSS.DDJ4.fromcrane.MBCH",
					true, "1");
			arrItem4R[13] = item;
			group4R.addItem(arrItem4R[13]);
			opcda.registerItem(group4R, arrItem4R[13]);
			
			
			//堆垛机5
			group5R = new OpcGroup("fromcrane", false, 100, 0.0f);
			opcda.addGroup(group5R);
			//存取方式
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.CZFS",
					true, "1");
			arrItem5R[0] = item;
			group5R.addItem(arrItem5R[0]);
			opcda.registerItem(group5R, arrItem5R[0]);
			
			//位号点
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.WHDJ",
					true, "1");
			arrItem5R[1] = item;
			group5R.addItem(arrItem5R[1]);
			opcda.registerItem(group5R, arrItem5R[1]);
			
			//原位点
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.YHDJ",
					true, "1");
			arrItem5R[2] = item;
			group5R.addItem(arrItem5R[2]);
			opcda.registerItem(group5R, arrItem5R[2]);
			
			//工作位
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.WORK",
					true, "1");
			arrItem5R[3] = item;
			group5R.addItem(arrItem5R[3]);
			opcda.registerItem(group5R, arrItem5R[3]);
			
			//报警提示
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.ALARM",
					true, "1");
			arrItem5R[4] = item;
			group5R.addItem(arrItem5R[4]);
			opcda.registerItem(group5R, arrItem5R[4]);
			
			//纠代标志
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.JDBZ",
					true, "1");
			arrItem5R[5] = item;
			group5R.addItem(arrItem5R[5]);
			opcda.registerItem(group5R, arrItem5R[5]);
			
			//正在执行任务号
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.ZXRWH",
					true, "1");
			arrItem5R[6] = item;
			group5R.addItem(arrItem5R[6]);
			opcda.registerItem(group5R, arrItem5R[6]);
			
			//自由伸缩装态
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.ZYSF",
					true, "1");
			arrItem5R[7] = item;
			group5R.addItem(arrItem5R[7]);
			opcda.registerItem(group5R, arrItem5R[7]);

			//目标排
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBPH",
					true, "1");
			arrItem5R[8] = item;
			group5R.addItem(arrItem5R[8]);
			opcda.registerItem(group5R, arrItem5R[8]);
			//目标列
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBLH",
					true, "1");
			arrItem5R[9] = item;
			group5R.addItem(arrItem5R[9]);
			opcda.registerItem(group5R, arrItem5R[9]);
			//目标层
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBCH",
					true, "1");
			arrItem5R[10] = item;
			group5R.addItem(arrItem5R[10]);
			opcda.registerItem(group5R, arrItem5R[10]);
			
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBPH",
					true, "1");
			arrItem5R[11] = item;
			group5R.addItem(arrItem5R[11]);
			opcda.registerItem(group5R, arrItem5R[11]);
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBLH",
					true, "1");
			arrItem5R[12] = item;
			group5R.addItem(arrItem5R[12]);
			opcda.registerItem(group5R, arrItem5R[12]);
			item = new OpcItem("HYMD.RKSS.DDJ5.fromcrane.MBCH",
					true, "1");
			arrItem5R[13] = item;
			group5R.addItem(arrItem5R[13]);
			opcda.registerItem(group5R, arrItem5R[13]);
			
			
			
			
			//入库辊道
			groupRKR = new OpcGroup("inconveyer", false, 100, 0.0f);
			// Each inbound conveyor section XD1 to XD5 gets two tags: the KDWBZ tag at the even
			// index and the KRWH tag at the odd index. Section n therefore sits at 2(n-1) and
			// 2(n-1)+1; for example, XD3 uses slots 4 and 5, filling all 10 slots.
			opcda.addGroup(groupRKR);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD1KDWBZ",
					true, "1");
			arrItemRKR[0] = item;
			groupRKR.addItem(arrItemRKR[0]);
			opcda.registerItem(groupRKR, arrItemRKR[0]);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD1KRWH",
					true, "1");
			arrItemRKR[1] = item;
			groupRKR.addItem(arrItemRKR[1]);
			opcda.registerItem(groupRKR, arrItemRKR[1]);
			
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD2KDWBZ",
					true, "1");
			arrItemRKR[2] = item;
			groupRKR.addItem(arrItemRKR[2]);
			opcda.registerItem(groupRKR, arrItemRKR[2]);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD2KRWH",
					true, "1");
			arrItemRKR[3] = item;
			groupRKR.addItem(arrItemRKR[3]);
			opcda.registerItem(groupRKR, arrItemRKR[3]);
			
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD3KDWBZ",
					true, "1");
			arrItemRKR[4] = item;
			groupRKR.addItem(arrItemRKR[4]);
			opcda.registerItem(groupRKR, arrItemRKR[4]);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD3KRWH",
					true, "1");
			arrItemRKR[5] = item;
			groupRKR.addItem(arrItemRKR[5]);
			opcda.registerItem(groupRKR, arrItemRKR[5]);
			
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD4KDWBZ",
					true, "1");
			arrItemRKR[6] = item;
			groupRKR.addItem(arrItemRKR[6]);
			opcda.registerItem(groupRKR, arrItemRKR[6]);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD4KRWH",
					true, "1");
			arrItemRKR[7] = item;
			groupRKR.addItem(arrItemRKR[7]);
			opcda.registerItem(groupRKR, arrItemRKR[7]);
			
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD5KDWBZ",
					true, "1");
			arrItemRKR[8] = item;
			groupRKR.addItem(arrItemRKR[8]);
			opcda.registerItem(groupRKR, arrItemRKR[8]);
			item = new OpcItem(
					"HYMD.RKSS.inconveyer.XD5KRWH",
					true, "1");
			arrItemRKR[9] = item;
			groupRKR.addItem(arrItemRKR[9]);
			opcda.registerItem(groupRKR, arrItemRKR[9]);

			
			//出库辊道
			groupCKR = new OpcGroup("outconveyer", false, 100, 0.0f);
			// The outbound conveyor has one KSSKZ tag per section, with section n at index n-1;
			// for example, XD5 is at index 4, filling all 5 slots.
			opcda.addGroup(groupCKR);
			item = new OpcItem(
					"HYMD.RKSS.outconveyer.XD1KSSKZ",
					true, "1");
			arrItemCKR[0] = item;
			groupCKR.addItem(arrItemCKR[0]);
			opcda.registerItem(groupCKR, arrItemCKR[0]);
			
			item = new OpcItem(
					"HYMD.RKSS.outconveyer.XD2KSSKZ",
					true, "1");
			arrItemCKR[1] = item;
			groupCKR.addItem(arrItemCKR[1]);
			opcda.registerItem(groupCKR, arrItemCKR[1]);
			
			item = new OpcItem(
					"HYMD.RKSS.outconveyer.XD3KSSKZ",
					true, "1");
			arrItemCKR[2] = item;
			groupCKR.addItem(arrItemCKR[2]);
			opcda.registerItem(groupCKR, arrItemCKR[2]);
			
			item = new OpcItem(
					"HYMD.RKSS.outconveyer.XD4KSSKZ",
					true, "1");
			arrItemCKR[3] = item;
			groupCKR.addItem(arrItemCKR[3]);
			opcda.registerItem(groupCKR, arrItemCKR[3]);
			
			item = new OpcItem(
					"HYMD.RKSS.outconveyer.XD5KSSKZ",
					true, "1");
			arrItemCKR[4] = item;
			groupCKR.addItem(arrItemCKR[4]);
			opcda.registerItem(groupCKR, arrItemCKR[4]);

		} catch (Exception e) {
			// A failure at any step leaves the groups and items registered so far in place and the
			// later slots null. The rethrown Exception carries only the message text, not the
			// original exception as its cause.
			e.printStackTrace();
			Logger.error("监控注册失败：" + e.getMessage());
			throw new Exception("监控注册失败：" + e.getMessage());
		}
	}
}
