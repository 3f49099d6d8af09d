package com.ricosoft.opc.clients.jcpp;

import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the OPC DA client together with the OPC server and its PLCs: one in-memory table of PLC items
 * for the whole JVM, shared by every connection. An item never written reads as 0. The values of the file named
 * by the system property opc.values (default opcvalues.properties in the working folder), one item=value a
 * line, are loaded at the first connection and again whenever the file changes.
 */
public class JOpcDA {

	private static final Map<String, Variant> m_hsItem = new ConcurrentHashMap<String, Variant>();
	private static long m_lValuesModified = 0;

	public JOpcDA(String host, String serverProgId, String clientHandle) throws Exception {
		loadValues();
	}

	public static void coInitialize() throws Exception {
	}

	public static void coUninitialize() throws Exception {
	}

	private static synchronized void loadValues() throws Exception {
		File file = new File(System.getProperty("opc.values", "opcvalues.properties"));
		if (!file.isFile() || file.lastModified() == m_lValuesModified)
			return;
		m_lValuesModified = file.lastModified();
		Properties prop = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			prop.load(in);
		}
		for (String name : prop.stringPropertyNames()) {
			String value = prop.getProperty(name).trim();
			if (value.matches("-?\\d+"))
				m_hsItem.put(name, new Variant(Integer.parseInt(value)));
			else if (value.equals("true") || value.equals("false"))
				m_hsItem.put(name, new Variant(Boolean.parseBoolean(value)));
			else
				m_hsItem.put(name, new Variant(value));
		}
	}

	public void addGroup(OpcGroup g) throws Exception {
	}

	public void registerItem(OpcGroup g, OpcItem i) throws Exception {
	}

	public OpcItem[] synchReadItemArray(OpcGroup g, OpcItem[] items) throws Exception {
		if (g == null || items == null)
			return new OpcItem[0];
		loadValues();
		for (OpcItem item : items) {
			if (item != null)
				item.setValue(m_hsItem.getOrDefault(item.getItemName(), new Variant(0)));
		}
		return items;
	}

	public int synchWriteItemArray(OpcGroup g, OpcItem[] items) throws Exception {
		for (OpcItem item : items) {
			if (item != null && item.getValue() != null)
				m_hsItem.put(item.getItemName(), item.getValue());
		}
		return 0;
	}
}
