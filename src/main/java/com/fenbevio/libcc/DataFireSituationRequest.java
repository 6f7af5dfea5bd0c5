package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Class of fire situation request of handset<br>
 * Each class contains a ArrayList object with the elements are BeanFireSituationRequest
 */

public class DataFireSituationRequest {
	/**
	 * Tag of LOG
	 */
	static String LOG_ID = "DataFireSituationRequest";
	/**
	 * Time of the request
	 */
	long time;
	/**
	 * ArrayList with the elements are BeanFireSituationRequest<br>
	 * Each BeanFireSituationRequest contains the all elements of a request
	 */
	ArrayList<BeanFireSituationRequest> requestList;
	/**
	 * variable buffer, record the number of request<br>
	 * all the elements in following array will be the same length
	 */
	private int num;
	/**
	 * Array of x coordinate of requests' position
	 */
	private int[] x;
	/**
	 * Array of y coordinate of requests' position
	 */
	private int[] y;
	/**
	 * Array of radius of requests
	 */
	private int[] radius;
	/**
	 * Array of request type of requests
	 */
	private int[] requestType;

	/**
	 * Leaves requestList and the arrays null, so print and the array getters need setRequestList
	 * or another constructor to run first.
	 */
	public DataFireSituationRequest() {
	}

	/**
	 * Constructor
	 * 
	 * @param time
	 *            time of the request
	 * @param requestList
	 *            ArrayList with the elements are BeanFireSituationRequest<br>
	 *            Each BeanFireSituationRequest contains the all elements of a
	 *            request
	 */
	public DataFireSituationRequest(long time,
			ArrayList<BeanFireSituationRequest> requestList) {
		this.setTime(time);
		this.setRequestList(requestList);
	};

	/**
	 * Constructor from raw values, transforming coordinates and time
	 */
	protected DataFireSituationRequest(int time, int num, int[] x, int[] y,
			int[] radius, int[] requestType) {
		// Raw time and coordinates pass through Util before becoming beans; radius and request
		// type are kept as given.
		this.setTime(Util.timeTransform(time));
		ArrayList<BeanFireSituationRequest> newPointList = new ArrayList<BeanFireSituationRequest>();
		// Reads indexes 0 to num-1 of all four arrays, so each must hold at least num elements. A
		// num of 0 or less gives an empty list.
		for (int i = 0; i < num; i++) {
			newPointList.add(new BeanFireSituationRequest(Util
					.coordinateTransform(x[i]), Util.coordinateTransform(y[i]),
					radius[i], requestType[i]));
		}
		this.setRequestList(newPointList);
	};

	/**
	 * Print all the dataset
	 */
	public void print() {
		Util.printLog(LOG_ID, "time");
		Util.printLog(LOG_ID, time + "");
		Util.printLog(LOG_ID, "requestList size=" + requestList.size());
		Util.printLog(LOG_ID, "x,y,radius,requestType");
		for (int i = 0; i < requestList.size(); i++) {
			Util.printLog(LOG_ID, requestList.get(i).getX() + ","
					+ requestList.get(i).getY() + ","
					+ requestList.get(i).getRadius() + ","
					+ requestList.get(i).getRequestType());
		}
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public ArrayList<BeanFireSituationRequest> getRequestList() {
		return requestList;
	}

	/**
	 * This method will create 4 arrays which are one-to-one correspondence with
	 * the membership variable of BeanFireSituationRequest <br>
	 * and record the requests number
	 * 
	 * @param requestList
	 *            ArrayList with the elements are BeanFireSituationRequest<br>
	 *            Each BeanFireSituationRequest contains the all elements of a
	 *            request
	 */
	public void setRequestList(
			ArrayList<BeanFireSituationRequest> requestList) {
		// The list is kept by reference, not copied. The arrays below are a snapshot, so later
		// changes to the list leave num and the arrays stale until this is called again.
		this.requestList = requestList;
		// A null list throws NullPointerException here, after the field has already been replaced.
		num = requestList.size();

		x = new int[num];
		y = new int[num];
		radius = new int[num];
		requestType = new int[num];
		for (int i = 0; i < num; i++) {
			// The arrays hold Util.coordinateTransform of the bean coordinates; radius and type
			// are copied unchanged.
			x[i] = Util.coordinateTransform(requestList.get(i).getX());
			y[i] = Util.coordinateTransform(requestList.get(i).getY());
			radius[i] = requestList.get(i).getRadius();
			requestType[i] = requestList.get(i).getRequestType();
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

	protected int[] getRequestType() {
		return requestType;
	}
}
