/*
 * SOS detail codes 0 to 4, where 0 is normal and 1 to 4 name the kind of distress.
 */
package com.fenbevio.libcc;

public class CodeSOSDetail 
{
	/**
	 * 正常
	 */
	public final static int NORMAL=0;
	/**
	 * 要求救助
	 */
	public final static int SEEK_HELP=1;
	/**
	 * 落水
	 */
	public final static int OVERBOARD=2;
	/**
	 * 跌倒
	 */
	public final static int FALL_DOWN=3;
	/**
	 * 体征异常
	 */
	public final static int ABNORMAL_SIGNS=4;
}
