package com.ixlevia.common.alloc;

/**
 * 仓储空间分配请求
 *
 */
public class AllocReq
{
}
