/*
 * Result codes as int constants: SUCCEED is 1, NONSUPPORT is 0, and each failure has its own
 * negative value from -1 to -9, so success is a test for 1 and any failure is below zero.
 */
package com.fenbevio.libcc;

public class CodeErr 
{
	/**
	 * 成功
	 */
	public final static int SUCCEED=1;
	/**
	 * 不支持
	 */
	public final static int NONSUPPORT=0;
	/**
	 * 错误
	 */
	public final static int FAILED=-1;
	/**
	 * 长度超限 
	 */
	public final static int OVERLENGTH=-2;
	/**
	 * Head错误即没有放在首位
	 */
	public final static int HEAD_ERR=-3;
	/**
	 * 参数错误
	 */
	public final static int PARAMETER_ERR=-4;
	/**
	 * 时间错误
	 */
	public final static int TIME_ERR=-5;
	/**
	 * MessageHead长度错误
	 */
	public final static int MESSAGEHEAD_LEN_ERR=-6;
	/**
	 * MessageBody长度错误
	 */
	public final static int MESSAGEBODY_LEN_ERR=-7;
	/**
	 * 数组长度错误
	 */
	public final static int LIST_SIZE_ERR=-8;
	/**
	 * 分割出错
	 */
	public final static int SPLIT_ERR=-9;
}
