package com.ricosoft.common.dao;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.HashMap;

/**
 * Stands in for the Ricosoft framework's DAO factory: makes the DAO of one data source.
 */
public class DAOFactory {

	private final HashMap m_hsDBInfo;

	public DAOFactory(HashMap hsDBInfo) {
		m_hsDBInfo = hsDBInfo;
	}

	public <T extends EntityDAO> T makeEntityDAO(Class<T> c) throws Exception {
		return c.getConstructor(HashMap.class).newInstance(m_hsDBInfo);
	}
}
