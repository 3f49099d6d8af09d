/*
 * Shows a yes/no window that asks whether to stop device scheduling. On "是", it stops the
 * ScheduleServer that StartSchedule stored on the main frame and restores the menu state. init
 * creates the window and records opMenuItem, and the JButtonH listeners act on both, so init must
 * be called first. The stop path reverses StartSchedule's start path in the menu and in the main
 * frame's schRServer field.
 */
package com.ixlevia.dss.common.server.form;

import com.ixlevia.dss.common.server.config.DSSMenu;
import com.ixlevia.dss.common.server.config.DSSMenuItem;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StopSchedule extends FormObject {

	protected JFrame jfConfirm;

	protected DSSMenuItem opMenuItem;

	public void init(DSSMenuItem menuItem) {

		jfConfirm = new JFrame("★★停止设备调度★★");
		ImageIcon img = new ImageIcon("images\\a.gif");
		opMenuItem = menuItem;
		// 窗口布局
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel jPanel3 = new JPanel();
		JPanel jPanel4 = new JPanel();
		JPanel jPanel5 = new JPanel();
		JTextArea jta = new JTextArea(1, 1);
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
		
		jta.setText("是 否 停 止 设 备 调 度 ?");
		jta.setForeground(Color.blue);
		jta.setFont(ft);

		jPanel5.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 20));
		jPanel5.add(jta);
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
		// Places the window at ((w-330)/2+20, (h-240)/2), the same as StartSchedule, so both
		// windows open at the same spot.
		jfConfirm.setLocation((int) ((w - 330) / 2) + 20, (int) ((h - 240) / 2));
		jfConfirm.setResizable(false);
		jfConfirm.setVisible(true); // 显示窗口
	}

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
				cancelStop();
			}
			// "ok" runs stopSch; "exit" and any other name re-enable the parent frame and hide the
			// window.
			if (btnName.equals("ok")) {
				stopSch();
			} else {
				parentJFrame.setEnabled(true);
				jfConfirm.setVisible(false);
			}
		}

		public void cancelStop() {
			parentJFrame.setEnabled(true);
			jfConfirm.setVisible(false);
		}

		public void stopSch() {
			parentJFrame.setEnabled(true);
			jfConfirm.setVisible(false);
			// Reverses StartSchedule's menu change: this item is disabled and the item keyed by
			// the first menu key is enabled.
			opMenuItem.jmenuItem.setEnabled(false);//停止按钮不可用
			DSSMenu tempMenu = opMenuItem.getDssMenu();
			String secondMenuKey = (String) tempMenu.lsSecondMenuKey.get(0);
			DSSMenuItem tempMenuItem = (DSSMenuItem) tempMenu.hsSecondMenu
					.get(secondMenuKey);
			tempMenuItem.jmenuItem.setEnabled(true);//第一个菜单项可用
			
			// Expects schRServer to hold the server set by StartSchedule.startSch; stop is called
			// on it directly, and then the field is cleared.
			m_serverMainFrame.schRServer.stop();
			m_serverMainFrame.schRServer = null;
		}
	}

	public class windows extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			// A title-bar close only re-enables the parent frame; JFrame's default close operation
			// hides the window.
			parentJFrame.setEnabled(true);
		}
	}
}
