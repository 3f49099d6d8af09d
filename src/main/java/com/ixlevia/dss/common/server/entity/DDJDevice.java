/*
 * Extends the inherited crane properties with a device type string and twenty-one public byte
 * alarm fields, alarmbz and alarm01 through alarm20. The class has no methods, so callers read and
 * write these fields directly.
 */
package com.ixlevia.dss.common.server.entity;

import com.ixlevia.dss.ats.common.deviceprop.CraneProp;

public class DDJDevice extends CraneProp
{
	/**
	 * When instances are serialized, this fixed id must match on both sides, so changing it makes
	 * earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -6015793790503323778L;

    public String   dtype;

	public byte     alarmbz;
    public byte     alarm01;
    public byte     alarm02;
    public byte     alarm03;
    public byte     alarm04;
    public byte     alarm05;
    public byte     alarm06;
    public byte     alarm07;
    public byte     alarm08;
    public byte     alarm09;
    public byte     alarm10;
    public byte     alarm11;
    public byte     alarm12;
    public byte     alarm13;
    public byte     alarm14;
    public byte     alarm15;
    public byte     alarm16;
    public byte     alarm17;
    public byte     alarm18;
    public byte     alarm19;
    public byte     alarm20;
    
}
