package com.ixlevia.common.alloc;

/**
 * 仓储空间分配相应
 *
 */
public class AllocRes
{
}
