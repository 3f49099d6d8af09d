package com.ixlevia.dss.common.server.schedule;

import com.ricosoft.opc.clients.jcpp.component.OpcGroup;
import com.ricosoft.opc.clients.jcpp.component.OpcItem;

import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>
 * Title: 虚拟仓储系统
 * </p>
 * 
 * <p>
 * Description: OPC属性
 * </p>
 */

public class OpcProp {

	public Vector vOpcGroup; // OPCGroup集合

	public Hashtable htOpcItem = new Hashtable(); // OPCItem集合

	/**
	 * The IP, id and handle arguments are never stored; only an empty group list is created.
	 */
	public OpcProp(String opcIp, String opcId, String opcHandle) {
		vOpcGroup = new Vector();
	}

	/**
	 * 添加OPCGroup
	 * 
	 * @param group
	 *            OPCGroup
	 */
	public void addOpcGroup(OpcGroup group) {
		vOpcGroup.add(group);
	}

	/**
	 * 添加参数项至组参数下，并将OPCItem关联至hashtable中
	 * 
	 * @param group
	 *            OpcGroup
	 * @param opcItem
	 *            OpcItem
	 * @throws Exception
	 */
	public void addOpcItem(OpcGroup group, OpcItem opcItem) throws Exception {
		group.addItem(opcItem);
		// The item goes into its group first, so if addItem throws, the table is left unchanged.
		// Items are keyed by name, so a second item with the same name replaces the earlier table
		// entry.
		htOpcItem.put(opcItem.getItemName(), opcItem);
	}
}
