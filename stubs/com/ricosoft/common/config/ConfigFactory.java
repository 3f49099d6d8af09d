package com.ricosoft.common.config;

import java.io.File;
import java.util.HashMap;

/**
 * Stands in for the Ricosoft framework's configuration factory: one configuration object per class, made from
 * DBConfig.propFilePath and initialised once.
 */
public final class ConfigFactory {

	private static final HashMap<Class, DBConfig> m_hsConfig = new HashMap<Class, DBConfig>();

	private ConfigFactory() {
	}

	public static synchronized DBConfig makeConfig(Class<? extends DBConfig> c) throws Exception {
		DBConfig config = m_hsConfig.get(c);
		if (config == null) {
			config = c.getConstructor().newInstance();
			config.m_strConfigPath = DBConfig.propFilePath + File.separator;
			config.InitParameter();
			m_hsConfig.put(c, config);
		}
		return config;
	}
}
