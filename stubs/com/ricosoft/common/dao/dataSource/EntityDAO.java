package com.ricosoft.common.dao.dataSource;

import com.ricosoft.common.logger.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Stands in for the Ricosoft framework's entity DAO over Hibernate 3: the mappings come from hibernate.cfg.xml,
 * the connection from the configured data source. Every call runs in its own session and transaction; JDBC
 * connections are new and in autocommit mode.
 */
public class EntityDAO {

	private final HashMap<String, String> m_hsDBInfo;
	private final SessionFactory m_sessionFactory;

	public EntityDAO(HashMap hsDBInfo) {
		m_hsDBInfo = hsDBInfo;
		Configuration cfg = new Configuration().configure();
		cfg.setProperty("hibernate.connection.driver_class", m_hsDBInfo.get("driver"));
		cfg.setProperty("hibernate.connection.url", m_hsDBInfo.get("url"));
		cfg.setProperty("hibernate.connection.username", m_hsDBInfo.get("user"));
		cfg.setProperty("hibernate.connection.password", m_hsDBInfo.get("password"));
		cfg.setProperty("hibernate.dialect", m_hsDBInfo.get("dialect"));
		m_sessionFactory = cfg.buildSessionFactory();
	}

	private interface Work {
		Object run(Session session);
	}

	private Object inTransaction(Work work) {
		Session session = m_sessionFactory.openSession();
		Transaction tx = null;
		try {
			tx = session.beginTransaction();
			Object result = work.run(session);
			tx.commit();
			return result;
		} catch (RuntimeException e) {
			if (tx != null && tx.isActive())
				tx.rollback();
			throw e;
		} finally {
			session.close();
		}
	}

	private static int toInt(Object o) {
		return o == null ? 0 : ((Number) o).intValue();
	}

	public List searchEntities(final String hql) {
		return (List) inTransaction(s -> s.createQuery(hql).list());
	}

	/** the values go to the query's ? parameters in order */
	private static Query bind(Query query, Object[] values) {
		for (int i = 0; i < values.length; i++)
			query.setParameter(i, values[i]);
		return query;
	}

	public List searchEntities(final String hql, final Object[] values) {
		return (List) inTransaction(s -> bind(s.createQuery(hql), values).list());
	}

	public List searchEntities(final String hql, final int firstResult, final int maxResults) {
		return (List) inTransaction(s -> s.createQuery(hql).setFirstResult(firstResult).setMaxResults(maxResults).list());
	}

	public int searchEntitieSum(final String hql) {
		return toInt(inTransaction(s -> s.createQuery(hql).uniqueResult()));
	}

	public int searchEntitieCount(final String hql) {
		return searchEntitieSum(hql);
	}

	public void save(final Object entity) {
		inTransaction(s -> s.save(entity));
	}

	public void update(final Object entity) {
		inTransaction(s -> {
			s.update(entity);
			return null;
		});
	}

	public void delete(final Object entity) {
		inTransaction(s -> {
			s.delete(entity);
			return null;
		});
	}

	/** HQL bulk update or delete */
	public void updateSql(final String hql) {
		inTransaction(s -> s.createQuery(hql).executeUpdate());
	}

	public void updateSql(final String hql, final Object[] values) {
		inTransaction(s -> bind(s.createQuery(hql), values).executeUpdate());
	}

	/** a new JDBC connection in autocommit mode, owned by the caller; null when it cannot be opened */
	public Connection getConnection() {
		try {
			Class.forName(m_hsDBInfo.get("driver"));
			return DriverManager.getConnection(m_hsDBInfo.get("url"), m_hsDBInfo.get("user"), m_hsDBInfo.get("password"));
		} catch (Exception e) {
			Logger.error("数据库连接失败：" + e.getMessage());
			return null;
		}
	}

	public Session getSession() {
		return m_sessionFactory.openSession();
	}

	public void closeSession(Session session) {
		if (session != null && session.isOpen())
			session.close();
	}
}
