package com.ricosoft.common.tools;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

/**
 * Stands in for the Ricosoft framework's number generator: the next number after the greatest one in use.
 */
public class CommonBusiness {

	public CommonBusiness() {
	}

	/** prefix followed by (greatest number after the prefix + 1), left-padded with zeros to len digits */
	public String getPPNo(String prefix, int len, String maxHql, EntityDAO dao) {
		List ls = dao.searchEntities(maxHql);
		String max = ls.isEmpty() || ls.get(0) == null ? "" : ls.get(0).toString();
		String digits = max.startsWith(prefix) ? max.substring(prefix.length()) : max;
		long next = (digits.matches("\\d+") ? Long.parseLong(digits) : 0) + 1;
		return prefix + String.format("%0" + len + "d", next);
	}
}
