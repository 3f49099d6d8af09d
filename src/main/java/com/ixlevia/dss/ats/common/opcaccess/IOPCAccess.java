/*
 * Marker interface with no methods, implemented by the OPC reader.
 */
package com.ixlevia.dss.ats.common.opcaccess;

public interface IOPCAccess {
}
