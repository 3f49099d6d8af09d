/*
 * Polls robot values over OPC on a loop and writes any changed values into the rico_device_robot
 * table. run registers through initScannerPlc, then every 4 seconds walks m_hsPLCVar (device type
 * to PLCBean) and each PLCDeviceBean inside it. For each device it calls getRobot for the live
 * values, getDBRobot for the stored row, and updateRobotProp when a compared field differs. All
 * three share the JDBC connection conn: a SQLException in either database method closes and nulls
 * it, and the next pass reopens it from m_dao. After the polling loop ends, COM is uninitialized
 * and registration is retried 10 seconds later until m_bStop is set.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.correspond.socket.protocol.ProtocolTool;
import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.ats.common.deviceprop.RobotProp;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondRobotThread;
import com.ixlevia.dss.common.server.entity.RobotDevice;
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

@SuppressWarnings("rawtypes")
public class RobotReadThread extends PLCCorrespondRobotThread {
	
	/**
	 * 构造器(机器人读线程)
	 * 
	 */
	public RobotReadThread(Hashtable hsSysParam, String opcIp,
			String opcId, String opcHandle, HashMap<String, PLCBean> hsPLCVar,
			int iArea) {
		super(hsSysParam);
		m_bStop = false;
		// The text area is chosen by iArea from the DSSTabSel list in hsSysParam, so iArea must be
		// a valid index into that list.
		jtexta = ((DSSTabSel) ((ArrayList) hsSysParam.get("DSSTabSel")).get(iArea)).jTextArea;
		m_hsSysParam = hsSysParam;
		m_hsPLCVar = hsPLCVar;
		m_dao = (EntityDAO) hsSysParam.get("dao");
		// The connection is opened here and kept for the thread's life; run closes it only in its
		// outermost finally.
		conn = m_dao.getConnection();
		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;
	}
	
	/**
	 * 停止PLC服务
	 */
	@Override
	public void setStop(boolean bStop) {
		// Only sets the flag; both loops in run check it at the top of each pass, so the current
		// read cycle and sleep finish first.
		m_bStop = bStop;
	}
	
	@Override
	public void run() {
		try {
			// Each pass registers, polls until stopped or an error escapes, unregisters, then
			// waits 10 seconds.
			while (true) {
				if (m_bStop) {
					TextLog.text(jtexta, "机器人读线程执行读取变量停止!*******************");
					Logger.info1("机器人读线程执行读取变量停止!*******************");
					break;
				} 
				
				try {
					/* 注册 */
					Logger.info1("....机器人读线程开始注册!....");
					TextLog.text(jtexta, "....机器人读线程开始注册!....");
					// If registration throws, polling is skipped, but the finally still
					// uninitializes COM before the retry.
					initScannerPlc("robot");
					Logger.info1("....机器人读线程注册成功!....");
					TextLog.text(jtexta, "....机器人读线程注册成功!....");
					int iNext = 0;
					while (true) {
						/* 判断是退出线程 */
						if (m_bStop || Boolean.valueOf((String) m_hsSysParam.get("bStopFlag"))) {
							TextLog.text(jtexta, "机器人读线程执行读取变量线程结束!*******************");
							Logger.info1("机器人读线程执行读取变量线程结束!*******************");
							break;
						}
						
						try {
							// iNext counts passes, so with the 4-second sleep the status line
							// appears every 30 passes, about every 2 minutes.
							if(iNext >= 30) {
								TextLog.text(jtexta, "机器人读取变量!********");
								iNext = 0;
							}
							
							// Reopens the connection after a database method closed and nulled it.
							if(conn == null)
								conn = m_dao.getConnection();

							if (m_hsPLCVar != null) {
								
								Iterator iter = m_hsPLCVar.entrySet().iterator();
								while (iter.hasNext()) {
									Map.Entry entry = (Map.Entry) iter.next();
									String dtype = (String) entry.getKey(); //设备类型
									PLCBean plcBean = (PLCBean) entry.getValue();
									
									if(plcBean != null) {
										Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator();
										RobotProp robotP = null,robotDevice = null;
										
										while (iterPLC.hasNext()) {
											Map.Entry entryPLC = (Map.Entry) iterPLC.next();
											PLCBean.PLCDeviceBean plcDeviceBean = (PLCBean.PLCDeviceBean) entryPLC.getValue();
											
											byte btid = plcDeviceBean.btid;
											// A failure on one device is logged here and the loop
											// moves on to the next device.
											try {
												/* 读机器人的PLC变量(从机器人取值)的逻辑 */
												robotP = getRobot(btid, dtype, plcDeviceBean.groupR, plcDeviceBean.arrItemR, plcDeviceBean.lsPLCVar);
												/* 判断机器人属性是否为空,网络不正常 */
												if (robotP != null) {
													/* 读取DB的值,不为空，比较值的大小, 不相同更新库 */
													/* 取数据库中Robot的属性 */
													robotDevice = getDBRobot(btid);
													/* 判断数据库中是否存在该机器人,数据库和机器人信息是一一对应的,不能一个机器人属性对应多个数据库字段信息 */
													if(robotDevice != null) {
														/* 比较:机器人属性是否需要更新(节约性能) */
														if (robotP.bRMPXH == robotDevice.bRMPXH &&
																robotP.sRMPSL == robotDevice.sRMPSL &&
																robotP.sRJYM == robotDevice.sRJYM &&
																robotP.sTPTM1.equals(robotDevice.sTPTM1) &&
																robotP.sTPTM2.equals(robotDevice.sTPTM2))
															continue;
														/* 更新Robot属性 */
														updateRobotProp(btid, robotP);
													}else {
														// 没有该对应的设备,PLC如果扫描到需要在管理机上添加该设备
														Logger.error1("ROBOT(" + btid + ")在数据库中没有记录,请添加该设备记录!");
														TextLog.text(jtexta, "ROBOT(" + btid + ")在数据库中没有记录,请添加该设备记录!");
													}
												}
											}catch(Exception er) {
												er.printStackTrace();
												Logger.error1("ROBOT[" + dtype + "](" + btid + ")读取变量失败!");
												TextLog.text(jtexta, "ROBOT["+ dtype + "](" + btid + ")读取变量失败!");
											}
										}
									}
								}
							}	
							
						}catch(Exception e) {
							Logger.error1("机器人读线程通信失败："+e.getMessage());
							TextLog.text(jtexta, "机器人读线程通信失败："+e.getMessage());
							e.printStackTrace();
						}finally {
							// The counter step and the 4-second sleep run even when the pass
							// threw, so errors are retried at the same pace.
							iNext ++;
							try {
								sleep(4*1000);
							}catch(Exception ex) {}
						}
					}
				}catch(Exception er) {
					er.printStackTrace();
					Logger.error1("机器人读线程读取变量错误,请检查网络!或者重启系统!"+ er.getMessage());
					TextLog.text(jtexta, "机器人读线程读取变量错误,请检查网络!或者重启系统!"+ er.getMessage());
				}finally {
					/* 注消-主动关闭死连接 */
					JOpcDA.coUninitialize();
					Logger.info1("....机器人读取变量注销完毕!....");
					TextLog.text(jtexta, "....机器人读取变量注销完毕!....");
					try {
						sleep(10*1000);
					}catch(Exception e) {}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Reached only after the outer loop breaks on m_bStop or an exception escapes it.
			if(conn != null) {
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

	// ************************************
	// *********读操作********
	// ************************************

	/**
	 * 通过读PLC变量地址码，获取当前的机器人的属性<br>
	 * MPXH,TPTM1,TPTM2,MPSL,JYM
	 * 
	 * @param btid
	 * @param dtype
	 * @param groupR
	 * @param arrItemR
	 * @param lsPLCVar
	 */
	@SuppressWarnings("unchecked")
	public RobotProp getRobot(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR, List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar) throws Exception {
		RobotProp rtp = null;
		try {
			// Reads every item of the group at once into the arrItem field; each PLCVar's order is
			// its index into that array.
			arrItem = opcda.synchReadItemArray(groupR, arrItemR);
			if(arrItem != null) {
				rtp = new RobotProp();
				rtp.btid = btid;
				
				PLCBean.PLCDeviceBean.PLCVar plcVar = null;
				for (int i = 0; i < lsPLCVar.size(); i++) {
					plcVar = lsPLCVar.get(i);
					// Each known name sets one property; other names are ignored, and a property
					// with no matching var keeps its RobotProp default.
					if (plcVar.name.equals("MPXH")) 
						rtp.bRMPXH = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					if (plcVar.name.equals("TPTM1")) {
						// A positive value is converted by int2byte, then byte2string; zero or a
						// negative value becomes "0000".
						int iTPTM1 = arrItem[plcVar.order].getValue().getInteger();
						if(iTPTM1 > 0)	
							rtp.sTPTM1 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM1));
						else	
							rtp.sTPTM1 = "0000";
					}
					if (plcVar.name.equals("TPTM2")) {
						int iTPTM2 = arrItem[plcVar.order].getValue().getInteger();
						if(iTPTM2 > 0)	
							rtp.sTPTM2 = ProtocolTool.byte2string(ProtocolTool.int2byte(iTPTM2));
						else	
							rtp.sTPTM2 = "0000";
					}
					if (plcVar.name.equals("MPSL")) 
						rtp.sRMPSL = Short.parseShort(arrItem[plcVar.order].getValue().toString());
					if (plcVar.name.equals("JYM")) 
						rtp.sRJYM = Short.parseShort(arrItem[plcVar.order].getValue().toString());
				}
								
				// Set only when both halves were read; for example, "0000" and "0000" give
				// "00000000".
				if(rtp.sTPTM1 != null && rtp.sTPTM2 != null)
					rtp.sTPTM = rtp.sTPTM1 + rtp.sTPTM2; 
			}
		}catch(Exception er) {
			// Any failure, including a parse error or an out-of-range order, is rethrown with the
			// type and id so run's per-device handler logs it.
			throw new Exception("读取机器人[" + dtype + "](" + btid + ")属性为空,网络不正常:" + er.getMessage());
		}
		return rtp;
	}
	
	/**
	 * 取数据库中Robot的属性
	 * 
	 * @param btid
	 * @return
	 */
	public RobotDevice getDBRobot(byte btid) {
		RobotDevice robotDevice = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				// btid is a signed byte, so the literal is a number such as '-5' or '12'; if
				// several rows match, the loop keeps the last one.
				rs = stmt.executeQuery("select * from rico_device_robot where btid='" + btid + "'");
				while (rs.next()) {
					robotDevice = new RobotDevice();
					robotDevice.btid = btid;
					// Text fields keep their RobotDevice defaults when the column is null or
					// empty; getShort gives 0 for SQL NULL in mpsl and jym.
					if (rs.getString("mpxh") != null && rs.getString("mpxh").length() > 0)
						robotDevice.bRMPXH = Byte.parseByte(rs.getString("mpxh"));
					if (rs.getString("tptm1") != null && rs.getString("tptm1").length() > 0)
						robotDevice.sTPTM1 = rs.getString("tptm1");
					if (rs.getString("tptm2") != null && rs.getString("tptm2").length() > 0)
						robotDevice.sTPTM2 = rs.getString("tptm2");
					if (rs.getString("tptm") != null && rs.getString("tptm").length() > 0)
						robotDevice.sTPTM = rs.getString("tptm");
					robotDevice.sRMPSL = rs.getShort("mpsl");
					robotDevice.sRJYM = rs.getShort("jym");
				}
			}else {
				// With no connection, this call only reconnects and returns null, so run logs the
				// robot as missing from the database for this pass.
				conn = m_dao.getConnection();
			}
		}catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("Robot(" + btid + ")获取机器人的属性信息出错数据库连接异常：" + er.getMessage());
			TextLog.text(jtexta, "Robot(" + btid + ")获取机器人的属性信息出错数据库连接异常：" + er.getMessage());
			/* 关闭打开的连接 */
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
			// Closing and nulling the shared connection makes the next call or poll pass reopen
			// it.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		}catch (Exception er) {
			er.printStackTrace();
			Logger.error1("Robot(" + btid + ")获取机器人的属性信息失败：" + er.getMessage());
			TextLog.text(jtexta, "Robot(" + btid + ")获取机器人的属性信息失败：" + er.getMessage());
		}finally {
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
		}
		return robotDevice;
	}
	
	/**
	 * 更新机器人的属性值<br>
	 * 
	 * @param btid
	 * @param robotP
	 */
	public void updateRobotProp(byte btid, RobotProp robotP) {
		PreparedStatement stmt = null;
		try {
			if (conn != null) {
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_robot set ")
						.append("mpxh=?, ")
						.append("tptm1=?, ")
						.append("tptm2=?, ")
						.append("tptm=?, ")
						.append("mpsl=?, ")
						.append("jym=? ")
						.append("where btid=?");
				stmt = conn.prepareStatement(strBudSQL.toString());
				// All bound values are strings except mpsl and jym; String.valueOf turns a null
				// TPTM field into the text "null".
				stmt.setString(1, String.valueOf(robotP.bRMPXH));
				stmt.setString(2, String.valueOf(robotP.sTPTM1));
				stmt.setString(3, String.valueOf(robotP.sTPTM2));
				stmt.setString(4, String.valueOf(robotP.sTPTM));
				stmt.setShort(5, robotP.sRMPSL);
				stmt.setShort(6, robotP.sRJYM);
				// Parameters 1 to 7 follow the column order in the SQL above, and every row with
				// this btid is updated.
				stmt.setString(7, String.valueOf(btid));
				stmt.executeUpdate();
			}else {
				// As in getDBRobot, a missing connection means this update is skipped and only a
				// reconnect happens; the change is written on a later pass.
				conn = m_dao.getConnection();
			}
		}catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("Robot(" + btid + ")更新机器人的属性信息出错数据库连接异常：" + er.getMessage());
			TextLog.text(jtexta, "Robot(" + btid + ")更新机器人的属性信息出错数据库连接异常：" + er.getMessage());
			/* 关闭打开的连接 */
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
			// The shared connection is dropped so that run or the next database call opens a new
			// one.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		}catch (Exception er) {
			er.printStackTrace();
			Logger.error1("Robot(" + btid + ")更新机器人属性失败：" + er.getMessage());
			TextLog.text(jtexta, "Robot(" + btid + ")更新机器人属性失败：" + er.getMessage());
		}finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
		}
	}
}
