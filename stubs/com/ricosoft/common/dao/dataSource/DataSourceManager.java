package com.ricosoft.common.dao.dataSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Stands in for the Ricosoft framework's data-source reader: parses the DSInfo element of the configuration,
 * one DataSource element per source, into name -> {driver, url, user, password, dialect}.
 */
public class DataSourceManager {

	private static final String[] KEYS = { "driver", "url", "user", "password", "dialect" };

	public DataSourceManager() {
	}

	public HashMap parseDsInfo(Node n) throws Exception {
		LinkedHashMap<String, HashMap<String, String>> hsDs = new LinkedHashMap<String, HashMap<String, String>>();
		for (Iterator it = ((Element) n).elementIterator("DataSource"); it.hasNext();) {
			Element ds = (Element) it.next();
			HashMap<String, String> hsInfo = new HashMap<String, String>();
			for (String key : KEYS) {
				String value = ds.elementTextTrim(key);
				hsInfo.put(key, value == null ? "" : value);
			}
			hsDs.put(ds.attributeValue("name"), hsInfo);
		}
		return hsDs.isEmpty() ? null : hsDs;
	}
}
