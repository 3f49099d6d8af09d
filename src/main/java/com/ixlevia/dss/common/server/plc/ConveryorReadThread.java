/*
 * Polls conveyor state from an OPC server on a background thread and mirrors it into the
 * rico_device_ssj table. run registers the OPC reader, then every 500 ms walks each PLCBean in the
 * map. It reads a bean's items either in one batch for all its devices (getConveryorList) or one
 * device at a time (getConveryor). It then loads the stored row with getDBConveryor and calls
 * updateConveryorProp only when a compared field differs. Read failures reset the affected rows
 * through an updateConveryorPropBad overload. All database methods share the single conn field,
 * close it on SQL errors and reopen it on a later call when they find it null.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.correspond.socket.protocol.ProtocolTool;
import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.config.PLCBean.PLCDeviceBean;
import com.ixlevia.dss.common.server.config.PLCBean.PLCDeviceBean.PLCVar;
import com.ixlevia.dss.common.server.device.PLCCorrespondConveryorThread;
import com.ixlevia.dss.common.server.entity.SSJDevice;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.TextLog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fields such as conn, opcda, arrItem, jtexta and m_bStop are not declared here, so they come from
 * PLCCorrespondConveryorThread; arrItem is overwritten by every OPC read, so one read's results
 * stay valid only until the next read.
 */
public class ConveryorReadThread extends PLCCorrespondConveryorThread{
	/**
	 * Requires hsSysParam to hold an ArrayList<DSSTabSel> under "DSSTabSel" with an entry at index
	 * iArea, whose text area receives the on-screen log, and an EntityDAO under "dao"; a missing
	 * key makes the cast or call fail here. A database connection is opened at once, before the
	 * thread starts.
	 */
	public ConveryorReadThread(Hashtable hsSysParam,String opcIp, String opcId, String opcHandle,HashMap<String,PLCBean> hsPLCVar,int iArea){
		super(hsSysParam);
		m_bStop = false;
		jtexta = ((ArrayList<DSSTabSel>)hsSysParam.get("DSSTabSel")).get(iArea).jTextArea;
		m_hsSysParam = hsSysParam;
		m_hsPLCVar = hsPLCVar;
		m_dao = (EntityDAO)hsSysParam.get("dao");	
		conn = m_dao.getConnection();
		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;
	}
	
	/**
	 * When set to true, the inner loop exits at its next pass, the OPC session is released, and
	 * after the 10 s pause the outer loop ends and closes the connection.
	 */
	public void setStop(boolean bStop){
		m_bStop = bStop;
	}
	
	/**
	 * Two nested loops: the outer one registers with OPC and, however the attempt ends,
	 * uninitializes COM and waits 10 s before retrying; the inner one polls every 500 ms until
	 * stopped.
	 */
	public void run() {
		try {
			while (true) {
				if (m_bStop) {
					TextLog.text(jtexta,"输送机读线程执行读取变量停止!*******************");
					Logger.info1("输送机读线程执行读取变量停止!*******************");
					break;
				}
				try {
					try {						
						Logger.info1("....输送机读线程开始注册!....");
						TextLog.text(jtexta,"....输送机读线程开始注册!....");
						// If registration throws, control jumps to the catch at the end of this
						// block, then the finally uninitializes and waits 10 s before the next
						// attempt.
						initScannerPlcRead("fromssj");
						Logger.info1("....输送机读线程注册成功!....");
						TextLog.text(jtexta,"....输送机读线程注册成功!....");
						// Counts polling passes so a heartbeat line is logged once per 600 passes,
						// that is at least 600 × 500 ms = 300 s apart.
						int iNext = 0;
						while (true) {
							// bStopFlag is read as a string; Boolean.valueOf gives true only for
							// "true" in any case, and false for null. If only this flag is set,
							// the outer loop registers again, this loop exits at once, and that
							// cycle repeats every 10 s until setStop(true).
							if (m_bStop || (Boolean.valueOf((String) m_hsSysParam.get("bStopFlag")))) {
								TextLog.text(jtexta,"输送机读线程执行读取变量线程结束!*******************");
								Logger.info1("输送机读线程执行读取变量线程结束!*******************");
								break;
							}
							try {
								try {
									if (iNext >= 600) {
										Logger.info1("SSJ:读取变量!********");
										iNext = 0;
									}
									// The database methods set conn to null after an SQL error;
									// reconnecting here lets the next pass use the database again.
									if (conn == null) {
										conn = m_dao.getConnection();
									}
									// Each map key is the device type used as dtype in every WHERE
									// clause; each PLCBean holds the OPC read group and its
									// devices in hsPLCDevice.
									if (m_hsPLCVar != null) {
										Iterator iter = m_hsPLCVar.entrySet().iterator();
										while (iter.hasNext()) {
											Map.Entry entry = (Map.Entry) iter.next();
											String dtype = (String) entry.getKey();
											PLCBean plcBean = (PLCBean) entry.getValue();
											SSJDevice ssjPLC = null;
											SSJDevice ssjDB = null;
											byte btid = 0;
											if (plcBean != null) {
												Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator();
												// A positive ssjvarnum selects batch mode: one
												// synchronous read of plcBean.ssjarrItemR serves
												// every device, and a failure resets every row of
												// this dtype. Otherwise each device is read with its
												// own item array, and a failure resets only that
												// device.
												if (plcBean.ssjvarnum > 0) {
													try {
														List<SSJDevice> lsPLC = getConveryorList(dtype,plcBean.ssjgroupR,plcBean.ssjarrItemR,iterPLC);
														if (lsPLC != null && lsPLC.size() > 0) {
															for (int i = 0; i < lsPLC.size(); i++) {
																ssjPLC = lsPLC.get(i);
																if (ssjPLC != null) {
																	ssjDB = getDBConveryor(ssjPLC.btId, dtype);
																	if (ssjDB != null) {
																		// The row is written only when one of six compared
																		// fields differs, so an unchanged conveyor costs one
																		// select but no update per pass; alleyid is loaded
																		// but not compared.
																		if ((ssjPLC.sZXRWH != ssjDB.sZXRWH) || (ssjPLC.bDWXH != ssjDB.bDWXH) || (ssjPLC.bKXBZ != ssjDB.bKXBZ) || (ssjPLC.sRJYM != ssjDB.sRJYM) || !(ssjPLC.sTPTM.equals(ssjDB.sTPTM)) || (ssjPLC.bflag != ssjDB.bflag)) {
																			updateConveryorProp(ssjPLC.btId, dtype, ssjPLC);
																		}
																	} else {
																		// A device read from OPC but absent from the table
																		// is only logged, again on every pass; no row is
																		// inserted.
																		Logger.error1("SSJ("+ ssjPLC.btId+ ")在数据库中没有记录,请添加该设备记录!");
																		TextLog.text(jtexta,"SSJ("+ ssjPLC.btId + ")在数据库中没有记录,请添加该设备记录!");
																	}
																}
															}
														}
													} catch (Exception er) {
														er.printStackTrace();
														Logger.error1("SSJ[" + dtype+ "]批量读取变量失败!"+ er.getMessage());
														TextLog.text(jtexta,"SSJ[" + dtype+ "]批量读取变量失败!"+ er.getMessage());
														updateConveryorPropBad(dtype);
													}
												} else {
													while (iterPLC.hasNext()) {
														Map.Entry entryPLC = (Map.Entry) iterPLC.next();
														PLCDeviceBean plcDeviceBean = (PLCDeviceBean) entryPLC.getValue();
														// btid is assigned before the try so the catch below
														// can name and reset the failing device.
														btid = plcDeviceBean.btid;
														try {
															ssjPLC = getConveryor(btid,dtype,plcBean.ssjgroupR,plcDeviceBean.arrItemR,plcDeviceBean.lsPLCVar);
															if (ssjPLC != null) {
																ssjDB = getDBConveryor(btid,dtype);
																if (ssjDB != null) {
																	if ((ssjPLC.sZXRWH != ssjDB.sZXRWH) || (ssjPLC.bDWXH != ssjDB.bDWXH) || (ssjPLC.bKXBZ != ssjDB.bKXBZ) || (ssjPLC.sRJYM != ssjDB.sRJYM) || !(ssjPLC.sTPTM.equals(ssjDB.sTPTM)) || (ssjPLC.bflag != ssjDB.bflag)) {
																		updateConveryorProp(btid,dtype,ssjPLC);
																	}
																} else {
																	Logger.error1("SSJ[" + dtype+ "](" + btid + ")在数据库中没有记录,请添加该设备记录!");
																	TextLog.text(jtexta,"SSJ[" + dtype+ "](" + btid + ")在数据库中没有记录,请添加该设备记录!");
																}
															}
														} catch (Exception er) {
															er.printStackTrace();
															Logger.error1("SSJ["+dtype+"]("+btid+ ")读取变量失败!"+er.getMessage());
															TextLog.text(jtexta,"SSJ["+dtype+"]("+btid+")读取变量失败!"+er.getMessage());
															updateConveryorPropBad(btid,dtype);
														}
													}
												}
											}
										}
									}
								} catch (Exception e) {
									Logger.error1("输送机读线程通信失败："+e.getMessage());
									TextLog.text(jtexta,"输送机读线程通信失败："+e.getMessage());
									e.printStackTrace();
								}
							} finally {
								// Kept in finally so the counter advances and the 500 ms pause
								// happens even after an exception, so a failing OPC or database
								// call does not make the loop run without pause.
								iNext++;
								try {
									sleep(500);
								} catch (Exception ee) {
								}
							}
						}
					} catch (Exception er) {
						er.printStackTrace();
						Logger.error1("输送机读线程读取变量错误,请检查网络!或者重启系统!" + er.getMessage());
						TextLog.text(jtexta,"输送机读线程读取变量错误,请检查网络!或者重启系统!" + er.getMessage());
					}
				} finally {
					// Runs after every exit from the inner block, normal or not, so each
					// registration attempt is followed by one COM uninitialize before the 10 s
					// retry delay.
					JOpcDA.coUninitialize();
					Logger.info1("....输送机读取变量注销完毕!....");
					TextLog.text(jtexta,"....输送机读取变量注销完毕!....");
					try {
						sleep(10000);
					} catch (Exception ee) {
					}
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Reached only when the outer loop breaks on m_bStop or something outside its inner
			// handlers throws; the shared connection is closed and cleared here.
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
			try {
				sleep(1000);
			} catch (Exception e) {
			}						
		}
	}
	
	/**
	 * Reads every item of arrItemR in one synchronous call and maps the results onto a new
	 * SSJDevice through each PLCVar: order is the index into the returned array and name selects
	 * the field, with unknown names ignored. Returns null if the read returns null. Any failure,
	 * such as an index past the array or a value that does not parse, is rethrown as a plain
	 * Exception carrying only the message.
	 */
	public SSJDevice getConveryor(byte btid,String dtype,OpcGroup groupR,OpcItem[] arrItemR,List<PLCVar> lsPLCVar) throws Exception{
		SSJDevice ssj = null;
		try{
			arrItem = opcda.synchReadItemArray(groupR,arrItemR);
			if(arrItem != null){
				ssj = new SSJDevice();
				ssj.btId = btid;
				ssj.dtype = dtype;
				PLCVar plcVar = null;
				for(int i=0;i<lsPLCVar.size();i++){
					plcVar = lsPLCVar.get(i);
					// A null value leaves that field at its default and is logged, so one missing
					// variable does not stop the rest from being read.
					if(arrItem[plcVar.order].getValue() != null){
						if(plcVar.name.equals("ZXRWH")){
						ssj.sZXRWH = Long.parseLong(arrItem[plcVar.order].getValue().toString());
						}else if(plcVar.name.equals("DWXH")){
							ssj.bDWXH = arrItem[plcVar.order].getValue().getBoolean();
						}else if(plcVar.name.equals("KXBZ")){
							ssj.bKXBZ = arrItem[plcVar.order].getValue().getBoolean();
						}else if(plcVar.name.equals("RKBZ")){
							ssj.bflag = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
						}else if(plcVar.name.equals("TPTM1")){
							int iTPTM1 = arrItem[plcVar.order].getValue().getInteger();
							// Non-positive values become the literal "0000" instead of being
							// converted through ProtocolTool.
							if(iTPTM1>0){
								ssj.sTPTM1 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM1));}else{
									ssj.sTPTM1="0000";
								}
						}else if(plcVar.name.equals("TPTM2")){
							int iTPTM2 = arrItem[plcVar.order].getValue().getInteger();
							if(iTPTM2>0){
								ssj.sTPTM2 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM2));}else{
									ssj.sTPTM2="0000";
								}
						}else if(plcVar.name.equals("JYM")){
							ssj.sRJYM = Short.parseShort(arrItem[plcVar.order].getValue().toString());
						}							
					}else{	
						Logger.info1("读取输送机["+dtype+"]("+btid+")的属性"+plcVar.name+"为空,网络不正常");
						TextLog.text(jtexta,"读取输送机["+dtype+"]("+btid+")的属性"+plcVar.name+"为空,网络不正常");
					}
				}
				// The tray code is the two halves joined, so two zero halves give "00000000"; if
				// either TPTM variable is not configured, sTPTM becomes "" so run's equals check
				// never meets null.
				if(ssj.sTPTM1 != null && ssj.sTPTM2 != null){
					ssj.sTPTM = ssj.sTPTM1+ssj.sTPTM2;
				}else{
					ssj.sTPTM = ""; 		
				}
			}
			return ssj;
		}catch(Exception er){
			throw new Exception("读取输送机["+dtype+"]("+btid+")属性为空,网络不正常:"+er.getMessage());
		}		
	}
	
	/**
	 * Loads the stored state of one device by btid and dtype. btid is bound as its decimal string,
	 * so a byte in -128..127 such as 5 matches "5". Returns null when no row matches; with several
	 * rows the last one wins. When conn is null it only opens a new connection and returns null
	 * for this call.
	 */
	public SSJDevice getDBConveryor(byte btid,String dtype){
		SSJDevice ssjDevice = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try{
			if(conn != null){
				stmt = conn.prepareStatement("select * from rico_device_ssj where btid=? and dtype=?");
				stmt.setString(1, String.valueOf(btid));
				stmt.setString(2, dtype);
				rs = stmt.executeQuery();
				while (rs.next()) {
					ssjDevice = new SSJDevice();
					ssjDevice.btId = btid;
					ssjDevice.dtype = dtype;
					ssjDevice.sZXRWH = rs.getLong("zxrwh");
					// Flags are stored as strings; only "1" reads as true, while null, empty or
					// any other text gives false, matching the "1" and "0" that
					// updateConveryorProp writes.
					if(rs.getString("dwxh") != null && rs.getString("dwxh").length()>0){
						ssjDevice.bDWXH = rs.getString("dwxh").equals("1");
					}else{
						ssjDevice.bDWXH = false;
					}
					if(rs.getString("kxbz") != null && rs.getString("kxbz").length()>0){
						ssjDevice.bKXBZ = rs.getString("kxbz").equals("1");
					}else{
						ssjDevice.bKXBZ = false;
					}
					// A null or empty traycode is not copied, so sTPTM keeps its SSJDevice
					// default.
					if(rs.getString("traycode") != null && rs.getString("traycode").length()>0){
						ssjDevice.sTPTM = rs.getString("traycode");
					}
					ssjDevice.sRJYM = rs.getShort("jym");
					
					if(rs.getString("bflag")!=null && rs.getString("bflag").length()>0){
						ssjDevice.bflag = Byte.parseByte(rs.getString("bflag"));
					}
					if(rs.getString("alleyid")!=null && rs.getString("alleyid").length()>0) {
						ssjDevice.alleyid = rs.getString("alleyid");
					}
				}
			}else{
				conn = m_dao.getConnection();
			}
		}catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("SSJ("+btid+")获取输送机的属性信息出错数据库连接异常："+er.getMessage());
			TextLog.text(jtexta,"SSJ("+btid+")获取输送机的属性信息出错数据库连接异常："+er.getMessage());
			if (rs != null) {
				try {
					rs.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				rs = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				conn = null;
			}
		}catch(Exception er){
			er.printStackTrace();
			Logger.error1("SSJ("+btid+")获取输送机的属性信息失败："+er.getMessage());
			TextLog.text(jtexta,"SSJ("+btid+")获取输送机的属性信息失败："+er.getMessage());
		}finally{
			if (rs != null) {
				try {
					rs.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				rs = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
		}
		return ssjDevice;
	}
	
	/**
	 * Writes all six compared fields for one device, with booleans as "1"/"0" and bflag as its
	 * decimal string; zero matching rows raise no error. When conn is null it only reconnects, and
	 * the change is not written on this call; run sees the same difference on its next pass and
	 * writes it then.
	 */
	public void updateConveryorProp(byte btid,String dtype,SSJDevice ssjP){
		PreparedStatement stmt = null;
		try{
			if(conn != null){
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ssj set ");
				strBudSQL.append("zxrwh=?, ");
				strBudSQL.append("dwxh=?, ");
				strBudSQL.append("kxbz=?, ");
				strBudSQL.append("traycode=?, ");
				strBudSQL.append("jym=?, ");
				strBudSQL.append("bflag=? ");
				strBudSQL.append("where btid=? and dtype=?");
				stmt = conn.prepareStatement(strBudSQL.toString());
				stmt.setLong(1, ssjP.sZXRWH);
				stmt.setString(2, ssjP.bDWXH?"1":"0");
				stmt.setString(3, ssjP.bKXBZ?"1":"0");
				stmt.setString(4, String.valueOf(ssjP.sTPTM));
				stmt.setShort(5, ssjP.sRJYM);
				stmt.setString(6, String.valueOf(ssjP.bflag));
				stmt.setString(7, String.valueOf(btid));
				stmt.setString(8, dtype);
				stmt.executeUpdate();
			}else{
				conn = m_dao.getConnection();
			}
		}catch(SQLException er){
			er.printStackTrace();
			Logger.error1("SSJ["+dtype+"]("+btid+")更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			TextLog.text(jtexta,"SSJ["+dtype+"]("+btid+")更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
			if(conn != null){
				try{
					conn.close();
				}catch(java.sql.SQLException eSql){
					eSql.printStackTrace();
				}
				conn = null;
			}
		}catch(Exception er){
			er.printStackTrace();
			Logger.error1("SSJ["+dtype+"]("+btid+")更新输送机属性失败："+er.getMessage());
			TextLog.text(jtexta,"SSJ["+dtype+"]("+btid+")更新输送机属性失败："+er.getMessage());
		}finally{
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
		}
	}
	
	/**
	 * Resets one device's task number and both flags to zero after a failed read; traycode, jym
	 * and bflag keep their stored values.
	 */
	public void updateConveryorPropBad(byte btid,String dtype){
		PreparedStatement stmt = null;
		try{
			if(conn != null){
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ssj set ");
				strBudSQL.append("zxrwh=0, ");
				strBudSQL.append("dwxh='0', ");
				strBudSQL.append("kxbz='0'  ");
				strBudSQL.append("where btid=? and dtype=?");
				stmt = conn.prepareStatement(strBudSQL.toString());
				stmt.setString(1, String.valueOf(btid));
				stmt.setString(2, dtype);
				stmt.executeUpdate();
			}else{
				conn = m_dao.getConnection();
			}
		}catch(SQLException er){
			er.printStackTrace();
			Logger.error1("SSJ("+btid+")更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			TextLog.text(jtexta,"SSJ("+btid+")更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
			if(conn != null){
				try{
					conn.close();
				}catch(java.sql.SQLException eSql){
					eSql.printStackTrace();
				}
				conn = null;
			}
		}catch(Exception er){
			er.printStackTrace();
			Logger.error1("SSJ("+btid+")更新输送机属性失败："+er.getMessage());
			TextLog.text(jtexta,"SSJ("+btid+")更新输送机属性失败："+er.getMessage());
		}finally{
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
		}
	}

	/**
	 * Batch counterpart of getConveryor: one read of arrItemR is shared by every device the
	 * iterator yields, with each PLCVar.order indexing that same array, so each device's orders
	 * must point at its own items. The iterator is consumed. A null read gives an empty list, not
	 * null.
	 */
	public List<SSJDevice> getConveryorList(String dtype,OpcGroup groupR,OpcItem[] arrItemR,Iterator iterPLC) throws Exception{
		List<SSJDevice> lsSSJ = new ArrayList<SSJDevice>();
		try{
			arrItem = opcda.synchReadItemArray(groupR,arrItemR);
			if(arrItem != null){
				SSJDevice ssj = null;
				while(iterPLC.hasNext()){
					Map.Entry entryPLC = (Map.Entry)iterPLC.next();
					PLCDeviceBean plcDeviceBean = (PLCDeviceBean)entryPLC.getValue();
					byte btid = plcDeviceBean.btid;
					ssj = new SSJDevice();
					ssj.btId = btid;
					ssj.dtype = dtype;
					PLCVar plcVar = null;
					for(int i=0;i<plcDeviceBean.lsPLCVar.size();i++){
						plcVar = plcDeviceBean.lsPLCVar.get(i);
						if(arrItem[plcVar.order].getValue() != null){
							if(plcVar.name.equals("ZXRWH")){
							ssj.sZXRWH = Long.parseLong(arrItem[plcVar.order].getValue().toString());
							}else if(plcVar.name.equals("DWXH")){
								ssj.bDWXH = arrItem[plcVar.order].getValue().getBoolean();
							}else if(plcVar.name.equals("KXBZ")){
								ssj.bKXBZ = arrItem[plcVar.order].getValue().getBoolean();
							}else if(plcVar.name.equals("RKBZ")){
								ssj.bflag = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
							}else if(plcVar.name.equals("TPTM1")){
								int iTPTM1 = arrItem[plcVar.order].getValue().getInteger();
								if(iTPTM1>0){
									ssj.sTPTM1 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM1));}else{
										ssj.sTPTM1="0000";
									}
							}else if(plcVar.name.equals("TPTM2")){
								int iTPTM2 = arrItem[plcVar.order].getValue().getInteger();
								if(iTPTM2>0){
									ssj.sTPTM2 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM2));}else{
										ssj.sTPTM2="0000";
									}
							}else if(plcVar.name.equals("JYM")){
								ssj.sRJYM = Short.parseShort(arrItem[plcVar.order].getValue().toString());
							}							
						}else{
							Logger.info1("读取输送机["+dtype+"]("+btid+")的属性"+plcVar.name+"为空,网络不正常");
							TextLog.text(jtexta,"读取输送机["+dtype+"]("+btid+")的属性"+plcVar.name+"为空,网络不正常");
						}
					}
					if(ssj.sTPTM1 != null && ssj.sTPTM2 != null){
						ssj.sTPTM = ssj.sTPTM1+ssj.sTPTM2;
					}else{
						ssj.sTPTM = ""; 		
					}
					lsSSJ.add(ssj);
				}
			}
			return lsSSJ;
		}catch(Exception er){
			// run catches this and resets every row of the dtype, since the batch read cannot tell
			// which device failed.
			throw new Exception("读取输送机属性为空,网络不正常:"+er.getMessage());
		}
	}
	
	/**
	 * Same reset as the per-device overload but applied to every row of dtype; it is used when a
	 * batch read fails.
	 */
	public void updateConveryorPropBad(String dtype){
		PreparedStatement stmt = null;
		try{
			if(conn != null){
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ssj set ");
				strBudSQL.append("zxrwh=0, ");
				strBudSQL.append("dwxh='0', ");
				strBudSQL.append("kxbz='0'  ");
				strBudSQL.append("where dtype=?");
				stmt = conn.prepareStatement(strBudSQL.toString());
				stmt.setString(1, dtype);
				stmt.executeUpdate();
			}else{
				conn = m_dao.getConnection();
			}
		}catch(SQLException er){
			er.printStackTrace();
			Logger.error1("SSJ["+dtype+"]更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			TextLog.text(jtexta,"SSJ["+dtype+"]更新输送机的属性信息出错数据库连接异常："+er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
			if(conn != null){
				try{
					conn.close();
				}catch(java.sql.SQLException eSql){
					eSql.printStackTrace();
				}
				conn = null;
			}
		}catch(Exception er){
			er.printStackTrace();
			Logger.error1("SSJ["+dtype+"]更新输送机属性失败："+er.getMessage());
			TextLog.text(jtexta,"SSJ["+dtype+"]更新输送机属性失败："+er.getMessage());
		}finally{
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException eSql) {
					eSql.printStackTrace();
				}
				stmt = null;
			}
		}
	}

}
