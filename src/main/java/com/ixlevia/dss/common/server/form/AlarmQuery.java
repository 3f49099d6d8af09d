/*
 * Replaces one tab of the main window's top tab pane with a new AlarmPane, positioned and styled
 * from the tab settings under the fourth configured key. The pane receives the main frame's
 * m_hsSysParam table before initJPanel runs. setServerMainFrame must run before init.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.AlarmPane;

import java.awt.Color;

public class AlarmQuery extends FormObject
{

	@Override
	public void init(DSSMenuItem menuItem) 
	{
		DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;	
        //获取相应TabName的Tab属性
		DSSTabSel tempTabSel = (DSSTabSel) (m_serverMainFrame.tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(3)));
        //初始化AlarmPane页面的内容
		AlarmPane kind = new AlarmPane();
		kind.setHashtable(m_serverMainFrame.m_hsSysParam);
		kind.initJPanel(m_serverMainFrame.m_entityDao);
		
		//先删除TabTitle后再添加上
		m_serverMainFrame.jTopTab.remove(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.add(kind, tempTabSel.iOrder);
		
		//设置Tab的属性
		m_serverMainFrame.jTopTab.setIconAt(tempTabSel.iOrder, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(tempTabSel.iOrder, tempTabSel.strName); 
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder, new Color(255, 50, 50));
	}
}
