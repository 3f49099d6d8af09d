/*
 * Writes one car's PLC variables to the local OPC server and reads them back through
 * OPCAccess.getCarProp. It checks that each value lands in its field of the returned CarProp. The
 * ATSOpcProp it passes comes from the started window's system parameters, and
 * TestSupport.mainFrame starts that window on first use.
 */
package com.ixlevia.dss.ats.common.opcaccess;

import static org.junit.Assert.assertEquals;

import com.ixlevia.dss.ats.common.deviceprop.ATSOpcProp;
import com.ixlevia.dss.ats.common.deviceprop.CarProp;
import com.ixlevia.dss.common.server.form.TestSupport;
import com.ricosoft.opc.clients.jcpp.JOpcDA;
import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;
import com.ricosoft.opc.clients.jcpp.variant.Variant;

import org.junit.Test;

public class OPCAccessTest {

	/** the car's PLC variables, read through the groups the start-up built, land in a CarProp */
	@Test
	public void getCarPropReadsOneCarsVariables() throws Exception {
		TestSupport.resetDatabase();
		ATSOpcProp prop = (ATSOpcProp) TestSupport.mainFrame().m_hsSysParam.get("OpcProp");
		JOpcDA opc = new JOpcDA("localhost", "KEPware.KEPServerEx.V4", "TEST");
		// Tags and values pair up by index. The expected string starts with the car id 1, then
		// lists the values in this order: for example, 40700 is read back as sZXRWH and
		// Variant(true) as bSSDJCS.
		String[] tags = { "CZFS", "SSJD", "YXZT", "ZXZLGS", "ZXRWH", "SSDJCS", "MBDZ", "DQCJ" };
		Variant[] values = { new Variant(2), new Variant(3), new Variant(1), new Variant(5), new Variant(40700),
				new Variant(true), new Variant(9), new Variant(12) };
		OpcItem[] items = new OpcItem[tags.length];
		for (int i = 0; i < tags.length; i++) {
			items[i] = new OpcItem("HYMD.RKSS.XC1.fromcar." + tags[i], true, "1");
			items[i].setValue(values[i]);
		}
		opc.synchWriteItemArray(new OpcGroup("test", false, 100, 0f), items);

		CarProp car = new OPCAccess(opc).getCarProp((byte) 1, prop);
		assertEquals("1,2,3,1,5,40700,true,9,12", car.btId + "," + car.btCZFS + "," + car.btSSJD + "," + car.btYXZT + ","
				+ car.btZXZLGS + "," + car.sZXRWH + "," + car.bSSDJCS + "," + car.btMBDZ + "," + car.iDQCJ);
	}
}
