package com.fenbevio.libcc;

/**
 * ID设备自身信息
 */
public class DataDeviceId 
{
	static String LOG_ID="DataDeviceId";
	/**
	 * 发送时间
	 */
	long time;
	/**
	 * 自身ID
	 */
	String id;
	/**
	 * 构造函数
	 */
	public DataDeviceId() 
	{
		
	}
	/**
	 * 构造函数
	 * @param time 接收时间
	 * @param id 自身ID
	 */
	public DataDeviceId(long time,String id)
	{
		setTime(time);
		setId(id);
	}
	/**
	 * 构造函数（用于解压缩）
	 * @param time 接收时间
	 * @param id_length 自身ID长度
	 * @param id 自身ID
	 */
	protected DataDeviceId(int time,int id_length,byte[] id) 
	{
		setTime(Util.timeTransform(time));
		// Only the first id_length bytes are used, so id may be a larger buffer. An id_length
		// above id.length throws ArrayIndexOutOfBoundsException. The bytes are turned into a
		// String with the platform default charset.
		byte[] newId=new byte[id_length];
		for(int i=0;i<id_length;i++)
		{
			newId[i]=id[i];
		}
		setId(new String(newId));
	}
	/**
	 * 打印
	 */
	public void print()
	{
		Util.printLog(LOG_ID, "time,id");
		Util.printLog(LOG_ID, ""+time+","+id);
	}
	/**
	 * @return 接收时间
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @param time 接收时间
	 */
	public void setTime(long time) 
	{
		this.time = time;
	}
	/**
	 * @return 自身ID
	 */
	public String getId() 
	{
		return id;
	}
	/**
	 * @param id 自身ID
	 */
	public void setId(String id) 
	{
		this.id = id;
	}
	
}
