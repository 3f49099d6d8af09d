/*
 * Builds a vertical split pane whose top pane is collapsed, so only a bordered lower panel shows,
 * holding an empty seven-column exception table (index, device, time, code, description, handling,
 * hint). The split pane is stored in jsPane and returned.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TrayPane extends JPanelObject {
	@Override
	public Component initJPanel(EntityDAO dao) {
		// Keeps the DAO in the inherited field; this method does not read it.
		m_dao = dao;
		/**
		 * 整体进行垂直分割
		 */
		JPanel jTopPane = new JPanel();
		JPanel jDownPane = new JPanel();
		jsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jTopPane, jDownPane);
		// A divider at 0 with zero width hides the top pane and leaves no handle to drag it open.
		jsPane.setDividerLocation(0);// 其中一个面板的大小
		jsPane.setDividerSize(0);
		/* **********************托盘信息栏目************************ */
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn("序号");
		model.addColumn("设备");
		model.addColumn("异常时间");
		model.addColumn("异常代码");
		model.addColumn("异常说明");
		model.addColumn("处理方式");
		model.addColumn("操作提示");

		JTable table = new JTable();
		table.setModel(model);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane scrollpane = new JScrollPane(table);
		
		// This replaces the AUTO_RESIZE_OFF set above, so columns stretch to the viewport width
		// instead of scrolling sideways.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);// 自动调整所有列
		scrollpane.getViewport().add(table, null);

		/**********************对界面各个部分进行布局*************************/
		jTopPane.setBackground(new java.awt.Color(240, 248, 255));
		jDownPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(43,166,197), 1));
		jDownPane.setBackground(new java.awt.Color(240, 248, 255));
		// A default GridLayout has a single cell, so the scroll pane fills the whole lower panel.
		jDownPane.setLayout(new GridLayout());
		jDownPane.add(scrollpane, null);
		scrollpane.getViewport().add( table, null );
		return jsPane;
	}
}
