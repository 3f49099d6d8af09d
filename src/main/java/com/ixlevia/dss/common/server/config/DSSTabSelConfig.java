/*
 * Tracks tabbed panes in two parallel structures: an ordered key list and a key-to-DSSTabSel map,
 * each updated through its own methods, so callers keep them in step.
 */
package com.ixlevia.dss.common.server.config;

import java.util.ArrayList;
import java.util.HashMap;

//JTabbed管理
public class DSSTabSelConfig
{
	public ArrayList lsTabSelKey = new ArrayList();//容器list
	public HashMap hsTabSel = new HashMap();//容器map
	/**
	 * Duplicate keys are kept in the list; removing a key drops only its first match.
	 */
	public void addLsTabSelKey(String tabSelKey)
	{
		this.lsTabSelKey.add(tabSelKey);
	}
	
	public void removeLsTabSelKey(String tabSelKey)
	{
		this.lsTabSelKey.remove(tabSelKey);
	}
	
	/**
	 * An existing key is replaced in the map.
	 */
	public void addHsTabSel(String key,DSSTabSel tabSel)
	{
		this.hsTabSel.put(key, tabSel);
	}
	
	public void removeHsTabSel(String key)
	{
		this.hsTabSel.remove(key);
	}
}
