package com.fenbevio.libcc;

/**
 * Holds one compressed message head with its CodeErr code. Its members are package-private or
 * protected, so only code in this package fills it in.
 */
public class CompressMessageheadResult 
{
	static String LOG_ID="CompressMessageheadResult";
	/**
	 * 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 */
	int errCode;
	/**
	 * 16进制组合起来的消息头
	 */
	String messageHead;
	//打印
	protected void print()
	{
		// A header line comes first, then the values in the same order. An unset messageHead
		// prints as null.
		Util.printLog(LOG_ID, "errCode,messageHead");
		Util.printLog(LOG_ID, errCode+","+messageHead);
	}
	/**
	 * @return 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 */
	protected int getErrCode() 
	{
		return errCode;
	}
	/**
	 * @param errCode 错误码
	 * 1成功
	 * 0不支持
	 * -1错误
	 * -2消息头过长
	 */
	protected void setErrCode(int errCode) 
	{
		this.errCode = errCode;
	}
	/**
	 * @return 16进制组合起来的消息头
	 */
	protected String getMessageHead() 
	{
		return messageHead;
	}
	/**
	 * @param messageHead 16进制组合起来的消息头
	 */
	protected void setMessageHead(String messageHead) 
	{
		this.messageHead = messageHead;
	}
	
}
