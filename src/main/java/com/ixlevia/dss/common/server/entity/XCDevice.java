/*
 * Extends the inherited car properties with id and type strings plus twenty-one public byte alarm
 * fields, alarmbz and alarm01 to alarm20, which callers read and write directly.
 */
package com.ixlevia.dss.common.server.entity;

import com.ixlevia.dss.ats.common.deviceprop.CarProp;

public class XCDevice extends CarProp
{
	/**
	 * Fixed serialization id; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5418614398234575788L;
    
    public String xcid;
    
    public String xctype;
    
	public  byte alarmbz;
    public  byte alarm01;
    public  byte alarm02;
    public  byte alarm03;
    public  byte alarm04;
    public  byte alarm05;
    public  byte alarm06;
    public  byte alarm07;
    public  byte alarm08;
    public  byte alarm09;
    public  byte alarm10;
    public  byte alarm11;
    public  byte alarm12;
    public  byte alarm13;
    public  byte alarm14;
    public  byte alarm15;
    public  byte alarm16;
    public  byte alarm17;
    public  byte alarm18;
    public  byte alarm19;
    public  byte alarm20;
}
