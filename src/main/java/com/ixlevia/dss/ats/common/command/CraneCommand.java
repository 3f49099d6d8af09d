package com.ixlevia.dss.ats.common.command;

import java.io.Serializable;

/**
 * 堆垛机命令
 *
 */
public class CraneCommand extends Command implements Serializable
{
	//ID类型
	public byte btid;
	
	/**
	 * 源货位，货物取出的位置
	 */
	public String srcCsId;
	public byte srcCs_row;
	public byte srcCs_column;
	public byte srcCs_floor;
	
    /**
	 * 目的货位
	 */
	public String endCsId;
	public byte endCs_row;
	public byte endCs_column;
	public byte endCs_floor;
    //作业类型
    public byte commKind;
    public int iJSJYM; // 校验码
    public int iSendCount; // 重发标志
    /** 是否完成 */
	public String doflag;
    /** 产生时间 */
	public String createtime;
	/** 是否是入库任务 */
	public boolean isrk;
	/** 是否是出库任务 */
	public boolean isck;
	/** 允许左车抓取 */
	public boolean leftget;
    /** 允许右车抓取 */
	public boolean rightget;
    /** 允许左车放 */
	public boolean leftset;
    /** 允许右车放 */
	public boolean rightset;
	/** 是否指定任务号 */
	public boolean iftaskno;
	public byte btzlxdbz;
	
	public CraneCommand()
	{
	}

	 /**
     * 带作业类型的初始化函数，校验码只计算作业类型和目的地址
	 * @param taskId
	 * @param jobId
	 * @param deviceId
	 * @param srcCsId
	 * @param srcCs_row
	 * @param srcCs_column
	 * @param srcCs_floor
	 * @param endCsId
	 * @param endCs_row
	 * @param endCs_column
	 * @param endCs_floor
	 * @param commKind 作业类型
	 */
	public CraneCommand(long taskId, String jobId, byte deviceId,
		String srcCsId, byte srcCs_row, byte srcCs_column, byte srcCs_floor,
		String endCsId, byte endCs_row, byte endCs_column, byte endCs_floor,
		byte commKind  ){
    	super(taskId, jobId, deviceId);
		// commType 2 marks a crane command.
		this.commType = 2;
		this.srcCsId = srcCsId;
		this.srcCs_row = srcCs_row;
		this.srcCs_column = srcCs_column;
		this.srcCs_floor = srcCs_floor;
		
		this.endCsId = endCsId;
		this.endCs_row = endCs_row;
		this.endCs_column = endCs_column;
		this.endCs_floor = endCs_floor;
		
		this.commKind = commKind;
		
        // Covers kind and destination only; changing the source row, column or floor leaves iJSJYM
        // unchanged.
        this.iJSJYM = this.getJYM(taskId, commKind, endCs_row, endCs_column, 
        		endCs_floor);
				
        this.iSendCount = 0;
	}
	 
    /**
     * 点到点形式的初始化函数
     * @param taskId
     * @param jobId
	 * @param deviceId
     * @param srcCsId
     * @param srcCs_row
     * @param srcCs_column
     * @param srcCs_floor
     * @param endCsId
     * @param endCs_row
     * @param endCs_column
     * @param endCs_floor
     */
    public CraneCommand(long taskId, String jobId, byte deviceId,
    		String srcCsId, byte srcCs_row, byte srcCs_column, byte srcCs_floor, 
    		String endCsId, byte endCs_row, byte endCs_column, byte endCs_floor){
        super(taskId, jobId, deviceId);
        this.commType = 2;
        this.srcCsId = srcCsId;
        this.srcCs_row = srcCs_row;
        this.srcCs_column = srcCs_column;
        this.srcCs_floor = srcCs_floor;
        
        this.endCsId = endCsId;
        this.endCs_row = endCs_row;
        this.endCs_column = endCs_column;
        this.endCs_floor = endCs_floor;
        
        // This form takes no kind, so commKind stays 0 and the checksum covers source and
        // destination.
        this.iJSJYM = this.getJYM(taskId, srcCs_row, srcCs_column, srcCs_floor, 
        		endCs_row, endCs_column, endCs_floor);
				
        this.iSendCount = 0;
    }
	/**
	 * 校验和 = 任务号各字节 + 作业类型 + 目的排、列、层 + 1
	 * @param taskno
	 * @param kind
	 * @param endPH
	 * @param endLH
	 * @param endCH
	 */
    public int getJYM(long taskno, byte kind,
    		byte endPH, byte endLH, byte endCH)
    {
    	
        // Overloads are chosen by argument count: five bytes mean kind plus destination, seven
        // mean source plus destination. Mixing them up silently changes the checksum.
        int iJYM = 0;
        iJYM += CarCommand.getJYMTaskNo(taskno);
        iJYM += kind;
        iJYM += endPH;
        iJYM += endLH;
        iJYM += endCH;
    	
		// The trailing +1 is part of the checksum; the getJYMNew variants leave it out.
		iJYM++; 
        return iJYM;
    }

	/**
	 * 点到点的校验和 = 任务号各字节 + 源排、列、层 + 目的排、列、层 + 1
	 * @param taskno
	 * @param srcPH
	 * @param srcLH
	 * @param srcCH
	 * @param endPH
	 * @param endLH
	 * @param endCH
	 */
    public int getJYM(long taskno, byte srcPH, byte srcLH,
    		byte srcCH, byte endPH, byte endLH, byte endCH)
    {
        int iJYM = 0;
        iJYM += CarCommand.getJYMTaskNo(taskno);
        iJYM += srcPH;
        iJYM += srcLH;
        iJYM += srcCH;
        iJYM += endPH;
        iJYM += endLH;
        iJYM += endCH;
        iJYM++;
        return iJYM;
    }
	//以下是新校验和计算公式的程序
    /**
     * @param taskno
     * @param srcPH
     * @param srcLH
     * @param srcCH
     * @param endPH
     * @param endLH
     * @param endCH
     */
    public int getJYMNew(long taskno, byte srcPH, byte srcLH,
    		byte srcCH, byte endPH, byte endLH, byte endCH)
    {
        // Adds the low 32 bits of taskno rather than its byte sum, with no +1. For example, 0x104
        // adds 260 here but 5 in getJYM.
        int iJYM = 0;
        iJYM += (int)taskno;
        iJYM += srcPH;
        iJYM += srcLH;
        iJYM += srcCH;
        iJYM += endPH;
        iJYM += endLH;
        iJYM += endCH;
        return iJYM;
    }
    
    
    public static void main(String[] args)
    {
    	CraneCommand c=new CraneCommand(0xff, null, (byte) 1, "", (byte)1, (byte)1, (byte)1,
    		"", (byte)1, (byte)1, (byte)1, (byte)1);
    	// Prints 164: the task bytes give 5, the six fields sum to 158, plus 1.
    	int i=c.getJYM(0x104, (byte)0x0d, (byte)0x45, (byte)01, (byte)0x0e,(byte)0x3c, (byte)01);
    	System.out.println(i);
    	// Prints 415: 0xff contributes 255, the fields sum to 159, plus 1.
    	int j=c.getJYM(0xff, (byte)0x0d, (byte)0x45, (byte)01, (byte)0x0e,(byte)0x3d, (byte)01);
    	System.out.println(j);
    }

}
