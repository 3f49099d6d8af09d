/*
 * Replaces the tab at fixed position 5 with the scroll pane of a new JobQueryPane built on the
 * entity DAO. Icon and title come from the settings under the sixth configured key, while
 * selection and the red foreground follow that entry's iOrder. Needs setServerMainFrame before
 * init.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.JobQueryPane;

import java.awt.Color;

public class JobQuery extends FormObject
{

	@Override
	public void init(DSSMenuItem menuItem) {
		DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;	
        //获取相应TabName的Tab属性
		DSSTabSel tempTabSel = (DSSTabSel) (m_serverMainFrame.tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(5)));
        //初始化JobQueryPane页面的内容
		JobQueryPane job = new JobQueryPane(m_serverMainFrame.m_entityDao);
		
		//先删除TabTitle后再添加上
		m_serverMainFrame.jTopTab.remove(5);	
		// Index 5 must already exist in the tab pane, or remove and add throw
		// IndexOutOfBoundsException.
		m_serverMainFrame.jTopTab.add(job.jsPane, 5);
		
		//设置Tab的属性
		m_serverMainFrame.jTopTab.setIconAt(5, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(5, tempTabSel.strName);
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder, new Color(255, 50, 50));
	}

}
