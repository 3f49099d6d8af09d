/*
 * Loads the server's XML configuration into public fields that the rest of the program reads.
 * InitParameter reads the main file built from the inherited config path and property-file name,
 * then sets up data sources, file references, server, OPC and UI settings. From its configFile
 * section it calls setOpcItemHashMap and setOpcItem, which parse the device-variable files named
 * there. setOpcItemHashMap fills six pairs of two-way name tables per device index; setOpcItem
 * builds read and write PLCBean trees for cranes, cars and conveyors, plus per-group thread flags
 * and text-area settings. InitParameter rethrows its failures, but the two OPC readers log and
 * swallow theirs, which can leave tables partly filled.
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
 * Depends on state inherited from DBConfig: m_strConfigPath, propfile, m_DsManager, m_dsInfoMaps,
 * m_hsCurrDBInfo, m_workPoolName, m_strActionFile and setActionHashMap are used below but not
 * declared here.
 */
public class WMSDDSConfig extends DBConfig {
	/*********************业务OPC Item文件读取****************************/
	protected String m_strOpcItemFile;
	/**
	 * ATS小车PLC变量对应关系
	 */
	public Hashtable htCarPropRef1;
	/**
	 * The Ref1 table above maps a Byte device index to a Hashtable from program variable name to
	 * PLC variable name, and this Ref2 table holds the reverse mapping for the same index; the
	 * five pairs below use the same layout.
	 */
	public Hashtable htCarPropRef2;
	
	/**
	 * ATS堆垛机PLC变量对应关系
	 */
	public Hashtable htCranePropRef1;
	public Hashtable htCranePropRef2;
	
	/**
	 * ATS入机输送机PLC变量对应关系
	 */
	public Hashtable htInConveyerPropRef1;
	public Hashtable htInConveyerPropRef2;
	
	/**
	 * ATS出机输送机PLC变量对应关系
	 */
	public Hashtable htOutConveyerPropRef1;
	public Hashtable htOutConveyerPropRef2;
	
	/**
	 * ATS托盘输送机PLC变量对应关系
	 */
	public Hashtable htTrayPropRef1;
	public Hashtable htTrayPropRef2;
	
	/**
	 * ATS托盘状态输送机PLC变量对应关系
	 */
	public Hashtable htTrayCvyStatusRef1;
	public Hashtable htTrayCvyStatusRef2;
	
	/**
	 * The outer key is a group code ("DDJ", "CAR" or "SSJ") and the inner key is the dtype
	 * attribute of a type element; each value is a PLCBean that holds that type's read devices.
	 */
	public HashMap<String,HashMap<String,PLCBean>> hsReadRef;//读线程类别信息
	
	/**
	 * Same keys as hsReadRef, but each PLCBean holds the write devices, which are built without
	 * the eqno value.
	 */
	public HashMap<String,HashMap<String,PLCBean>> hsWriteRef;//写线程类别信息
	
	/**
	 * Keys are the group code plus R or W, for example "DDJR" and "CARW"; a value is true only
	 * when the matching readthread or writethread attribute is exactly "Y".
	 */
	public HashMap<String,Boolean> hsRWThread;//读写线程标识->(true/false)
	
	/**
	 * Same keys as hsRWThread; the values are the readTextArea and writeTextArea attributes parsed
	 * as integers.
	 */
	public HashMap<String,Integer> hsTextAreaRW;//读写文本区域设置
	

	/************End***************业务OPC Item文件读取****************************/
	/********************服务器参数设置******************************************/
	
	public int port;//　服务器使用端口
	public int maxConn;//最大连接数量
	public int initThread;//初始线程数量
	public int normalThread;//　标准线程数量　
	public int maxThread;//　最大线程数量
	public int sleepTime;//　线程空闲时的休眠时间
	
	public String svrIp;
	public int svrPort;

	/**
	 * Filled from serverSizex and serverSizey in the serverForm section.
	 */
	public int sizex;
	public int sizey;

	public String svrName;
	public String svrImage;

	/**
	 * These three objects are created only when /Config/serverForm exists; otherwise they keep
	 * their earlier value, or null.
	 */
	public DSSMenuConfig menuConfig;
	public DSSTabSelConfig tabSelConfig;
	public DSSDesSelConfig desSelConfig;
	
	/**********************OPC参数**********************************/
	public String opcIp;
	/**
	 * Copied as raw text from the opcParam section, with no parsing or checking.
	 */
	public String opcId;
	public String opcHandle;
	public String initOpcClass;//OPC初始化类
	

	/**
	 * Reads an XML file of program-to-PLC variable name pairs into the six Ht…Ref table pairs, one
	 * section at a time. Any exception, such as a missing attribute, a bad number or a missing
	 * child element, is caught and logged. Sections handled before the failure stay filled, the
	 * failing section stays partly filled, and later sections are not read at all.
	 */
	public void setOpcItemHashMap(String strOpcItemFileName){
		//读取OPC Item配置文件
		FileInputStream fin = null;
		try{
			File file = new File(strOpcItemFileName);
			fin = new FileInputStream(file);
			SAXReader sReader = new SAXReader();
			Document doc = sReader.read(fin);
			// Each section is handled the same way: for every index element, collect its varref
			// children into two Hashtables and file them under the element's btId.
			List lsNode = doc.selectNodes("/config/ats/carprop/carindex");//读取小车类型列表
			if (lsNode != null) // 小车
			{
				// The tables are replaced before the loop, so a second call drops whatever an
				// earlier call stored for this section.
				this.htCarPropRef1 = new Hashtable();
				this.htCarPropRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					// Byte.parseByte accepts only -128 to 127; a btId of "200" throws
					// NumberFormatException, which aborts this section and all the sections after
					// it.
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					// Two tables per index, forward and reverse, so that lookups work in either
					// direction without scanning.
					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						// A varref without a programvar or plcvar child makes codeNode null, and
						// the next call throws, which ends parsing at the catch below.
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						// Pairs with either side empty or whitespace-only, such as "  ", are
						// skipped and do not count as entries.
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						// Later duplicates overwrite earlier ones, so the two tables can differ:
						// pairs A→X and then B→X leave both A and B in htVar1, but X→B alone in
						// htVar2.
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						// The outer put happens inside the pair loop, so an index whose varrefs
						// are all blank never gets an entry. A later index with the same btId
						// replaces the earlier one once it has a valid pair.
						htCarPropRef1.put(new Byte(btId), htVar1);
						htCarPropRef2.put(new Byte(btId), htVar2);

					}

				}
			}
			// Same steps as the car section, with the crane path and tables.
			lsNode = doc.selectNodes("/config/ats/craneprop/craneindex");//读取堆垛机类型列表
			if (lsNode != null) // 堆垛机
			{
				this.htCranePropRef1 = new Hashtable();
				this.htCranePropRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						htCranePropRef1.put(new Byte(btId), htVar1);
						htCranePropRef2.put(new Byte(btId), htVar2);

					}

				}
			}

			// Same steps for the in-conveyer path and tables.
			lsNode = doc.selectNodes("/config/ats/inconveyerprop/inconveyerindex");//读取入机输送机类型列表
			if (lsNode != null) // 入机输送机
			{
				this.htInConveyerPropRef1 = new Hashtable();
				this.htInConveyerPropRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						htInConveyerPropRef1.put(new Byte(btId), htVar1);
						htInConveyerPropRef2.put(new Byte(btId), htVar2);

					}

				}
			}
			// Same steps for the out-conveyer path and tables.
			lsNode = doc.selectNodes("/config/ats/outconveyerprop/outconveyerindex");//读取出机输送机类型列表
			if (lsNode != null) // 出机输送机
			{
				this.htOutConveyerPropRef1 = new Hashtable();
				this.htOutConveyerPropRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						htOutConveyerPropRef1.put(new Byte(btId), htVar1);
						htOutConveyerPropRef2.put(new Byte(btId), htVar2);

					}

				}
			}
			// Same steps for the tray path and tables.
			lsNode = doc.selectNodes("/config/ats/trayprop/trayindex");//读取托盘输送机类型列表
			if (lsNode != null)// 托盘输送机
			{
				this.htTrayPropRef1 = new Hashtable();
				this.htTrayPropRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						htTrayPropRef1.put(new Byte(btId), htVar1);
						htTrayPropRef2.put(new Byte(btId), htVar2);
					}
				}
			}
			// Same steps for the tray-conveyer status path and tables.
			lsNode = doc.selectNodes("/config/ats/traycvystatus/traycvystatusindex");//读取托盘状态输送机类型列表
			if (lsNode != null)// 托盘状态输送机
			{
				this.htTrayCvyStatusRef1 = new Hashtable();
				this.htTrayCvyStatusRef2 = new Hashtable();
				for (int i = 0; i < lsNode.size(); i++) {
					Node tmpNode = (Node) lsNode.get(i);
					Element tempIndex = (Element) tmpNode;
					byte btId = Byte.parseByte(tempIndex.attribute("btId")
							.getValue());

					Hashtable htVar1 = new Hashtable();
					Hashtable htVar2 = new Hashtable();
					// 读取PLC与程序变量对应关系列表
					List lsVar = tmpNode.selectNodes("varref");
					for (int j = 0; j < lsVar.size(); j++) {
						Node tempNode2 = (Node) lsVar.get(j);
						Node codeNode = tempNode2.selectSingleNode("programvar");
						String strCode1 = codeNode.getStringValue();
						codeNode = tempNode2.selectSingleNode("plcvar");
						String strCode2 = codeNode.getStringValue();
						if (strCode1 == null || strCode1.trim().equals("")
								|| strCode2 == null
								|| strCode2.trim().equals("")) {
							continue;
						}
						htVar1.put(strCode1, strCode2);
						htVar2.put(strCode2, strCode1);
						htTrayCvyStatusRef1.put(new Byte(btId), htVar1);
						htTrayCvyStatusRef2.put(new Byte(btId), htVar2);
					}
				}
			}
			
			// Closes the stream once parsing succeeds; the finally block closes it again so that
			// the failure path also releases the file, and a second close on a FileInputStream has
			// no effect.
			fin.close();
		} catch (Exception ex) {
			// Logs only the exception message, with no stack trace, and does not rethrow, so
			// InitParameter carries on with whatever was filled.
			Logger.error("读取交易代码配置文件失败 ！ex=" + ex.getMessage());
		} finally {
			try { if (fin != null) fin.close(); } catch (Exception e) {}
		}
	}
	

	/**
	 * Parses the main configuration file into the inherited database fields and this class's
	 * fields, and loads the referenced action and OPC files along the way. Errors are printed and
	 * rethrown, but errors inside setOpcItemHashMap and setOpcItem are swallowed there, so a bad
	 * OPC file does not stop this method.
	 */
	public void InitParameter() throws Exception {
		FileInputStream stream = null;
		try {
			//从配置文件中读取参数信息
			File file = new File(m_strConfigPath + propfile);
			stream = new FileInputStream(file);
			SAXReader saxReader = new SAXReader();
			Document m_DomDBConfig = saxReader.read(stream);

			Node nodeDom = null;
			Node nodeTemp = null;

			/******************************数据库相关设置********************************/
			m_DsManager = new DataSourceManager();
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/DSInfo");

			String strWorkPoolName = null;
			if (nodeDom != null) {
				// The data sources come from parseDsInfo; the HiberDs node only picks which of
				// them becomes the current one.
				m_dsInfoMaps = m_DsManager.parseDsInfo(nodeDom);
				if (m_dsInfoMaps != null) {
					nodeDom = m_DomDBConfig
							.selectSingleNode("/Config/DSInfo/HiberDs");
					if ( nodeDom != null ){
						strWorkPoolName = nodeDom.getText();	
					}
					// With no usable HiberDs name, whichever key the map's key set yields first is
					// used; if the map is empty, the array index throws and the exception is
					// rethrown to the caller.
					if ( strWorkPoolName == null || strWorkPoolName.equals("") ){
						
						strWorkPoolName = (String)m_dsInfoMaps.keySet().toArray()[0];
						Logger.warn("没有找到Hibernae自己使用的数据库连接池信息,使用了第一个数据源");						
					}
					
					// m_hsCurrDBInfo is the settings map of the chosen pool; a HiberDs name that
					// is not a key leaves it null without any warning.
					m_hsCurrDBInfo = (HashMap) m_dsInfoMaps
							.get(strWorkPoolName);
				}
			}
			// Assigned even when /Config/DSInfo is absent or parses to null, in which case the
			// work pool name becomes null.
			m_workPoolName = strWorkPoolName;


			//文件参数设置
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/configFile");
			// /Config/configFile must exist, because this lookup and the two that follow
			// dereference nodeDom without a check.
			nodeTemp = nodeDom.selectSingleNode("actionRelation");
			if (nodeTemp!=null){
				m_strActionFile = nodeTemp.getStringValue();
				if ( m_strActionFile != null && !m_strActionFile.equals("") ){
					setActionHashMap ( m_strConfigPath + m_strActionFile );
				
				}else{
					m_strActionFile = null;
					
					Logger.warn("没有定义功能代码文件,请检查配置文件！");
				}

			}else
				Logger.warn("没有定义功能代码文件节点,请检查配置文件！");
			
			nodeTemp = nodeDom.selectSingleNode("opcItemRef");
			// Unlike actionRelation, this node must also have content; an empty element goes
			// straight to the warning.
			if (nodeTemp!=null && nodeTemp.hasContent()){

				
				m_strOpcItemFile = nodeTemp.getStringValue();
				
				if ( m_strOpcItemFile != null && !m_strOpcItemFile.equals("") ){
					// Failures in the loaded file are logged inside the callee and not rethrown
					// here.
					setOpcItemHashMap ( m_strConfigPath + m_strOpcItemFile ); 
				}else{
					m_strOpcItemFile = null;
					Logger.warn("没有定义OPC Item文件,请检查配置文件！");
				}
				
			}else
				Logger.warn("没有定义OPC Item文件,请检查配置文件！");

			//文件参数设置
			nodeTemp = nodeDom.selectSingleNode("opcItemconfig");
			// Reuses m_strOpcItemFile, so after this block the field holds the opcItemconfig name,
			// or null if that name is empty; only when this node is missing does the opcItemRef
			// name survive.
			if (nodeTemp!=null){
				m_strOpcItemFile = nodeTemp.getStringValue();
				if ( m_strOpcItemFile != null && !m_strOpcItemFile.equals("") ){
					// Builds hsReadRef, hsWriteRef, hsRWThread and hsTextAreaRW from the named
					// file.
					setOpcItem ( m_strConfigPath + m_strOpcItemFile );

				}else{
					m_strOpcItemFile = null;

					Logger.warn("没有定义OPC Item文件,请检查配置文件！");
				}
			}else
				Logger.warn("没有定义OPC Item文件,请检查配置文件！");			
			
			
			/******************************服务器参数设置********************************/
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/serverParam");
			// When serverParam exists, all six children must be present and numeric; a missing one
			// throws and aborts the rest of this method.
			if (nodeDom != null) {
				nodeTemp = nodeDom.selectSingleNode("port");
				this.port = Integer.parseInt(nodeTemp.getStringValue());
				nodeTemp = nodeDom.selectSingleNode("maxConn");
				this.maxConn = Integer.parseInt(nodeTemp.getStringValue());
				nodeTemp = nodeDom.selectSingleNode("initThread");
				this.initThread = Integer.parseInt(nodeTemp.getStringValue());
				nodeTemp = nodeDom.selectSingleNode("normalThread");
				this.normalThread = Integer.parseInt(nodeTemp.getStringValue());
				nodeTemp = nodeDom.selectSingleNode("maxThread");
				this.maxThread = Integer.parseInt(nodeTemp.getStringValue());	
				nodeTemp = nodeDom.selectSingleNode("sleepTime");
				this.sleepTime = Integer.parseInt(nodeTemp.getStringValue());				
			}

			/******************************OPC参数设置***********************************/
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/opcParam");
			// All four OPC children are required once opcParam exists; their text is stored as it
			// stands.
			if (nodeDom != null) {
				nodeTemp = nodeDom.selectSingleNode("opcIp");
				this.opcIp = nodeTemp.getStringValue();
				nodeTemp = nodeDom.selectSingleNode("opcId");
				this.opcId = nodeTemp.getStringValue();
				nodeTemp = nodeDom.selectSingleNode("opcHandle");
				this.opcHandle = nodeTemp.getStringValue();
				nodeTemp = nodeDom.selectSingleNode("initOpcClass");
				this.initOpcClass = nodeTemp.getStringValue();	
			}
			
			/*****************************界面设置*****************************************/
			nodeDom = m_DomDBConfig.selectSingleNode("/Config/serverForm");
			// The UI settings require serverUIName, serverUIImage, both size values, a menu node
			// and a tabsel node.
			if (nodeDom != null) {
				
				nodeTemp = nodeDom.selectSingleNode("serverUIName");
				this.svrName = nodeTemp.getStringValue();
				nodeTemp = nodeDom.selectSingleNode("serverUIImage");
				this.svrImage = nodeTemp.getStringValue();			
				nodeTemp = nodeDom.selectSingleNode("serverSizex");
				this.sizex = Integer.parseInt(nodeTemp.getStringValue());
				nodeTemp = nodeDom.selectSingleNode("serverSizey");
				this.sizey = Integer.parseInt(nodeTemp.getStringValue());	
				
				menuConfig = new DSSMenuConfig();
				nodeTemp = nodeDom.selectSingleNode("menu");
				// Each menu1 element becomes a top-level DSSMenu built from its name and font; its
				// menu11 children become items under it.
				List list = nodeTemp.selectNodes("menu1");
				for (Iterator it = list.iterator(); it.hasNext();) {
					Node nodeDs = (Node) it.next();
					Node tmpNd1 = nodeDs.selectSingleNode("menu1Name");
					String menu1Name = tmpNd1.getStringValue();
					tmpNd1 = nodeDs.selectSingleNode("menu1Active");
					String menu1Active = tmpNd1.getStringValue();
					tmpNd1 = nodeDs.selectSingleNode("menu1Image");
					String menu1Image = tmpNd1.getStringValue();
					tmpNd1 = nodeDs.selectSingleNode("menu1Font");
					int menu1Font = Integer.parseInt(tmpNd1.getStringValue());
					// Entries are keyed by the decimal string of the object's hashCode. The same
					// key goes into the ordered key list and the lookup map, so the two stay
					// matched in file order.
					DSSMenu dssMenu = new DSSMenu(menu1Name, menu1Font);
					this.menuConfig.addLsFirstMenuKey(String.valueOf(dssMenu
							.hashCode()));
					this.menuConfig.addHsFirstMenu(String.valueOf(dssMenu
							.hashCode()), dssMenu);
					List list2 = nodeDs.selectNodes("menu11");
					for (Iterator it2 = list2.iterator(); it2.hasNext();) {
						Node nodeDs2 = (Node) it2.next();
						Node tmpNd2 = nodeDs2.selectSingleNode("menu11Name");
						String menu11Name = tmpNd2.getStringValue();
						tmpNd2 = nodeDs2.selectSingleNode("menu11Active");
						// An empty menu11Active or menu11Font element counts as 0, so "" gives 0
						// and "12" gives 12; the element itself must still exist.
						int menu11Active = Integer.parseInt(tmpNd2
								.getStringValue().equals("") ? "0" : tmpNd2
								.getStringValue());
						tmpNd2 = nodeDs2.selectSingleNode("menu11Image");
						String menu11Image = tmpNd2.getStringValue();
						tmpNd2 = nodeDs2.selectSingleNode("menu11Font");
						int menu11Font = Integer.parseInt(tmpNd2
								.getStringValue().equals("") ? "0" : tmpNd2
								.getStringValue());
						tmpNd2 = nodeDs2.selectSingleNode("menu11Separator");
						// menu11Separator has no empty-value default, so an empty element throws
						// NumberFormatException.
						int menu11Separator = Integer.parseInt(tmpNd2
								.getStringValue());
						tmpNd2 = nodeDs2.selectSingleNode("menu11Action");
						String menu11Action = tmpNd2.getStringValue();
						tmpNd2 = nodeDs2.selectSingleNode("menu11ThreadClass");
						// menu11ThreadClass is optional and falls back to an empty string.
						String menu11ThreadClass = "";
						if(tmpNd2!=null){
							menu11ThreadClass = tmpNd2.getStringValue();
						}
						DSSMenuItem dssMenuItem = new DSSMenuItem(menu11Name,
								menu11Font, menu11Action, menu11Separator,
								menu11Active, menu11ThreadClass);
						// Each item points back to its parent menu and is registered twice: in its
						// parent's ordered list and map, and in menuConfig's flat map of all
						// items.
						dssMenuItem.setDssMenu(dssMenu);
						dssMenu.addLsSecondMenuKey(String.valueOf(dssMenuItem
								.hashCode()));
						dssMenu.addHsSecondMenu(String.valueOf(dssMenuItem
								.hashCode()), dssMenuItem);
						this.menuConfig.addHsAllMenuItem(String
								.valueOf(dssMenuItem.hashCode()), dssMenuItem);
					}

				}
				nodeTemp = nodeDom.selectSingleNode("tabsel");
				list = nodeTemp.selectNodes("tabsel1");
				// Both tab and description configs are created fresh before the loop, so each
				// serverForm parse replaces the previous lists.
				this.tabSelConfig = new DSSTabSelConfig();
				this.desSelConfig = new DSSDesSelConfig();
				for (Iterator it = list.iterator(); it.hasNext();) {
					Node nodeDs = (Node) it.next();
					Node tmpNd2 = nodeDs.selectSingleNode("tabsel1Name");
					String tabsel1Name = tmpNd2.getStringValue();
					tmpNd2 = nodeDs.selectSingleNode("tabsel1Font");
					int tabsel1Font = Integer
							.parseInt(tmpNd2.getStringValue());
					tmpNd2 = nodeDs.selectSingleNode("tabsel1Image");
					String tabsel1Image = tmpNd2.getStringValue();
					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollName");
					String tabsel1ScrollName = tmpNd2.getStringValue();
					// 如果有动作类型设置
					String tabsel1Action = null;
					tmpNd2 = nodeDs.selectSingleNode("tabsel1Action");
					if(tmpNd2!=null){
						tabsel1Action = tmpNd2.getStringValue();
					}
					// The order defaults to 0 when tabsel1ScrollOrder is absent or blank; "3"
					// gives 3, and a non-number throws.
					int iOrder = 0;					
					// 获取Order设置
					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollOrder");
					if(tmpNd2!=null){
						String tabsel1ScrollOrder = tmpNd2.getStringValue();
						if(tabsel1ScrollOrder!=null&&tabsel1ScrollOrder.trim().length()>0){
							iOrder = Integer.parseInt(tabsel1ScrollOrder);
						}
					}
					
					//判断类型
					tmpNd2 = nodeDs.selectSingleNode("tabsel1ScrollType");
					String tabsel1ScrollType = null;
					if(tmpNd2!=null){
						tabsel1ScrollType = tmpNd2.getStringValue();
					}
					// Only a scroll type of exactly "2" goes to the description area; a missing
					// type or any other value, such as "1", falls into the tab list.
					if ( tabsel1ScrollType!=null && tabsel1ScrollType.equals("2")){
						// 放入描述区列表
						DSSDesSel dssDesSel = new DSSDesSel(tabsel1Image,
								tabsel1Name, tabsel1ScrollName,iOrder,tabsel1Action);
						this.desSelConfig.addLsDesSelKey(String.valueOf(dssDesSel
								.hashCode()));
						this.desSelConfig.addHsDesSel(String.valueOf(dssDesSel
								.hashCode()), dssDesSel);						
						
					}else{
						// 放入选项卡列表
						DSSTabSel dssTabSel = new DSSTabSel(tabsel1Image,
								tabsel1Name, tabsel1ScrollName,iOrder,tabsel1Action);
						this.tabSelConfig.addLsTabSelKey(String.valueOf(dssTabSel
								.hashCode()));
						this.tabSelConfig.addHsTabSel(String.valueOf(dssTabSel
								.hashCode()), dssTabSel);						
					}					
				}
			}
		} catch (Exception er) {
			// Prints the stack trace and rethrows, so any parse failure in this method reaches the
			// caller.
			er.printStackTrace();
			throw er;
		} finally {
			// Closes the main config stream on every path; a close failure is only printed.
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds the PLC read and write models from the named file for three groups, crane ("DDJ"),
	 * car ("CAR") and conveyor ("SSJ"), each in its own section. An exception anywhere is logged
	 * and swallowed, leaving the four maps filled only up to the failing point.
	 */
	public void setOpcItem ( String strOpcItemFileName ){
		FileInputStream fin = null;
		try{
			
			File file = new File(strOpcItemFileName);
			fin = new FileInputStream(file);
			SAXReader sReader = new SAXReader();
			Document doc = sReader.read(fin);
			
			// All four maps are replaced at the start, so a failed parse leaves no entries from an
			// earlier call.
			hsReadRef = new HashMap<String,HashMap<String,PLCBean>>();
			hsWriteRef = new HashMap<String,HashMap<String,PLCBean>>();
			hsRWThread = new HashMap<String,Boolean>();	
			hsTextAreaRW = new HashMap<String,Integer>();	
			
			// A missing craneprop section is skipped, and then no DDJ keys appear in any of the
			// four maps.
			Node craneNode = doc.selectSingleNode("/config/ats/craneprop");
			if (craneNode != null) 
			{
				Element craneElement = (Element) craneNode;
				
				// readthread, writethread, readTextArea and writeTextArea are required; a missing
				// attribute makes attribute() return null, and the exception ends the parse at the
				// catch below. The comparison is case-sensitive, so "y" gives false.
				if ( craneElement.attribute("readthread").getValue().equals("Y"))
					hsRWThread.put("DDJR", true);
				else
					hsRWThread.put("DDJR", false);
				
				if ( craneElement.attribute("writethread").getValue().equals("Y"))
					hsRWThread.put("DDJW", true);
				else
					hsRWThread.put("DDJW", false);
				
				//设置文本区域读取状态
				hsTextAreaRW.put("DDJR", Integer.parseInt(craneElement.attribute("readTextArea").getValue()));
				// A non-integer text-area value throws here, after the thread flags for this group
				// are already stored.
				hsTextAreaRW.put("DDJW", Integer.parseInt(craneElement.attribute("writeTextArea").getValue()));
				
				List lsNode = craneNode.selectNodes("cranetype");
				if (lsNode != null) // 堆垛机
				{
					// One pair of maps per group, keyed by dtype, each holding one read bean and
					// one write bean per type.
					HashMap<String,PLCBean>  hsTypeCraneR = new HashMap<String,PLCBean>();
					HashMap<String,PLCBean>  hsTypeCraneW = new HashMap<String,PLCBean>();
					for (int i = 0; i < lsNode.size(); i++) {
						Node typeNode = (Node) lsNode.get(i);
						Element typeElement = (Element) typeNode;
						String dtype = typeElement.attribute("dtype")
								.getValue();
						String eqtype = typeElement.attribute("eqtype").getValue();
						// Read and write beans are kept apart, because read devices also carry
						// eqno and alarm variables while write devices carry neither.
						PLCBean plcTypeBeanR = new PLCBean( );
						PLCBean plcTypeBeanW = new PLCBean( );
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanW.setDtype(dtype);
						plcTypeBeanR.setEqtype(eqtype);
						plcTypeBeanW.setEqtype(eqtype);

						List lsIndexNode = typeNode.selectNodes("craneindex");
						if (lsIndexNode != null) {
							for (int k = 0; k < lsIndexNode.size(); k++) {
								Node indexNode = (Node) lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode;
								// This file uses the lowercase attribute btid, unlike btId in
								// setOpcItemHashMap; the same byte range of -128 to 127 applies.
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								String eqno = tempIndex.attribute("eqno").getValue();
								
								//读取配置
								Node cranereadNode = indexNode.selectSingleNode("craneread");
								if ( cranereadNode != null){
									Element cranereadEl = (Element) cranereadNode;
									// varnum must equal the number of plcvar children. For
									// example, varnum="3" with two plcvar elements logs an error
									// and leaves this device out of the read bean, but parsing
									// goes on.
									int varnum = Integer.parseInt(cranereadEl.attribute("varnum").getValue());
									List lsRVar = cranereadNode.selectNodes("plcvar");
									if ( lsRVar!=null && lsRVar.size() == varnum ){
										// The device is attached to the type bean only after all
										// its variables are added.
										PLCBean.PLCDeviceBean plcDeviceR = plcTypeBeanR.getNewPLCDeviceBean(btId, varnum,eqno);
										for ( int j= 0; j< lsRVar.size(); j++ ){
											Node plcvarNode = (Node)lsRVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											// Each variable needs name, order, wcsno, fitype and
											// notype attributes, and order must be an integer; the
											// element's text becomes the variable's value.
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceR.addPLCVar (plcVar);											
										}
										// Alarm variables sit beside plcvar, are not counted
										// against varnum, and go into a separate alarm list on the
										// read device.
										List lsAlarmRVar = cranereadNode.selectNodes("alarmplcvar");
										if ( lsAlarmRVar!=null){
											for ( int j= 0; j< lsAlarmRVar.size(); j++ ){
												Node plcvarNode = (Node)lsAlarmRVar.get(j);
												Element plcvarEl = (Element) plcvarNode;
												String name = plcvarEl.attribute("name").getValue();
												int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
												String wcsno = plcvarEl.attribute("wcsno").getValue();
												String fitype = plcvarEl.attribute("fitype").getValue();
												String notype = plcvarEl.attribute("notype").getValue();
												String value = plcvarNode.getStringValue();
												PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value,wcsno,fitype, notype);
												plcDeviceR.addAlarmPLCVar (plcVar);											
											}											
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
									}else{
										Logger.error( "craneprop/cranetype/craneindex/craneread堆垛机变量总数与实际变量个数不对!");
									}									
								}
								
								Node cranewriteNode = indexNode.selectSingleNode("cranewrite");
								if ( cranewriteNode != null){
									Element craneWriteEl = (Element) cranewriteNode;
									int varnum = Integer.parseInt(craneWriteEl.attribute("varnum").getValue());
									List lsWVar = cranewriteNode.selectNodes("plcvar");
									if ( lsWVar!=null && lsWVar.size() == varnum ){
										// The write device is made with the two-argument factory,
										// so it carries no eqno.
										PLCBean.PLCDeviceBean plcDeviceW = plcTypeBeanW.getNewPLCDeviceBean(btId, varnum);
										for ( int j= 0; j< lsWVar.size(); j++ ){
											Node plcvarNode = (Node)lsWVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceW.addPLCVar (plcVar);											
										}									
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error( "craneprop/craneindex/cranewrite堆垛机变量总数与实际变量个数不对!");
									}									
								}
								
							}

						}
						
						// A repeated dtype replaces the earlier type bean. A type is stored even
						// when none of its devices passed the count check.
						hsTypeCraneR.put(dtype, plcTypeBeanR);
						hsTypeCraneW.put(dtype, plcTypeBeanW);
					}
					
					// The group maps are published only after every type is parsed, so a failure
					// inside this section leaves "DDJ" absent from both ref maps while its thread
					// flags are already set.
					hsReadRef.put("DDJ", hsTypeCraneR);
					hsWriteRef.put("DDJ", hsTypeCraneW);
				}
			}
			
			// The car section repeats the crane logic with carprop, cartype, carindex, carread and
			// carwrite, and stores its settings under CARR, CARW and CAR.
			Node carNode = doc.selectSingleNode("/config/ats/carprop");
			if ( carNode!=null)
			{
				Element craneElement = (Element) carNode;
				
				if ( craneElement.attribute("readthread").getValue().equals("Y"))
					hsRWThread.put("CARR", true);
				else
					hsRWThread.put("CARR", false);
				
				if ( craneElement.attribute("writethread").getValue().equals("Y"))
					hsRWThread.put("CARW", true);
				else
					hsRWThread.put("CARW", false);
				
				//设置文本区域读取状态
				hsTextAreaRW.put("CARR", Integer.parseInt(craneElement.attribute("readTextArea").getValue()));
				hsTextAreaRW.put("CARW", Integer.parseInt(craneElement.attribute("writeTextArea").getValue()));
				
				List lsNode = carNode.selectNodes("cartype");
				if (lsNode != null) // 小车
				{
					HashMap<String,PLCBean>  hsTypeCraneR = new HashMap<String,PLCBean>();
					HashMap<String,PLCBean>  hsTypeCraneW = new HashMap<String,PLCBean>();
					for (int i = 0; i < lsNode.size(); i++) {
						Node typeNode = (Node) lsNode.get(i);
						Element typeElement = (Element) typeNode;
						String dtype = typeElement.attribute("dtype").getValue();
						String eqtype = typeElement.attribute("eqtype").getValue();
						PLCBean plcTypeBeanR = new PLCBean( );
						PLCBean plcTypeBeanW = new PLCBean( );
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanW.setDtype(dtype);
						plcTypeBeanR.setEqtype(eqtype);
						plcTypeBeanW.setEqtype(eqtype);

						List lsIndexNode = typeNode.selectNodes("carindex");
						if (lsIndexNode != null) {
							for (int k = 0; k < lsIndexNode.size(); k++) {
								Node indexNode = (Node) lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode;
								// Same lowercase btid attribute and byte range as the crane
								// section.
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								String eqno = tempIndex.attribute("eqno").getValue();
								
								//读取配置
								Node carreadNode = indexNode.selectSingleNode("carread");
								if ( carreadNode != null){
									Element carreadEl = (Element) carreadNode;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = carreadNode.selectNodes("plcvar");
									if ( lsRVar!=null && lsRVar.size() == varnum ){
										PLCBean.PLCDeviceBean plcDeviceR = plcTypeBeanR.getNewPLCDeviceBean(btId, varnum,eqno);
										for ( int j= 0; j< lsRVar.size(); j++ ){
											Node plcvarNode = (Node)lsRVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceR.addPLCVar (plcVar);											
										}
										// As with cranes, alarm variables apply only to the read
										// side and are not counted against varnum.
										List lsAlarmRVar = carreadNode.selectNodes("alarmplcvar");
										if ( lsAlarmRVar!=null){
											for ( int j= 0; j< lsAlarmRVar.size(); j++ ){
												Node plcvarNode = (Node)lsAlarmRVar.get(j);
												Element plcvarEl = (Element) plcvarNode;
												String name = plcvarEl.attribute("name").getValue();
												int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
												String wcsno = plcvarEl.attribute("wcsno").getValue();
												String fitype = plcvarEl.attribute("fitype").getValue();
												String notype = plcvarEl.attribute("notype").getValue();
												String value = plcvarNode.getStringValue();
												PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value,wcsno,fitype, notype);
												plcDeviceR.addAlarmPLCVar (plcVar);											
											}											
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
										
									}else{
										Logger.error( "carprop/cartype/carindex/carread小车变量总数与实际变量个数不对!");
									}									
								}
								
								Node carwriteNode = indexNode.selectSingleNode("carwrite");
								if ( carwriteNode != null){
									Element craneWriteEl = (Element) carwriteNode;
									int varnum = Integer.parseInt(craneWriteEl.attribute("varnum").getValue());
									List lsWVar = carwriteNode.selectNodes("plcvar");
									if ( lsWVar!=null && lsWVar.size() == varnum ){
										PLCBean.PLCDeviceBean plcDeviceW = plcTypeBeanW.getNewPLCDeviceBean(btId, varnum);
										for ( int j= 0; j< lsWVar.size(); j++ ){
											Node plcvarNode = (Node)lsWVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceW.addPLCVar (plcVar);											
										}									
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error( "carprop/carindex/carwrite小车变量总数与实际变量个数不对!");
									}									
								}
								
							}

						}
						
						hsTypeCraneR.put(dtype, plcTypeBeanR);
						hsTypeCraneW.put(dtype, plcTypeBeanW);
					}
					
					// As for cranes, these puts come only after all car types are parsed.
					hsReadRef.put("CAR", hsTypeCraneR);
					hsWriteRef.put("CAR", hsTypeCraneW);
				}
			}
			
			// The conveyor section differs from the other two: it has no alarm variables, it has
			// an optional per-type variable count, and it drops types without devices.
			Node converyorNode = doc.selectSingleNode("/config/ats/converyorprop");
			if ( converyorNode!=null)
			{
				Element converyorElement = (Element) converyorNode;
				
				if ( converyorElement.attribute("readthread").getValue().equals("Y"))
					hsRWThread.put("SSJR", true);
				else
					hsRWThread.put("SSJR", false);
				
				if ( converyorElement.attribute("writethread").getValue().equals("Y"))
					hsRWThread.put("SSJW", true);
				else
					hsRWThread.put("SSJW", false);
				
				//设置文本区域读取状态
				hsTextAreaRW.put("SSJR", Integer.parseInt(converyorElement.attribute("readTextArea").getValue()));
				hsTextAreaRW.put("SSJW", Integer.parseInt(converyorElement.attribute("writeTextArea").getValue()));
				
				List lsNode = converyorNode.selectNodes("converyortype");
				if (lsNode != null) // 输送机
				{
					HashMap<String,PLCBean>  hsTypeConveryorR = new HashMap<String,PLCBean>();
					HashMap<String,PLCBean>  hsTypeConveryorW = new HashMap<String,PLCBean>();
					for (int i = 0; i < lsNode.size(); i++) {
						Node typeNode = (Node) lsNode.get(i);
						Element typeElement = (Element) typeNode;
						String dtype = typeElement.attribute("dtype").getValue();
						String eqtype = typeElement.attribute("eqtype").getValue();
						// dvarnum is optional and defaults to 0; it is set on the read bean only.
						int ssjvarnum = 0;
						if (typeElement.attribute("dvarnum")!=null)
						{
							ssjvarnum = Integer.parseInt(typeElement.attribute("dvarnum").getValue());
						}
						PLCBean plcTypeBeanR = new PLCBean( );
						PLCBean plcTypeBeanW = new PLCBean( );
						plcTypeBeanR.setDtype(dtype);
						plcTypeBeanR.setEqtype(eqtype);
						plcTypeBeanR.setSsjvarnum(ssjvarnum);
						plcTypeBeanW.setDtype(dtype);
						plcTypeBeanW.setEqtype(eqtype);

						List lsIndexNode = typeNode.selectNodes("converyorindex");
						if (lsIndexNode != null) {
							for (int k = 0; k < lsIndexNode.size(); k++) {
								Node indexNode = (Node) lsIndexNode.get(k);
								Element tempIndex = (Element) indexNode;
								// Same lowercase btid attribute and byte range as the other
								// sections.
								byte btId = Byte.parseByte(tempIndex.attribute("btid").getValue());
								String eqno = tempIndex.attribute("eqno").getValue();
								
								//读取配置
								Node ssjreadNode = indexNode.selectSingleNode("converyorread");
								if ( ssjreadNode != null){
									Element carreadEl = (Element) ssjreadNode;
									int varnum = Integer.parseInt(carreadEl.attribute("varnum").getValue());
									List lsRVar = ssjreadNode.selectNodes("plcvar");
									if ( lsRVar!=null && lsRVar.size() == varnum ){
										PLCBean.PLCDeviceBean plcDeviceR = plcTypeBeanR.getNewPLCDeviceBean(btId, varnum,eqno);
										for ( int j= 0; j< lsRVar.size(); j++ ){
											Node plcvarNode = (Node)lsRVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceR.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceR.addPLCVar (plcVar);											
										}
										plcTypeBeanR.addPLCDeviceBean(plcDeviceR);
										
									}else{
										Logger.error( "converyorprop/converyortype/converyorindex/converyorread输送机变量总数与实际变量个数不对!");
									}									
								}
								
								Node ssjwriteNode = indexNode.selectSingleNode("converyorwrite");
								if ( ssjwriteNode != null){
									Element ssjWriteEl = (Element) ssjwriteNode;
									int varnum = Integer.parseInt(ssjWriteEl.attribute("varnum").getValue());
									List lsWVar = ssjwriteNode.selectNodes("plcvar");
									if ( lsWVar!=null && lsWVar.size() == varnum ){
										PLCBean.PLCDeviceBean plcDeviceW = plcTypeBeanW.getNewPLCDeviceBean(btId, varnum);
										for ( int j= 0; j< lsWVar.size(); j++ ){
											Node plcvarNode = (Node)lsWVar.get(j);
											Element plcvarEl = (Element) plcvarNode;
											String name = plcvarEl.attribute("name").getValue();
											int order = Integer.parseInt(plcvarEl.attribute("order").getValue());
											String wcsno = plcvarEl.attribute("wcsno").getValue();
											String fitype = plcvarEl.attribute("fitype").getValue();
											String notype = plcvarEl.attribute("notype").getValue();
											String value = plcvarNode.getStringValue();
											PLCBean.PLCDeviceBean.PLCVar plcVar = plcDeviceW.getNewPLCVar(name, order, value,wcsno,fitype, notype);
											plcDeviceW.addPLCVar (plcVar);											
										}									
										plcTypeBeanW.addPLCDeviceBean(plcDeviceW);
									}else{
										Logger.error( "converyorprop/converyortype/converyorindex/converyorwrite输送机变量总数与实际变量个数不对!");
									}									
								}
								
							}

						}
						
						// A type is stored only when its bean holds at least one device. A
						// conveyor type whose devices all failed the varnum check is therefore
						// absent, unlike crane and car types.
						if ( plcTypeBeanR.hsPLCDevice!=null && plcTypeBeanR.hsPLCDevice.size()> 0 )
							hsTypeConveryorR.put(dtype, plcTypeBeanR);
						if ( plcTypeBeanW.hsPLCDevice!=null && plcTypeBeanW.hsPLCDevice.size()> 0 )
							hsTypeConveryorW.put(dtype, plcTypeBeanW);
					}
					// Both SSJ maps are stored even when they are empty, so callers find the key
					// whenever the conveyor section exists and parsed without an exception.
					hsReadRef.put("SSJ", hsTypeConveryorR);
					hsWriteRef.put("SSJ", hsTypeConveryorW);
				}
			}			
			
			// As in setOpcItemHashMap, the finally block closes the stream again to cover the
			// failure path.
			fin.close();
		} catch (Exception ex) {
			// Logs the message only; the partly built maps stay in place and nothing is rethrown.
			Logger.error("读取交易代码配置文件失败 ！ex=" + ex.getMessage());
		}finally{
			try { if (fin != null) fin.close(); } catch (Exception e) {}
			// This completion message is logged in every outcome, including after a failure.
			Logger.info("PLC变量读取完毕!");
		}
		
	}


	
}
