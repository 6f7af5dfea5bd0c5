package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * 命令SendList序需是7 8 16 17 18 8 7 6 14
 * 通达指控系统服务器转发包（命令）
 */
public class DataCommand 
{
	/**
	 * sendList and the int form used for compression, num and send_list, are rebuilt together only
	 * in setSendList.
	 */
	static String LOG_ID="DataCommand";
	/**
	 * 下发任务时间
	 */
	long time;
	/**
	 * 询单命令
	 * 7区域询问SOS
	 * 8群发短信
	 * 16手持端滚动一次录音
	 * 17手持端开启录音滚动
	 * 18手持端停止录音滚动
	 * 8续询SOS
	 * 7要求手机自身上报SOS
	 * 6SOS语音消息下载
	 * 14要求手机设备上报录音状态
	 */
	int cmd;
	/**
	 * 设备名
	 */
	int rcvDevice;
	/**
	 * List
	 */
	ArrayList<Boolean> sendList;
	//用于解压缩
	private int num;//自身数组长度
	/**
	 * One int per sendList entry, produced by Util.boolTransform. Editing the list returned by
	 * getSendList afterwards leaves this array stale.
	 */
	private int[] send_list;
	/**
	 * 构造函数
	 */
	public DataCommand() 
	{
		
	}
	/**
	 * 构造函数
	 * @param time 下发任务时间
	 * @param cmd 询单命令
	 * @param rcvDevice 设备名
	 * @param sendList 单独命令内容
	 */
	public DataCommand(long time,int cmd,int rcvDevice,ArrayList<Boolean> sendList) 
	{
		setTime(time);
		setCmd(cmd);
		setRcvDevice(rcvDevice);
		setSendList(sendList);
	}
	/**
	 * 构造函数（用于解压缩）
	 * @param time 下发任务时间
	 * @param cmd 询单命令
	 * @param rcvDevice 设备名
	 * @param num 自身数组长度
	 * @param send_list 单独命令内容
	 */
	protected DataCommand(int time,int cmd,int rcvDevice,int num,int[] send_list) 
	{
		// The packed int time is widened back through Util.timeTransform. Only the first num
		// entries of send_list are read, so the array must hold at least num entries.
		setTime(Util.timeTransform(time));
		setCmd(cmd);
		setRcvDevice(rcvDevice);
		ArrayList<Boolean> newSendList=new ArrayList<Boolean>();
		for(int i=0;i<num;i++)
		{
			// Any positive value reads as true; zero or a negative value reads as false.
			newSendList.add(send_list[i]>0);
		}
		setSendList(newSendList);
	}
	/**
	 * 打印
	 */
	public void print()
	{
		Util.printLog(LOG_ID, "time,cmd,rcvDevice");
		Util.printLog(LOG_ID, ""+time+","+cmd+","+rcvDevice);
		Util.printLog(LOG_ID, "sendList size="+sendList.size());
		String tempStr="";
		for(int i=0;i<sendList.size();i++)
		{
			tempStr+=sendList.get(i)+",";
		}
		// Drops the trailing comma. An empty list prints no value line at all.
		if(tempStr.length()>=1)
		{
			tempStr=tempStr.substring(0, tempStr.length()-1);
			Util.printLog(LOG_ID, tempStr);
		}
	}
	/**
	 * @return 下发任务时间
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @param time 下发任务时间
	 */
	public void setTime(long time) 
	{
		this.time = time;
	}
	/**
	 * @return 询单命令
	 * 7区域询问SOS
	 * 8群发短信
	 * 16手持端滚动一次录音
	 * 17手持端开启录音滚动
	 * 18手持端停止录音滚动
	 * 8续询SOS
	 * 7要求手机自身上报SOS
	 * 6SOS语音消息下载
	 * 14要求手机设备上报录音状态
	 */
	public int getCmd() 
	{
		return cmd;
	}
	/**
	 * @param cmd 询单命令
	 * 7区域询问SOS
	 * 8群发短信
	 * 16手持端滚动一次录音
	 * 17手持端开启录音滚动
	 * 18手持端停止录音滚动
	 * 8续询SOS
	 * 7要求手机自身上报SOS
	 * 6SOS语音消息下载
	 * 14要求手机设备上报录音状态
	 */
	public void setCmd(int cmd) 
	{
		this.cmd = cmd;
	}
	/**
	 * @return 设备名
	 */
	public int getRcvDevice() 
	{
		return rcvDevice;
	}
	/**
	 * @param rcvDevice 设备名
	 */
	public void setRcvDevice(int rcvDevice) 
	{
		this.rcvDevice = rcvDevice;
	}
	/**
	 * @return 单独命令内容
	 */
	public ArrayList<Boolean> getSendList() 
	{
		return sendList;
	}
	/**
	 * @param sendList 单独命令内容
	 */
	public void setSendList(ArrayList<Boolean> sendList) 
	{
		// Keeps the caller's list itself, not a copy. A null list throws NullPointerException at
		// size().
		this.sendList = sendList;
		//变换并落实到成员变量
		num=sendList.size();
		send_list=new int[num];
		for(int i=0;i<num;i++)
		{
			send_list[i]=Util.boolTransform(sendList.get(i));
		}
	}
	protected int getNum() 
	{
		return num;
	}
	protected int[] getSend_list() 
	{
		return send_list;
	}
	
}
