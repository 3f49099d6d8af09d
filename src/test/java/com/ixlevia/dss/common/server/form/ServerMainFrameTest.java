/*
 * Starts the window as the other tests do and checks what the shipped configuration puts on
 * screen: the menu titles, the tab titles and the start line on the log tab. A second test points
 * the schedule start item at a thread class under which the start fails. It then checks that the
 * menu items keep their state and that the log tab reports the failure.
 */
package com.ixlevia.dss.common.server.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServerMainFrameTest {

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.resetDatabase();
	}

	@Test
	public void startShowsConfiguredMenusTabsAndStartLines() throws Exception {
		// window() starts the frame only on its first call in the JVM, so the log may already hold
		// lines from earlier test classes. The check only needs the start line to be among them.
		JFrame frame = TestSupport.window();

		JMenuBar bar = frame.getJMenuBar();
		List<String> menus = new ArrayList<String>();
		for (int i = 0; i < bar.getMenuCount(); i++)
			menus.add(bar.getMenu(i).getText());
		assertEquals(Arrays.asList("设备通信", "设备调度", "信息查询", "系统功能"), menus);
		assertEquals("退出系统", bar.getMenu(3).getItem(0).getText());

		JTabbedPane tabs = TestSupport.find(frame.getContentPane(), JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
			titles.add(tabs.getTitleAt(i));
		assertEquals(Arrays.asList("系统日志", "设备信息", "设备控制", "报警信息", "任务查询", "作业查询", "指令查询",
				"堆垛机通信", "小车通信", "输送机通信", "机器人通信"), titles);

		// Tab 0 is a scroll pane whose view is the log text area. The assertion message prints the
		// whole log when the line is missing.
		JTextArea log = (JTextArea) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView();
		assertTrue(log.getText(), log.getText().contains("........连接数据库启动完毕........"));
	}

	/** a schedule start that fails leaves the start item on and the stop item off, and says why on the log tab */
	@Test
	public void failedScheduleStartLeavesTheMenuAsItWasAndSaysWhy() throws Exception {
		WMSDDSConfig20170706 config = (WMSDDSConfig20170706) TestSupport.mainFrame().m_hsSysParam.get("config");
		DSSMenuItem start = null;
		// Every configured item is searched by its label. The last match wins, and no match leaves
		// start null, so the next line throws NullPointerException.
		for (Object item : config.menuConfig.hsAllMenuItem.values()) {
			if (((DSSMenuItem) item).jmenuItem.getText().equals("启动设备调度"))
				start = (DSSMenuItem) item;
		}
		String threadClass = start.menu11ThreadClass;
		start.menu11ThreadClass = "com.ixlevia.dss.common.server.plc.NoSuchService";
		// The finally restores the configured thread class even if the click throws, so later
		// schedule starts use it again.
		try {
			TestSupport.menu("设备调度", "启动设备调度");
		} finally {
			start.menu11ThreadClass = threadClass;
		}
		JMenu menu = TestSupport.window().getJMenuBar().getMenu(1);
		assertTrue(menu.getItem(0).isEnabled());
		assertFalse(menu.getItem(2).isEnabled());
		JTabbedPane tabs = TestSupport.find(TestSupport.window().getContentPane(), JTabbedPane.class).get(0);
		JTextArea log = (JTextArea) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView();
		assertTrue(log.getText().contains("设备调度启动失败"));
	}
}
