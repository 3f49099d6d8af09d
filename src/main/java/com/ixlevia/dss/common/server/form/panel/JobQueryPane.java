/*
 * Builds a job query screen as a vertical split pane, with a fixed filter bar on top and a result
 * table below. Pressing the query button runs the JButtonH listener: it empties the shared table
 * model, turns the two combo box selections into code strings through getJobInOutType and
 * getJobStatus, and calls viewTableData with the job number and tray code text. viewTableData
 * fetches ScheduleJob records through JobMgr.getJob and appends one row per record. initJPanel
 * must run before any search, because both the listener and viewTableData use the DAO it stores.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.ats.common.allocate.JobMgr;
import com.ixlevia.dss.ats.common.entity.ScheduleJob;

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
 * 类名：JobQueryPane.java<br>
 * 描述：作业信息查询面板<br>
 * 
 */
@SuppressWarnings("serial")
public class JobQueryPane extends JPanelObject {
	/**
	 * Builds nothing, so the caller must call initJPanel before the panel can be shown or
	 * searched.
	 */
	public JobQueryPane() {
		super();
	}
	
	/**
	 * Builds the whole panel at once. The split pane that initJPanel returns is dropped here, but
	 * it stays referenced by jsPane.
	 */
	public JobQueryPane(EntityDAO dao) {
		super();
		initJPanel(dao);
	}
	
	/**
	 * Stores the DAO, creates the filter widgets and the table, wires the query button to a
	 * JButtonH, and returns the split pane. A divider location of 40 with size 0 keeps the filter
	 * bar at a fixed height with no visible divider.
	 */
	public Component initJPanel(EntityDAO dao) {
		m_dao = dao;
		JPanel jTopPane = new JPanel();
		JPanel jDownPane = new JPanel();
		jsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jTopPane,
				jDownPane);
		jsPane.setDividerLocation(40);
		jsPane.setDividerSize(0);
		JLabel jlJobId = new JLabel("作 业 号：");
		JTextField jobId = new JTextField("", 5);
		jobId.setHorizontalAlignment(JTextField.LEFT);
		jobId.setSize(100, 100);

		JLabel jlTrayCode = new JLabel("托盘条码：");
		JTextField trayCode = new JTextField("", 5);
		trayCode.setHorizontalAlignment(JTextField.LEFT);
		trayCode.setSize(100, 100);		
		
		JLabel jlInOutType = new JLabel("类型：");
		// getJobInOutType maps these entries by position, so reordering or inserting entries
		// changes the code sent to the query.
		String[] objString = { "--选择--", "入   库", "出   库", "回   流" };
		JComboBox jcSelect = new JComboBox(objString);
		
		JLabel jlJobStatus = new JLabel("作业状态：");
		// getJobStatus also works by position. This box starts on index 0, which maps to "3", so
		// every search carries a status code.
		String[] objString1 = { "正执行", "待执行", "未执行", "已完成", "已作废" };
		JComboBox jcJobSelect = new JComboBox(objString1);		

		JLabel jlTime = new JLabel("时间：");
		JTextField time = new JTextField("", 6);
		time.setHorizontalAlignment(JTextField.LEFT);

		JButton button1 = new JButton("查询");
		button1.setFont(new Font("2", Font.PLAIN, 12));
		JButton button2 = new JButton("清空");
		button2.setFont(new Font("2", Font.PLAIN, 12));

		// The column order must match the order in which viewTableData appends values to each row.
		DefaultTableModel model = new DefaultTableModel();
		model.addColumn("序号");
		model.addColumn("作业号");
		model.addColumn("任务号");
		model.addColumn("源货位");
		model.addColumn("目标货位");
		model.addColumn("状态");
		model.addColumn("入/出库类型");
		model.addColumn("托盘条码");
		model.addColumn("巷道");
		model.addColumn("生成时间");
		model.addColumn("完成时间");

		JTable table = new JTable();
		table.setModel(model);
		// The later AUTO_RESIZE_ALL_COLUMNS call replaces this mode, so that is the one in effect.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setGridColor(new Color(204, 203, 201));
		JTableHeader tableH = table.getTableHeader();
		tableH.setBackground(new Color(205, 236, 255));
		tableH.setForeground(new Color(0, 0, 0));
		JScrollPane scrollpane = new JScrollPane(table);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrollpane.getViewport().add(table, null);

		jTopPane.setBackground(new Color(240, 248, 255));
		jTopPane.add(jlJobId);
		jTopPane.add(jobId);
		jTopPane.add(jlTrayCode);
		jTopPane.add(trayCode);
		jTopPane.add(jlInOutType);
		jTopPane.add(jcSelect);
		jTopPane.add(jlJobStatus);
		jTopPane.add(jcJobSelect);
		jTopPane.add(jlTime);
		jTopPane.add(time);
		jTopPane.add(button1);
		jTopPane.add(button2);

		// The listener keeps references to the fields and combo boxes and reads them only when the
		// button is clicked, not now.
		button1.addActionListener(new JButtonH("searchBtn", m_dao, model,
				jobId, trayCode,jcSelect,jcJobSelect));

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

		private JTextField jobId;

		private JTextField trayCode;

		private JComboBox inoutType;
		
		private JComboBox jobStatus;

		public JButtonH(String btnName, EntityDAO dao, DefaultTableModel model,
				JTextField jobId, JTextField trayCode,JComboBox jcSelect,JComboBox jcJobSelect) {
			super();
			this.btnName = btnName;
			m_dao = dao;
			m_model = model;
			this.jobId = jobId;
			this.trayCode = trayCode;
			this.inoutType = jcSelect;
			this.jobStatus=jcJobSelect;
		}

		public void actionPerformed(ActionEvent e) {

			// Only a listener created with the name "searchBtn" does anything. Any other name
			// makes a click a no-op.
			if (btnName.equals("searchBtn")) {
				// Emptying the model first means each search replaces the earlier results instead
				// of adding to them.
				m_model.setRowCount(0);
				m_model.setNumRows(0);
				
				String strInOutType = getJobInOutType(inoutType);
				String strJobStatus = getJobStatus(jobStatus);

				// The date argument is null and 20 is passed through as iRow to JobMgr.getJob.
				viewTableData(m_model, jobId
						.getText(), trayCode
						.getText(), strInOutType,
						strJobStatus,null, 20);
			}
		}

	}	
	
	/**
	 * Appends one row per ScheduleJob in list order and never clears the model, so the caller must
	 * empty it first. The first column is a 1-based counter. A null list adds nothing, and the
	 * method always returns null.
	 */
	public Object viewTableData(DefaultTableModel m_model,
			String strJobId,String strTrayCode,String strInOutType,String strJobStatus,
			String strDate, int iRow) {
		List ls = null;
		ls = JobMgr.getJob(m_dao,strJobId,strTrayCode,strInOutType,strJobStatus,iRow);
		ScheduleJob sedJob = null;
		Vector vcRows = null;
		if (ls != null) {
			for (int i = 0; i < ls.size(); i++) {
				sedJob = (ScheduleJob) ls.get(i);
				vcRows = new Vector();
				vcRows.addElement(i+1);
				vcRows.addElement(sedJob.getM_strJobId());
				vcRows.addElement(sedJob.getM_strTaskNo());
				vcRows.addElement(sedJob.getM_strSCargoSpaceName());
				vcRows.addElement(sedJob.getM_strTCargoSpaceName());
				vcRows.addElement(sedJob.getM_strStatus());
				vcRows.addElement(sedJob.getM_strInOutType());
				vcRows.addElement(sedJob.getM_strTrayCode());
				vcRows.addElement(sedJob.getM_strCargoAlleyName());
				vcRows.addElement(sedJob.getM_strCreateTime());
				vcRows.addElement(sedJob.getM_strFinishTime());
				m_model.addRow(vcRows);
			}
		}
		return null;
	}
	
	/**
	 * Maps the combo box position to a type code. Index 0 (the placeholder) gives null, and
	 * indexes 1 to 3 give "1" to "3". A null box or an index outside 0 to 3 (such as -1 when
	 * nothing is selected) also gives null.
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
	
	/**
	 * Maps positions to status codes out of order: 0→"3", 1→"2", 2→"1", 3→"4", 4→"5". For example,
	 * choosing the fourth entry (index 3) sends "4". A null box or an unmatched index gives null.
	 */
	public String getJobStatus(JComboBox jobStatus) {
		int index ;
		String strValue = null;
		if (jobStatus != null) {
			index = jobStatus.getSelectedIndex();
			if (index == 0) {
				strValue = "3";
			} else if (index == 1){
				strValue = "2";
			} else if (index ==2) {
				strValue = "1";
			} else if (index ==3) {
				strValue = "4";
			} else if (index ==4) {
				strValue = "5";
			}
		}	
		return strValue;
	}	

}
