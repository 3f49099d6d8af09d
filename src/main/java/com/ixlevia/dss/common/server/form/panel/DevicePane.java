/*
 * Builds a device monitoring view from two stacked tables. The top table lists every device's task
 * number, positions, task stage and status, read through AllDevice from the DAO. The bottom table
 * has task columns, but this code fills no rows in it. initJPanel lays out both halves and fills
 * the top table once through viewDevice, which turns raw stage and status codes into display text
 * with getDeviceStage and getDeviceStatus.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.ats.common.allocate.AllDevice;
import com.ixlevia.dss.ats.common.entity.DeviceBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DevicePane extends JPanelObject {
	public DevicePane(){}
	/**
	 * The component returned by initJPanel is discarded here; callers reach it through the
	 * inherited jsPane field.
	 */
	public DevicePane(EntityDAO dao){
		initJPanel(dao);
	}
		
	public Component initJPanel(EntityDAO dao) {
		m_dao = dao;
		JPanel jTopPane = new JPanel();
		JPanel jDownPane = new JPanel();
		jsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jTopPane,
				jDownPane);
		// The top half is fixed at 200 pixels, and a divider size of zero leaves no visible bar to
		// drag.
		jsPane.setDividerLocation(200);
		jsPane.setDividerSize(0);
		
	    //设置黑板1的标题
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn("设备号");
		model.addColumn("任务号");
		model.addColumn("当前位置");
		model.addColumn("目标位置");
		model.addColumn("任务阶段");
		model.addColumn("设备状态");
		model.addColumn("设备名称");
		JTable table = new JTable();
		table.setModel(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane scrollpane = new JScrollPane(table);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		//显示设备状态
		viewDevice(model, dao);
		
		scrollpane.getViewport().add(table, null);
		
		jTopPane.setBorder(BorderFactory.createLineBorder(new Color(43, 166,
				197), 1));
		jTopPane.setBackground(new Color(240, 248, 255));
		jTopPane.setLayout(new GridLayout());
		jTopPane.add(scrollpane, BorderLayout.CENTER);

		//设置黑板2的内容
		DefaultTableModel model1 = new DefaultTableModel();
		model1.addColumn("任务号");
		model1.addColumn("作业号");
		model1.addColumn("货位");
		model1.addColumn("托盘条码");
		model1.addColumn("入/出库类型");
		model1.addColumn("开始时间");
		model1.addColumn("完成时间");
		JTable table1 = new JTable();
		table1.setModel(model1);
		table1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table1.setGridColor(new Color(240, 248, 255));
		JScrollPane scrollpane1 = new JScrollPane(table1);
		table1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrollpane1.getViewport().add(table1, null);
		
		jDownPane.setBorder(BorderFactory.createLineBorder(new Color(43, 166,
				197), 1));
		jDownPane.setBackground(new Color(240, 248, 255));
		jDownPane.setLayout(new GridLayout());
		jDownPane.add(scrollpane1, null);
		// Nothing here adds the split pane to this panel, so the caller must place the returned
		// component.
		return jsPane;
	}
	
	/**
	 * Rows are rebuilt from scratch: the model is emptied before any row is added, so repeated
	 * calls do not pile up rows. Without a DAO the table shows a single row whose first cell holds
	 * a not-connected message, with the other cells empty.
	 */
	public void viewDevice(DefaultTableModel model, EntityDAO dao){
		if(dao != null){
			HashMap hs = AllDevice.getAllDeviceInfo(null, dao);
			List ls = AllDevice.getDeviceList(hs);
			
			model.setRowCount(0);
			model.setNumRows(0);
			for (int i = 0; i < ls.size(); i++) {
				// Each row's cells follow the seven column headers in order. A device with stage
				// "2" and status "5" shows the put-goods and alarm labels.
				DeviceBean tmpSr = (DeviceBean)ls.get(i);
				Vector vcRows = new Vector<Object>();
				vcRows.addElement(tmpSr.getM_strDeviceId());
				vcRows.addElement(tmpSr.getM_strTaskNo());
				vcRows.addElement(tmpSr.getM_strCurrentPos());
				vcRows.addElement(tmpSr.getM_strTargetPos());
				vcRows.addElement(getDeviceStage(tmpSr.getM_strTaskStage()));
				vcRows.addElement(getDeviceStatus(tmpSr.getM_strDevicestatus()));
				vcRows.addElement(tmpSr.getM_strDeviceName());
				model.addRow(vcRows);
			}
		}else{
			model.setRowCount(0);
			model.setNumRows(0);
			Vector vcRows = new Vector<Object>();
			vcRows.addElement("数据库还未连接!");
			model.addRow(vcRows);
		}
		
	}
	
	/**
	 * Stage codes "1" to "3" map to pick, put and done; null or any other code falls through to
	 * the unknown label.
	 */
	public String getDeviceStage(String strStage){
		String strValue="未知";
		if(strStage != null){
			if(strStage.equals("1")){
				strValue="取货";
			}else if(strStage.equals("2")){
				strValue="放货";
			}else if(strStage.equals("3")){
				strValue="完成";
			}
		}
		
		return strValue;
	}
	
	/**
	 * Only status codes "2" to "5" have labels; "1", null or any other value stays unknown.
	 */
	public String getDeviceStatus(String strStatus){
		String strValue="未知";
		if(strStatus != null){
			if(strStatus.equals("2")){
				strValue="无货待机";
			}else if(strStatus.equals("3")){
				strValue="有货待机";
			}else if(strStatus.equals("4")){
				strValue="运行";
			}else if(strStatus.equals("5")){
				strValue="报警";
			}
		}
		
		return strValue;
	}
}
