/*
 * Holds a fire point sync: a list of BeanFirePoint, each with x, y, time and fireState, with no
 * handset data. setPointList keeps four index-aligned int arrays, coordinates through
 * Util.coordinateTransform and times through Util.timeTransform, and is the only place they are
 * filled. The protected constructor turns decoded arrays back into points and then calls
 * setPointList, so both forms always come from the same list. getSplitList picks points by the
 * indexes in a SplitResult to build packet-sized pieces.
 */
package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * 数据火情点同步
 */
public class DataFirePointSynchro 
{
	static String LOG_ID="DataFirePointSynchro";
	/**
	 * 火情点List
	 */
	ArrayList<BeanFirePoint> pointList;
	//用于解压缩
	private int num;//自身数组长度
	/**
	 * Entry i of x, y, time and fireState all belong to pointList entry i.
	 */
	private int[] x;
	private int[] y;
	private int[] time;
	private int[] fireState;
	/**
	 * 构造函数
	 */
	public DataFirePointSynchro()
	{
		
	}
	/**
	 * 构造函数
	 * @param pointList 火情点List
	 */
	public DataFirePointSynchro(ArrayList<BeanFirePoint> pointList) 
	{
		setPointList(pointList);
	}
	/**
	 * 构造函数（用于解压缩）
	 * @param num 自身数组长度
	 * @param x X轴坐标
	 * @param y Y轴坐标
	 * @param time 起火时间
	 * @param fireState 火情状态
	 */
	protected DataFirePointSynchro(int num,int[] x,int[] y,int[] time,int[] fireState) 
	{
		// Reads the first num entries of each array, so every array must hold at least num
		// elements.
		ArrayList<BeanFirePoint> newPointList=new ArrayList<BeanFirePoint>();
		for(int i=0;i<num;i++)
		{
			newPointList.add(new BeanFirePoint(Util.coordinateTransform(x[i]),Util.coordinateTransform(y[i]),
					Util.timeTransform(time[i]),fireState[i]));
		}
		setPointList(newPointList);
	}
	/**
	 * 打印
	 */
	public void print()
	{
		// Needs pointList set; the no-arg constructor leaves it null.
		Util.printLog(LOG_ID, "pointList size="+pointList.size());
		Util.printLog(LOG_ID, "x,y,time,fireState");
		for(int i = 0; i < pointList.size(); i++)
		{
			Util.printLog(LOG_ID, ""+pointList.get(i).getX()+","+pointList.get(i).getY()
						+","+pointList.get(i).getTime()+","+pointList.get(i).getFireState());
		}
	}
	/**
	 * @return 火情点List
	 */
	public ArrayList<BeanFirePoint> getPointList() 
	{
		return pointList;
	}
	/**
	 * @param pointList 火情点List
	 */
	public void setPointList(ArrayList<BeanFirePoint> pointList) 
	{
		// Keeps the caller's list itself, not a copy; an empty list gives num 0.
		this.pointList = pointList;
		//变换并落实到成员变量
		num=pointList.size();
		x=new int[num];
		y=new int[num];
		time=new int[num];
		fireState=new int[num];
		for(int i=0;i<num;i++)
		{
			x[i]=Util.coordinateTransform(pointList.get(i).getX());
			y[i]=Util.coordinateTransform(pointList.get(i).getY());
			// Time is converted to int while fireState is copied unchanged.
			time[i]=Util.timeTransform(pointList.get(i).getTime());
			fireState[i]=pointList.get(i).getFireState();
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
	protected int[] getTime() 
	{
		return time;
	}
	protected int[] getFireState() 
	{
		return fireState;
	}
	/**
	 * 受限于UDP单包的长度需要对数据进行拆分，并返回
	 * @param splitRet 拆包结果
	 * @param i 当前序（序从0到n）
	 * @return 受限于UDP单包的长度需要对数据进行拆分，并返回
	 */
	protected DataFirePointSynchro getSplitList(SplitResult splitRet,int i)
	{
		// Piece i starts after the summed lengths of pieces 0 to i-1; with package_length {1, 3},
		// piece 1 reads out_offset[1] to out_offset[3].
		ArrayList<BeanFirePoint> pointList=new ArrayList<BeanFirePoint>();
		int start=0;
		for(int j=0;j<i;j++)
		{
			start+=splitRet.getPackage_length()[j];
		}
		for(int j=0;j<splitRet.getPackage_length()[i];j++)
		{
			// An index outside 0 to size-1 ends the call with null instead of a partial piece.
			if(splitRet.getOut_offset()[start+j]<0){return null;}
			if(splitRet.getOut_offset()[start+j]>=this.pointList.size()){return null;}
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		return new DataFirePointSynchro(pointList);
	}
	
}
