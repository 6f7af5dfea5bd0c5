package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Result of a compression: a CodeErr code plus the hex strings produced, one per list entry.
 */
public class CompressResult 
{
	static String LOG_ID="CompressResult";
	/**
	 * 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 * -3消息头首位置不正确(当激活标志没有放到开头时，返回该错误AceCompressor::unCompressMessage)
	 * -4参数错误(当输入的参数不在允许的范围内时，返回该错误，AceCompressor::compressMessage)
	 * -5时间错误(当输入的时间错误或逆向时，返回该错误，AceCompressor::compressMessage)
	 * -6消息头长度错误(用于当消息头的长度不正确时，返回该错误，主要用于检查激活标志和校验和，AceCompressor::unCompressMessage)
	 * -7消息体长度错误(用于当消息体的长度不正确时，返回该错误，主要用于检查消息，AceCompressor::unCompressMessage)
	 * -8数组长度错误(用于输入误差数组长度不正确时，返回该错误)
	 */
	int errCode;
	/**
	 * 16进制字符串List
	 */
	ArrayList<String> messageList;
	/**
	 * 构造函数
	 */
	public CompressResult()
	{
		
	}
	/**
	 * 构造函数
	 * @param errCode 错误码
	 * @param messageList 16进制字符串List
	 */
	public CompressResult(int errCode,ArrayList<String> messageList)
	{
		// This goes through the setter, so the same upper-casing and null rules apply as in
		// setMessageList.
		setErrCode(errCode);
		setMessageList(messageList);
	}
	/**
	 * 打印
	 */
	public void print()
	{
		Util.printLog(LOG_ID, "errCode");
		Util.printLog(LOG_ID, ""+errCode);
		// A result built with the default constructor has no list, so only its code is printed.
		if(messageList==null){return;}
		Util.printLog(LOG_ID, "messageList size="+messageList.size());
		for(int i=0;i<messageList.size();i++)
		{
			Util.printLog(LOG_ID, messageList.get(i));
		}
	}
	/**
	 * 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 * -3消息头首位置不正确(当激活标志没有放到开头时，返回该错误AceCompressor::unCompressMessage)
	 * -4参数错误(当输入的参数不在允许的范围内时，返回该错误，AceCompressor::compressMessage)
	 * -5时间错误(当输入的时间错误或逆向时，返回该错误，AceCompressor::compressMessage)
	 * -6消息头长度错误(用于当消息头的长度不正确时，返回该错误，主要用于检查激活标志和校验和，AceCompressor::unCompressMessage)
	 * -7消息体长度错误(用于当消息体的长度不正确时，返回该错误，主要用于检查消息，AceCompressor::unCompressMessage)
	 * -8数组长度错误(用于输入误差数组长度不正确时，返回该错误)
	 * @return 错误码
	 */
	public int getErrCode() 
	{
		return errCode;
	}
	/**
	 * 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 * -3消息头首位置不正确(当激活标志没有放到开头时，返回该错误AceCompressor::unCompressMessage)
	 * -4参数错误(当输入的参数不在允许的范围内时，返回该错误，AceCompressor::compressMessage)
	 * -5时间错误(当输入的时间错误或逆向时，返回该错误，AceCompressor::compressMessage)
	 * -6消息头长度错误(用于当消息头的长度不正确时，返回该错误，主要用于检查激活标志和校验和，AceCompressor::unCompressMessage)
	 * -7消息体长度错误(用于当消息体的长度不正确时，返回该错误，主要用于检查消息，AceCompressor::unCompressMessage)
	 * -8数组长度错误(用于输入误差数组长度不正确时，返回该错误)
	 * @param errCode 错误码
	 */
	public void setErrCode(int errCode) 
	{
		this.errCode = errCode;
	}
	/**
	 * @return 16进制字符串List
	 */
	public ArrayList<String> getMessageList() 
	{
		return messageList;
	}
	/**
	 * @param messageList 16进制字符串List
	 */
	public void setMessageList(ArrayList<String> messageList) 
	{
		// Builds a new list of upper-cased copies, so later changes to the caller's list are not
		// seen here. A null list, or a null element, throws NullPointerException.
		this.messageList = new ArrayList<String>();
		for(String string:messageList)
		{
			this.messageList.add(string.toUpperCase());
		}
	}
	
}
