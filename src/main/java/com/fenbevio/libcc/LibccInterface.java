package com.fenbevio.libcc;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Static entry points over LibccJNI. The compress methods change the objects passed in: they sort
 * the caller's list in place, edit states, coordinates and times, and fill in a missing handset.
 */
public class LibccInterface {

	/**
	 * 压缩定位信息
	 * @param myMessageHead		信息头
	 * @param myDataPosition		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressPosition(MessageHead myMessageHead,DataPosition myDataPosition){
		ArrayList<BeanPosition> myList=myDataPosition.getPointList();
		// Sorting reorders the caller's own list by the beans' natural order.
		Collections.sort(myList);
		long newestTime=myDataPosition.getNewestTime();
		// The cutoff is 1000*60*60 = 3,600,000 time units before the newest point, which is one
		// hour if times are milliseconds. For example, a newest point at 10:00 gives a cutoff of
		// 09:00.
		long thresholdTime=newestTime-1000*60*60;
		
		for(int i=0;i<myList.size();i++){
			// This demotion must run before the next test. A stale ON_LINE point then falls into
			// it, losing its coordinates and getting newestTime.
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE&&myList.get(i).getTime()<thresholdTime)
				myList.get(i).setState(CodeOnlineState.ON_LINE_NO_LOCATION);
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE_NO_LOCATION||myList.get(i).getState()==CodeOnlineState.OFF_LINE){
				myList.get(i).setX(0);
				myList.get(i).setY(0);
				// After this loop, no point without a location is older than the cutoff.
				if(myList.get(i).getTime()<thresholdTime)
					myList.get(i).setTime(newestTime);
			}
		}
		// This re-runs setPointList so the flat arrays match the edited beans before the native
		// call.
		myDataPosition.setPointList(myList);
		if(myDataPosition.getBeanHandset()==null)
			myDataPosition.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		
		return LibccJNI.compressPosition_jni(myMessageHead, myDataPosition);
	}
	
	
	/**
	 * 压缩sos信息
	 * @param myMessageHead		信息头
	 * @param myDataSOS			应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressSOS(MessageHead myMessageHead,DataSOS myDataSOS){
		ArrayList<BeanSOS> myList=myDataSOS.getPointList();
		Collections.sort(myList);
		for(int i=0;i<myList.size();i++){
			// SOS points never have their time raised. Only the coordinates of points without a
			// location are cleared.
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE_NO_LOCATION||myList.get(i).getState()==CodeOnlineState.OFF_LINE){
				myList.get(i).setX(0);
				myList.get(i).setY(0);
			}
		}
		myDataSOS.setPointList(myList);
		if(myDataSOS.getBeanHandset()==null)
			myDataSOS.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		
		return LibccJNI.compressSOS_jni(myMessageHead, myDataSOS);
	}
	
	
	/**
	 * 压缩火情点信息
	 * @param myMessageHead		信息头
	 * @param myDataFirePoint		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressFirePoint(MessageHead myMessageHead,DataFirePoint myDataFirePoint){
		ArrayList<BeanFirePoint> myList=myDataFirePoint.getPointList();
		Collections.sort(myList);
		myDataFirePoint.setPointList(myList);
		if(myDataFirePoint.getBeanHandset()==null)
			myDataFirePoint.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		
		return LibccJNI.compressFirePoint_jni(myMessageHead, myDataFirePoint);
	}
	
	
	/**
	 * 压缩火情线信息
	 * @param myMessageHead		信息头
	 * @param myDataFireLine		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressFireLine(MessageHead myMessageHead,DataFireLine myDataFireLine){
		// Fire lines are neither sorted nor edited. Only the handset placeholder is added.
		if(myDataFireLine.getBeanHandset()==null)
			myDataFireLine.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		
		return LibccJNI.compressFireLine_jni(myMessageHead, myDataFireLine);
	}
	
	
	/**
	 * 压缩火情点同步信息
	 * @param myMessageHead		信息头
	 * @param myDataFirePointSynchro		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressFirePointSynchro(MessageHead myMessageHead,DataFirePointSynchro myDataFirePointSynchro){
		ArrayList<BeanFirePoint> myList=myDataFirePointSynchro.getPointList();
		// Synchro data gets no handset placeholder, and uncompressFirePointSynchro does not strip
		// one.
		Collections.sort(myList);
		myDataFirePointSynchro.setPointList(myList);

		return LibccJNI.compressFirePointSynchro_jni(myMessageHead, myDataFirePointSynchro);
	}
	
	
	/**
	 * 压缩火情线同步信息
	 * @param myMessageHead		信息头
	 * @param myFireLineSynchro		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressFireLineSynchro(MessageHead myMessageHead,DataFireLineSynchro myFireLineSynchro){
		return LibccJNI.compressFireLineSynchro_jni(myMessageHead, myFireLineSynchro);
	}
	
	
	/**
	 * 压缩接触网同步信息
	 * @param myMessageHead		信息头
	 * @param myDataRailSynchro	应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressRailSynchro(MessageHead myMessageHead,DataRailSynchro myDataRailSynchro){
		return LibccJNI.compressRailSynchro_jni(myMessageHead, myDataRailSynchro);
	}
	
	
	/**
	 * 压缩command信息
	 * @param myMessageHead		信息头
	 * @param myDataCommand		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressCommand(MessageHead myMessageHead,DataCommand myDataCommand){
		return LibccJNI.compressCommand_jni(myMessageHead, myDataCommand);
	}
	
	
	/**
	 * 压缩火情态势请求信息
	 * @param myMessageHead				信息头
	 * @param myDataFireSituationRequest	请求列表
	 * @return	压缩结果
	 */
	public static CompressResult compressFireSituationRequest(MessageHead myMessageHead,DataFireSituationRequest myDataFireSituationRequest){
		return LibccJNI.compressFireSituationRequest_jni(myMessageHead, myDataFireSituationRequest);
	}
	
	
	
	/**
	 * 压缩客户端上传确认接收包id信息
	 * @param myMessageHead		信息头
	 * @param myDataReceivedId		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressReceivedIdUpload(MessageHead myMessageHead,DataReceivedId myDataReceivedId){
		return LibccJNI.compressReceivedIdUpload_jni(myMessageHead, myDataReceivedId);
	}
	
	
	/**
	 * 压缩客户端下载确认接收包id信息
	 * @param myMessageHead		信息头
	 * @param myDataReceivedId		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressReceivedIdDownload(MessageHead myMessageHead,DataReceivedId myDataReceivedId){
		return LibccJNI.compressReceivedIdDownload_jni(myMessageHead, myDataReceivedId);
	}
	
	
	/**
	 * 压缩注册过的Device ID信息
	 * @param myMessageHead		信息头
	 * @param myDataDeviceid		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressDeviceid(MessageHead myMessageHead,DataDeviceId myDataDeviceid){
		return LibccJNI.compressDeviceid_jni(myMessageHead, myDataDeviceid);
	}
	
	
	/**
	 * 压缩文本消息信息
	 * @param myDataMessage		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressMessage(DataMessage myDataMessage){
		// Text messages are compressed without a message head.
		return LibccJNI.compressMessage_jni(myDataMessage);
	}
	
	
	/**
	 * 压缩个体绑定信息（返回空的压缩结果）
	 * @param myMessageHead			信息头
	 * @param myBindingList		应用层数据
	 * @return	压缩结果
	 */
	public static CompressResult compressBindingList(MessageHead myMessageHead,DataBindingList myBindingList){
		// Nothing is compressed here. The arguments are ignored, and an empty result is always
		// returned.
		return new CompressResult();
	}
	
	
	/**
	 * 压缩个体位置信息
	 * @param myMessageHead				信息头
	 * @param myDataSinglePoint		应用层信息
	 * @return	压缩结果
	 */
	public static CompressResult compressSinglePoint(MessageHead myMessageHead,DataSinglePoint myDataSinglePoint){
		ArrayList<BeanSinglePoint> myList=myDataSinglePoint.getPointList();
		Collections.sort(myList);
		for(int i=0;i<myList.size();i++){
			// Single points have no staleness cutoff. Only the coordinates of points without a
			// location are zeroed.
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE_NO_LOCATION||myList.get(i).getState()==CodeOnlineState.OFF_LINE){
				myList.get(i).setX(0);
				myList.get(i).setY(0);
			}
		}
		// This rebuilds the flat arrays, including long ids and expands, from the edited beans.
		myDataSinglePoint.setPointList(myList);
		if(myDataSinglePoint.getBeanHandset()==null)
			myDataSinglePoint.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		return LibccJNI.compressSinglePoint_jni(myMessageHead, myDataSinglePoint);
	}
	
	
	/**
	 * 压缩个体任务序列点
	 * @param myMessageHead			信息头
	 * @param myDataTaskPosition	应用层信息
	 * @return	压缩结果
	 */
	public static CompressResult compressTaskPosition(MessageHead myMessageHead,DataTaskPosition myDataTaskPosition){
		ArrayList<BeanPosition> myList=myDataTaskPosition.getPointList();
		Collections.sort(myList);
		long newestTime=myDataTaskPosition.getNewestTime();
		// Uses the same one-hour cutoff and demotion rules as compressPosition.
		long thresholdTime=newestTime-1000*60*60;
		
		for(int i=0;i<myList.size();i++){
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE&&myList.get(i).getTime()<thresholdTime)
				myList.get(i).setState(CodeOnlineState.ON_LINE_NO_LOCATION);
			if(myList.get(i).getState()==CodeOnlineState.ON_LINE_NO_LOCATION||myList.get(i).getState()==CodeOnlineState.OFF_LINE){
				myList.get(i).setX(0);
				myList.get(i).setY(0);
				if(myList.get(i).getTime()<thresholdTime)
					myList.get(i).setTime(newestTime);
			}
		}
		myDataTaskPosition.setPointList(myList);
		if(myDataTaskPosition.getBeanHandset()==null)
			myDataTaskPosition.setBeanHandset(new BeanHandset(181,181,System.currentTimeMillis()));
		
		return LibccJNI.compressTaskPosition_jni(myMessageHead, myDataTaskPosition);
	}
	
	

	/**
	 * 根据接收到的报文进行解压缩，解析出信息头
	 * @param 		bdString 	解压缩之前的报文
	 * @return		信息头
	 */
	public static MessageHead uncompressMessageHead(String bdString){
		return LibccJNI.uncompressMessageHead_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）定位信息
	 * @param bdString 		报文
	 * @return			定位信息
	 */
	public static DataPosition uncompressPosition(String bdString){
		DataPosition retDataPosition=LibccJNI.uncompressPosition_jni(bdString);
		// Undoes the 181,181 placeholder that the compress side sets. A real handset would need
		// both coordinates equal to 181 to be dropped.
		if(retDataPosition!=null&&retDataPosition.getBeanHandset()!=null&&retDataPosition.getBeanHandset().getX()==181&&retDataPosition.getBeanHandset().getY()==181)
			retDataPosition.setBeanHandset(null);
		return retDataPosition;
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）SOS信息
	 * @param 		bdString 	报文
	 * @return				SOS信息
	 */
	public static DataSOS uncompressSOS(String bdString){
		DataSOS retDataSOS= LibccJNI.uncompressSOS_jni(bdString);
		if(retDataSOS!=null&&retDataSOS.getBeanHandset()!=null&&retDataSOS.getBeanHandset().getX()==181&&retDataSOS.getBeanHandset().getY()==181)
			retDataSOS.setBeanHandset(null);
		return retDataSOS;
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）火情点信息
	 * @param 		bdString 	报文
	 * @return				火情点信息
	 */
	public static DataFirePoint uncompressFirePoint(String bdString){
		DataFirePoint retDataFirePoint= LibccJNI.uncompressFirePoint_jni(bdString);
		if(retDataFirePoint!=null&&retDataFirePoint.getBeanHandset()!=null&&retDataFirePoint.getBeanHandset().getX()==181&&retDataFirePoint.getBeanHandset().getY()==181)
			retDataFirePoint.setBeanHandset(null);
		return retDataFirePoint;
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）火情线信息
	 * @param 		bdString 	报文
	 * @return				火情线信息
	 */
	public static DataFireLine uncompressFireLine(String bdString){
		DataFireLine retDataFireLine= LibccJNI.uncompressFireLine_jni(bdString);
		if(retDataFireLine!=null&&retDataFireLine.getBeanHandset()!=null&&retDataFireLine.getBeanHandset().getX()==181&&retDataFireLine.getBeanHandset().getY()==181)
			retDataFireLine.setBeanHandset(null);
		return retDataFireLine;
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）火情点同步信息
	 * @param 		bdString 	报文
	 * @return				火情点同步信息
	 */
	public static DataFirePointSynchro uncompressFirePointSynchro(String bdString){
		// The synchro, command and id results are returned as they are, with no handset check.
		return LibccJNI.uncompressFirePointSynchro_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）火情线同步信息
	 * @param 				bdString 	报文
	 * @return				火情线同步信息
	 */
	public static DataFireLineSynchro uncompressFireLineSynchro(String bdString){
		return LibccJNI.uncompressFireLineSynchro_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）接触网同步信息
	 * @param 				bdString 	报文
	 * @return				接触网同步信息
	 */
	public static DataRailSynchro uncompressRailSynchro(String bdString){
		return LibccJNI.uncompressRailSynchro_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）command信息
	 * @param 				bdString 	报文
	 * @return				command信息
	 */
	public static DataCommand uncompressCommand(String bdString){
		return LibccJNI.uncompressCommand_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）火情态势请求包
	 * @param 				bdString 	报文
	 * @return				火情态势请求包
	 */
	public static DataFireSituationRequest uncompressFireSituationRequest(String bdString){
		return LibccJNI.uncompressFireSituationRequest_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）客户端上传确认接收包id信息
	 * @param 				bdString 	报文
	 * @return				客户端上传确认接收包id信息
	 */
	public static DataReceivedId uncompressReceivedIdUpload(String bdString){
		return LibccJNI.uncompressReceivedIdUpload_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文，解析出（汇聚）客户端下载确认接收包id信息
	 * @param 				bdString 	报文
	 * @return				客户端下载确认接收包id信息
	 */
	public static DataReceivedId uncompressReceivedIdDownload(String bdString){
		return LibccJNI.uncompressReceivedIdDownload_jni(bdString);
	}
	
	
	/**
	 * 根据接收到的信息报文解析出注册过的DeviceID信息
	 * @param bdString			报文
	 * @return					DeviceID信息
	 */
	public static DataDeviceId uncompressDeviceid(String bdString){
		return LibccJNI.uncompressDeviceid_jni(bdString);
	}
	
	
	/**
	 * 根据收到的信息报文解析出文本消息信息
	 * @param bdString			报文
	 * @return					文本消息信息
	 */
	public static DataMessage uncompressMessage(String bdString){
		return LibccJNI.uncompressMessage_jni(bdString);
	}
	
	
	/**
	 * 解析个体绑定信息（返回空的绑定列表）
	 * @param bdString			报文
	 * @return				个体绑定信息
	 */
	public static DataBindingList uncompressBindingList(String bdString){
		// No parsing is done here. The message is ignored, and an empty list is always returned.
		return new DataBindingList();
	}
	
	
	/**
	 * 根据收到的报文解析出个体位置信息
	 * @param bdString			报文
	 * @return					个体位置信息
	 */
	public static DataSinglePoint uncompressSinglePoint(String bdString){
		DataSinglePoint retDataSinglePoint= LibccJNI.uncompressSinglePoint_jni(bdString);
		if(retDataSinglePoint!=null&&retDataSinglePoint.getBeanHandset()!=null&&retDataSinglePoint.getBeanHandset().getX()==181&&retDataSinglePoint.getBeanHandset().getY()==181)
			retDataSinglePoint.setBeanHandset(null);
		return retDataSinglePoint;
	}
	
	
   /**
    * 根据收到的报文解析出任务序列信息
    * @param bdString			报文
    * @return					任务序列信息
    */
	public static DataTaskPosition uncompressTaskPosition(String bdString){
		DataTaskPosition retDataTaskPosition=LibccJNI.uncompressTaskPosition_jni(bdString);
		if(retDataTaskPosition!=null&&retDataTaskPosition.getBeanHandset()!=null&&retDataTaskPosition.getBeanHandset().getX()==181&&retDataTaskPosition.getBeanHandset().getY()==181)
			retDataTaskPosition.setBeanHandset(null);
		return retDataTaskPosition;
	}
	
}
