/*
 * Builds a Swing panel with a device list on the left, a card area on the right and a bottom row
 * holding a text field and two recall buttons. initJPanel creates the containers, fills the list
 * with twelve IconListItem entries, calls the four builder methods to fill the "xc" and "ddj"
 * cards, and returns this panel. A mouse listener on the list reads the clicked item's type to
 * choose which card CardLayout shows. It then writes the item's text and id into that card's first
 * field, held in jtxc0 or jtddj0. IconListItemRenderer draws each entry as an icon and text with a
 * border that marks the selection.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * Assembled only by initJPanel, which a caller must run before the panel is shown, because no
 * constructor here adds children.
 */
public class AlarmKindPane extends JPanelObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared with the list's mouse listener, which calls show on it with the card names "xc" and
	 * "ddj" that initJPanel registers on jRightPane.
	 */
	CardLayout card = null;
	/**
	 * Holds the two cards; it is the parent passed to card.show, so it must be the same panel the
	 * CardLayout was built for.
	 */
	JPanel jRightPane = null;
	JPanel jLeftPane = null;
	JList jlist = null;
	/**
	 * Assigned in getCar and read by the list listener, so getCar must run before the first click
	 * on the list or the listener would hit a null field.
	 */
	JTextField jtxc0=null;
	/**
	 * Assigned in getDDJ; the same ordering rule as jtxc0 applies for type "2" entries.
	 */
	JTextField jtddj0=null;
	/**
	 * Kept as fields because each button's listener changes the other button's background.
	 */
	JButton recallButton=null;
	JButton recallAllButton=null;
	/**
	 * Wires the layout top-down: edge panels and a split pane in a BorderLayout, a null-layout
	 * left side with a header and a scrolling list, and a CardLayout right side whose two cards
	 * are filled by the builder methods, finally returning this.
	 */
	@Override
	public Component initJPanel(EntityDAO dao) {
		
		jLeftPane = new JPanel();

		card = new CardLayout(); // 创建一个CardLayout 布局
		jRightPane = new JPanel(card);

		JPanel p1 = new JPanel();
		JPanel p2 = new JPanel();
		JPanel p3 = new JPanel();
		JPanel p4 = new JPanel();
		// The left side is exactly 200 px wide because the divider sits at 200 and has size 0,
		// which matches the 200 px header and scroll pane bounds below.
		JSplitPane jsPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
				jLeftPane, jRightPane);
		jsPane.setDividerLocation(200);
		jsPane.setDividerSize(0);

		JLabel jl = new JLabel("堆 垛 机 :");
		JTextField treclaid = new JTextField("", 10);
		treclaid.setHorizontalAlignment(JTextField.LEFT);
		// The FlowLayout of p2 sets the final size when it lays out, so the field's 10-column
		// preferred width governs, not this call.
		treclaid.setSize(100, 100);

		recallButton = new JButton("召   回");
		recallAllButton = new JButton("全部召回");
	
		recallButton.setBackground(Color.yellow);
		// The two listeners act as a toggle: clicking one paints it yellow and clears the other to
		// its default look by passing null.
		recallButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				recallButton.setBackground(Color.yellow);
				recallAllButton.setBackground(null);
			}
		});
		recallAllButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				recallAllButton.setBackground(Color.yellow);
				recallButton.setBackground(null);
			}
		});
		// p1, p3 and p4 get no children, so they show only as thin tinted margins around the
		// centre; p2 carries the recall row.
		setLayout(new BorderLayout());
		add("North", p1);
		add("South", p2);
		add("East", p3);
		add("West", p4);
		add("Center", jsPane);

		p1.setBackground(new Color(240, 248, 255));
		p2.setBackground(new Color(240, 248, 255));
		p3.setBackground(new Color(240, 248, 255));
		p4.setBackground(new Color(240, 248, 255));
		jsPane.setBackground(new Color(240, 248, 255));

		jLeftPane.setBackground(new Color(240, 248, 255));
		jLeftPane.setBorder(BorderFactory.createLineBorder(new Color(43,166, 197), 1));
		
		// With a null layout every child below must be given explicit bounds, or it gets zero size
		// and never shows.
		jLeftPane.setLayout(null);
		new JButton("<html>上<br>一<br>步</html>");
		new JButton("小车");
		new JButton("设备列表");
		new JButton("下一步");

		ImageIcon imageIcon = new ImageIcon(new ImageIcon("images\\tr.gif")
				.getImage().getScaledInstance(199, 30, Image.SCALE_DEFAULT));
		JLabel jls = new JLabel(imageIcon);
		JLabel jlss = new JLabel("设备列表", JLabel.CENTER);
		Font ft = new Font("宋体", Font.BOLD, 14);
		jlss.setFont(ft);
		jlss.setForeground(Color.RED);
		// The image label sits on layer Integer.MIN_VALUE and the text label on the default layer
		// 0, so the text is painted above the image; both share bounds 0,0,200,30.
		JLayeredPane f = new JLayeredPane();
		f.setLayout(null);
		jls.setBounds(0, 0, 200, 30);
		f.add(jls, new Integer(Integer.MIN_VALUE));
		jlss.setBounds(0, 0, 200, 30);
		f.add(jlss);
		f.setBounds(0, 0, 200, 30);
		jLeftPane.add(f);

		// 设备列表页面界面
		jlist = new JList();
		jlist.setBackground(new Color(240, 248, 255));
		jlist.setFixedCellWidth(140);

		// Only mouse clicks switch the card; moving the selection with the keyboard changes
		// nothing on the right.
		jlist.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// getSelectedValue returns null when nothing is selected, for example after a
				// click below the last entry in an empty list; that returns early before the
				// casts.
				if (jlist.getSelectedValue() == null) {
					return;
				}
				// The cast requires every model element to be an IconListItem.
				String strType=((IconListItem)jlist.getSelectedValue()).type;
				String strId=((IconListItem)jlist.getSelectedValue()).id;
				String strText=((IconListItem)jlist.getSelectedValue()).text;
				
				// Type "1" shows card "xc" and type "2" shows card "ddj"; any other type, or null,
				// leaves the card and both fields unchanged. For the entry with text "小车二", id
				// "2", type "1", jtxc0 receives "小车二(2)".
				if (strType != null && strType.equals("1")) {
					card.show(jRightPane, "xc");
					jtxc0.setText(strText+"("+strId+")");
				} else if (strType != null && strType.equals("2")) {
					card.show(jRightPane, "ddj");
					jtddj0.setText(strText+"("+strId+")");
				} 
			}
		});
		
		// The renderer casts every value to IconListItem, so only IconListItem objects may be
		// added to this model.
		jlist.setCellRenderer(new IconListItemRenderer());
		DefaultListModel listModel = new DefaultListModel();
		jlist.setModel(listModel);
		
		
		// The arguments run icon, text, id, type, so "1" here is the id and the last "1" is the
		// type that selects the "xc" card.
		IconListItem item =new IconListItem(new ImageIcon("images\\小车.gif"),"小车一","1","1");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\小车.gif"),"小车二","2","1");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机一","ddj1","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机二","ddj2","2");
		listModel.addElement(item);
		
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机三","dd3","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机四","dd4","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机五","dd5","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机六","dd6","2");
		listModel.addElement(item);
		
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机七","dd7","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机八","dd8","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机九","dd9","2");
		listModel.addElement(item);
		item =new IconListItem(new ImageIcon("images\\堆垛机.gif"),"堆垛机十","dd10","2");
		listModel.addElement(item);
		
		// Placed at y 30, directly under the 30 px header, with the same 200 px width.
		JScrollPane scrollPane = new JScrollPane(jlist);
		scrollPane.setBounds(0, 30, 200, 401);
		jLeftPane.add(scrollPane);

		JPanel pane4left = new JPanel();
		JPanel pane4right = new JPanel();

		JPanel pane5left = new JPanel();
		JPanel pane5right = new JPanel();

		// 小车设备页面界面
		JSplitPane jsPane4 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
				pane4left, pane4right);
		// Both cards split at 300 px with a hidden divider, matching the 300 px width of the
		// header built in getCarLeft and getDDJLeft.
		jsPane4.setDividerLocation(300);
		jsPane4.setDividerSize(0);
		// 堆垛机页面界面
		JSplitPane jsPane5 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
				pane5left, pane5right);
		jsPane5.setDividerLocation(300);
		jsPane5.setDividerSize(0);

		// These names must match the strings the list listener passes to card.show.
		jRightPane.add(jsPane4, "xc");
		jRightPane.add(jsPane5, "ddj");

		// Must run before any list click, since getCar and getDDJ are where jtxc0 and jtddj0 are
		// assigned.
		getCarLeft(pane4left);
		getCar(pane4right);
		getDDJLeft(pane5left);
		getDDJ(pane5right);

		p2.add(jl);
		p2.add(treclaid);
		p2.add(recallButton);
		p2.add(recallAllButton);
		return this;
	}

	/**
	 * Lays out a fixed status table with a null layout: a 30 px header, a column-title row at y
	 * 35, then eight rows of blue label plus value field. Row k (1 to 8) sits at y = 35 + 30k, so
	 * the last row is at 275.
	 */
	public void getCarLeft(JPanel pane4) {
		pane4.setBorder(BorderFactory.createLineBorder(new Color(43,166, 197), 1));

		pane4.setBackground(new Color(240, 248, 255));
		// Because the layout is null, each label and field below gets setBounds; labels span x 70
		// to 170 and fields x 180 to 230, leaving a 10 px gap.
		pane4.setLayout(null);

		ImageIcon imageIcon = new ImageIcon(new ImageIcon("images\\tr.gif").getImage()
				.getScaledInstance(300, 30, Image.SCALE_DEFAULT));
		JLabel jls = new JLabel(imageIcon);
		JLabel jlss = new JLabel("小车当前状态", JLabel.CENTER);
		Font ft = new Font("宋体", Font.BOLD, 14);
		jlss.setFont(ft);
		jlss.setForeground(Color.RED);
		JLayeredPane f = new JLayeredPane();
		f.setLayout(null);
		jls.setBounds(0, 0, 300, 30);
		// The same layering as the list header: the image on Integer.MIN_VALUE stays beneath the
		// red title on layer 0.
		f.add(jls, new Integer(Integer.MIN_VALUE));
		jlss.setBounds(0, 0, 300, 30);
		f.add(jlss);
		f.setBounds(0, 0, 300, 30);
		pane4.add(f);

		JTextField jt1 = new JTextField("", 10);
		jt1.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt2 = new JTextField("", 10);
		jt2.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt3 = new JTextField("", 10);
		jt3.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt4 = new JTextField("", 10);
		jt4.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt5 = new JTextField("", 10);
		jt5.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt6 = new JTextField("", 10);
		jt6.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt7 = new JTextField("", 10);
		jt7.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt8 = new JTextField("", 10);
		jt8.setHorizontalAlignment(JTextField.CENTER);

		
		JLabel jln0 = new JLabel("变  量  名", JLabel.CENTER);
		jln0.setBounds(70, 35, 100, 25);
		pane4.add(jln0);
		JLabel jlv0 = new JLabel("值", JLabel.CENTER);
		jlv0.setBounds(180, 35, 50, 25);
		pane4.add(jlv0);
		
		JLabel jln1 = new JLabel("在线标志", JLabel.CENTER);
		// setOpaque(true) is needed for the blue background to be painted; a JLabel is transparent
		// by default.
		jln1.setOpaque(true);
		jln1.setBackground(Color.BLUE);
		jln1.setForeground(Color.WHITE);
		jln1.setBounds(70, 65, 100, 25);
		pane4.add(jln1);
		jt1.setBounds(180, 65, 50, 25);
		pane4.add(jt1);

		JLabel jln2 = new JLabel("操作方式", JLabel.CENTER);
		jln2.setOpaque(true);
		jln2.setBackground(Color.BLUE);
		jln2.setForeground(Color.WHITE);
		jln2.setBounds(70, 95, 100, 25);
		pane4.add(jln2);
		jt2.setBounds(180, 95, 50, 25);
		pane4.add(jt2);

		JLabel jln3 = new JLabel("运行状态", JLabel.CENTER);
		jln3.setOpaque(true);
		jln3.setBackground(Color.BLUE);
		jln3.setForeground(Color.WHITE);
		jln3.setBounds(70, 125, 100, 25);
		pane4.add(jln3);
		jt3.setBounds(180, 125, 50, 25);
		pane4.add(jt3);

		JLabel jln4 = new JLabel("输送阶段", JLabel.CENTER);
		jln4.setOpaque(true);
		jln4.setBackground(Color.BLUE);
		jln4.setForeground(Color.WHITE);
		jln4.setBounds(70, 155, 100, 25);
		pane4.add(jln4);
		jt4.setBounds(180, 155, 50, 25);
		pane4.add(jt4);

		JLabel jln5 = new JLabel("有货待机", JLabel.CENTER);
		jln5.setOpaque(true);
		jln5.setBackground(Color.BLUE);
		jln5.setForeground(Color.WHITE);
		jln5.setBounds(70, 185, 100, 25);
		pane4.add(jln5);
		jt5.setBounds(180, 185, 50, 25);
		pane4.add(jt5);

		JLabel jln6 = new JLabel("无货待机", JLabel.CENTER);
		jln6.setOpaque(true);
		jln6.setBackground(Color.BLUE);
		jln6.setForeground(Color.WHITE);
		jln6.setBounds(70, 215, 100, 25);
		pane4.add(jln6);
		jt6.setBounds(180, 215, 50, 25);
		pane4.add(jt6);

		JLabel jln7 = new JLabel("执行任务号", JLabel.CENTER);
		jln7.setOpaque(true);
		jln7.setBackground(Color.BLUE);
		jln7.setForeground(Color.WHITE);
		jln7.setBounds(70, 245, 100, 25);
		pane4.add(jln7);
		jt7.setBounds(180, 245, 50, 25);
		pane4.add(jt7);

		JLabel jln8 = new JLabel("待机超时", JLabel.CENTER);
		jln8.setOpaque(true);
		jln8.setBackground(Color.BLUE);
		jln8.setForeground(Color.WHITE);
		jln8.setBounds(70, 275, 100, 25);
		pane4.add(jln8);
		jt8.setBounds(180, 275, 50, 25);
		pane4.add(jt8);
	}

	/**
	 * Builds a two-column GridBagLayout form: a title spanning both columns at row 0, five label
	 * and field pairs on rows 1 to 5, and a button spanning both columns at row 6.
	 */
	public void getCar(JPanel pane4) {

		pane4.setBorder(BorderFactory.createLineBorder(new Color(43,166, 197), 1));
		pane4.setBackground(new Color(240, 248, 255));
		// One GridBagConstraints object is reused; add copies its values, so each block below sets
		// every field it relies on before the next add.
		pane4.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		
		Font ft = new Font("宋体", Font.BOLD, 14);
		JLabel jlxc = new JLabel("向小车发送指令");

		JButton jbxc = new JButton("发送指令");

		jlxc.setFont(ft);
		jlxc.setForeground(Color.RED);
		JLabel jlxc0 = new JLabel("小        车 :");

		JLabel jlxc1 = new JLabel("任  务  号 :");
		JLabel jlxc2 = new JLabel("指令格式 :");
		JLabel jlxc3 = new JLabel("源  地  址 :");
		JLabel jlxc4 = new JLabel("目标地址 :");

		// Stored in a field rather than a local so the list listener can write the selected
		// entry's "text(id)" into it.
		jtxc0 = new JTextField("", 10);
		jtxc0.setHorizontalAlignment(JTextField.LEFT);
		jtxc0.setSize(100, 100);
		
		JTextField jtxc1 = new JTextField("", 10);
		jtxc1.setHorizontalAlignment(JTextField.LEFT);
		jtxc1.setSize(100, 100);

		JTextField jtxc2 = new JTextField("", 10);
		jtxc2.setHorizontalAlignment(JTextField.LEFT);
		jtxc2.setSize(100, 100);

		JTextField jtxc3 = new JTextField("", 10);
		jtxc3.setHorizontalAlignment(JTextField.LEFT);
		jtxc3.setSize(100, 100);

		JTextField jtxc4 = new JTextField("", 10);
		jtxc4.setHorizontalAlignment(JTextField.LEFT);
		jtxc4.setSize(100, 100);

		// The 5 px insets are set once and carry over to every later add, because the constraints
		// object is never reset.
		c.insets = new Insets(5, 5, 5, 5);

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.CENTER;
		pane4.add(jlxc, c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		// Labels anchor EAST and fields anchor WEST so each pair meets at the column boundary.
		c.anchor = GridBagConstraints.EAST;
		pane4.add(jlxc0, c);

		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane4.add(jtxc0, c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane4.add(jlxc1, c);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane4.add(jtxc1, c);

		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane4.add(jlxc2, c);

		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane4.add(jtxc2, c);

		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane4.add(jlxc3, c);

		c.gridx = 1;
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane4.add(jtxc3, c);

		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane4.add(jlxc4, c);

		c.gridx = 1;
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane4.add(jtxc4, c);

		c.gridx = 0;
		c.gridy = 6;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.CENTER;
		pane4.add(jbxc, c);
	}

	/**
	 * Same structure as getCarLeft with ten status rows; by y = 35 + 30k the tenth row lands at
	 * 335.
	 */
	public void getDDJLeft(JPanel pane5) {
		pane5.setBorder(BorderFactory.createLineBorder(new Color(43,166, 197), 1));

		pane5.setBackground(new Color(240, 248, 255));
		pane5.setLayout(null);

		ImageIcon imageIcon = new ImageIcon(new ImageIcon("images\\tr.gif").getImage()
				.getScaledInstance(300, 30, Image.SCALE_DEFAULT));
		JLabel jls = new JLabel(imageIcon);
		JLabel jlss = new JLabel("堆垛机当前状态", JLabel.CENTER);
		Font ft = new Font("宋体", Font.BOLD, 14);
		jlss.setFont(ft);
		jlss.setForeground(Color.RED);
		JLayeredPane f = new JLayeredPane();
		f.setLayout(null);
		jls.setBounds(0, 0, 300, 30);
		f.add(jls, new Integer(Integer.MIN_VALUE));
		jlss.setBounds(0, 0, 300, 30);
		f.add(jlss);
		f.setBounds(0, 0, 300, 30);
		pane5.add(f);

		JTextField jt1 = new JTextField("", 10);
		jt1.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt2 = new JTextField("", 10);
		jt2.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt3 = new JTextField("", 10);
		jt3.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt4 = new JTextField("", 10);
		jt4.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt5 = new JTextField("", 10);
		jt5.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt6 = new JTextField("", 10);
		jt6.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt7 = new JTextField("", 10);
		jt7.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt8 = new JTextField("", 10);
		jt8.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt9 = new JTextField("", 10);
		jt9.setHorizontalAlignment(JTextField.CENTER);
		JTextField jt10 = new JTextField("", 10);
		jt10.setHorizontalAlignment(JTextField.CENTER);

		JLabel jln0 = new JLabel("变  量  名", JLabel.CENTER);
		jln0.setBounds(70, 35, 100, 25);
		pane5.add(jln0);
		JLabel jlv0 = new JLabel("值", JLabel.CENTER);
		jlv0.setBounds(180, 35, 50, 25);
		pane5.add(jlv0);
		
		JLabel jln1 = new JLabel("操作方式", JLabel.CENTER);
		jln1.setOpaque(true);
		jln1.setBackground(Color.BLUE);
		jln1.setForeground(Color.WHITE);
		jln1.setBounds(70, 65, 100, 25);
		pane5.add(jln1);
		jt1.setBounds(180, 65, 50, 25);
		pane5.add(jt1);

		JLabel jln2 = new JLabel("当前状态", JLabel.CENTER);
		jln2.setOpaque(true);
		jln2.setBackground(Color.BLUE);
		jln2.setForeground(Color.WHITE);
		jln2.setBounds(70, 95, 100, 25);
		pane5.add(jln2);
		jt2.setBounds(180, 95, 50, 25);
		pane5.add(jt2);

		JLabel jln3 = new JLabel("阶段标志", JLabel.CENTER);
		jln3.setOpaque(true);
		jln3.setBackground(Color.BLUE);
		jln3.setForeground(Color.WHITE);
		jln3.setBounds(70, 125, 100, 25);
		pane5.add(jln3);
		jt3.setBounds(180, 125, 50, 25);
		pane5.add(jt3);

		JLabel jln4 = new JLabel("当前任务号", JLabel.CENTER);
		jln4.setOpaque(true);
		jln4.setBackground(Color.BLUE);
		jln4.setForeground(Color.WHITE);
		jln4.setBounds(70, 155, 100, 25);
		pane5.add(jln4);
		jt4.setBounds(180, 155, 50, 25);
		pane5.add(jt4);

		JLabel jln5 = new JLabel("作业方式", JLabel.CENTER);
		jln5.setOpaque(true);
		jln5.setBackground(Color.BLUE);
		jln5.setForeground(Color.WHITE);
		jln5.setBounds(70, 185, 100, 25);
		pane5.add(jln5);
		jt5.setBounds(180, 185, 50, 25);
		pane5.add(jt5);

		JLabel jln6 = new JLabel("目标排号", JLabel.CENTER);
		jln6.setOpaque(true);
		jln6.setBackground(Color.BLUE);
		jln6.setForeground(Color.WHITE);
		jln6.setBounds(70, 215, 100, 25);
		pane5.add(jln6);
		jt6.setBounds(180, 215, 50, 25);
		pane5.add(jt6);

		JLabel jln7 = new JLabel("目标列号", JLabel.CENTER);
		jln7.setOpaque(true);
		jln7.setBackground(Color.BLUE);
		jln7.setForeground(Color.WHITE);
		jln7.setBounds(70, 245, 100, 25);
		pane5.add(jln7);
		jt7.setBounds(180, 245, 50, 25);
		pane5.add(jt7);

		JLabel jln8 = new JLabel("目标层号", JLabel.CENTER);
		jln8.setOpaque(true);
		jln8.setBackground(Color.BLUE);
		jln8.setForeground(Color.WHITE);
		jln8.setBounds(70, 275, 100, 25);
		pane5.add(jln8);
		jt8.setBounds(180, 275, 50, 25);
		pane5.add(jt8);

		JLabel jln9 = new JLabel("取货源无货", JLabel.CENTER);
		jln9.setOpaque(true);
		jln9.setBackground(Color.BLUE);
		jln9.setForeground(Color.WHITE);
		jln9.setBounds(70, 305, 100, 25);
		pane5.add(jln9);
		jt9.setBounds(180, 305, 50, 25);
		pane5.add(jt9);

		JLabel jln10 = new JLabel("放货目标有货", JLabel.CENTER);
		jln10.setOpaque(true);
		jln10.setBackground(Color.BLUE);
		jln10.setForeground(Color.WHITE);
		jln10.setBounds(70, 335, 100, 25);
		pane5.add(jln10);
		jt10.setBounds(180, 335, 50, 25);
		pane5.add(jt10);
	}

	/**
	 * Same form pattern as getCar with six label and field pairs on rows 1 to 6, which pushes the
	 * button to row 7.
	 */
	public void getDDJ(JPanel pane5) {
		pane5.setBorder(BorderFactory.createLineBorder(new Color(43,166, 197), 1));
		pane5.setBackground(new Color(240, 248, 255));

		pane5.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		Font ft = new Font("宋体", Font.BOLD, 14);
		JButton jbddj = new JButton("发送指令");

		JLabel jlddj = new JLabel("向堆垛机发送指令");

		jlddj.setFont(ft);
		jlddj.setForeground(Color.RED);

		JLabel jlddj0 = new JLabel("堆  垛  机 :");
		
		JLabel jlddj1 = new JLabel("任  务  号 :");
		
		JLabel jlddj2 = new JLabel("指令格式 :");
		JLabel jlddj3 = new JLabel("目标排号 :");
		JLabel jlddj4 = new JLabel("目标列号 :");
		JLabel jlddj5 = new JLabel("目标层号 :");

		// Kept as a field for the list listener, which fills it when a type "2" entry is clicked.
		jtddj0 = new JTextField("", 10);
		jtddj0.setHorizontalAlignment(JTextField.LEFT);
		jtddj0.setSize(100, 100);
		
		JTextField jtddj1 = new JTextField("", 10);
		jtddj1.setHorizontalAlignment(JTextField.LEFT);
		jtddj1.setSize(100, 100);
		
		JTextField jtddj2 = new JTextField("", 10);
		jtddj2.setHorizontalAlignment(JTextField.LEFT);
		jtddj2.setSize(100, 100);

		JTextField jtddj3 = new JTextField("", 10);
		jtddj3.setHorizontalAlignment(JTextField.LEFT);
		jtddj3.setSize(100, 100);

		JTextField jtddj4 = new JTextField("", 10);
		jtddj4.setHorizontalAlignment(JTextField.LEFT);
		jtddj4.setSize(100, 100);
		
		JTextField jtddj5 = new JTextField("", 10);
		jtddj5.setHorizontalAlignment(JTextField.LEFT);
		jtddj5.setSize(100, 100);
		
		c.insets = new Insets(5, 5, 5, 5);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.CENTER;

		pane5.add(jlddj, c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj0, c);

		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj0, c);
		
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj1, c);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj1, c);

		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj2, c);

		c.gridx = 1;
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj2, c);

		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj3, c);

		c.gridx = 1;
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj3, c);

		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj4, c);

		c.gridx = 1;
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj4, c);
		
		c.gridx = 0;
		c.gridy = 6;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.EAST;
		pane5.add(jlddj5, c);

		c.gridx = 1;
		c.gridy = 6;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.WEST;
		pane5.add(jtddj5, c);

		c.gridx = 0;
		c.gridy = 7;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.CENTER;
		pane5.add(jbddj, c);

	}
	/**
	 * An inner, non-static class, so instances need an enclosing AlarmKindPane; initJPanel creates
	 * them from inside one.
	 */
	public class IconListItem
	{
		Icon icon;
		/**
		 * Shown in brackets after the text in the card's first field, and copied into the renderer
		 * label's name.
		 */
		String id;
		String text;
		/**
		 * Compared by equals with "1" and "2" in the list listener to choose a card; other values
		 * select nothing.
		 */
		String type;

		/**
		 * The parameter order (icon, text, id, type) differs from the field order, so callers must
		 * pass text before id.
		 */
		public IconListItem(Icon icon, String text,String id,String type)
		{
			this.icon = icon;
			this.id =id;
			this.text = text;	
			this.type=type;
		}

		public Icon getIcon()
		{
			return icon;
		}

		public String getText() {
			return text;
		}
		
		public String getId() {
			return id;
		}
		
		public String getType() {
			return type;
		}
		public void setIcon(Icon icon)
		{
			this.icon = icon;
		}

		public void setText(String text)
		{
			this.text = text;
		}
		public void setId(String id)
		{
			this.id = id;
		}
		public void setType(String type)
		{
			this.type = type;
		}
	}
	
	/**
	 * One label instance is reused for every cell: each call overwrites icon, text, name, border
	 * and colors, so every state set for one cell must be set again for the others.
	 */
	public class IconListItemRenderer extends JLabel implements ListCellRenderer {
		private Border selectedBorder;
		private Border emptyBorder;
		
		IconListItemRenderer() {
			super();
			selectedBorder = BorderFactory.createLineBorder(Color.blue, 1);
			// The 1 px empty border matches the 1 px line border, so a cell keeps the same size
			// and its text does not shift when it is selected.
			emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
			// Opaque so the selection and list backgrounds set below are actually painted.
			setOpaque(true);
		}
		
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			// Throws ClassCastException if the model holds anything other than an IconListItem.
			IconListItem item = (IconListItem)value;
			setIcon(item.getIcon());
			setText(item.getText());
			this.setName(item.id);
			// Both branches set border, background and foreground, so a cell drawn after a
			// selected one does not keep the selected look.
			if (isSelected) {
				setBorder(selectedBorder);
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBorder(emptyBorder);
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			return this;
		}
	}
	
	public static void main(String[] g) {
	}
}
