package com.fenbevio.libcc;

/**
 * Handset position. When a report is sent without a handset, the tests read it back as null.
 */
public class BeanHandset
{
	double x;//手机X坐标（单位：度）
	double y;//手机Y坐标（单位：度）
	long time;//手机坐标时间（单位：毫秒）
	/**
	 * @param x 手机X坐标（单位：度）
	 * @param y 手机Y坐标（单位：度）
	 * @param time 手机坐标时间（单位：毫秒）
	 */
	public BeanHandset(double x,double y,long time)
	{
		this.x=x;
		this.y=y;
		this.time=time;
	}
	/**
	 * @return 手机X坐标（单位：度）
	 */
	public double getX() 
	{
		return x;
	}
	/**
	 * @return 手机Y坐标（单位：度）
	 */
	public double getY() 
	{
		return y;
	}
	/**
	 * @return 手机坐标时间（单位：毫秒）
	 */
	public long getTime() 
	{
		return time;
	}
}
