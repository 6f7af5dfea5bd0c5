package com.fenbevio.libcc;

/**
 * Rail around a point. The tests accept a radius up to 65535 and a type up to 15, and refuse 65536
 * or 16 with PARAMETER_ERR.
 */
public class BeanRail
{
	double x;//X坐标（单位：度）
	double y;//Y坐标（单位：度）
	int radius;//半径
	long time;//时间（单位：毫秒）
	int railType;//类型
	/**
	 * @param x X坐标（单位：度）
	 * @param y Y坐标（单位：度）
	 * @param radius 半径
	 * @param time 时间（单位：毫秒）
	 * @param railType 类型
	 */
	public BeanRail(double x,double y,int radius,long time,int railType)
	{
		this.x=x;
		this.y=y;
		this.radius=radius;
		this.time=time;
		this.railType=railType;
	}
	/**
	 * @return X坐标（单位：度）
	 */
	public double getX() 
	{
		return x;
	}
	/**
	 * @return Y坐标（单位：度）
	 */
	public double getY() 
	{
		return y;
	}
	/**
	 * @return 半径
	 */
	public int getRadius() 
	{
		return radius;
	}
	/**
	 * @return 时间（单位：毫秒）
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @return 类型
	 */
	public int getRailType() 
	{
		return railType;
	}
}
