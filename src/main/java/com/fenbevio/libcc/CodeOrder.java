/*
 * Packet-type codes numbered consecutively from 0x01 to 0x10, sixteen distinct values, each naming
 * one kind of message: position, SOS, fire point and line relay and sync, rail sync, command,
 * fire-situation request, received-ID upload and download, device ID, generic message, binding
 * list, single point and task position. FIRE_POINT and FIRE_LINE here are 3 and 4, while the same
 * names in CodeFireSituationRequest are 1 and 2, so the two sets of constants cannot be swapped.
 */
package com.fenbevio.libcc;

public class CodeOrder
{
	/**
	 * 当位置信息消息包发生变化时，递增。位置消息。
	 */
	public static final int POSITION = 0x01;
	/**
	 * 当SOS消息包发生变化时，递增。SOS开机、关机、求援、获救、要求手机自身上报SOS、SOS语音消息下载、SOS语音消息上报、拒绝SOS语音消息上报、要求手机设备上报录音状态。
	 */
	public static final int SOS = 0x02;
	/**
	 * 火情点中继消息。
	 */
	public static final int FIRE_POINT = 0x03;
	/**
	 * 火情线中继消息。
	 */
	public static final int FIRE_LINE = 0x04;
	/**
	 * 火情点同步消息。
	 */
	public static final int FIRE_POINT_SYNCHRO = 0x05;
	/**
	 * 火情线同步消息。
	 */
	public static final int FIRE_LINE_SYNCHRO = 0x06;
	/**
	 * 铁轨同步。
	 */
	public static final int RAIL_SYNCHRO=0x07;
	/**
	 * 不同于SOS消息包，当任务下发并接收成功等命令信息消息包发生变化时，递增。SOS控制、火情控制。
	 */
	public static final int COMMAND = 0x08;
	/**
	 * 发送请求需要上报火情的区域，手持端根据自己是否在区域内，判断是否上报火情。
	 */
	public static final int FIRE_SITUATION_REQUEST = 0x09;
	/**
	 * 已收到ID消息上传。
	 */
	public static final int RECEIVED_ID_UPLOAD = 0x0A;
	/**
	 * 已收到ID消息下载。
	 */
	public static final int RECEIVED_ID_DOWNLOAD = 0x0B;
	/**
	 * 上传该消息包用于绑定成功后多余手持端设置（用于非BLE的手持端），
	 * 下载该消息包用于绑定时验证海事卫星手持端是否已绑定或用于远程解绑并返回手持端解绑是否成功（用于非BLE的手持端）。
	 */
	public static final int DEVICE_ID=0x0C;
	/**
	 * 消息包
	 */
	public static final int MESSAGE=0x0D;
	/**
	 * 绑定列表消息包
	 */
	public static final int BINDING_LIST = 0x0E;
	/**
	 * 单个、批量位置上报
	 */
	public static final int SINGLE_POINT = 0x0F;
	/**
	 * 任务位置上报
	 */
	public static final int TASK_POSITION = 0x10;
}
