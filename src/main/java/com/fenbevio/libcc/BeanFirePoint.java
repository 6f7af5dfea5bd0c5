package com.fenbevio.libcc;

/**
 * Fire point in degrees with a time in milliseconds. It orders by time alone, so two points at the
 * same millisecond compare as equal.
 */
public class BeanFirePoint implements Comparable<BeanFirePoint>
{
	double x;//X坐标（单位：度）
	double y;//Y坐标（单位：度）
	long time;//起火时间（单位：毫秒）
	int fireState;//火情状态
	/**
	 * @param x X坐标（单位：度）
	 * @param y Y坐标（单位：度）
	 * @param time 起火时间（单位：毫秒）
	 * @param fireState 火情状态
	 */
	public BeanFirePoint(double x,double y,long time,int fireState)
	{
		this.x=x;
		this.y=y;
		this.time=time;
		this.fireState=fireState;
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
	 * @return 起火时间（单位：毫秒）
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @return 火情状态
	 */
	public int getFireState() 
	{
		return fireState;
	}
	@Override
	public int compareTo(BeanFirePoint another) 
	{
		// Long.compare rather than subtraction, which could overflow an int result for times far
		// apart.
		return Long.compare(time,another.getTime());
	}
}
