/*
 * Replaces the tab at the configured iOrder, taken from the settings under the second configured
 * key, with the scroll pane of a new DevicePane built on the entity DAO. It then sets icon, title,
 * selection and a red foreground. Needs setServerMainFrame before init.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.form.panel.DevicePane;

import java.awt.Color;

/**
 * 设备查询对象。
 */
public class DeviceQuery extends FormObject {

	@Override
	public void init(DSSMenuItem menuItem) 
	{
		DSSTabSelConfig tabSelConfig = m_serverMainFrame.tabSelConfig;	
        //获取相应TabName的Tab属性
		DSSTabSel tempTabSel = (DSSTabSel) (m_serverMainFrame.tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(1)));
        //初始化DevicePane页面的内容
		DevicePane device = new DevicePane(m_serverMainFrame.m_entityDao);
		
		//先删除TabTitle后再添加上
		m_serverMainFrame.jTopTab.remove(tempTabSel.iOrder);	
		// The DevicePane's jsPane, not the DevicePane object itself, becomes the tab content.
		m_serverMainFrame.jTopTab.add(device.jsPane, tempTabSel.iOrder);
		
		//设置Tab的属性
		m_serverMainFrame.jTopTab.setIconAt(tempTabSel.iOrder, tempTabSel.icon);
		m_serverMainFrame.jTopTab.setTitleAt(tempTabSel.iOrder, tempTabSel.strName); 
		m_serverMainFrame.jTopTab.setSelectedIndex(tempTabSel.iOrder);	
		m_serverMainFrame.jTopTab.setForegroundAt(tempTabSel.iOrder, new Color(255, 50, 50));
	}

}
