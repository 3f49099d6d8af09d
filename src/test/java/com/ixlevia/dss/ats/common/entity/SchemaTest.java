/*
 * Rebuilds the wcs database from the schema script, then builds a Hibernate session factory over
 * it with schema validation on. The test passes when building the factory throws nothing.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ixlevia.dss.common.server.form.TestSupport;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

public class SchemaTest {

	/** every mapping of hibernate.cfg.xml matches a database made by schema.sql */
	@Test
	public void mappingsValidateAgainstFreshSchema() throws Exception {
		TestSupport.resetDatabase();
		Configuration cfg = new Configuration().configure();
		cfg.setProperty("hibernate.connection.driver_class", "org.mariadb.jdbc.Driver");
		cfg.setProperty("hibernate.connection.url", "jdbc:mariadb://localhost:3306/wcs");
		cfg.setProperty("hibernate.connection.username", "root");
		cfg.setProperty("hibernate.connection.password", "");
		cfg.setProperty("hibernate.dialect", "org.hibernate.dialect.MySQL5InnoDBDialect");
		// With validate, building the factory checks each mapped table and column against the
		// database and throws on a mismatch, without altering the schema.
		cfg.setProperty("hibernate.hbm2ddl.auto", "validate");
		SessionFactory sf = cfg.buildSessionFactory();
		sf.close();
	}
}
