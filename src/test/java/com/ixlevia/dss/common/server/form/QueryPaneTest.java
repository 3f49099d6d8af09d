/*
 * Drives the query tabs of the started window through Swing. Rows go straight into the database
 * once. Each rebuild test then clicks an item of the 信息查询 menu, which puts a new pane into one
 * tab. The search tests fill a pane's filters, click 查询 and read one table column. The last test
 * counts Hibernate sessions around two searches on a task number that cannot be parsed.
 */
package com.ixlevia.dss.common.server.form;

import static com.ixlevia.dss.common.server.form.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ixlevia.dss.common.server.form.panel.AlarmKindPane;
import com.ixlevia.dss.common.server.form.panel.AlarmPane;
import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.hibernate.Session;
import org.hibernate.stat.Statistics;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The query tabs and the items of the query menu that rebuild them.
 */
public class QueryPaneTest {

	/**
	 * Tasks 101 and 103 have type 1, and 102 has type 2. Trays W-000149 are on 102 and 103. Job K3
	 * alone has status 1. window() starts the window only if no earlier test in this JVM has done
	 * so.
	 */
	@BeforeClass
	public static void rows() throws Exception {
		TestSupport.resetDatabase();
		TestSupport.execute("insert into tbdevice (deviceid,deviceno,devicename,devicetype,devicestatus) values"
				+ " ('DDJ01','DDJ01','1号堆垛机','1','2'),('XC01','XC01','1号小车','2','5')");
		TestSupport.execute("insert into tbtask (taskid,jobid,tasktype,trayCode,createTime,phase) values"
				+ " (101,'J1',1,'W-000148','2026-12-10 10:00:00',1),(102,'J2',2,'W-000149','2026-12-10 11:00:00',2),"
				+ " (103,'K3',1,'W-000149','2026-12-10 12:00:00',4)");
		TestSupport.execute("insert into tbsjob (job_id,status,in_out_type,tray_code,task_no) values"
				+ " ('J1','3','1','W-000148','101'),('J2','3','2','W-000149','102'),('K3','1','1','W-000149','103')");
		TestSupport.window();
	}

	private static JTabbedPane tabs() throws Exception {
		return find(TestSupport.window().getContentPane(), JTabbedPane.class).get(0);
	}

	/** clicks the item of the query menu; the tab it rebuilds must be a new pane and the window still there */
	private static Component rebuild(String item, int tab) throws Exception {
		// The same index is read before and after the click, so a pane that is only refreshed in
		// place fails assertNotSame.
		Component before = tabs().getComponentAt(tab);
		TestSupport.menu("信息查询", item);
		Component after = tabs().getComponentAt(tab);
		assertNotSame(before, after);
		assertEquals(tab, tabs().getSelectedIndex());
		assertTrue(TestSupport.window().isDisplayable());
		return after;
	}

	/** fills the text fields and combo boxes of a query tab in order, clicks 查询, returns one column of the rows */
	private static List<String> search(Component pane, int column, String[] texts, int... combos) throws Exception {
		// Texts and combo indexes go to fields and boxes by tree order, so the arguments must
		// follow the pane's layout. Fields and boxes beyond the arguments keep their state.
		List<JTextField> fields = find((Container) pane, JTextField.class);
		List<JComboBox> boxes = find((Container) pane, JComboBox.class);
		for (int i = 0; i < texts.length; i++)
			fields.get(i).setText(texts[i]);
		for (int i = 0; i < combos.length; i++)
			boxes.get(i).setSelectedIndex(combos[i]);
		// invokeAndWait returns only after the click's listeners have run on the event thread.
		// That way, a query done in those listeners has ended before the table is read.
		for (AbstractButton b : find((Container) pane, AbstractButton.class)) {
			if ("查询".equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
		}
		return column(pane, 0, column);
	}

	/**
	 * Reads the table model rather than the view, so view sorting does not change row order. A
	 * null cell comes back as the text null.
	 */
	private static List<String> column(Component pane, int table, int column) {
		JTable t = find((Container) pane, JTable.class).get(table);
		List<String> ls = new ArrayList<String>();
		for (int i = 0; i < t.getModel().getRowCount(); i++)
			ls.add(String.valueOf(t.getModel().getValueAt(i, column)));
		return ls;
	}

	@Test
	public void deviceQueryListsTheDevicesOfEveryType() throws Exception {
		Component pane = rebuild("设备信息", 1);
		// The names are sorted because the pane's row order is not asserted. Column 5 only has to
		// contain both status texts.
		List<String> devices = column(pane, 0, 6);
		devices.sort(null);
		assertEquals(Arrays.asList("1号堆垛机", "1号小车"), devices);
		assertTrue(column(pane, 0, 5).containsAll(Arrays.asList("无货待机", "报警")));
	}

	@Test
	public void alarmKindRebuildsTheDeviceControlPane() throws Exception {
		Component pane = rebuild("设备控制", 2);
		assertTrue(pane instanceof AlarmKindPane && ((Container) pane).getComponentCount() > 0);
	}

	@Test
	public void alarmQueryRebuildsTheAlarmPane() throws Exception {
		Component pane = rebuild("报警信息", 3);
		assertTrue(pane instanceof AlarmPane && ((Container) pane).getComponentCount() > 0);
	}

	@Test
	public void taskQueryRebuildsAWorkingTaskPane() throws Exception {
		Component pane = rebuild("任务查询", 4);
		// With empty texts and box index 0, all three tasks come back in the order 103, 102, 101.
		// Column 2 then gives their phases 4, 2 and 1.
		assertEquals(Arrays.asList("103", "102", "101"), search(pane, 1, new String[] { "", "", "" }, 0));
		assertEquals(Arrays.asList("4", "2", "1"), column(pane, 0, 2));
	}

	@Test
	public void jobQueryRebuildsAWorkingJobPane() throws Exception {
		Component pane = rebuild("作业查询", 5);
		// K3 is missing here because the status box at index 0 leaves out status 1 jobs, as
		// jobFiltersNarrowTheRows shows.
		assertEquals(Arrays.asList("J1", "J2"), search(pane, 1, new String[] { "", "", "" }, 0, 0));
	}

	@Test
	public void kindQueryRebuildsAWorkingCommandPane() throws Exception {
		Component pane = rebuild("指令查询", 6);
		assertEquals(Arrays.asList("103", "102", "101"), search(pane, 2, new String[] { "", "", "" }));
	}

	/** task number, tray code and in/out type each narrow the tasks */
	@Test
	public void taskFiltersNarrowTheRows() throws Exception {
		Component pane = tabs().getComponentAt(4);
		// Text 101 keeps task 101 alone. Tray W-000149 keeps 103 and 102. Box index 1 keeps the
		// type 1 tasks, 103 and 101, and tray plus box together leave 103.
		assertEquals(Arrays.asList("101"), search(pane, 1, new String[] { "101", "", "" }, 0));
		assertEquals(Arrays.asList("103", "102"), search(pane, 1, new String[] { "", "W-000149", "" }, 0));
		assertEquals(Arrays.asList("103", "101"), search(pane, 1, new String[] { "", "", "" }, 1));
		assertEquals(Arrays.asList("103"), search(pane, 1, new String[] { "", "W-000149", "" }, 1));
	}

	/** job number (a part of it), tray code, in/out type and status each narrow the jobs */
	@Test
	public void jobFiltersNarrowTheRows() throws Exception {
		Component pane = tabs().getComponentAt(5);
		// Text 1 matches only J1. In/out index 2 keeps J2, and status index 2 keeps K3.
		assertEquals(Arrays.asList("J1"), search(pane, 1, new String[] { "1", "", "" }, 0, 0));
		assertEquals(Arrays.asList("J2"), search(pane, 1, new String[] { "", "W-000149", "" }, 0, 0));
		assertEquals(Arrays.asList("J2"), search(pane, 1, new String[] { "", "", "" }, 2, 0));
		assertEquals(Arrays.asList("K3"), search(pane, 1, new String[] { "", "", "" }, 0, 2));
	}

	/** task number and the tray code each narrow the commands */
	@Test
	public void commandFiltersNarrowTheRows() throws Exception {
		Component pane = tabs().getComponentAt(6);
		assertEquals(Arrays.asList("102"), search(pane, 2, new String[] { "102", "", "" }));
		assertEquals(Arrays.asList("103", "102"), search(pane, 2, new String[] { "", "W-000149", "" }));
	}

	/** a task number that is no number finds nothing, and the session its query opened is closed again */
	@Test
	public void aTaskNumberThatIsNoNumberLeavesNoSessionOpen() throws Exception {
		EntityDAO dao = (EntityDAO) TestSupport.mainFrame().m_hsSysParam.get("dao");
		// One session is opened and closed only to reach the factory's statistics, and the counts
		// are cleared after it. Each search is then expected to open exactly one session and close
		// it.
		Session session = dao.getSession();
		Statistics stats = session.getSessionFactory().getStatistics();
		dao.closeSession(session);
		stats.clear();
		stats.setStatisticsEnabled(true);
		search(tabs().getComponentAt(4), 1, new String[] { "1a", "", "" }, 0);
		search(tabs().getComponentAt(6), 2, new String[] { "1a", "", "" });
		stats.setStatisticsEnabled(false);
		assertEquals(2, stats.getSessionOpenCount());
		assertEquals(2, stats.getSessionCloseCount());
	}
}
