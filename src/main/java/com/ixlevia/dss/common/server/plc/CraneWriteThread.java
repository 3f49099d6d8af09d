/*
 * Runs a polling thread that takes pending stacker-crane commands from the rico_device_ddj_command
 * table, writes each one to the crane's PLC items over OPC, and then moves it into
 * rico_device_ddj_command_history. run registers with the OPC side, then every 500 ms calls
 * getDBCraneAllCommand, checks the crane's state with getCraneProp, writes with sendtoCrane and
 * archives with moveCommandHistory. The JDBC connection conn is shared by run and the three
 * database methods; each reopens it when it finds it null, and a SQL error in a helper closes it
 * so that a later pass reconnects. hsErrorCommand holds, per crane, a command whose archive step
 * failed, so the next pass archives it without writing to the PLC again.
 */
package com.ixlevia.dss.common.server.plc;

import com.ricosoft.common.dao.dataSource.EntityDAO;
import com.ricosoft.common.tools.StrTools;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;
import com.ixlevia.dss.ats.common.command.CraneCommand;
import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.PLCBean;
import com.ixlevia.dss.common.server.device.PLCCorrespondCraneThread;
import com.ixlevia.dss.common.server.entity.DDJDevice;
import com.ixlevia.dss.common.server.form.Logger;
import com.ixlevia.dss.common.server.form.TextLog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class CraneWriteThread extends PLCCorrespondCraneThread{


    /**
     * Takes its log text area from the DSSTabSel list stored under "DSSTabSel" in hsSysParam, at
     * index iArea, and its EntityDAO from "dao", then opens conn right away. A missing key or an
     * index outside the list throws here, before run can start.
     */
    public CraneWriteThread(Hashtable hsSysParam, String opcIp, String opcId, String opcHandle,
                            HashMap<String, PLCBean> hsPLCVar, int iArea){
        super(hsSysParam);
        m_bStop = false;
        jtexta = ((DSSTabSel)((ArrayList)hsSysParam.get("DSSTabSel")).get(iArea)).jTextArea;
        m_hsSysParam = hsSysParam;
        m_hsPLCVar = hsPLCVar;
        m_dao = (EntityDAO)hsSysParam.get("dao");
        // The connection opened here is the one run and the helpers share. run closes it in its
        // last finally block when the thread exits, and the database helpers close it on SQL
        // errors.
        conn = m_dao.getConnection();
        m_opcIp = opcIp;
        m_opcId = opcId;
        m_opcHandle = opcHandle;
        // Starts empty, so no command is treated as already written on the first pass.
        hsErrorCommand = new Hashtable<Byte, CraneCommand>();
    }

    @Override
    public void setStop(boolean bStop) {
        m_bStop = bStop;
    }
    @Override
    public void run() {
        try {
            while(true) {
                if(m_bStop) {
                    TextLog.text(jtexta, "堆垛机写线程执行读取变量停止!*******************");
                    Logger.info1("堆垛机写线程执行读取变量停止!*******************");
                    break;
                }

                try {
                    Logger.info1("....堆垛机写线程开始注册!....");
                    TextLog.text(jtexta, "....堆垛机写线程开始注册!....");
                    // If registration throws, the inner loop is skipped and the outer finally
                    // block still uninitializes and waits 10 s, so a failed registration is tried
                    // again every 10 s until stopped.
                    this.initScannerPlc("tocrane");
                    Logger.info1("....堆垛机写线程注册成功!....");
                    TextLog.text(jtexta, "....堆垛机写线程注册成功!....");

                    // Counts passes only to pace the progress message in the text area; it
                    // restarts at 0 on each registration.
                    int iNext = 0;

                    while(true) {
                        // bStopFlag is read as a string from the shared parameter table.
                        // Boolean.valueOf gives false for null or for anything but "true" in any
                        // letter case.
                        if(m_bStop || Boolean.valueOf((String)m_hsSysParam.get("bStopFlag"))) {
                            TextLog.text(jtexta, "堆垛机写线程执行读取变量线程结束!*******************");
                            Logger.info1("堆垛机写线程执行读取变量线程结束!*******************");
                            break;
                        }

                        try {
                            // iNext is raised in the finally block of every pass. Starting from 0,
                            // the first 30 passes raise it to 30, so the 31st pass writes the
                            // message and resets it, roughly every 15 s at 500 ms per pass plus
                            // the work time.
                            if(iNext >= 30) {
                                TextLog.text(jtexta, "堆垛机读取数据库指令!********");
                                iNext = 0;
                            }

                            // Reopens a connection that a helper dropped after a SQL error, before
                            // this pass queries again.
                            if(conn == null) { //关闭后重来
                                conn = m_dao.getConnection();
                            }

                            // With no PLC variable map, a pass does nothing but count and sleep.
                            if(m_hsPLCVar != null) {
                                List<CraneCommand> lsDDJComm = getDBCraneAllCommand();
                                if(lsDDJComm == null) {
                                    continue;
                                }

                                CraneCommand craneComm = null;
                                int iRet = 0;
                                // Commands come oldest first, so several rows for one crane are
                                // handled in createtime order. Once one is archived,
                                // moveCommandHistory deletes every row of that crane, but later
                                // entries for it in this already-read list are still handled in
                                // this pass.
                                for(int i = 0; i < lsDDJComm.size(); i++) {
                                    craneComm = lsDDJComm.get(i);
                                    // The PLC variable map is keyed by the command's dtype string,
                                    // and each PLCBean is keyed by crane id. A command whose type
                                    // or crane has no entry is only logged; it stays in the table
                                    // and is read again on the next pass.
                                    if(m_hsPLCVar.get(craneComm.dtype) != null){
                                        PLCBean plcBean = m_hsPLCVar.get(craneComm.dtype);
                                        if(plcBean != null && plcBean.hsPLCDevice.get(craneComm.btid) != null) {
                                            PLCBean.PLCDeviceBean plcDeviceBean = plcBean.hsPLCDevice.get(craneComm.btid);
                                            int iSend = -2;

                                            // A crane in hsErrorCommand with the same task number
                                            // and type was already handled but not archived. iSend
                                            // is set to 0 to skip the state check and the PLC
                                            // write and go straight back to the archive step.
                                            CraneCommand errComm = this.hsErrorCommand.get(craneComm.btid);
                                            if(errComm != null && errComm.taskId == craneComm.taskId
                                                    && String.valueOf(errComm.dtype).equals(craneComm.dtype)) {
                                                iSend = 0;
                                            }else {
                                                //向PLC写数据前一样要校验PLC状态，其他状态不适合下发指令.
                                                DDJDevice crnP = getCraneProp(craneComm.btid);
                                                // Writes only when czfs is 4 and zqzt is 1 or 2 in
                                                // the crane's row, which the inline comment calls
                                                // online and idle. crnP is null only when conn was
                                                // null, and then the else branch leaves iSend at -2.
                                                if((crnP != null) && (crnP.btCZFS == 4) &&
                                                        ((crnP.btZQZT == 1) || (crnP.btZQZT == 2))) { //联机且处于待机状态
                                                    // A crane whose current task zxrwh equals this task
                                                    // and whose jdbz is 3 has finished it, so the
                                                    // command is archived without a write. For example,
                                                    // task 120 with zxrwh 120 and jdbz 3 goes straight
                                                    // to moveCommandHistory.
                                                    if((crnP.sZXRWH == craneComm.taskId) && (crnP.btJDBZ == 3)) { //阶段标志为3表示已完成，不再下发指令.
                                                        iSend = 0;

                                                        Logger.info1("堆垛机(" + craneComm.btid + ")已完成，阶段标志为3,不需要再次下发指令,任务号(" + craneComm.taskId + "),目标"
                                                                +craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                                +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);

                                                        TextLog.text(jtexta, "堆垛机(" + craneComm.btid + ")已完成，阶段标志为3,不需要再次下发指令,任务号(" + craneComm.taskId + "),目标"
                                                                +craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                                +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);
                                                    }else {
                                                        Logger.info1("开始向堆垛机(" + craneComm.btid + ")下发指令,任务号(" + craneComm.taskId + "),目标"
                                                                +craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);

                                                        TextLog.text(jtexta, "开始向堆垛机(" + craneComm.btid + ")下发指令,任务号(" + craneComm.taskId + "),目标"
                                                                +craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);

                                                        // Fills plcDeviceBean.arrItemR and writes it through
                                                        // groupR in one call. Only a return of 0 counts as
                                                        // written; any other value leaves the row pending
                                                        // for the next pass.
                                                        iSend = sendtoCrane(craneComm.btid, craneComm.dtype, plcDeviceBean.groupR,
                                                                plcDeviceBean.arrItemR, plcDeviceBean.lsPLCVar, craneComm);

                                                        Logger.info1("向堆垛机(" + craneComm.btid + ")下发指令完成" + iSend + ",任务号(" + craneComm.taskId
                                                                + "),目标"+craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                                +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);

                                                        TextLog.text(jtexta, "向堆垛机(" + craneComm.btid + ")下发指令完成" + iSend + ",任务号(" + craneComm.taskId
                                                                + "),目标"+craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                                +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                                + craneComm.iJSJYM);
                                                    }

                                                }else {
                                                    //堆垛机当前不能下发指令，当前任务号相同则视为已下发.
                                                    if(crnP != null && crnP.sZXRWH == craneComm.taskId) {
                                                        // If the crane already shows this task as its
                                                        // current one, the command counts as written and is
                                                        // archived. Otherwise iSend stays -2 and the row is
                                                        // tried again on the next pass.
                                                        iSend = 0;
                                                    }

                                                    Logger.info1("堆垛机(" + craneComm.btid + ")不为联机状态或工作或报警状态，不为待机状态（有货或无货待机）,不能下发指令,任务号(" + craneComm.taskId
                                                            + "),目标"+craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                            +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                            + craneComm.iJSJYM);
                                                    TextLog.text(jtexta, "堆垛机(" + craneComm.btid + ")不为联机状态或工作或报警状态，不为待机状态（有货或无货待机）,不能下发指令,任务号(" + craneComm.taskId
                                                            + "),目标"+craneComm.endCs_row+ "排" + craneComm.endCs_column + "列" + craneComm.endCs_floor + "层,源"
                                                            +craneComm.srcCs_row+ "排" + craneComm.srcCs_column + "列" + craneComm.srcCs_floor + "层,校验码:"
                                                            + craneComm.iJSJYM);
                                                }
                                            }

                                            // Only iSend 0 archives. The -1 from a failed write,
                                            // the -2 kept when the crane is not ready and any
                                            // other write result all go to the error log and leave
                                            // the row with doflag N.
                                            if(iSend == 0) {
                                                iRet = moveCommandHistory(craneComm);
                                                if(iRet != 0) { //移入历史表失败,记录该堆垛机,下一轮直接重试移入历史表.
                                                    hsErrorCommand.put(craneComm.btid, craneComm);
                                                }else {
                                                    // A successful archive clears any retry entry this
                                                    // crane had, so its next command goes through the
                                                    // state check again.
                                                    hsErrorCommand.remove(craneComm.btid);
                                                }
                                            }else {
                                                Logger.error1("向堆垛机下发指令失败，堆垛机号为："+craneComm.btid);
                                                TextLog.text(jtexta, "向堆垛机下发指令失败，堆垛机号为："+craneComm.btid);
                                            }
                                        }else {
                                            Logger.error1("没有获取到类型（" +craneComm.dtype + "）的堆垛机(" + craneComm.btid + ")变量.");
                                            TextLog.text(jtexta, "没有获取到类型（" +craneComm.dtype + "）的堆垛机(" + craneComm.btid + ")变量.");
                                        }
                                    }else {
                                        Logger.error1("没有获取到类型（" +craneComm.dtype + "）的堆垛机(" + craneComm.btid + ")变量.");
                                        TextLog.text(jtexta, "没有获取到类型（" +craneComm.dtype + "）的堆垛机(" + craneComm.btid + ")变量.");
                                    }
                                }
                            }

                        }catch(Exception e) {
                            Logger.error1("堆垛机写线程通信失败："+e.getMessage());
                            TextLog.text(jtexta, "堆垛机写线程通信失败："+e.getMessage());
                            e.printStackTrace();
                        }finally {
                            // Runs even after an exception in the pass, so every pass counts
                            // toward iNext and sleeps 500 ms before the next query.
                            iNext++;

                            try {
                                sleep(500);
                            }catch(Exception e) {
                            }
                        }
                    }

                }catch(Exception er) {
                    // Exceptions from registration, or any that escape the inner loop, land here.
                    // The outer finally block then uninitializes and waits before the next round.
                    er.printStackTrace();
                    Logger.error1("堆垛机写变量错误,请检查网络!或者重启系统!" + er.getMessage());
                    TextLog.text(jtexta, "堆垛机写变量错误,请检查网络!或者重启系统!" + er.getMessage());
                }finally {
                    // Reached after a normal inner-loop exit, a registration failure or an escaped
                    // exception, so each registration round ends with one uninitialize before the
                    // next attempt.
                    JOpcDA.coUninitialize();
                    Logger.info1("....堆垛机写变量注销完毕!....");
                    TextLog.text(jtexta, "....堆垛机写变量注销完毕!....");

                    try {
                        sleep(10000); //等待10秒后重新注册
                    }catch(Exception e) {
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            // Runs once, when the thread ends, and closes the shared connection.
            if(conn != null) {
                try {
                    conn.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                conn = null;
            }
            try {
                sleep(1000);
            }catch(Exception e) {
            }
        }
    }

    /**
     * Fills this crane's OPC items from the command and writes them all in one synchWriteItemArray
     * call, returning that call's result. It returns -1 when building or writing throws; the
     * exception is logged here and not passed on.
     */
    public int sendtoCrane(byte btid, String dtype, OpcGroup groupR, OpcItem[] arrItemR,
                           List<PLCBean.PLCDeviceBean.PLCVar> lsPLCVar, CraneCommand craneComm) throws Exception {
        int iSend = -1;

        try {
            PLCBean.PLCDeviceBean.PLCVar plcVar = null;
            Variant vt = null;

            // vt is not reset for each entry, so a variable whose name matches none of the
            // branches below is written with the previous entry's value, or with null when it
            // comes first.
            for(int i = 0; i < lsPLCVar.size(); i++) {
                plcVar = lsPLCVar.get(i);
                if(plcVar.name.equals("RWH")) {
                    // The task number is a long in the command but is cast to a 16-bit short for
                    // the PLC. For example, 70000 becomes 4464 and 40000 becomes -25536.
                    vt = new Variant((short)craneComm.taskId);
                }else if(plcVar.name.equals("ZLGS")){
                    vt = new Variant(craneComm.commKind);
                }else if(plcVar.name.equals("YPH")){
                    vt = new Variant(craneComm.srcCs_row);
                }else if(plcVar.name.equals("YLH")){
                    vt = new Variant(craneComm.srcCs_column);
                }else if(plcVar.name.equals("YCH")){
                    vt = new Variant(craneComm.srcCs_floor);
                }else if(plcVar.name.equals("MBPH")){
                    vt = new Variant(craneComm.endCs_row);
                }else if(plcVar.name.equals("MBLH")){
                    vt = new Variant(craneComm.endCs_column);
                }else if(plcVar.name.equals("MBCH")){
                    vt = new Variant(craneComm.endCs_floor);
                }else if(plcVar.name.equals("JYM")){
                    vt = new Variant(craneComm.iJSJYM);
                }else if(plcVar.name.equals("ZLXDBZ")){
                    // The ZLXDBZ item is set true and goes out in the same synchWriteItemArray
                    // call as the data items.
                    vt = new Variant(true);
                }

                // plcVar.order is the index into arrItemR. An index out of range throws, is caught
                // below and makes the method return -1.
                arrItemR[plcVar.order].setValue(vt);
            }

            iSend = opcda.synchWriteItemArray(groupR, arrItemR);
        }catch(Exception er) {
            Logger.error1("向堆垛机["+dtype + "](" + btid +")下发指令任务号(" + craneComm.taskId + ")出错:"+er.getMessage());
            TextLog.text(jtexta, "向堆垛机["+dtype + "](" + btid +")下发指令任务号(" + craneComm.taskId + ")出错:"+er.getMessage());
        }
        return iSend;
    }

    /**
     * Reads every row still marked doflag N, oldest createtime first, into CraneCommand objects.
     * It never returns null. It gives an empty list when conn was null or the query fails, and
     * only the rows parsed before a bad value when parsing fails.
     */
    public List<CraneCommand> getDBCraneAllCommand() {
        List<CraneCommand> lsCommand = new ArrayList<CraneCommand>();
        Statement stmt = null;
        ResultSet rs = null;

        try {
            if(conn != null) {
                stmt = conn.createStatement();
                rs = stmt.executeQuery("select * from rico_device_ddj_command where doflag='N' order by createtime");
                while (rs.next()) {
                    CraneCommand craneComm = new CraneCommand();
                    if (rs.getString("btid") != null && rs.getString("btid").length() > 0) {
                        // Numeric columns are read as text and parsed with Byte.parseByte, so each
                        // must lie within -128 to 127. A value such as "200" throws
                        // NumberFormatException, which the generic catch handles, and the list
                        // keeps only the rows before it. A null or empty column leaves the field
                        // at its CraneCommand default.
                        craneComm.btid = Byte.parseByte(rs.getString("btid"));
                    }
                    if (rs.getString("dtype") != null && rs.getString("dtype").length() > 0) {
                        craneComm.dtype = rs.getString("dtype");
                    }

                    if (rs.getString("commkind") != null && rs.getString("commkind").length() > 0) {
                        craneComm.commKind = Byte.parseByte(rs.getString("commkind"));
                    }

                    // getLong returns 0 for a SQL NULL task number, and getShort does the same for
                    // jym below.
                    craneComm.taskId = rs.getLong("rwh");

                    if (rs.getString("sph") != null && rs.getString("sph").length() > 0) {
                        craneComm.srcCs_row = Byte.parseByte(rs.getString("sph"));
                    }
                    if (rs.getString("slh") != null && rs.getString("slh").length() > 0) {
                        craneComm.srcCs_column = Byte.parseByte(rs.getString("slh"));
                    }
                    if (rs.getString("sch") != null && rs.getString("sch").length() > 0) {
                        craneComm.srcCs_floor = Byte.parseByte(rs.getString("sch"));
                    }

                    if (rs.getString("eph") != null && rs.getString("eph").length() > 0) {
                        craneComm.endCs_row = Byte.parseByte(rs.getString("eph"));
                    }
                    if (rs.getString("elh") != null && rs.getString("elh").length() > 0) {
                        craneComm.endCs_column = Byte.parseByte(rs.getString("elh"));
                    }
                    if (rs.getString("ech") != null && rs.getString("ech").length() > 0) {
                        craneComm.endCs_floor = Byte.parseByte(rs.getString("ech"));
                    }

                    craneComm.iJSJYM = rs.getShort("jym");

                    if (rs.getString("doflag") != null && rs.getString("doflag").length() > 0) {
                        craneComm.doflag = rs.getString("doflag");
                    }

                    if (rs.getString("createtime") != null && rs.getString("createtime").length() > 0) {
                        craneComm.createtime = rs.getString("createtime");
                    }

                    if (rs.getString("traycode") != null && rs.getString("traycode").length() > 0) {
                        craneComm.traycode = rs.getString("traycode");
                    }

                    if (rs.getString("taskid") != null && rs.getString("taskid").length() > 0) {
                        craneComm.jobId = rs.getString("taskid");
                    }
                    lsCommand.add(craneComm);
                }
            }else {
                // With no connection, nothing is read in this call; the new connection is used
                // from the next pass.
                conn = m_dao.getConnection();
            }
        }catch(SQLException er) {
            er.printStackTrace();
            Logger.error1("DDJ获取堆垛机的所有指令出错数据库连接异常："+er.getMessage());
            TextLog.text(jtexta, "DDJ获取堆垛机的所有指令出错数据库连接异常："+er.getMessage());

            if(rs != null) {
                try {
                    rs.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                rs = null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                stmt = null;
            }
            // A SQL error closes and drops the shared connection, and run or the next helper call
            // opens a new one. The finally block below still runs and finds rs and stmt already
            // null.
            if(conn != null) {
                try {
                    conn.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                conn = null;
            }
        }catch(Exception er) {
            er.printStackTrace();
            Logger.error1("DDJ获取堆垛机的所有指令失败："+er.getMessage());
            TextLog.text(jtexta, "DDJ获取堆垛机的所有指令失败："+er.getMessage());
        }finally {
            if(rs != null) {
                try {
                    rs.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                rs = null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        return lsCommand;
    }

    //把下发成功的堆垛机指令,移入到历史表.
    //把下发成功的指令移除
    //返回,0移入历史表完成,-1移入历史表异常
    public int moveCommandHistory(CraneCommand craneComm) {
        // Starts at -1, so a null connection on entry, which only reconnects, also reports
        // failure. run then keeps the command in hsErrorCommand for a retry.
        int iInsert = -1;
        Statement stmt = null;

        try {
            if(conn != null) {
                stmt = conn.createStatement();
                // Auto-commit is turned off so the delete and the insert below commit or roll back
                // together.
                conn.setAutoCommit(false);
                // The delete matches on btid alone, so every pending row of this crane is removed,
                // while only this command is copied into history.
                stmt.addBatch("delete from rico_device_ddj_command where btid='"+craneComm.btid+"'"); //清除这个堆垛机的指令
                StringBuilder strBudSQL = new StringBuilder();
                // Builds the history row by string concatenation. Text fields have single quotes
                // doubled, String.valueOf turns a null field into the text null, byte and number
                // fields go in as decimal text, and sendtime is the current time from
                // StrTools.getCurrDateTime(9).
                strBudSQL.append("insert into rico_device_ddj_command_history(btid,dtype,commkind,rwh,sph,slh,sch,"
                        + "eph,elh,ech,jym,doflag,createtime,sendtime,traycode,taskid) values("
                        + "'" + craneComm.btid + "', "
                        + "'"+String.valueOf(craneComm.dtype).replace("'", "''")+"', "
                        + "'" + craneComm.commKind + "', "
                        + craneComm.taskId +", "
                        + "'" + craneComm.srcCs_row + "', "
                        + "'" + craneComm.srcCs_column + "', "
                        + "'" + craneComm.srcCs_floor + "', "
                        + "'" + craneComm.endCs_row + "', "
                        + "'" + craneComm.endCs_column + "', "
                        + "'" + craneComm.endCs_floor + "', "
                        + craneComm.iJSJYM + ", "
                        + "'Y'," //发送后修改为Y
                        + "'" + String.valueOf(craneComm.createtime).replace("'", "''") + "', "
                        + "'" + StrTools.getCurrDateTime(9) + "', "
                        + "'" + String.valueOf(craneComm.traycode).replace("'", "''") + "', "
                        + "'" + String.valueOf(craneComm.jobId).replace("'", "''") + "' "
                        + ") ");
                stmt.addBatch(strBudSQL.toString());
                // Both statements run in one batch. A failure in either throws SQLException and
                // leads to the rollback below.
                stmt.executeBatch();

                conn.commit();
                // Auto-commit is restored here only after a successful commit; the SQL error
                // branch restores it after rolling back.
                conn.setAutoCommit(true);

                iInsert = 0;
            }else {
                conn = m_dao.getConnection();
            }
        }catch(SQLException er) {
            iInsert = -1;
            er.printStackTrace();
            Logger.error1("DDJ把堆垛机指令移到历史表中异常："+er.getMessage());
            TextLog.text(jtexta, "DDJ把堆垛机指令移到历史表中异常："+er.getMessage());


            try {
                // Rolls back only on an open connection. After that, the statement and the shared
                // connection are closed and conn is set to null, so run reconnects on the next
                // pass.
                if(!conn.isClosed()) {
                    conn.rollback();
                    Logger.error1("提交失败，回滚！堆垛机指令:"+craneComm.btid);
                    conn.setAutoCommit(true);
                }
            }catch (SQLException e1) {
                e1.printStackTrace();
            }finally {
                if(stmt != null) {
                    try {
                        stmt.close();
                    }catch(SQLException e) {
                        e.printStackTrace();
                    }
                    stmt = null;
                }
                if(conn != null) {
                    try {
                        conn.close();
                    }catch(SQLException e) {
                        e.printStackTrace();
                    }
                    conn = null;
                }
            }
        }catch(Exception er) {
            // Any other exception also returns -1 but leaves the connection open.
            iInsert = -1;
            er.printStackTrace();
            Logger.error1("DDJ把堆垛机指令移到历史表中失败："+er.getMessage());
            TextLog.text(jtexta, "DDJ把堆垛机指令移到历史表中失败："+er.getMessage());
        }finally {
            if(stmt != null) {
                try {
                    stmt.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        return iInsert;
    }

    /**
     * Reads the crane's row from rico_device_ddj into a DDJDevice with btId set and dtype
     * defaulted to "1". It returns null only when conn was null on entry. After a query or parse
     * error, it returns the object as filled so far.
     */
    public DDJDevice getCraneProp(byte btid) {
        DDJDevice ddjDevice = null;
        Statement stmt = null;
        ResultSet rs = null;

        try {

            if(conn != null) {
                ddjDevice = new DDJDevice();
                ddjDevice.btId = btid;
                ddjDevice.dtype = "1"; //默认类型为1
                stmt = conn.createStatement();
                rs = stmt.executeQuery("select * from rico_device_ddj where btid='"+btid+"'");
                // With no matching row, all fields except btId and dtype keep their DDJDevice
                // defaults. With several rows, the last one read wins.
                while(rs.next()) {
                    // Each byte column parsed with Byte.parseByte falls back to 0 when null or
                    // empty. A value outside -128 to 127 throws and stops the rest from being
                    // filled.
                    if(rs.getString("czfs") != null && rs.getString("czfs").length() > 0) {
                        ddjDevice.btCZFS = Byte.parseByte(rs.getString("czfs"));
                    }else {
                        ddjDevice.btCZFS = 0;
                    }
                    if(rs.getString("jdbz") != null && rs.getString("jdbz").length() > 0) {
                        ddjDevice.btJDBZ = Byte.parseByte(rs.getString("jdbz"));
                    }else {
                        ddjDevice.btJDBZ = 0;
                    }
                    if(rs.getString("zyfs") != null && rs.getString("zyfs").length() > 0) {
                        ddjDevice.btZYFS = Byte.parseByte(rs.getString("zyfs"));
                    }else {
                        ddjDevice.btZYFS = 0;
                    }
                    if(rs.getString("zqzt") != null && rs.getString("zqzt").length() > 0) {
                        ddjDevice.btZQZT = Byte.parseByte(rs.getString("zqzt"));
                    }else {
                        ddjDevice.btZQZT = 0;
                    }

                    ddjDevice.sZXRWH = rs.getLong("zxrwh");

                    if(rs.getString("rkyh") != null && rs.getString("rkyh").length() > 0) {
                        // Flag columns count as true only for the exact text "1"; "Y", "true" or "
                        // 1" all give false.
                        ddjDevice.bRKMBYH = rs.getString("rkyh").equals("1");
                    }else {
                        ddjDevice.bRKMBYH = false;
                    }

                    if(rs.getString("ckwh") != null && rs.getString("ckwh").length() > 0) {
                        ddjDevice.bCKMBWH = rs.getString("ckwh").equals("1");
                    }else {
                        ddjDevice.bCKMBWH = false;
                    }

                    if(rs.getString("yhdj") != null && rs.getString("yhdj").length() > 0) {
                        ddjDevice.bYHDJ = rs.getString("yhdj").equals("1");
                    }else {
                        ddjDevice.bYHDJ = false;
                    }

                    if(rs.getString("whdj") != null && rs.getString("whdj").length() > 0) {
                        ddjDevice.bWHDJ = rs.getString("whdj").equals("1");
                    }else {
                        ddjDevice.bWHDJ = false;
                    }

                    if(rs.getString("dqph") != null && rs.getString("dqph").length() > 0) {
                        ddjDevice.btDQPH = Byte.parseByte(rs.getString("dqph"));
                    }else {
                        ddjDevice.btDQPH = 0;
                    }
                    if(rs.getString("dqlh") != null && rs.getString("dqlh").length() > 0) {
                        ddjDevice.btDQLH = Byte.parseByte(rs.getString("dqlh"));
                    }else {
                        ddjDevice.btDQLH = 0;
                    }
                    if(rs.getString("dqch") != null && rs.getString("dqch").length() > 0) {
                        ddjDevice.btDQCH = Byte.parseByte(rs.getString("dqch"));
                    }else {
                        ddjDevice.btDQCH = 0;
                    }
                    if(rs.getString("mbph") != null && rs.getString("mbph").length() > 0) {
                        ddjDevice.btMBP = Byte.parseByte(rs.getString("mbph"));
                    }else {
                        ddjDevice.btMBP = 0;
                    }
                    if(rs.getString("mblh") != null && rs.getString("mblh").length() > 0) {
                        ddjDevice.btMBL = Byte.parseByte(rs.getString("mblh"));
                    }else {
                        ddjDevice.btMBL = 0;
                    }
                    if(rs.getString("mbch") != null && rs.getString("mbch").length() > 0) {
                        ddjDevice.btMBC = Byte.parseByte(rs.getString("mbch"));
                    }else {
                        ddjDevice.btMBC = 0;
                    }
                    // dqxdh is read as an int and narrowed to a byte, keeping the low 8 bits. For
                    // example, 300 becomes 44, and NULL becomes 0.
                    ddjDevice.btDQXDH = (byte)rs.getInt("dqxdh");

                }
            }else {
                // With no connection, it returns null after reconnecting, and run treats that as a
                // crane that cannot take the command.
                conn = m_dao.getConnection();
            }
        }catch(SQLException er) {
            er.printStackTrace();
            Logger.error1("DDJ(" + btid + ")获取堆垛机的属性信息出错数据库连接异常："+er.getMessage());
            TextLog.text(jtexta, "DDJ(" + btid + ")获取堆垛机的属性信息出错数据库连接异常："+er.getMessage());

            if(rs != null) {
                try {
                    rs.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                rs = null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                stmt = null;
            }
            // As in the other helpers, a SQL error drops the shared connection so the next use
            // reopens it.
            if(conn != null) {
                try {
                    conn.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                conn = null;
            }


        }catch(Exception er) {
            er.printStackTrace();
            Logger.error1("DDJ(" + btid + ")获取堆垛机的属性信息失败："+er.getMessage());
            TextLog.text(jtexta, "DDJ(" + btid + ")获取堆垛机的属性信息失败："+er.getMessage());
        }finally {
            if(rs != null) {
                try {
                    rs.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                rs = null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                }catch(SQLException e) {
                    e.printStackTrace();
                }
                stmt = null;
            }
        }
        return ddjDevice;
    }

    /**
     * Per crane id, the last command that was written or found finished but whose archive step
     * failed. run checks it before the state check and clears the entry after a successful
     * archive. Only one entry per crane is kept, so a later failure replaces it.
     */
    protected Hashtable<Byte, CraneCommand> hsErrorCommand;
}
