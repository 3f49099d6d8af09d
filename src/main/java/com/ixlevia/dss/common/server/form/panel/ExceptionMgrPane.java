/*
 * Shows a fixed page of operator instructions for stacker crane faults during picking or putting
 * goods, for both inbound and outbound work. The instructions cover when to complete or cancel the
 * job by hand in the management system and when the dispatch system reissues commands after going
 * back online. initJPanel builds a vertical split pane whose top half holds twenty red text labels
 * placed by absolute coordinates and whose bottom half is an empty bordered panel. No data is
 * read; the DAO is only stored.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class ExceptionMgrPane extends JPanelObject{
	private static final long serialVersionUID = 2690417076494191379L;

	public ExceptionMgrPane(){}
	/**
	 * The view is built only by a later call to initJPanel; this constructor leaves jsPane and
	 * m_dao unset.
	 */
	public ExceptionMgrPane(EntityDAO dao){
		
	}
		
	public Component initJPanel(EntityDAO dao) {
		m_dao = dao;
		JPanel jTopPane = new JPanel();
		JPanel jDownPane = new JPanel();
		jsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, jTopPane,
				jDownPane);
		// The divider sits at 500 pixels, so the top half is tall enough for the last label, which
		// ends at y 420.
		jsPane.setDividerLocation(500);
		jsPane.setDividerSize(0);
		
		// With a null layout each label appears only where its setBounds puts it; a label without
		// bounds would have zero size and not show.
		jTopPane.setLayout(null);
		
		JLabel note = new JLabel("*堆垛机取货/放货出现故障");
		// Rows are 20 pixels apart, from y 10 down to y 390, each label 800 pixels wide and 30
		// tall.
		note.setBounds(20,10,800,30);
		note.setForeground(Color.red);
		JLabel note1 = new JLabel("*  1）取货出现故障");
		note1.setBounds(20,30,800,30);
		note1.setForeground(Color.red);
		JLabel note2 = new JLabel("*    a 入库取货 从输送机上取货时发生故障，需人工去处理故障： ");
		note2.setBounds(20,50,800,30);
		note2.setForeground(Color.red);
		JLabel note3 = new JLabel("*       如果客户不需用这盘货入到货位上了，不用堆垛机去接货了，则需要人工把货打出来，并在管理系统上手动作废入库作业；");
		note3.setBounds(20,70,800,30);
		note3.setForeground(Color.red);
		JLabel note4 = new JLabel("*       如果客户手动把这盘货放到分配的货位上去，则需人工到 管理系统上手动完成入库作业信息； ");
		note4.setBounds(20,90,800,30);
		note4.setForeground(Color.red);
		JLabel note5 = new JLabel("*       如果客户故障处理完，打成联机状态，这时根据堆垛机是有货待机还是无货待机，入库作业是手动完成或作废，则堆垛机无需执行；");
		note5.setBounds(20,110,800,30);
		note5.setForeground(Color.red);
		// note18 continues the inbound-pick case at y 130, between note5 and note6, even though it
		// is numbered later.
		JLabel note18 = new JLabel("*       如果入库作业未完成未作废，设备调度系统会自动重新下发指令；");
		note18.setBounds(20,130,800,30);
		note18.setForeground(Color.red);
		JLabel note6 = new JLabel("*    b 出库取货 从货位上取货进行出库时发生故障，需人工去处理故障：");
		note6.setBounds(20,150,800,30);
		note6.setForeground(Color.red);
		JLabel note7 = new JLabel("*       如果客户直接手动出出来，需人工到 管理系统中手动完成作业；");
		note7.setBounds(20,170,800,30);
		note7.setForeground(Color.red);
		JLabel note8 = new JLabel("*       如果客户不需要这盘货了，则需人工把货放到取货时的货位上，然后在 管理系统中手动作废出库作业信息；");
		note8.setBounds(20,190,800,30);
		note8.setForeground(Color.red);
		JLabel note9 = new JLabel("*       如果故障处理完，直接打成联机，设备调度系统会跟据出库作业是否完成或作废来判断是否需要下发指令，");
		note9.setBounds(20,210,800,30);
		note9.setForeground(Color.red);
		// note19 likewise sits at y 230, closing the outbound-pick case just before the put-fault
		// heading at y 250.
		JLabel note19 = new JLabel("*       人工完成了或作废了出库作业，则需人工手动去取出来或放到原货位上；");
		note19.setBounds(20,230,800,30);
		note19.setForeground(Color.red);
		JLabel note10 = new JLabel("*  2) 放货出现故障");
		note10.setBounds(20,250,800,30);
		note10.setForeground(Color.red);
		JLabel note11 = new JLabel("*    a 入库放货 入库放货时出现故障，需人工处理故障：");
		note11.setBounds(20,270,800,30);
		note11.setForeground(Color.red);
		JLabel note12 = new JLabel("*       如果人工把货位放到分配的货位上，则打成联机，会自动上账的，否则需手动完成作业；"); 
		note12.setBounds(20,290,800,30);
		note12.setForeground(Color.red);
		JLabel note13 = new JLabel("*       如果人工确定不入库了，直接手动出出来，则需人工手动作废入库作业；");
		note13.setBounds(20,310,800,30);
		note13.setForeground(Color.red);
		JLabel note14 = new JLabel("*       人工放货必须是放到分配的货位上，不然货物的实际货位与系统上账的货位不符，造成串货；");
		note14.setBounds(20,330,800,30);
		note14.setForeground(Color.red);
		JLabel note15 = new JLabel("*    b 出库放货 出库放货时出现故障，需人工处理故障：");
		note15.setBounds(20,350,800,30);
		note15.setForeground(Color.red);
		JLabel note16 = new JLabel("*       如果人工把货直接放到出库输送机上， 出出来， 则联机会自动下账的， 否则需人工在管理系统中手动完成出库作业；");
		note16.setBounds(20,370,800,30);
		note16.setForeground(Color.red);
		JLabel note17 = new JLabel("*       如果人工把货又放回货位上，则需人工在管理系统中手动作废出库作业；");
		note17.setBounds(20,390,800,30);
		note17.setForeground(Color.red);

		jTopPane.setBackground(new Color(240, 248, 255));
		// Under the null layout the order of add calls does not affect placement, so note18 and
		// note19, though added last, still land in their bounded slots.
		jTopPane.add(note);
		jTopPane.add(note1);
		jTopPane.add(note2);
		jTopPane.add(note3);
		jTopPane.add(note4);
		jTopPane.add(note5);
		jTopPane.add(note6);
		jTopPane.add(note7);
		jTopPane.add(note8);
		jTopPane.add(note9);
		jTopPane.add(note10);
		jTopPane.add(note11);
		jTopPane.add(note12);
		jTopPane.add(note13);
		jTopPane.add(note14);
		jTopPane.add(note15);
		jTopPane.add(note16);
		jTopPane.add(note17);
		jTopPane.add(note18);
		jTopPane.add(note19);

		
		// The bottom half carries only a border and background; no component is added to it.
		jDownPane.setBorder(BorderFactory.createLineBorder(new Color(43, 166,
				197), 1));
		jDownPane.setBackground(new Color(240, 248, 255));
		jDownPane.setLayout(new GridLayout());
		return jsPane;
	}
	
}
