/*
 * Polls a database table for pending conveyor commands, writes each one to a PLC through an OPC
 * item group, and then moves the command row into a history table. run registers with OPC through
 * initScannerPlc, then every 500 ms reads commands with getDBConveryorAllCommand, finds the
 * PLCBean by dtype and the device by btid, and writes with sendtoConveryor; a result of 0 leads to
 * moveCommandHistory. hsErrorCommand carries state across passes, so a command that reached the
 * PLC but failed the table move is not written again. The inherited connection conn is shared by
 * all three methods; it is reopened when null and set to null after SQL errors.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.tools.StrTools;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;
import com.ixlevia.dss.ats.common.command.ConveryorCommand;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondConveryorThread;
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

public class ConveryorWriteThread extends PLCCorrespondConveryorThread {
	/**
	 * Keyed by ssjid; holds a command that was written to the PLC but whose delete/insert failed,
	 * and loses the entry once the move succeeds.
	 */
	protected Hashtable<String, ConveryorCommand> hsErrorCommand;

	/**
	 * iArea indexes the "DSSTabSel" list in hsSysParam to choose the log text area, and the "dao"
	 * entry supplies the connection opened here; a missing entry fails with a cast or null-pointer
	 * exception.
	 */
	public ConveryorWriteThread(Hashtable hsSysParam, String opcIp, String opcId, String opcHandle, HashMap<String, PLCBean> hsPLCVar, int iArea) {
		super(hsSysParam);
		this.m_bStop = false;
		ArrayList lsDSSTabSel = ((ArrayList) hsSysParam.get("DSSTabSel"));
		jtexta = ((DSSTabSel) lsDSSTabSel.get(iArea)).jTextArea;
		this.m_hsSysParam = hsSysParam;
		this.m_hsPLCVar = hsPLCVar;
		this.m_dao = (EntityDAO) hsSysParam.get("dao");
		conn = m_dao.getConnection();
		this.m_opcIp = opcIp;
		this.m_opcId = opcId;
		this.m_opcHandle = opcHandle;
		hsErrorCommand = new Hashtable<String, ConveryorCommand>();
	}

	@Override
	public void setStop(boolean bStop) {
		this.m_bStop = bStop;
	}

	@Override
	public void run() {
		// Each outer pass registers with OPC, runs the inner polling loop, and always
		// uninitializes COM and waits 10 s before registering again, so an OPC failure leads to a
		// reconnect attempt.
		try {
			while (true) {
				if (this.m_bStop) {
					TextLog.text(jtexta, "输送机写线程执行读取变量停止!*******************");
					Logger.info1("输送机写线程执行读取变量停止!*******************");
					break;
				}
				try {
					Logger.info1("....输送机写线程开始注册!....");
					TextLog.text(jtexta, "....输送机写线程开始注册!....");
					this.initScannerPlc("tofromssj");
					Logger.info1("....输送机写线程注册成功!....");
					TextLog.text(jtexta, "....输送机写线程注册成功!....");

					int iNext = 0;
					while (true) {
						// Boolean.valueOf yields false when "bStopFlag" is absent; ending on
						// bStopFlag alone drops back to the outer loop, which registers again
						// after the 10 s wait unless m_bStop is also set.
						if (m_bStop || Boolean.valueOf((String) this.m_hsSysParam.get("bStopFlag"))) {
							TextLog.text(jtexta, "输送机写线程执行读取变量线程结束!*******************");
							Logger.info1("输送机写线程执行读取变量线程结束!*******************");
							break;
						}
						try {
							// iNext counts passes, so a heartbeat line reaches the text area about
							// every 30 passes of at least 500 ms each.
							if (iNext >= 30) {
								TextLog.text(jtexta, "输送机读取数据库指令!********");
								iNext = 0;
							}
							if (conn == null) {
								conn = m_dao.getConnection();
							}
							// 开始循环取出输送机指令
							if (this.m_hsPLCVar != null) {
								// -1 means no device was matched, -2 means a device was found but
								// the write threw, and 0 means the write succeeded; only 0 leads
								// to the history move.
								int iSend = -1;
								List<ConveryorCommand> lsSSJComm = getDBConveryorAllCommand();
								if (lsSSJComm != null) {
									ConveryorCommand converyorComm = null;
									for (int i = 0; i < lsSSJComm.size(); i++) {
										converyorComm = lsSSJComm.get(i);
										if (this.m_hsPLCVar.get(converyorComm.dtype) != null) {
											PLCBean plcBean = this.m_hsPLCVar.get(converyorComm.dtype);
											if (plcBean != null && plcBean.hsPLCDevice.get(converyorComm.btid) != null) {
												PLCBean.PLCDeviceBean plcDeviceBean = plcBean.hsPLCDevice.get(converyorComm.btid);
												iSend = -2;
												ConveryorCommand errComm = this.hsErrorCommand.get(converyorComm.ssjid);
												// Same ssjid and same taskId as a stored failure:
												// the PLC write is skipped and only the move is
												// retried; for example ssjid "A" with taskId 5 is
												// stored, the row is still pending next pass and is
												// not rewritten, while a new taskId 6 for "A" is
												// written normally.
												if (errComm != null && errComm.taskId == converyorComm.taskId) {
													iSend = 0;
												} else {
													try {
														iSend = sendtoConveryor(converyorComm.btid, converyorComm.dtype, plcBean.ssjgroupR, plcDeviceBean.arrItemR, plcDeviceBean.lsPLCVar, converyorComm);
													} catch (Exception e) {
														Logger.error1(e.getMessage());
														TextLog.text(jtexta, e.getMessage());
													}
												}
												if (iSend == 0) {
													// 如果送达成功，记录送出历史，删除送出指令
													int iResult = moveCommandHistory(converyorComm);
													// A failed move keeps the command in hsErrorCommand
													// so the next pass retries only the delete/insert.
													if (iResult != 0) {
														this.hsErrorCommand.put(converyorComm.ssjid, converyorComm);
													} else {
														this.hsErrorCommand.remove(converyorComm.ssjid);
													}
												} else {
													Logger.error1("向输送机下发指令失败，输送机号为：" + converyorComm.ssjid);
													TextLog.text(jtexta, "向输送机下发指令失败，输送机号为：" + converyorComm.ssjid);
												}
											} else {
												// Reached when dtype is known but btid has no device
												// entry; the branch below logs the same text for an
												// unknown dtype.
												Logger.error1("没有获取到类型（" + converyorComm.dtype + "）的输送机(" + converyorComm.ssjid + ")变量.");
												TextLog.text(jtexta, "没有获取到类型（" + converyorComm.dtype + "）的输送机(" + converyorComm.ssjid + ")变量.");
											}
										} else {
											Logger.error1("没有获取到类型（" + converyorComm.dtype + "）的输送机(" + converyorComm.ssjid + ")变量.");
											TextLog.text(jtexta, "没有获取到类型（" + converyorComm.dtype + "）的输送机(" + converyorComm.ssjid + ")变量.");
										}
									}
								}
							}
						} catch (Exception e) {
							Logger.error1("输送机写线程通信失败：" + e.getMessage());
							TextLog.text(jtexta, "输送机写线程通信失败：" + e.getMessage());
							e.printStackTrace();
						} finally {
							// The counter and the 500 ms pause run even after an exception, which
							// throttles retries against a failing PLC or database.
							iNext++;
							try {
								sleep(500);
							} catch (Exception e) {
							}
						}
					}
				} catch (Exception er) {
					er.printStackTrace();
					Logger.error1("输送机写变量错误,请检查网络!或者重启系统!" + er.getMessage());
					TextLog.text(jtexta, "输送机写变量错误,请检查网络!或者重启系统!" + er.getMessage());
				} finally {
					// Runs whether the inner loop ended by a stop flag or by an exception from
					// registration or polling.
					JOpcDA.coUninitialize();
					Logger.info1("....输送机写变量注销完毕!....");
					TextLog.text(jtexta, "....输送机写变量注销完毕!....");
					try {
						sleep(10000);
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The shared connection is closed only once the outer loop has ended.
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

	// 向输送机发送指令信息的方法。
	public int sendtoConveryor(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR, List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar, ConveryorCommand converyorComm) throws Exception {
		// Each PLCVar name selects the command field that becomes the value, and its order indexes
		// arrItemR; vt is not reset, so a name not listed here gets the previous variable's value,
		// or null if it comes first. All items go out in one synchronous write, whose result is
		// returned unchanged, and any exception is rethrown with dtype and btid in the message.
		int iSend = -1;
		try {
			PLCBean.PLCDeviceBean.PLCVar plcVar = null;
			Variant vt = null;
			for (int i = 0; i < lsPLCVar.size(); i++) {
				plcVar = lsPLCVar.get(i);
				if (plcVar.name.equals("RWH")) {
					// The cast to short keeps the low 16 bits, so taskId 70000 is written as 4464;
					// jym and mpxx2 are narrowed the same way.
					vt = new Variant((short) converyorComm.taskId);
				} else if (plcVar.name.equals("XDH")) {
					vt = new Variant(converyorComm.tunnelid);
				} else if (plcVar.name.equals("TPTM1")) {
					vt = new Variant(converyorComm.tptm1);
				} else if (plcVar.name.equals("TPTM2")) {
					vt = new Variant(converyorComm.tptm2);
				} else if (plcVar.name.equals("JYM")) {
					vt = new Variant((short) converyorComm.jym);
				} else if (plcVar.name.equals("CQBJ")) {
					vt = new Variant(converyorComm.cqbj);
				} else if (plcVar.name.equals("MPXX")) {
					vt = new Variant(converyorComm.mpxx);
				} else if (plcVar.name.equals("MPXX2")) {
					vt = new Variant((short) converyorComm.mpxx2);
				} else if (plcVar.name.equals("CKXX")) {
					vt = new Variant(converyorComm.ckxx);
				} else if (plcVar.name.equals("ZLXDBZ")) {
					// ZLXDBZ is always written as true, whatever the command holds.
					vt = new Variant(true);
				}
				arrItemR[plcVar.order].setValue(vt);
			}
			iSend = opcda.synchWriteItemArray(groupR, arrItemR);
			return iSend;
		} catch (Exception er) {
			throw new Exception("向输送机[" + dtype + "](" + btid + ")下发指令出错:" + er.getMessage());
		}
	}

	// 把送出的指令从指令表移到历史表
	public int moveCommandHistory(ConveryorCommand converyorComm) {
		// Returns 0 only when the delete and insert commit together; returns -1 on any error, and
		// also when conn was null, in which case it only reopens the connection so run keeps the
		// command for a retry.
		int iInsert = -1;
		PreparedStatement stmt = null;
		PreparedStatement stmtInsert = null;
		try {
			if (conn != null) {
				// The delete matches ssjid alone, so every pending row for that ssjid is removed,
				// not only the row with this taskId.
				stmt = conn.prepareStatement("delete from rico_device_ssj_command where ssjid=?");
				// Auto-commit is turned off before either statement runs so that both land in one
				// transaction.
				conn.setAutoCommit(false);
				stmt.setString(1, String.valueOf(converyorComm.ssjid));
				stmt.executeUpdate();
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("insert into rico_device_ssj_command_history(ssjid,btid,dtype,rwh,tunnelid,tptm1,tptm2,tptm,jym,cqbj,mpxx,mpxx2,ckxx,doflag,createtime,sendtime) values(");
				// Fifteen placeholders plus the literal 'Y' for doflag, so parameter indexes skip
				// the doflag column; sendtime is the current date-time from StrTools.
				strBudSQL.append("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'Y', ?, ?");
				strBudSQL.append(") ");
				stmtInsert = conn.prepareStatement(strBudSQL.toString());
				stmtInsert.setString(1, String.valueOf(converyorComm.ssjid));
				stmtInsert.setString(2, String.valueOf(converyorComm.btid));
				stmtInsert.setString(3, String.valueOf(converyorComm.dtype));
				stmtInsert.setLong(4, converyorComm.taskId);
				stmtInsert.setString(5, String.valueOf(converyorComm.tunnelid));
				stmtInsert.setString(6, String.valueOf(converyorComm.tptm1));
				stmtInsert.setString(7, String.valueOf(converyorComm.tptm2));
				stmtInsert.setString(8, String.valueOf(converyorComm.tptm));
				stmtInsert.setLong(9, converyorComm.jym);
				stmtInsert.setString(10, String.valueOf(converyorComm.cqbj));
				stmtInsert.setString(11, String.valueOf(converyorComm.mpxx));
				stmtInsert.setString(12, String.valueOf(converyorComm.mpxx2));
				// Stored as "1" or "0", the same form getDBConveryorAllCommand parses back.
				stmtInsert.setString(13, converyorComm.ckxx ? "1" : "0");
				stmtInsert.setString(14, String.valueOf(converyorComm.createtime));
				stmtInsert.setString(15, String.valueOf(StrTools.getCurrDateTime(9)));
				stmtInsert.executeUpdate();
				conn.commit();
				conn.setAutoCommit(true);
				iInsert = 0;
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			// Rolls back if the connection is still open, restores auto-commit, then closes the
			// statements and the shared connection and sets conn to null so run reopens it on the
			// next pass.
			iInsert = -1;
			er.printStackTrace();
			Logger.error1("SSJ把输送机指令移到历史表中异常：" + er.getMessage());
			TextLog.text(jtexta, "SSJ把输送机指令移到历史表中异常：" + er.getMessage());
			try {
				if (!conn.isClosed()) {
					conn.rollback();
					Logger.error1("提交失败，回滚！输送机指令:" + converyorComm.ssjid);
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
				if (stmtInsert != null) {
					try {
						stmtInsert.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					stmtInsert = null;
				}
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
			Logger.error1("SSJ把输送机指令移到历史表中失败：" + er.getMessage());
			TextLog.text(jtexta, "SSJ把输送机指令移到历史表中失败：" + er.getMessage());
		} finally {
			// Statements already closed in the SQLException path were set to null there, so they
			// are not closed twice.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
			if (stmtInsert != null) {
				try {
					stmtInsert.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmtInsert = null;
			}
		}
		return iInsert;
	}

	// 获取所有未处理的输送机命令
	public List<ConveryorCommand> getDBConveryorAllCommand() {
		// Returns pending rows (doflag 'N') oldest createtime first, and never returns null: an
		// empty list when conn was null, or the rows parsed so far when an error stops the read.
		List<ConveryorCommand> lsCommand = new ArrayList<ConveryorCommand>();
		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				rs = stmt.executeQuery("select * from rico_device_ssj_command where doflag='N' order by createtime");
				while (rs.next()) {
					ConveryorCommand converyorComm = new ConveryorCommand();
					// A null or empty column leaves the field at its ConveryorCommand default; rwh
					// and jym are read numerically instead, so SQL NULL gives 0.
					if (rs.getString("ssjid") != null && rs.getString("ssjid").length() > 0)
						converyorComm.ssjid = rs.getString("ssjid");
					if (rs.getString("btid") != null && rs.getString("btid").length() > 0)
						converyorComm.btid = Byte.parseByte(rs.getString("btid"));
					if (rs.getString("dtype") != null && rs.getString("dtype").length() > 0)
						converyorComm.dtype = rs.getString("dtype");
					converyorComm.taskId = rs.getLong("rwh");
					if (rs.getString("tunnelid") != null && rs.getString("tunnelid").length() > 0)
						converyorComm.tunnelid = Byte.parseByte(rs.getString("tunnelid"));
					if (rs.getString("tptm1") != null && rs.getString("tptm1").length() > 0)
						converyorComm.tptm1 = rs.getString("tptm1");
					if (rs.getString("tptm2") != null && rs.getString("tptm2").length() > 0)
						converyorComm.tptm2 = rs.getString("tptm2");
					if (rs.getString("tptm") != null && rs.getString("tptm").length() > 0)
						converyorComm.tptm = rs.getString("tptm");
					converyorComm.jym = rs.getShort("jym");
					if (rs.getString("cqbj") != null && rs.getString("cqbj").length() > 0)
						converyorComm.cqbj = Byte.parseByte(rs.getString("cqbj"));
					if (rs.getString("mpxx") != null && rs.getString("mpxx").length() > 0)
						converyorComm.mpxx = Byte.parseByte(rs.getString("mpxx"));
					if (rs.getString("mpxx2") != null && rs.getString("mpxx2").length() > 0)
						converyorComm.mpxx2 = Integer.parseInt(rs.getString("mpxx2"));
					// Only the exact text "1" sets ckxx to true; any other non-empty value sets it
					// to false.
					if (rs.getString("ckxx") != null && rs.getString("ckxx").length() > 0) {
						if (rs.getString("ckxx") != null && rs.getString("ckxx").equals("1")) {
							converyorComm.ckxx = true;
						} else {
							converyorComm.ckxx = false;
						}
					}
					if (rs.getString("doflag") != null && rs.getString("doflag").length() > 0)
						converyorComm.doflag = rs.getString("doflag");
					if (rs.getString("createtime") != null && rs.getString("createtime").length() > 0)
						converyorComm.createtime = rs.getString("createtime");
					lsCommand.add(converyorComm);
				}
				return lsCommand;
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			// Besides closing the result set and statement, the shared connection is closed and
			// set to null so the next pass of run opens a new one.
			er.printStackTrace();
			Logger.error1("SSJ获取输送机的所有指令出错数据库连接异常：" + er.getMessage());
			TextLog.text(jtexta, "SSJ获取输送机的所有指令出错数据库连接异常：" + er.getMessage());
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
			Logger.error1("SSJ获取输送机的所有指令失败：" + er.getMessage());
			TextLog.text(jtexta, "SSJ获取输送机的所有指令失败：" + er.getMessage());
		} finally {
			// Runs on every path, including the early return, so the result set and statement are
			// released after each poll.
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
}
