package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Class of positions<br>
 * Each class contains a BeanHandset object and a ArrayList object with the
 * elements are BeanPosition
 */

public class DataPosition {
	/**
	 * Tag of LOG
	 */
	static String LOG_ID = "DataPosition";
	/**
	 * Handset position
	 */
	BeanHandset beanHandset;
	/**
	 * ArrayList with the elements are BeanPosition<br>
	 * Each BeanPosition contains all the elements of a position
	 */
	ArrayList<BeanPosition> pointList;
	/**
	 * variable buffer, record the number of position
	 * all the elements in following array will be the same length
	 */
	private int num;
	/**
	 * Array of short id of positions
	 */
	private int[] shortId;
	/**
	 * Array of x coordinate of positions
	 */
	private int[] x;
	/**
	 * Array of y coordinate of positions
	 */
	private int[] y;
	/**
	 * Array of time of positions
	 */
	private int[] time;
	/**
	 * Array of SOS State
	 */
	private int[] sosState;
	/**
	 * Array of SOS details
	 */
	private int[] sosDetail;
	/**
	 * Array of State of processing SOS messages
	 */
	private int[] state;
	/**
	 * Newest time among the positions
	 */
	private long newestTime;

	/**
	 * Leaves pointList and the arrays null, so print and the array getters need setPointList or
	 * another constructor to run first.
	 */
	public DataPosition() {
	}

	/**
	 * Constructor
	 * 
	 * @param beanHandset
	 *            Handset position
	 * @param pointList
	 *            ArrayList with the elements are BeanPositon <br>
	 *            Each object contains the entired elements of a positon
	 */
	public DataPosition(BeanHandset beanHandset, ArrayList<BeanPosition> pointList) {
		this.setBeanHandset(beanHandset);
		this.setPointList(pointList);
	};

	/**
	 * Constructor from raw values, transforming coordinates and times
	 */
	protected DataPosition(int xhandset, int yhandset, int timehandset, int num,
			int start_id,int[] x, int[] y, int[] time, int[] sosState, int[] sosDetail,
			int[] state) {
		// The handset coordinates and time are transformed the same way as every point.
		BeanHandset newBeanHandset = new BeanHandset(
				Util.coordinateTransform(xhandset), Util.coordinateTransform(yhandset),
				Util.timeTransform(timehandset));
		this.setBeanHandset(newBeanHandset);
		ArrayList<BeanPosition> newPointList = new ArrayList<BeanPosition>();
		// Short ids are given in sequence from start_id, e.g. start_id 40 with num 3 gives 40, 41,
		// 42. Each array must hold at least num elements.
		for (int i = 0; i < num; i++) {
			newPointList
					.add(new BeanPosition(start_id + i, Util.coordinateTransform(x[i]),
							Util.coordinateTransform(y[i]),
							Util.timeTransform(time[i]), sosState[i], sosDetail[i],
							state[i]));
		}
		this.setPointList(newPointList);
	};

	/**
	 * Print all the dataset
	 */
	public void print() {
		Util.printLog(LOG_ID, "handsetX,handsetY,handsetTime");
		if (beanHandset != null) {
			Util.printLog(LOG_ID, beanHandset.getX() + "," + beanHandset.getY() + ","
					+ beanHandset.getTime());
		} else {
			Util.printLog(LOG_ID, "null,null,null");
		}
		Util.printLog(LOG_ID, "pointList size=" + pointList.size());
		Util.printLog(LOG_ID, "shortId,x,y,time,sosState,sosDetail,state");
		for (int i = 0; i < pointList.size(); i++) {
			Util.printLog(LOG_ID, pointList.get(i).getShortId() + ","
					+ pointList.get(i).getX() + "," + pointList.get(i).getY() + ","
					+ pointList.get(i).getTime() + "," + pointList.get(i).getSosState()
					+ "," + pointList.get(i).getSosDetail() + ","
					+ pointList.get(i).getState());
		}
	}

	public BeanHandset getBeanHandset() {
		return beanHandset;
	}

	public void setBeanHandset(BeanHandset beanHandset) {
		this.beanHandset = beanHandset;
	}

	public ArrayList<BeanPosition> getPointList() {
		return pointList;
	}

	/**
	 * This method will create 7 arrays which are one-to-one correspondence with
	 * the membership variable of BeanPosition <br>
	 * and calculate the newestTime and positions number
	 * 
	 * @param pointList
	 *            ArrayList with the elements are BeanPositon <br>
	 *            Each object contains the entired elements of a positon
	 */
	public void setPointList(ArrayList<BeanPosition> pointList) {
		// The list is kept by reference. The arrays and newestTime are a snapshot that only this
		// method recomputes.
		this.pointList = pointList;
		num = pointList.size();
		shortId = new int[num];
		x = new int[num];
		y = new int[num];
		time = new int[num];
		sosState = new int[num];
		sosDetail = new int[num];
		state = new int[num];

		for (int i = 0; i < num; i++) {
			shortId[i] = pointList.get(i).getShortId();
			x[i] = Util.coordinateTransform(pointList.get(i).getX());
			y[i] = Util.coordinateTransform(pointList.get(i).getY());
			time[i] = Util.timeTransform(pointList.get(i).getTime());
			sosState[i] = pointList.get(i).getSosState();
			sosDetail[i] = pointList.get(i).getSosDetail();
			state[i] = pointList.get(i).getState();
		}

		int i;
		// newestTime starts at 0 and compares the beans' own times, not the transformed array, so
		// an empty list or one with no time above 0 yields 0.
		long tempTime = 0;
		for (i = 0; i < num; i++) {
			if (pointList.get(i).getTime() > tempTime) {
				tempTime = pointList.get(i).getTime();
			}
		}
		newestTime = tempTime;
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
	 * Builds the part of the point list that belongs to package i of the split
	 * result; returns null if an offset is out of range
	 */
	protected DataPosition getSplitList(SplitResult splitRet,int i) {
		// Package i covers out_offset from start to start + package_length[i] - 1, where start is
		// the sum of the earlier package lengths. Example: lengths {3, 2, 4} with i = 2 give start
		// 5 and offsets 5 to 8.
		ArrayList<BeanPosition> pointList=new ArrayList<BeanPosition>();
		int start=0,j=0;
		for(j=0;j<i;j++) {
			start+=splitRet.getPackage_length()[j];
		}
		for(j=0;j<splitRet.getPackage_length()[i];j++) {
			// Each offset indexes this.pointList. One offset out of range drops the whole package
			// and returns null, not a partial list. i and the out_offset bounds are not checked.
			if(splitRet.getOut_offset()[start+j]<0||splitRet.getOut_offset()[start+j]>=this.pointList.size()) return null;
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// The new object shares the same handset and bean objects and recomputes its own arrays
		// and newestTime for the subset.
		return new DataPosition(beanHandset, pointList);
	}

	protected long getNewestTime() {
		return newestTime;
	}
}
