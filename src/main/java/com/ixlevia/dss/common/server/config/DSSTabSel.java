/*
 * Builds one bottom-placed tab: it names the tabbed pane, creates a scroll pane showing a log-fed
 * text area, and adds the scroll pane as a tab with an icon. When a class name is given, it then
 * loads that class by reflection and casts the new instance to JPanelObject. If that step fails,
 * the error text goes into the tab's text area and the log, and jpanelObject stays null.
 */
package com.ixlevia.dss.common.server.config;

import com.ricosoft.common.logger.JTextAreaAppender;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.panel.JPanelObject;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

//Tab/选项卡对象
public class DSSTabSel
{
    /**
     * The tabs of this pane are drawn along its bottom edge.
     */
    public JTabbedPane jTabbedPane=new JTabbedPane(JTabbedPane.BOTTOM);

    public String strName = "";//名称
    public int iOrder = 0;//顺序
    public Icon icon = null;//选项卡图标

    public JScrollPane jScrollPane=null;//滚动面板
    public JTextArea jTextArea=null;//文本域
    public JTextAreaAppender jTextAreaAppd=null;//文本
    
    /**
     * Remains null when no class name is given or when loading the class fails.
     */
    public JPanelObject jpanelObject=null;//面板对象

    public DSSTabSel(String image/*选项卡图标*/,String subTabName/*选项卡标签*/,String scrollName,int order/*顺序*/,
    		String tabsel1Action/*加载的类*/)
    {
    	jTabbedPane.setName(subTabName);
	    jTabbedPane.setToolTipText(subTabName);
        this.iOrder = order;
        this.strName = subTabName;

        jScrollPane = new JScrollPane();
        jScrollPane.setName(scrollName);
        jScrollPane.setToolTipText(scrollName);
        jTextArea = new JTextArea();
        jTextAreaAppd = new JTextAreaAppender(jTextArea);
        Icon icon = new ImageIcon(image);
        this.icon=icon;
        jScrollPane.getViewport().add(jTextArea);
	        
	    // The tab is added before the reflection step, so an error message written below is shown
	    // in a tab that is already present.
	    jTabbedPane.addTab(subTabName, icon, jScrollPane);
	    try
		{
			// A null, empty or whitespace-only name skips panel loading.
			if (tabsel1Action != null && tabsel1Action.trim().length() > 0)
			{
				// The class needs an accessible no-argument constructor; a missing class, a
				// failing constructor or a class that is not a JPanelObject all throw and are
				// caught below.
				jpanelObject = (JPanelObject) Class.forName(tabsel1Action).newInstance();
	        }
		}
		catch (Exception e)
		{
			// Overwrites the text area so the failure shows inside the tab itself, as well as in
			// the log.
			this.jTextArea.setText("初始化"+strName+"面板出错：" + e.getMessage());
            Logger.error("初始化"+strName+"面板出错：" + e.getMessage());
	        e.printStackTrace();
	    }
    }
}
