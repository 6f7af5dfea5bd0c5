package com.fenbevio.libcc;

/**
 * One position report. Position, time and state have setters, so a report can change after it is
 * built and added to a list.
 */
public class BeanPosition implements Comparable<BeanPosition>
{
	int shortId;//用户短id
	double x;//X坐标（单位：度）
	double y;//Y坐标（单位：度）
	long time;//时间（单位：毫秒）
	int sosState;//SOS状态
	int sosDetail;//SOS详情
	int state;//在线状态
	/**
	 * @param shortId 用户短id
	 * @param x X坐标（单位：度）
	 * @param y Y坐标（单位：度）
	 * @param time 时间（单位：毫秒）
	 * @param sosState SOS状态
	 * @param sosDetail SOS详情
	 * @param state 在线状态
	 */
	public BeanPosition(int shortId,double x,double y,long time,int sosState,int sosDetail,int state)
	{
		this.shortId=shortId;
		this.x=x;
		this.y=y;
		this.time=time;
		this.sosState=sosState;
		this.sosDetail=sosDetail;
		this.state=state;
	}
	/**
	 * @return 用户短id
	 */
	public int getShortId() 
	{
		return shortId;
	}
	/**
	 * @return X坐标（单位：度）
	 */
	public double getX() 
	{
		return x;
	}
	/**
	 * @param x X坐标（单位：度）
	 */
	public void setX(double x) 
	{
		this.x = x;
	}
	/**
	 * @return Y坐标（单位：度）
	 */
	public double getY() 
	{
		return y;
	}
	/**
	 * @param y Y坐标（单位：度）
	 */
	public void setY(double y) 
	{
		this.y = y;
	}
	/**
	 * @return 时间（单位：毫秒）
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @param time 时间（单位：毫秒）
	 */
	public void setTime(long time) 
	{
		this.time = time;
	}
	/**
	 * @return SOS状态
	 */
	public int getSosState() 
	{
		return sosState;
	}
	/**
	 * @return SOS详情
	 */
	public int getSosDetail() 
	{
		return sosDetail;
	}
	/**
	 * @return 在线状态
	 */
	public int getState() 
	{
		return state;
	}
	/**
	 * @param state 在线状态
	 */
	public void setState(int state) 
	{
		this.state = state;
	}
	/**
	 * Orders by time alone. Reports at the same millisecond compare as equal whatever their ids or
	 * coordinates.
	 */
	@Override
	public int compareTo(BeanPosition another) 
	{
		return Long.compare(time,another.getTime());
	}
}
