/*
 * Builds a task query screen with task number, tray code and in/out type filters above an
 * eleven-column table. Clicking the query button runs the JButtonH listener, which empties the
 * table model, maps the type combo box to a code with getJobInOutType, and calls viewTableData.
 * viewTableData fetches Object[] rows through JobMgr.getTask and copies their elements into the
 * table in a fixed, non-sequential order. initJPanel must run first, because it stores the DAO
 * that viewTableData and the listener use.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.ats.common.allocate.JobMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * 
 * 类名：TaskQueryPane.java<br>
 * 描述：任务信息查询面板<br>
 * 
 */
@SuppressWarnings("serial")
public class TaskQueryPane extends JPanelObject {
	/**
	 * Builds nothing, so initJPanel must be called before the panel can be shown or searched.
	 */
	public TaskQueryPane() {
		super();
	}
	
	/**
	 * Builds the panel at once. The returned split pane is dropped here and kept in jsPane.
	 */
	public TaskQueryPane(EntityDAO dao) {
		super();
		initJPanel(dao);
	}
	
	/**
	 * Creates the widgets, places them in a split pane whose top bar is fixed at 40 pixels with no
	 * visible divider, and hands the model and filter widgets to the query button's listener.
	 */
	public Component initJPanel(EntityDAO dao) {
		m_dao = dao;
		JPanel jTopPane = new JPanel();
		JPanel jDownPane = new JPanel();
		jsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jTopPane,
				jDownPane);
		jsPane.setDividerLocation(40);
		jsPane.setDividerSize(0);
		JLabel jlTaskNo = new JLabel("任 务 号：");
		JTextField taskNo = new JTextField("", 10);
		taskNo.setHorizontalAlignment(JTextField.LEFT);
		taskNo.setSize(100, 100);

		JLabel jlTrayCode = new JLabel("托盘条码：");
		JTextField trayCode = new JTextField("", 10);
		trayCode.setHorizontalAlignment(JTextField.LEFT);
		trayCode.setSize(100, 100);		
		
		JLabel jlInOutType = new JLabel("入/出库类型：");
		// getJobInOutType maps these entries by position, so index 0 ("--选择--") sends null and the
		// next three send "1" to "3".
		String[] objString = { "--选择--", "入   库", "出   库", "回   流" };
		JComboBox jcSelect = new JComboBox(objString);

		JLabel jlTime = new JLabel("时间：");
		JTextField time = new JTextField("", 10);
		time.setHorizontalAlignment(JTextField.LEFT);
		time.setSize(100, 100);

		JButton button1 = new JButton("查询");
		button1.setFont(new Font("2", Font.PLAIN, 12));
		JButton button2 = new JButton("清空");
		button2.setFont(new Font("2", Font.PLAIN, 12));

		// Each new column needs a matching element in the fill order inside viewTableData.
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn("序号");
		model.addColumn("任务号");
		model.addColumn("任务阶段");
		model.addColumn("设备");
		model.addColumn("作业号");
		model.addColumn("源货位");
		model.addColumn("目标货位");
		model.addColumn("入/出库类型");
		model.addColumn("托盘条码");
		model.addColumn("巷道");
		model.addColumn("时间");

		JTable table = new JTable();
		table.setModel(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setGridColor(new Color(204, 203, 201));
		JTableHeader tableH = table.getTableHeader();
		tableH.setBackground(new Color(205, 236, 255));
		tableH.setForeground(new Color(0, 0, 0));
		JScrollPane scrollpane = new JScrollPane(table);

		// This call replaces the AUTO_RESIZE_OFF mode set above, so columns are resized to fill
		// the width.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrollpane.getViewport().add(table, null);
		scrollpane.getViewport().setBackground(new Color(255, 255, 255));		
		jTopPane.setBackground(new Color(240, 248, 255));
		jTopPane.add(jlTaskNo);
		jTopPane.add(taskNo);
		jTopPane.add(jlTrayCode);
		jTopPane.add(trayCode);
		jTopPane.add(jlInOutType);
		jTopPane.add(jcSelect);
		jTopPane.add(jlTime);
		jTopPane.add(time);
		jTopPane.add(button1);
		jTopPane.add(button2);

		// Only the task number, tray code and type box reach the listener. The time field text is
		// never read.
		button1.addActionListener(new JButtonH("searchBtn", m_dao, model,
				taskNo, trayCode, jcSelect));

		jDownPane.setBorder(BorderFactory.createLineBorder(new Color(43, 166,
				197), 1));
		jDownPane.setBackground(new Color(240, 248, 255));
		jDownPane.setLayout(new GridLayout());
		jDownPane.add(scrollpane, null);
		scrollpane.getViewport().add(table, null);

		return jsPane;
	}

	public class JButtonH implements ActionListener {
		private String btnName;

		private EntityDAO m_dao;

		private DefaultTableModel m_model;

		private JTextField taskno;

		private JTextField trayCode;

		private JComboBox inoutType;

		public JButtonH(String btnName, EntityDAO dao, DefaultTableModel model,
				JTextField taskNo, JTextField trayCode, JComboBox jcSelect) {
			super();
			this.btnName = btnName;
			m_dao = dao;
			m_model = model;
			this.taskno = taskNo;
			this.trayCode = trayCode;
			this.inoutType = jcSelect;
		}

		/**
		 * Only a listener named "searchBtn" reacts. It reads the widgets when clicked, so the
		 * current entries are used.
		 */
		public void actionPerformed(ActionEvent e) {

			if (btnName.equals("searchBtn")) {
				// Emptying the model before the query keeps results from adding up across clicks.
				m_model.setRowCount(0);
				m_model.setNumRows(0);
				
				String strInOutType = getJobInOutType(inoutType);

				// The date argument is null, and 20 is passed as iRow to JobMgr.getTask.
				viewTableData(m_model, taskno
						.getText(), trayCode
						.getText(), strInOutType,
						null, 20);
			}
		}

	}	
	
	/**
	 * Appends rows without clearing the model, numbering them from 1. A null list adds nothing,
	 * and the method always returns null. Each element must be an Object[] with at least nine
	 * entries, because index 8 is read.
	 */
	public Object viewTableData(DefaultTableModel m_model,
			String strTaskno,String strTrayCode,String strInOutType,
			String strDate, int iRow) {
		List ls = null;
		ls = JobMgr.getTask(m_dao,strTaskno,strTrayCode,strInOutType,iRow);
		Object[] obj = null;
		Vector vcRows = null;
		if (ls != null) {
			for (int i = 0; i < ls.size(); i++) {
				obj = (Object[]) ls.get(i);
				vcRows = new Vector();
				// The table columns after the counter are filled from array positions 0, 8, 0, 1,
				// 5, 6, 2, 3, 4 and 7, in that order. Any change to the headers must keep this
				// list aligned with them.
				vcRows.addElement(i+1);
				vcRows.addElement(obj[0]);
				vcRows.addElement(obj[8]);
				vcRows.addElement(obj[0]);
				vcRows.addElement(obj[1]);
				vcRows.addElement(obj[5]);
				vcRows.addElement(obj[6]);
				vcRows.addElement(obj[2]);
				vcRows.addElement(obj[3]);
				vcRows.addElement(obj[4]);
				vcRows.addElement(obj[7]);
				m_model.addRow(vcRows);
			}
		}
		return null;
	}
	
	/**
	 * Turns the combo box position into a type code. Index 1 gives "1", for example, while index
	 * 0, an index outside 0 to 3, or a null box gives null.
	 */
	public String getJobInOutType(JComboBox inoutType) {
		int index ;
		String strValue = null;
		if (inoutType != null) {
			index = inoutType.getSelectedIndex();
			if (index == 0) {
				strValue = null;
			} else if (index == 1){
				strValue = "1";
			} else if (index ==2) {
				strValue = "2";
			} else if (index ==3) {
				strValue = "3";
			}	
		}	
		return strValue;
	}	

}
