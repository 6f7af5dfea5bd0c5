package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Class of sent data package ID<br>
 * Each class contains a ArrayList object with the elements are Boolean
 */

public class DataReceivedId {
	/**
	 * Tag of LOG
	 */
	static String LOG_ID = "DataReceivedId";
	/**
	 * Minimum of sent package ID
	 */
	int minSentId;
	/**
	 * Maximum of sent package ID
	 */
	int maxSentId;
	/**
	 * Start package ID
	 */
	int startId;
	/**
	 * ArrayList with the elements are Boolean<br>
	 * Each Boolean contains the received status of each package
	 */
	ArrayList<Boolean> isReceivedList;
	/**
	 * variable buffer, record the number of received ID
	 * all the elements in following array will be the same length
	 */
	private int num;
	/**
	 * Array of received status of packages, transformed from isReceivedList
	 */
	private int[] isreceived;

	/**
	 * Leaves isReceivedList null, so print and getIsreceived need setIsReceivedList or another
	 * constructor to run first.
	 */
	public DataReceivedId() {
	}

	/**
	 * Constructor
	 * 
	 * @param minSentId
	 *            Minimum of sent package ID
	 * @param maxSentId
	 *            Maximum of sent package ID
	 * @param startId
	 *            Start package ID
	 * @param isReceivedList
	 *            ArrayList with the elements are Boolean<br>
	 *            Each Boolean contains the received status of each package
	 */
	public DataReceivedId(int minSentId, int maxSentId, int startId,
			ArrayList<Boolean> isReceivedList) {
		this.setMinSentId(minSentId);
		this.setMaxSentId(maxSentId);
		this.setStartId(startId);
		// The min, max and start ids are stored as given. Nothing checks them against each other
		// or against the list size.
		this.setIsReceivedList(isReceivedList);
	};

	/**
	 * Constructor from raw values; a value greater than 0 means received
	 */
	protected DataReceivedId(int minSentId, int maxSentId, int startId, int num,
			int[] isreceived) {
		this.setMinSentId(minSentId);
		this.setMaxSentId(maxSentId);
		this.setStartId(startId);
		ArrayList<Boolean> newReceivedList = new ArrayList<Boolean>();
		for (int i = 0; i < num; i++) {
			// Only values above 0 count as received; 0 and negative values become false.
			// isreceived needs at least num elements.
			newReceivedList.add(isreceived[i] > 0);
		}
		this.setIsReceivedList(newReceivedList);
	};

	/**
	 * Print all the dataset
	 */
	public void print() {
		Util.printLog(LOG_ID, "minSentId,maxSentId,startId");
		Util.printLog(LOG_ID, minSentId + "," + maxSentId + "," + startId);
		Util.printLog(LOG_ID, "isReceivedList size=" + isReceivedList.size());
		// Joins the flags with commas and then drops the trailing one. An empty list prints
		// nothing after the size line.
		String tempStr = "";
		for (int i = 0; i < isReceivedList.size(); i++) {
			tempStr += isReceivedList.get(i) + ",";
		}
		if (tempStr.length() >= 1) {
			tempStr = tempStr.substring(0, tempStr.length() - 1);
			Util.printLog(LOG_ID, tempStr);
		}
	}

	public int getMinSentId() {
		return minSentId;
	}

	public void setMinSentId(int minSentId) {
		this.minSentId = minSentId;
	}

	public int getMaxSentId() {
		return maxSentId;
	}

	public void setMaxSentId(int maxSentId) {
		this.maxSentId = maxSentId;
	}

	public int getStartId() {
		return startId;
	}

	public void setStartId(int startId) {
		this.startId = startId;
	}

	public ArrayList<Boolean> getIsReceivedList() {
		return isReceivedList;
	}

	/**
	 * This method will create array which is one-to-one correspondence with
	 * the isReceivedList elements <br>
	 * and record the received IDs number
	 * 
	 * @param isReceivedList
	 *            ArrayList with the elements are Boolean<br>
	 *            Each Boolean contains the received status of each package
	 */
	public void setIsReceivedList(ArrayList<Boolean> isReceivedList) {
		// The list is kept by reference. isreceived is a snapshot with one entry per flag,
		// refreshed only here.
		this.isReceivedList = isReceivedList;
		num = isReceivedList.size();
		isreceived = new int[num];
		for (int i = 0; i < num; i++) {
			isreceived[i] = Util.boolTransform(isReceivedList.get(i));
		}
	}

	protected int getNum() {
		return num;
	}

	protected int[] getIsreceived() {
		return isreceived;
	}
}
