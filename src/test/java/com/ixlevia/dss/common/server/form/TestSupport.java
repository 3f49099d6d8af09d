package com.ixlevia.dss.common.server.form;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Test helpers: the database made anew from wmsdssconfig/schema.sql, and the window started once per JVM the
 * way ServerMainFrame.main starts it, with the shipped configuration.
 */
public class TestSupport {

	private static JFrame window;

	public static Connection connection() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/wcs", "root", "");
	}

	/** drops the database wcs and creates it again from schema.sql */
	public static void resetDatabase() throws Exception {
		String script = new String(Files.readAllBytes(Paths.get("wmsdssconfig/schema.sql")), "UTF-8");
		try (Connection conn = DriverManager.getConnection("jdbc:mariadb://localhost:3306/", "root", "");
				Statement st = conn.createStatement()) {
			st.execute("DROP DATABASE IF EXISTS wcs");
			for (String sql : script.replaceAll("--[^\n]*", "").split(";")) {
				if (sql.trim().length() > 0)
					st.execute(sql);
			}
		}
	}

	public static synchronized JFrame window() throws Exception {
		if (window == null) {
			ServerMainFrame.main(new String[0]);
			for (Frame f : Frame.getFrames()) {
				if (f.getTitle().contains("设备调度系统"))
					window = (JFrame) f;
			}
		}
		return window;
	}

	/** every component of the given type under the container, in tree order */
	public static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> ls = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				ls.add(type.cast(child));
			if (child instanceof Container)
				ls.addAll(find((Container) child, type));
		}
		return ls;
	}
}
