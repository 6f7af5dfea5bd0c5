package com.fenbevio.libcc;

/**
 * Value holder for one position report. Its natural order uses time alone, so two reports with the
 * same time compare as equal even when every other field differs.
 */
public class BeanSinglePoint implements Comparable<BeanSinglePoint>
{
	/**
	 * The id is stored as given. Nothing here checks its length or that it holds only hex digits.
	 */
	String longId;//用户id（16进制的16字节字符串）
	double x;//X坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	double y;//Y坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	long time;//时间（单位：毫秒）
	int sosState;//SOS状态
	int sosDetail;//SOS详情
	int state;//在线状态
	/**
	 * expands is kept as one raw string. Nothing in this class splits it on the semicolon or comma
	 * separators.
	 */
	String expands;//扩展字段（名称和值，名称和值间用；（分号）进行间隔，字段间用，（逗号）进行间隔）
    public BeanSinglePoint()
    {
    }
	/**
	 * @param longId 用户id（16进制的16字节字符串）
	 * @param x X坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 * @param y Y坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 * @param time 时间（单位：毫秒）
	 * @param sosState SOS状态
	 * @param sosDetail SOS详情
	 * @param state 在线状态
	 * @param expands 扩展字段（名称和值，名称和值间用；（分号）进行间隔，字段间用，（逗号）进行间隔）
	 */
    public BeanSinglePoint(String longId,double x,double y,long time,int sosState,int sosDetail,int state,
    		String expands)
    {
    	this.longId=longId;
    	this.x=x;
    	this.y=y;
    	this.time=time;
    	this.sosState=sosState;
    	this.sosDetail=sosDetail;
    	this.state=state;
    	this.expands=expands;
    }
    /**
	 * @return 用户id（16进制的16字节字符串）
	 */
	public String getLongId() 
	{
		return longId;
	}
	/**
	 * @param longId 用户id（16进制的16字节字符串）
	 */
	public void setLongId(String longId) 
	{
		this.longId = longId;
	}
	/**
	 * @return X坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 */
	public double getX() 
	{
		return x;
	}
	/**
	 * @param x X坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 */
	public void setX(double x) 
	{
		this.x = x;
	}
	/**
	 * @return Y坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 */
	public double getY() 
	{
		return y;
	}
	/**
	 * @param y Y坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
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
	 * @param sosState SOS状态
	 */
	public void setSosState(int sosState) 
	{
		this.sosState = sosState;
	}
	/**
	 * @return SOS详情
	 */
	public int getSosDetail() 
	{
		return sosDetail;
	}
	/**
	 * @param sosDetail SOS详情
	 */
	public void setSosDetail(int sosDetail) 
	{
		this.sosDetail = sosDetail;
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
	 * @return 扩展字段（名称和值，名称和值间用；（分号）进行间隔，字段间用，（逗号）进行间隔）
	 */
	public String getExpands() 
	{
		return expands;
	}
	/**
	 * @param expands 扩展字段（名称和值，名称和值间用；（分号）进行间隔，字段间用，（逗号）进行间隔）
	 */
	public void setExpands(String expands) 
	{
		this.expands = expands;
	}
	@Override
	public int compareTo(BeanSinglePoint another) 
	{
		// Long.compare returns the sign without subtracting, so times far apart cannot overflow. A
		// null argument throws NullPointerException.
		return Long.compare(time,another.getTime());
	}
	
}
