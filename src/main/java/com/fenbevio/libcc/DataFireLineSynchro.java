/*
 * Holds a fire line sync: a time, a fire state and a list of BeanPoint vertices. The point list is
 * kept in two forms, the BeanPoint list for callers and int arrays x and y with their length num,
 * filled through Util.coordinateTransform for the compressed form. Only setPointList fills those
 * arrays, so edits made directly to the list returned by getPointList do not reach them. The
 * protected constructor turns decoded ints back into points before calling setPointList, and
 * getSplitList uses a SplitResult to cut the list into pieces that fit one UDP packet.
 */
package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * 数据火情线同步
 */
public class DataFireLineSynchro
{	public DataFireLineSynchro(){}
	static String LOG_ID="DataFireLineSynchro";
	/**
	 * 时间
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
	/**
	 * x[i] and y[i] are the converted coordinates of pointList entry i.
	 */
	private int[] x;
	private int[] y;
	/**
	 * 构造函数
	 * @param time
	 * @param fireState
	 * @param pointList
	 */
	public DataFireLineSynchro(long time,int fireState,ArrayList<BeanPoint> pointList) 
	{
		setTime(time);
		setFireState(fireState);
		setPointList(pointList);
	}
	/**
	 * Rebuilds from decoded ints: time goes through Util.timeTransform and each (x[i], y[i]) pair
	 * becomes a BeanPoint; only the first num entries are read, so both arrays need at least num
	 * elements.
	 */
	protected DataFireLineSynchro(int num,int time,int fireState,int[] x,int[] y) 
	{
		setTime(Util.timeTransform(time));
		setFireState(fireState);
		ArrayList<BeanPoint> newPointList=new ArrayList<BeanPoint>();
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
		Util.printLog(LOG_ID, "time,fireState");
		Util.printLog(LOG_ID, ""+time+","+fireState);
		// Needs pointList to be set; the no-arg constructor leaves it null.
		Util.printLog(LOG_ID, "pointList size="+pointList.size());
		Util.printLog(LOG_ID, "x,y");
		for(int i=0;i<pointList.size();i++)
		{
			Util.printLog(LOG_ID, ""+pointList.get(i).getX()+","+pointList.get(i).getY());
		}
	}
	/**
	 * 时间
	 * @return
	 */
	public long getTime() 
	{
		return time;
	}
	/**
	 * 时间
	 * @param time
	 */
	public void setTime(long time) 
	{
		this.time = time;
	}
	/**
	 * 火情状态
	 * @return
	 */
	public int getFireState() 
	{
		return fireState;
	}
	/**
	 * 火情状态
	 * @param fireState
	 */
	public void setFireState(int fireState) 
	{
		this.fireState = fireState;
	}
	/**
	 * 火情点List
	 * @return
	 */
	public ArrayList<BeanPoint> getPointList() 
	{
		return pointList;
	}
	/**
	 * 火情点List
	 * @param pointList
	 */
	public void setPointList(ArrayList<BeanPoint> pointList) 
	{
		// Keeps the caller's list itself, not a copy.
		this.pointList = pointList;
		//变换并落实到成员变量
		num=pointList.size();
		// An empty list gives num 0 and zero-length arrays.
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
	protected DataFireLineSynchro getSplitList(SplitResult splitRet,int i)
	{
		// Piece i's indexes start in out_offset after the lengths of pieces 0 to i-1; with
		// package_length {3, 2}, piece 1 reads out_offset[3] and out_offset[4].
		ArrayList<BeanPoint> pointList=new ArrayList<BeanPoint>();
		int start=0;
		for(int j=0;j<i;j++)
		{
			start+=splitRet.getPackage_length()[j];
		}
		for(int j=0;j<splitRet.getPackage_length()[i];j++)
		{
			// Any index outside 0 to size-1 makes the whole call return null rather than a partial
			// piece.
			if(splitRet.getOut_offset()[start+j]<0){return null;}
			if(splitRet.getOut_offset()[start+j]>=this.pointList.size()){return null;}
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// Every piece repeats this object's time and fireState; only the points differ.
		return new DataFireLineSynchro(this.time,this.fireState,pointList);
	}
}
