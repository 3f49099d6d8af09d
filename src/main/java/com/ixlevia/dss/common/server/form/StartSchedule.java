/*
 * Shows a small yes/no window that asks whether to start device scheduling. On "是", it updates the
 * menu, loads the scheduling thread class named by the menu item, and starts a ScheduleServer with
 * that thread. init builds and shows the window and records opMenuItem; the JButtonH listeners
 * read both fields, so init must run before any button is pressed. The server that gets started is
 * kept in m_serverMainFrame.schRServer, where StopSchedule later stops it.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenu;
import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.schedule.ScheduleServer;
import com.ixlevia.dss.common.server.schedule.ThreadSchedule;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StartSchedule extends FormObject {

	/**
	 * A new window is created on each init call; every button path hides it rather than disposing
	 * of it.
	 */
	protected JFrame jfConfirm;

	protected DSSMenuItem opMenuItem;

	public void init(DSSMenuItem menuItem) {

		jfConfirm = new JFrame("★★启动设备调度★★");
		ImageIcon img = new ImageIcon("images\\a.gif");
		// Kept so the listeners can read the thread class name and the sibling menu when the user
		// confirms.
		opMenuItem = menuItem;
		// 窗口布局
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel jPanel3 = new JPanel();
		JPanel jPanel4 = new JPanel();
		JPanel jPanel5 = new JPanel();
		JTextArea jTextArea = new JTextArea(1, 1);
		Font ft = new Font("宋体", Font.BOLD, 18);
		JLabel jLabel2 = new JLabel("");
		JButton jbtn1 = new JButton("是");
		JButton jbtn2 = new JButton("否");
		
		// 窗口布局
		jfConfirm.getContentPane().add("North", jPanel1);
		jfConfirm.getContentPane().add("South", jPanel2);
		jfConfirm.getContentPane().add("East", jPanel3);
		jfConfirm.getContentPane().add("West", jPanel4);
		jfConfirm.getContentPane().add("Center", jPanel5);
		jPanel1.setBackground(new Color(240, 248, 255));
		jPanel2.setBackground(new Color(240, 248, 255));
		jPanel3.setBackground(new Color(240, 248, 255));
		jPanel4.setBackground(new Color(240, 248, 255));
		jPanel5.setBackground(new Color(240, 248, 255));
		jPanel5.setBorder(BorderFactory.createLineBorder(new Color(43, 166, 197), 1));
		
		jTextArea.setText("是 否 启 动 设 备 调 度 ?");
		jTextArea.setForeground(Color.blue);
		jTextArea.setFont(ft);

		jPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 20));
		jPanel5.add(jTextArea);
		jPanel5.add(jbtn1);
		jPanel5.add(jbtn2);

		jbtn1.addActionListener(new JButtonH("ok"));
		jbtn2.addActionListener(new JButtonH("exit"));
		jfConfirm.addWindowListener(new windows());
		// 设置窗口大小
		double w = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		double h = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		jfConfirm.setSize(300, 200);
		jfConfirm.setIconImage(img.getImage());
		// Centres a 330x240 box and shifts it 20 px right: on a 1920x1080 screen, x =
		// (1920-330)/2+20 = 815 and y = (1080-240)/2 = 420.
		jfConfirm.setLocation((int) ((w - 330) / 2) + 20, (int) ((h - 240) / 2));
		jfConfirm.setResizable(false);
		jfConfirm.setVisible(true); // 显示窗口
	}

	/**
	 * The name given at construction picks the behaviour: "ok" starts scheduling, and any other
	 * name only closes the window.
	 */
	public class JButtonH implements ActionListener {

		private String btnName;

		/**
		 * 按钮构造函数
		 */
		public JButtonH(String bName) {
			btnName = bName;
		}

		public void actionPerformed(ActionEvent e) {
			if (btnName.equals("exit")) {
				exitSch();
			}
			if (btnName.equals("ok")) {
				// Any exception from startSch is caught here, including a class that is missing or
				// is not a ThreadSchedule, so the failure is logged instead of escaping the event
				// handler.
				try {
					startSch();
				} catch (Exception ex) {
					ex.printStackTrace();
					// 启动失败：菜单恢复为未启动，并在系统日志中提示
					opMenuItem.jmenuItem.setEnabled(true);
					DSSMenu tempMenu = opMenuItem.getDssMenu();
					((DSSMenuItem) tempMenu.hsSecondMenu.get(tempMenu.lsSecondMenuKey.get(2))).jmenuItem.setEnabled(false);
					TextLog.text(((DSSTabSel) ((ArrayList) m_serverMainFrame.m_hsSysParam.get("DSSTabSel")).get(0)).jTextArea,
							"设备调度启动失败：" + ex);
				}
			} else {
				// Every name other than "ok", "exit" included, ends here: the parent is re-enabled
				// and the window hidden.
				parentJFrame.setEnabled(true);
				jfConfirm.setVisible(false);
			}
		}

		public void exitSch() {
			parentJFrame.setEnabled(true);
			jfConfirm.setVisible(false);
		}

		public void startSch() throws Exception {
			parentJFrame.setEnabled(true);
			jfConfirm.setVisible(false);
			// The menu is switched before the thread is created: this item is disabled and the
			// item keyed by the third entry of the menu's key list is enabled.
			opMenuItem.jmenuItem.setEnabled(false);
			DSSMenu tempMenu = opMenuItem.getDssMenu();
			String secondMenuKey = (String) tempMenu.lsSecondMenuKey.get(2);
			DSSMenuItem tempMenuItem = (DSSMenuItem) tempMenu.hsSecondMenu
					.get(secondMenuKey);
			tempMenuItem.jmenuItem.setEnabled(true);
			
			//创建调度线程
			ThreadSchedule threadSch = (ThreadSchedule) Class.forName(opMenuItem.menu11ThreadClass)
				.newInstance();
			// The class named by menu11ThreadClass needs a public no-arg constructor and must be a
			// ThreadSchedule. It is given the shared parameter table before the server runs it.
			threadSch.setHashtable(m_serverMainFrame.m_hsSysParam);
			
			//启动调度服务
			ScheduleServer tmpschRServer = new ScheduleServer();
			// run gets the same table and thread and returns the server instance that StopSchedule
			// stops later.
			ScheduleServer schRServer = tmpschRServer.run(m_serverMainFrame.m_hsSysParam, threadSch);
			m_serverMainFrame.schRServer = schRServer;
			
			tmpschRServer = null;
		}
	}

	public class windows extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			// A title-bar close only re-enables the parent; JFrame's default close operation hides
			// the window.
			parentJFrame.setEnabled(true);
		}
	}
}
