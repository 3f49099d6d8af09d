/*
 * Replaces the tab at position 2 of the main window's top tab pane with a new AlarmKindPane built
 * from the entity DAO, styled from the tab settings under the third configured key.
 * setServerMainFrame must run before init, since every step reads m_serverMainFrame.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.AlarmKindPane;

import java.awt.Color;

public class AlarmKind extends FormObject
{
	@Override
	public void init(DSSMenuItem menuItem) 
	{
		DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;		
		DSSTabSel tempTabSel = (DSSTabSel) (m_serverMainFrame.tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(2)));
		AlarmKindPane kind = new AlarmKindPane();
		kind.initJPanel(m_serverMainFrame.m_entityDao);
		
		//先删除TabTitle后再添加上
		m_serverMainFrame.jTopTab.remove(2);	
		// Removing first lets the new pane take index 2 instead of pushing the old tab one place
		// to the right.
		m_serverMainFrame.jTopTab.add(kind, 2);
		
		//设置Tab的属性
		m_serverMainFrame.jTopTab.setIconAt(2, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(2, tempTabSel.strName);
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder, new Color(255, 50, 50));
	}

}
