/*
 * Polls the database for pending car commands, checks each car's recorded state, writes qualifying
 * commands to that car's PLC items over OPC, and then moves each handled command into a history
 * table. run registers the OPC items and then loops every half second through getDBCarAllCommand,
 * getCar, sendtoCar and moveCommandHistory. All of these share the single JDBC connection field
 * conn, which any of them may close and null on a database error and which is reopened on a later
 * pass. hsErrorCommand remembers, per car id, a command that was delivered or judged finished but
 * could not be moved to history, so the next pass retries only the move and does not write to the
 * car again. Progress and failures go both to the logger and to the text area chosen by the
 * constructor.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.tools.StrTools;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;
import com.ixlevia.dss.ats.common.command.CarCommand;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondCarThread;
import com.ixlevia.dss.common.server.entity.XCDevice;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.TextLog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 小车写线程.<br>
 * 所有的小车指令，从命令表中取出，然后注册成功后写到小车上;
 */
public class CarWriteThread extends PLCCorrespondCarThread {

	/** 错误指令列表,即第一次没有转移成功的指令 */
	protected Hashtable<Byte, CarCommand> hsErrorCommand;

	/**
	 * 构造方法
	 * 
	 * @param hsSysParam
	 *            系统参数
	 * @param opcIp
	 * @param opcId
	 * @param opcHandle
	 * @param hsPLCVar
	 *            按小车类型存放的PLC变量配置
	 * @param iArea
	 *            日志显示区域序号
	 */
	public CarWriteThread(Hashtable hsSysParam, String opcIp, String opcId, String opcHandle,
			HashMap<String, PLCBean> hsPLCVar, int iArea) {
		// Reads the log text area, the DAO and a first connection out of the shared parameter
		// table; hsSysParam must hold a list under "DSSTabSel" with an entry at index iArea and an
		// EntityDAO under "dao", or construction throws.
		super(hsSysParam);
		m_bStop = false;
		jtexta = ((DSSTabSel) ((ArrayList) hsSysParam.get("DSSTabSel")).get(iArea)).jTextArea;
		m_hsSysParam = hsSysParam;
		m_hsPLCVar = hsPLCVar;
		m_dao = (EntityDAO) hsSysParam.get("dao");
		conn = m_dao.getConnection();
		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;
		// Keyed by car id, so at most one unmoved command is remembered per car; a later failure
		// for the same car replaces the earlier entry.
		hsErrorCommand = new Hashtable<Byte, CarCommand>();
	}

	/**
	 * 设置线程状态是否可结束
	 * 
	 * @param bStop
	 *            true则停止
	 */
	@Override
	public void setStop(boolean bStop) {
		// The flag is only read between passes: the inner loop checks it before each poll and the
		// outer loop checks it before each re-registration, so a stop takes effect after the
		// current pass and its sleep.
		this.m_bStop = bStop;
	}

	/**
	 * Runs two nested loops. The outer loop registers the OPC items and, after a failure or after
	 * the inner loop ends, releases COM and waits 10 seconds before registering again; it exits
	 * only when m_bStop is set. The inner loop polls commands every 500 ms until m_bStop is set or
	 * the shared "bStopFlag" parameter reads "true".
	 */
	@Override
	public void run() {

		try {
			while (true) {
				if (m_bStop) {
					TextLog.text(jtexta, "小车写线程执行读取变量停止!*******************");
					Logger.info1("小车写线程执行读取变量停止!*******************");
					break;
				}
				try {
					Logger.info1("....小车写线程开始注册!....");
					TextLog.text(jtexta, "....小车写线程开始注册!....");

					// 初始化PLC集合
					initScannerPlc("tocar");// 只扫描下达到小车的 小车通信集合变量

					// Reaching here means initScannerPlc returned without throwing; an exception
					// from it skips the inner loop and goes straight to the COM release and the 10
					// second wait.
					Logger.info1("....小车写线程注册成功!....");
					TextLog.text(jtexta, "....小车写线程注册成功!....");

					// Counts passes so that a heartbeat line reaches the text area once every 30
					// passes, roughly every 15 seconds at the 500 ms sleep.
					int iNext = 0;
					// 执行任意线程停止了，当前所有线程都停止
					while (!m_bStop && !Boolean.valueOf((String) m_hsSysParam.get("bStopFlag"))) {
						// Boolean.valueOf returns false for a missing flag or any text other than
						// "true", so the loop keeps polling until some thread stores "true" under
						// "bStopFlag".
						try {
							// 查询数据库指令
							if (iNext >= 30) {
								TextLog.text(jtexta, "小车读取数据库指令!********");
								iNext = 0;
							}
							// A database error in any helper closes conn and sets it to null;
							// reopening it here lets the next query run on a fresh connection.
							if (conn == null) {
								conn = m_dao.getConnection();
							}
							if (m_hsPLCVar != null) {// 变量配置集合为PLCBean，而每个PLCBean代表一个小车类型，即该plc地址空间存储的小车varItem值
								// Commands come back oldest first, so within one pass each car's
								// commands are handled in creation order; an empty list simply
								// means there is nothing to send.
								List<CarCommand> lsXCComm = getDBCarAllCommand();
								if (lsXCComm != null) {
									CarCommand carComm = null;
									for (int i = 0; i < lsXCComm.size(); i++) {
										carComm = lsXCComm.get(i);
										// dtype selects the PLCBean for that car type, and btid
										// selects the car's device entry inside it. A command
										// whose type or car has no configured PLC variables is
										// logged and left in the table, so it is seen again on
										// every pass.
										if (m_hsPLCVar.get(carComm.dtype) != null) {
											PLCBean plcBean = m_hsPLCVar.get(carComm.dtype);// 判断获取到该小车设备变量
											if (plcBean != null && plcBean.hsPLCDevice.get(carComm.btid) != null) {
												PLCBean.PLCDeviceBean plcDeviceBean = plcBean.hsPLCDevice
														.get(carComm.btid);
												// Starts at -2, so unless one of the branches below
												// sets it to 0, the command counts as not delivered
												// and stays pending.
												int iSend = -2;
												// 判断是否错误指令中如何同一个小车,是则先放掉,还是使用第一次获取的这一个
												CarCommand errComm = hsErrorCommand.get(carComm.btid);
												// Matches when the remembered command has the same
												// task number and type. That command was already
												// delivered or found finished, and only its move to
												// history failed, so writing it to the car again is
												// skipped.
												if (errComm != null && errComm.taskId == carComm.taskId
														&& String.valueOf(errComm.dtype).equals(carComm.dtype)) {
													// 错误指令中已有该小车的这条指令,直接重试转移到历史表
													iSend = 0;
												} else {
													// 错误指令为空进行以下逻辑
													XCDevice cp = getCar(carComm.btid, carComm.dtype);
													// A command is written only when the car row shows
													// operating-mode code 2 and run-state code 1 or 2; a
													// null from getCar, which happens when there is no
													// connection, also fails this test.
													if (cp != null && cp.btCZFS == 2
															&& (cp.btYXZT == 1 || cp.btYXZT == 2)) {
														// If the car's current task number equals this
														// command's task and its stage code is 3, the
														// command is treated as done and is only moved to
														// history; otherwise it is sent. Example: command
														// task 105 with car task 104 is sent, while car task
														// 105 at stage 3 is moved only.
														if (cp.sZXRWH != carComm.taskId
																|| cp.btSSJD != 3) {// 该指令的任务号还没有执行完成
															Logger.info1("开始向小车[" + carComm.dtype + "](" + carComm.btid
																	+ ")下发指令,任务号(" + carComm.taskId + "),源地址"
																	+ carComm.srcAddr + ",目标地址" + carComm.endAddr
																	+ ",校验码:" + carComm.iJSJYM);
															TextLog.text(jtexta,
																	"开始向小车[" + carComm.dtype + "](" + carComm.btid
																			+ ")下发指令,任务号(" + carComm.taskId + "),源地址"
																			+ carComm.srcAddr + ",目标地址"
																			+ carComm.endAddr + ",校验码:"
																			+ carComm.iJSJYM);
															// 确定下达PLC的位置,开始下发指令到小车
															iSend = sendtoCar(carComm.btid, carComm.dtype,
																	plcDeviceBean.groupR, plcDeviceBean.arrItemR,
																	plcDeviceBean.lsPLCVar, carComm);
															// iSend holds the OPC write result. Only 0 lets the
															// command move to history; any other value,
															// including -1 from a caught write error, leaves it
															// in the table to be retried on the next pass.
															Logger.info1("向小车(" + carComm.btid + ")下发指令完成" + iSend
																	+ ",任务号(" + carComm.taskId + "),源地址"
																	+ carComm.srcAddr + ",目标地址" + carComm.endAddr
																	+ ",校验码:" + carComm.iJSJYM);
															TextLog.text(jtexta,
																	"向小车(" + carComm.btid + ")下发指令完成" + iSend
																			+ ",任务号(" + carComm.taskId + "),源地址"
																			+ carComm.srcAddr + ",目标地址"
																			+ carComm.endAddr + ",校验码:"
																			+ carComm.iJSJYM);
														} else {
															iSend = 0;
															Logger.info1("小车[" + carComm.dtype + "](" + carComm.btid
																	+ "),任务号(" + carComm.taskId + ")已完成，不需要再次下发指令了,源地址"
																	+ carComm.srcAddr + ",目标地址" + carComm.endAddr
																	+ ",校验码:" + carComm.iJSJYM);
															TextLog.text(jtexta, "小车[" + carComm.dtype + "]("
																	+ carComm.btid + "),任务号(" + carComm.taskId
																	+ ")已完成，不需要再次下发指令了,源地址" + carComm.srcAddr
																	+ ",目标地址" + carComm.endAddr + ",校验码:"
																	+ carComm.iJSJYM);
														}
													} else {// 非联机、工作、故障等状态
														// A car outside the allowed states still has the
														// command retired if it is already running that
														// task, so the command is moved to history rather
														// than resent; otherwise iSend stays -2.
														if (cp != null && cp.sZXRWH == carComm.taskId) {// 是当前执行的任务，则可以放过
															iSend = 0;
														}
														Logger.info1("小车[" + carComm.dtype + "](" + carComm.btid
																+ ")不为联机或工作或报警状态,不为待机状态,不能下发指令,任务号("
																+ carComm.taskId + "),源地址" + carComm.srcAddr
																+ ",目标地址" + carComm.endAddr + ",校验码:"
																+ carComm.iJSJYM);
														TextLog.text(jtexta,
																"小车[" + carComm.dtype + "](" + carComm.btid
																		+ ")不为联机或工作或报警状态,不为待机状态,不能下发指令,任务号("
																		+ carComm.taskId + "),源地址" + carComm.srcAddr
																		+ ",目标地址" + carComm.endAddr + ",校验码:"
																		+ carComm.iJSJYM);
													}
												}
												if (iSend == 0) {// 下达指令成功，  转到历史指令表中
													// A nonzero result parks the command in
													// hsErrorCommand under its car id. A success clears
													// that car's entry, so a later command for the car
													// goes through the normal state checks.
													int iResult = moveCommandHistory(carComm);
													if (iResult != 0) {
														// 指令转移失败
														hsErrorCommand.put(carComm.btid, carComm);
													} else {
														hsErrorCommand.remove(carComm.btid);
													}
												} else {// 下达指令失败，暂放过。
													// The command keeps doflag 'N' and is picked up
													// again on the next 500 ms pass.
													Logger.error1("向小车下发指令失败，小车号为：" + carComm.btid);
													TextLog.text(jtexta, "向小车下发指令失败，小车号为：" + carComm.btid);
												}
											} else {
												Logger.error1("没有获取到类型（" + carComm.dtype + "）的小车(" + carComm.btid
														+ ")变量.");
												TextLog.text(jtexta,
														"没有获取到类型（" + carComm.dtype + "）的小车(" + carComm.btid + ")变量.");
											}
										} else {
											Logger.error1("没有获取到类型（" + carComm.dtype + "）的小车(" + carComm.btid + ")变量.");
											TextLog.text(jtexta,
													"没有获取到类型（" + carComm.dtype + "）的小车(" + carComm.btid + ")变量.");
										}
									}
								}
							}

						} catch (Exception e) {
							// Any exception stops processing of the rest of this pass's list; the
							// finally block still counts the pass and sleeps, and the remaining
							// commands are reread next time.
							Logger.error1("小车写线程通信失败：" + e.getMessage());
							TextLog.text(jtexta, "小车写线程通信失败：" + e.getMessage());
							e.printStackTrace();
						} finally {
							iNext++;
							try {
								sleep(500);
							} catch (Exception e) {
							}
						}
					}
					TextLog.text(jtexta, "小车写线程执行读取变量线程结束!*******************");
					Logger.info1("小车写线程执行读取变量线程结束!*******************");

				} catch (Exception er) {
					er.printStackTrace();
					Logger.error1("小车写变量错误,请检查网络!或者重启系统!" + er.getMessage());
					TextLog.text(jtexta, "小车写变量错误,请检查网络!或者重启系统!" + er.getMessage());
				} finally {
					// 写完成后，注销COM资源
					JOpcDA.coUninitialize();
					Logger.info1("....小车写变量注销完毕!....");
					TextLog.text(jtexta, "....小车写变量注销完毕!....");
					// This pause throttles re-registration when the OPC side keeps failing, and it
					// is also the delay before the outer loop sees m_bStop.
					try {
						// 先停一部分时间
						sleep(10000);
					} catch (Exception e) {
					}
				}
			}// 尝试连接完毕
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is closed only when run itself ends, which happens once m_bStop is
			// seen at the top of the outer loop or when something escapes the outer try.
			if (conn != null) {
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
	 * 发送命令到小车
	 * 
	 * @param btid
	 * @param dtype
	 * @param groupR
	 * @param arrItemR
	 * @param lsPLCVar
	 * @param carComm
	 * @return 写入结果,出错时为-1
	 */
	public int sendtoCar(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR,
			List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar, CarCommand carComm) throws Exception {
		// Stays -1 if filling or writing the items throws; the exception is logged here and not
		// rethrown despite the throws clause, so callers only see the return code.
		int iSend = -1;
		try {
			PLCBean.PLCDeviceBean.PLCVar plcVar = null;
			Variant vt = null;
			// Each configured variable carries a name and an order index into arrItemR. The
			// command field matching the name is placed at that index, and the whole array is then
			// written in one synchronous call.
			for (int i = 0; i < lsPLCVar.size(); i++) {
				plcVar = lsPLCVar.get(i);
				// 设置变量值
				if (plcVar.name.equals("RWH")) {
					// The long task number is narrowed to int for the PLC item; a value above
					// Integer.MAX_VALUE wraps, so 2147483648 becomes -2147483648.
					vt = new Variant((int) carComm.taskId);
				} else if (plcVar.name.equals("ZLGS")) {
					vt = new Variant(carComm.commKind);
				} else if (plcVar.name.equals("YDZ")) {
					vt = new Variant(carComm.srcAddr);
				} else if (plcVar.name.equals("MBDZ")) {
					vt = new Variant(carComm.endAddr);
				} else if (plcVar.name.equals("JYM")) {
					vt = new Variant(carComm.iJSJYM);
				} else if (plcVar.name.equals("ZLXDBZ")) {
					// 指令下达标志位默认为1
					vt = new Variant(1);
				}

				// plcVar.order must be a valid index into arrItemR; an out-of-range index throws,
				// is caught below, and the method returns -1.
				arrItemR[plcVar.order].setValue(vt);
			}
			// The group write result is returned unchanged, and run treats 0 as success.
			iSend = opcda.synchWriteItemArray(groupR, arrItemR);
		} catch (Exception er) {
			Logger.error1("向小车[" + dtype + "](" + btid + ")下发指令任务号(" + carComm.taskId + ")出错:" + er.getMessage());
			TextLog.text(jtexta, "向小车[" + dtype + "](" + btid + ")下发指令任务号(" + carComm.taskId + ")出错:" + er.getMessage());
		}
		return iSend;
	}

	/**
	 * XC获取数据库中小车的所有指令
	 * 
	 * @return 未执行的小车指令列表
	 */
	public List<CarCommand> getDBCarAllCommand() {
		// Returns an empty list, never null, when the connection is missing, when no rows are
		// pending, or when the query fails; a failure partway through returns the commands already
		// parsed.
		List<CarCommand> lsCommand = new ArrayList<CarCommand>();

		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();

				// 查找未执行完成的小车指令
				rs = stmt.executeQuery(
						"select * from rico_device_xc_command where doflag='N' order by createtime");
				
				// Numeric columns are read as text and parsed as bytes, so a value outside
				// -128..127 or a non-numeric value throws NumberFormatException. The generic catch
				// logs it and keeps the rows read so far.
				while (rs.next()) {
					// 小车指令类
					CarCommand carComm = new CarCommand();

					if (rs.getString("xcid") != null && rs.getString("xcid").length() > 0) {
						carComm.id = rs.getString("xcid");
					}
					if (rs.getString("btid") != null && rs.getString("btid").length() > 0) {
						carComm.btid = Byte.parseByte(rs.getString("btid"));
					}
					if (rs.getString("dtype") != null && rs.getString("dtype").length() > 0) {
						carComm.dtype = rs.getString("dtype");
					}
					if (rs.getString("commkind") != null && rs.getString("commkind").length() > 0) {
						carComm.commKind = Byte.parseByte(rs.getString("commkind"));
					}
					// JDBC getLong and getShort give 0 for SQL NULL, so a missing task number or
					// check code becomes 0.
					carComm.taskId = rs.getLong("rwh");
					if (rs.getString("saddr") != null && rs.getString("saddr").length() > 0) {
						carComm.srcAddr = Byte.parseByte(rs.getString("saddr"));
					}
					if (rs.getString("eaddr") != null && rs.getString("eaddr").length() > 0) {
						carComm.endAddr = Byte.parseByte(rs.getString("eaddr"));
					}
					if (rs.getString("tunnelid") != null && rs.getString("tunnelid").length() > 0) {
						carComm.tunnelId = Byte.parseByte(rs.getString("tunnelid"));
					}
					carComm.iJSJYM = rs.getShort("jym");

					if (rs.getString("doflag") != null && rs.getString("doflag").length() > 0) {
						carComm.doflag = rs.getString("doflag");
					}
					if (rs.getString("createtime") != null && rs.getString("createtime").length() > 0) {
						carComm.createtime = rs.getString("createtime");
					}
					if (rs.getString("traycode") != null && rs.getString("traycode").length() > 0) {
						carComm.traycode = rs.getString("traycode");
					}
					if (rs.getString("taskid") != null && rs.getString("taskid").length() > 0) {
						carComm.jobId = rs.getString("taskid");
					}
					// The cargospaceid column is kept in the startTime field, and
					// moveCommandHistory writes that field back into the history table's
					// cargospaceid column.
					if (rs.getString("cargospaceid") != null && rs.getString("cargospaceid").length() > 0) {
						carComm.startTime = rs.getString("cargospaceid");
					}
					lsCommand.add(carComm);
				}
			} else {
				// With no connection, one is opened for the next pass and this call returns the
				// empty list.
				conn = m_dao.getConnection();
			}
			
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1("XC获取小车的所有指令出错数据库连接异常：" + er.getMessage());
			TextLog.text(jtexta, "XC获取小车的所有指令出错数据库连接异常：" + er.getMessage());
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
			// Closing and nulling conn makes run reopen it at the start of the next pass.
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
			Logger.error1("XC获取小车的所有指令失败：" + er.getMessage());
			TextLog.text(jtexta, "XC获取小车的所有指令失败：" + er.getMessage());
		} finally {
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
		return lsCommand;
	}


	/**
	 * 把小车的命令移到历史表中. 如果数据库异常,则回滚
	 * 
	 * @param carComm
	 * @return int 成功为0,失败为-1
	 */
	public int moveCommandHistory(CarCommand carComm) {
		// Returns 0 only after the delete and the insert have been committed; a missing
		// connection, an SQL error or any other exception gives -1.
		int iInsert = -1;
		PreparedStatement stmt = null;
		PreparedStatement stmtHistory = null;
		try {
			if (conn != null) {
				stmt = conn.prepareStatement("delete from rico_device_xc_command where btid=? and dtype=? and xcid=?");
				// Auto-commit is switched off before either update runs, so the delete and the
				// insert are committed together by the single commit below.
				conn.setAutoCommit(false);
				// 先删除小车指令表中的数据
				stmt.setString(1, String.valueOf(carComm.btid));
				stmt.setString(2, String.valueOf(carComm.dtype));
				// The delete matches the row by car id, type and the xcid read into carComm.id, so
				// only this command's row is removed.
				stmt.setString(3, String.valueOf(carComm.id));
				stmt.executeUpdate();

				// 插入到历史表中
				stmtHistory = conn.prepareStatement(
						"insert into rico_device_xc_command_history(btid,dtype,commkind,rwh,saddr,eaddr,tunnelid,jym,doflag,createtime,sendtime,traycode,taskid,cargospaceid) values(?, ?, ?, ?, ?, ?, ?, ?, 'Y', ?, ?, ?, ?, ?) ");
				// The SQL fixes doflag to 'Y', and sendtime is taken from
				// StrTools.getCurrDateTime(9) at the moment of the move.
				stmtHistory.setString(1, String.valueOf(carComm.btid));
				stmtHistory.setString(2, String.valueOf(carComm.dtype));
				stmtHistory.setString(3, String.valueOf(carComm.commKind));
				stmtHistory.setLong(4, carComm.taskId);
				stmtHistory.setString(5, String.valueOf(carComm.srcAddr));
				stmtHistory.setString(6, String.valueOf(carComm.endAddr));
				stmtHistory.setString(7, String.valueOf(carComm.tunnelId));
				stmtHistory.setLong(8, carComm.iJSJYM);
				stmtHistory.setString(9, String.valueOf(carComm.createtime));
				stmtHistory.setString(10, String.valueOf(StrTools.getCurrDateTime(9)));
				stmtHistory.setString(11, String.valueOf(carComm.traycode));
				stmtHistory.setString(12, String.valueOf(carComm.jobId));
				stmtHistory.setString(13, String.valueOf(carComm.startTime));
				stmtHistory.executeUpdate();
				// 提交事务
				conn.commit();
				// 恢复默认
				conn.setAutoCommit(true);
				iInsert = 0;
			} else {
				// With no connection, a new one is opened and -1 is returned, so run parks the
				// command and retries the move on the next pass.
				conn = m_dao.getConnection();
			}

		} catch (SQLException er) {
			iInsert = -1;
			er.printStackTrace();
			Logger.error1("XC把小车指令移到历史表中异常：" + er.getMessage());
			TextLog.text(jtexta, "XC把小车指令移到历史表中异常：" + er.getMessage());
			try {
				// Rolling back undoes the delete when the insert fails, so the command stays
				// pending in the command table.
				if (!conn.isClosed()) {
					// 回滚
					conn.rollback();
					Logger.error1("提交失败，回滚！小车指令:" + carComm.btid);
					conn.setAutoCommit(true);
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					stmt = null;
				}
				if (stmtHistory != null) {
					try {
						stmtHistory.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					stmtHistory = null;
				}
				// The connection is closed and nulled so the next caller reopens it.
				if (conn != null) {
					try {
						conn.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					conn = null;
				}
			}
		} catch (Exception er) {
			iInsert = -1;
			er.printStackTrace();
			Logger.error1("XC把小车指令移到历史表中失败：" + er.getMessage());
			TextLog.text(jtexta, "XC把小车指令移到历史表中失败：" + er.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
			if (stmtHistory != null) {
				try {
					stmtHistory.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmtHistory = null;
			}
		}
		return iInsert;
	}

	/**
	 * XC从数据库获取小车的相关属性信息
	 * 
	 * @param btid
	 * @param xctype
	 * @return 小车属性,连接为空时为null
	 */
	public XCDevice getCar(byte btid, String xctype) {
		// Returns null only when there is no connection; otherwise it returns an XCDevice with
		// btId set and the remaining fields filled from the matching row.
		XCDevice xcDevice = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {

				xcDevice = new XCDevice();
				xcDevice.btId = btid;
				// Both keys are bound as text, and xctype is compared with the car type taken from
				// the command.
				stmt = conn.prepareStatement("select * from rico_device_xc where btid=? and xctype=?");
				stmt.setString(1, String.valueOf(btid));
				stmt.setString(2, String.valueOf(xctype));

				rs = stmt.executeQuery();
				// If more than one row matches, each row overwrites the fields, so the last row
				// read wins; blank or NULL text columns become 0, "" or false.
				while (rs.next()) {
					if (rs.getString("xcid") != null && rs.getString("xcid").length() > 0) {
						xcDevice.xcid = rs.getString("xcid");
					} else {
						xcDevice.xcid = "";
					}
					if (rs.getString("xctype") != null && rs.getString("xctype").length() > 0) {
						xcDevice.xctype = rs.getString("xctype");
					} else {
						xcDevice.xctype = "";
					}
					if (rs.getString("czfs") != null && rs.getString("czfs").length() > 0) {
						xcDevice.btCZFS = Byte.parseByte(rs.getString("czfs"));
					} else {
						xcDevice.btCZFS = 0;
					}
					if (rs.getString("ssjd") != null && rs.getString("ssjd").length() > 0) {
						xcDevice.btSSJD = Byte.parseByte(rs.getString("ssjd"));
					} else {
						xcDevice.btSSJD = 0;
					}
					if (rs.getString("yxzt") != null && rs.getString("yxzt").length() > 0) {
						xcDevice.btYXZT = Byte.parseByte(rs.getString("yxzt"));
					} else {
						xcDevice.btYXZT = 0;
					}
					if (rs.getString("zxzlgs") != null && rs.getString("zxzlgs").length() > 0) {
						xcDevice.btZXZLGS = Byte.parseByte(rs.getString("zxzlgs"));
					} else {
						xcDevice.btZXZLGS = 0;
					}
					xcDevice.sZXRWH = rs.getLong("zxrwh");

					if (rs.getString("ssyhdj") != null && rs.getString("ssyhdj").length() > 0) {
						// Flag columns count as true only when the text is exactly "1".
						xcDevice.bSSYHDJ = rs.getString("ssyhdj").equals("1");
					} else {
						xcDevice.bSSYHDJ = false;
					}
					if (rs.getString("sswhdj") != null && rs.getString("sswhdj").length() > 0) {
						xcDevice.bSSWHDJ = rs.getString("sswhdj").equals("1");
					} else {
						xcDevice.bSSWHDJ = false;
					}
					if (rs.getString("cpyhdj") != null && rs.getString("cpyhdj").length() > 0) {
						xcDevice.bCPYHDJ = rs.getString("cpyhdj").equals("1");
					} else {
						xcDevice.bCPYHDJ = false;
					}
					if (rs.getString("cpwhdj") != null && rs.getString("cpwhdj").length() > 0) {
						xcDevice.bCPWHDJ = rs.getString("cpwhdj").equals("1");
					} else {
						xcDevice.bCPWHDJ = false;
					}
					if (rs.getString("ssdjcs") != null && rs.getString("ssdjcs").length() > 0) {
						xcDevice.bSSDJCS = rs.getString("ssdjcs").equals("1");
					} else {
						xcDevice.bSSDJCS = false;
					}
					if (rs.getString("sswxjcbj") != null && rs.getString("sswxjcbj").length() > 0) {
						xcDevice.bSSWXJCBJ = rs.getString("sswxjcbj").equals("1");
					} else {
						xcDevice.bSSWXJCBJ = false;
					}
					if (rs.getString("rkxdh") != null && rs.getString("rkxdh").length() > 0) {
						xcDevice.btRKXDH = Byte.parseByte(rs.getString("rkxdh"));
					} else {
						xcDevice.btRKXDH = 0;
					}
					if(rs.getString("zxbz") != null && rs.getString("zxbz").length() > 0) {
						xcDevice.bZXBZ = rs.getString("zxbz").equals("1");
					}else {
						xcDevice.bZXBZ = false;
					}
				}
				return xcDevice;
			} else {
				// 连接为空，重新连接
				conn = m_dao.getConnection();
			}

		} catch (SQLException er) {
			// On an SQL error the connection is closed and nulled, and any partly filled device
			// object is still returned from the end of the method.
			er.printStackTrace();
			Logger.error1("XC(" + btid + ")获取小车的属性信息出错数据库连接异常：" + er.getMessage());
			TextLog.text(jtexta, "XC(" + btid + ")获取小车的属性信息出错数据库连接异常：" + er.getMessage());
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
			Logger.error1("XC(" + btid + ")获取小车的属性信息失败：" + er.getMessage());
			TextLog.text(jtexta, "XC(" + btid + ")获取小车的属性信息失败：" + er.getMessage());
		} finally {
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
		return xcDevice;
	}

}
