/*
 * Adds nothing to the inherited robot properties beyond its own fixed serialization id.
 */
package com.ixlevia.dss.common.server.entity;

import com.ixlevia.dss.ats.common.deviceprop.RobotProp;

public class RobotDevice extends RobotProp
{
	private static final long serialVersionUID = 4543650082537339495L;
}
