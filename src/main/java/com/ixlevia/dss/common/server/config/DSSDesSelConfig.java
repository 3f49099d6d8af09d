/*
 * Tracks desktop-pane tabs in two parallel structures: an ordered key list and a key-to-DSSDesSel
 * map, each changed through its own methods, so callers must update both to keep them in step.
 */
package com.ixlevia.dss.common.server.config;

import java.util.ArrayList;
import java.util.HashMap;

//desktopPane管理
public class DSSDesSelConfig
{
	public ArrayList lsDesSelKey = new ArrayList();//容器list
	public HashMap hsDesSel = new HashMap();//容器map
	/**
	 * The list accepts duplicate keys, and remove drops only the first match.
	 */
	public void addLsDesSelKey(String desSelKey)
	{
		this.lsDesSelKey.add(desSelKey);
	}
	
	public void removeLsDesSelKey(String desSelKey)
	{
		this.lsDesSelKey.remove(desSelKey);
	}
	
	/**
	 * Putting an existing key replaces the earlier tab in the map.
	 */
	public void addHsDesSel(String key,DSSDesSel desSel)
	{
		this.hsDesSel.put(key, desSel);
	}
	
	public void removeHsDesSel(String key)
	{
		this.hsDesSel.remove(key);
	}
}
