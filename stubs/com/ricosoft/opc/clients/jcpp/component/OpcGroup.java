package com.ricosoft.opc.clients.jcpp.component;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the OPC client's group: a named list of items.
 */
public class OpcGroup {

	private final String m_strGroupName;
	private final List<OpcItem> m_lsItem = new ArrayList<OpcItem>();

	public OpcGroup(String name, boolean active, int updateRate, float deadBand) {
		m_strGroupName = name;
	}

	public void addItem(OpcItem i) {
		m_lsItem.add(i);
	}

	public String getGroupName() {
		return m_strGroupName;
	}
}
