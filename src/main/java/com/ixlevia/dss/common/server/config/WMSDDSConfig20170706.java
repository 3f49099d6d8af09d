/*
 * Loads the server's XML configuration into public fields that other code reads once start-up is
 * done. InitParameter reads the main file named by the inherited config path and propfile and
 * picks a data source pool. It then passes the file names found under configFile to
 * setActionHashMap, setOpcItemHashMap and setOpcItem, and finally fills the server, OPC and form
 * settings and builds the menu and tab objects. setOpcItemHashMap builds, for each device
 * category, a pair of Hashtables per device that translate program variable names to PLC variable
 * names and back, keyed by the device's byte id. setOpcItem builds read and write PLCBean maps per
 * category and device type, plus thread switches and text-area counts. All three parsers use a
 * dom4j SAXReader with external entities turned off, and the OPC parsers build new tables when
 * they run a section instead of merging into old ones.
 */
package com.ixlevia.dss.common.server.config;

import com.ricosoft.common.config.DBConfig;
import com.ricosoft.common.dao.dataSource.DataSourceManager;
import com.ricosoft.common.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * Holds the parsed settings as public fields, which only the parsers below fill; until
 * InitParameter runs, the numeric settings are 0 and the references null.
 */
public class WMSDDSConfig20170706 extends DBConfig 
{
	
	/**OPC变量配置文件*/
	protected String m_strOpcItemFile = null;
	
	/**小车映射-程序->PLC*/
	public Hashtable htCarPropRef1;
	/**小车映射-PLC->程序*/
	public Hashtable htCarPropRef2;
	/**堆垛机映射-程序->PLC*/
	public Hashtable htCranePropRef1;
	/**堆垛机映射-PLC->程序*/
	public Hashtable htCranePropRef2;
	
	/**入库输送机映射-程序->PLC*/
	public Hashtable htInConveyerPropRef1;
	/**入库输送机映射-PLC->程序*/
	public Hashtable htInConveyerPropRef2;
	/**出库输送机映射-程序->PLC*/
	public Hashtable htOutConveyerPropRef1;
	/**出库输送机映射-PLC->程序*/
	public Hashtable htOutConveyerPropRef2;
	
	/**托盘映射-程序->PLC*/
	public Hashtable htTrayPropRef1;
	/**托盘映射-PLC->程序*/
	public Hashtable htTrayPropRef2;
	
	/**托盘输送机状态映射-程序->PLC*/
	public Hashtable htTrayCvyStatusRef1;
	/**托盘输送机状态映射-PLC->程序*/
	public Hashtable htTrayCvyStatusRef2;
	
	/**PLC变量OPC引用 读取*/
	public HashMap<String, HashMap<String, PLCBean>> hsReadRef;
	
	/**PLC变量OPC引用 写入*/
	public HashMap<String, HashMap<String, PLCBean>> hsWriteRef;
	
	/**某一个设备是否启用读写线程*/
	public HashMap<String, Boolean> hsRWThread;
	
	/**某一个设备读写线程需要显示在文本域中，显示几条设备编号*/
	public HashMap<String, Integer> hsTextAreaRW;
	
	/**set the port of the server socket */
	public int port = 0;
	/**set the max number of connection*/
	public int maxConn = 0;
	/**set the number of init threads*/
	public int initThread = 0;
	/**set the number of thread when idle*/
	public int normalThread = 0;
	/**set the max number of the threads*/
	public int maxThread = 0;
	/**set the time for sleeping*/
	public int sleepTime = 0;
	/**ip of the server*/
	public String svrIp = null;
	/**port of the server*/
	public int svrPort = 0;
	/**width of the form*/
	public int sizex = 0;
	/**height of the form*/
	public int sizey = 0;
	/**name of the UI*/
	public String svrName = null;
	/**the image of the server*/
	public String svrImage = null;
	/**menu configure*/
	public DSSMenuConfig menuConfig;
	
	/**tabsel configure*/
	public DSSTabSelConfig tabSelConfig;
	
	/**desSel configure*/
	public DSSDesSelConfig desSelConfig;
	
	
	/**ip of the opc server*/
	public String opcIp = null;
	/**serverid*/ 
	public String opcId= null;
	/**serverhandle*/
	public String opcHandle= null;
	
	/**
	 * Text of opcParam/initOpcClass; it is set only when an opcParam node exists, and otherwise
	 * stays null.
	 */
	public String initOpcClass= null;
	
	/** dom4j解析器解析OPC映射变量表 **/ 
	public void setOpcItemHashMap(String strOpcItemFileName){
		// Declared outside the try so that the finally block can close the stream whether parsing
		// succeeds or throws.
		FileInputStream fin = null ;
		try{
			// The path arrives already joined, because InitParameter passes m_strConfigPath plus
			// the name read from opcItemRef; no directory is added here.
			File file = new File(strOpcItemFileName);		
			// If the file cannot be opened, the exception goes to the catch below and every
			// mapping table keeps its value from any earlier call.
			fin = new FileInputStream(file);
			SAXReader sReader = new SAXReader();
			// 禁止解析外部实体
			sReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// read parses the whole stream into memory, so all six sections below work on doc
			// alone and the stream could be closed at this point.
			Document doc = sReader.read(fin);	
			
			//1.小车变量和OPC变量的映射
			List lsNode=doc.selectNodes("/config/ats/carprop/carindex");			
			// The six sections below repeat one pattern with different XPath paths and target
			// fields, so a change to one usually belongs in all six. A section replaces its two
			// fields with new tables only when its node list is non-null.
			if(lsNode!=null){
				htCarPropRef1 = new Hashtable();
				htCarPropRef2 = new Hashtable();
				// Each carindex element stands for one device; its btId attribute, parsed as a
				// byte, becomes the key in both outer tables and is autoboxed to Byte.
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					// Byte.parseByte accepts -128 to 127, so a value such as 200, a non-number or
					// a missing btId attribute throws; control jumps to the catch and this section
					// and all later ones stay unfinished.
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					// Each device gets its own pair of inner tables, so one program variable name
					// can map to different PLC names on different devices.
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						// programvar and plcvar must both be present in each varref; if either is
						// absent, selectSingleNode yields null and the getStringValue call throws.
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						// Pairs with an empty or blank side are skipped. The test uses trim, but
						// the stored strings are the untrimmed originals, so a programvar of ' A '
						// is stored with its spaces.
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							// Duplicate example: the varrefs A→X then A→Y leave htProgToPlc as
							// {A=Y} but htPlcToProg as {X=A, Y=A}, because put replaces only by
							// key.
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							// The outer put sits inside the pair loop, so a device appears in the
							// outer tables only once it has at least one non-blank pair; later
							// puts store the same inner table again. A later carindex with the
							// same btId replaces the tables of the earlier one.
							htCarPropRef1.put(btId,htProgToPlc);
							htCarPropRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			//2.堆垛机变量和OPC变量的映射
			lsNode=doc.selectNodes("/config/ats/craneprop/craneindex");			
			// Crane section, the same steps as the car section, reading craneindex elements into
			// htCranePropRef1 and htCranePropRef2.
			if(lsNode!=null){
				htCranePropRef1 = new Hashtable();
				htCranePropRef2 = new Hashtable();
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							htCranePropRef1.put(btId,htProgToPlc);
							htCranePropRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			//3.入库输送机变量和OPC变量的映射
			lsNode=doc.selectNodes("/config/ats/inconveyerprop/inconveyerindex");			
			// Inbound conveyor section, the same pattern, filling htInConveyerPropRef1 and
			// htInConveyerPropRef2 from inconveyerindex elements.
			if(lsNode!=null){
				htInConveyerPropRef1 = new Hashtable();
				htInConveyerPropRef2 = new Hashtable();
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							htInConveyerPropRef1.put(btId,htProgToPlc);
							htInConveyerPropRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			//4.出库输送机变量和OPC变量的映射
			lsNode=doc.selectNodes("/config/ats/outconveyerprop/outconveyerindex");			
			// Outbound conveyor section, the same pattern, filling htOutConveyerPropRef1 and
			// htOutConveyerPropRef2 from outconveyerindex elements.
			if(lsNode!=null){
				htOutConveyerPropRef1 = new Hashtable();
				htOutConveyerPropRef2 = new Hashtable();
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							htOutConveyerPropRef1.put(btId,htProgToPlc);
							htOutConveyerPropRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			//5.托盘变量和OPC变量的映射
			lsNode=doc.selectNodes("/config/ats/trayprop/trayindex");			
			// Tray section, the same pattern, filling htTrayPropRef1 and htTrayPropRef2 from
			// trayindex elements.
			if(lsNode!=null){
				htTrayPropRef1 = new Hashtable();
				htTrayPropRef2 = new Hashtable();
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							htTrayPropRef1.put(btId,htProgToPlc);
							htTrayPropRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			//6.托盘输送机状态变量和OPC变量的映射
			lsNode=doc.selectNodes("/config/ats/traycvystatus/traycvystatusindex");			
			// Tray conveyor status section, the same pattern, filling htTrayCvyStatusRef1 and
			// htTrayCvyStatusRef2 from traycvystatusindex elements.
			if(lsNode!=null){
				htTrayCvyStatusRef1 = new Hashtable();
				htTrayCvyStatusRef2 = new Hashtable();
				for(int i=0;i<lsNode.size();i++){
					Node tmpNode = (Node)lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId").getValue());
					Hashtable htProgToPlc = new Hashtable();
					Hashtable htPlcToProg = new Hashtable();
					List lsVar = tmpNode.selectNodes("varref");
					for(int j=0;j<lsVar.size();j++){
						Node tempNode2 = (Node)lsVar.get(j);	
						Node codeNode =tempNode2.selectSingleNode("programvar");
						String strCode1=codeNode.getStringValue();
						codeNode =tempNode2.selectSingleNode("plcvar");
						String strCode2=codeNode.getStringValue();
						if (strCode1 != null && !strCode1.trim().equals("") && strCode2 != null && !strCode2.trim().equals("")){
							htProgToPlc.put(strCode1, strCode2);
							htPlcToProg.put(strCode2, strCode1);
							htTrayCvyStatusRef1.put(btId,htProgToPlc);
							htTrayCvyStatusRef2.put(btId,htPlcToProg);
						}
					}					
				}				
			}
			
			// The finally block closes the stream again; closing a FileInputStream that is already
			// closed has no effect.
			fin.close();
		}catch(Exception ex){
			// Any failure, from a missing file to a bad number, is logged with its message only
			// and not rethrown. The caller gets no exception and sees only the tables built before
			// the failure.
			Logger.error("读取交易代码配置文件失败 ！ex="+ex.getMessage());
		}finally{
			// Errors on close are ignored, so they cannot replace the outcome of the parse.
			try{if(fin!=null) fin.close();}catch(Exception e){}
		}
	}
	
	/**
	 * 初始化服务器参数
	 */
	public void InitParameter() throws Exception{		
		// Held outside the try so that finally can close it. Unlike the two OPC parsers, this
		// method rethrows its failures.
		FileInputStream stream = null;		
		try {
			// The main file is m_strConfigPath + propfile, both inherited. The same
			// m_strConfigPath prefix goes before every file name this method reads from
			// configFile.
			File file = new File(m_strConfigPath + propfile);
			stream = new FileInputStream(file);
			SAXReader sb = new SAXReader();
			// 禁止解析外部实体
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The root element of this file is Config with a capital C, whereas the two mapping
			// files use a lower-case config.
			Document m_DomDBConfig = sb.read(stream);
			Node nodeDom = null;
			Node nodeTemp = null;
			// A new DataSourceManager is created on every call. Its parseDsInfo turns the DSInfo
			// node into m_dsInfoMaps, which is then looked up by pool name.
			m_DsManager = new DataSourceManager();
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/DSInfo");
			String strWorkPoolName = null;						
			// When DSInfo is absent, no pool is chosen and m_workPoolName is set to null below.
			if (nodeDom != null) {
				m_dsInfoMaps = m_DsManager.parseDsInfo(nodeDom);
				
				// The text of HiberDs names the pool to use, and m_hsCurrDBInfo becomes that
				// pool's entry from m_dsInfoMaps.
				if (m_dsInfoMaps != null) {
					nodeDom = m_DomDBConfig
							.selectSingleNode("/Config/DSInfo/HiberDs");
					if (nodeDom != null)
						strWorkPoolName = nodeDom.getText();

					// Fallback when HiberDs is missing or empty: the first key that the map's key
					// set yields is used, and a warning is logged. An empty map makes toArray()[0]
					// throw, and that exception is rethrown.
					if (strWorkPoolName == null || strWorkPoolName.equals("")) {
						strWorkPoolName = (String) m_dsInfoMaps.keySet()
								.toArray()[0];
						Logger.warn("没有找到Hibernae自己使用的数据库连接池信息,使用了第一个数据源");
					}
					m_hsCurrDBInfo = (HashMap) m_dsInfoMaps
							.get(strWorkPoolName);
				}
			}
			// Assigned even when it is null, which happens when DSInfo is absent or parseDsInfo
			// returned null.
			m_workPoolName = strWorkPoolName;
			// configFile is required. Without it nodeDom is null, the next line throws a
			// NullPointerException, and the catch rethrows it.
			nodeDom = m_DomDBConfig
					.selectSingleNode("/Config/configFile");
			nodeTemp = nodeDom.selectSingleNode("actionRelation");
			// actionRelation names the action file, which goes to the inherited setActionHashMap
			// with the config path prefix. An empty value becomes null, so m_strActionFile holds
			// either a name or null.
			if (nodeTemp != null) {
				m_strActionFile = nodeTemp.getStringValue();
				if (m_strActionFile != null && !m_strActionFile.equals("")) {
					setActionHashMap(m_strConfigPath + m_strActionFile);
				} else {
					m_strActionFile = null;
					Logger.warn("没有定义功能代码文件,请检查配置文件！");					
				}
			} else {
				Logger.warn("没有定义功能代码文件节点,请检查配置文件！");				
			}
			
			nodeTemp = nodeDom.selectSingleNode("opcItemRef");
			// Because of hasContent, an empty opcItemRef element counts as missing, so only a
			// non-empty name reaches setOpcItemHashMap, which logs its own failures instead of
			// throwing them.
			if (nodeTemp != null && nodeTemp.hasContent()) {
				m_strOpcItemFile = nodeTemp.getStringValue();
				if (m_strOpcItemFile != null && !m_strOpcItemFile.equals("")) {
					setOpcItemHashMap(m_strConfigPath + m_strOpcItemFile);
				} else {
					m_strOpcItemFile = null;
					Logger.warn("没有定义OPC Item文件,请检查配置文件！");					
				}
			} else {
				Logger.warn("没有定义OPC Item文件,请检查配置文件！");				
			}
			
			// opcItemconfig is read into the same m_strOpcItemFile field. When this node exists,
			// its value (or null if it is empty) replaces the opcItemRef name, although the two
			// files feed different parsers.
			nodeTemp = nodeDom.selectSingleNode("opcItemconfig");
			if (nodeTemp != null) {
				m_strOpcItemFile = nodeTemp.getStringValue();
				if (m_strOpcItemFile != null && !m_strOpcItemFile.equals("")) {
					// setOpcItem rebuilds hsReadRef, hsWriteRef, hsRWThread and hsTextAreaRW. If
					// this node is missing, those fields keep their earlier values, which are null
					// on the first call.
					setOpcItem(m_strConfigPath + m_strOpcItemFile);
				} else {
					m_strOpcItemFile = null;
					Logger.warn("没有定义OPC Item文件,请检查配置文件！");					
				}
			} else {
				Logger.warn("没有定义OPC Item文件,请检查配置文件！");				
			}						
			
			//服务器参数 获取
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/serverParam");
			// serverParam as a whole is optional, but when it is present all six children must
			// exist and hold integers. A missing child or text such as '80a' throws and is
			// rethrown, and the settings after it stay unread.
			if (nodeDom != null) {
				nodeTemp = nodeDom.selectSingleNode("port");
				// The text is parsed as it stands, so surrounding whitespace such as ' 8080' also
				// makes Integer.parseInt throw.
				port = Integer.parseInt(nodeTemp.getStringValue());

				nodeTemp = nodeDom.selectSingleNode("maxConn");
				maxConn = Integer.parseInt(nodeTemp.getStringValue());

				nodeTemp = nodeDom.selectSingleNode("initThread");
				initThread = Integer.parseInt(nodeTemp.getStringValue());

				nodeTemp = nodeDom.selectSingleNode("normalThread");
				normalThread = Integer.parseInt(nodeTemp.getStringValue());
				
				nodeTemp = nodeDom.selectSingleNode("maxThread");
				maxThread = Integer.parseInt(nodeTemp.getStringValue());

				nodeTemp = nodeDom.selectSingleNode("sleepTime");
				sleepTime = Integer.parseInt(nodeTemp.getStringValue());
			}

			// opc server parameters
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/opcParam");
			// opcParam is likewise optional, but all four of its children are required once it is
			// present. The values are kept as raw strings without trimming.
			if (nodeDom != null) {
				nodeTemp = nodeDom.selectSingleNode("opcIp");
				opcIp = nodeTemp.getStringValue();

				nodeTemp = nodeDom.selectSingleNode("opcId");
				opcId = nodeTemp.getStringValue();
				
				nodeTemp = nodeDom.selectSingleNode("opcHandle");
				opcHandle = nodeTemp.getStringValue();

				nodeTemp = nodeDom.selectSingleNode("initOpcClass");
				initOpcClass = nodeTemp.getStringValue();
				
			}

			/**
			 * the configuration of the serverform
			 */
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/serverForm");
			// serverForm holds the window settings and the menu and tab definitions. menuConfig,
			// tabSelConfig and desSelConfig are replaced only when this node exists.
			if (nodeDom != null) {
				nodeTemp = nodeDom.selectSingleNode("serverUIName");
				svrName = nodeTemp.getStringValue();

				nodeTemp = nodeDom.selectSingleNode("serverUIImage");
				svrImage = nodeTemp.getStringValue();

				nodeTemp = nodeDom.selectSingleNode("serverSizex");
				// Width and height are parsed under the same rules as the serverParam numbers.
				sizex = Integer.parseInt(nodeTemp.getStringValue());

				nodeTemp = nodeDom.selectSingleNode("serverSizey");
				sizey = Integer.parseInt(nodeTemp.getStringValue());

				//Menu 菜单 配置信息 ，Tab 配置信息（解析）
				menuConfig = new DSSMenuConfig();

				// The menu element is required inside serverForm. Each menu1 child becomes one
				// top-level DSSMenu, built from its name and its integer font.
				nodeTemp = nodeDom.selectSingleNode("menu");
				// get the menu
				List list = nodeTemp.selectNodes("menu1");
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Node nodeDs = (Node) it.next();

					// get the menu1 name parameter
					Node tmpNd1 = nodeDs.selectSingleNode("menu1Name");
					String menu1Name = tmpNd1.getStringValue();
					// get the menu1 active parameter
					tmpNd1 = nodeDs.selectSingleNode("menu1Active");
					tmpNd1.getStringValue();
					// get the menu1 image parameter
					tmpNd1 = nodeDs.selectSingleNode("menu1Image");
					tmpNd1.getStringValue();
					// get the menu1 font parameter
					tmpNd1 = nodeDs.selectSingleNode("menu1Font");
					// menu1Font has no default for empty text, unlike the second-level fields, so
					// an empty value throws.
					int menu1Font = Integer.parseInt(tmpNd1.getStringValue());

					// init the menu

					DSSMenu dssMenu = new DSSMenu(menu1Name, menu1Font);

					// Menus are keyed by the decimal string of their hashCode, so 12345 becomes
					// "12345". The key list records the order in which menus were read, and the
					// map gives lookup by the same string.
					menuConfig.addLsFirstMenuKey(String.valueOf(dssMenu
							.hashCode()));

					menuConfig.addHsFirstMenu(String.valueOf(dssMenu.hashCode()),
							dssMenu);

					// second level
					List list2 = nodeDs.selectNodes("menu11");
					Iterator it2 = list2.iterator();
					while (it2.hasNext()) {
						Node nodeDs2 = (Node) it2.next();

						// get menu2 name parameter
						Node tmpNd2 = nodeDs2.selectSingleNode("menu11Name");
						String menu11Name = tmpNd2.getStringValue();
						// get menu2 active parameter
						tmpNd2 = nodeDs2.selectSingleNode("menu11Active");
						// An empty menu11Active or menu11Font counts as 0: the text "" is swapped
						// for "0" and parses to 0, while "3" parses to 3. A value made of spaces
						// is not empty and throws.
						int menu11Active = Integer.parseInt(tmpNd2.getStringValue()
								.equals("") ? "0" : tmpNd2.getStringValue());
						// get menu2 image parameter
						tmpNd2 = nodeDs2.selectSingleNode("menu11Image");
						tmpNd2.getStringValue();
						// get menu2 font parameter
						tmpNd2 = nodeDs2.selectSingleNode("menu11Font");
						int menu11Font = Integer.parseInt(tmpNd2.getStringValue()
								.equals("") ? "0" : tmpNd2.getStringValue());
						// get menu2 separator parameter
						tmpNd2 = nodeDs2.selectSingleNode("menu11Separator");
						// menu11Separator has no default and must hold an integer.
						int menu11Separator = Integer.parseInt(tmpNd2
								.getStringValue());
						// get menu2 action parameter
						tmpNd2 = nodeDs2.selectSingleNode("menu11Action");
						String menu11Action = tmpNd2.getStringValue();
						// get menu2 threadclass parameter

						tmpNd2 = nodeDs2
								.selectSingleNode("menu11ThreadClass");
						// menu11ThreadClass is optional; when the element is absent the item gets
						// an empty string, not null.
						String menu11ThreadClass = "";
						if (tmpNd2 != null) {
							menu11ThreadClass = tmpNd2.getStringValue();
						}

						// The constructor takes name, font, action, separator, active and thread
						// class in that order, which differs from the order in which the values
						// are read.
						DSSMenuItem dssMenuItem = new DSSMenuItem(menu11Name,
								menu11Font, menu11Action, menu11Separator,
								menu11Active, menu11ThreadClass);
						// The item keeps a link to its parent menu. It is then registered under
						// one key string in three places: the menu's ordered key list, the menu's
						// map, and menuConfig's map of all items.
						dssMenuItem.setDssMenu(dssMenu);

						dssMenu.addLsSecondMenuKey(String.valueOf(dssMenuItem
								.hashCode()));

						dssMenu.addHsSecondMenu(String
								.valueOf(dssMenuItem.hashCode()), dssMenuItem);

						// The all-items map lets an item be found by its key without knowing its
						// parent menu.
						menuConfig.addHsAllMenuItem(String.valueOf(dssMenuItem
								.hashCode()), dssMenuItem);

					}// end while
				}
				// TAPBAR 解析
				nodeTemp = nodeDom.selectSingleNode("tabsel");
				// tabsel is required inside serverForm, and each tabsel1 child becomes either a
				// DSSDesSel or a DSSTabSel. Both configs are created anew here, so entries from an
				// earlier call are not kept.
				list = nodeTemp.selectNodes("tabsel1");
				tabSelConfig = new DSSTabSelConfig();
				desSelConfig = new DSSDesSelConfig();
				it = list.iterator();
				while (it.hasNext()) {
					Node nodeDs = (Node) it.next();
					// tabsel1Name, tabsel1Font, tabsel1Image and tabsel1ScrollName must be
					// present; tabsel1Action, tabsel1ScrollOrder and tabsel1ScrollType are
					// optional.
					Node tmpNd2 = nodeDs.selectSingleNode("tabsel1Name");
					String tabsel1Name = tmpNd2.getStringValue();

					tmpNd2 = nodeDs.selectSingleNode("tabsel1Font");
					Integer.parseInt(tmpNd2.getStringValue());

					tmpNd2 = nodeDs.selectSingleNode("tabsel1Image");
					String tabsel1Image = tmpNd2.getStringValue();
					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollName");
					String tabsel1ScrollName = tmpNd2.getStringValue();

					// Stays null when tabsel1Action is absent, and is passed on as null.
					String tabsel1Action = null;
					tmpNd2 = nodeDs.selectSingleNode("tabsel1Action");
					if (tmpNd2 != null) {
						tabsel1Action = tmpNd2.getStringValue();
					}

					// The scroll order defaults to 0 when the element is missing or blank. A value
					// such as ' 4 ' passes the blank test but throws in parseInt, because it is
					// not trimmed.
					int iOrder = 0;
					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollOrder");
					if (tmpNd2 != null) {
						String tabsel1ScrollOrder = tmpNd2.getStringValue();
						if (tabsel1ScrollOrder != null
								&& tabsel1ScrollOrder.trim().length() > 0) {
							iOrder = Integer.parseInt(tabsel1ScrollOrder);
						}
					}

					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollType");
					String tabsel1ScrollType = null;
					if (tmpNd2 != null) {
						tabsel1ScrollType = tmpNd2.getStringValue();
					}

					// Only the exact text "2" selects the DSSDesSel path. A missing value, "1", "
					// 2" or any other text falls through to DSSTabSel, and both types take the
					// same five arguments.
					if (tabsel1ScrollType != null
							&& tabsel1ScrollType.equals("2")) {
						DSSDesSel dssDesSel = new DSSDesSel(tabsel1Image,
								tabsel1Name, tabsel1ScrollName, iOrder,
								tabsel1Action);

						// Keyed by the hashCode string, as the menus are, with the same string
						// used for the ordered list and the map.
						desSelConfig.addLsDesSelKey(String.valueOf(dssDesSel
								.hashCode()));
						desSelConfig.addHsDesSel(String.valueOf(dssDesSel
								.hashCode()), dssDesSel);
					} else {
						DSSTabSel dssTabSel = new DSSTabSel(tabsel1Image,
								tabsel1Name, tabsel1ScrollName, iOrder,
								tabsel1Action);

						// Tab entries use the same hashCode-string key in the list and in the map
						// of tabSelConfig.
						tabSelConfig.addLsTabSelKey(String.valueOf(dssTabSel
								.hashCode()));
						tabSelConfig.addHsTabSel(String.valueOf(dssTabSel
								.hashCode()), dssTabSel);
					}
				}
			}

		}catch(Exception er){
			// The stack trace is printed and the same exception is rethrown, so the caller sees
			// the failure. Fields assigned before it keep their new values.
			er.printStackTrace();
			throw er;
		}finally{
			// stream is null only when the file could not be opened. Close errors are printed
			// here, and the original exception still propagates.
			if(stream != null){
				try{
					stream.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/** dom4j解析器解析PLC映射变量表 **/   
	public void setOpcItem(String strOpcItemFileName){
		// Held outside the try for the finally block. As in setOpcItemHashMap, failures are logged
		// and not thrown.
		FileInputStream fin = null ;
        try{
			File file = new File(strOpcItemFileName);		
			fin = new FileInputStream(file);
			SAXReader sReader = new SAXReader();
			// 禁止解析外部实体
			sReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The root element is config in lower case, as in the mapping file.
			Document doc = sReader.read(fin);	
			
			// All four result maps are replaced before any section is parsed. After a failure
			// part-way, they hold only the sections finished before it, and a section missing from
			// the file leaves no key at all.
			hsReadRef = new HashMap<String, HashMap<String, PLCBean>>();
			hsWriteRef = new HashMap<String, HashMap<String, PLCBean>>();
			hsRWThread = new HashMap<String, Boolean>();
			hsTextAreaRW = new HashMap<String, Integer>();
			
			//1.小车变量和OPC变量的映射
			//(1)小车映射-PLC读取
			//(2)小车映射-PLC写入
			
			Node carNode=doc.selectSingleNode("/config/ats/carprop");
			// Seven sections follow, each stored under its own key: carprop as XC, craneprop as
			// DDJ, converyorprop4/3/2 as SSJ4, SSJ3 and SSJ2, converyorprop as SSJ, and robotprop
			// as ROBOT. The thread flags and text-area counts use keys with R or W added, such as
			// XCR or SSJW4.
			if(carNode!=null){
				Element carElement = (Element) carNode ;
				// readthread and writethread are required attributes. Only the exact text Y turns
				// a thread on, so y, N or YES all give false, and a missing attribute throws.
				if (carElement.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("XCR", true);//小车读线程是否需要		
				}
				else
				{
					hsRWThread.put("XCR", false);
				}
				if (carElement.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("XCW", true);//小车写线程是否需要		
				}
				else
				{
					hsRWThread.put("XCW", false);
				}
				// readTextArea and writeTextArea are required integer attributes; the first goes
				// under XCR and the second under XCW.
				hsTextAreaRW.put("XCR", Integer.parseInt(carElement.attribute("readTextArea").getValue()));//小车读线程，需要显示小车编号
				hsTextAreaRW.put("XCW", Integer.parseInt(carElement.attribute("writeTextArea").getValue()));//小车写线程，需要显示小车编号
				
				// Each cartype groups the devices that share one dtype. Its read and write beans
				// are built side by side and stored under that dtype in hsReadRef and hsWriteRef
				// respectively.
				List lsNode=carNode.selectNodes("cartype");
				if(lsNode!=null){
					HashMap<String, PLCBean> hsTypeCarR = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeCarW = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode.size();i++){
						Node typeNode = (Node)lsNode.get(i);
						Element typeElement = (Element) typeNode ;
						// dtype is the key in the per-category maps, so a later cartype with the
						// same dtype replaces the earlier beans.
						String dtype = typeElement.attribute("dtype").getValue();
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanW.setDtype(dtype);
						// Devices here are carindex elements, and their id attribute is spelled
						// btid in lower case, unlike the btId in the mapping file.
						List lsIndexNode=typeNode.selectNodes("carindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								// The same byte range rule applies: a btid outside -128 to 127
								// throws and ends the whole parse through the catch.
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node carreadNode =indexNode.selectSingleNode("carread");
								
								/** 小车映射-PLC读取 **/
								if(carreadNode!=null){
									// The read and write blocks are each optional, so a device can
									// have just one of them.
									Element carreadEl = (Element) carreadNode ;
									// varnum is a declared count that is checked against the
									// plcvar children. With varnum 3 and three plcvar elements the
									// device is built; with varnum 3 and two, an error is logged,
									// only this device's read part is skipped, and the parse goes
									// on.
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = carreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											// Each variable takes its name attribute, its integer
											// order attribute and its element text. Variables are
											// added in document order, and any use of order is
											// left to PLCVar.
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										//将监控PLC变量设置进去
										List lsAlarmRVar = carreadNode.selectNodes("alarmplcvar");
										// alarmplcvar elements are added after the checked
										// variables and do not count toward varnum; when there are
										// none, nothing is added.
										if(lsAlarmRVar!=null)
										{
											for(int j=0;j<lsAlarmRVar.size();j++){
												Node plcvarNode = (Node)lsAlarmRVar.get(j);	
												Element plcvarEl = (Element) plcvarNode ;
												String name = plcvarEl.attribute("name").getValue();
												int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
												String value = plcvarNode.getStringValue();										
												PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
												plcDeviceR.addAlarmPLCVar(plcVar);
											}
										}
										// The device joins the type's read bean only after all of
										// its variables are in place.
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("carprop/cartype/carindex/carread小车变量总数与实际变量个数不对!");
									}
								}
								
								/** 小车映射-PLC写入 **/
								Node carwriteNode =indexNode.selectSingleNode("carwrite");
								// The write block matches the read block, without alarm variables,
								// and fills the separate write bean.
								if(carwriteNode!=null){
									Element carWriteEl = (Element) carwriteNode ;
									int varnum = Integer.parseInt(carWriteEl.attribute("varnum").getValue());
									List lsWVar = carwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("carprop/cartype/carindex/carwrite小车变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						// The type beans are stored even when none of their devices passed the
						// varnum check.
						hsTypeCarR.put(dtype, plcTypeBeanR);
						hsTypeCarW.put(dtype, plcTypeBeanW);
					}
					// Stored only when the carprop node exists; otherwise hsReadRef and hsWriteRef
					// have no XC key.
					hsReadRef.put("XC",hsTypeCarR);
					hsWriteRef.put("XC",hsTypeCarW);
				}
			}
			
			//2.堆垛机变量和OPC变量的映射
			//(1)堆垛机映射-PLC读取
			//(2)堆垛机映射-PLC写入
			Node craneNode=doc.selectSingleNode("/config/ats/craneprop");
			// Crane section: the same steps as the car section, with craneindex, craneread and
			// cranewrite, stored under DDJ, DDJR and DDJW.
			if(craneNode!=null){
				Element craneElement = (Element) craneNode ;
				
				if (craneElement.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("DDJR", true);//堆垛机读线程是否需要		
				}
				else
				{
					hsRWThread.put("DDJR", false);
				}
				if (craneElement.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("DDJW", true);//堆垛机写线程是否需要		
				}
				else
				{
					hsRWThread.put("DDJW", false);
				}
				hsTextAreaRW.put("DDJR", Integer.parseInt(craneElement.attribute("readTextArea").getValue()));//堆垛机读线程，需要显示堆垛机编号
				hsTextAreaRW.put("DDJW", Integer.parseInt(craneElement.attribute("writeTextArea").getValue()));//堆垛机写线程，需要显示堆垛机编号
				
				
				List lsNode=craneNode.selectNodes("cranetype");
				if(lsNode!=null){
					HashMap<String, PLCBean> hsTypeCraneR = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeCraneW = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode.size();i++){
						Node typeNode = (Node)lsNode.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("craneindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node cranereadNode =indexNode.selectSingleNode("craneread");
								
								/** 堆垛机映射-PLC读取 **/
								if(cranereadNode!=null){
									Element cranereadEl = (Element) cranereadNode ;
									int varnum = Integer.parseInt(cranereadEl.attribute("varnum").getValue());
									List lsRVar = cranereadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										//将监控PLC变量设置进去
										List lsAlarmRVar = cranereadNode.selectNodes("alarmplcvar");
										if(lsAlarmRVar!=null)
										{
											for(int j=0;j<lsAlarmRVar.size();j++){
												Node plcvarNode = (Node)lsAlarmRVar.get(j);	
												Element plcvarEl = (Element) plcvarNode ;
												String name = plcvarEl.attribute("name").getValue();
												int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
												String value = plcvarNode.getStringValue();										
												PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
												plcDeviceR.addAlarmPLCVar(plcVar);
											}
										}
										
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("craneprop/cranetype/craneindex/craneread堆垛机变量总数与实际变量个数不对!");
									}
								}
								
								/** 堆垛机映射-PLC写入 **/
								Node cranewriteNode =indexNode.selectSingleNode("cranewrite");
								if(cranewriteNode!=null){
									Element craneWriteEl = (Element) cranewriteNode ;
									int varnum = Integer.parseInt(craneWriteEl.attribute("varnum").getValue());
									List lsWVar = cranewriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("craneprop/craneindex/cranewrite堆垛机变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeCraneR.put(dtype, plcTypeBeanR);
						hsTypeCraneW.put(dtype, plcTypeBeanW);
					}
					hsReadRef.put("DDJ",hsTypeCraneR);
					hsWriteRef.put("DDJ",hsTypeCraneW);
				}
			}
			
			//3.输送机4变量和OPC变量的映射
			//(1)输送机4映射-PLC读取
			//(2)输送机4映射-PLC写入
			Node converyorNode4=doc.selectSingleNode("/config/ats/converyorprop4");
			// Conveyor section 4: like the car section but without alarm variables, and each
			// converyortype may carry a dvarnum attribute.
			if(converyorNode4!=null){
				Element converyorElement4 = (Element) converyorNode4 ;
				if (converyorElement4.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJR4", true);//输送机4读线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJR4", false);
				}
				if (converyorElement4.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJW4", true);//输送机4写线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJW4", false);
				}
				hsTextAreaRW.put("SSJR4", Integer.parseInt(converyorElement4.attribute("readTextArea").getValue()));//输送机4读线程，需要显示设备编号
				hsTextAreaRW.put("SSJW4", Integer.parseInt(converyorElement4.attribute("writeTextArea").getValue()));//输送机4写线程，需要显示设备编号
				
				List lsNode4=converyorNode4.selectNodes("converyortype");
				if(lsNode4!=null){
					HashMap<String, PLCBean> hsTypeConveryorR4 = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeConveryorW4 = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode4.size();i++){
						Node typeNode = (Node)lsNode4.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						// dvarnum is optional and defaults to 0. It is set on the read bean
						// through setSsjvarnum; the write bean gets only the dtype.
						int ssjvarnum=0;
						if(typeElement.attribute("dvarnum")!=null){
							ssjvarnum = Integer.parseInt(typeElement.attribute("dvarnum").getValue());
						}
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanR.setSsjvarnum(ssjvarnum);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("converyorindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								// Devices are converyorindex elements with converyorread and
								// converyorwrite children, and each block is checked against its
								// varnum as above.
								Node ssjreadNode =indexNode.selectSingleNode("converyorread");
								
								/** 输送机映射-PLC读取 **/
								if(ssjreadNode!=null){
									Element carreadEl = (Element) ssjreadNode ;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = ssjreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("converyorprop4/converyortype/converyorindex/converyorread输送机变量总数与实际变量个数不对!");
									}
								}
								
								/** 输送机映射-PLC写入 **/
								Node ssjwriteNode =indexNode.selectSingleNode("converyorwrite");
								if(ssjwriteNode!=null){
									Element ssjWriteEl = (Element) ssjwriteNode ;
									int varnum = Integer.parseInt(ssjWriteEl.attribute("varnum").getValue());
									List lsWVar = ssjwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("converyorprop4/converyortype/converyorindex/converyorwrite输送机变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeConveryorR4.put(dtype, plcTypeBeanR);
						hsTypeConveryorW4.put(dtype, plcTypeBeanW);
					}
					// Stored under SSJ4 in both maps, only when converyorprop4 exists.
					hsReadRef.put("SSJ4",hsTypeConveryorR4);
					hsWriteRef.put("SSJ4",hsTypeConveryorW4);
				}
			}
			
			
			//4.输送机3变量和OPC变量的映射
			//(1)输送机3映射-PLC读取
			//(2)输送机3映射-PLC写入
			Node converyorNode3=doc.selectSingleNode("/config/ats/converyorprop3");
			// Conveyor section 3, the same as section 4, with keys SSJ3, SSJR3 and SSJW3.
			if(converyorNode3!=null){
				Element converyorElement3 = (Element) converyorNode3 ;
				if (converyorElement3.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJR3", true);//输送机3读线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJR3", false);
				}
				if (converyorElement3.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJW3", true);//输送机3写线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJW3", false);
				}
				hsTextAreaRW.put("SSJR3", Integer.parseInt(converyorElement3.attribute("readTextArea").getValue()));//输送机3读线程，需要显示设备编号
				hsTextAreaRW.put("SSJW3", Integer.parseInt(converyorElement3.attribute("writeTextArea").getValue()));//输送机3写线程，需要显示设备编号
				
				
				List lsNode3=converyorNode3.selectNodes("converyortype");
				if(lsNode3!=null){
					HashMap<String, PLCBean> hsTypeConveryorR3 = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeConveryorW3 = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode3.size();i++){
						Node typeNode = (Node)lsNode3.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						int ssjvarnum=0;
						if(typeElement.attribute("dvarnum")!=null){
							ssjvarnum = Integer.parseInt(typeElement.attribute("dvarnum").getValue());
						}
						
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanR.setSsjvarnum(ssjvarnum);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("converyorindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node ssjreadNode =indexNode.selectSingleNode("converyorread");
								
								/** 输送机映射-PLC读取 **/
								if(ssjreadNode!=null){
									Element carreadEl = (Element) ssjreadNode ;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = ssjreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("converyorprop3/converyortype/converyorindex/converyorread输送机变量总数与实际变量个数不对!");
									}
								}
								
								/** 输送机映射-PLC写入 **/
								Node ssjwriteNode =indexNode.selectSingleNode("converyorwrite");
								if(ssjwriteNode!=null){
									Element ssjWriteEl = (Element) ssjwriteNode ;
									int varnum = Integer.parseInt(ssjWriteEl.attribute("varnum").getValue());
									List lsWVar = ssjwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("converyorprop3/converyortype/converyorindex/converyorwrite输送机变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeConveryorR3.put(dtype, plcTypeBeanR);
						hsTypeConveryorW3.put(dtype, plcTypeBeanW);
					}
					hsReadRef.put("SSJ3",hsTypeConveryorR3);
					hsWriteRef.put("SSJ3",hsTypeConveryorW3);
				}
			}
			
			//5.输送机2变量和OPC变量的映射
			//(1)输送机2映射-PLC读取
			//(2)输送机2映射-PLC写入
			Node converyorNode2=doc.selectSingleNode("/config/ats/converyorprop2");
			// Conveyor section 2, the same pattern, with keys SSJ2, SSJR2 and SSJW2.
			if(converyorNode2!=null){
				Element converyorElement2 = (Element) converyorNode2 ;
				if (converyorElement2.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJR2", true);//输送机2读线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJR2", false);
				}
				if (converyorElement2.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJW2", true);//输送机2写线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJW2", false);
				}
				hsTextAreaRW.put("SSJR2", Integer.parseInt(converyorElement2.attribute("readTextArea").getValue()));//输送机2读线程，需要显示设备编号
				hsTextAreaRW.put("SSJW2", Integer.parseInt(converyorElement2.attribute("writeTextArea").getValue()));//输送机2写线程，需要显示设备编号
				
				
				List lsNode2=converyorNode2.selectNodes("converyortype");
				if(lsNode2!=null){
					HashMap<String, PLCBean> hsTypeConveryorR2 = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeConveryorW2 = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode2.size();i++){
						Node typeNode = (Node)lsNode2.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						int ssjvarnum=0;
						if(typeElement.attribute("dvarnum")!=null){
							ssjvarnum = Integer.parseInt(typeElement.attribute("dvarnum").getValue());
						}
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanR.setSsjvarnum(ssjvarnum);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("converyorindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node ssjreadNode =indexNode.selectSingleNode("converyorread");
								
								/** 输送机映射-PLC读取 **/
								if(ssjreadNode!=null){
									Element carreadEl = (Element) ssjreadNode ;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = ssjreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("converyorprop2/converyortype/converyorindex/converyorread输送机变量总数与实际变量个数不对!");
									}
								}
								
								/** 输送机映射-PLC写入 **/
								Node ssjwriteNode =indexNode.selectSingleNode("converyorwrite");
								if(ssjwriteNode!=null){
									Element ssjWriteEl = (Element) ssjwriteNode ;
									int varnum = Integer.parseInt(ssjWriteEl.attribute("varnum").getValue());
									List lsWVar = ssjwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("converyorprop2/converyortype/converyorindex/converyorwrite输送机变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeConveryorR2.put(dtype, plcTypeBeanR);
						hsTypeConveryorW2.put(dtype, plcTypeBeanW);
					}
					hsReadRef.put("SSJ2",hsTypeConveryorR2);
					hsWriteRef.put("SSJ2",hsTypeConveryorW2);
				}
			}
			
			//6.输送机变量和OPC变量的映射
			//(1)输送机映射-PLC读取
			//(2)输送机映射-PLC写入
			Node converyorNode=doc.selectSingleNode("/config/ats/converyorprop");
			// Conveyor section without a number, the same pattern, with keys SSJ, SSJR and SSJW.
			if(converyorNode!=null){
				Element converyorElement = (Element) converyorNode ;
				if (converyorElement.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJR", true);//输送机读线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJR", false);
				}
				if (converyorElement.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("SSJW", true);//输送机写线程是否需要		
				}
				else
				{
					hsRWThread.put("SSJW", false);
				}
				hsTextAreaRW.put("SSJR", Integer.parseInt(converyorElement.attribute("readTextArea").getValue()));//输送机读线程，需要显示设备编号
				hsTextAreaRW.put("SSJW", Integer.parseInt(converyorElement.attribute("writeTextArea").getValue()));//输送机写线程，需要显示设备编号
				
				
				List lsNode=converyorNode.selectNodes("converyortype");
				if(lsNode!=null){
					HashMap<String, PLCBean> hsTypeConveryorR = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeConveryorW = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode.size();i++){
						Node typeNode = (Node)lsNode.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						int ssjvarnum=0;
						if(typeElement.attribute("dvarnum")!=null){
							ssjvarnum = Integer.parseInt(typeElement.attribute("dvarnum").getValue());
						}
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanR.setSsjvarnum(ssjvarnum);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("converyorindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node ssjreadNode =indexNode.selectSingleNode("converyorread");
								
								/** 输送机映射-PLC读取 **/
								if(ssjreadNode!=null){
									Element carreadEl = (Element) ssjreadNode ;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = ssjreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("converyorprop/converyortype/converyorindex/converyorread输送机变量总数与实际变量个数不对!");
									}
								}
								
								/** 输送机映射-PLC写入 **/
								Node ssjwriteNode =indexNode.selectSingleNode("converyorwrite");
								if(ssjwriteNode!=null){
									Element ssjWriteEl = (Element) ssjwriteNode ;
									int varnum = Integer.parseInt(ssjWriteEl.attribute("varnum").getValue());
									List lsWVar = ssjwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("converyorprop/converyortype/converyorindex/converyorwrite输送机变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeConveryorR.put(dtype, plcTypeBeanR);
						hsTypeConveryorW.put(dtype, plcTypeBeanW);
					}
					hsReadRef.put("SSJ",hsTypeConveryorR);
					hsWriteRef.put("SSJ",hsTypeConveryorW);
				}
			}
			
			//7.机器人变量和OPC变量的映射
			//(1)机器人映射-PLC读取
			//(2)机器人映射-PLC写入
			Node robotNode=doc.selectSingleNode("/config/ats/robotprop");
			// Robot section: the same as the conveyor sections but without dvarnum, using
			// robottype, robotindex, robotread and robotwrite, with keys ROBOT, ROBOTR and ROBOTW.
			if(robotNode!=null){
				Element robotElement = (Element) robotNode ;
				
				if (robotElement.attribute("readthread").getValue().equals("Y"))
				{
					hsRWThread.put("ROBOTR", true);//机器人读线程是否需要		
				}
				else
				{
					hsRWThread.put("ROBOTR", false);
				}
				if (robotElement.attribute("writethread").getValue().equals("Y"))
				{
					hsRWThread.put("ROBOTW", true);//机器人写线程是否需要		
				}
				else
				{
					hsRWThread.put("ROBOTW", false);
				}
				hsTextAreaRW.put("ROBOTR", Integer.parseInt(robotElement.attribute("readTextArea").getValue()));//机器人读线程，需要显示机器人编号
				hsTextAreaRW.put("ROBOTW", Integer.parseInt(robotElement.attribute("writeTextArea").getValue()));//机器人写线程，需要显示机器人编号
				
				
				List lsNode=robotNode.selectNodes("robottype");
				if(lsNode!=null){
					HashMap<String, PLCBean> hsTypeRobotR = new HashMap<String, PLCBean>();
					HashMap<String, PLCBean> hsTypeRobotW = new HashMap<String, PLCBean>();
					for(int i=0;i<lsNode.size();i++){
						Node typeNode = (Node)lsNode.get(i);
						Element typeElement = (Element) typeNode ;
						String dtype = typeElement.attribute("dtype").getValue();
						PLCBean plcTypeBeanR =new PLCBean();
						PLCBean plcTypeBeanW =new PLCBean();
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanW.setDtype(dtype);
						List lsIndexNode=typeNode.selectNodes("robotindex");
						if(lsIndexNode!=null){
							for(int k=0;k<lsIndexNode.size();k++){
								Node indexNode = (Node)lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode ;
								// The btid here follows the same byte range rule; a value outside
								// it ends the parse.
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								Node robotreadNode =indexNode.selectSingleNode("robotread");
								
								/** 机器人映射-PLC读取 **/
								if(robotreadNode!=null){
									Element robotreadEl = (Element) robotreadNode ;
									int varnum = Integer.parseInt(robotreadEl.attribute("varnum").getValue());
									List lsRVar = robotreadNode.selectNodes("plcvar");
									if(lsRVar!=null&&lsRVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceR =plcTypeBeanR.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsRVar.size();j++){
											Node plcvarNode = (Node)lsRVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value);
											plcDeviceR.addPLCVar(plcVar);
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error("robotprop/robottype/robotindex/robotread机器人变量总数与实际变量个数不对!");
									}
								}
								
								/** 机器人映射-PLC写入 **/
								Node robotwriteNode =indexNode.selectSingleNode("robotwrite");
								if(robotwriteNode!=null){
									Element robotWriteEl = (Element) robotwriteNode ;
									int varnum = Integer.parseInt(robotWriteEl.attribute("varnum").getValue());
									List lsWVar = robotwriteNode.selectNodes("plcvar");
									if(lsWVar!=null&&lsWVar.size()==varnum){
										PLCBean.PLCDeviceBean plcDeviceW =plcTypeBeanW.getNewPLCDeviceBean(btId,varnum);
										for(int j=0;j<lsWVar.size();j++){
											Node plcvarNode = (Node)lsWVar.get(j);	
											Element plcvarEl = (Element) plcvarNode ;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String value = plcvarNode.getStringValue();										
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value);
											plcDeviceW.addPLCVar(plcVar);
										}
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error("robotprop/robottype/robotindex/robotwrite机器人变量总数与实际变量个数不对!");
									}
								}							
							}				
						}
						hsTypeRobotR.put(dtype, plcTypeBeanR);
						hsTypeRobotW.put(dtype, plcTypeBeanW);
					}
					hsReadRef.put("ROBOT",hsTypeRobotR);
					hsWriteRef.put("ROBOT",hsTypeRobotW);
				}
			}
	
			// The finally block closes the stream again, which has no effect once it is closed.
			fin.close();
    	}catch(Exception ex){
			// Logged and not rethrown, so a caller can tell a failed parse from a complete one
			// only by what the maps contain.
			Logger.error("读取交易代码配置文件失败 ！ex="+ex.getMessage());
		}finally{
			try{if(fin!=null) fin.close();}catch(Exception e){}
			// This info line is written on every exit from the method, including right after the
			// error above.
			Logger.info("PLC变量读取完毕!");
		}	
    }		
}
