/*
 * Starts and stops the device communication threads for the robot, the conveyors, the cars and the
 * cranes, with all of them sharing the parameter map m_hsSysParam. threadExec sets "bStopFlag" to
 * "false" and reads the config object under "config". For every device key whose flag in
 * hsRWThread is true, it then builds a thread from the opcIp and opcId values, a fixed thread
 * name, a read or write reference entry and a text area, and starts it. stopAll sets "bStopFlag"
 * to "true" and passes its argument to setStop on every thread field that is not null.
 */
package com.ixlevia.dss.common.server.plc;

import com.ixlevia.dss.common.server.config.DSSTabSel;
import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;
import com.ixlevia.dss.common.server.form.TextLog;
import com.ixlevia.dss.common.server.schedule.ThreadSchedule;

import java.util.ArrayList;

public class PLCCorrespondService extends ThreadSchedule {
	
	protected WMSDDSConfig20170706 m_wmsdssConfig=null;//DDS系统配置参数
	
	/**
	 * Each thread field stays null unless its switch in hsRWThread was on during threadExec, which
	 * is why stopAll checks each one before calling setStop.
	 */
	protected RobotReadThread robotRThread=null;//机械手读线程
	protected Converyor2ReadThread converyorRThread2=null;//输送机读线程2
	protected ConveryorReadThread converyorRThread=null;//输送机读线程
	protected ConveryorWriteThread converyorWThread=null;//输送机写线程
	protected CarReadThread carRThread=null;//小车读线程
	protected CarWriteThread carWThread=null;//小车写线程
	protected CraneReadThread craneRThread=null;//堆垛机读线程
	protected CraneWriteThread craneWThread=null;//堆垛机写线程
	
	@Override
	public void stopAll(boolean bVal) {
		// The flag goes into the same shared map that threadExec handed to every thread it
		// created.
		m_hsSysParam.put("bStopFlag", "true");//停止通信线程
		if (robotRThread!=null) 
			robotRThread.setStop(bVal);
		if (converyorRThread2!=null) 
			converyorRThread2.setStop(bVal);
		if(converyorRThread!=null)
			converyorRThread.setStop(bVal);
		if(converyorWThread!=null)
			converyorWThread.setStop(bVal);
		if(craneRThread!=null)
			craneRThread.setStop(bVal);
		if(craneWThread!=null)
			craneWThread.setStop(bVal);
		if(carRThread!=null)
			carRThread.setStop(bVal);
		if(carWThread!=null)
			carWThread.setStop(bVal);
	}
	@Override
	public void threadExec() {
		m_hsSysParam.put("bStopFlag", "false");//启动通信线程
		// If "config" is absent, the next line throws a NullPointerException when it reads opcIp.
		m_wmsdssConfig = (WMSDDSConfig20170706) m_hsSysParam.get("config");
		String strIP = ((WMSDDSConfig20170706)m_hsSysParam.get("config")).opcIp;
		String strId = ((WMSDDSConfig20170706)m_hsSysParam.get("config")).opcId;
		
		// The log target is the first DSSTabSel in the list under "DSSTabSel", so that list must
		// be present and non-empty.
		TextLog.text(((DSSTabSel)(((ArrayList) m_hsSysParam.get("DSSTabSel")).get(0))).jTextArea, "........设备通信线程启动开始........");
		
		// The values in hsRWThread are Boolean, so the null test must come first, because unboxing
		// a null would throw. A missing "ROBOTR" key simply leaves the robot thread unstarted.
		if (m_wmsdssConfig.hsRWThread.get("ROBOTR")!=null&&m_wmsdssConfig.hsRWThread.get("ROBOTR")) {
			robotRThread = new RobotReadThread(m_hsSysParam,
										strIP,strId,
								"JPCDRobot0", 
								m_wmsdssConfig.hsReadRef.get("ROBOT"),
								m_wmsdssConfig.hsTextAreaRW.get("ROBOTR"));
			robotRThread.start();
		}
		if (m_wmsdssConfig.hsRWThread.get("SSJR2")!=null&&m_wmsdssConfig.hsRWThread.get("SSJR2")) {
			converyorRThread2 = new Converyor2ReadThread(m_hsSysParam,
										strIP,strId,
								"JPCDConverRead2", 
								m_wmsdssConfig.hsReadRef.get("SSJ2"),
								m_wmsdssConfig.hsTextAreaRW.get("SSJR2"));
			converyorRThread2.start();
		}
		if (m_wmsdssConfig.hsRWThread.get("SSJR")!=null&&m_wmsdssConfig.hsRWThread.get("SSJR")) {
			converyorRThread = new ConveryorReadThread(m_hsSysParam,
										strIP,strId,
								"JPCDConverRead", 
								m_wmsdssConfig.hsReadRef.get("SSJ"),
								m_wmsdssConfig.hsTextAreaRW.get("SSJR"));
			converyorRThread.start();
		}
		// Read threads take their reference from hsReadRef and write threads from hsWriteRef,
		// keyed by the bare device code such as "SSJ". The text areas use the suffixed key such as
		// "SSJW".
		if (m_wmsdssConfig.hsRWThread.get("SSJW")!=null&&m_wmsdssConfig.hsRWThread.get("SSJW")) {
			converyorWThread = new ConveryorWriteThread(m_hsSysParam,
										strIP,strId,
								"JPCDConverWrite", 
								m_wmsdssConfig.hsWriteRef.get("SSJ"),
								m_wmsdssConfig.hsTextAreaRW.get("SSJW"));
			converyorWThread.start();
		}
		if (m_wmsdssConfig.hsRWThread.get("XCR")!=null&&m_wmsdssConfig.hsRWThread.get("XCR")) {
			carRThread = new CarReadThread(m_hsSysParam,
										strIP,strId,
								"JPCDCarRead", 
								m_wmsdssConfig.hsReadRef.get("XC"),
								m_wmsdssConfig.hsTextAreaRW.get("XCR"));
			carRThread.start();
		}
		if (m_wmsdssConfig.hsRWThread.get("XCW")!=null&&m_wmsdssConfig.hsRWThread.get("XCW")) {
			carWThread = new CarWriteThread(m_hsSysParam,
										strIP,strId,
								"JPCDCarWrite", 
								m_wmsdssConfig.hsWriteRef.get("XC"),
								m_wmsdssConfig.hsTextAreaRW.get("XCW"));
			carWThread.start();
		}		
		if (m_wmsdssConfig.hsRWThread.get("DDJR")!=null&&m_wmsdssConfig.hsRWThread.get("DDJR")) {
			craneRThread = new CraneReadThread(m_hsSysParam,
										strIP,strId,
								"JPCDCraneRead", 
								m_wmsdssConfig.hsReadRef.get("DDJ"),
								m_wmsdssConfig.hsTextAreaRW.get("DDJR"));
			craneRThread.start();
		}
		if (m_wmsdssConfig.hsRWThread.get("DDJW")!=null&&m_wmsdssConfig.hsRWThread.get("DDJW")) {
			craneWThread = new CraneWriteThread(m_hsSysParam,
										strIP,strId,
								"JPCDCraneWrite", 
								m_wmsdssConfig.hsWriteRef.get("DDJ"),
								m_wmsdssConfig.hsTextAreaRW.get("DDJW"));
			craneWThread.start();
		}
		
		// This is logged once the start calls have returned, which does not mean the threads have
		// finished connecting or running.
		TextLog.text(((DSSTabSel)(((ArrayList) m_hsSysParam.get("DSSTabSel")).get(0))).jTextArea, "........设备通信线程启动完毕........");
	}
}
