package com.ricosoft.opc.clients.jcpp.component;

import com.ricosoft.opc.clients.jcpp.variant.Variant;

/**
 * Stands in for the OPC client's item: a PLC variable name and its last value.
 */
public class OpcItem {

	private final String m_strItemName;
	private Variant m_value;

	public OpcItem(String itemName, boolean active, String accessPath) {
		m_strItemName = itemName;
	}

	public String getItemName() {
		return m_strItemName;
	}

	public Variant getValue() {
		return m_value;
	}

	public void setValue(Variant v) {
		m_value = v;
	}
}
