/*
 * Builds a Swing monitoring screen that shows status fields and twenty alarm indicators for one
 * pair of devices at a time, with the pair chosen by seven buttons along the bottom. initJPanel
 * lays out a split pane whose left and right halves are CardLayout decks. It fills each card
 * through getDevicePane and collects the widget maps that call returns into one map keyed DDJ1 to
 * DDJ10, XC1, XC2, RKSSJ and CKSSJ. That map, together with the opcIp and opcId values read from
 * m_hsSysParam, goes to a newly started AlarmWorkThread. Each button flips both decks to its pair
 * of cards and passes the matching pair of keys to the thread's setPanel, so card names and map
 * keys must stay in step.
 */
package com.ixlevia.dss.common.server.form.panel;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**
 *    堆垛机、小车和输送机的报警信息面板
 */
public class AlarmPane extends JPanelObject {
  /**
   * Each CardLayout drives one half of the split pane. Both are null until initJPanel runs, and
   * every button listener reads them again to switch cards by name.
   */
  CardLayout cardLeft = null;
  CardLayout cardRight = null;
  /**
   * Decks of seven cards each: the left one holds the odd-numbered devices plus xc1 and ssjrk, the
   * right one the even-numbered devices plus xc2 and ssjck.
   */
  JPanel jRightPane = null;
  JPanel jLeftPane = null;
  /**
   * The buttons are kept as fields so each listener can reset the other six; after any click
   * exactly one of them has the yellow background.
   */
  JButton stacker12Button = null;
  JButton stacker34Button = null;
  JButton stacker56Button = null;
  JButton stacker78Button = null;
  JButton stacker910Button = null;
  JButton carButton = null;
  JButton conveyorButton = null;

  /**
   * Builds the whole screen into this panel and returns this. It requires m_hsSysParam to hold a
   * WMSDDSConfig20170706 under "config", or the casts below throw. Each call adds another set of
   * children to this panel and creates and starts another AlarmWorkThread.
   */
  @Override
  public Component initJPanel(EntityDAO dao) {
     //定义布局管理器
    cardLeft  = new CardLayout();  
    jLeftPane  = new JPanel(cardLeft); 
    
    cardRight  = new CardLayout();  
    jRightPane  = new JPanel(cardRight); 

    // The true argument turns on continuous layout, so both halves are redrawn while the divider
    // moves.
    JSplitPane jsPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,jLeftPane,jRightPane); 
    // 410 pixels fits a device card: its inner boxes start at x 25 and are 360 wide, so they end
    // at 385 and leave a 25-pixel margin. A divider size of 0 leaves no visible grip between the
    // halves.
    jsPane.setDividerLocation(410); 
    jsPane.setDividerSize(0); 
    
    // p1, p3 and p4 stay empty and only pad the north, east and west edges in the shared
    // background colour; p2 later holds the buttons.
    JPanel p1 = new JPanel();
    JPanel p2 = new JPanel();
    JPanel p3 = new JPanel();
    JPanel p4 = new JPanel();
    
    // Each button caption names the device pair whose cards that button brings up.
    stacker12Button = new JButton("堆垛机1-2");
    stacker34Button = new JButton("堆垛机3-4");
    stacker56Button = new JButton("堆垛机5-6");
    stacker78Button = new JButton("堆垛机7-8");
    stacker910Button = new JButton("堆垛机9-10");
    carButton = new JButton("小车1-2");
    conveyorButton = new JButton("输送机");
      
    // Matches the starting cards: CardLayout shows the first card added to each deck, which is
    // ddj1 on the left and ddj2 on the right.
    stacker12Button.setBackground(Color.yellow);
    
    // add(String, Component) passes the region name as the BorderLayout constraint, and the center
    // region takes all the space the four edge panels leave.
    this.setLayout(new BorderLayout());
    this.add("North",p1);
    this.add("South",p2);
    this.add("East",p3);
    this.add("West",p4);
    this.add("Center",jsPane);
    
    // The same background colour is repeated here, on the split pane and later on each device card
    // and box, so changing it means changing every occurrence.
    p1.setBackground(new Color(240, 248, 255));
    p2.setBackground(new Color(240, 248, 255));
    p3.setBackground(new Color(240, 248, 255));
    p4.setBackground(new Color(240, 248, 255));
    jsPane.setBackground(new Color(240, 248, 255));
 
    // One empty panel for each left-hand card; getDevicePane fills them later, after they are
    // already in the deck.
    JPanel pane1 = new JPanel(); 
    
    JPanel pane3 = new JPanel(); 
    
    JPanel pane5 = new JPanel();

    JPanel pane7 = new JPanel();

    JPanel pane9 = new JPanel(); 

    JPanel xc1 = new JPanel();
    
    JPanel ssjrk = new JPanel();

    // These card names are what the listeners pass to cardLeft.show. CardLayout ignores an unknown
    // name, so a mismatch would leave the current card in place.
    jLeftPane.add(pane1,"ddj1");
               
    jLeftPane.add(pane3,"ddj3");

    jLeftPane.add(pane5,"ddj5");

    jLeftPane.add(pane7,"ddj7");

    jLeftPane.add(pane9,"ddj9");

    jLeftPane.add(xc1,"xc1");

    jLeftPane.add(ssjrk,"ssjrk");

    JPanel pane2 = new JPanel(); 

    JPanel pane4 = new JPanel(); 

    JPanel pane6 = new JPanel(); 

    JPanel pane8 = new JPanel(); 

    JPanel pane0 = new JPanel();

    JPanel xc2 = new JPanel(); 

    JPanel ssjck = new JPanel(); 

    // Card names and the map keys below are separate sets of names: card ddj0 holds the tenth
    // device, whose key is DDJ10, and cards ssjrk and ssjck pair with keys RKSSJ and CKSSJ.
    jRightPane.add(pane2,"ddj2");
    
    jRightPane.add(pane4,"ddj4");

    jRightPane.add(pane6,"ddj6");

    jRightPane.add(pane8,"ddj8");

    jRightPane.add(pane0,"ddj0");

    jRightPane.add(xc2,"xc2");

    jRightPane.add(ssjck,"ssjck");

    // Each call lays out one card and returns its widget map. The string passed in becomes both
    // the card title and the text of the device-name field.
    HashMap hsDDJ1 = getDevicePane(pane1,"1#堆垛机");
    HashMap hsDDJ2 = getDevicePane(pane2,"2#堆垛机");
    HashMap hsDDJ3 = getDevicePane(pane3,"3#堆垛机");
    HashMap hsDDJ4 = getDevicePane(pane4,"4#堆垛机");
    HashMap hsDDJ5 = getDevicePane(pane5,"5#堆垛机");
    HashMap hsDDJ6 = getDevicePane(pane6,"6#堆垛机");
    HashMap hsDDJ7 = getDevicePane(pane7,"7#堆垛机");
    HashMap hsDDJ8 = getDevicePane(pane8,"8#堆垛机");
    HashMap hsDDJ9 = getDevicePane(pane9,"9#堆垛机");
    HashMap hsDDJ10 = getDevicePane(pane0,"10#堆垛机");
    
    HashMap hsXC1 = getDevicePane(xc1,"1#小车");
    HashMap hsXC2 = getDevicePane(xc2,"2#小车");
    
    HashMap hsRKSSJ = getDevicePane(ssjrk,"入库输送机");
    HashMap hsCKSSJ = getDevicePane(ssjck,"出库输送机");
  
    // Top-level map of per-device widget maps. The thread receives it whole, and the keys used
    // here are the ones the listeners hand to setPanel.
    HashMap hs = new HashMap();
    hs.put("DDJ1",hsDDJ1);
    hs.put("DDJ2",hsDDJ2);
    hs.put("DDJ3",hsDDJ3);
    hs.put("DDJ4",hsDDJ4);
    hs.put("DDJ5",hsDDJ5);
    hs.put("DDJ6",hsDDJ6);
    hs.put("DDJ7",hsDDJ7);
    hs.put("DDJ8",hsDDJ8);
    hs.put("DDJ9",hsDDJ9);
    hs.put("DDJ10",hsDDJ10);
    
    hs.put("XC1",hsXC1);
    hs.put("XC2",hsXC2);
    
    hs.put("RKSSJ",hsRKSSJ);
    hs.put("CKSSJ",hsCKSSJ);
    
    // Both values come from the same config object. A missing "config" entry gives a
    // NullPointerException on the field access, and an entry of another type gives a
    // ClassCastException.
    String strIP = ((WMSDDSConfig20170706)m_hsSysParam.get("config")).opcIp;
    String strId = ((WMSDDSConfig20170706)m_hsSysParam.get("config")).opcId;
    // The thread is held in a final local so the anonymous listeners below can capture it; the
    // string JPCDAlarm is passed through as given.
    final AlarmWorkThread alarmThread = new AlarmWorkThread(strIP,strId,"JPCDAlarm",hs);  //这里创建报警监控线程
    // setPanel is not called before start, so the thread runs with whatever selection it holds on
    // its own until the first button click.
    alarmThread.start(); 
    
    // All seven listeners follow the same three steps. They show the left and right cards, tell
    // the thread which two keys are on screen, then move the yellow highlight to the clicked
    // button by clearing the other six backgrounds. Adding a button means adding its own card pair
    // and map entries, plus a null reset in every other listener.
    stacker12Button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ddj1"); 
        cardRight.show(jRightPane,"ddj2"); 
        // The keys must match hs exactly, including case: here they are DDJ1 and DDJ2, not the
        // card names ddj1 and ddj2.
        alarmThread.setPanel("DDJ1","DDJ2");
        stacker12Button.setBackground(Color.yellow);
        // setBackground(null) drops the explicit colour, so the button falls back to its default
        // look and loses any earlier highlight.
        stacker34Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker910Button.setBackground(null);
        carButton.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    }); 
    
    stacker34Button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ddj3"); 
        cardRight.show(jRightPane,"ddj4"); 
        alarmThread.setPanel("DDJ3","DDJ4");
        stacker34Button.setBackground(Color.yellow);
        stacker12Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker910Button.setBackground(null);
        carButton.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    }); 
    
    stacker56Button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ddj5"); 
        cardRight.show(jRightPane,"ddj6"); 
        alarmThread.setPanel("DDJ5","DDJ6");
        stacker56Button.setBackground(Color.yellow);
        stacker34Button.setBackground(null);
        stacker12Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker910Button.setBackground(null);
        carButton.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    });
    
    stacker78Button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ddj7"); 
        cardRight.show(jRightPane,"ddj8"); 
        alarmThread.setPanel("DDJ7","DDJ8");
        stacker78Button.setBackground(Color.yellow);
        stacker34Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker12Button.setBackground(null);
        stacker910Button.setBackground(null);
        carButton.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    }); 
    
    stacker910Button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ddj9"); 
        // Shows the card named ddj0, which holds the tenth device.
        cardRight.show(jRightPane,"ddj0"); 
        // The thread gets DDJ10 here, which is the map key for that same ddj0 card.
        alarmThread.setPanel("DDJ9","DDJ10");
        stacker910Button.setBackground(Color.yellow);
        stacker34Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker12Button.setBackground(null);
        carButton.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    });
    
    carButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"xc1"); 
        cardRight.show(jRightPane,"xc2"); 
        // Pairs keys XC1 and XC2 with cards xc1 and xc2.
        alarmThread.setPanel("XC1","XC2");
        carButton.setBackground(Color.yellow);
        stacker34Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker910Button.setBackground(null);
        stacker12Button.setBackground(null);
        conveyorButton.setBackground(null);
      }     
    });
    
    conveyorButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        cardLeft.show(jLeftPane,"ssjrk"); 
        cardRight.show(jRightPane,"ssjck"); 
        // Left card ssjrk pairs with key RKSSJ, and right card ssjck pairs with key CKSSJ.
        alarmThread.setPanel("RKSSJ","CKSSJ");
        conveyorButton.setBackground(Color.yellow);
        stacker34Button.setBackground(null);
        stacker56Button.setBackground(null);
        stacker78Button.setBackground(null);
        stacker910Button.setBackground(null);
        carButton.setBackground(null);
        stacker12Button.setBackground(null);
      }     
    });
  
    // Buttons enter p2 in this order, and p2's default FlowLayout shows them left to right in the
    // south strip.
    p2.add(stacker12Button);
    p2.add(stacker34Button);
    p2.add(stacker56Button);
    p2.add(stacker78Button);
    p2.add(stacker910Button);
    p2.add(carButton);
    p2.add(conveyorButton);
    
    // Returns the same object, now filled, so the caller can add it straight into a container.
    return this;
  }
  // 构建单台设备的状态显示和报警列表，返回各显示控件的映射
  public  HashMap getDevicePane( JPanel  pane ,String  strDeviceName) {
    // Turns the given empty panel into one device card and returns a map from short keys to the
    // widgets that show values. Keys CZFS, DQDZ, DQZT, RWH, ZYFS, ZXJD and MBDZ map to
    // JTextFields, and BJ1 to BJ20 map to JLabel indicators, so a caller must cast by key. The
    // passed panel is changed in place: its border, background and layout are all replaced.
    HashMap hsDevice = new HashMap(); 

    pane.setBorder(BorderFactory.createLineBorder(new Color(43,166,197), 1));
    
    pane.setBackground(new Color(240, 248, 255));
    // With a null layout every child needs explicit bounds; a child added without setBounds has
    // zero size and does not appear.
    pane.setLayout(null);
    // If this font family is not installed, Java substitutes a default font, so the title still
    // shows but in another face.
    Font ft = new Font("楷体_GB2312",Font.BOLD,20);
    JLabel jlddj1   = new JLabel(strDeviceName,JLabel.CENTER);
    jlddj1.setFont(ft);      
    jlddj1.setForeground(Color.RED);    
    // The 200-pixel title starts at x 100, so its center is at 200, close to the middle of the
    // 410-pixel left half.
    jlddj1.setBounds( 100, 2, 200, 25 ); 
    pane.add(jlddj1);
    
    //**********Top**********
    JPanel pTop = new JPanel();    
    pTop.setBackground(new Color(240, 248, 255));
    pTop.setBorder(BorderFactory.createLineBorder(new Color(156, 0, 1), 1));
    // Status box: a height of 118 holds four 25-pixel rows at y 5, 32, 59 and 86, each 27 pixels
    // apart, with 7 pixels left below the last row.
    pTop.setBounds( 25, 29, 360,118 ); 
    pTop.setLayout(null); 
    
    // The HTML br breaks stack the caption one character per line, so it fits a 20-pixel-wide
    // strip that spans all four rows.
    JLabel jlt0     = new JLabel("<html>状<br>态<br>显<br>示</html>",JLabel.CENTER); 
    jlt0.setOpaque(true);
    jlt0.setBackground(new Color(207, 235, 255));    
    jlt0.setForeground(new Color(0, 29, 83));    
    jlt0.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt0.setBounds( 5, 5, 20, 108 );    
    pTop.add(jlt0);
    
    JLabel jlt1     = new JLabel("操作方式: ",JLabel.RIGHT); 
    jlt1.setOpaque(true);
    jlt1.setBackground(new Color(207, 235, 255));    
    jlt1.setForeground(new Color(0, 29, 83));    
    jlt1.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt1.setBounds( 27, 5, 60, 25 );    
    pTop.add(jlt1);
    // Each row has a label at x 27 and a field at x 89, then a second pair at x 193 and 255. The
    // 100-pixel field at 255 ends at 355, inside the 360-wide box.
    JTextField jt1    = new JTextField("",10);
    jt1.setHorizontalAlignment(JTextField.CENTER); 
    jt1.setBounds( 89, 5, 100, 25 );    
    jt1.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    // The text set here is only the first content; it stays until something writes to the field
    // through the returned map.
    jt1.setText("联机自动");
    pTop.add(jt1);
    // Stored under its key so that code holding the map can update this field later.
    hsDevice.put("CZFS",jt1);   
    
    JLabel jlt12     = new JLabel("当前地址: ",JLabel.RIGHT); 
    jlt12.setOpaque(true);
    jlt12.setBackground(new Color(207, 235, 255));    
    jlt12.setForeground(new Color(0, 29, 83));    
    jlt12.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt12.setBounds( 193, 5, 60, 25 );    
    pTop.add(jlt12);
    JTextField jt12    = new JTextField("",10);
    jt12.setHorizontalAlignment(JTextField.CENTER); 
    jt12.setBounds( 255, 5, 100, 25 );    
    jt12.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt12.setText("55列1层");
    pTop.add(jt12);
    hsDevice.put("DQDZ",jt12);
    
    JLabel jlt2     = new JLabel("状态: ",JLabel.RIGHT); 
    jlt2.setOpaque(true);
    jlt2.setBackground(new Color(207, 235, 255));    
    jlt2.setForeground(new Color(0, 29, 83));    
    jlt2.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt2.setBounds( 27, 32, 60, 25 );    
    pTop.add(jlt2);
    JTextField jt2    = new JTextField("",10);
    jt2.setHorizontalAlignment(JTextField.CENTER); 
    jt2.setBounds( 89, 32, 100, 25 );    
    jt2.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt2.setText("无货待机");
    pTop.add(jt2);
    hsDevice.put("DQZT",jt2);
    
    JLabel jlt22     = new JLabel("任务号: ",JLabel.RIGHT); 
    jlt22.setOpaque(true);
    jlt22.setBackground(new Color(207, 235, 255));    
    jlt22.setForeground(new Color(0, 29, 83));    
    jlt22.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt22.setBounds( 193, 32, 60, 25 );    
    pTop.add(jlt22);
    JTextField jt22    = new JTextField("",10);
    jt22.setHorizontalAlignment(JTextField.CENTER); 
    jt22.setBounds( 255, 32, 100, 25 );    
    jt22.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt22.setText("2188");
    pTop.add(jt22);
    hsDevice.put("RWH",jt22);
    
    JLabel jlt3     = new JLabel("作业方式: ",JLabel.RIGHT); 
    jlt3.setOpaque(true);
    jlt3.setBackground(new Color(207, 235, 255));    
    jlt3.setForeground(new Color(0, 29, 83));    
    jlt3.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt3.setBounds( 27, 59, 60, 25 );    
    pTop.add(jlt3);
    JTextField jt3    = new JTextField("",10);
    jt3.setHorizontalAlignment(JTextField.CENTER); 
    jt3.setBounds( 89, 59, 100, 25 );    
    jt3.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt3.setText("出库");
    pTop.add(jt3);
    hsDevice.put("ZYFS",jt3);
    
    JLabel jlt32     = new JLabel("执行阶段: ",JLabel.RIGHT); 
    jlt32.setOpaque(true);
    jlt32.setBackground(new Color(207, 235, 255));    
    jlt32.setForeground(new Color(0, 29, 83));    
    jlt32.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt32.setBounds( 193, 59, 60, 25 );    
    pTop.add(jlt32);
    JTextField jt32    = new JTextField("",10);
    jt32.setHorizontalAlignment(JTextField.CENTER); 
    jt32.setBounds( 255, 59, 100, 25 );    
    jt32.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt32.setText("完成");
    pTop.add(jt32);
    hsDevice.put("ZXJD",jt32);
    
    JLabel jlt4     = new JLabel("目标地址: ",JLabel.RIGHT); 
    jlt4.setOpaque(true);
    jlt4.setBackground(new Color(207, 235, 255));  
    jlt4.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt4.setForeground(new Color(0, 29, 83));    
    jlt4.setBounds( 27, 86, 60, 25 );    
    pTop.add(jlt4);
    JTextField jt4    = new JTextField("",10);
    jt4.setHorizontalAlignment(JTextField.CENTER); 
    jt4.setBounds( 89, 86, 100, 25 );    
    jt4.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt4.setText("01排01列01层");
    pTop.add(jt4);
    hsDevice.put("MBDZ",jt4);
    
    JLabel jlt42     = new JLabel("堆垛机: ",JLabel.RIGHT); 
    jlt42.setOpaque(true);
    jlt42.setBackground(new Color(207, 235, 255));    
    jlt42.setForeground(new Color(0, 29, 83));    
    jlt42.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlt42.setBounds( 193, 86, 60, 25 );    
    pTop.add(jlt42);
    JTextField jt42    = new JTextField("",10);
    jt42.setHorizontalAlignment(JTextField.CENTER); 
    jt42.setBounds( 255, 86, 100, 25 );    
    jt42.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jt42.setFont(ft);
    jt42.setText(strDeviceName);
    // This field shows the name passed in and is not put into hsDevice, so it cannot be reached
    // through the returned map.
    pTop.add(jt42);

    pane.add(pTop);
    
    //**********Bottom**********
    JPanel pBottom = new JPanel();
    pBottom.setBackground(new Color(240, 248, 255));
    pBottom.setBorder(BorderFactory.createLineBorder(new Color(156, 0, 1), 1));
    // The alarm box starts at y 149, two pixels below the status box, which ends at 29 + 118 =
    // 147. Its height of 279 holds ten rows running from y 5 to 248 and ending at 273.
    pBottom.setBounds( 25, 149, 360, 279 ); 
    pBottom.setLayout(null); 
    
    JLabel jl0     = new JLabel("<html>报<br>警<br>列<br>表</html>",JLabel.CENTER); 
    jl0.setOpaque(true);
    jl0.setBackground(new Color(207, 235, 255));    
    jl0.setForeground(new Color(0, 29, 83));    
    jl0.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    // 268 = 273 − 5, the span of the ten rows, so this caption strip runs beside all of them.
    jl0.setBounds( 5, 5, 20, 268 );    
    pBottom.add(jl0);
    
    // Left alarm column: names sit at x 27 and are 100 wide. Rows use the same 27-pixel step as
    // the status box, so name n sits at y 5 + 27 × (n − 1); for example, jl10 is at 248.
    JLabel jl1     = new JLabel("松  绳  过  载",JLabel.CENTER); 
    jl1.setOpaque(true);
    jl1.setBackground(new Color(207, 235, 255));   
    jl1.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl1.setForeground(new Color(0, 29, 83));    
    jl1.setBounds( 27, 5, 100, 25 );    
    pBottom.add(jl1);
    
    JLabel jl2     = new JLabel("货  物  出  列",JLabel.CENTER); 
    jl2.setOpaque(true);
    jl2.setBackground(new Color(207, 235, 255));   
    jl2.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl2.setForeground(new Color(0, 29, 83));    
    jl2.setBounds( 27, 32, 100, 25 );    
    pBottom.add(jl2);
    
    JLabel jl3     = new JLabel("运行变频报警",JLabel.CENTER); 
    jl3.setOpaque(true);
    jl3.setBackground(new Color(207, 235, 255));   
    jl3.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl3.setForeground(new Color(0, 29, 83));    
    jl3.setBounds( 27, 59, 100, 25 );    
    pBottom.add(jl3);
    
    JLabel jl4     = new JLabel("起升变频报警",JLabel.CENTER); 
    jl4.setOpaque(true);
    jl4.setBackground(new Color(207, 235, 255));   
    jl4.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl4.setForeground(new Color(0, 29, 83));    
    jl4.setBounds( 27, 86, 100, 25 );    
    pBottom.add(jl4);
    
    JLabel jl5     = new JLabel("运行测距错误",JLabel.CENTER); 
    jl5.setOpaque(true);
    jl5.setBackground(new Color(207, 235, 255));   
    jl5.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl5.setForeground(new Color(0, 29, 83));    
    jl5.setBounds( 27, 113, 100, 25 );    
    pBottom.add(jl5);
    
    JLabel jl6     = new JLabel("起升测距错误",JLabel.CENTER); 
    jl6.setOpaque(true);
    jl6.setBackground(new Color(207, 235, 255));   
    jl6.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl6.setForeground(new Color(0, 29, 83));    
    jl6.setBounds( 27, 140, 100, 25 );    
    pBottom.add(jl6);
    
    JLabel jl7     = new JLabel("货叉不在中位",JLabel.CENTER); 
    jl7.setOpaque(true);
    jl7.setBackground(new Color(207, 235, 255));   
    jl7.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl7.setForeground(new Color(0, 29, 83));    
    jl7.setBounds( 27, 167, 100, 25 );    
    pBottom.add(jl7);
    
    JLabel jl8     = new JLabel("运行信号有误",JLabel.CENTER); 
    jl8.setOpaque(true);
    jl8.setBackground(new Color(207, 235, 255));   
    jl8.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl8.setForeground(new Color(0, 29, 83));    
    jl8.setBounds( 27, 194, 100, 25 );    
    pBottom.add(jl8);
    
    JLabel jl9     = new JLabel("起升信号有误",JLabel.CENTER); 
    jl9.setOpaque(true);
    jl9.setBackground(new Color(207, 235, 255));   
    jl9.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl9.setForeground(new Color(0, 29, 83));    
    jl9.setBounds( 27, 221, 100, 25 );    
    pBottom.add(jl9);
    
    JLabel jl10     = new JLabel("货叉信号有误",JLabel.CENTER); 
    jl10.setOpaque(true);
    jl10.setBackground(new Color(207, 235, 255));   
    jl10.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl10.setForeground(new Color(0, 29, 83));    
    jl10.setBounds( 27, 248, 100, 25 );    
    pBottom.add(jl10);
    
    JLabel jl11     = new JLabel("运行纠偏不准",JLabel.CENTER); 
    jl11.setOpaque(true);
    jl11.setBackground(new Color(207, 235, 255));   
    jl11.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl11.setForeground(new Color(0, 29, 83));    
    // The right alarm column starts at x 198, after the left indicators, which end at 179. Name
    // jl(10+n) shares a row with name jl n.
    jl11.setBounds(198, 5, 100, 25 );    
    pBottom.add(jl11);
    
    JLabel jl12     = new JLabel("起升纠偏不准",JLabel.CENTER); 
    jl12.setOpaque(true);
    jl12.setBackground(new Color(207, 235, 255));   
    jl12.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl12.setForeground(new Color(0, 29, 83));    
    jl12.setBounds( 198, 32, 100, 25 );    
    pBottom.add(jl12);
    
    JLabel jl13     = new JLabel("货叉超出高低位",JLabel.CENTER); 
    jl13.setOpaque(true);
    jl13.setBackground(new Color(207, 235, 255));   
    jl13.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl13.setForeground(new Color(0, 29, 83));    
    jl13.setBounds( 198, 59, 100, 25 );    
    pBottom.add(jl13);
    
    JLabel jl14     = new JLabel("货叉超时报警",JLabel.CENTER); 
    jl14.setOpaque(true);
    jl14.setBackground(new Color(207, 235, 255));   
    jl14.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl14.setForeground(new Color(0, 29, 83));    
    jl14.setBounds( 198, 86, 100, 25 );    
    pBottom.add(jl14);
    
    JLabel jl15     = new JLabel("货叉变频报警",JLabel.CENTER); 
    jl15.setOpaque(true);
    jl15.setBackground(new Color(207, 235, 255));   
    jl15.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl15.setForeground(new Color(0, 29, 83));    
    jl15.setBounds( 198, 113, 100, 25 );    
    pBottom.add(jl15);
    
    JLabel jl16     = new JLabel("入库目标有货",JLabel.CENTER); 
    jl16.setOpaque(true);
    jl16.setBackground(new Color(207, 235, 255));   
    jl16.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl16.setForeground(new Color(0, 29, 83));    
    jl16.setBounds( 198, 140, 100, 25 );    
    pBottom.add(jl16);
    
    JLabel jl17     = new JLabel("前  进  限  位",JLabel.CENTER); 
    jl17.setOpaque(true);
    jl17.setBackground(new Color(207, 235, 255));   
    jl17.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl17.setForeground(new Color(0, 29, 83));    
    jl17.setBounds( 198, 167, 100, 25 );    
    pBottom.add(jl17);
    
    JLabel jl18     = new JLabel("后  退  限  位",JLabel.CENTER); 
    jl18.setOpaque(true);
    jl18.setBackground(new Color(207, 235, 255));   
    jl18.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl18.setForeground(new Color(0, 29, 83));    
    jl18.setBounds( 198, 194, 100, 25 );    
    pBottom.add(jl18);
    
    JLabel jl19     = new JLabel("上  升  限  位",JLabel.CENTER); 
    jl19.setOpaque(true);
    jl19.setBackground(new Color(207, 235, 255));   
    jl19.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl19.setForeground(new Color(0, 29, 83));    
    jl19.setBounds( 198, 221, 100, 25 );    
    pBottom.add(jl19);
    
    JLabel jl20     = new JLabel("下  降  限  位",JLabel.CENTER); 
    jl20.setOpaque(true);
    jl20.setBackground(new Color(207, 235, 255));   
    jl20.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jl20.setForeground(new Color(0, 29, 83));    
    jl20.setBounds( 198, 248, 100, 25 );    
    pBottom.add(jl20);
    
    // The image path is relative, so it resolves against the process working directory, and a
    // missing file yields an icon with no image rather than an exception. Each image is scaled to
    // 30 by 30, which is taller than the 25-pixel cells it goes into, so the label clips it.
    ImageIcon redimageIcon = new ImageIcon(new ImageIcon("images\\红22.gif").getImage().getScaledInstance(30, 30, Image.SCALE_DEFAULT));
    JLabel  jlred = new JLabel(redimageIcon);
    
    ImageIcon greenimageIcon = new ImageIcon(new ImageIcon("images\\绿23.gif").getImage().getScaledInstance(30, 30, Image.SCALE_DEFAULT));
    JLabel  jlgreen = new JLabel(greenimageIcon);
    
    ImageIcon yellowimageIcon = new ImageIcon(new ImageIcon("images\\黄25.gif").getImage().getScaledInstance(30, 30, Image.SCALE_DEFAULT));

    // The indicator column sits at x 129, just after the 100-pixel names that end at 127. Every
    // indicator starts with the green icon, and one ImageIcon instance serves all of them, so
    // swapping one label's icon with setIcon affects only that label.
    JLabel jlColor1     = new JLabel(greenimageIcon);
    jlColor1.setOpaque(true);
    jlColor1.setBackground(new Color(255, 255, 255));   
    jlColor1.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor1.setForeground(new Color(0, 29, 83));    
    jlColor1.setBounds(129, 5, 50, 25 );    
    pBottom.add(jlColor1);
    
    JLabel jlColor2     = new JLabel(greenimageIcon);
    jlColor2.setOpaque(true);
    jlColor2.setBackground(new Color(255, 255, 255));   
    jlColor2.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor2.setForeground(new Color(0, 29, 83));    
    jlColor2.setBounds(129, 32, 50, 25 );    
    pBottom.add(jlColor2);
    
    JLabel jlColor3     = new JLabel(greenimageIcon);
    jlColor3.setOpaque(true);
    jlColor3.setBackground(new Color(255, 255, 255));   
    jlColor3.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor3.setForeground(new Color(0, 29, 83));    
    jlColor3.setBounds(129, 59, 50, 25 );    
    pBottom.add(jlColor3);
    
    JLabel jlColor4     = new JLabel(greenimageIcon);
    jlColor4.setOpaque(true);
    jlColor4.setBackground(new Color(255, 255, 255));   
    jlColor4.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor4.setForeground(new Color(0, 29, 83));    
    jlColor4.setBounds(129, 86, 50, 25 );    
    pBottom.add(jlColor4);
    
    JLabel jlColor5     = new JLabel(greenimageIcon);
    jlColor5.setOpaque(true);
    jlColor5.setBackground(new Color(255, 255, 255));   
    jlColor5.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor5.setForeground(new Color(0, 29, 83));    
    jlColor5.setBounds(129, 113, 50, 25 );    
    pBottom.add(jlColor5);
    
    JLabel jlColor6     = new JLabel(greenimageIcon);
    jlColor6.setOpaque(true);
    jlColor6.setBackground(new Color(255, 255, 255));   
    jlColor6.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor6.setForeground(new Color(0, 29, 83));    
    jlColor6.setBounds(129, 140, 50, 25 );    
    pBottom.add(jlColor6);
    
    JLabel jlColor7     = new JLabel(greenimageIcon);
    jlColor7.setOpaque(true);
    jlColor7.setBackground(new Color(255, 255, 255));   
    jlColor7.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor7.setForeground(new Color(0, 29, 83));    
    jlColor7.setBounds(129, 167, 50, 25 );    
    pBottom.add(jlColor7);
    
    JLabel jlColor8     = new JLabel(greenimageIcon);
    jlColor8.setOpaque(true);
    jlColor8.setBackground(new Color(255, 255, 255));   
    jlColor8.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor8.setForeground(new Color(0, 29, 83));    
    jlColor8.setBounds(129, 194, 50, 25 );    
    pBottom.add(jlColor8);
    
    JLabel jlColor9     = new JLabel(greenimageIcon);
    jlColor9.setOpaque(true);
    jlColor9.setBackground(new Color(255, 255, 255));   
    jlColor9.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor9.setForeground(new Color(0, 29, 83));    
    jlColor9.setBounds(129, 221, 50, 25 );    
    pBottom.add(jlColor9);
    
    JLabel jlColor10     = new JLabel(greenimageIcon);
    jlColor10.setOpaque(true);
    jlColor10.setBackground(new Color(255, 255, 255));   
    jlColor10.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor10.setForeground(new Color(0, 29, 83));    
    jlColor10.setBounds(129, 248, 50, 25 );    
    pBottom.add(jlColor10);
    
    // BJn is the indicator in the row of alarm name jl n, so BJ1 to BJ10 run down the left column
    // from top to bottom.
    hsDevice.put("BJ1",jlColor1);
    hsDevice.put("BJ2",jlColor2);
    hsDevice.put("BJ3",jlColor3);
    hsDevice.put("BJ4",jlColor4);
    hsDevice.put("BJ5",jlColor5);
    hsDevice.put("BJ6",jlColor6);
    hsDevice.put("BJ7",jlColor7);
    hsDevice.put("BJ8",jlColor8);
    hsDevice.put("BJ9",jlColor9);
    hsDevice.put("BJ10",jlColor10);

    // The right indicators sit at x 300 and end at 350, inside the 360-wide box.
    JLabel jlColor11     = new JLabel(greenimageIcon);
    jlColor11.setOpaque(true);
    jlColor11.setBackground(new Color(255, 255, 255));   
    jlColor11.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor11.setForeground(new Color(0, 29, 83));    
    jlColor11.setBounds(300, 5, 50, 25 );    
    pBottom.add(jlColor11);
    
    JLabel jlColor12     = new JLabel(greenimageIcon);
    jlColor12.setOpaque(true);
    jlColor12.setBackground(new Color(255, 255, 255));   
    jlColor12.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor12.setForeground(new Color(0, 29, 83));    
    jlColor12.setBounds(300, 32, 50, 25 );    
    pBottom.add(jlColor12);
    
    JLabel jlColor13     = new JLabel(greenimageIcon);
    jlColor13.setOpaque(true);
    jlColor13.setBackground(new Color(255, 255, 255));   
    jlColor13.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor13.setForeground(new Color(0, 29, 83));    
    jlColor13.setBounds(300, 59, 50, 25 );    
    pBottom.add(jlColor13);
    
    JLabel jlColor14     = new JLabel(greenimageIcon);
    jlColor14.setOpaque(true);
    jlColor14.setBackground(new Color(255, 255, 255));   
    jlColor14.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor14.setForeground(new Color(0, 29, 83));    
    jlColor14.setBounds(300, 86, 50, 25 );    
    pBottom.add(jlColor14);
    
    JLabel jlColor15     = new JLabel(greenimageIcon);
    jlColor15.setOpaque(true);
    jlColor15.setBackground(new Color(255, 255, 255));   
    jlColor15.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor15.setForeground(new Color(0, 29, 83));    
    jlColor15.setBounds(300, 113, 50, 25 );    
    pBottom.add(jlColor15);
    
    JLabel jlColor16     = new JLabel(greenimageIcon);
    jlColor16.setOpaque(true);
    jlColor16.setBackground(new Color(255, 255, 255));   
    jlColor16.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor16.setForeground(new Color(0, 29, 83));    
    jlColor16.setBounds(300, 140, 50, 25 );    
    pBottom.add(jlColor16);
    
    JLabel jlColor17     = new JLabel(greenimageIcon);
    jlColor17.setOpaque(true);
    jlColor17.setBackground(new Color(255, 255, 255));   
    jlColor17.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor17.setForeground(new Color(0, 29, 83)); 
    // This indicator and the one for BJ19 start with the red icon instead of green, because
    // setIcon replaces the icon given to the constructor.
    jlColor17.setIcon(redimageIcon);
    jlColor17.setBounds(300, 167, 50, 25 );    
    pBottom.add(jlColor17);
    
    JLabel jlColor18     = new JLabel(greenimageIcon);
    jlColor18.setOpaque(true);
    jlColor18.setBackground(new Color(255, 255, 255));   
    jlColor18.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor18.setForeground(new Color(0, 29, 83));    
    jlColor18.setBounds(300, 194, 50, 25 );    
    pBottom.add(jlColor18);
    
    JLabel jlColor19     = new JLabel(greenimageIcon);
    jlColor19.setOpaque(true);
    jlColor19.setBackground(new Color(255, 255, 255));   
    jlColor19.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor19.setForeground(new Color(0, 29, 83));  
    jlColor19.setIcon(redimageIcon);
    jlColor19.setBounds(300, 221, 50, 25 );    
    pBottom.add(jlColor19);
    
    JLabel jlColor20     = new JLabel(greenimageIcon);
    jlColor20.setOpaque(true);
    jlColor20.setBackground(new Color(255, 255, 255));   
    jlColor20.setBorder(BorderFactory.createLineBorder(new Color(123, 190, 232), 1));
    jlColor20.setForeground(new Color(0, 29, 83));    
    jlColor20.setBounds(300, 248, 50, 25 );    
    pBottom.add(jlColor20);
    
    // BJ11 to BJ20 run down the right column from top to bottom, matching jl11 to jl20.
    hsDevice.put("BJ11",jlColor11);
    hsDevice.put("BJ12",jlColor12);
    hsDevice.put("BJ13",jlColor13);
    hsDevice.put("BJ14",jlColor14);
    hsDevice.put("BJ15",jlColor15);
    hsDevice.put("BJ16",jlColor16);
    hsDevice.put("BJ17",jlColor17);
    hsDevice.put("BJ18",jlColor18);
    hsDevice.put("BJ19",jlColor19);
    hsDevice.put("BJ20",jlColor20);
    
    // Added after pTop; the card now holds the title, the status box and the alarm box.
    pane.add(pBottom);
    // The map holds 27 entries: seven text fields and twenty indicators.
    return hsDevice;
  }
  /**
   * Does no setup; the panel stays empty until initJPanel is called.
   */
  public AlarmPane() {

  }
  public static void main(String[] args) {
  }
}
