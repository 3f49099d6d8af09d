/*
 * Builds and shows the server's main Swing window from an XML configuration and connects its menus
 * to form classes that are loaded by name. initMainFrame first reads a properties file to find the
 * configuration. It then turns the configured menus, tab selections and desktop selections into a
 * menu bar and a tabbed pane, creates the entity DAO, and fills m_hsSysParam, the map shared with
 * tab panels, the optional init class and the forms. Menu clicks go through JButtonH, which
 * instantiates the item's action class and hands it the window and this object. Closing the window
 * asks for confirmation, sets a stop flag in the shared map and exits after a pause.
 */
package com.ixlevia.dss.common.server.form;

import com.ricosoft.common.config.ConfigFactory;
import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ixlevia.dss.common.server.config.DSSDesSel;
import com.ixlevia.dss.common.server.config.DSSDesSelConfig;
import com.ixlevia.dss.common.server.config.DSSMenu;
import com.ixlevia.dss.common.server.config.DSSMenuConfig;
import com.ixlevia.dss.common.server.config.DSSMenuItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.DSSTabSelConfig;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;
import com.ixlevia.dss.common.server.form.panel.JPanelObject;
import com.ixlevia.dss.common.server.form.panel.RepaintJMenu;
import com.ixlevia.dss.common.server.form.panel.RepaintJMenuItem;
import com.ixlevia.dss.common.server.schedule.InitOpcItem;
import com.ixlevia.dss.common.server.schedule.ScheduleServer;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/***********************************************************************
 * WMS系统Server端主框架
 ***********************************************************************/
public class ServerMainFrame{

	protected int sizex;						//主框架的大小
	protected int sizey;						//主框架的大小
	protected String svrName;					//主框架的名称
	protected String svrImage;					//主框架的Image

	private JFrame jfServerUI;					//主框架对象
	private ImageIcon serverImgIcon;			//Logo图片Icon
	private JMenuBar menubar;					//主框架的菜单条
	/**
	 * Assigned only by the second makeConfig call in initMainFrame; the same object is stored
	 * under "config" in m_hsSysParam.
	 */
	protected WMSDDSConfig20170706 wmsdssConfig;

	public DSSMenuConfig menuConfig;			//菜单的配置对象
	public DSSTabSelConfig tabSelConfig;				//JTabbedPane 构件的配置对象
	public DSSDesSelConfig desSelConfig;

	protected ArrayList lsDSSTabSel;
	protected ArrayList lsDSSDesSel;

	public ScheduleServer schRServer;

	protected EntityDAO m_entityDao = null;
	/**
	 * Shared with tab panels, the init class and forms; the keys set here are "config", "dao",
	 * "jTopTab", "DSSTabSel" and, on close, "bStopFlag".
	 */
	public Hashtable<String, Object> m_hsSysParam = new Hashtable<String, Object>();

	public JTabbedPane jTopTab;
	public String companyname="";

	public ServerMainFrame() throws Exception
	{
		initMainFrame();
	}

	public ServerMainFrame(String companyname) throws Exception
	{
		this.companyname=companyname;
		initMainFrame();
	}

	/**初始化主框架**/
	public void initMainFrame() throws Exception
	{
		String strConfigFile = null;
		String strConfigXML = null;

		Properties prop = new Properties();
		// The properties file is looked up relative to the working directory; when it is absent
		// both values stay null and the defaults below apply.
		File file = new File("wmsdssconfig/dssconfig.properties");
		if(file!=null && file.exists())
		{
			try (FileInputStream finStream = new FileInputStream(file)) {
				prop.load(finStream);
			}
			strConfigFile = prop.getProperty("wmsdssconfig");
			strConfigXML = prop.getProperty("wmsdssconfigxml");
		}
		// A value such as "a" becomes the directory path "wmsdssconfig\\a", with a backslash
		// separator; a missing or blank value leaves the plain "wmsdssconfig" directory.
		if(strConfigFile==null || strConfigFile.trim().length()<1)
			strConfigFile = "wmsdssconfig";
		else
			strConfigFile = "wmsdssconfig\\" + strConfigFile;

		if(strConfigXML==null || strConfigXML.trim().length()<1)
			strConfigXML = "wmsdssconfig.xml";

		// The static path fields are assigned before makeConfig is called, and every value read
		// below comes from the object that call returns.
		WMSDDSConfig20170706.propFilePath = strConfigFile;
		WMSDDSConfig20170706.propfile = strConfigXML;
		// The result is held in a local variable that hides the field of the same name, so the
		// field is only assigned later, at the second makeConfig call.
		WMSDDSConfig20170706 wmsdssConfig = (WMSDDSConfig20170706)ConfigFactory.makeConfig(WMSDDSConfig20170706.class);		
		menuConfig = wmsdssConfig.menuConfig;
		tabSelConfig  = wmsdssConfig.tabSelConfig;
		desSelConfig  = wmsdssConfig.desSelConfig;
		sizex = wmsdssConfig.sizex;
		sizey = wmsdssConfig.sizey;
		svrName = wmsdssConfig.svrName;
		svrImage = wmsdssConfig.svrImage;

		jfServerUI = new JFrame("* * * * " + svrName +" * * * *");
		jfServerUI.setSize(sizex,sizey);
		serverImgIcon =  new ImageIcon(svrImage);
		jfServerUI.setIconImage(serverImgIcon.getImage()); 

		if (menuConfig != null)
		{
			menubar = new JMenuBar();
			jfServerUI.setJMenuBar(menubar);

			// Menus are added in lsFirstMenuKey order; a key with no entry in hsFirstMenu gives a
			// null menu and a NullPointerException at tempMenu.jmenu.
			for (int i = 0; i < menuConfig.lsFirstMenuKey.size(); i++)
			{
				// create a menu
				DSSMenu tempMenu = (DSSMenu) menuConfig.hsFirstMenu.get(menuConfig.lsFirstMenuKey.get(i));

				/**当前的菜单**/
				JMenu tempJMenu = tempMenu.jmenu;
				menubar.add(tempJMenu);

				for (int j = 0; j < tempMenu.lsSecondMenuKey.size(); j++)
				{
					// create a menu Item and add to Menu
					String menuItemId = (String) tempMenu.lsSecondMenuKey.get(j);
					DSSMenuItem tempMenuItem = (DSSMenuItem) tempMenu.hsSecondMenu.get(menuItemId);
					// A separator entry adds only a separator line; its jmenuItem gets no listener
					// and is not added to the menu.
					if (tempMenuItem.menu11Separator == 1)
					{
						tempJMenu.addSeparator();
					}
					else
					{
						// Inactive items (menu11Active 0) are shown greyed out but still get a
						// listener.
						if (tempMenuItem.menu11Active == 0)
						{
							tempMenuItem.jmenuItem.setEnabled(false);
						}
						// The listener keeps the item id; on a click JButtonH looks the id up in
						// hsAllMenuItem to find the action class.
						tempMenuItem.jmenuItem.addActionListener(new JButtonH(menuItemId, this));
						tempJMenu.add(tempMenuItem.jmenuItem);
					}
				}
			}
		}

		Font ft1 =new Font("宋体",Font.BOLD,12);
		Font ft3 =new Font("宋体",Font.BOLD,14);
		Image img = new ImageIcon("images\\tr.gif").getImage().getScaledInstance(30,30,Image.SCALE_DEFAULT);
		JMenu menu4 = new RepaintJMenu("系统功能",img);
		menu4.setBackground(new Color(114,180,57));
		// The green background is restored each time the menu is deselected; the other two events
		// are ignored.
		menu4.addMenuListener(new MenuListener(){
			public void menuCanceled(MenuEvent e){}
			public void menuDeselected(MenuEvent e)
		    {
				System.out.println("取消选择某个菜单时调用**************");
				menu4.setBackground(new Color(114,180,57));
			}
			public void menuSelected(MenuEvent e){}
			
		});

		JMenuItem menuItem4_1 = new JMenuItem("退出系统");
		// Without a menu configuration no bar exists yet, so one is created here and the system
		// menu is still shown.
		if (menubar == null) {
			menubar = new JMenuBar();
			jfServerUI.setJMenuBar(menubar);
		}
		menubar.add(menu4);
		menu4.setFont(ft3);
		menu4.add(menuItem4_1);
		menuItem4_1.setFont(ft1);
		menuItem4_1.setUI(new RepaintJMenuItem(new Color(114,180,57),Color.WHITE));
		// "exit" is looked up like any item id; when hsAllMenuItem has no entry for it, JButtonH
		// shows the quit confirmation instead of opening a form.
		menuItem4_1.addActionListener(new JButtonH("exit", this));

		// Second makeConfig call; its result goes into the field and into the map under "config".
		wmsdssConfig = (WMSDDSConfig20170706)ConfigFactory.makeConfig(WMSDDSConfig20170706.class);
		m_hsSysParam.put("config", wmsdssConfig);

		// The DAO comes from the config's DAO factory and is shared both as a field and under
		// "dao".
		m_entityDao = wmsdssConfig.getDaoFactory().makeEntityDAO(EntityDAO.class);
		m_hsSysParam.put("dao", m_entityDao);

		lsDSSTabSel = new ArrayList();
		jTopTab = new JTabbedPane();
		if (tabSelConfig != null)
		{
			// Tabs are added in lsTabSelKey order, and each tab selection is kept in lsDSSTabSel
			// in the same order, so index 0 of the list is the first tab.
			for (int i = 0; i < tabSelConfig.lsTabSelKey.size(); i++)
			{
				DSSTabSel tempTabSel = (DSSTabSel) tabSelConfig.hsTabSel.get(tabSelConfig.lsTabSelKey.get(i));
				lsDSSTabSel.add(tempTabSel);

				JTabbedPane subTab = tempTabSel.jTabbedPane;
				JScrollPane subPane = tempTabSel.jScrollPane;
				JPanelObject jpanelObject = tempTabSel.jpanelObject;
				// A tab with a panel object gets the shared map before initJPanel builds its
				// content; at that moment the map holds only "config" and "dao", because "jTopTab"
				// and "DSSTabSel" are added later. A tab without a panel object shows its scroll
				// pane instead.
				if (jpanelObject != null)
				{
					jpanelObject.setHashtable(m_hsSysParam);
					jTopTab.addTab(subTab.getName(), tempTabSel.icon, jpanelObject.initJPanel(m_entityDao));
				}
				else
				{
					jTopTab.addTab(subTab.getName(), tempTabSel.icon, subPane);
				}
			}
		}

		lsDSSDesSel = new ArrayList();
		if (desSelConfig != null)
		{
			for (int i = 0; i < desSelConfig.lsDesSelKey.size(); i++)
			{
				DSSDesSel tempDesSel = (DSSDesSel) desSelConfig.hsDesSel.get(desSelConfig.lsDesSelKey.get(i));
				lsDSSDesSel.add(tempDesSel);

				JDesktopPane subDes = tempDesSel.jDesktopPane;
				// Desktop tabs come after all tab-selection tabs and are titled with the desktop
				// pane's name.
				jTopTab.addTab(subDes.getName(), tempDesSel.icon, subDes);
			}
		}
		// The default foreground is captured before any tab is recoloured, so unselected tabs can
		// be reset to it.
		final Color cl = jTopTab.getForeground();
		// Marks the first tab as selected; this needs at least one tab, otherwise setForegroundAt
		// throws IndexOutOfBoundsException.
		jTopTab.setForegroundAt(0,new Color (255,50,50));
		// On every selection change the selected tab is drawn red and all other tabs go back to
		// the captured default colour.
		jTopTab.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				JTabbedPane tabbedPane=(JTabbedPane)(e.getSource());
				int selectedIndex=tabbedPane.getSelectedIndex();
				int iCount = tabbedPane.getTabCount();
				for(int i=0;i<iCount;i++)
				{
					if(i==selectedIndex)
						tabbedPane.setForegroundAt(selectedIndex,new Color (255,50,50));
					else
						tabbedPane.setForegroundAt(i,cl);
				
				}
			}
		});

		menubar.setBackground(new Color(161,211,82));
		jTopTab.setBackground(new Color(160,203,109));
		Logger.info("设置 jTopTab 对象开始    jTopTab:" + jTopTab);
		// Stored only after every tab is built, so a panel cannot find "jTopTab" in the map during
		// its initJPanel call.
		m_hsSysParam.put("jTopTab", jTopTab);
		Logger.info("设置 jTopTab 对象结束    jTopTab:" + jTopTab);

		JPanel jPane = new JPanel();
		
		// The left component is null and the divider has zero position and width, so the split
		// pane shows only the tabbed pane.
		JSplitPane jsPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,null,jTopTab);
		jsPane.setDividerLocation(0);
		jsPane.setDividerSize(0);

		jfServerUI.getContentPane().add("Center",jsPane);
		jfServerUI.getContentPane().add("South",jPane);

		jPane.setLayout(new FlowLayout(FlowLayout.CENTER,15,5));
		// The bottom bar shows the company name passed to the constructor; with the no-argument
		// constructor it stays empty.
		jPane.add(new JLabel(companyname));
		
		jfServerUI.setBackground(new Color(240,248,255));

		double w = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		double h =Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		// Centering assumes a fixed 850x600 window: on a 1920x1080 screen the frame's corner goes
		// to (535, 240).
		jfServerUI.setLocation((int)((w-850.0)/2.0),(int)((h-600.0)/2.0));
		jfServerUI.setVisible(true);
		// Until the later switch to DO_NOTHING_ON_CLOSE, closing the window during the rest of
		// start-up ends the process without confirmation.
		jfServerUI.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Start-up messages go to the text area of the first tab selection, so the configuration
		// must define at least one tab selection with a text area.
		TextLog.text( ( (DSSTabSel) lsDSSTabSel.get(0)).jTextArea , "........连接数据库启动开始........");
		TextLog.text( ( (DSSTabSel) lsDSSTabSel.get(0)).jTextArea , "........连接数据库启动完毕........");

		//---------------------------------------------
		// 执行初始化工作
		//---------------------------------------------
		if(wmsdssConfig.initOpcClass!=null && wmsdssConfig.initOpcClass.length()>2)
		{
			// The init class name counts only if it is longer than two characters, and the class
			// needs a public no-argument constructor. It runs after the window is visible, and the
			// map it receives does not yet hold "DSSTabSel".
			InitOpcItem initOpcItem = (InitOpcItem)(Class.forName(wmsdssConfig.initOpcClass)).newInstance();
			initOpcItem.execInit(m_hsSysParam);
		}

		// Forms such as StartCorrespond read this list to log to the first tab's text area.
		m_hsSysParam.put("DSSTabSel", lsDSSTabSel);

		//如果是点击关闭，给出提示
		jfServerUI.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// From here on, closing asks for confirmation. On OK, "bStopFlag" is set in the shared map
		// and the process exits after 3 seconds, giving code that watches the map time to see the
		// flag. Any other answer leaves the window open.
		jfServerUI.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			int value = JOptionPane.showConfirmDialog(null, "确定要关闭吗？");
			if (value == JOptionPane.OK_OPTION) {
				m_hsSysParam.put("bStopFlag", "true");
				try{
					Thread.sleep(3000);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				System.exit(0);
			}
		}
		});
	}

	/**
	 * Menu action listener bound to one menu item id and to the frame that created it.
	 */
	public class JButtonH implements ActionListener {

		private String btnName;
		private String btnTipName;
		private ServerMainFrame serverMf = null;

		public JButtonH(String bName, ServerMainFrame serverMf) {
			btnName = bName;
			this.serverMf = serverMf;
		}

		public void actionPerformed(ActionEvent e) {

			// Only ids present in hsAllMenuItem open a form; any other id, such as "exit", leads
			// to a quit confirmation.
			DSSMenuItem menuItem = (DSSMenuItem) menuConfig.hsAllMenuItem.get(btnName);
			try {
				if (menuItem != null) {
					// A new instance of the item's action class is created on every click; it gets
					// the main window and this frame before init is called with the item.
					FormObject formObj = (FormObject) (Class.forName(menuItem.menuActionClass)).newInstance();
					if (formObj != null) {
						formObj.setJFrameName(serverMf.jfServerUI);
						formObj.setServerMainFrame(serverMf);
						formObj.init(menuItem);
					}
					else {
						System.exit( -1);
					}
				} else {
					int value = JOptionPane.showConfirmDialog(null, "确定要退出吗？");
					if (value == JOptionPane.OK_OPTION) {
						System.exit(0);
					}
				}
			}
			catch (Exception ex) {
				// Any failure loading, creating or initialising the form class ends the whole
				// process with status -1.
				ex.printStackTrace();
				System.exit( -1);
			}
		}
	}


	/**
	 * Entry point: constructs the shutdown hook object and then the main frame, and exits with
	 * status -1 if either throws.
	 */
	public static void main(String[] args)
	{
		try
		{
			/**注册系统关闭时调用的钩子**/
			new PLCShutDownHook();

			new ServerMainFrame();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.exit(-1);
		}
	}

}
