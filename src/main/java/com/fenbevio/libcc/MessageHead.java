/*
 * Carries the header fields of one message as plain ints and a reply flag, filled through either
 * constructor or the setters and read back through the getters, with no range checks anywhere.
 * print dumps the ten header fields as two comma-separated log lines through Util.printLog. A
 * received length is kept apart from those fields and is reachable only from this package or
 * subclasses.
 */
package com.fenbevio.libcc;

public class MessageHead {

	static String LOG_ID = "MessageHead";
	int bdVersion;
	int projectIndex;
	int groupingIndex;
	int order;
	int sourceType;
	int targetType;
	boolean isNeedReply;
	int packageNum;
	int currentNum;
	int dataId;

	private int MessageHeadLength;	//收到的长度 需要判断的话 使用

	public MessageHead() {

	}

	/**
	 * Fills every header field except the received length, which stays 0 until
	 * setMessageHeadLength is called.
	 */
	public MessageHead(int bdVersion, int projectIndex, int groupingIndex, int order, int sourceType, int targetType,
			boolean isNeedReply, int packageNum, int currentNum, int dataId) {
		this.bdVersion = bdVersion;
		this.projectIndex = projectIndex;
		this.groupingIndex = groupingIndex;
		this.order = order;
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.isNeedReply = isNeedReply;
		this.packageNum = packageNum;
		this.currentNum = currentNum;
		this.dataId = dataId;
	}

	/**
	 * Leaves order, packageNum and currentNum at their default 0, so callers that need them must
	 * set them afterwards.
	 */
	public MessageHead(int bdVersion, int projectIndex, int groupingIndex, int sourceType, int targetType,
			boolean isNeedReply, int dataId) {
		this.bdVersion = bdVersion;
		this.projectIndex = projectIndex;
		this.groupingIndex = groupingIndex;
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.isNeedReply = isNeedReply;
		this.dataId = dataId;
	}

	/**
	 * Logs a row of field names and then a row of values in the same order, so each value is
	 * matched to its name by position; the received length is not printed.
	 */
	public void print() {

		Util.printLog(LOG_ID,
				"bdVersion,projectIndex,groupingIndex,order,sourceType,targetType,isNeedReply,packageNum,currentNum,dataId");
		Util.printLog(LOG_ID,
				bdVersion + "," + projectIndex + "," + groupingIndex + "," + order + "," + sourceType + "," + targetType
						+ "," + isNeedReply + "," + packageNum + "," + currentNum + "," + dataId);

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

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getTargetType() {
		return targetType;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public boolean getIsNeedReply() {
		return isNeedReply;
	}

	public void setIsNeedReply(boolean isNeedReply) {
		this.isNeedReply = isNeedReply;
	}

	public int getPackageNum() {
		return packageNum;
	}

	public void setPackageNum(int packageNum) {
		this.packageNum = packageNum;
	}

	public int getCurrentNum() {
		return currentNum;
	}

	public void setCurrentNum(int currentNum) {
		this.currentNum = currentNum;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	/**
	 * Returns 0 unless setMessageHeadLength was called, since neither constructor sets it.
	 */
	protected int getMessageHeadLength() {
		return MessageHeadLength;
	}

	protected void setMessageHeadLength(int messageHeadLength) {
		this.MessageHeadLength = messageHeadLength;
	}

}
