/*
 * Plain serializable record of public mutable fields with no behaviour; callers fill and read its
 * ids, flags, strings and long and short values directly.
 */
package com.ixlevia.dss.common.server.entity;

import java.io.Serializable;

public class SSJDevice implements Serializable {
	private static final long serialVersionUID = 2873504277476843354L;

    public byte  btId; 
    
    public long sZXRWH;
    
    public boolean bDWXH;
    
    public boolean bKXBZ;
    
    public byte bflag;
    
    public String ssjid;
    
    public String dtype;
    
    public String alleyid;
    
    public String sTPTM;
    
    public String sTPTM1;
    
    public String sTPTM2;
    
    public short   sRJYM;
    
}
