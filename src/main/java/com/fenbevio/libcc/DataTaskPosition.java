/*
 * Holds a task's position points both as a BeanPosition list with a handset and task id, and as
 * parallel int arrays that setPointList derives from that list. setPointList also records the
 * newest point time. The protected constructor builds beans from flat arrays with consecutive
 * short ids and then calls setPointList. LibccInterface.compressTaskPosition reads getNewestTime
 * to set a threshold one hour earlier, edits the sorted beans, and calls setPointList again so the
 * arrays match them before compression.
 */
package com.fenbevio.libcc;

import java.util.ArrayList;

public class DataTaskPosition {
	static String LOG_ID="DataTaskPosition";
	
	BeanHandset beanHandset;
	int taskId;
	ArrayList<BeanPosition> pointList;
	
	private int num;			//当前个体点位置信息点个数
	private int[] shortId;		//个体短id，数组长度为num
	private int[] x;			//个体位置x轴坐标，数组长度为num
	private int[] y;			//个体位置y轴坐标，数组长度为num
	private int[] time;			//个体定位时间，数组长度为num
	private int[] sosState;		//个体sos状态标志，数组长度为num
	private int[] sosDetail;	//个体sos详细状态，数组长度为num
	private int[] state;		//个体状态，数组长度为num
	
	/**
	 * Largest raw bean time from the last setPointList call; it is 0 for an empty list or when no
	 * time is above 0.
	 */
	private long newestTime;
	
	public DataTaskPosition(){
		
	}
	
	public DataTaskPosition(BeanHandset beanHandset,int taskId,ArrayList<BeanPosition> pointList){
		setBeanHandset(beanHandset);
		setTaskId(taskId);
		setPointList(pointList);
	}
	
	/**
	 * Short ids run consecutively from start_id, so start_id 10 and num 3 give 10, 11 and 12. Each
	 * input array needs at least num entries.
	 */
	protected DataTaskPosition(int xhandset,int yhandset,int timehandset,int taskId,int num,int start_id,int[] x,int[] y,int[] time,
			int[] sosState,int[] sosDetail,int[] state){
		BeanHandset newBeanHandset=new BeanHandset(Util.coordinateTransform(xhandset),Util.coordinateTransform(yhandset),Util.timeTransform(timehandset));
		setBeanHandset(newBeanHandset);
		setTaskId(taskId);
		
		ArrayList<BeanPosition> newPointList=new ArrayList<BeanPosition>();
		for(int i=0;i<num;i++){
			newPointList.add(new BeanPosition(start_id+i,Util.coordinateTransform(x[i]),Util.coordinateTransform(y[i]),Util.timeTransform(time[i]),
					sosState[i],sosDetail[i],state[i]));
		}
		setPointList(newPointList);
	}
	
    public void print(){
    	Util.printLog(LOG_ID,"handsetX,handsetY,handsetTime");
		if(beanHandset!=null)
			Util.printLog(LOG_ID,beanHandset.getX()+","+beanHandset.getY()+","+beanHandset.getTime());
		else
			Util.printLog(LOG_ID,"null,null,null");
		Util.printLog(LOG_ID,"task id="+taskId);
		Util.printLog(LOG_ID,"pointList size="+pointList.size());
		Util.printLog(LOG_ID,"shortId,x,y,time,sosState,sosDetail,state");
		for(int i=0;i<pointList.size();i++){
			Util.printLog(LOG_ID,pointList.get(i).getShortId()+","+pointList.get(i).getX()+","+pointList.get(i).getY()+","
		                          +pointList.get(i).getTime()+","+pointList.get(i).getSosState()+","+pointList.get(i).getSosDetail()+","+pointList.get(i).getState());
		}
    }
	
	/**
	 * get方法
	 */
	public BeanHandset getBeanHandset() {
		return beanHandset;
	}

	public void setBeanHandset(BeanHandset beanHandset) {
		this.beanHandset = beanHandset;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public ArrayList<BeanPosition> getPointList() {
		return pointList;
	}
	/**
	 * Each call discards and reallocates every array; a null list throws at size().
	 */
	public void setPointList(ArrayList<BeanPosition> pointList) {
		this.pointList = pointList;
		num=pointList.size();
		shortId=new int[num];
		x=new int[num];
		y=new int[num];
		time=new int[num];
		sosState=new int[num];
		sosDetail=new int[num];
		state=new int[num];

		for(int i=0;i<num;i++){
			shortId[i]=pointList.get(i).getShortId();
			x[i]=Util.coordinateTransform(pointList.get(i).getX());
			y[i]=Util.coordinateTransform(pointList.get(i).getY());
			time[i]=Util.timeTransform(pointList.get(i).getTime());
			sosState[i]=pointList.get(i).getSosState();
			sosDetail[i]=pointList.get(i).getSosDetail();
			state[i]=pointList.get(i).getState();
		}
		
		// The maximum is taken from the untransformed bean times, not from the time array: times
		// 5, 9 and 7 give 9.
		long tempTime=0;
		for(int i=0;i<num;i++){
			if(pointList.get(i).getTime()>tempTime)
				tempTime=pointList.get(i).getTime();
		}
		newestTime=tempTime;
	}
	
	protected int getNum() {
		return num;
	}

	protected int[] getShortId() {
		return shortId;
	}

	protected int[] getX() {
		return x;
	}

	protected int[] getY() {
		return y;
	}

	protected int[] getTime() {
		return time;
	}

	protected int[] getSosState() {
		return sosState;
	}

	protected int[] getSosDetail() {
		return sosDetail;
	}

	protected int[] getState() {
		return state;
	}

	/**
	 * 获取分包list
	 */
	protected DataTaskPosition getSplitList(SplitResult splitRet, int i){

		ArrayList<BeanPosition> pointList=new ArrayList<BeanPosition>();
		// start sums the lengths of the earlier packages, so lengths {4,1,2} with i=2 give start
		// 5, and offsets 5 and 6 are read.
		int start=0;
		for(int j=0;j<i;j++)
			start+=splitRet.getPackage_length()[j];
		for(int j=0;j<splitRet.getPackage_length()[i];j++){
			// A single out-of-range offset makes the result null instead of a shorter package.
			if(splitRet.getOut_offset()[start+j]<0||splitRet.getOut_offset()[start+j]>=this.pointList.size())
				return null;
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// The split shares the handset and the point objects with this one.
		return new DataTaskPosition(beanHandset,taskId,pointList);
	}

	protected long getNewestTime() {
		return newestTime;
	}
	
}
