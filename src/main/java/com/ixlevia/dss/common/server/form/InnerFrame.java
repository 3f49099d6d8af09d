/*
 * Builds a fixed 840x490 internal query window. A top row holds a device-number field, a
 * four-entry device-type combo box and two buttons. A bordered center table has seven columns and
 * no rows, framed by plain panels on the other three sides. Everything is created, laid out and
 * made visible in the constructor, and no component is kept in a field.
 */
package com.ixlevia.dss.common.server.form;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class InnerFrame
extends
    JInternalFrame
{
    /**
     * 添加内部页面
     * @param strMainName
     */
    public InnerFrame(String strMainName)
    {
        // Resizable, closable and maximizable are all false; the iconifiable flag keeps its
        // default of false.
        super(strMainName, false, false, false);
        //内部页面Tab 可选项
        JLabel jlDeviceNo = new JLabel("设 备 号：");     	       	
        // Ten columns wide; the later setSize is replaced when FlowLayout gives the field its
        // preferred size.
        JTextField deviceNo = new JTextField("", 10);
        deviceNo.setHorizontalAlignment(JTextField.LEFT);
        deviceNo.setSize(100, 100);
        //内部页面Tab 可选项
        JLabel jlDeviceType = new JLabel("设备类型：");
       //内部页面Tab 可选项
        String objString[] = 
        {
            "--选择--", 
            "小  车", 
            "堆垛机", 
            "输送机"
        };
        //内部页面Tab 可选项
        JComboBox jcSelect = new JComboBox(objString);
        
        //内部页面Tab 可选项        
        JButton button1 = new JButton("查询");
        Font btFont1 = new Font("2", Font.PLAIN, 12);
        button1.setFont(btFont1);
        
        //内部页面Tab 可选项
        JButton button2 = new JButton("清空");
        Font btFont2 = new Font("2", Font.PLAIN, 12);
        button2.setFont(btFont2);
        
        //定义表格模型
        DefaultTableModel model = new DefaultTableModel();
        // The column order defines the table layout, so any rows added must supply seven values in
        // this order.
        model.addColumn("设备号");
        model.addColumn("任务号");
        model.addColumn("当前位置");
        model.addColumn("目标位置");
        model.addColumn("任务阶段");
        model.addColumn("设备状态");        
        model.addColumn("设备名称");
        
        //表格设置
        JTable table = new JTable();
        table.setModel(model);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setGridColor(new Color(240, 248, 255));
        JScrollPane scrollpane = new JScrollPane(table);            
        // Overrides the AUTO_RESIZE_OFF set above, so columns stretch to fill the viewport width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);         
        scrollpane.getViewport().add(table, null);
  
        //页面对象设置
        getContentPane().setLayout(new BorderLayout());
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        // pane2 holds the controls (north) and pane4 the table (center); pane3, pane5 and pane6
        // are empty coloured margins (south, east, west).
        JPanel pane2 = new JPanel();
        JPanel pane3 = new JPanel();
        JPanel pane4 = new JPanel();
        JPanel pane5 = new JPanel();
        JPanel pane6 = new JPanel();

        pane2.setBackground(new Color(240, 248, 255));
        pane2.setLayout(new FlowLayout());
        pane2.add(jlDeviceNo);
        pane2.add(deviceNo);
        pane2.add(jlDeviceType);
        pane2.add(jcSelect);
        pane2.add(button1);
        pane2.add(button2);
        getContentPane().add(pane2, BorderLayout.NORTH);

        pane3.setBackground(new Color(240, 248, 255));
        getContentPane().add(pane3, BorderLayout.SOUTH);

        pane5.setBackground(new Color(240, 248, 255));
        getContentPane().add(pane5, BorderLayout.EAST);
        pane6.setBackground(new Color(240, 248, 255));
        getContentPane().add(pane6, BorderLayout.WEST);
        pane4.setBorder(BorderFactory.createLineBorder(new Color(43, 166, 197), 1));
        pane4.setBackground(new Color(240, 248, 255));
        // A default GridLayout has a single cell, so the scroll pane fills pane4 inside its
        // 1-pixel border.
        pane4.setLayout(new GridLayout());
        getContentPane().add(pane4, BorderLayout.CENTER);
        pane4.add(scrollpane, null);
        scrollpane.getViewport().add(table, null);

        // Size 840x490; the frame is visible as soon as construction ends.
        setSize(840, 490);
        setVisible(true);
        setLocation(-1, -1);
       
    }
   
}
