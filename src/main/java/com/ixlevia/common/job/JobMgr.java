/*
 * Declares the class JobMgr, which has no fields or methods.
 */
package com.ixlevia.common.job;

public class JobMgr
{
}
