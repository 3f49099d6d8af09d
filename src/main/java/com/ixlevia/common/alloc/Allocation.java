package com.ixlevia.common.alloc;

/**
 * Entry point for cargo space allocation; subclasses map each AllocReq to an AllocRes.
 */
public abstract class Allocation
{
	/**
	 * 空间分配的入口函数
	 * @param req 分配请求
	 */
	public abstract AllocRes allocCargospace(AllocReq req);
}
