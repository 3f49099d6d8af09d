/*
 * Replaces the tab at the configured iOrder, taken from the settings under the seventh configured
 * key, with the scroll pane of a new KindQueryPane built on the entity DAO. It then sets icon,
 * title, selection and a red foreground. Needs setServerMainFrame before init.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.KindQueryPane;

import java.awt.Color;

/**
 * 类型查询对象。
 */
public class KindQuery extends FormObject {

	@Override
	public void init(DSSMenuItem menuItem) {
        DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;
		
		DSSTabSel tempTabSel = (DSSTabSel) (m_serverMainFrame.tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(6)));

		KindQueryPane kind = new KindQueryPane(m_serverMainFrame.m_entityDao);
		//先删除TabTitle后再添加上
		m_serverMainFrame.jTopTab.remove(tempTabSel.iOrder);	
		// Removing before adding keeps the new pane at the same index instead of shifting the old
		// tab right.
		m_serverMainFrame.jTopTab.add(kind.jsPane, tempTabSel.iOrder);
		
		//设置Tab的属性
		m_serverMainFrame.jTopTab.setIconAt(tempTabSel.iOrder, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(tempTabSel.iOrder, tempTabSel.strName); 
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder, new Color(255, 50, 50)); 
	}

}
