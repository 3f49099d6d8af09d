/*
 * Builds an instruction query screen with task number and device number fields above an
 * eleven-column table. Clicking the query button runs the JButtonH listener, which empties the
 * table model and calls JobMgr.getKind with the two field texts and 20. It then appends each
 * returned Object[] as a row made of a 1-based sequence number followed by array elements 0 to 9.
 * The query and the row building both happen inside the listener, so initJPanel must have run
 * before the button can do anything.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * 类名：KindQueryPane.java<br>
 * 描述：下发指令查询面板<br>
 * 
 */
@SuppressWarnings("serial")
public class KindQueryPane extends JPanelObject {
	/**
	 * Builds nothing, so the caller must call initJPanel before the panel is usable.
	 */
	public KindQueryPane() {
		super();
	}
	
	/**
	 * Builds the panel immediately. The returned split pane is dropped here and stays reachable
	 * through jsPane.
	 */
	public KindQueryPane(EntityDAO dao) {
		super();
		initJPanel(dao);
	}
	
	/**
	 * Stores the DAO, lays out the filter bar and table in a split pane fixed at 40 pixels with a
	 * hidden divider, and attaches the search listener to the query button.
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

		// The field stored in trayCode is the one labelled as the device number, and it is sent to
		// getKind as the second filter.
		JLabel jlTrayCode = new JLabel("设 备 号：");
		JTextField trayCode = new JTextField("", 10);
		trayCode.setHorizontalAlignment(JTextField.LEFT);
		trayCode.setSize(100, 100);

		JLabel jlTime = new JLabel("时间：");
		JTextField time = new JTextField("", 10);
		time.setHorizontalAlignment(JTextField.LEFT);
		time.setSize(100, 100);

		JButton button1 = new JButton("查询");
		button1.setFont(new Font("2", Font.PLAIN, 12));
		JButton button2 = new JButton("清空");
		button2.setFont(new Font("2", Font.PLAIN, 12));

		// Only the first column is filled locally. The other ten take obj[0] to obj[9] in order,
		// so this header order must follow the array layout that getKind returns.
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn("序号");
		model.addColumn("下发时间");
		model.addColumn("任务号");
		model.addColumn("设备类型");
		model.addColumn("设备");
		model.addColumn("指令格式");
		model.addColumn("源地址");
		model.addColumn("目标地址");
		model.addColumn("目标排号");
		model.addColumn("目标列号");
		model.addColumn("目标层号");


		JTable table = new JTable();
		table.setModel(model);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		JScrollPane scrollpane = new JScrollPane(table);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrollpane.getViewport().add(table, null);

		jTopPane.setBackground(new Color(240, 248, 255));
		jTopPane.add(jlTaskNo);
		jTopPane.add(taskNo);
		jTopPane.add(jlTrayCode);
		jTopPane.add(trayCode);
		jTopPane.add(jlTime);
		jTopPane.add(time);
		jTopPane.add(button1);
		jTopPane.add(button2);

		// Only the two text fields go to the listener. The time field is not passed, so it does
		// not affect the query.
		button1.addActionListener(new JButtonH("searchBtn", m_dao, model,
				taskNo, trayCode));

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

		private JTextField taskNo;

		private JTextField trayCode;

		public JButtonH(String btnName, EntityDAO dao, DefaultTableModel model,
				JTextField taskNo, JTextField trayCode) {
			super();
			this.btnName = btnName;
			m_dao = dao;
			m_model = model;
			this.taskNo = taskNo;
			this.trayCode = trayCode;
		}

		/**
		 * Reads the field text at click time, so the values entered just before clicking are the
		 * ones used.
		 */
		public void actionPerformed(ActionEvent e) {

			if (btnName.equals("searchBtn")) {
				// The model is emptied before the query, so earlier results are removed even if
				// getKind returns null.
				m_model.setRowCount(0);
				m_model.setNumRows(0);
				
				
				// Each element must be an Object[] with at least ten entries. Otherwise the cast
				// or the indexing throws while rows are being added, which leaves a partly filled
				// table.
				List ls = JobMgr.getKind(m_dao,taskNo.getText(),trayCode.getText(),20);
				if (ls != null) {
					Object[] obj = null;
					for (int i = 0; i < ls.size(); i++) {
						obj = (Object[]) ls.get(i);
						Vector vcRows = new Vector();
						vcRows.addElement(i + 1);
						vcRows.addElement(obj[0]);
						vcRows.addElement(obj[1]);
						vcRows.addElement(obj[2]);
						vcRows.addElement(obj[3]);
						vcRows.addElement(obj[4]);
						vcRows.addElement(obj[5]);
						vcRows.addElement(obj[6]);
						vcRows.addElement(obj[7]);
						vcRows.addElement(obj[8]);
						vcRows.addElement(obj[9]);
						m_model.addRow(vcRows);
					}
				} 
				return;
			}
		}

	}	
}
