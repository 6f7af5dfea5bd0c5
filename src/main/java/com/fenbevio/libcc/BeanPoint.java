package com.fenbevio.libcc;

/**
 * Bare coordinate pair in degrees, as used for the points of a fire line.
 */
public class BeanPoint
{
	double x;//X坐标（单位：度）
	double y;//Y坐标（单位：度）
	/**
	 * @param x X坐标（单位：度）
	 * @param y Y坐标（单位：度）
	 */
	public BeanPoint(double x,double y)
	{
		this.x=x;
		this.y=y;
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
}
