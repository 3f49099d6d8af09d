package com.ixlevia.dss.common.server.form;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Test helpers: the database made anew from wmsdssconfig/schema.sql, and the window started once per JVM the
 * way ServerMainFrame.main starts it, with the shipped configuration.
 */
public class TestSupport {

	/**
	 * Static: one window per JVM, shared by every test class.
	 */
	private static ServerMainFrame mainFrame;
	private static JFrame window;

	public static Connection connection() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/wcs", "root", "");
	}

	/** drops the database wcs and creates it again from schema.sql */
	public static void resetDatabase() throws Exception {
		String script = new String(Files.readAllBytes(Paths.get("wmsdssconfig/schema.sql")), "UTF-8");
		// Connects without a database name because wcs is about to be dropped.
		try (Connection conn = DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "");
				Statement st = conn.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS wcs");
			// Comments are removed before splitting on ';', so a ';' inside a comment cannot cut a
			// statement; the script must keep ';' out of string literals.
			for (String sql : script.replaceAll("--[^\n]*", "").split(";")) {
				if (sql.trim().length() > 0)
					st.execute(sql);
			}
		}
	}

	/** the window, started as ServerMainFrame.main starts it */
	public static synchronized ServerMainFrame mainFrame() throws Exception {
		window();
		return mainFrame;
	}

	public static synchronized JFrame window() throws Exception {
		if (window == null) {
			new PLCShutDownHook();
			mainFrame = new ServerMainFrame();
			// The frame is picked by title; if none matches, window stays null and the next call
			// builds another ServerMainFrame.
			for (Frame f : Frame.getFrames()) {
				if (f.getTitle().contains("设备调度系统"))
					window = (JFrame) f;
			}
		}
		return window;
	}

	/** clicks the item of a menu of the window, then 是 in the confirmation frame the item opens, if any */
	public static void menu(String menuName, String itemName) throws Exception {
		JMenuBar bar = window().getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			// The menu-name test sits in the loop condition, so other menus are skipped; every
			// item with the name is clicked.
			for (int j = 0; m.getText().equals(menuName) && j < m.getItemCount(); j++) {
				if (m.getItem(j) != null && m.getItem(j).getText().equals(itemName))
					SwingUtilities.invokeAndWait(m.getItem(j)::doClick);
			}
		}
		// Confirmation frames are matched by the item name in their title; with no such frame
		// nothing more happens.
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible() && f.getTitle().contains(itemName)) {
				for (AbstractButton b : find(f, AbstractButton.class)) {
					if (b.getText().equals("是"))
						SwingUtilities.invokeAndWait(b::doClick);
				}
			}
		}
	}

	/** the first column of the first row of the query, as text; null when there is no row */
	public static String value(String sql) throws Exception {
		try (Connection conn = connection(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	public static void execute(String sql) throws Exception {
		try (Connection conn = connection(); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}

	/** waits up to 20 s until the query gives the expected value; returns the last value */
	public static String await(String sql, String expected) throws Exception {
		String v = value(sql);
		// 80 tries of 250 ms give 20 s. A null expected becomes "null", which never equals a null
		// result, so the wait runs the full 20 s.
		for (int i = 0; i < 80 && !String.valueOf(expected).equals(v); i++) {
			Thread.sleep(250);
			v = value(sql);
		}
		return v;
	}

	/** every component of the given type under the container, in tree order */
	public static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> ls = new ArrayList<T>();
		// Depth first: a matching container is added before its own children.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				ls.add(type.cast(child));
			if (child instanceof Container)
				ls.addAll(find((Container) child, type));
		}
		return ls;
	}
}
