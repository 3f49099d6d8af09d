package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.ats.common.deviceprop.CraneProp;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondCraneThread;
import com.ixlevia.dss.common.server.entity.DDJDevice;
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
 * Reads the crane (DDJ) state from the PLC over OPC and mirrors it into the database.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class CraneReadThread extends PLCCorrespondCraneThread {

	// Preconditions: hsSysParam holds an EntityDAO under "dao" and an ArrayList<DSSTabSel> under
	// DSSTabSel's simple class name with an entry at iArea. A connection is taken immediately.
	public CraneReadThread(@SuppressWarnings("rawtypes") Hashtable hsSysParam,String opcIp,String opcId,String opcHandle,
			HashMap<String, PLCBean> hsPLCVar,int iArea) {
		super(hsSysParam);
		m_bStop = false;
		ArrayList<DSSTabSel> darrTabSel = (ArrayList<DSSTabSel>)hsSysParam.get(DSSTabSel.class.getSimpleName());
		jtexta = darrTabSel.get(iArea).jTextArea;
		m_hsSysParam = hsSysParam;
		m_hsPLCVar = hsPLCVar;
		m_dao = (EntityDAO) hsSysParam.get("dao");
		conn = m_dao.getConnection();
		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;
	}

	// The flag is only read at the top of each loop pass, so a stop takes effect after the current
	// pass or the current 10 s pause.
	@Override
	public void setStop(boolean bStop) {
		m_bStop = bStop;
	}
	
	// The outer loop registers with the PLC and then polls every 500 ms in the inner loop. Any
	// exception that escapes the inner loop ends the round, and registration is retried 10 s later
	// until m_bStop is set.
	@Override
	public void run() {
		try {
			while (true) {
				if(m_bStop){
					TextLog.text(jtexta, "堆垛机读线程执行读取变量停止!*******************");
					Logger.info1("堆垛机读线程执行读取变量停止!*******************");
					break;
				}
				try {
					Logger.info1("....堆垛机读线程开始注册!....");
					TextLog.text(jtexta, "....堆垛机读线程开始注册!....");
					initScannerPlc("fromcrane");
					Logger.info1("....堆垛机读线程注册成功!....");
					TextLog.text(jtexta, "....堆垛机读线程注册成功!....");
					
					int iNext=0;
					while(true){
						// Boolean.valueOf returns false for a missing or non-"true" value. This
						// check only ends the inner poll. The outer loop tests m_bStop alone, so
						// the thread re-registers after the 10 s pause.
						if(m_bStop || Boolean.valueOf((String)m_hsSysParam.get("bStopFlag"))){
							TextLog.text(jtexta, "堆垛机读线程执行读取变量线程结束!*******************");
							Logger.info1("堆垛机读线程执行读取变量线程结束!*******************");
							break;
						}
						try{
							// This is a heartbeat log. 600 passes at 500 ms each is about 300 s,
							// plus the time each pass takes.
							if (iNext >= 600) {
								Logger.info1("DDJ:读取变量!********");
								iNext = 0;
							}
							// The database helpers close conn and set it to null after an
							// SQLException, so the connection is reopened here on the next pass.
							if(conn == null){
								conn = m_dao.getConnection();
							}
							if (m_hsPLCVar != null) {
								Iterator iter = m_hsPLCVar.entrySet().iterator();
								while (iter.hasNext()) {
									Map.Entry entry = (Map.Entry) iter.next();

									// The map key is used only in log and exception text here.
									// Alarm rows are addressed with the dtype coming from
									// getDBCrane.
									String dtype = (String) entry.getKey();
									PLCBean plcBean = (PLCBean) entry.getValue();

									if (plcBean != null) {
										Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator();
										CraneProp crnP = null;
										DDJDevice ddjDevice = null;
										DDJDevice ddjAlarm = null;
										while (iterPLC.hasNext()) {
											Map.Entry entryPLC = (Map.Entry) iterPLC.next();

											PLCBean.PLCDeviceBean plcDeviceBean = (PLCBean.PLCDeviceBean) entryPLC.getValue();
											byte btid = plcDeviceBean.btid;
											// The try is per device, so one crane that fails to
											// read does not stop the others in the same pass.
											try {
												crnP = getCraneProp(btid, dtype,plcDeviceBean.groupR,
														plcDeviceBean.arrItemR,plcDeviceBean.lsPLCVar);
												// A null means the OPC read returned no array. The
												// device is then skipped for this pass without any
												// database write.
												if (crnP != null) {
													ddjDevice = getDBCrane(btid);
													if (ddjDevice != null) {
														// state changed: write all columns, otherwise only the position data
														if (crnP.btCZFS != ddjDevice.btCZFS
																|| crnP.btZQZT != ddjDevice.btZQZT
																|| crnP.bWHDJ != ddjDevice.bWHDJ
																|| crnP.bYHDJ != ddjDevice.bYHDJ
																|| crnP.btJDBZ != ddjDevice.btJDBZ
																|| crnP.btZYFS != ddjDevice.btZYFS
																|| crnP.sZXRWH != ddjDevice.sZXRWH
																|| crnP.bRKMBYH != ddjDevice.bRKMBYH
																|| crnP.bCKMBWH != ddjDevice.bCKMBWH) {
															updateCraneProp(btid, crnP);
														} else {
															updateCranePLC(btid, crnP);
														}
														// status 4 means the crane is in alarm
														if (crnP.btZQZT == 4) {
															ddjAlarm = getCraneAlarmProp(btid, dtype,plcDeviceBean.alarmGroupR,
																	plcDeviceBean.alarmArrItemR,plcDeviceBean.lsAlarmPLCVar);
															// The "1" matches the dtype that getDBCrane always
															// sets, so this writes the same rico_device_alarm
															// row that getDBCraneAlarm and endError read and
															// clear. This runs on every poll while the status
															// stays 4.
															newError(btid, "1", ddjAlarm);
														} else {
															// The stored alarm row is cleared only when its
															// alarmbz is 1, so endError runs once per
															// leave-alarm transition and not on every poll.
															ddjAlarm = getDBCraneAlarm(btid,ddjDevice.dtype);
															if (ddjAlarm != null&& ddjAlarm.alarmbz == 1) {
																endError(btid,ddjDevice.dtype);
															}
														}
													} else {
														Logger.error1("DDJ("+btid+")在数据库中没有记录,请添加该设备记录!");
														TextLog.text(jtexta, "DDJ("+btid+")在数据库中没有记录,请添加该设备记录!");
													}
												}// if(crnP!=null)
											} catch (Exception er) {
												er.printStackTrace();
												Logger.error1("DDJ["+dtype+"]("+btid+")读取变量失败!"
														+ er.getMessage());
												TextLog.text(jtexta, "DDJ["+dtype+"]("+btid+")读取变量失败!"
														+ er.getMessage());
												// This runs for OPC read and parse failures,
												// including a failed alarm read. In that case the
												// state written a moment earlier is zeroed again.
												// The next good read then differs from the zeroed
												// row and triggers a full write.
												updateCranePropBad(btid);
											}
										}// while (iterPLC.hasNext())
									}// if (plcBean != null)
								}
							}
						}catch (Exception e) {
							Logger.error1("堆垛机读线程通信失败："+e.getMessage());
							TextLog.text(jtexta, "堆垛机读线程通信失败："+e.getMessage());
							e.printStackTrace();
						}finally{
							iNext++;
							// The sleep sits in finally so the 500 ms pace holds after a failed
							// pass too. The interrupt is swallowed, so interrupting the thread
							// does not end it; only the stop flags do.
							try{sleep(500);}catch (Exception e2){}
						}
					}
				} catch (Exception er) {
					er.printStackTrace();
					Logger.error1("堆垛机读线程读取变量错误,请检查网络!或者重启系统!"+ er.getMessage());
					TextLog.text(jtexta, "堆垛机读线程读取变量错误,请检查网络!或者重启系统!"+ er.getMessage());
				}finally {
					// This runs after every registration round, whether the inner loop ended by a
					// stop flag or by an exception, and before the 10 s pause and the next
					// initScannerPlc.
					JOpcDA.coUninitialize();
					Logger.info1("....堆垛机读取变量注销完毕!....");
					TextLog.text(jtexta, "....堆垛机读取变量注销完毕!....");
					try{sleep(10000);}catch (Exception e){}
				}
			}//while(true)
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			// This connection was taken in the constructor or reopened later, and it is closed
			// only when run ends.
			if(conn != null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
			try{sleep(1000);}catch (Exception e){}
		}
	}

	/**
	 * Reads the crane variables from the PLC.
	 * @param btid
	 * @param groupR
	 * @param arrItemR
	 * @return
	 */
	public CraneProp getCraneProp(byte btid, String dtype,OpcGroup groupR,
			OpcItem[] arrItemR,List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar)
			throws Exception {
		CraneProp crnP = null;
		try {
			arrItem = opcda.synchReadItemArray(groupR, arrItemR);
			if (arrItem != null) {
				crnP = new CraneProp();
				crnP.btId = btid;
				PLCBean.PLCDeviceBean.PLCVar plcVar = null;
				for(int i=0;i<lsPLCVar.size();i++){
					plcVar = lsPLCVar.get(i);
					// Variables are matched by name, and plcVar.order indexes the array returned
					// by the read. CZFS_LJ and CZFS_DJ only overwrite btCZFS when their bit is
					// true, so the list order decides which one wins. A CZFS entry later in the
					// list overrides both.
					if(plcVar.name.equals("CZFS")){
						crnP.btCZFS = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					}else if(plcVar.name.equals("CZFS_LJ")){
						boolean ljyx = arrItem[plcVar.order].getValue().getBoolean();
						if(ljyx){
							crnP.btCZFS = 4;
						}
					}else if(plcVar.name.equals("CZFS_DJ")){
						boolean djyx = arrItem[plcVar.order].getValue().getBoolean();
						if(djyx){
							crnP.btCZFS = 3;
						}
					}else if(plcVar.name.equals("DQZT")){
						// One status byte sets at most one of the three flags. For example, DQZT=2
						// gives bWHDJ true and bYHDJ and BJBZ false, while DQZT=3 leaves all three
						// false. A value outside -128..127 makes Byte.parseByte throw.
						crnP.btZQZT = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
						crnP.bYHDJ = crnP.btZQZT == 0x01;
						crnP.bWHDJ = crnP.btZQZT == 0x02;
						crnP.BJBZ = crnP.btZQZT == 0x04;
					}else if(plcVar.name.equals("JDBZ")){
						crnP.btJDBZ = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("ZYFS")){
						crnP.btZYFS = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("DQRWH")){
						// This is parsed as a long, so the != comparison in run compares values,
						// not references.
						crnP.sZXRWH = Long.parseLong(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("FHMBYH")){			
						crnP.bRKMBYH = arrItem[plcVar.order].getValue().getBoolean();
					}else if(plcVar.name.equals("QHYWH")){
						crnP.bCKMBWH = arrItem[plcVar.order].getValue().getBoolean();
					}else if(plcVar.name.equals("DQPH")){
						crnP.btDQPH = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("DQLH")){
						crnP.btDQLH= Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("DQCH")){
						crnP.btDQCH = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("MBPH")){
						crnP.btMBP = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("MBLH")){
						crnP.btMBL= Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("MBCH")){
						crnP.btMBC = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("DQXDH")){
						crnP.btDQXDH = Byte.parseByte(arrItem[plcVar.order]
								.getValue().toString());
					}else if(plcVar.name.equals("VAR1")){
						crnP.var1= arrItem[plcVar.order].getValue().getString();
					}else if(plcVar.name.equals("VAR2")){
						crnP.var2= arrItem[plcVar.order].getValue().getString();
					}else if(plcVar.name.equals("VAR3")){
						crnP.var3= arrItem[plcVar.order].getValue().getString();
					}else if(plcVar.name.equals("VAR4")){
						crnP.var4= arrItem[plcVar.order].getValue().getString();
					}else if(plcVar.name.equals("VAR5")){
						crnP.var5= arrItem[plcVar.order].getValue().getString();
					}
				}

			}
			return crnP;
		} catch (Exception er) {
			throw new Exception("读取堆垛机[" + dtype + "](" + btid + ")属性为空,网络不正常"
					+ ":" + er.getMessage());
		}
	}

	/**
	 * Reads the crane alarm bits from the PLC.
	 */
	public DDJDevice getCraneAlarmProp(byte btid, String dtype,
			OpcGroup groupR, OpcItem[] arrItemR,List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar)
			throws Exception {
		DDJDevice ddjDevice = null;
		try{
			arrItem = opcda.synchReadItemArray(groupR,arrItemR);
			if (arrItem != null) {
				ddjDevice = new DDJDevice();
				ddjDevice.btId = btid;
				ddjDevice.alarmbz = 1;
				PLCBean.PLCDeviceBean.PLCVar plcVar = null;
				for(int i=0;i<lsPLCVar.size();i++){
					plcVar = lsPLCVar.get(i);
					byte bAlarm = 0;
					if(arrItem[plcVar.order].getValue().getBoolean()){
						bAlarm = 1;
					}
					if(plcVar.name.equals("ALARM01")){
						ddjDevice.alarm01 = bAlarm;
					}else if(plcVar.name.equals("ALARM02")){
						ddjDevice.alarm02 = bAlarm;
					}else if(plcVar.name.equals("ALARM03")){
						ddjDevice.alarm03 = bAlarm;
					}else if(plcVar.name.equals("ALARM04")){
						ddjDevice.alarm04 = bAlarm;
					}else if(plcVar.name.equals("ALARM05")){
						ddjDevice.alarm05 = bAlarm;
					}else if(plcVar.name.equals("ALARM06")){
						ddjDevice.alarm06 = bAlarm;
					}else if(plcVar.name.equals("ALARM07")){
						ddjDevice.alarm07 = bAlarm;
					}else if(plcVar.name.equals("ALARM08")){
						ddjDevice.alarm08 = bAlarm;
					}else if(plcVar.name.equals("ALARM09")){
						ddjDevice.alarm09 = bAlarm;
					}else if(plcVar.name.equals("ALARM10")){
						ddjDevice.alarm10 = bAlarm;
					}else if(plcVar.name.equals("ALARM11")){
						ddjDevice.alarm11 = bAlarm;
					}else if(plcVar.name.equals("ALARM12")){
						ddjDevice.alarm12 = bAlarm;
					}else if(plcVar.name.equals("ALARM13")){
						ddjDevice.alarm13 = bAlarm;
					}else if(plcVar.name.equals("ALARM14")){
						ddjDevice.alarm14 = bAlarm;
					}else if(plcVar.name.equals("ALARM15")){
						ddjDevice.alarm15 = bAlarm;
					}else if(plcVar.name.equals("ALARM16")){
						ddjDevice.alarm16 = bAlarm;
					}else if(plcVar.name.equals("ALARM17")){
						ddjDevice.alarm17 = bAlarm;
					}else if(plcVar.name.equals("ALARM18")){
						ddjDevice.alarm18 = bAlarm;
					}else if(plcVar.name.equals("ALARM19")){
						ddjDevice.alarm19 = bAlarm;
					}else if(plcVar.name.equals("ALARM20")){
						ddjDevice.alarm20 = bAlarm;
					}
				}
			}
			return ddjDevice;
		}catch (Exception er) {
			throw new Exception("读取堆垛机("+btid+")报警属性为空,网络不正常:"+ er.getMessage());
		}
	}

	// Returns null when there is no row for btid. It also returns null when conn was null on
	// entry, in which case it only reopens the connection and the caller logs the crane as
	// missing. If several rows match, the last one wins. A null or empty text column reads as 0 or
	// false.
	public DDJDevice getDBCrane(byte btid) {
		DDJDevice ddjDevice = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				rs = stmt.executeQuery("select * from rico_device_ddj where btid='" + btid + "'");
				
				while (rs.next()) {
					ddjDevice = new DDJDevice();
					ddjDevice.btId = btid;
					ddjDevice.dtype = "1";
					if (rs.getString("czfs") != null
							&& rs.getString("czfs").length() > 0) {
						ddjDevice.btCZFS = Byte.parseByte(rs
								.getString("czfs"));
					} else {
						ddjDevice.btCZFS = 0;
					}

					if (rs.getString("jdbz") != null
							&& rs.getString("jdbz").length() > 0) {
						ddjDevice.btJDBZ = Byte.parseByte(rs
								.getString("jdbz"));
					} else {
						ddjDevice.btJDBZ = 0;
					}
					if (rs.getString("zyfs") != null
							&& rs.getString("zyfs").length() > 0) {
						ddjDevice.btZYFS = Byte.parseByte(rs
								.getString("zyfs"));
					} else {
						ddjDevice.btZYFS = 0;
					}
					if (rs.getString("zqzt") != null
							&& rs.getString("zqzt").length() > 0) {
						ddjDevice.btZQZT = Byte.parseByte(rs
								.getString("zqzt"));
					} else {
						ddjDevice.btZQZT = 0;
					}
					// getLong maps SQL NULL to 0.
					ddjDevice.sZXRWH = rs.getLong("zxrwh");
					if (rs.getString("rkyh") != null
							&& rs.getString("rkyh").length() > 0) {
						ddjDevice.bRKMBYH = rs.getString("rkyh").equals("1");
					} else {
						ddjDevice.bRKMBYH = false;
					}
					if (rs.getString("ckwh") != null
							&& rs.getString("ckwh").length() > 0) {
						ddjDevice.bCKMBWH = rs.getString("ckwh").equals("1");
					} else {
						ddjDevice.bCKMBWH = false;
					}
					if (rs.getString("yhdj") != null
							&& rs.getString("yhdj").length() > 0) {
						ddjDevice.bYHDJ = rs.getString("yhdj").equals("1");
					} else {
						ddjDevice.bYHDJ = false;
					}
					if (rs.getString("whdj") != null
							&& rs.getString("whdj").length() > 0) {
						ddjDevice.bWHDJ = rs.getString("whdj").equals("1");
					} else {
						ddjDevice.bWHDJ = false;
					}
					if (rs.getString("dqph") != null
							&& rs.getString("dqph").length() > 0) {
						ddjDevice.btDQPH = Byte.parseByte(rs
								.getString("dqph"));
					} else {
						ddjDevice.btDQPH = 0;
					}
					if (rs.getString("dqlh") != null
							&& rs.getString("dqlh").length() > 0) {
						ddjDevice.btDQLH = Byte.parseByte(rs
								.getString("dqlh"));
					} else {
						ddjDevice.btDQLH = 0;
					}
					if (rs.getString("dqch") != null
							&& rs.getString("dqch").length() > 0) {
						ddjDevice.btDQCH = Byte.parseByte(rs
								.getString("dqch"));
					} else {
						ddjDevice.btDQCH = 0;
					}
					if (rs.getString("mbph") != null
							&& rs.getString("mbph").length() > 0) {
						ddjDevice.btMBP = Byte.parseByte(rs
								.getString("mbph"));
					} else {
						ddjDevice.btMBP = 0;
					}
					if (rs.getString("mblh") != null
							&& rs.getString("mblh").length() > 0) {
						ddjDevice.btMBL = Byte.parseByte(rs
								.getString("mblh"));
					} else {
						ddjDevice.btMBL = 0;
					}
					if (rs.getString("mbch") != null
							&& rs.getString("mbch").length() > 0) {
						ddjDevice.btMBC = Byte.parseByte(rs
								.getString("mbch"));
					} else {
						ddjDevice.btMBC = 0;
					}
					// The cast keeps only the low 8 bits, so a stored 300 comes back as 44. Every
					// other column here goes through Byte.parseByte, which throws instead.
					ddjDevice.btDQXDH = (byte) rs.getInt("dqxdh");
				}
			}else{
				// The reopened connection is used from the next call on. This call still returns
				// null.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")获取堆垛机的属性信息出错数据库"
					+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")获取堆垛机的属性信息出错数据库"
					+ "连接异常：" + er.getMessage());
			// Only an SQLException drops the shared connection. Other exceptions are logged and
			// conn is kept.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				rs = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")获取堆垛机的属性信息失败："+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")获取堆垛机的属性信息失败："+ er.getMessage());
		}// catch()
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				rs = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
		return ddjDevice;
	}

	/**
	 * Writes the full crane state (mode, status, flags, position and extra values) to the database.
	 * 
	 * @param crnP
	 */
	public void updateCraneProp(byte btid, CraneProp crnP) {
		Statement stmt = null;
		try {
			if (conn != null) {
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ddj set ")
						.append("czfs='").append(crnP.btCZFS).append("', ")
						.append("jdbz='").append(crnP.btJDBZ).append("', ")
						.append("zyfs='").append(crnP.btZYFS).append("', ")
						.append("zqzt='").append(crnP.btZQZT).append("', ")
						.append("zxrwh=").append(crnP.sZXRWH).append(", ")
						.append("rkyh='").append(crnP.bRKMBYH? 1:0 ).append("', ")
						.append("ckwh='").append(crnP.bCKMBWH? 1:0).append("', ")
						.append("yhdj='").append(crnP.bYHDJ? 1:0).append("', ")
						.append("whdj='").append(crnP.bWHDJ? 1:0).append("', ")
						.append("dqxdh=").append(crnP.btDQXDH).append(", ")
						.append("dqph='").append(crnP.btDQPH).append("', ")
						.append("dqlh='").append(crnP.btDQLH).append("', ")
						.append("dqch='").append(crnP.btDQCH).append("', ")
						.append("mbph='").append(crnP.btMBP).append("', ")
						.append("mblh='").append(crnP.btMBL).append("', ")
						.append("mbch='").append(crnP.btMBC).append("', ")
						.append("var1=?, ")
						.append("var2=?, ")
						.append("var3=?, ")
						.append("var4=?, ")
						.append("var5=? ")
						.append("where btid='").append(btid).append("'");
				
				// the PLC text values are bound as parameters
				PreparedStatement pstmt = conn.prepareStatement(strBudSQL.toString());
				stmt = pstmt;
				pstmt.setString(1, String.valueOf(crnP.var1));
				pstmt.setString(2, String.valueOf(crnP.var2));
				pstmt.setString(3, String.valueOf(crnP.var3));
				pstmt.setString(4, String.valueOf(crnP.var4));
				pstmt.setString(5, String.valueOf(crnP.var5));
				pstmt.executeUpdate();
			}else{
				// Without a connection this pass writes nothing. The update is not retried after
				// reopening.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机的属性信息出错数据库"+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机的属性信息出错数据库"+ "连接异常：" + er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机属性失败："+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机属性失败："+ er.getMessage());
		}// catch()
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
	}
	/**
	 * Writes only the position and extra values of the crane to the database.
	 * @param btid
	 * @param crnP
	 */
	public void updateCranePLC(byte btid, CraneProp crnP) {
		Statement stmt = null;
		try {
			if (conn != null) {
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ddj set ")
						.append("dqxdh=").append(crnP.btDQXDH).append(", ")
						.append("dqph='").append(crnP.btDQPH).append("', ")
						.append("dqlh='").append(crnP.btDQLH).append("', ")
						.append("dqch='").append(crnP.btDQCH).append("', ")
						.append("mbph='").append(crnP.btMBP).append("', ")
						.append("mblh='").append(crnP.btMBL).append("', ")
						.append("mbch='").append(crnP.btMBC).append("', ")
						.append("var1=?, ")
						.append("var2=?, ")
						.append("var3=?, ")
						.append("var4=?, ")
						.append("var5=? ")
						.append("where btid='").append(btid).append("'");
				
				// the PLC text values are bound as parameters
				PreparedStatement pstmt = conn.prepareStatement(strBudSQL.toString());
				stmt = pstmt;
				pstmt.setString(1, String.valueOf(crnP.var1));
				pstmt.setString(2, String.valueOf(crnP.var2));
				pstmt.setString(3, String.valueOf(crnP.var3));
				pstmt.setString(4, String.valueOf(crnP.var4));
				pstmt.setString(5, String.valueOf(crnP.var5));
				pstmt.executeUpdate();
			}else{
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机的排列层出错数据库"+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机的排列层出错数据库"+ "连接异常：" + er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机的排列层属性失败："+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机的排列层属性失败："+ er.getMessage());
		}// catch()
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
	}

	
	// Only the four state columns are zeroed. Position, task and var columns keep their last
	// values.
	public void updateCranePropBad(byte btid) {
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_ddj set ")
						.append("czfs='0', jdbz='0', zyfs='0', zqzt='0' ")
						.append("where btid='").append(btid).append("'");
				
				stmt.executeUpdate(strBudSQL.toString());
			}else{
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机的属性信息出错数据库"
					+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机的属性信息出错数据库"
					+ "连接异常：" + er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")更新堆垛机属性失败："
					+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")更新堆垛机属性失败："
					+ er.getMessage());
		}// catch()
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
	}

	// This updates an existing row only. If there is no rico_device_alarm row for btid and dtype,
	// zero rows change and no error is raised. All twenty alarm columns are overwritten, so bits
	// that dropped are written back as 0.
	public void newError(byte btid, String dtype, DDJDevice ddjDevice) {
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL
						.append("update rico_device_alarm set ")
						.append("alarmbz='1', ")
						.append("var1='")
						.append(ddjDevice.var1)
						.append("', ")
						.append("alarm01='")
						.append(ddjDevice.alarm01)
						.append("', ")
						.append("alarm02='")
						.append(ddjDevice.alarm02)
						.append("', ")
						.append("alarm03='")
						.append(ddjDevice.alarm03)
						.append("', ")
						.append("alarm04='")
						.append(ddjDevice.alarm04)
						.append("', ")
						.append("alarm05='")
						.append(ddjDevice.alarm05)
						.append("', ")
						.append("alarm06='")
						.append(ddjDevice.alarm06)
						.append("', ")
						.append("alarm07='")
						.append(ddjDevice.alarm07)
						.append("', ")
						.append("alarm08='")
						.append(ddjDevice.alarm08)
						.append("', ")
						.append("alarm09='")
						.append(ddjDevice.alarm09)
						.append("', ")
						.append("alarm10='")
						.append(ddjDevice.alarm10)
						.append("', ")
						.append("alarm11='")
						.append(ddjDevice.alarm11)
						.append("', ")
						.append("alarm12='")
						.append(ddjDevice.alarm12)
						.append("', ")
						.append("alarm13='")
						.append(ddjDevice.alarm13)
						.append("', ")
						.append("alarm14='")
						.append(ddjDevice.alarm14)
						.append("', ")
						.append("alarm15='")
						.append(ddjDevice.alarm15)
						.append("', ")
						.append("alarm16='")
						.append(ddjDevice.alarm16)
						.append("', ")
						.append("alarm17='")
						.append(ddjDevice.alarm17)
						.append("', ")
						.append("alarm18='")
						.append(ddjDevice.alarm18)
						.append("', ")
						.append("alarm19='")
						.append(ddjDevice.alarm19)
						.append("', ")
						.append("alarm20='")
						.append(ddjDevice.alarm20)
						.append("'  ")
						.append("where btid='").append(btid)
						.append("' and dtype='").append(dtype)
						.append("'");

				stmt.executeUpdate(strBudSQL.toString());
			}else{
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")增加报警出错数据库"
					+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")增加报警出错数据库"
					+ "连接异常：" + er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")增加报警失败："
					+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")增加报警失败："
					+ er.getMessage());
		}// catch()
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
	}

	// This resets alarmbz, var1 and all twenty alarm columns of the matching row to zero or empty.
	public void endError(byte btid, String dtype) {
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_alarm set ")
						.append("alarmbz='0', ")
						.append("var1='', ")
						.append("alarm01='0', ").append("alarm02='0', ")
						.append("alarm03='0', ").append("alarm04='0', ")
						.append("alarm05='0', ").append("alarm06='0', ")
						.append("alarm07='0', ").append("alarm08='0', ")
						.append("alarm09='0', ").append("alarm10='0', ")
						.append("alarm11='0', ").append("alarm12='0', ")
						.append("alarm13='0', ").append("alarm14='0', ")
						.append("alarm15='0', ").append("alarm16='0', ")
						.append("alarm17='0', ").append("alarm18='0', ")
						.append("alarm19='0', ").append("alarm20='0'  ")
						.append("where btid='").append(btid)
						.append("' and dtype='").append(dtype).append("'");

				stmt.executeUpdate(strBudSQL.toString());
			}else{
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")解除报警出错数据库"
					+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")解除报警出错数据库"
					+ "连接异常：" + er.getMessage());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid + ")解除报警失败："
					+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")解除报警失败："
					+ er.getMessage());
		}// catch()
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
	}

	// The result object is created before the query. When no row matches, it is still returned
	// with only btId set, and when conn was null on entry it is null. If several rows match, the
	// last one wins.
	public DDJDevice getDBCraneAlarm(byte btid, String dtype) {
		DDJDevice ddjDevice = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {
				// If a column fails to parse partway through a row, the partly filled object is
				// still returned after the catch.
				ddjDevice = new DDJDevice();
				ddjDevice.btId = btid;
				stmt = conn.createStatement();
				rs = stmt.executeQuery("select * from rico_device_alarm where btid='" + btid
						+ "' and dtype='" + dtype + "'");

				while (rs.next()) {
					if (rs.getString("alarmbz") != null
							&& rs.getString("alarmbz").length() > 0) {
						ddjDevice.alarmbz = Byte.parseByte(rs
								.getString("alarmbz"));
					} else {
						ddjDevice.alarmbz = 0;
					}
					// var1
					if (rs.getString("var1") != null
							&& rs.getString("var1").length() > 0) {
						ddjDevice.var1 = rs.getString("var1");
					} else {
						ddjDevice.var1 = "";
					}
					// alarm01
					if (rs.getString("alarm01") != null
							&& rs.getString("alarm01").length() > 0) {
						ddjDevice.alarm01 = Byte.parseByte(rs
								.getString("alarm01"));
					} else {
						ddjDevice.alarm01 = 0;
					}
					// alarm02
					if (rs.getString("alarm02") != null
							&& rs.getString("alarm02").length() > 0) {
						ddjDevice.alarm02 = Byte.parseByte(rs
								.getString("alarm02"));
					} else {
						ddjDevice.alarm02 = 0;
					}
					// alarm03
					if (rs.getString("alarm03") != null
							&& rs.getString("alarm03").length() > 0) {
						ddjDevice.alarm03 = Byte.parseByte(rs
								.getString("alarm03"));
					} else {
						ddjDevice.alarm03 = 0;
					}
					// alarm04
					if (rs.getString("alarm04") != null
							&& rs.getString("alarm04").length() > 0) {
						ddjDevice.alarm04 = Byte.parseByte(rs
								.getString("alarm04"));
					} else {
						ddjDevice.alarm04 = 0;
					}

					// alarm05
					if (rs.getString("alarm05") != null
							&& rs.getString("alarm05").length() > 0) {
						ddjDevice.alarm05 = Byte.parseByte(rs
								.getString("alarm05"));
					} else {
						ddjDevice.alarm05 = 0;
					}
					// alarm06
					if (rs.getString("alarm06") != null
							&& rs.getString("alarm06").length() > 0) {
						ddjDevice.alarm06 = Byte.parseByte(rs
								.getString("alarm06"));
					} else {
						ddjDevice.alarm06 = 0;
					}
					// alarm07
					if (rs.getString("alarm07") != null
							&& rs.getString("alarm07").length() > 0) {
						ddjDevice.alarm07 = Byte.parseByte(rs
								.getString("alarm07"));
					} else {
						ddjDevice.alarm07 = 0;
					}
					// alarm08
					if (rs.getString("alarm08") != null
							&& rs.getString("alarm08").length() > 0) {
						ddjDevice.alarm08 = Byte.parseByte(rs
								.getString("alarm08"));
					} else {
						ddjDevice.alarm08 = 0;
					}
					// alarm09
					if (rs.getString("alarm09") != null
							&& rs.getString("alarm09").length() > 0) {
						ddjDevice.alarm09 = Byte.parseByte(rs
								.getString("alarm09"));
					} else {
						ddjDevice.alarm09 = 0;
					}
					// alarm10
					if (rs.getString("alarm10") != null
							&& rs.getString("alarm10").length() > 0) {
						ddjDevice.alarm10 = Byte.parseByte(rs
								.getString("alarm10"));
					} else {
						ddjDevice.alarm10 = 0;
					}
					// alarm11
					if (rs.getString("alarm11") != null
							&& rs.getString("alarm11").length() > 0) {
						ddjDevice.alarm11 = Byte.parseByte(rs
								.getString("alarm11"));
					} else {
						ddjDevice.alarm11 = 0;
					}
					// alarm12
					if (rs.getString("alarm12") != null
							&& rs.getString("alarm12").length() > 0) {
						ddjDevice.alarm12 = Byte.parseByte(rs
								.getString("alarm12"));
					} else {
						ddjDevice.alarm12 = 0;
					}
					// alarm13
					if (rs.getString("alarm13") != null
							&& rs.getString("alarm13").length() > 0) {
						ddjDevice.alarm13 = Byte.parseByte(rs
								.getString("alarm13"));
					} else {
						ddjDevice.alarm13 = 0;
					}
					// alarm14
					if (rs.getString("alarm14") != null
							&& rs.getString("alarm14").length() > 0) {
						ddjDevice.alarm14 = Byte.parseByte(rs
								.getString("alarm14"));
					} else {
						ddjDevice.alarm14 = 0;
					}
					// alarm15
					if (rs.getString("alarm15") != null
							&& rs.getString("alarm15").length() > 0) {
						ddjDevice.alarm15 = Byte.parseByte(rs
								.getString("alarm15"));
					} else {
						ddjDevice.alarm15 = 0;
					}
					// alarm16
					if (rs.getString("alarm16") != null
							&& rs.getString("alarm16").length() > 0) {
						ddjDevice.alarm16 = Byte.parseByte(rs
								.getString("alarm16"));
					} else {
						ddjDevice.alarm16 = 0;
					}
					// alarm17
					if (rs.getString("alarm17") != null
							&& rs.getString("alarm17").length() > 0) {
						ddjDevice.alarm17 = Byte.parseByte(rs
								.getString("alarm17"));
					} else {
						ddjDevice.alarm17 = 0;
					}
					// alarm18
					if (rs.getString("alarm18") != null
							&& rs.getString("alarm18").length() > 0) {
						ddjDevice.alarm18 = Byte.parseByte(rs
								.getString("alarm18"));
					} else {
						ddjDevice.alarm18 = 0;
					}
					// alarm19
					if (rs.getString("alarm19") != null
							&& rs.getString("alarm19").length() > 0) {
						ddjDevice.alarm19 = Byte.parseByte(rs
								.getString("alarm19"));
					} else {
						ddjDevice.alarm19 = 0;
					}
					// alarm20
					if (rs.getString("alarm20") != null
							&& rs.getString("alarm20").length() > 0) {
						ddjDevice.alarm20 = Byte.parseByte(rs
								.getString("alarm20"));
					} else {
						ddjDevice.alarm20 = 0;
					}
				}
			}else{
				// Without a connection this returns null, and run then skips the endError check
				// for this pass.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid+ ")获取堆垛机的报警信息出错数据库"+ "连接异常：" + er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid + ")获取堆垛机的报警信息出错数据库"+ "连接异常：" + er.getMessage());
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				rs = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			er.printStackTrace();
			Logger.error1("DDJ(" + btid+ ")获取堆垛机的报警信息失败："+ er.getMessage());
			TextLog.text(jtexta, "DDJ(" + btid+ ")获取堆垛机的报警信息失败："+ er.getMessage());
		}// catch()
		finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				rs = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}// finally
		return ddjDevice;
	}
}
