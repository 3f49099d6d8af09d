/*
 * ChangeListener for a tabbed pane whose first two children are themselves tabbed panes. When tab
 * 0 or 1 is selected, it walks from that child's first component, a JScrollPane, to the JTextArea
 * in its viewport. Any other layout fails with ClassCastException, and other indices, including -1
 * for no selection, do nothing.
 */
package com.ixlevia.dss.common.server.form;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 日志文件显示
 */
public class LogData
     implements ChangeListener {

  /**
   * Holds no fields, so one instance can serve several tabbed panes.
   */
  public LogData() {
  }

  /**
   * 当选项卡中的内容被改变时调用的方法
   * @param e 状态改变的事件
   */
  @Override
  public void stateChanged(ChangeEvent e) {

    //获取当前的选项卡
    JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
    //获取当前选中的选项卡索引
    int selectedIndex = tabbedPane.getSelectedIndex();
    //选中第一个选项卡
    if (selectedIndex == 0) {
      //获取选项卡中的选项卡
      JTabbedPane leftTabbedPane = (JTabbedPane) tabbedPane.getComponent(0);
      //获取选项卡中的视图
      JScrollPane scrollPane = (JScrollPane) leftTabbedPane.getComponent(0);
      //获取视图中的文本区域
      JTextArea component = (JTextArea) scrollPane.getViewport().getComponent(0);
    }
    //选中第二个选项卡
    else if (selectedIndex == 1) {
      //获取选项卡中的选项卡
      JTabbedPane rightTabbedPane = (JTabbedPane) tabbedPane.getComponent(1);
      //获取选项卡中的视图
      JScrollPane scrollPane = (JScrollPane) rightTabbedPane.getComponent(0);
      //获取视图中的文本区域
      JTextArea component = (JTextArea) scrollPane.getViewport().getComponent(0);
    }
  }


}
