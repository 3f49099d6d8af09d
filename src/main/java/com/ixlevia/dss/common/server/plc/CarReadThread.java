/*
 * Polls car devices over OPC and mirrors what it reads into the rico_device_xc and
 * rico_device_alarm tables. run registers with the PLC through the inherited initScannerPlc, then
 * every half second walks each device type in m_hsPLCVar and each device in its hsPLCDevice map:
 * getCar reads the device's item group into a CarProp, getDBCar loads the stored row, and either
 * updateCarCJ or updateCarProp writes it back, depending on whether twelve compared fields
 * changed. The bBJBZ flag, derived from YXZT, then selects newError with alarm bits from
 * getCarAlarmProp, or endError when the stored alarmbz is 1. All database methods share the one
 * conn field: an SQLException in any of them closes it and sets it to null, and the next caller
 * reopens it through m_dao. A failure that escapes the poll loop leads to un-registration, a
 * ten-second pause and a fresh registration, and the outer loop repeats this until it sees
 * m_bStop.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ixlevia.dss.ats.common.deviceprop.CarProp;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondCarThread;
import com.ixlevia.dss.common.server.entity.XCDevice;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.TextLog;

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
 * <p>Car read thread.</p> 小车读线程
 * <li>Reads the car variables from the PLC and updates the car properties and alarms in the database.</li>
 */
public class CarReadThread extends PLCCorrespondCarThread {
	/**
	 * Takes the text area from the DSSTabSel list stored under "DSSTabSel" at index iArea, so
	 * hsSysParam must hold that list with at least iArea + 1 entries and a "dao" entry. A database
	 * connection is opened here, at construction, before the thread starts. The OPC address, id
	 * and handle are only stored in fields here.
	 */
	public CarReadThread(Hashtable hsSysParam, String opcIp, String opcId, String opcHandle,
			HashMap<String, PLCBean> hsPLCVar, int iArea) {
		super(hsSysParam);
		m_bStop = false;
		// Every TextLog message from this thread goes to this area, so each area index gets its
		// own log view.
		jtexta = ((DSSTabSel) ((ArrayList) hsSysParam.get("DSSTabSel")).get(iArea)).jTextArea;
		m_hsSysParam = hsSysParam;
		m_hsPLCVar = hsPLCVar;

		m_dao = (EntityDAO) hsSysParam.get("dao");
		// This connection is shared by every database method below; they replace it with null
		// after an SQLException and reopen it lazily.
		conn = m_dao.getConnection();

		m_opcIp = opcIp;
		m_opcId = opcId;
		m_opcHandle = opcHandle;
	}

	/**
	 * Only sets the flag; run reads it before each registration and before each poll, so a running
	 * poll pass and its 500 ms sleep finish first.
	 */
	@Override
	public void setStop(boolean bStop) {
		this.m_bStop = bStop;
	}

	/**
	 * Runs until stopped: an outer loop that registers with the PLC and an inner loop that polls
	 * every device and syncs the database. When the outer loop ends, for any reason, the shared
	 * connection is closed.
	 */
	@Override
	public void run() {
		try {
			// Each pass of this loop is one registration cycle; it is left only on m_bStop or on
			// an exception thrown outside the inner handlers, for example from the finally block
			// below.
			while (true) {
				if (m_bStop) {
					TextLog.text(jtexta, "小车读线程执行读取变量停止!*******************");
					Logger.info1("小车读线程执行读取变量停止!*******************");
					break;
				}
				// Reset on every re-registration. Together with the 500 ms sleep, 600 polls put at
				// least 300 seconds between heartbeat log lines.
				int iNext = 0; // 读取次数计数，每600次输出一次日志
				String dtype = null;
				PLCBean plcBean = null;
				try {
					Logger.info1("....小车读线程开始注册!....");
					TextLog.text(jtexta, "....小车读线程开始注册!....");
					// If registration throws, control goes straight to the catch at the end of
					// this cycle, so the inner poll loop never runs in that cycle.
					this.initScannerPlc("fromcar");
					Logger.info1("....小车读线程注册成功!....");
					TextLog.text(jtexta, "....小车读线程注册成功!....");
					while (true) {
						// The "bStopFlag" entry is read as a String, and Boolean.valueOf gives
						// false for null or any text other than "true" (case ignored), so a
						// missing entry keeps polling. This flag ends only the inner loop: the
						// outer loop re-registers after the ten-second pause unless m_bStop is
						// also set.
						if (m_bStop || Boolean.valueOf((String) this.m_hsSysParam.get("bStopFlag")).booleanValue()) {
							TextLog.text(jtexta, "小车读线程执行读取变量线程结束!*******************");
							Logger.info1("小车读线程执行读取变量线程结束!*******************");
							break;
						}
						try {
							// Counter check for the heartbeat: for example, after the 600th
							// increment this branch logs once and sets the counter to 0, and the
							// finally block raises it back to 1.
							if (iNext >= 600) {
								Logger.info1("XC:读取变量!********");
								iNext = 0;
							}
							// Reopens the connection after a database method dropped it on an
							// SQLException, so writes resume on the next poll.
							if (conn == null) {
								conn = m_dao.getConnection();
							}
							if (m_hsPLCVar != null) {
								// Keys are device type strings (dtype) and values are PLCBean
								// objects holding the devices of that type; a null value is
								// skipped.
								Iterator iter = m_hsPLCVar.entrySet().iterator();
								while (iter.hasNext()) {
									Map.Entry entry = (Map.Entry) iter.next();
									dtype = (String) entry.getKey();
									plcBean = (PLCBean) entry.getValue();
									if (plcBean != null) {
										// One pass per physical device; carP, xcDevice and xcAlarm
										// are reused across devices but reassigned before each
										// use.
										Iterator iterPLC = plcBean.hsPLCDevice.entrySet().iterator();
										CarProp carP = null;
										XCDevice xcDevice = null;
										XCDevice xcAlarm = null;
										while (iterPLC.hasNext()) {
											Map.Entry entryPLC = (Map.Entry) iterPLC.next();
											PLCBean.PLCDeviceBean plcDeviceBean = (PLCBean.PLCDeviceBean) entryPLC.getValue();
											byte btid = plcDeviceBean.btid;
											try {
												// Throws when the OPC read or a value conversion
												// fails; that lands in the per-device catch below,
												// so one bad device does not stop the rest.
												carP = getCar(btid, dtype, plcDeviceBean.groupR, plcDeviceBean.arrItemR,
														plcDeviceBean.lsPLCVar);
												// A null carP means the OPC read returned no array;
												// the device is then skipped for this poll with no
												// log and no database change.
												if (carP != null) {
													// Looked up by btid and the map key dtype; the row's
													// own xctype and xcid are then used for every write
													// to this car.
													xcDevice = getDBCar(btid, dtype);
													if (xcDevice != null) {
														// 属性未变化时只更新当前测距等值
														if (carP.btCZFS == xcDevice.btCZFS
																&& carP.btSSJD == xcDevice.btSSJD
																&& carP.btYXZT == xcDevice.btYXZT
																&& carP.btZXZLGS == xcDevice.btZXZLGS
																&& carP.sZXRWH == xcDevice.sZXRWH
																&& carP.bSSDJCS == xcDevice.bSSDJCS
																&& carP.bSSWXJCBJ == xcDevice.bSSWXJCBJ
																&& carP.bZXBZ == xcDevice.bZXBZ
																&& carP.bSSYHDJ == xcDevice.bSSYHDJ
																&& carP.bSSWHDJ == xcDevice.bSSWHDJ
																&& carP.bCPYHDJ == xcDevice.bCPYHDJ
																&& carP.bCPWHDJ == xcDevice.bCPWHDJ) {
															// All twelve compared fields match the stored row.
															// In this case only ssjd, yxzt, ssdjcs, mbdz and
															// dqcj are rewritten; the first three of these are
															// among the compared fields, so in effect mbdz and
															// dqcj are what change. getCar never assigns
															// bSSWXJCBJ, bZXBZ, bCPYHDJ or bCPWHDJ, so those
															// four hold whatever new CarProp() gives them.
															this.updateCarCJ(btid, carP, xcDevice.xctype,
																	xcDevice.xcid);
														} else {
															carP.btRKXDH = xcDevice.btRKXDH; // PLC不提供入库巷道号,保留库中的值
															// Any difference in the compared fields rewrites the
															// full row, including the stored rkxdh copied in on
															// the line above.
															this.updateCarProp(btid, carP, xcDevice.xctype,
																	xcDevice.xcid);
														}

														// 报警时记录报警信息，否则解除数据库中已有的报警
														if (carP.bBJBZ) {
															// Only in the alarm case is the separate alarm item
															// group read, which is a second synchronous OPC read
															// for this device.
															xcAlarm = getCarAlarmProp(btid, dtype,
																	plcDeviceBean.alarmGroupR,
																	plcDeviceBean.alarmArrItemR,
																	plcDeviceBean.lsAlarmPLCVar);
															// The alarm table is addressed by the xctype from
															// the database row, not by the map key dtype.
															this.newError(btid, xcDevice.xctype, xcAlarm);
														} else {
															// The stored alarm is checked first so that endError
															// runs only on a transition from alarmbz 1, and not
															// on every quiet poll.
															xcAlarm = getDBCarAlarm(btid, xcDevice.xctype);
															if (xcAlarm != null && xcAlarm.alarmbz == 1) {
																this.endError(btid, xcDevice.xctype);
															}
														}
													} else {// 数据库中没有记录，写入错误日志
														// Reached when the select found no matching row or
														// did not run; the car is skipped until a row
														// exists.
														Logger.error1(new StringBuilder("XC(").append(btid)
																.append(")在数据库中没有记录,请添加该设备记录!").toString());
														TextLog.text(jtexta, new StringBuilder("XC(").append(btid)
																.append(")在数据库中没有记录,请添加该设备记录!").toString());
													}
												}
											} catch (Exception er) {
												// Any exception for this device, from the OPC read,
												// a number parse or a database call outside the
												// methods' own handlers, is logged with its type and
												// btid. updateCarPropBad then zeroes czfs, ssjd and
												// yxzt, addressed by btid and dtype without xcid.
												er.printStackTrace();
												Logger.error1(new StringBuilder("XC[").append(dtype).append("](")
														.append(btid).append(")读取变量失败!").append(er.getMessage())
														.toString());
												TextLog.text(jtexta, new StringBuilder("XC[").append(dtype).append("](")
														.append(btid).append(")读取变量失败!").append(er.getMessage())
														.toString());
												// 读取失败时将小车状态清零
												this.updateCarPropBad(btid, dtype);
											}
										}
									}
								}
							}
						} catch (Exception e) {
							// Catches failures outside the per-device handler, such as iterating
							// the maps; the poll loop keeps going after the log.
							Logger.error1(new StringBuilder("小车读线程通信失败：").append(e.getMessage()).toString());
							TextLog.text(jtexta, new StringBuilder("小车读线程通信失败：").append(e.getMessage()).toString());
							e.printStackTrace();
						} finally {
							// Runs after every poll, failed or not, so both the heartbeat count
							// and the 500 ms pacing hold even when a pass throws.
							iNext++;
							try {
								sleep(500);
							} catch (Exception e1) {

							}
						}
					}
				} catch (Exception er) {
					// Reached when registration, or anything else in the cycle, throws past the
					// inner handlers; the cycle then ends and the finally block below
					// un-registers.
					er.printStackTrace();
					Logger.error1(new StringBuilder("小车读线程读取变量错误,请检查网络!或者重启系统!").append(er.getMessage()).toString());
					TextLog.text(jtexta,
							new StringBuilder("小车读线程读取变量错误,请检查网络!或者重启系统!").append(er.getMessage()).toString());
				} finally {
					// Runs after every cycle, whether it ended by a stop flag or an error, so each
					// initScannerPlc call is paired with this call before the next registration.
					JOpcDA.coUninitialize();
					Logger.info1("....小车读取变量注销完毕!....");
					TextLog.text(jtexta, "....小车读取变量注销完毕!....");
					try {
						// The ten-second pause comes before the m_bStop check at the top of the
						// outer loop, so a stop request can take up to this long to end the
						// thread.
						sleep(10000);
					} catch (Exception e1) {

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is closed only here and in the SQLException handlers; setting it to
			// null prevents a second close.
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
			} catch (Exception e1) {

			}
		}

	}

	/**
	 * <p>
	 * 获取有车的小车属性
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param dtype
	 *            设备类型
	 * @param groupR
	 * @param arrItemR
	 * @param lsPLCVar
	 * @return CarProp 小车属性值
	 * @throws Exception
	 */
	public CarProp getCar(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR,
			List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar) throws Exception {
		// Reads every item of the device's read group in one synchronous OPC call into the
		// inherited arrItem field, then copies values into a new CarProp by variable name. Returns
		// null when the read returns null. Any exception, including a bad index or a parse
		// failure, is rethrown as a new Exception whose message holds only the type, the btid and
		// the original message.
		CarProp cp = null;
		try {
			// arrItem is a shared field, and getCarAlarmProp overwrites it, so its content is
			// valid only until the next read.
			arrItem = opcda.synchReadItemArray(groupR, arrItemR);
			if (arrItem != null) {
				cp = new CarProp();
				cp.btId = btid;
				PLCBean.PLCDeviceBean.PLCVar plcVar = null;
				// Each PLCVar names a field and gives in order its index into arrItem; names not
				// listed below are ignored, and a later entry for the same field overwrites an
				// earlier one.
				for (int i = 0; i < lsPLCVar.size(); i++) {
					plcVar = lsPLCVar.get(i);
					if (plcVar.name.equals("CZFS")) {
						// Byte.parseByte accepts only plain integers from -128 to 127; a value
						// text such as "1.0" or "200" throws and fails the whole device read.
						cp.btCZFS = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("CZFS_hand")) {
						// CZFS_hand and CZFS_auto set btCZFS to 1 or 2 only when their boolean is
						// true; when both are false btCZFS is left as it was. For example, if both
						// are true, whichever comes later in lsPLCVar wins.
						boolean hand = arrItem[plcVar.order].getValue().getBoolean();
						if (hand)
							cp.btCZFS = 1;
					} else if (plcVar.name.equals("CZFS_auto")) {
						boolean auto = arrItem[plcVar.order].getValue().getBoolean();
						if (auto)
							cp.btCZFS = 2;
					} else if (plcVar.name.equals("SSJD")) {
						cp.btSSJD = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("YXZT")) {
						// The three flags are derived from YXZT: for example, YXZT 1 sets bSSYHDJ,
						// 2 sets bSSWHDJ, 4 sets bBJBZ (the alarm path in run), and any other
						// value leaves all three false.
						cp.btYXZT = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
						// 根据运行状态设置怠机和报警标志
						cp.bSSYHDJ = cp.btYXZT == 1;
						cp.bSSWHDJ = cp.btYXZT == 2;
						cp.bBJBZ = cp.btYXZT == 4;
					} else if (plcVar.name.equals("ZXZLGS")) {
						cp.btZXZLGS = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("ZXRWH")) {
						// Parsed as long, so it is compared with the database value as a primitive
						// in run.
						cp.sZXRWH = Long.parseLong(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("SSDJCS")) {
						cp.bSSDJCS = arrItem[plcVar.order].getValue().getBoolean();
					} else if (plcVar.name.equals("MBDZ")) {
						cp.btMBDZ = Byte.parseByte(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("DQCJ")) { // DQCJ
						// DQCJ is written as an unquoted number by both updateCarProp and
						// updateCarCJ.
						cp.iDQCJ = Integer.parseInt(arrItem[plcVar.order].getValue().toString());
					} else if (plcVar.name.equals("VAR1")) { // VAR1
						// The VAR1 to VAR5 strings are stored on the CarProp, but none of the
						// update statements here writes them.
						cp.var1 = arrItem[plcVar.order].getValue().getString();
					} else if (plcVar.name.equals("VAR2")) { // VAR2
						cp.var2 = arrItem[plcVar.order].getValue().getString();
					} else if (plcVar.name.equals("VAR3")) { // VAR3
						cp.var3 = arrItem[plcVar.order].getValue().getString();
					} else if (plcVar.name.equals("VAR4")) { // VAR4
						cp.var4 = arrItem[plcVar.order].getValue().getString();
					} else if (plcVar.name.equals("VAR5")) { // VAR5
						cp.var5 = arrItem[plcVar.order].getValue().getString();
					}
				}
			}
		} catch (Exception er) {
			// Turns any failure into one exception type, which run's per-device catch logs before
			// zeroing the car's state.
			throw new Exception(new StringBuilder("读取小车").append("[").append(dtype).append("](").append(btid)
					.append(")属性为空,网络不正常:").append(er.getMessage()).toString());
		}
		return cp;
	}

	/**
	 * <p>
	 * 获取有车的小车故障信息
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param dtype
	 *            设备类型
	 * @param groupR
	 * @param arrItemR
	 * @param lsPLCVar
	 * @return XCDevice 小车报警值
	 * @throws Exception
	 */
	public XCDevice getCarAlarmProp(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR,
			List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar) throws Exception {
		// Reads the device's alarm item group and maps each listed variable to one of alarm01 to
		// alarm20 as 1 when its boolean is true, else 0. The result always carries alarmbz 1 and
		// the given type, since it is built only when the car is in alarm. Returns null when the
		// read returns null, and wraps any failure like getCar.
		XCDevice xcDevice = null;
		try {
			arrItem = opcda.synchReadItemArray(groupR, arrItemR);
			if (arrItem != null) {
				xcDevice = new XCDevice();
				xcDevice.btId = btid;
				// Preset to 1 because newError writes alarmbz = 1 regardless; alarms not named in
				// lsPLCVar keep the XCDevice defaults.
				xcDevice.alarmbz = 1;
				xcDevice.xctype = dtype;
				PLCBean.PLCDeviceBean.PLCVar plcVar = null;
				for (int i = 0; i < lsPLCVar.size(); i++) {
					plcVar = lsPLCVar.get(i);
					byte bAlarm = 0;
					// getBoolean is called on every listed item, so each variable in the alarm
					// list must be a boolean item.
					if (arrItem[plcVar.order].getValue().getBoolean()) {
						bAlarm = 1;
					}
					// Names outside ALARM01 to ALARM20 are read but discarded.
					if (plcVar.name.equals("ALARM01")) {
						xcDevice.alarm01 = bAlarm;
					} else if (plcVar.name.equals("ALARM02")) {
						xcDevice.alarm02 = bAlarm;
					} else if (plcVar.name.equals("ALARM03")) {
						xcDevice.alarm03 = bAlarm;
					} else if (plcVar.name.equals("ALARM04")) {
						xcDevice.alarm04 = bAlarm;
					} else if (plcVar.name.equals("ALARM05")) {
						xcDevice.alarm05 = bAlarm;
					} else if (plcVar.name.equals("ALARM06")) {
						xcDevice.alarm06 = bAlarm;
					} else if (plcVar.name.equals("ALARM07")) {
						xcDevice.alarm07 = bAlarm;
					} else if (plcVar.name.equals("ALARM08")) {
						xcDevice.alarm08 = bAlarm;
					} else if (plcVar.name.equals("ALARM09")) {
						xcDevice.alarm09 = bAlarm;
					} else if (plcVar.name.equals("ALARM10")) {
						xcDevice.alarm10 = bAlarm;
					} else if (plcVar.name.equals("ALARM11")) {
						xcDevice.alarm11 = bAlarm;
					} else if (plcVar.name.equals("ALARM12")) {
						xcDevice.alarm12 = bAlarm;
					} else if (plcVar.name.equals("ALARM13")) {
						xcDevice.alarm13 = bAlarm;
					} else if (plcVar.name.equals("ALARM14")) {
						xcDevice.alarm14 = bAlarm;
					} else if (plcVar.name.equals("ALARM15")) {
						xcDevice.alarm15 = bAlarm;
					} else if (plcVar.name.equals("ALARM16")) {
						xcDevice.alarm16 = bAlarm;
					} else if (plcVar.name.equals("ALARM17")) {
						xcDevice.alarm17 = bAlarm;
					} else if (plcVar.name.equals("ALARM18")) {
						xcDevice.alarm18 = bAlarm;
					} else if (plcVar.name.equals("ALARM19")) {
						xcDevice.alarm19 = bAlarm;
					} else if (plcVar.name.equals("ALARM20")) {
						xcDevice.alarm20 = bAlarm;
					}
				}
			}
		} catch (Exception er) {
			// This message names the btid but not the type, unlike the one in getCar.
			throw new Exception(
					new StringBuilder("读取小车(").append(btid).append(")报警属性为空,网络不正常:").append(er.getMessage())
							.toString());
		}
		return xcDevice;
	}

	/**
	 * <p>
	 * 根据btid,查询小车属性值
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param xctype
	 *            设备类型
	 *
	 * @return XCDevice 小车属性
	 */
	public XCDevice getDBCar(byte btid, String xctype) {
		// Returns the car's stored row as an XCDevice, or null when no row matches, when no
		// connection was open (it then opens one for the next call) or when an SQLException
		// occurs. Empty or null text columns become 0 or false, and boolean columns are true only
		// for the exact text "1".
		Statement stmt = null;
		ResultSet rs = null;
		XCDevice xcDevice = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				// btid is written as its decimal byte value and xctype as given, both inside
				// quotes.
				String strSQL = new StringBuilder("select * from rico_device_xc where btid='").append(btid)
						.append("' and xctype='").append(xctype).append("'").toString();
				rs = stmt.executeQuery(strSQL);

				// A new object is made per row, so with duplicate rows the last one returned wins.
				while (rs.next()) {
					xcDevice = new XCDevice();
					xcDevice.btId = btid;
					// Empty xcid or xctype become "", which then appears in the WHERE clause of
					// updateCarProp and updateCarCJ.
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
					// A non-integer text such as "1.5" throws NumberFormatException; the general
					// catch then logs it and the method returns the partly filled object.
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
					// getLong gives 0 for SQL NULL under JDBC, so a null zxrwh compares equal to a
					// PLC value of 0.
					xcDevice.sZXRWH = rs.getLong("zxrwh");
					if (rs.getString("ssyhdj") != null && rs.getString("ssyhdj").length() > 0) {
						// Anything other than "1", including "true" or "2", reads as false.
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
					// Only this stored rkxdh survives an updateCarProp, because run copies it into
					// the CarProp before writing.
					if (rs.getString("rkxdh") != null && rs.getString("rkxdh").length() > 0) {
						xcDevice.btRKXDH = Byte.parseByte(rs.getString("rkxdh"));
					} else {
						xcDevice.btRKXDH = 0;
					}
					if (rs.getString("zxbz") != null && rs.getString("zxbz").length() > 0) {
						xcDevice.bZXBZ = rs.getString("zxbz").equals("1");
					} else {
						xcDevice.bZXBZ = false;
					}
				}
			} else {
				// No query runs on this call, so the caller receives null for this poll even when
				// a row exists.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")获取小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")获取小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			// The result set and statement are closed here and set to null so the finally block
			// does not close them twice.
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
			// Dropping the shared connection makes the next database call, or the next poll in
			// run, open a new one.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				conn = null;
			}
		} catch (Exception er) {
			// Other exceptions, such as parse errors, keep the connection open.
			er.printStackTrace();
			Logger.error1(
					new StringBuilder("XC(").append(btid).append(")获取小车的属性信息失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")获取小车的属性信息失败：")
					.append(er.getMessage()).toString());
		} finally {
			// Closes the result set and statement on every path, including a normal return.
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
		// On a non-SQL exception this may be an object with only some fields set.
		return xcDevice;
	}

	/**
	 * <p>
	 * 更新小车属性值
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param carP
	 *            小车设定的值
	 * @param xctype
	 *            设备类型
	 * @param xcid
	 *            小车id
	 */
	public void updateCarProp(byte btid, CarProp carP, String xctype, String xcid) {
		// Writes every compared field plus rkxdh, mbdz and dqcj to the row matched by btid, xctype
		// and xcid; booleans go in as 1 or 0. When no connection is open it only reopens one, so
		// this update is dropped. An SQLException closes the shared connection.
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				// Most values are quoted text, but zxrwh and dqcj are unquoted numbers.
				strBudSQL.append("update rico_device_xc set ").append("czfs='").append(carP.btCZFS).append("', ")
						.append("ssjd='").append(carP.btSSJD).append("', ").append("yxzt='").append(carP.btYXZT)
						.append("', ").append("zxzlgs='").append(carP.btZXZLGS).append("', ").append("zxrwh=")
						.append(carP.sZXRWH).append(", ").append("ssyhdj='").append(carP.bSSYHDJ ? 1 : 0).append("', ")
						.append("sswhdj='").append(carP.bSSWHDJ ? 1 : 0).append("', ").append("cpyhdj='")
						.append(carP.bCPYHDJ ? 1 : 0).append("', ").append("cpwhdj='").append(carP.bCPWHDJ ? 1 : 0)
						.append("', ").append("ssdjcs='").append(carP.bSSDJCS ? 1 : 0).append("', ")
						.append("sswxjcbj='").append(carP.bSSWXJCBJ ? 1 : 0).append("', ").append("rkxdh='")
						.append(carP.btRKXDH).append("', ").append("zxbz='").append(carP.bZXBZ ? 1 : 0).append("', ")
						.append("mbdz='").append(carP.btMBDZ).append("', ").append("dqcj=").append(carP.iDQCJ)
						.append("  ").append("where btid='").append(btid).append("' ").append("and xctype='")
						.append(xctype).append("' ").append("and xcid='").append(xcid).append("'");

				// The count of updated rows is ignored, so a WHERE clause that matches nothing
				// passes silently.
				stmt.executeUpdate(strBudSQL.toString());
			} else {
				// The update is skipped rather than retried; the next poll writes the then-current
				// values.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")更新小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				stmt = null;
			}
			// Setting conn to null makes the next caller reconnect.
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
			Logger.error1(
					new StringBuilder("XC(").append(btid).append(")更新小车属性失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车属性失败：")
					.append(er.getMessage()).toString());
		} finally {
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

	/**
	 * <p>
	 * 读取失败时将小车的操作方式、实时阶段和运行状态清零
	 * </p>
	 *
	 * @param btid
	 *            小车固定id
	 * @param xctype
	 *            设备类型
	 */
	public void updateCarPropBad(byte btid, String xctype) {
		// Zeroes czfs, ssjd and yxzt for every row with this btid and type, across all xcid
		// values; run calls it after a device read fails. When no connection is open it only
		// reopens one, and an SQLException drops the shared connection.
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				// Here the type is matched against the xctype column of rico_device_xc.
				strBudSQL.append("update rico_device_xc set ").append("czfs='0', ").append("ssjd='0', ")
						.append("yxzt='0' ").append("where btid='").append(btid).append("' ").append("and xctype='")
						.append(xctype).append("'");

				stmt.executeUpdate(strBudSQL.toString());
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")更新小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车的属性信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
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
			Logger.error1(
					new StringBuilder("XC(").append(btid).append(")更新小车属性失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车属性失败：")
					.append(er.getMessage()).toString());
		} finally {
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

	/**
	 * <p>
	 * 更新小车的当前测距等属性
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param carP
	 *            小车参数值
	 * @param xctype
	 *            设备类型
	 * @param xcid
	 *            小车id
	 */
	public void updateCarCJ(byte btid, CarProp carP, String xctype, String xcid) {
		// Lighter update used when the compared fields are unchanged: it writes only ssjd, yxzt,
		// ssdjcs, mbdz and dqcj to the row matched by btid, xctype and xcid. Connection handling
		// matches updateCarProp: no open connection means reopen and skip, and an SQLException
		// closes and nulls conn.
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				// dqcj is an unquoted number while the other values are quoted.
				strBudSQL.append("update rico_device_xc set ").append("ssjd='").append(carP.btSSJD).append("', ")
						.append("yxzt='").append(carP.btYXZT).append("', ").append("ssdjcs='")
						.append(carP.bSSDJCS ? 1 : 0).append("', ").append("mbdz='").append(carP.btMBDZ).append("', ")
						.append("dqcj=").append(carP.iDQCJ).append("  ")
						.append("where btid='").append(btid).append("' ").append("and xctype='").append(xctype)
						.append("' ").append("and xcid='").append(xcid).append("'");

				stmt.executeUpdate(strBudSQL.toString());
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")更新小车的当前测距出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车的当前测距出错数据库连接异常：")
					.append(er.getMessage()).toString());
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
			Logger.error1(
					new StringBuilder("XC(").append(btid).append(")更新小车当前测距失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")更新小车当前测距失败：")
					.append(er.getMessage()).toString());
		} finally {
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

	/**
	 * <p>
	 * 小车故障设备新的故障
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param dtype
	 *            设备类型
	 * @param xcDevice
	 *            故障值
	 */
	public void newError(byte btid, String dtype, XCDevice xcDevice) {
		// Sets alarmbz to 1 and copies all twenty alarm bytes from xcDevice into the
		// rico_device_alarm row with this btid and dtype. As an update, it changes nothing unless
		// that row already exists. run calls it on every poll while the car is in alarm, so the
		// stored bits follow the current PLC bits.
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				// All twenty columns are written, so bits that have gone off since the last poll
				// are cleared too.
				strBudSQL.append("update rico_device_alarm set ").append("alarmbz='1', ").append("alarm01='")
						.append(xcDevice.alarm01).append("', ").append("alarm02='").append(xcDevice.alarm02)
						.append("', ").append("alarm03='").append(xcDevice.alarm03).append("', ").append("alarm04='")
						.append(xcDevice.alarm04).append("', ").append("alarm05='").append(xcDevice.alarm05)
						.append("', ").append("alarm06='").append(xcDevice.alarm06).append("', ").append("alarm07='")
						.append(xcDevice.alarm07).append("', ").append("alarm08='").append(xcDevice.alarm08)
						.append("', ").append("alarm09='").append(xcDevice.alarm09).append("', ").append("alarm10='")
						.append(xcDevice.alarm10).append("', ").append("alarm11='").append(xcDevice.alarm11)
						.append("', ").append("alarm12='").append(xcDevice.alarm12).append("', ").append("alarm13='")
						.append(xcDevice.alarm13).append("', ").append("alarm14='").append(xcDevice.alarm14)
						.append("', ").append("alarm15='").append(xcDevice.alarm15).append("', ").append("alarm16='")
						.append(xcDevice.alarm16).append("', ").append("alarm17='").append(xcDevice.alarm17)
						.append("', ").append("alarm18='").append(xcDevice.alarm18).append("', ").append("alarm19='")
						.append(xcDevice.alarm19).append("', ").append("alarm20='").append(xcDevice.alarm20)
						.append("'  ").append("where btid='").append(btid).append("' ").append("and dtype='")
						.append(dtype).append("'");

				// The count of updated rows is ignored.
				stmt.executeUpdate(strBudSQL.toString());
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")增加报警出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")增加报警出错数据库连接异常：")
					.append(er.getMessage()).toString());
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
			Logger.error1(new StringBuilder("XC(").append(btid).append(")增加报警失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta,
					new StringBuilder("XC(").append(btid).append(")增加报警失败：").append(er.getMessage()).toString());
		} finally {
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

	/**
	 * <p>
	 * 小车故障设备故障解除
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param dtype
	 *            设备类型
	 */
	public void endError(byte btid, String dtype) {
		// Clears the alarm: sets alarmbz and all twenty alarm columns to 0 for the row with this
		// btid and dtype. run calls it only when the stored alarmbz is 1 and the car no longer
		// reports an alarm, so a cleared row is not rewritten on each poll.
		Statement stmt = null;
		try {
			if (conn != null) {
				stmt = conn.createStatement();
				StringBuilder strBudSQL = new StringBuilder();
				strBudSQL.append("update rico_device_alarm set ").append("alarmbz='0', ").append("alarm01='0', ")
						.append("alarm02='0', ").append("alarm03='0', ").append("alarm04='0', ")
						.append("alarm05='0', ").append("alarm06='0', ").append("alarm07='0', ")
						.append("alarm08='0', ").append("alarm09='0', ").append("alarm10='0', ")
						.append("alarm11='0', ").append("alarm12='0', ").append("alarm13='0', ")
						.append("alarm14='0', ").append("alarm15='0', ").append("alarm16='0', ")
						.append("alarm17='0', ").append("alarm18='0', ").append("alarm19='0', ")
						.append("alarm20='0'  ").append("where btid='").append(btid).append("' ").append("and dtype='")
						.append(dtype).append("'");

				stmt.executeUpdate(strBudSQL.toString());
			} else {
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")解除报警出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")解除报警出错数据库连接异常：")
					.append(er.getMessage()).toString());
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
			Logger.error1(new StringBuilder("XC(").append(btid).append(")解除报警失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta,
					new StringBuilder("XC(").append(btid).append(")解除报警失败：").append(er.getMessage()).toString());
		} finally {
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

	/**
	 * <p>
	 * 根据btid和dtype查询小车的报警信息
	 * </p>
	 *
	 * @param btid
	 *            小车固定号
	 * @param dtype
	 *            设备类型
	 * @return XCDevice 小车报警信息
	 */
	public XCDevice getDBCarAlarm(byte btid, String dtype) {
		// Reads the stored alarm row for this btid and dtype. Unlike getDBCar, when a connection
		// is open it returns an object even if no row matches, with XCDevice defaults; it returns
		// null only when no connection was open, and then opens one.
		Statement stmt = null;
		ResultSet rs = null;
		XCDevice xcDevice = null;
		try {
			if (conn != null) {
				// The object is made before the query, so an SQLException still returns it with
				// whatever fields were read.
				xcDevice = new XCDevice();
				xcDevice.btId = btid;
				stmt = conn.createStatement();
				String strSQL = new StringBuilder("select * from rico_device_alarm where btid='").append(btid)
						.append("' and dtype='").append(dtype).append("'").toString();
				rs = stmt.executeQuery(strSQL);

				// With duplicate rows the later row's values overwrite the earlier ones in the
				// same object.
				while (rs.next()) {
					// alarmbz is what run checks against 1; a null or empty column reads as 0, so
					// no endError follows.
					if (rs.getString("alarmbz") != null && rs.getString("alarmbz").length() > 0) {
						xcDevice.alarmbz = Byte.parseByte(rs.getString("alarmbz"));
					} else {
						xcDevice.alarmbz = 0;
					}
					if (rs.getString("alarm01") != null && rs.getString("alarm01").length() > 0) {
						xcDevice.alarm01 = Byte.parseByte(rs.getString("alarm01"));
					} else {
						xcDevice.alarm01 = 0;
					}
					if (rs.getString("alarm02") != null && rs.getString("alarm02").length() > 0) {
						xcDevice.alarm02 = Byte.parseByte(rs.getString("alarm02"));
					} else {
						xcDevice.alarm02 = 0;
					}
					if (rs.getString("alarm03") != null && rs.getString("alarm03").length() > 0) {
						xcDevice.alarm03 = Byte.parseByte(rs.getString("alarm03"));
					} else {
						xcDevice.alarm03 = 0;
					}
					if (rs.getString("alarm04") != null && rs.getString("alarm04").length() > 0) {
						xcDevice.alarm04 = Byte.parseByte(rs.getString("alarm04"));
					} else {
						xcDevice.alarm04 = 0;
					}
					if (rs.getString("alarm05") != null && rs.getString("alarm05").length() > 0) {
						xcDevice.alarm05 = Byte.parseByte(rs.getString("alarm05"));
					} else {
						xcDevice.alarm05 = 0;
					}
					if (rs.getString("alarm06") != null && rs.getString("alarm06").length() > 0) {
						xcDevice.alarm06 = Byte.parseByte(rs.getString("alarm06"));
					} else {
						xcDevice.alarm06 = 0;
					}
					if (rs.getString("alarm07") != null && rs.getString("alarm07").length() > 0) {
						xcDevice.alarm07 = Byte.parseByte(rs.getString("alarm07"));
					} else {
						xcDevice.alarm07 = 0;
					}
					if (rs.getString("alarm08") != null && rs.getString("alarm08").length() > 0) {
						xcDevice.alarm08 = Byte.parseByte(rs.getString("alarm08"));
					} else {
						xcDevice.alarm08 = 0;
					}
					if (rs.getString("alarm09") != null && rs.getString("alarm09").length() > 0) {
						xcDevice.alarm09 = Byte.parseByte(rs.getString("alarm09"));
					} else {
						xcDevice.alarm09 = 0;
					}
					if (rs.getString("alarm10") != null && rs.getString("alarm10").length() > 0) {
						xcDevice.alarm10 = Byte.parseByte(rs.getString("alarm10"));
					} else {
						xcDevice.alarm10 = 0;
					}
					if (rs.getString("alarm11") != null && rs.getString("alarm11").length() > 0) {
						xcDevice.alarm11 = Byte.parseByte(rs.getString("alarm11"));
					} else {
						xcDevice.alarm11 = 0;
					}
					if (rs.getString("alarm12") != null && rs.getString("alarm12").length() > 0) {
						xcDevice.alarm12 = Byte.parseByte(rs.getString("alarm12"));
					} else {
						xcDevice.alarm12 = 0;
					}
					if (rs.getString("alarm13") != null && rs.getString("alarm13").length() > 0) {
						xcDevice.alarm13 = Byte.parseByte(rs.getString("alarm13"));
					} else {
						xcDevice.alarm13 = 0;
					}
					if (rs.getString("alarm14") != null && rs.getString("alarm14").length() > 0) {
						xcDevice.alarm14 = Byte.parseByte(rs.getString("alarm14"));
					} else {
						xcDevice.alarm14 = 0;
					}
					if (rs.getString("alarm15") != null && rs.getString("alarm15").length() > 0) {
						xcDevice.alarm15 = Byte.parseByte(rs.getString("alarm15"));
					} else {
						xcDevice.alarm15 = 0;
					}
					if (rs.getString("alarm16") != null && rs.getString("alarm16").length() > 0) {
						xcDevice.alarm16 = Byte.parseByte(rs.getString("alarm16"));
					} else {
						xcDevice.alarm16 = 0;
					}
					if (rs.getString("alarm17") != null && rs.getString("alarm17").length() > 0) {
						xcDevice.alarm17 = Byte.parseByte(rs.getString("alarm17"));
					} else {
						xcDevice.alarm17 = 0;
					}
					if (rs.getString("alarm18") != null && rs.getString("alarm18").length() > 0) {
						xcDevice.alarm18 = Byte.parseByte(rs.getString("alarm18"));
					} else {
						xcDevice.alarm18 = 0;
					}
					if (rs.getString("alarm19") != null && rs.getString("alarm19").length() > 0) {
						xcDevice.alarm19 = Byte.parseByte(rs.getString("alarm19"));
					} else {
						xcDevice.alarm19 = 0;
					}
					if (rs.getString("alarm20") != null && rs.getString("alarm20").length() > 0) {
						xcDevice.alarm20 = Byte.parseByte(rs.getString("alarm20"));
					} else {
						xcDevice.alarm20 = 0;
					}
				}
			} else {
				// With no query run, the caller sees null and skips endError for this poll.
				conn = m_dao.getConnection();
			}
		} catch (SQLException er) {
			er.printStackTrace();
			Logger.error1(new StringBuilder("XC(").append(btid).append(")获取小车的报警信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")获取小车的报警信息出错数据库连接异常：")
					.append(er.getMessage()).toString());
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
			// As in the other methods, the shared connection is dropped so the next call
			// reconnects.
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
			Logger.error1(
					new StringBuilder("XC(").append(btid).append(")获取小车的报警信息失败：").append(er.getMessage()).toString());
			TextLog.text(jtexta, new StringBuilder("XC(").append(btid).append(")获取小车的报警信息失败：")
					.append(er.getMessage()).toString());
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
		// May be null, an object with defaults, or a filled object, as described above.
		return xcDevice;
	}

}
