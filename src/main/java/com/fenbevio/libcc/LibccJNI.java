/*
 * Converts structured point and message data to and from compact string packets, with the binary
 * payloads produced and read by a native library through JNI. Each compress method stamps its
 * order code on the caller's MessageHead and splits multi-point data into at most 15 packages with
 * split_jni. For every package it joins a header from compressMessagehead_jni to a body from the
 * matching native compressor, giving one string per package in a CompressResult. Each uncompress
 * method reverses one package: uncompressMessageHead_jni decodes the header and reports its byte
 * length, the characters after it (two per byte) go to the matching native decoder, and the
 * outputs fill a Data object, or null on any failure. Text messages skip the native layer and use
 * fixed-width hexadecimal fields.
 */
package com.fenbevio.libcc;

import java.util.ArrayList;

/**
 * Holds no fields, and each call allocates its own in/out arrays, so calls share nothing but the
 * loaded library. The native methods take one-element int arrays as out-parameters and fill
 * fixed-size byte buffers whose used length comes back in a separate one-element array.
 */
public class LibccJNI {
	
	static {
		// The load runs once, when the class initializes. A failure is only logged, so the class
		// still loads and the error comes back as an UnsatisfiedLinkError at the first native
		// call.
		try {
			System.loadLibrary("lcc-jni");
		} catch (UnsatisfiedLinkError e) {
			// Logs under the JniErr tag with the linker's message; nothing is rethrown.
			Util.printLog("JniErr", e.getMessage());
		}
	}
	
	/**
	 * 分包操作
	 *
	 * @Parame [in]order 电文类型
	 * @Parame [in]expand_type 协议类型
	 * @Parame [in]accuracy 精度
	 * @Parame [in]num 点的个数
	 * @Parame [in]x 横坐标数组
	 * @Parame [in]y 纵坐标数组
	 * @Parame [out]package_num 分包个数
	 * @Parame [out]package_len 每个包里坐标点的个数
	 * @Parame [out]out_offset 包内相对于数据起始坐标的偏移
	 * @Parame [out]d_coord_bit X轴的有符号数据位
	 * @Parame [out]d_corrd_bit Y轴的有符号数据位
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeSplit(int order, int expand_type, int accuracy, int num, int x[], int y[], int package_num[], int package_len[], int out_offset[], int d_coord_bit[], int d_corrd_bit[]);

	/**
	 * 压缩电文ID数据
	 *
	 * @Parame [in]bd_version 卫星版本
	 * @Parame [in]project_index 项目编号
	 * @Parame [in]grouping_index 频度分组
	 * @Parame [in]order 电文序号
	 * @Parame [in]source_type 源频度分组
	 * @Parame [in]target_type  目标频度分组
	 * @Parame [in]isNeedReply 是否需要回执
	 * @Parame [in]package_num 分包个数
	 * @Parame [in]current_num 当前包号
	 * @Parame [in]data_id 起始数据id
	 * @Parame [out]messagehead_len ID压缩数据长度
	 * @Parame [out]messagehead_output ID压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressMessagehead(int bd_version, int project_index, int grouping_index, int order, int source_type, int target_type, int isNeedReply, int package_num, int current_num, int data_id, int messagehead_len[], byte messagehead_output[]);

	/**
	 * 压缩轨迹点
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]packagelength 每包中坐标点个数(非首压缩不需要)
	 * @Parame [in]start_id 起始坐标点id
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]sos_state 各轨迹点是否为关注点
	 * @Parame [in]sos_detail 人数
	 * @Parame [in]state 单兵状态
	 * @Parame [out]position_len 压缩数据长度
	 * @Parame [out]position_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressPosition(int xBit, int yBit, int isFirst, int handset_x, int handset_y, int handset_time, int packagelength, int start_id, int x[], int y[], int[] time, int sos_state[], int[] sos_detail, int[] state, int position_len[], byte position_output[]);

	/**
	 * 压缩SOS点
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包，兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包，兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包，兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]id 单兵id
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]sos_state 各轨迹点是否为关注点
	 * @Parame [in]sos_detail 人数
	 * @Parame [in]state 单兵状态
	 * @Parame [out]sos_len 压缩数据长度
	 * @Parame [out]sos_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressSOS(int xBit, int yBit, int isFirst, int handset_x, int handset_y, int handset_time, int packagelength, int id[], int x[], int y[], int[] time, int sos_state[], int[] sos_detail, int[] state, int sos_len[], byte sos_output[]);

	/**
	 * 压缩火焰点
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]fire_state 火焰状态
	 * @Parame [out]firepoint_len 压缩数据长度
	 * @Parame [out]firepoint_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressFirepoint(int xBit, int yBit, int isFirst, int handset_x, int handset_y, int handset_time, int packagelength, int x[], int y[], int[] time, int fire_state[], int[] firepoint_len, byte firepoint_output[]);

	/**
	 * 压缩火焰线
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]time 压缩用时间
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]fire_state 火焰状态
	 * @Parame [out]fireline_len 压缩数据长度
	 * @Parame [out]fireline_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressFireline(int xBit, int yBit, int isFirst, int handset_x, int handset_y, int handset_time, int packagelength, int time, int fire_state, int x[], int y[], int[] fireline_len, byte fireline_output[]);

	/**
	 * 压缩火焰点同步
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]fire_state 火焰状态
	 * @Parame [out]firepoint_synchro_len 压缩数据长度
	 * @Parame [out]firepoint_synchro_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressFirepointSynchro(int xBit, int yBit, int packagelength, int x[], int y[], int[] time, int fire_state[], int[] firepoint_synchro_len, byte firepoint_synchro_output[]);

	/**
	 * 压缩火焰线同步
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]time 压缩用时间
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]fire_state 火焰状态
	 * @Parame [out]fireline_synchro_len 压缩数据长度
	 * @Parame [out]fireline_synchro_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressFirelineSynchro(int xBit, int yBit, int packagelength, int time, int fire_state, int[] x, int[] y, int[] fireline_synchro_len, byte fireline_synchro_output[]);

	/**
	 * 压缩指挥路线同步
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]radius 压缩用半径数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]rail_type 类型
	 * @Parame [out]rail_synchro_len 压缩数据长度
	 * @Parame [out]rail_synchro_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressRailSynchro(int xBit, int yBit, int packagelength, int x[], int y[], int radius[], int[] time, int rail_type[], int[] rail_synchro_len, byte rail_synchro_output[]);

	/**
	 * 压缩命令
	 *
	 * @Parame [in]time 时间
	 * @Parame [in]cmd 命令类型
	 * @Parame [in]rcv_device 收电对象
	 * @Parame [in]send_list 发送列表
	 * @Parame [out]command_len 压缩数据长度
	 * @Parame [out]command_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressCommand(int time, int cmd, int rcv_device, int num, int send_list[], int[] command_len, byte command_output[]);

	/**
	 * 压缩要图请求
	 *
	 * @Parame [in]time 时间
	 * @Parame [in]num 点的个数
	 * @Parame [in]request_type 电文关联类别
	 * @Parame [in]x 横坐标数组
	 * @Parame [in]y 纵坐标数组
	 * @Parame [in]radius 火场里基本图半径
	 * @Parame [out]firesituation_request_len 压缩数据长度
	 * @Parame [out]firesituation_request_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressFiresituationRequest(int time, int num, int request_type[], int[] x, int[] y, int[] radius, int[] firesituation_request_len, byte firesituation_request_output[]);

	/**
	 * 压缩接收标识
	 *
	 * @Parame [in]min_sentid 最小发送标识
	 * @Parame [in]max_sentid 最大发送标识
	 * @Parame [in]startid 起始id
	 * @Parame [in]num 总个数
	 * @Parame [in]isrec 已接收标记
	 * @Parame [out]received_id_len 压缩数据长度
	 * @Parame [out]received_id_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressReceivedId(int min_sentid, int max_sentid, int startid, int num, int isrec[], int[] received_id_len, byte received_id_output[]);

	/**
	 * 压缩设备标识
	 *
	 * @Parame [in]time 上报时间
	 * @Parame [in]id_length 设备号长度
	 * @Parame [in]id 设备号数组
	 * @Parame [out]deviceid_len 压缩数据长度
	 * @Parame [out]deviceid_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressDeviceid(int time, int id_length, byte id[], int[] deviceid_len, byte deviceid_output[]);

	/**
	 * 压缩单兵轨迹点
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]expand_type 扩充协议类型
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]longid 长id
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]sos_state 各轨迹点是否为关注点
	 * @Parame [in]sos_detail 人数
	 * @Parame [in]state 单兵状态
	 * @Parame [in]expands 扩充字段
	 * @Parame [out]singlepoint_len 压缩数据长度
	 * @Parame [out]singlepoint_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressSinglePoint(int xBit, int yBit, int isFirst, int hsX, int hsY, int hsTime, int exType, int packageLength, byte longId[], int x[], int y[], int[] tm, int sosState[], int[] sosDetail, int[] state, byte[] expands, int[] length, byte output[]);

	/**
	 * 压缩定制协议轨迹点
	 *
	 * @Parame [in]d_coord_bit X轴的有符号数据位
	 * @Parame [in]d_corrd_bit Y轴的有符号数据位
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [in]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [in]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [in]taskid 任务号
	 * @Parame [in]packagelength 每包中坐标点个数
	 * @Parame [in]start_id 起始点标识
	 * @Parame [in]x 压缩用横坐标数组
	 * @Parame [in]y 压缩用纵坐标数组
	 * @Parame [in]time 压缩用时间数组
	 * @Parame [in]sos_state 各轨迹点是否为关注点
	 * @Parame [in]sos_detail 人数
	 * @Parame [in]state 单兵状态
	 * @Parame [out]singlepoint_len 压缩数据长度
	 * @Parame [out]singlepoint_output 压缩数据
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeCompressTaskPosition(int xBit, int yBit, int isFirst, int hsX, int hsY, int hsTime, int taskId, int packageLength, int startId, int x[], int y[], int[] tm, int sosState[], int[] sosDetail, int[] state, int[] length, byte output[]);

	
	
	
	
	/**
	 * 解压缩电文ID数据
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]bd_version 卫星版本
	 * @Parame [out]project_index 项目编号
	 * @Parame [out]grouping_index 频度分组
	 * @Parame [out]order 电文序号
	 * @Parame [out]source_type 源频度分组
	 * @Parame [out]target_type 目标频度分组
	 * @Parame [out]isNeedReply 是否需要回执
	 * @Parame [out]package_num 分包个数
	 * @Parame [out]current_num 当前包号
	 * @Parame [out]data_id 起始数据id
	 * @Parame [out]messagehead_length 头ID串长度
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressMessagehead(int length, byte input[], int bd_version[], int project_index[], int grouping_index[], int order[], int source_type[], int target_type[], int isNeedReply[], int package_num[], int current_num[], int data_id[], int messagehead_length[]);

	/**
	 * 解压缩轨迹点
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]num 点的个数
	 * @Parame [out]start_id 起始坐标点id
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]sos_state 各轨迹点是否为关注点
	 * @Parame [out]sos_detail 人数
	 * @Parame [out]state 单兵状态
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressPosition(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int num[], int start_id[], int x[], int y[], int time[], int sos_state[], int sos_detail[], int state[]);

	/**
	 * 解压缩SOS点
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]num 点的个数
	 * @Parame [out]id 单兵id
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]sos_state 各轨迹点是否为关注点
	 * @Parame [out]sos_detail 人数
	 * @Parame [out]state 单兵状态
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressSOS(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int num[], int id[], int x[], int y[], int time[], int sos_state[], int sos_detail[], int state[]);

	/**
	 * 解压缩火焰点
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]num 点的个数
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]fire_state 火焰状态
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressFirepoint(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int num[], int x[], int y[], int time[], int fire_state[]);

	/**
	 * 解压缩火焰线
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]num 点的个数
	 * @Parame [out]time 解压缩时间(时分)
	 * @Parame [out]fire_state 火焰状态
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressFireline(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int num[], int time[], int fire_state[], int x[], int y[]);

	/**
	 * 解压缩火焰点同步
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]num 点的个数
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]fire_state 火焰状态
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressFirepointSynchro(int length, byte input[], int num[], int x[], int y[], int time[], int fire_state[]);

	/**
	 * 解压缩火焰线同步
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]num 点的个数
	 * @Parame [out]time 解压缩时间(时分)
	 * @Parame [out]fire_state 火焰状态
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressFirelineSynchro(int length, byte input[], int num[], int time[], int fire_state[], int x[], int y[]);

	/**
	 * 解压缩指挥路线同步
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]num 点的个数
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]radius 解压缩半径数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]rail_type 类型
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressRailSynchro(int length, byte input[], int num[], int x[], int y[], int radius[], int time[], int rail_type[]);

	/**
	 * 解压缩指令
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]time 解压缩时间(时分)
	 * @Parame [out]cmd 命令类型
	 * @Parame [out]rcv_device 收电对象
	 * @Parame [out]num 点的个数
	 * @Parame [out]send_list 发送列表
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressCommand(int length, byte input[], int time[], int cmd[], int rcv_device[], int num[], int send_list[]);

	/**
	 * 解压缩要图请求
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]time 解压缩时间(时分)
	 * @Parame [out]num 点的个数
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]radius 解压缩半径数组
	 * @Parame [out]request_type 电文关联类别
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressFiresituationRequest(int length, byte input[], int time[], int num[], int request_type[], int x[], int y[], int radius[]);

	/**
	 * 解压缩接收标识
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]min_sentid 最小发送标识
	 * @Parame [out]max_sentid 最大发送标识
	 * @Parame [out]startid 起始id
	 * @Parame [out]num 总个数
	 * @Parame [out]isrec 已接收标记
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressReceivedId(int length, byte input[], int min_sentid[], int max_sentid[], int startid[], int num[], int isrec[]);

	/**
	 * 解压缩设备标识
	 *
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]time 上传时间
	 * @Parame [out]id 设备编号
	 * @Parame [out]id_length 设备编号长度
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressDeviceId(int length, byte input[], int time[], int id_length[], byte id[]);

	/**
	 * 解压缩单兵点
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]expand_type 扩充协议类型
	 * @Parame [out]num 个数
	 * @Parame [out]long_id 长id
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]sos_state 各轨迹点是否为关注点
	 * @Parame [out]sos_detail 人数
	 * @Parame [out]state 单兵状态
	 * @Parame [out]expands 扩充字段
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressSinglePoint(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int expand_type[], int num[], byte long_id[], int x[], int y[], int time[], int sos_state[], int sos_detail[], int state[], byte expands[]);

	/**
	 * 解压缩定制协议轨迹点
	 *
	 * @Parame [in]isFirst 是否为首包
	 * @Parame [in]length 压缩电文ID串长度
	 * @Parame [in]input 压缩电文ID串
	 * @Parame [out]handset_x 首包、兼容性警情下的用户发送手机的位置信息中经度数据(当时刻)
	 * @Parame [out]handset_y 首包、兼容性警情下的用户发送手机的位置信息中纬度数据(当时刻)
	 * @Parame [out]handset_time 首包、兼容性警情下的用户发送手机的位置信息中的时间(时分)
	 * @Parame [out]taskid 任务号
	 * @Parame [out]num 点的个数
	 * @Parame [out]start_id 起始点标识
	 * @Parame [out]x 解压缩横坐标数组
	 * @Parame [out]y 解压缩纵坐标数组
	 * @Parame [out]time 解压缩时间数组(时分)
	 * @Parame [out]sos_state 各轨迹点是否为关注点
	 * @Parame [out]sos_detail 人数
	 * @Parame [out]state 单兵状态
	 * @Return 成功返回1，失败返回小于等于0
	 */
	private static native int nativeUncompressTaskPosition(int isFirst, int length, byte input[], int handset_x[], int handset_y[], int handset_time[], int taskid[], int num[], int start_id[], int x[], int y[], int time[], int sos_state[], int sos_detail[], int state[]);
	
	
	
	/**
	 * Splits num points into packages by count alone with one native call. The returned
	 * SplitResult has 16-slot per-package arrays (lengths, x and y bit widths), of which only the
	 * first package_num entries are meaningful. A native failure passes its code through, and a
	 * native success with more than 15 packages becomes OVERLENGTH.
	 */
	protected static SplitResult split_jni(MessageHead myMessageHead,
			int expandType, int accuracy, int num, int x[], int y[]) {
		SplitResult splitRet = new SplitResult();
		// A count of zero or less is rejected except for the position order, which lets a position
		// report with no points reach the native splitter.
		if (num <= 0 && myMessageHead.getOrder() != CodeOrder.POSITION) {
			splitRet.setErrCode(CodeErr.PARAMETER_ERR);
			return splitRet;
		}
		int ret;
		int package_num[] = new int[1];
		// Sixteen slots hold every package index the 15-package cap allows, with one to spare;
		// each package fills one entry.
		int package_len[] = new int[16];
		// One offset slot per input point; in the accepted position case with num at zero this is
		// an empty array.
		int outOffset[] = new int[num];
		int d_coord_bit[] = new int[16];
		int d_corrd_bit[] = new int[16];
				
		ret =  nativeSplit(myMessageHead.getOrder(), expandType, accuracy, num, x, y, package_num,
				package_len, outOffset, d_coord_bit, d_corrd_bit);

		// Both conditions must hold. A successful native split that still produced more than 15
		// packages is treated as too much data for one message.
		if (ret == CodeErr.SUCCEED && package_num[0] <= 15) {
			splitRet.setErrCode(ret);
			splitRet.setPackage_num(package_num[0]);
			splitRet.setPackage_length(package_len);
			splitRet.setOut_offset(outOffset);
			splitRet.setX_bit(d_coord_bit);
			splitRet.setY_bit(d_corrd_bit);
			return splitRet;
		} else {
			// 分包数超过15属于数据太多，电文无法处理
			splitRet.setErrCode(ret != CodeErr.SUCCEED ? ret : CodeErr.OVERLENGTH);
			return splitRet;
		}
	}

	/**
	 * Time-windowed variant. It walks the points in order and cuts a new group whenever a point's
	 * time reaches maxTimeRange past the first time of the current group. Each group is split
	 * natively on its own, and the group's packages are appended to shared arrays, so no package
	 * mixes points from two groups. Example with maxTimeRange 10 and times 0, 3, 12, 15: points
	 * 0–1 form one group and points 2–3 another, and each group is split separately. The
	 * 15-package cap covers the total across all groups.
	 */
	protected static SplitResult split_jni(MessageHead myMessageHead,
			int expandType, int accuracy, int maxTimeRange, int num,
			int x[], int y[], int[] time) {
		SplitResult splitRet = new SplitResult();
		if (num <= 0 && myMessageHead.getOrder() != CodeOrder.POSITION) {
			splitRet.setErrCode(CodeErr.PARAMETER_ERR);
			return splitRet;
		}
		// Stays FAILED only if no group is ever split. After a full walk it holds the last group's
		// native result, which is SUCCEED, since any other value returns early.
		int ret = CodeErr.FAILED;
		int package_num[] = new int[1];
		int package_len[] = new int[16];
		int outOffset[] = new int[num];
		int d_coord_bit[] = new int[16];
		int d_corrd_bit[] = new int[16];

		package_num[0] = 0;
		// time[0] is read before the loop, so time must hold at least one entry even when num is
		// zero.
		int startTime = time[0];
		int start = 0;
		// n counts points in the current group starting at index start; outPointCount counts
		// points already placed into packages by earlier groups.
		int n = 0, outPointCount = 0;
		// The loop runs to i == num inclusive so the final group is flushed at the end of the
		// input. That extra pass does not read time[i], because the i == num test short-circuits
		// first.
		for (int i = 0; i <= num; i++) {
			// A point exactly maxTimeRange after the group start opens a new group, since the test
			// is >=.
			if (i == num || time[i] - startTime >= maxTimeRange) {
				// Copies the group's points into fresh arrays so the native splitter sees them
				// from index zero.
				int tempX[] = new int[n];
				int tempY[] = new int[n];
				for (int T = 0; T < n; T++) {
					tempX[T] = x[start + T];
					tempY[T] = y[start + T];
				}
				int temp_package_num[] = new int[1];
				int temp_package_len[] = new int[16];
				// Sized num, which is never less than n, so it can hold the group's offsets.
				int temp_outOffset[] = new int[num];
				int temp_d_coord_bit[] = new int[16];
				int temp_d_corrd_bit[] = new int[16];
				ret = nativeSplit(myMessageHead.getOrder(), expandType, accuracy, n, tempX, tempY,
						temp_package_num, temp_package_len, temp_outOffset, temp_d_coord_bit,
						temp_d_corrd_bit);
				// The new group's packages are added only if the running total stays at 15 or
				// below; for example, 12 packages so far plus 4 more ends the split with
				// OVERLENGTH.
				if (ret == CodeErr.SUCCEED && package_num[0] + temp_package_num[0] <= 15) {
					// temp walks the group's own offset array package by package, while count
					// stays fixed at the number of points placed before this group.
					int temp =0, count=outPointCount;
					for (int T = 0; T < temp_package_num[0]; T++) {
						// Stops the copy with SPLIT_ERR if the native package count would index
						// past the 16-slot temporary arrays.
						if (T < 0 || (T >= temp_package_len.length)) {
							splitRet.setErrCode(CodeErr.SPLIT_ERR);
							return splitRet;
						}
						// Package T of this group lands at global index package_num[0] + T, after
						// all earlier groups' packages.
						package_len[package_num[0] + T] = temp_package_len[T];
						for (int j = 0; j < temp_package_len[T]; j++) {
							// Native offsets are relative to the group, so count is added to make
							// them relative to the whole output. Example: if 5 points were placed
							// by earlier groups and this group's native offsets begin 0, 1, 2,
							// they are stored as 5, 6, 7 at positions 5, 6, 7.
							outOffset[outPointCount + j] = temp_outOffset[temp + j] + count;
						}
						d_coord_bit[package_num[0] + T] = temp_d_coord_bit[T];
						d_corrd_bit[package_num[0] + T] = temp_d_corrd_bit[T];
						
						outPointCount = outPointCount + temp_package_len[T];
						temp = temp + temp_package_len[T];
					}

					// Updated only after the per-package copy, so every index in the inner loop
					// uses the total from before this group.
					package_num[0] = package_num[0] + temp_package_num[0];
					// On the final pass i equals num and time[num] would be out of range, so the
					// start time is left alone.
					if (i < num) {
						startTime = time[i];
					}
					// The point at i is the one that broke the window, so it becomes the first
					// member of the next group and n restarts at 1 rather than 0.
					start = i;
					n = 1;
				} else {
					if (ret != CodeErr.SUCCEED) {
						splitRet.setErrCode(ret);
					}else {
						// 这种异常属于数据太多，电文无法处理
						splitRet.setErrCode(CodeErr.OVERLENGTH);
					}
					return splitRet;
				}
			} else {
				n++;
			}
		}
		// Final guard on the total; this path reports PARAMETER_ERR, unlike the in-loop overflow,
		// which reports OVERLENGTH.
		if (package_num[0] > 15) {
			// 这种异常属于数据太多，电文无法处理
			splitRet.setErrCode(CodeErr.PARAMETER_ERR);
			return splitRet;
		}

		splitRet.setErrCode(ret);
		splitRet.setPackage_num(package_num[0]);
		splitRet.setPackage_length(package_len);
		splitRet.setOut_offset(outOffset);
		splitRet.setX_bit(d_coord_bit);
		splitRet.setY_bit(d_corrd_bit);
		return splitRet;
	}

	/**
	 * Builds the header for zero-based package i out of package_num. The header carries i + 1 as
	 * the one-based current package number and getDataId() + i as its data id, so a three-package
	 * send with data id 40 yields headers (1, 40), (2, 41), (3, 42). Only the first
	 * messagehead_len[0] bytes of the 500-byte buffer are turned into the header string.
	 */
	protected static CompressMessageheadResult compressMessagehead_jni(
			MessageHead myMessageHead, int package_num, int i) {
		CompressMessageheadResult compressRet = new CompressMessageheadResult();

		int ret;
		int messagehead_len[] = new int[1];
		byte messagehead_output[] = new byte[500];

		// Every other header field is read from the caller's MessageHead at call time, so order
		// and reply flag must be set on it before this call. The reply flag goes in as an int
		// through Util.boolTransform.
		ret =  nativeCompressMessagehead(myMessageHead.getBdVersion(),
				myMessageHead.getProjectIndex(),
				myMessageHead.getGroupingIndex(), myMessageHead.getOrder(),
				myMessageHead.getSourceType(), myMessageHead.getTargetType(),
				Util.boolTransform(myMessageHead.getIsNeedReply()),
				package_num, i + 1, myMessageHead.getDataId() + i,
				messagehead_len, messagehead_output);

		// On failure only the error code is set and the header string stays unset.
		if (ret == CodeErr.SUCCEED) {
			compressRet.setErrCode(ret);
			compressRet.setMessageHead(Util.byteToString_Code(
					messagehead_len[0], messagehead_output));
			return compressRet;
		} else {
			compressRet.setErrCode(ret);
			return compressRet;
		}
	}

	/**
	 * Compresses a position track into one string per package. Points are split by count only (no
	 * time window), with expand type 0 and accuracy 8. Each package body receives the handset
	 * position and time, the package's own bit widths and length, and the id of its first point.
	 */
	protected static CompressResult compressPosition_jni(
			MessageHead myMessageHead, DataPosition myDataPosition) {
		CompressResult retCompressResult = new CompressResult();

		// The order is written into the caller's MessageHead and stays there after return;
		// split_jni and every header read it.
		myMessageHead.setOrder(CodeOrder.POSITION);
		// The caller's reply request is held back so that only the last package's header asks for
		// a reply, while every earlier header is built with it cleared. On an early return the
		// caller's MessageHead keeps the cleared flag.
		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 8,
				myDataPosition.getNum(), myDataPosition.getX(),
				myDataPosition.getY());
		// A split failure returns the split's error code with no messages.
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}
		// isfirst marks only the first package body. start_id accumulates package lengths so each
		// body carries the index of its first point; for example, lengths 20, 15, 10 give start
		// ids 0, 20, 35.
		int isfirst = 1, start_id = 0;    
		// Returned as the overall code. It stays FAILED if the split yields zero packages, and the
		// message list is then empty.
		int ret = CodeErr.FAILED;          
		CompressMessageheadResult compressRet;
		DataPosition mySplitList;       
		ArrayList<String> messageList=new ArrayList<>();
		
		// The length slot and the 500-byte buffer are reused by every package; each body is turned
		// into a string before the next native call overwrites them.
		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			// Restores the caller's reply flag just before the last header is built.
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			// Slices out the points of package i using the split's lengths and offsets. A null
			// slice stops the whole send with SPLIT_ERR.
			mySplitList = myDataPosition.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			// The handset coordinates and time are converted with Util.coordinateTransform and
			// Util.timeTransform and passed for every package, together with isfirst.
			ret = nativeCompressPosition(splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					isfirst,
					Util.coordinateTransform(myDataPosition.getBeanHandset()
							.getX()),
					Util.coordinateTransform(myDataPosition.getBeanHandset()
							.getY()),
					Util.timeTransform(myDataPosition.getBeanHandset()
							.getTime()), splitRet.getPackage_length()[i],
					start_id,
					mySplitList.getX(),
					mySplitList.getY(),
					mySplitList.getTime(),
					mySplitList.getSosState(),
					mySplitList.getSosDetail(),
					mySplitList.getState(),
					lengthCompress,
					outCompress);
			
			
			// Advanced before the result is checked; a failure returns at once, so the stale value
			// is never used.
			isfirst = 0;
			start_id = start_id + splitRet.getPackage_length()[i];

			if (ret == CodeErr.SUCCEED) {
				// The package string is the header string directly followed by the body string,
				// with no separator. The decoders find the boundary from the header's reported
				// byte length.
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses SOS points. Unlike the position track, the split is time-windowed, with a window
	 * of 24*60*60 = 86400 in the units of getTime(), at accuracy 7. Each package body carries the
	 * slice's short ids instead of a running start id.
	 */
	protected static CompressResult compressSOS_jni(MessageHead myMessageHead,
			DataSOS myDataSOS) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.SOS);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		// Points from one window can share a package, but points from different windows never do;
		// the 15-package cap applies to the sum.
		SplitResult splitRet = split_jni(myMessageHead, 0, 7, 24 * 60 * 60,
				myDataSOS.getNum(), myDataSOS.getX(), myDataSOS.getY(),
				myDataSOS.getTime());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int isfirst = 1;
		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataSOS mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataSOS.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			ret = nativeCompressSOS(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					isfirst, 
					Util.coordinateTransform(myDataSOS.getBeanHandset().getX()),
					Util.coordinateTransform(myDataSOS.getBeanHandset().getY()),
					Util.timeTransform(myDataSOS.getBeanHandset().getTime()),
					splitRet.getPackage_length()[i],
					mySplitList.getShortId(),
					mySplitList.getX(),
					mySplitList.getY(),
					mySplitList.getTime(),
					mySplitList.getSosState(),
					mySplitList.getSosDetail(),
					mySplitList.getState(),
					lengthCompress,
					outCompress);
			
			// Only the first package body is compressed with isfirst set.
			isfirst = 0;

			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses fire points with a time-windowed split three times wider than the SOS one,
	 * 3*24*60*60 = 259200. Each package then gets the handset data plus the slice's coordinates,
	 * times and fire states.
	 */
	protected static CompressResult compressFirePoint_jni(
			MessageHead myMessageHead, DataFirePoint myDataFirePoint) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.FIRE_POINT);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 7, 3 * 24 * 60 * 60,
				myDataFirePoint.getNum(), myDataFirePoint.getX(),
				myDataFirePoint.getY(), myDataFirePoint.getTime());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int isfirst = 1;
		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataFirePoint mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataFirePoint.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			ret = nativeCompressFirepoint(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					isfirst, 
					Util.coordinateTransform(myDataFirePoint.getBeanHandset().getX()),
					Util.coordinateTransform(myDataFirePoint.getBeanHandset()
							.getY()),
					Util.timeTransform(myDataFirePoint.getBeanHandset()
							.getTime()),
					splitRet.getPackage_length()[i],
					mySplitList.getX(),
					mySplitList.getY(),
					mySplitList.getTime(),
					mySplitList.getFireState(),
					lengthCompress,
					outCompress);
			
			isfirst = 0;

			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses a fire line with a count-only split. Each package slice supplies a single time
	 * and a single fire state, with the time converted by Util.timeTransform right at the native
	 * call, while x and y stay per point.
	 */
	protected static CompressResult compressFireLine_jni(
			MessageHead myMessageHead, DataFireLine myDataFireLine) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.FIRE_LINE);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 7,
				myDataFireLine.getNum(), myDataFireLine.getX(),
				myDataFireLine.getY());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int isfirst = 1;
		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataFireLine mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataFireLine.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}

			// Parameter order differs from the other point compressors: time and fire state come
			// before x and y, matching the native signature.
			ret = nativeCompressFireline(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					isfirst, 
					Util.coordinateTransform(myDataFireLine.getBeanHandset()
							.getX()),
					Util.coordinateTransform(myDataFireLine.getBeanHandset()
							.getY()), 
					Util.timeTransform(myDataFireLine.getBeanHandset().getTime()),
					splitRet.getPackage_length()[i],
					Util.timeTransform(mySplitList.getTime()),
					mySplitList.getFireState(),
					mySplitList.getX(),
					mySplitList.getY(),
					lengthCompress,
					outCompress);
			
			isfirst = 0;

			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Synchronization form of the fire-point compressor. It uses the same 259200 window, but
	 * bodies carry no handset data and no first-package marker, only bit widths, package length
	 * and the slice's arrays.
	 */
	protected static CompressResult compressFirePointSynchro_jni(
			MessageHead myMessageHead,
			DataFirePointSynchro myDataFirePointSynchro) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.FIRE_POINT_SYNCHRO);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 7, 3 * 24 * 60 * 60,
				myDataFirePointSynchro.getNum(), myDataFirePointSynchro.getX(),
				myDataFirePointSynchro.getY(),
				myDataFirePointSynchro.getTime());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}


		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataFirePointSynchro mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataFirePointSynchro.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			ret = nativeCompressFirepointSynchro(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					splitRet.getPackage_length()[i],
					mySplitList.getX(),
					mySplitList.getY(),
					mySplitList.getTime(),
					mySplitList.getFireState(),
					lengthCompress,
					outCompress);

			// Synchronization bodies are built without an isfirst marker, so a package's position
			// in the sequence is visible only in its header.
			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Synchronization form of the fire-line compressor: count-only split, with each body getting
	 * the slice's single converted time and fire state but no handset data.
	 */
	protected static CompressResult compressFireLineSynchro_jni(
			MessageHead myMessageHead,
			DataFireLineSynchro myFireLineSynchro) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.FIRE_LINE_SYNCHRO);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 7,
				myFireLineSynchro.getNum(), myFireLineSynchro.getX(),
				myFireLineSynchro.getY());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataFireLineSynchro mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myFireLineSynchro.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			ret = nativeCompressFirelineSynchro(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					splitRet.getPackage_length()[i],
					Util.timeTransform(mySplitList.getTime()),
					mySplitList.getFireState(),
					mySplitList.getX(),
					mySplitList.getY(),
					lengthCompress,
					outCompress);
			
			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses route points with a count-only split. Each body carries per-point radius, time
	 * and rail type alongside x and y, without handset data.
	 */
	protected static CompressResult compressRailSynchro_jni(
			MessageHead myMessageHead, DataRailSynchro myDataRailSynchro) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.RAIL_SYNCHRO);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 7,
				myDataRailSynchro.getNum(), myDataRailSynchro.getX(),
				myDataRailSynchro.getY());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataRailSynchro mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead,
					splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataRailSynchro.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult
						.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			ret = nativeCompressRailSynchro(
					splitRet.getX_bit()[i],
					splitRet.getY_bit()[i],
					splitRet.getPackage_length()[i],
					mySplitList.getX(),
					mySplitList.getY(),
					mySplitList.getRadius(),
					mySplitList.getTime(),
					mySplitList.getRailType(),
					lengthCompress,
					outCompress);
			
			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0],
								outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}

		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses a command as exactly one package: no split is done, and the header is built for
	 * package 1 of 1 with the caller's data id unchanged. The reply flag is not touched here, so
	 * the header carries whatever the caller set.
	 */
	protected static CompressResult compressCommand_jni(
			MessageHead myMessageHead, DataCommand myDataCommand) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.COMMAND);

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		compressRet = compressMessagehead_jni(myMessageHead, 1, 0);
		if (compressRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(compressRet.getErrCode());
			return retCompressResult;
		}
		
		// num travels beside the send list as a separate count rather than being taken from the
		// array length.
		ret = nativeCompressCommand(
				Util.timeTransform(myDataCommand.getTime()),
				myDataCommand.getCmd(),
				myDataCommand.getRcvDevice(),
				myDataCommand.getNum(),
				myDataCommand.getSend_list(),
				lengthCompress,
				outCompress);
		
		if (ret == CodeErr.SUCCEED) {
			messageList.add(compressRet.getMessageHead()
					+ Util.byteToString_Code(lengthCompress[0], outCompress));
		} else {
			retCompressResult.setErrCode(ret);
			return retCompressResult;
		}

		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses a fire-situation request as a single package with the header for package 1 of 1.
	 * Per-point request types, coordinates and radii are passed with their count num, and the time
	 * is converted with Util.timeTransform.
	 */
	protected static CompressResult compressFireSituationRequest_jni(
			MessageHead myMessageHead,
			DataFireSituationRequest myDataFireSituationRequest) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.FIRE_SITUATION_REQUEST);

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		compressRet = compressMessagehead_jni(myMessageHead, 1, 0);
		if (compressRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(compressRet.getErrCode());
			return retCompressResult;
		}
		
		ret = nativeCompressFiresituationRequest(
				Util.timeTransform(myDataFireSituationRequest.getTime()),
				myDataFireSituationRequest.getNum(),
				myDataFireSituationRequest.getRequestType(),
				myDataFireSituationRequest.getX(),
				myDataFireSituationRequest.getY(),
				myDataFireSituationRequest.getRadius(),
				lengthCompress,
				outCompress);
		
		if (ret == CodeErr.SUCCEED) {
			messageList.add(compressRet.getMessageHead()
					+ Util.byteToString_Code(lengthCompress[0],
							outCompress));
		} else {
			retCompressResult.setErrCode(ret);
			return retCompressResult;
		}

		return new CompressResult(ret, messageList);
	}

	/**
	 * The upload and download receipt reports go through the same native compressor and differ
	 * only in the order code stamped into the header. Each is a single package with the header for
	 * 1 of 1.
	 */
	protected static CompressResult compressReceivedIdUpload_jni(
			MessageHead myMessageHead, DataReceivedId myDataReceivedId) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.RECEIVED_ID_UPLOAD);

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		compressRet = compressMessagehead_jni(myMessageHead, 1, 0);
		
		if (compressRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(compressRet.getErrCode());
			return retCompressResult;
		}
		ret = nativeCompressReceivedId(
				myDataReceivedId.getMinSentId(),
				myDataReceivedId.getMaxSentId(),
				myDataReceivedId.getStartId(),
				myDataReceivedId.getNum(),
				myDataReceivedId.getIsreceived(),
				lengthCompress,
				outCompress);
		
		if (ret == CodeErr.SUCCEED) {
			messageList.add(compressRet.getMessageHead()
					+ Util.byteToString_Code(lengthCompress[0], outCompress));
		} else {
			retCompressResult.setErrCode(ret);
			return retCompressResult;
		}

		return new CompressResult(ret, messageList);
	}

	/**
	 * Same body as the upload form; only the RECEIVED_ID_DOWNLOAD order in the header tells the
	 * two apart.
	 */
	protected static CompressResult compressReceivedIdDownload_jni(
			MessageHead myMessageHead, DataReceivedId myDataReceivedId) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.RECEIVED_ID_DOWNLOAD);

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		compressRet = compressMessagehead_jni(myMessageHead, 1, 0);
		if (compressRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(compressRet.getErrCode());
			return retCompressResult;
		}

		ret = nativeCompressReceivedId(
				myDataReceivedId.getMinSentId(),
				myDataReceivedId.getMaxSentId(),
				myDataReceivedId.getStartId(),
				myDataReceivedId.getNum(),
				myDataReceivedId.getIsreceived(),
				lengthCompress,
				outCompress);
		
		if (ret == CodeErr.SUCCEED) {
			messageList.add(compressRet.getMessageHead()
					+ Util.byteToString_Code(lengthCompress[0], outCompress));
		} else {
			retCompressResult.setErrCode(ret);
			return retCompressResult;
		}

		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses a device id string as a single package. The id is turned into bytes with
	 * String.getBytes(), which uses the platform default charset, so the byte length rather than
	 * the character count is passed as the id length.
	 */
	protected static CompressResult compressDeviceid_jni(
			MessageHead myMessageHead, DataDeviceId myDataDeviceid) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.DEVICE_ID);

		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		
		ArrayList<String> messageList=new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		compressRet = compressMessagehead_jni(myMessageHead, 1, 0);
		if (compressRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(compressRet.getErrCode());
			return retCompressResult;
		}
		
		ret = nativeCompressDeviceid(Util.timeTransform(myDataDeviceid.getTime()),
				myDataDeviceid.getId().getBytes().length, myDataDeviceid
						.getId().getBytes(), lengthCompress, outCompress);
		
		if (ret == CodeErr.SUCCEED) {
			messageList.add(compressRet.getMessageHead()
					+ Util.byteToString_Code(lengthCompress[0], outCompress));
		} else {
			retCompressResult.setErrCode(ret);
			return retCompressResult;
		}

		return new CompressResult(ret, messageList);
	}

	/**
	 * Builds a text message without the native layer or a MessageHead. Four numeric fields are
	 * range-checked so each fits its fixed hexadecimal width, then they are joined with the short
	 * time string and the message text into a single package.
	 */
	protected static CompressResult compressMessage_jni(
			DataMessage myDataMessage) {
		CompressResult retCompressResult = new CompressResult();

		// One hex digit: 0 to 15.
		if (myDataMessage.getBdVersion() < 0
				|| myDataMessage.getBdVersion() > 0xF) {
			retCompressResult.setErrCode(CodeErr.PARAMETER_ERR);
			return retCompressResult;
		}
		// Two hex digits: 0 to 255.
		if (myDataMessage.getProjectIndex() < 0
				|| (myDataMessage.getProjectIndex() > 0xFF)) {
			retCompressResult.setErrCode(CodeErr.PARAMETER_ERR);
			return retCompressResult;
		}
		// Two hex digits: 0 to 255.
		if (myDataMessage.getGroupingIndex() < 0
				|| (myDataMessage.getGroupingIndex() > 0xFF)) {
			retCompressResult.setErrCode(CodeErr.PARAMETER_ERR);
			return retCompressResult;
		}
		// Four hex digits: 0 to 65535.
		if (myDataMessage.getDataId() < 0
				|| (myDataMessage.getDataId() > 0xFFFF)) {
			retCompressResult.setErrCode(CodeErr.PARAMETER_ERR);
			return retCompressResult;
		}
		// An empty time string is rejected.
		if (Util.timeGetShortString(myDataMessage.getTime()).length() <= 0) {
			retCompressResult.setErrCode(CodeErr.PARAMETER_ERR);
			return retCompressResult;
		}
		
		ArrayList<String> messageList=new ArrayList<>();

		String retString;
		// Zero-padded lowercase hex at widths 1, 2, 2 and 4, always nine characters given the
		// checks above. For example, version 2, project 10, grouping 3 and data id 300 give
		// "20a03012c".
		retString = String.format("%01x%02x%02x%04x",
				myDataMessage.getBdVersion(), myDataMessage.getProjectIndex(),
				myDataMessage.getGroupingIndex(), myDataMessage.getDataId());
		retString = retString + Util.timeGetShortString(myDataMessage.getTime());
		// The text is appended as is; uncompressMessage_jni takes everything after the time as the
		// message.
		retString = retString + myDataMessage.getMessage();
		
		messageList.add(retString);
		return new CompressResult(CodeErr.SUCCEED, messageList);
	}

	/**
	 * Compresses points that carry a long id and expand fields. The data object's expand type
	 * drives both the native split and every package body. The split is time-windowed at 86400
	 * with accuracy 7.
	 */
	protected static CompressResult compressSinglePoint_jni(MessageHead myMessageHead,
			DataSinglePoint myDataSinglePoint) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.SINGLE_POINT);
		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);
		SplitResult splitRet = split_jni(myMessageHead, myDataSinglePoint.getExpandType(), 7, 24 * 60 * 60,
				myDataSinglePoint.getNum(), myDataSinglePoint.getX(),
				myDataSinglePoint.getY(), myDataSinglePoint.getTime());
		
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}
		
		int isfirst = 1;
		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataSinglePoint mySplitList;
		
		ArrayList<String> messageList=new ArrayList<>();
		
		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];
		
		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead, splitRet.getPackage_num(), i);
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataSinglePoint.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}
			
			// The expand type comes from the whole data object rather than the slice, so every
			// package carries the same value.
			ret = nativeCompressSinglePoint(splitRet.getX_bit()[i],
					splitRet.getY_bit()[i], isfirst,
					Util.coordinateTransform(myDataSinglePoint.getBeanHandset()
							.getX()),
					Util.coordinateTransform(myDataSinglePoint.getBeanHandset()
							.getY()),
					Util.timeTransform(myDataSinglePoint.getBeanHandset()
							.getTime()), myDataSinglePoint.getExpandType(),
					splitRet.getPackage_length()[i],
					mySplitList.getLongId(),
					mySplitList.getX(), mySplitList.getY(),
					mySplitList.getTime(),
					mySplitList.getSosState(), mySplitList.getSosDetail(),
					mySplitList.getState(), mySplitList.getExpands(),
					lengthCompress, outCompress);
			
			isfirst = 0;

			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0], outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}
		}
		return new CompressResult(ret, messageList);
	}

	/**
	 * Compresses task track points with the same flow as the position track (count-only split,
	 * accuracy 8, running start id), adding the data object's task id to every package body.
	 */
	protected static CompressResult compressTaskPosition_jni(MessageHead myMessageHead,
			DataTaskPosition myDataTaskPosition) {
		CompressResult retCompressResult = new CompressResult();

		myMessageHead.setOrder(CodeOrder.TASK_POSITION);

		boolean isNeedReply = myMessageHead.getIsNeedReply();
		myMessageHead.setIsNeedReply(false);

		SplitResult splitRet = split_jni(myMessageHead, 0, 8,
				myDataTaskPosition.getNum(), myDataTaskPosition.getX(),
				myDataTaskPosition.getY());
		if (splitRet.getErrCode() != CodeErr.SUCCEED) {
			retCompressResult.setErrCode(splitRet.getErrCode());
			return retCompressResult;
		}

		int isfirst = 1, start_id = 0;
		int ret = CodeErr.FAILED;
		CompressMessageheadResult compressRet;
		DataTaskPosition mySplitList;

		ArrayList<String> messageList = new ArrayList<>();

		int lengthCompress[] = new int[1];
		byte outCompress[] = new byte[500];

		for (int i = 0; i < splitRet.getPackage_num(); i++) {
			if (i == splitRet.getPackage_num() - 1) {
				myMessageHead.setIsNeedReply(isNeedReply);
			}
			compressRet = compressMessagehead_jni(myMessageHead, splitRet.getPackage_num(), i);
			
			if (compressRet.getErrCode() != CodeErr.SUCCEED) {
				retCompressResult.setErrCode(compressRet.getErrCode());
				return retCompressResult;
			}
			
			mySplitList = myDataTaskPosition.getSplitList(splitRet, i);
			if (mySplitList == null) {
				retCompressResult.setErrCode(CodeErr.SPLIT_ERR);
				return retCompressResult;
			}

			ret = nativeCompressTaskPosition(splitRet.getX_bit()[i],
					splitRet.getY_bit()[i], isfirst,
					Util.coordinateTransform(myDataTaskPosition
							.getBeanHandset().getX()),
					Util.coordinateTransform(myDataTaskPosition
							.getBeanHandset().getY()),
					Util.timeTransform(myDataTaskPosition.getBeanHandset()
							.getTime()), myDataTaskPosition.getTaskId(),
					splitRet.getPackage_length()[i], start_id,
					mySplitList.getX(), mySplitList.getY(),
					mySplitList.getTime(), mySplitList.getSosState(),
					mySplitList.getSosDetail(), mySplitList.getState(),
					lengthCompress, outCompress);
			
			isfirst = 0;
			// Same running start id as the position track; for example, lengths 20 and 15 give
			// start ids 0 and 20.
			start_id = start_id + splitRet.getPackage_length()[i];

			if (ret == CodeErr.SUCCEED) {
				messageList.add(compressRet.getMessageHead()
						+ Util.byteToString_Code(lengthCompress[0], outCompress));
			} else {
				retCompressResult.setErrCode(ret);
				return retCompressResult;
			}
		}
		return new CompressResult(ret, messageList);
	}
	
	

	/**
	 * Decodes only the header of a packet string. The whole string is converted to bytes and
	 * handed to the native decoder, which reports the header fields plus the header's length in
	 * bytes. That length is stored on the returned MessageHead so callers can locate the body.
	 * Returns null when the string does not convert or the native decode fails.
	 */
	protected static MessageHead uncompressMessageHead_jni(String bdString) {
		byte bdByte[];
		try {
			// A NumberFormatException from the conversion becomes a null result rather than an
			// exception.
			bdByte = Util.stringToByte_Code(bdString, 0, bdString.length());
		} catch (NumberFormatException e) {
			return null;
		}

		int ret;
		int bd_version[] = new int[1];
		int project_index[] = new int[1];
		int grouping_index[] = new int[1];
		int order[] = new int[1];
		int source_type[] = new int[1];
		int target_type[] = new int[1];
		int isNeedReply[] = new int[1];
		int package_num[] = new int[1];
		int current_num[] = new int[1];
		int data_id[] = new int[1];
		int messagehead_length[] = new int[1];

		ret = nativeUncompressMessagehead(bdByte.length, bdByte, bd_version,
				project_index, grouping_index, order, source_type,
				target_type, isNeedReply, package_num, current_num, data_id,
				messagehead_length);

		if (ret != CodeErr.SUCCEED) {
			return null;
		} else {
			MessageHead myMessageHead = new MessageHead(bd_version[0],
					project_index[0], grouping_index[0], order[0],
					source_type[0], target_type[0],
					Util.boolTransform(isNeedReply[0]), package_num[0],
					current_num[0], data_id[0]);
			// Set apart from the constructor arguments; every body decoder multiplies it by two to
			// skip the header's characters.
			myMessageHead.setMessageHeadLength(messagehead_length[0]);
			return myMessageHead;
		}
	}

	/**
	 * Decodes one position package. The header is decoded first to learn the package number and
	 * header length, then the remaining characters are decoded into arrays with room for 100
	 * points.
	 */
	protected static DataPosition uncompressPosition_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		// Only package 1 is decoded as a first package, matching the compressor, which sets
		// isfirst only on its first package.
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		// Header bytes times two gives the character offset of the body at two characters per
		// byte; for example, a 5-byte header skips 10 characters and the body is the rest of the
		// string.
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int num[] = new int[1];
		int start_id[] = new int[1];
		// Output capacity of 100 points; a decoded count above that is rejected below.
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int sos_state[] = new int[100];
		int sos_detail[] = new int[100];
		int state[] = new int[100];

		ret = nativeUncompressPosition(isfirst, bdByte.length, bdByte,
				xhandset, yhandset, timehandset, num, start_id, x, y, time,
				sos_state, sos_detail, state);

		// A count below zero or beyond the 100-slot arrays is treated as a failed decode and gives
		// null.
		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataPosition myDataPosition = new DataPosition(xhandset[0],
					yhandset[0], timehandset[0], num[0], start_id[0], x, y,
					time, sos_state, sos_detail, state);
			// Only the first package keeps the handset position and time; later packages return a
			// null handset.
			if (myMessageHead.currentNum != 1){
				myDataPosition.setBeanHandset(null);
			}
			return myDataPosition;
		}
	}

	/**
	 * Same steps as the position decoder, but each point comes back with its own id in a 100-slot
	 * array in place of a single start id.
	 */
	protected static DataSOS uncompressSOS_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int num[] = new int[1];
		int id[] = new int[100];
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int sos_state[] = new int[100];
		int sos_detail[] = new int[100];
		int state[] = new int[100];

		ret = nativeUncompressSOS(isfirst, bdByte.length, bdByte,
				xhandset, yhandset, timehandset, num, id, x, y, time, sos_state, 
				sos_detail, state);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataSOS myDataSOS = new DataSOS(xhandset[0],
					yhandset[0], timehandset[0], num[0], id, x, y,
					time, sos_state, sos_detail, state);
			if (myMessageHead.currentNum != 1){
				myDataSOS.setBeanHandset(null);
			}
			return myDataSOS;
		}
	}

	/**
	 * Fire-point decoder with the same header-then-body steps: 100-slot arrays for coordinates,
	 * times and fire states, and handset data kept only on package 1.
	 */
	protected static DataFirePoint uncompressFirePoint_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int num[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int fire_state[] = new int[100];

		ret = nativeUncompressFirepoint(isfirst, bdByte.length, bdByte,
				xhandset, yhandset, timehandset, num, x, y, time, fire_state);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataFirePoint myDataFirePoint = new DataFirePoint(xhandset[0],
					yhandset[0], timehandset[0], num[0], x, y,
					time, fire_state);
			if (myMessageHead.currentNum != 1){
				myDataFirePoint.setBeanHandset(null);
			}
			return myDataFirePoint;
		}
	}

	/**
	 * Fire-line decoder: time and fire state come back as single values for the whole line, so
	 * only x and y have 100 slots.
	 */
	protected static DataFireLine uncompressFireLine_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int num[] = new int[1];
		int time[] = new int[1];
		int fire_state[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];

		ret = nativeUncompressFireline(isfirst, bdByte.length, bdByte,
				xhandset, yhandset, timehandset, num, time, fire_state, x, y);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataFireLine myDataFireLine = new DataFireLine(xhandset[0],
					yhandset[0], timehandset[0], num[0], time[0],
					fire_state[0], x, y);
			if (myMessageHead.currentNum != 1)
			{
				myDataFireLine.setBeanHandset(null);
			}
			return myDataFireLine;
		}
	}

	/**
	 * Synchronization decoders have no first-package flag or handset data; the header serves only
	 * to find where the body starts.
	 */
	protected static DataFirePointSynchro uncompressFirePointSynchro_jni(
			String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int num[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int fire_state[] = new int[100];

		ret = nativeUncompressFirepointSynchro(bdByte.length, bdByte, num, x,
				y, time, fire_state);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			return new DataFirePointSynchro(
					num[0], x, y, time, fire_state);
		}
	}

	/**
	 * Like the fire-point synchronization decoder, but time and fire state are single values for
	 * the package.
	 */
	protected static DataFireLineSynchro uncompressFireLineSynchro_jni(
			String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int num[] = new int[1];
		int time[] = new int[1];
		int fire_state[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];

		ret = nativeUncompressFirelineSynchro(bdByte.length, bdByte, num, time,
				fire_state, x, y);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			return new DataFireLineSynchro(
					num[0], time[0], fire_state[0], x, y);
		}
	}

	/**
	 * Route decoder with 100-slot arrays for coordinates, radii, times and types.
	 */
	protected static DataRailSynchro uncompressRailSynchro_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int num[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];
		int radius[] = new int[100];
		int time[] = new int[100];
		int rail_type[] = new int[100];

		ret = nativeUncompressRailSynchro(bdByte.length, bdByte, num, x, y, radius, time,
				rail_type);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			return new DataRailSynchro(num[0], x, y, radius, time,
					rail_type);
		}
	}

	/**
	 * Command decoder: the send list has room for 1000 entries, and the decoded count is checked
	 * against that.
	 */
	protected static DataCommand uncompressCommand_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int time[] = new int[1];
		int cmd[] = new int[1];
		int rcv_device[] = new int[1];
		int num[] = new int[1];
		int send_list[] = new int[1000];

		ret = nativeUncompressCommand(bdByte.length, bdByte, time, cmd, rcv_device, num,
				send_list);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > send_list.length) {
			return null;
		} else {
			return new DataCommand(time[0],
					cmd[0], rcv_device[0], num[0], send_list);
		}
	}

	/**
	 * Request decoder with 100 slots in each per-point array; the count is checked against the x
	 * array, and all four arrays have the same size.
	 */
	protected static DataFireSituationRequest uncompressFireSituationRequest_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int time[] = new int[1];
		int num[] = new int[1];
		int request_type[] = new int[100];
		int x[] = new int[100];
		int y[] = new int[100];
		int radius[] = new int[100];

		ret = nativeUncompressFiresituationRequest(bdByte.length, bdByte, time, num,
				request_type, x, y, radius);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			return new DataFireSituationRequest(time[0],
					num[0], x, y, radius, request_type);
		}
	}

	/**
	 * Receipt decoder for the upload order, with 1000 slots for received flags. The body decode is
	 * the same as the download form, and the order in the header is not compared here.
	 */
	protected static DataReceivedId uncompressReceivedIdUpload_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int min_sentid[] = new int[1];
		int max_sentid[] = new int[1];
		int startid[] = new int[1];
		int num[] = new int[1];
		int isreceived[] = new int[1000];

		ret = nativeUncompressReceivedId(bdByte.length, bdByte, min_sentid, max_sentid,
				startid, num, isreceived);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > isreceived.length) {
			return null;
		} else {
			return new DataReceivedId(min_sentid[0],
					max_sentid[0], startid[0], num[0], isreceived);
		}
	}

	/**
	 * Same steps as the upload decoder; the two differ only in name.
	 */
	protected static DataReceivedId uncompressReceivedIdDownload_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int min_sentid[] = new int[1];
		int max_sentid[] = new int[1];
		int startid[] = new int[1];
		int num[] = new int[1];
		int isreceived[] = new int[1000];

		ret = nativeUncompressReceivedId(bdByte.length, bdByte, min_sentid, max_sentid,
				startid, num, isreceived);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > isreceived.length) {
			return null;
		} else {
			return new DataReceivedId(min_sentid[0],
					max_sentid[0], startid[0], num[0], isreceived);
		}
	}

	/**
	 * Device id decoder: up to 100 id bytes, with the reported byte length checked against that
	 * before the result is built.
	 */
	protected static DataDeviceId uncompressDeviceid_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int time[] = new int[1];
		int id_length[] = new int[1];
		byte id[] = new byte[100];

		ret = nativeUncompressDeviceId(bdByte.length, bdByte, time, id_length, id);

		if (ret != CodeErr.SUCCEED || id_length[0] < 0 || id_length[0] > id.length) {
			return null;
		} else {
			return new DataDeviceId(time[0], id_length[0], id);
		}
	}

	/**
	 * Parses the fixed layout built by compressMessage_jni: one hex digit of version, two of
	 * project, two of grouping and four of data id, then 14 characters of time and the rest as the
	 * message. Strings shorter than 23 characters or with non-hex fields give null.
	 */
	protected static DataMessage uncompressMessage_jni(String bdString) {
		DataMessage myDataMessage;
		int bd_version, project_index, grouping_index, data_id;
		long time;
		String message;

		if (bdString.length() < 23){
			return null;
		}
		
		try {
			bd_version = Integer.valueOf(bdString.substring(0, 1), 16);
			project_index = Integer.valueOf(bdString.substring(1, 3), 16);
			grouping_index = Integer.valueOf(bdString.substring(3, 5), 16);
			data_id = Integer.valueOf(bdString.substring(5, 9), 16);
		} catch (NumberFormatException e) {
			return null;
		}
		// Only the hex fields are inside the try; the time substring goes to Util.timeGetLong as
		// is.
		time = Util.timeGetLong(bdString.substring(9, 23));
		// Empty when the packet is exactly 23 characters long.
		message = bdString.substring(23, bdString.length());
		
		myDataMessage = new DataMessage(bd_version, project_index,
				grouping_index, data_id, time, message);

		return myDataMessage;
	}

	/**
	 * Decoder for long-id points. Besides the usual 100-slot arrays, it receives the long id and
	 * expand fields into 100-byte buffers and the expand type as a single value, and keeps handset
	 * data only on package 1.
	 */
	protected static DataSinglePoint uncompressSinglePoint_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int expand_type[] = new int[1];
		int num[] = new int[1];
		byte long_id[] = new byte[100];
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int sos_state[] = new int[100];
		int sos_detail[] = new int[100];
		int state[] = new int[100];
		byte expands[] = new byte[100];

		ret = nativeUncompressSinglePoint(isfirst, bdByte.length, bdByte, xhandset, yhandset,
				timehandset, expand_type, num, long_id, x, y, time, sos_state,
				sos_detail, state, expands);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataSinglePoint myDataSinglePoint = new DataSinglePoint(xhandset[0],
					yhandset[0], timehandset[0], expand_type[0], num[0],
					long_id, x, y, time, sos_state, sos_detail, state, expands);			
			if (myMessageHead.currentNum != 1){
				myDataSinglePoint.setBeanHandset(null);
			}
			return myDataSinglePoint;
		}
	}
	

	/**
	 * Task-position decoder: like the position decoder, plus a task id alongside the start id of
	 * the package's first point.
	 */
	protected static DataTaskPosition uncompressTaskPosition_jni(String bdString) {
		MessageHead myMessageHead = uncompressMessageHead_jni(bdString);
		if (myMessageHead == null) {
			return null;
		}

		int ret;
		int isfirst = (myMessageHead.getCurrentNum() == 1) ? 1 : 0;
		byte bdByte[] = Util.stringToByte_Code(bdString,
				myMessageHead.getMessageHeadLength() * 2, bdString.length()
						- myMessageHead.getMessageHeadLength() * 2);
		int xhandset[] = new int[1];
		int yhandset[] = new int[1];
		int timehandset[] = new int[1];
		int task_id[] = new int[1];
		int num[] = new int[1];
		int start_id[] = new int[1];
		int x[] = new int[100];
		int y[] = new int[100];
		int time[] = new int[100];
		int sos_state[] = new int[100];
		int sos_detail[] = new int[100];
		int state[] = new int[100];

		ret = nativeUncompressTaskPosition(isfirst, bdByte.length, bdByte, xhandset, yhandset,
				timehandset, task_id, num, start_id, x, y, time, sos_state,
				sos_detail, state);

		if (ret != CodeErr.SUCCEED || num[0] < 0 || num[0] > x.length) {
			return null;
		} else {
			DataTaskPosition myDataTaskPosition = new DataTaskPosition(xhandset[0],
					yhandset[0], timehandset[0], task_id[0], num[0],
					start_id[0], x, y, time, sos_state, sos_detail, state);
			if (myMessageHead.currentNum != 1){
				myDataTaskPosition.setBeanHandset(null);
			}
			return myDataTaskPosition;
		}
	}
}
