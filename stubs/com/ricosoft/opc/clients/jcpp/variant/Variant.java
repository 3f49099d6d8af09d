package com.ricosoft.opc.clients.jcpp.variant;

/**
 * Stands in for the OPC client's variant: one PLC value, a number, a boolean or a text.
 */
public class Variant {

	private final Object m_value;

	public Variant(boolean v) {
		m_value = v;
	}

	public Variant(byte v) {
		m_value = v;
	}

	public Variant(short v) {
		m_value = v;
	}

	public Variant(int v) {
		m_value = v;
	}

	public Variant(String v) {
		m_value = v;
	}

	public boolean getBoolean() {
		if (m_value instanceof Boolean)
			return (Boolean) m_value;
		if (m_value instanceof Number)
			return ((Number) m_value).intValue() != 0;
		return "true".equals(m_value) || "1".equals(m_value);
	}

	public int getInteger() {
		if (m_value instanceof Boolean)
			return (Boolean) m_value ? 1 : 0;
		if (m_value instanceof Number)
			return ((Number) m_value).intValue();
		return Integer.parseInt((String) m_value);
	}

	public String getString() {
		return String.valueOf(m_value);
	}

	@Override
	public String toString() {
		return String.valueOf(m_value);
	}
}
