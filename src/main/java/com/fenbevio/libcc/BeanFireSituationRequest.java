package com.fenbevio.libcc;

/**
 * One request around a point. The tests send negative coordinates and a radius of 65535 and get
 * them back unchanged.
 */
public class BeanFireSituationRequest
{
	double x;//X坐标（单位：度）
	double y;//Y坐标（单位：度）
	int radius;//火场里基本图半径
	int requestType;//电文关联类别（见CodeFireSituationRequest）
	/**
	 * @param x X坐标（单位：度）
	 * @param y Y坐标（单位：度）
	 * @param radius 火场里基本图半径
	 * @param requestType 电文关联类别（见CodeFireSituationRequest）
	 */
	public BeanFireSituationRequest(double x,double y,int radius,int requestType)
	{
		this.x=x;
		this.y=y;
		this.radius=radius;
		this.requestType=requestType;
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
	 * @return 火场里基本图半径
	 */
	public int getRadius() 
	{
		return radius;
	}
	/**
	 * @return 电文关联类别（见CodeFireSituationRequest）
	 */
	public int getRequestType() 
	{
		return requestType;
	}
}
