/*
 * Ten int constants numbered 4 to 13, each named for a power of two of meters; the name's number
 * is 2 raised to (code minus 3), so code 4 is METER_2 and code 13 is METER_1024.
 */
package com.fenbevio.libcc;

public class CodeAccuracy 
{
	/**
	 * 高一米精度
	 */
	public final static int METER_2=4;
	/**
	 * 低一米精度
	 */
	public final static int METER_4=5;
	/**
	 * 低两米精度
	 */
	public final static int METER_8=6;
	/**
	 * 低三米精度
	 */
	public final static int METER_16=7;
	/**
	 * 低四米精度
	 */
	public final static int METER_32=8;
	/**
	 * 低五米精度
	 */
	public final static int METER_64=9;
	/**
	 * 低六米精度
	 */
	public final static int METER_128=10;
	/**
	 * 低七米精度
	 */
	public final static int METER_256=11;
	/**
	 * 低八米精度
	 */
	public final static int METER_512=12;
	/**
	 * 低九米精度
	 */
	public final static int METER_1024=13;
}
