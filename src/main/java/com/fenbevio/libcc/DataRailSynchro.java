package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Class of rail data sync<br>
 * Each class contains a ArrayList object with the elements are BeanRail
 */

public class DataRailSynchro {
	/**
	 * Tag of LOG
	 */
	static String LOG_ID = "DataRailSynchro";
	/**
	 * ArrayList with the elements are BeanRail<br>
	 * Each BeanRail contains the all elements of a rail
	 */
	ArrayList<BeanRail> pointList;
	/**
	 * variable buffer, record the number of rail
	 * all the elements in following array will be the same length
	 */
	private int num;
	/**
	 * Array of x coordinate of rails
	 */
	private int[] x;
	/**
	 * Array of y coordinate of rails
	 */
	private int[] y;
	/**
	 * Array of radius of rails
	 */
	private int[] radius;
	/**
	 * Array of time of rails
	 */
	private int[] time;
	/**
	 * Array of rail type
	 */
	private int[] railType;

	/**
	 * Leaves pointList and the arrays null until setPointList runs.
	 */
	public DataRailSynchro() {
	}

	/**
	 * Constructor
	 * 
	 * @param pointList
	 *            ArrayList with the elements are BeanRail<br>
	 *            Each BeanRail contains the all elements of a rail
	 */
	public DataRailSynchro(ArrayList<BeanRail> pointList) {
		this.setPointList(pointList);
	};

	/**
	 * Constructor from raw values, transforming coordinates and times
	 */
	protected DataRailSynchro(int num, int[] x, int[] y, int[] radius, int[] time,
			int[] railType) {
		ArrayList<BeanRail> newPointList = new ArrayList<BeanRail>();
		// Coordinates and time pass through Util; radius and rail type are kept as given. Each
		// array needs at least num elements.
		for (int i = 0; i < num; i++) {
			newPointList.add(new BeanRail(Util.coordinateTransform(x[i]),
					Util.coordinateTransform(y[i]), radius[i],
					Util.timeTransform(time[i]), railType[i]));
		}
		this.setPointList(newPointList);
	};

	/**
	 * Print all the dataset
	 */
	public void print() {
		Util.printLog(LOG_ID, "pointList size=" + pointList.size());
		Util.printLog(LOG_ID, "x,y,radius,time,railType");
		for (int i = 0; i < pointList.size(); i++) {
			Util.printLog(LOG_ID, pointList.get(i).getX() + "," + pointList.get(i).getY()
					+ "," + pointList.get(i).getRadius() + "," + pointList.get(i).getTime()
					+ "," + pointList.get(i).getRailType());
		}
	}

	public ArrayList<BeanRail> getPointList() {
		return pointList;
	}

	/**
	 * This method will create 5 arrays which are one-to-one correspondence with
	 * the membership variable of BeanRail
	 * 
	 * @param pointList
	 *            ArrayList with the elements are BeanRail<br>
	 *            Each BeanRail contains the all elements of a rail
	 */
	public void setPointList(ArrayList<BeanRail> pointList) {
		// The list is kept by reference. The arrays are rebuilt only here, so later edits to the
		// list leave them stale.
		this.pointList = pointList;
		num = pointList.size();
		x = new int[num];
		y = new int[num];
		radius = new int[num];
		time = new int[num];
		railType = new int[num];
		for (int i = 0; i < num; i++) {
			x[i] = Util.coordinateTransform(pointList.get(i).getX());
			y[i] = Util.coordinateTransform(pointList.get(i).getY());
			radius[i] = pointList.get(i).getRadius();
			time[i] = Util.timeTransform(pointList.get(i).getTime());
			railType[i] = pointList.get(i).getRailType();
		}
	}

	protected int getNum() {
		return num;
	}

	protected int[] getX() {
		return x;
	}

	protected int[] getY() {
		return y;
	}

	protected int[] getRadius() {
		return radius;
	}

	protected int[] getTime() {
		return time;
	}

	protected int[] getRailType() {
		return railType;
	}
	
	/**
	 * Builds the part of the point list that belongs to package i of the split
	 * result; returns null if an offset is out of range
	 */
	protected DataRailSynchro getSplitList(SplitResult splitRet,int i) {
		// Package i starts in out_offset at the sum of the earlier package lengths. Example:
		// lengths {4, 1} with i = 1 read only out_offset[4].
		ArrayList<BeanRail> pointList=new ArrayList<BeanRail>();
		int start=0,j=0;
		for(j=0;j<i;j++) {
			start+=splitRet.getPackage_length()[j];
		}
		for(j=0;j<splitRet.getPackage_length()[i];j++) {
			// Any offset outside the point list makes the whole package null.
			if(splitRet.getOut_offset()[start+j]<0||splitRet.getOut_offset()[start+j]>=this.pointList.size()) return null;
			pointList.add(this.pointList.get(splitRet.getOut_offset()[start+j]));
		}
		// The new object shares the bean objects with this list and builds its own arrays.
		return new DataRailSynchro(pointList);
	}
}
