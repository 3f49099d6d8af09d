/*
 * Takes the configuration from the started main frame once for the class. It checks three things.
 * First, start-up built one OPC group per configured device and indexed every item by its name.
 * Second, propUpdate on each device-property class stores a PLC value in the field its program
 * variable names, following the two reference tables. Third, DeviceRelation's tunnel-to-row and
 * tunnel-to-conveyor mappings give the expected numbers for sample inputs.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlevia.dss.common.server.config.WMSDDSConfig20170706;
import com.ixlevia.dss.common.server.form.TestSupport;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class DevicePropTest {

	/**
	 * Read-only after start(), so the tests share it without resetting it.
	 */
	private static WMSDDSConfig20170706 config;

	@BeforeClass
	public static void start() throws Exception {
		TestSupport.resetDatabase();
		config = (WMSDDSConfig20170706) TestSupport.mainFrame().m_hsSysParam.get("config");
	}

	/** a program-variable -> PLC-variable map and its reverse, from pairs */
	private static Hashtable[] refs(String... programPlc) {
		// Arguments come in program/PLC pairs. An odd count would fail on the missing programPlc[i
		// + 1].
		Hashtable ref1 = new Hashtable(), ref2 = new Hashtable();
		for (int i = 0; i < programPlc.length; i += 2) {
			ref1.put(programPlc[i], programPlc[i + 1]);
			ref2.put(programPlc[i + 1], programPlc[i]);
		}
		return new Hashtable[] { ref1, ref2 };
	}

	@Test
	public void startUpBuildsTheOpcGroupsOfEachDevice() throws Exception {
		ATSOpcProp prop = (ATSOpcProp) TestSupport.mainFrame().m_hsSysParam.get("OpcProp");
		List<String> groups = new ArrayList<String>();
		for (Object g : prop.vOpcGroup)
			groups.add(((OpcGroup) g).getGroupName());
		assertEquals(Arrays.asList("car_group1", "crane_group1", "inConveyer_group1", "outConveyer_group2"), groups);
		// Device ids are stored as Byte, so the expected list must hold Byte values. An Integer 1
		// would not be equal.
		assertEquals(Arrays.asList((byte) 1), new ArrayList<Object>(prop.vCrane));
		assertEquals(Arrays.asList((byte) 2), new ArrayList<Object>(prop.vOutConveyer));
		// every item of a group is found under its own name
		for (Object plcVar : ((Hashtable) config.htCarPropRef2.get((byte) 1)).keySet())
			assertEquals(plcVar, ((OpcItem) prop.htOpcItem.get(plcVar)).getItemName());
		// Same check for the crane's PLC variables.
		for (Object plcVar : ((Hashtable) config.htCranePropRef2.get((byte) 1)).keySet())
			assertEquals(plcVar, ((OpcItem) prop.htOpcItem.get(plcVar)).getItemName());
	}

	/** each PLC variable of the shipped file lands in the property its program variable names */
	@Test
	public void decodingSetsEachPropertyFromItsOwnVariable() throws Exception {
		// The config tables are keyed by Byte. Looking them up with an int would find nothing.
		byte one = 1, two = 2;
		CraneProp crane = new CraneProp((Hashtable) config.htCranePropRef1.get(one), (Hashtable) config.htCranePropRef2.get(one));
		// Tags and values are paired by index. Several fields do not share their tag's name (for
		// example QHYWH lands in bCKMBWH), so only the config mapping connects them.
		String[] tags = { "CZFS", "JDBZ", "FHMBYH", "QHYWH", "DQLH", "DQCH", "MBPH", "MBLH", "MBCH", "DQRWH" };
		String[] values = { "4", "3", "true", "false", "5", "6", "7", "8", "9", "4321" };
		for (int i = 0; i < tags.length; i++)
			crane.propUpdate("HYMD.RKSS.DDJ1.fromcrane." + tags[i], values[i]);
		assertEquals("4,3,true,false,5,6,7,8,9,4321", crane.btCZFS + "," + crane.btJDBZ + "," + crane.bRKMBYH + ","
				+ crane.bCKMBWH + "," + crane.btDQLH + "," + crane.btDQCH + "," + crane.btMBP + "," + crane.btMBL + ","
				+ crane.btMBC + "," + crane.sZXRWH);

		InConveyerProp in = new InConveyerProp((Hashtable) config.htInConveyerPropRef1.get(one),
				(Hashtable) config.htInConveyerPropRef2.get(one));
		in.propUpdate("HYMD.RKSS.SSJ1.fromssj.ZXRWH", "40055");
		in.propUpdate("HYMD.RKSS.SSJ1.fromssj.DWXH", "true");
		in.propUpdate("HYMD.RKSS.SSJ1.fromssj.KXBZ", "false");
		assertEquals("40055,true,false", in.sXDLSSRWH + "," + in.bXDRKDW + "," + in.bXDCKKX);

		OutConveyerProp out = new OutConveyerProp((Hashtable) config.htOutConveyerPropRef1.get(two),
				(Hashtable) config.htOutConveyerPropRef2.get(two));
		out.propUpdate("HYMD.RKSS.SSJ2.fromssj.ZXRWH", "40066");
		out.propUpdate("HYMD.RKSS.SSJ2.fromssj.DWXH", "false");
		out.propUpdate("HYMD.RKSS.SSJ2.fromssj.KXBZ", "true");
		assertEquals("40066,false,true", out.sXDCKRWH + "," + out.bXDCKBZ + "," + out.bXDCKKX);

		// A hand-made mapping. T.RKDW is never updated, so bRKDW keeps its default false.
		Hashtable[] trayRefs = refs("btlineId", "T.LINE", "bRKDW", "T.RKDW", "bRKKXBZ", "T.RKKX");
		TrayProp tray = new TrayProp(trayRefs[0], trayRefs[1]);
		tray.propUpdate("T.LINE", "3");
		tray.propUpdate("T.RKKX", "true");
		assertEquals("3,false,true", tray.lineId + "," + tray.bRKDW + "," + tray.bRKKXBZ);

		Hashtable[] statusRefs = refs("bTrayCvy1Status", "S.1", "bTrayCvy2Status", "S.2");
		TrayCvyStatus status = new TrayCvyStatus(statusRefs[0], statusRefs[1]);
		status.propUpdate("S.2", "true");
		assertEquals("false,true", status.bTrayCvy1Status + "," + status.bTrayCvy2Status);
	}

	@Test
	public void relationsMapTunnelsToRowsAndConveyorPositions() {
		// An empty anonymous subclass, so only DeviceRelation's own mappings are exercised. Tunnel
		// 9 has no back conveyor and yields -1.
		DeviceRelation relation = new DeviceRelation() {
		};
		assertEquals(5, relation.getTunnelIdFromRow((byte) 3));
		assertEquals(4, relation.getInConveyerIdFromTunnelId((byte) 3));
		assertEquals(2, relation.getOutCvyIdFromTunnelId((byte) 2));
		assertEquals("12", relation.getOutCvyPlatoonFromTunnelId((byte) 6));
		assertEquals(12, relation.getOutPlatoonIdFromTunnelId((byte) 6));
		assertEquals(11, relation.getOutHLPlatoonFromTunnelId((byte) 6));
		assertEquals(12, relation.getInTrayPlatoonIdFromTunnelId((byte) 6));
		assertEquals(9, relation.getInConveyerId((byte) 8));
		assertEquals(-1, relation.getBackCvyIdFromTunnelId((byte) 9));
	}
}
