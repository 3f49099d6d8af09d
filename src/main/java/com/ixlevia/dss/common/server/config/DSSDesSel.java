/*
 * Builds the pieces of one desktop-pane tab: it names the desktop pane, records the tab name and
 * order, creates a scroll pane whose viewport shows a text area wrapped by a log appender, and
 * loads the tab icon from an image path. The desktop pane and the scroll pane are left as separate
 * objects; nothing here places one inside the other.
 */
package com.ixlevia.dss.common.server.config;

import com.ricosoft.common.logger.JTextAreaAppender;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//Tab/选项卡对象
public class DSSDesSel
{
    public JDesktopPane jDesktopPane=new JDesktopPane();

    public String strName = "";//名称
    /**
     * Kept as given by the caller; nothing in this class sorts or checks by it.
     */
    public int iOrder = 0;//顺序
    public Icon icon = null;//选项卡图标

    public JScrollPane jScrollPane=null;//滚动面板
    public JTextArea jTextArea=null;//文本域
    public JTextAreaAppender jTextAreaAppd=null;//文本
    
    public DSSDesSel(String image/*选项卡图标*/,String subTabName/*选项卡标签*/,String scrollName,int order/*顺序*/,
    		String tabsel1Action)
    {
    	jDesktopPane.setName(subTabName);
	    jDesktopPane.setToolTipText(subTabName);
        this.iOrder = order;
        this.strName = subTabName;

        jScrollPane = new JScrollPane();
        jScrollPane.setName(scrollName);
        jScrollPane.setToolTipText(scrollName);
        jTextArea = new JTextArea();
        // The appender is built around the same text area that the scroll pane shows, so text
        // written through it appears in this tab.
        jTextAreaAppd = new JTextAreaAppender(jTextArea);
        // ImageIcon treats the string as a file name, resolved against the working directory when
        // it is relative.
        Icon icon = new ImageIcon(image);
        this.icon=icon;
        jScrollPane.getViewport().add(jTextArea);
    }
}
