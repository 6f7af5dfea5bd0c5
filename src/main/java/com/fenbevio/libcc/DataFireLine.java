package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * 数据火情线
 */
public class DataFireLine
{
	/**
	 * pointList and its int form, num, x and y, are kept in step only by setPointList. The int
	 * form cannot hold every double, so a coordinate read back may differ from the one set.
	 */
	static String LOG_ID="DataFireLine";
	/**
	 * 坐标和时间
	 */
	BeanHandset beanHandset;
	/**
	 * 时间用于触发
	 */
	long time;
	/**
	 * 火情状态
	 * 0未起火
	 * 1已确认起火待扑灭
	 */
	int fireState;
	/**
	 * 火情点List
	 */
	ArrayList<BeanPoint> pointList;
	//用于解压缩
	private int num;//自身数组长度
	private int[] x;
	private int[] y;
	/**
	 * 构造函数
	 */
	public DataFireLine() 
	{
		
	}
	/**
	 * 构造函数
	 * @param beanHandset 坐标和时间
	 * @param time 时间用于触发
	 * @param fireState 火情状态
	 * @param pointList 火情点List
	 */
	public DataFireLine(BeanHandset beanHandset,long time,int fireState,ArrayList<BeanPoint> pointList) 
	{
		setBeanHandset(beanHandset);
		setTime(time);
		setFireState(fireState);
		setPointList(pointList);
	}
	/**
	 * 构造函数（用于解压缩）
	 * @param xhandset 手机X坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 * @param yhandset 手机Y坐标（单位：米，当前坐标系以赤道右侧几内亚湾交点为零点）
	 * @param timehandset 手机坐标时间（从1970.1.1 0:0:0:0到现在的毫秒数）
	 * @param num 自身数组长度
	 * @param time 时间用于触发
	 * @param fireState 火情状态
	 * @param x X轴坐标
	 * @param y Y轴坐标
	 */
	protected DataFireLine(int xhandset,int yhandset,int timehandset,int num,int time,int fireState,int[] x,int[] y) 
	{
		// Handset coordinates and time arrive as packed ints and are widened back through Util
		// before use.
		BeanHandset newBeanHandset=new BeanHandset(Util.coordinateTransform(xhandset),Util.coordinateTransform(yhandset),
				Util.timeTransform(timehandset));
		setBeanHandset(newBeanHandset);
		setTime(Util.timeTransform(time));
		setFireState(fireState);
		ArrayList<BeanPoint> newPointList=new ArrayList<BeanPoint>();
		// num must not exceed x.length or y.length, or the loop throws.
		for(int i=0;i<num;i++)
		{
			newPointList.add(new BeanPoint(Util.coordinateTransform(x[i]),Util.coordinateTransform(y[i])));
		}
		setPointList(newPointList);
	}
	/**
	 * 打印
	 */
	public void print()
	{
		Util.printLog(LOG_ID, "handsetX,handsetY,handsetTime");
		if(beanHandset!=null)
		{
			Util.printLog(LOG_ID, ""+beanHandset.getX()+","+beanHandset.getY()+","+beanHandset.getTime());
		}
		else
		{
			Util.printLog(LOG_ID, "null,null,null");
		}
		Util.printLog(LOG_ID, "time,fireState");
		Util.printLog(LOG_ID, ""+time+","+fireState);
		Util.printLog(LOG_ID, "pointList size="+pointList.size());
		Util.printLog(LOG_ID, "x,y");
		for(int i=0;i<pointList.size();i++)
		{
			Util.printLog(LOG_ID, ""+pointList.get(i).getX()+","+pointList.get(i).getY());
		}
	}
	/**
	 * @return 坐标和时间
	 */
	public BeanHandset getBeanHandset() 
	{
		return beanHandset;
	}
	/**
	 * @param beanHandset 坐标和时间
	 */
	public void setBeanHandset(BeanHandset beanHandset) 
	{
		this.beanHandset = beanHandset;
	}
	/**
	 * @return 时间用于触发
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * @param time 时间用于触发
	 */
	public void setTime(long time) 
	{
		this.time = time;
	}
	/**
	 * @return 火情状态
	 * 0未起火
	 * 1已确认起火待扑灭
	 */
	public int getFireState() 
	{
		return fireState;
	}
	/**
	 * @param fireState 火情状态
	 * 0未起火
	 * 1已确认起火待扑灭
	 */
	public void setFireState(int fireState) 
	{
		this.fireState = fireState;
	}
	/**
	 * @return 火情点List
	 */
	public ArrayList<BeanPoint> getPointList() 
	{
		return pointList;
	}
	/**
	 * @param pointList 火情点List
	 */
	public void setPointList(ArrayList<BeanPoint> pointList) 
	{
		// Stores the caller's list, not a copy. A null list throws NullPointerException at size(),
		// and later edits to the list leave x and y stale.
		this.pointList = pointList;
		//变换并落实到成员变量
		num=pointList.size();
		x=new int[num];
		y=new int[num];
		for(int i=0;i<num;i++)
		{
			x[i]=Util.coordinateTransform(pointList.get(i).getX());
			y[i]=Util.coordinateTransform(pointList.get(i).getY());
		}
	}
	protected int getNum() 
	{
		return num;
	}
	protected int[] getX() 
	{
		return x;
	}
	protected int[] getY() 
	{
		return y;
	}
	/**
	 * 受限于UDP单包的长度需要对数据进行拆分，并返回
	 * @param splitRet 拆包结果
	 * @param i 当前序（序从0到n）
	 * @return 受限于UDP单包的长度需要对数据进行拆分，并返回
	 */
	protected DataFireLine getSplitList(SplitResult splitRet,int i)
	{
		// Part i starts after the summed lengths of parts 0 to i-1. With lengths {3,2,4} and i=2,
		// start is 5 and out_offset[5..8] are read.
		ArrayList<BeanPoint> pointList=new ArrayList<BeanPoint>();
		int start=0;
		for(int j=0;j<i;j++)
		{
			start+=splitRet.getPackage_length()[j];
		}
		for(int j=0;j<splitRet.getPackage_length()[i];j++)
		{
			// Each offset is an index into pointList. Any index outside 0 to size-1 makes the
			// whole part null rather than partly filled.
			if(splitRet.getOut_offset()[start+j]<0){return null;}
			if(splitRet.getOut_offset()[start+j]>=this.pointList.size()){return null;}
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// Every part repeats the handset, time and fire state, and shares the same BeanHandset and
		// BeanPoint objects with this one.
		return new DataFireLine(this.beanHandset,this.time,this.fireState,pointList);
	}
}
