package com.fenbevio.libcc;

/**
 * Class of message
 */

public class DataMessage {
	/**
	 * Tag of LOG
	 */
	static String LOG_ID = "DataMessage";
	/**
	 * Version of project
	 */
	int bdVersion;
	/**
	 * Index of project
	 */
	int projectIndex;
	/**
	 * Index of department
	 */
	int groupingIndex;
	/**
	 * ID of message
	 */
	int dataId;
	/**
	 * Upload time
	 */
	long time;
	/**
	 * Message text
	 */
	String message;

	/**
	 * Leaves every field at its Java default: zeros and a null message.
	 */
	public DataMessage() {
	}

	/**
	 * A number of elements constructor
	 * 
	 * @param bdVersion
	 *            Version of project
	 * @param projectIndex
	 *            Index of project
	 * @param groupingIndex
	 *            Index of department
	 * @param dataId
	 *            ID of message
	 * @param time
	 *            Upload time
	 * @param message
	 *            Message text
	 */
	public DataMessage(int bdVersion, int projectIndex, int groupingIndex,
			int dataId, long time, String message) {
		// Goes through the setters, so any logic added to them also applies here.
		this.setBdVersion(bdVersion);
		this.setProjectIndex(projectIndex);
		this.setGroupingIndex(groupingIndex);
		this.setDataId(dataId);
		this.setTime(time);
		this.setMessage(message);
	};

	/**
	 * Print all the dataset
	 */
	public void print() {
		// The header and the value row use the same field order and must be changed together. A
		// null message prints as "null".
		Util.printLog(LOG_ID, "bdVersion,projectIndex,groupingIndex,dataId,time,message");
		Util.printLog(LOG_ID, bdVersion+","+projectIndex+","+groupingIndex+","+dataId+","+time+","+message);
	}

	public int getBdVersion() {
		return bdVersion;
	}

	public void setBdVersion(int bdVersion) {
		this.bdVersion = bdVersion;
	}

	public int getProjectIndex() {
		return projectIndex;
	}

	public void setProjectIndex(int projectIndex) {
		this.projectIndex = projectIndex;
	}

	public int getGroupingIndex() {
		return groupingIndex;
	}

	public void setGroupingIndex(int groupingIndex) {
		this.groupingIndex = groupingIndex;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
