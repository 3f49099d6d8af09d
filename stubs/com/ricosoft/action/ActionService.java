package com.ricosoft.action;

import java.util.Hashtable;

/**
 * Stands in for the Ricosoft framework's action dispatcher. Its action table is read from the configured
 * action file, which this server does not load, so every action code is refused.
 */
public final class ActionService {

	private ActionService() {
	}

	public static void performAction(Hashtable hsParam, Hashtable<String, Object> currentParam) throws Exception {
		throw new Exception("没有定义功能代码：" + currentParam.get("actionCode"));
	}
}
