/*
 * Rebuilds the fifth top-level tab with a new TaskQueryPane on every call. The component at index
 * 4 is removed and the pane's scroll pane is inserted there, with the icon and title taken from
 * the fifth configured tab. Selection and the red title colour use that tab's iOrder rather than
 * index 4.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.TaskQueryPane;

import java.awt.Color;

public class TaskQuery extends FormObject {

	public void init(DSSMenuItem menuItem){
		DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;
		DSSTabSel tempTabSel = (DSSTabSel)m_serverMainFrame.tabSelConfig.hsTabSel
				.get(tabSelConfig.lsTabSelKey.get(4));
		TaskQueryPane task = new TaskQueryPane(m_serverMainFrame.m_entityDao);
		m_serverMainFrame.jTopTab.remove(4);
		m_serverMainFrame.jTopTab.add(task.jsPane,4);
		
		m_serverMainFrame.jTopTab.setIconAt(4, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(4, tempTabSel.strName);
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder,
				new Color(255, 50, 50));
	}
	
}
