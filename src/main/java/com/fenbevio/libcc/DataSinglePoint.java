/*
 * Holds a batch of individual position points in two matching forms: a list of BeanSinglePoint
 * objects with a handset bean, and parallel flat arrays of ids, coordinates, times, states and
 * expand bytes. Each data-taking constructor ends in setPointList, which rebuilds the arrays from
 * the list, so the arrays follow the list. The protected constructor goes the other way and turns
 * flat arrays into beans. getSplitList picks the points of one package of a split result.
 */
package com.fenbevio.libcc;

import java.util.ArrayList;

public class DataSinglePoint {
static String LOG_ID="DataSinglePoint";
	
	BeanHandset beanHandset;
	int expandType;
	ArrayList<BeanSinglePoint> pointList;
	
	private int num;			//当前个体点位置信息点个数
	private byte[] longId;		//个体长id，数组长度为5*num
	private int[] x;			//个体位置x轴坐标，数组长度为num
	private int[] y;			//个体位置y轴坐标，数组长度为num
	private int[] time;			//个体定位时间，数组长度为num
	private int[] sosState;		//个体sos状态标志，数组长度为num
	private int[] sosDetail;	//个体sos详细状态，数组长度为num
	private int[] state;		//个体状态，数组长度为num
	private byte[] expands;		//扩展位，数组长度为expand_count*num
	
	/**
	 * Leaves pointList null, so print and getSplitList fail until setPointList has been called.
	 */
	public DataSinglePoint(){
		
	}
	
	public DataSinglePoint(BeanHandset beanHandset,int expandType,ArrayList<BeanSinglePoint> pointList){
		setBeanHandset(beanHandset);
		setExpandType(expandType);
		setPointList(pointList);	
	}
	
	/**
	 * Point i takes id bytes i*5 to i*5+4 and expand bytes from i*expandCount, where expandCount
	 * is what Util.getMaskCount returns for expandType and 8; with expandCount 2, point 3 reads id
	 * bytes 15 to 19 and expand bytes 6 and 7. The passed arrays are not stored, because
	 * setPointList regenerates every field from the new beans.
	 */
	protected DataSinglePoint(int xhandset,int yhandset,int timehandset,int expandType,int num,byte[] longId,int[] x,int[] y,int[] time,
			int[] sosState,int[] sosDetail,int[] state,byte[] expands){
		BeanHandset newBeanHandset=new BeanHandset(Util.coordinateTransform(xhandset),Util.coordinateTransform(yhandset),Util.timeTransform(timehandset));
		setBeanHandset(newBeanHandset);
		setExpandType(expandType);	
		int expandCount=Util.getMaskCount(expandType,8);
		ArrayList<BeanSinglePoint> newPointList=new ArrayList<BeanSinglePoint>();
		for(int i=0;i<num;i++){
			String myLongId=Util.byteToString_Code(longId, i*5, 5);
			String myExpands=Util.byteToString_int(expands,i*expandCount,expandCount);
			newPointList.add(new BeanSinglePoint(myLongId,Util.coordinateTransform(x[i]),Util.coordinateTransform(y[i]),Util.timeTransform(time[i]),
					sosState[i],sosDetail[i],state[i],myExpands));
		}
		setPointList(newPointList); 
	}

   public void print(){
    	Util.printLog(LOG_ID,"handsetX,handsetY,handsetTime");
		if(beanHandset!=null)
			Util.printLog(LOG_ID,beanHandset.getX()+","+beanHandset.getY()+","+beanHandset.getTime());
		else
			Util.printLog(LOG_ID,"null,null,null");
		Util.printLog(LOG_ID,"expandType="+expandType);
		Util.printLog(LOG_ID,"pointList size="+pointList.size());
		Util.printLog(LOG_ID,"longId,x,y,time,sosState,sosDetail,stateexpands");
		for(int i=0;i<pointList.size();i++){
			Util.printLog(LOG_ID,pointList.get(i).getLongId()+","+pointList.get(i).getX()+","+pointList.get(i).getY()+","
		                          +pointList.get(i).getTime()+","+pointList.get(i).getSosState()+","+pointList.get(i).getSosDetail()+","+pointList.get(i).getState()+","+pointList.get(i).getExpands());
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

	public int getExpandType() {
		return expandType;
	}

	public void setExpandType(int expandType) {
		this.expandType = expandType;
	}

	public ArrayList<BeanSinglePoint> getPointList() {
		return pointList;
	}
	
	/**
	 * Replaces every flat array with new ones sized from the list, so it must be called again
	 * after beans are edited or reordered, as LibccInterface.compressSinglePoint does after
	 * sorting; a null list throws at size().
	 */
	public void setPointList(ArrayList<BeanSinglePoint> pointList) {
		this.pointList=pointList;
		num=pointList.size();
		int expandCount=0;
		
		// The width comes from the first point only and is used for every point: expands "3,0,1"
		// gives 3, so three points need nine bytes. An empty list gives width 0 and zero-length
		// arrays.
		if(num>0)
			expandCount=pointList.get(0).getExpands().split(",").length;
		longId=new byte[num*5];				
		x=new int[num];
		y=new int[num];
		time=new int[num];
		sosState=new int[num];
		sosDetail=new int[num];
		state=new int[num];
		expands=new byte[num*expandCount];
		
		for(int i=0;i<num;i++){
			byte[] myLongIdByte=Util.stringToByte_Code(pointList.get(i).getLongId(),0,10);
			byte[] myExpandsByte=Util.stringToByte_int(pointList.get(i).getExpands(), 0,pointList.get(i).getExpands().length());
		
			for(int j=0;j<myLongIdByte.length;j++){
				longId[i*5+j]=myLongIdByte[j];
			}
			x[i]=Util.coordinateTransform(pointList.get(i).getX());
			y[i]=Util.coordinateTransform(pointList.get(i).getY());
			time[i]=Util.timeTransform(pointList.get(i).getTime());
			sosState[i]=pointList.get(i).getSosState();
			sosDetail[i]=pointList.get(i).getSosDetail();
			state[i]=pointList.get(i).getState();
		
			for(int j=0;j<myExpandsByte.length;j++){
				expands[i*expandCount+j]=myExpandsByte[j];
			}
		}
	}
	
	protected int getNum() {
		return num;
	}
	/**
	 * These getters return the internal arrays themselves, so a caller's writes change this
	 * object.
	 */
	protected byte[] getLongId() {
		return longId;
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
	protected byte[] getExpands() {
		return expands;
	}
	
	/**
	 * 获取分包list
	 */
	protected DataSinglePoint getSplitList(SplitResult splitRet, int i){

		ArrayList<BeanSinglePoint> pointList=new ArrayList<BeanSinglePoint>();
		// start is the sum of the lengths of the packages before i: with lengths {3,2} and i=1,
		// start is 3 and the package uses out_offset[3] and out_offset[4].
		int start=0;
		for(int j=0;j<i;j++)
			start+=splitRet.getPackage_length()[j];
		for(int j=0;j<splitRet.getPackage_length()[i];j++){
			// Any offset outside pointList makes the whole package null and discards the points
			// gathered so far.
			if(splitRet.getOut_offset()[start+j]<0||splitRet.getOut_offset()[start+j]>=this.pointList.size())
				return null;
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// The new object shares this handset and the same point objects, so edits to them show in
		// both.
		return new DataSinglePoint(beanHandset,expandType,pointList);
	}
}
