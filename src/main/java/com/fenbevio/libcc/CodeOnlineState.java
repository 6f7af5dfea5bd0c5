/*
 * Online state codes 0 to 2: online with location, online without location, offline.
 */
package com.fenbevio.libcc;

public class CodeOnlineState 
{
	/**
	 * 在线有位置
	 */
	public final static int ON_LINE=0;
	/**
	 * 在线无位置
	 */
	public final static int ON_LINE_NO_LOCATION=1;
	/**
	 * 不在线 
	 */
	public final static int OFF_LINE=2;
}
