/*
 * Serializable pair of tray flags that callers set and read directly.
 */
package com.ixlevia.dss.ats.common.deviceprop;

import java.io.Serializable;

public class OutTrayStatus implements Serializable{
	public boolean bOutTray1Status;
	public boolean bOutTray2Status;
}
