package com.ixlevia.dss.ats.common.allocate;

/**
 * 分配管理
 *
 */
public abstract class AllotManage
{
}
