package com.ricosoft.common.config;

import com.ricosoft.common.dao.DAOFactory;
import com.ricosoft.common.dao.dataSource.DataSourceManager;
import com.ricosoft.common.logger.Logger;

import java.util.HashMap;

/**
 * Stands in for the Ricosoft framework's configuration base class: holds the configuration folder, the data
 * sources read by the subclass's InitParameter, and makes the DAO factory of the current data source.
 */
public abstract class DBConfig {

	/** folder of the configuration files, without a trailing separator */
	public static String propFilePath;
	/** name of the main configuration file */
	public static String propfile;

	protected String m_strConfigPath;
	protected String m_strActionFile;
	protected String m_workPoolName;
	protected HashMap m_dsInfoMaps;
	protected HashMap m_hsCurrDBInfo;
	protected DataSourceManager m_DsManager;

	private DAOFactory m_daoFactory;

	public DBConfig() {
	}

	/** reads the configuration; called by ConfigFactory once the path is set */
	public abstract void InitParameter() throws Exception;

	/** the action table feeds the socket request service, which this server does not start */
	protected void setActionHashMap(String actionFilePath) throws Exception {
		Logger.warn("功能代码文件没有加载：" + actionFilePath);
	}

	public synchronized DAOFactory getDaoFactory() throws Exception {
		if (m_hsCurrDBInfo == null)
			throw new Exception("没有配置数据源(DSInfo)：" + m_workPoolName);
		if (m_daoFactory == null)
			m_daoFactory = new DAOFactory(m_hsCurrDBInfo);
		return m_daoFactory;
	}
}
