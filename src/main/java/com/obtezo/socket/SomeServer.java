/*
 * Connects devices on the socket link to a browser page over WebSocket. When a device sends a
 * login packet, doSome replies to it and stores its session, hardware type, IP and login count in
 * static maps. These maps are keyed by the hex form of the device's source bytes, and doSome then
 * pushes an "add" record to the page. Later status packets become "onoff" records of labelled
 * values under that same hex id and are pushed through sendTest. In the other direction,
 * sendToDevice and sendQueryToDevice write OrderModel packets through the stored sessions, so they
 * can reach only devices that have logged in.
 */
package com.obtezo.socket;

import com.obtezo.socket.model.receive.BackBytes128;
import com.obtezo.socket.model.receive.BackBytes28;
import com.obtezo.socket.model.receive.BackBytes57;
import com.obtezo.socket.model.receive.BackBytes71;
import com.obtezo.socket.model.receive.BackBytes72;
import com.obtezo.socket.model.receive.BackBytes73;
import com.obtezo.socket.model.receive.BackBytes85;
import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode1;
import com.obtezo.socket.model.send.OrderFunctionCode1;
import com.obtezo.socket.model.send.OrderFunctionCode14;
import com.obtezo.socket.model.send.OrderFunctionCode16;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.util.OrderModel;
import com.obtezo.util.ByteUtil;
import com.obtezo.websocket.WebSocketServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances hold no state of their own; doSome is the only instance method, and it reads and
 * writes the shared static maps.
 */
public class SomeServer {

	/**
	 * The broadcast methods pick devices by this hardware type code. With factoryCode "0b" the
	 * static block sets it to hardKey[7], which is "0f". Any factoryCode other than "0a" or "0b"
	 * leaves it as the empty string.
	 */
	public static String controlType="";
	/**
	 * Read once in the static block to choose controlType, so changing it at runtime does not
	 * change controlType.
	 */
	public static String factoryCode="0b";
	private static Logger log = LoggerFactory.getLogger(SomeServer.class);
	//地址mac
	public static ConcurrentMap<String,String> addressMap=new ConcurrentHashMap<String,String>();
	/**
	 * Maps a device id (hex source bytes) to the dotted IP built from its login packet.
	 */
	public static ConcurrentMap<String,String> ipMap=new ConcurrentHashMap<String,String>();
	/**
	 * Maps a device id to the number of login packets it has sent since startup; the first login
	 * counts as 1.
	 */
	public static ConcurrentMap<String,Integer> resetCountMap=new ConcurrentHashMap<String,Integer>();
	/**
	 * Maps a device id to its latest socket session. A new login from the same id replaces the old
	 * entry, and every send method writes through these sessions.
	 */
	public static ConcurrentMap<String,IoSession> sessions_cz=new ConcurrentHashMap<String,IoSession>();
	/**
	 * Serves as the lock object in sendTest.
	 */
	public static final Integer DEFAULT = 1;
	
	/**
	 * Maps each hardware type code to the hardOrder value at the same index.
	 */
	public static Map<String,Integer> orderMap=new HashMap<String,Integer>();
	/**
	 * Maps a device id to the hex hardware type from its login packet. The broadcast methods
	 * iterate this map to find devices whose type equals controlType.
	 */
	public static Map<String,String> hardwareTypeMap=new HashMap<String,String>();
	/**
	 * Maps a hardware type code to a controller display name. Login falls back to the raw code
	 * when a type is missing here.
	 */
	public static Map<String,String> controlMap=new HashMap<String,String>();
	/**
	 * Maps a hardware type code to a map from checkbox id (onOff0Checkbox, onOff1Checkbox, ...) to
	 * that switch's label.
	 */
	public static Map<String,Object> showNameMap=new HashMap<String,Object>();
	/**
	 * Maps a hardware type code to an int array of function codes. Position i belongs to
	 * onOff{i}Checkbox in showNameMap, and every array has as many entries as that type's label
	 * map.
	 */
	public static Map<String,Object> orderNumberMap=new HashMap<String,Object>();

	//硬件版本与控制器对应关系
	static{
		// The three arrays are parallel and must stay the same length, because the loop below
		// reads all of them with the same index i.
		String[] hardKey={"01","0a","1a","0b","0c","0d","0e","0f","bb","aa"};
		String[] hardValue={"3控(甲工)","0控大屏","0控小屏","2控普通","3控(乙工)","2控闽江","4控","\u7eda\u591a","松诺","可丽爱"};
		Integer[] hardOrder={4,1,1,4,5,3,5,7,11,6};
		
		// Worked example: "0b" picks hardKey[7], so controlType becomes "0f"; "0a" would pick
		// hardKey[4], which is "0c".
		if(factoryCode.equals("0a")){
			controlType=hardKey[4];
		}
		else if(factoryCode.equals("0b")){
			controlType=hardKey[7];
		}
		
		for (int i = 0; i < hardKey.length; i++) {
			controlMap.put(hardKey[i], hardValue[i]);
			orderMap.put(hardKey[i], hardOrder[i]);
		}
		
		Map<String,String> tempTypeMap=new  HashMap<String,String>();
		tempTypeMap.put("onOff0Checkbox", "手动模式");
		tempTypeMap.put("onOff1Checkbox", "灯1");
		tempTypeMap.put("onOff2Checkbox", "灯2");
		tempTypeMap.put("onOff3Checkbox", "uv冲浪");
		showNameMap.put(hardKey[0], tempTypeMap);
		
		// These codes match sendModel's branches. Here 0 for onOff0Checkbox selects the work-mode
		// order, and 1 to 3 go to the on/off order with the code as the switch number. Elsewhere,
		// 12 and 13 have their own branches and 14 is the temperature branch.
		orderNumberMap.put(hardKey[0], new int[]{0,1,2,3});
		
		Map<String,String> tempTypeMap0=new  HashMap<String,String>();
		tempTypeMap0.put("onOff0Checkbox", "背光亮度");
		showNameMap.put(hardKey[1], tempTypeMap0);
		
		orderNumberMap.put(hardKey[1], new int[]{12});
		
		Map<String,String> tempTypeMap1=new  HashMap<String,String>();
		tempTypeMap1.put("onOff0Checkbox", "背光亮度");
		showNameMap.put(hardKey[2], tempTypeMap1);
		
		orderNumberMap.put(hardKey[2], new int[]{12});
		
		//0b版
		Map<String,String> tempTypeMap2=new  HashMap<String,String>();
		tempTypeMap2.put("onOff0Checkbox", "灯1");
		tempTypeMap2.put("onOff1Checkbox", "灯2");
		tempTypeMap2.put("onOff2Checkbox", "背光亮度");
		tempTypeMap2.put("onOff3Checkbox", "柜灯");
		showNameMap.put(hardKey[3], tempTypeMap2);

		orderNumberMap.put(hardKey[3], new int[]{1,2,12,13});
		
		Map<String,String> tempTypeMap3=new  HashMap<String,String>();
		tempTypeMap3.put("onOff0Checkbox", "灯1");
		tempTypeMap3.put("onOff1Checkbox", "灯2");
		tempTypeMap3.put("onOff2Checkbox", "uv冲浪");
		tempTypeMap3.put("onOff3Checkbox", "背光亮度");
		tempTypeMap3.put("onOff4Checkbox", "柜灯");
		showNameMap.put(hardKey[4], tempTypeMap3);
		
		orderNumberMap.put(hardKey[4], new int[]{1,2,3,12,13});
		
		Map<String,String> tempTypeMap4=new  HashMap<String,String>();
		tempTypeMap4.put("onOff0Checkbox", "灯1");
		tempTypeMap4.put("onOff1Checkbox", "灯2");
		tempTypeMap4.put("onOff2Checkbox", "背光亮度");
		showNameMap.put(hardKey[5], tempTypeMap4);

		orderNumberMap.put(hardKey[5], new int[]{1,2,12});

		Map<String,String> tempTypeMap5=new  HashMap<String,String>();
		tempTypeMap5.put("onOff0Checkbox", "控1");
		tempTypeMap5.put("onOff1Checkbox", "控2");
		tempTypeMap5.put("onOff2Checkbox", "控3");
		tempTypeMap5.put("onOff3Checkbox", "控4");
		tempTypeMap5.put("onOff4Checkbox", "柜灯");
		showNameMap.put(hardKey[6], tempTypeMap5);
		
		orderNumberMap.put(hardKey[6], new int[]{1,2,3,4,13});
		
		Map<String,String> tempTypeMap6=new  HashMap<String,String>();
		tempTypeMap6.put("onOff0Checkbox", "加热状态");
		tempTypeMap6.put("onOff1Checkbox", "加热温度");
		tempTypeMap6.put("onOff2Checkbox", "灯1");
		tempTypeMap6.put("onOff3Checkbox", "增氧泵");
		tempTypeMap6.put("onOff4Checkbox", "循环泵");
		tempTypeMap6.put("onOff5Checkbox", "灯2");
		tempTypeMap6.put("onOff6Checkbox", "护理灯");
		showNameMap.put(hardKey[7], tempTypeMap6);
		
		// Position 1 holds 14, so the heating-temperature checkbox drives the temperature order.
		// The remaining switch codes run 2,1,5,3,4 rather than in label order.
		orderNumberMap.put(hardKey[7], new int[]{-1,14,2,1,5,3,4});
		
		Map<String,String> tempTypeMap7=new  HashMap<String,String>();
		tempTypeMap7.put("onOff0Checkbox", "加热状态");
		tempTypeMap7.put("onOff1Checkbox", "加热温度");
		tempTypeMap7.put("onOff2Checkbox", "照明1");
		tempTypeMap7.put("onOff3Checkbox", "照明2");
		tempTypeMap7.put("onOff4Checkbox", "水泵");
		tempTypeMap7.put("onOff5Checkbox", "氧泵");
		tempTypeMap7.put("onOff6Checkbox", "uv");
		tempTypeMap7.put("onOff7Checkbox", "造浪");
		tempTypeMap7.put("onOff8Checkbox", "备用");
		tempTypeMap7.put("onOff9Checkbox", "柜灯");
		tempTypeMap7.put("onOff10Checkbox", "背光亮度");
		showNameMap.put(hardKey[8], tempTypeMap7);
		
		// Eleven labels and eleven codes; the last position, 背光亮度, uses 12, the brightness order.
		orderNumberMap.put(hardKey[8], new int[]{-1,14,1,2,3,4,5,6,7,8,12});

		Map<String,String> tempTypeMap8=new  HashMap<String,String>();
		tempTypeMap8.put("onOff0Checkbox", "加热状态");
		tempTypeMap8.put("onOff1Checkbox", "加热温度");
		tempTypeMap8.put("onOff2Checkbox", "灯1");
		tempTypeMap8.put("onOff3Checkbox", "灯2");
		tempTypeMap8.put("onOff4Checkbox", "紫外灯");
		tempTypeMap8.put("onOff5Checkbox", "水泵");
		showNameMap.put(hardKey[9], tempTypeMap8);
		
		orderNumberMap.put(hardKey[9], new int[]{-1,14,1,2,3,4});
	}
	
	
	/**
	 * 监听客户端信息
	 */
	public void doSome(IoSession session, final Object message) {
		
		// Turns one decoded device packet into a browser update, choosing the branch by the
		// packet's class. Status packets whose check code is 8 are dropped with no output, and
		// OrderFunctionCode16 or any other class produces nothing. Only the login branch uses
		// session.
		Map<String,Object> map=null;
		Map<String,Object> dataMap=null;
		String src=null;
		if(message instanceof BackBytes128){
			BackBytes128 receive= (BackBytes128) message;
			if(receive.getCheck_code()!=8){
				// The hex source becomes the device id and is prefixed to every data key, so one
				// "onoff" message can hold several devices. For id X, the heater state goes under
				// XResult1.
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();
				
				// A flag equal to 1 shows as 开; any other value shows as 关.
				dataMap.put(src+"Result1", receive.getHeatStatus()==1?"开":"关");
				// Temperatures arrive in tenths, so a raw 253 becomes the string "25.3".
				dataMap.put(src+"Result2", receive.getHeatWendu()/10f+"");
				dataMap.put(src+"Result3", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result5", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Result6", receive.getOnoff4()==1?"开":"关");
				dataMap.put(src+"Result7", receive.getOnoff5()==1?"开":"关");
				dataMap.put(src+"Result8", receive.getOnoff6()==1?"开":"关");
				dataMap.put(src+"Result9", receive.getOnoff7()==1?"开":"关");
				dataMap.put(src+"Result10", receive.getOnoff8()==1?"开":"关");
				// Masking keeps the low 8 bits, so a brightness held as the signed byte -56 is
				// reported as 200 rather than a negative number.
				dataMap.put(src+"Result11", receive.getLightness()&0xff);
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
				
			}
		}
		else if(message instanceof BackBytes99){
			BackBytes99 receive= (BackBytes99) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				// Only a work_model of 1 reports 自动; every other value reports 手动.
				dataMap.put(src+"Result1", receive.getWork_model()==1?"自动":"手动");
				dataMap.put(src+"Result2", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result3", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes85){
			BackBytes85 receive= (BackBytes85) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				dataMap.put(src+"Result1", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result2", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result3", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getOnoff4()==1?"开":"关");
				dataMap.put(src+"Result5", receive.getSarkLamp()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes73){
			BackBytes73 receive= (BackBytes73) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				dataMap.put(src+"Result1", receive.getHeatStatus()==1?"开":"关");
				dataMap.put(src+"Result2", receive.getHeatWendu()/10f+"");
				// Result3 to Result7 read switch bits 2,1,5,3,4, the same sequence as positions 2
				// to 6 of orderNumberMap for "0f". Each ResultN therefore lines up with checkbox
				// N-1 there.
				dataMap.put(src+"Result3", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result5", receive.getOnoff5()==1?"开":"关");
				dataMap.put(src+"Result6", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Result7", receive.getOnoff4()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes72){
			BackBytes72 receive= (BackBytes72) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				dataMap.put(src+"Result1", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result2", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result3", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getOnoff4()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes71){
			BackBytes71 receive= (BackBytes71) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				dataMap.put(src+"Result1", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result2", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result3", receive.getOnoff3()==1?"开":"关");
				dataMap.put(src+"Result4", receive.getLightness()&0xff);
				dataMap.put(src+"Result5", receive.getSarkLamp()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes57){
			BackBytes57 receive= (BackBytes57) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				dataMap.put(src+"Result1", receive.getOnoff1()==1?"开":"关");
				dataMap.put(src+"Result2", receive.getOnoff2()==1?"开":"关");
				dataMap.put(src+"Result3", receive.getLightness()&0xff);
				dataMap.put(src+"Result4", receive.getSarkLamp()==1?"开":"关");
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof BackBytes28){
			BackBytes28 receive= (BackBytes28) message;
			if(receive.getCheck_code()!=8){
				src=ByteUtil.bytesToHexString(receive.getSrc());
				map=new HashMap<String,Object>();
				dataMap=new HashMap<String,Object>();

				// This packet carries only brightness and temperature, so the record has just two
				// entries.
				dataMap.put(src+"Result1", receive.getLightness()&0xff);
				dataMap.put(src+"Wendu", receive.getWendu()/10f+"");
				
				map.put("result", "onoff");
				map.put("data", dataMap);
				
				sendTest(map);
			}
		}
		else if(message instanceof OrderFunctionCode1  ) { //设备注册登陆包
			OrderFunctionCode1 receive=(OrderFunctionCode1) message;
			String tempSrc=ByteUtil.bytesToHexString(receive.getSrc());
			//返回注册包
			BackFunctionCode1 model=new BackFunctionCode1();
			model.setType((byte) 0x01);
			model.setCheck_code((byte) 0x01);
			// Source and destination are swapped so the reply goes back to the sender, and it
			// carries the current time from ByteUtil.hexSysTime.
			model.setSrc(receive.getDest());
			model.setDest(receive.getSrc());
			model.setRemote_len((byte)0x19);
			model.setSysTime(ByteUtil.hexSysTime());
		
			// The reply is written before any bookkeeping, so the device gets its acknowledgement
			// even if a later step throws.
			session.write(model);

			// A second login under the same id overwrites the stored session, so later orders go
			// to the newest connection.
			sessions_cz.put(tempSrc,session);
			// Keyed by the remote address string, so a connection can be traced back to its device
			// id.
			addressMap.put(session.getRemoteAddress().toString(), tempSrc);
			// The first login stores 1 and each later login adds one, so a device that has logged
			// in three times reports 3.
			Integer restCount=resetCountMap.get(tempSrc);
			if(restCount!=null){
				restCount++;
				resetCountMap.put(tempSrc, restCount);
			}
			else{
				restCount=1;
				resetCountMap.put(tempSrc, 1);
			}
			byte[] tempIp=receive.getLogin_ip();
			StringBuilder Ip=new StringBuilder();
			// Each byte is masked to 0..255 before printing (signed -64 prints as 192), and parts
			// are joined with dots with none in front of the first.
			for (int i = 0; i < tempIp.length; i++) {
				int in=tempIp[i]&0xff;
				if(i==0){
					Ip.append(in);
				}
				else{
					Ip.append("."+in);
				}
			}
			String HardType=ByteUtil.toHex(receive.getHardware_type());
			hardwareTypeMap.put(tempSrc, HardType);
			ipMap.put(tempSrc,Ip.toString());
			
			String control=controlMap.get(HardType);
			Map<String, String> resutMap=new HashMap<String, String>();
			resutMap.put(tempSrc+"Mac", tempSrc);
			resutMap.put(tempSrc+"HardType", HardType);
			// An unknown hardware type is shown by its raw hex code in place of a controller name.
			resutMap.put(tempSrc+"ControlType", control!=null?control:HardType);
			// This field takes the session's remote address string, not the login-packet IP stored
			// in ipMap above.
			resutMap.put(tempSrc+"Ip",sessions_cz.get(tempSrc).getRemoteAddress().toString());
			resutMap.put(tempSrc+"ResetCount",restCount.toString());
			resutMap.put(tempSrc+"Status","<span class='label label-success'>连接正常</span>");
			// lineCount is read from MinaServerHandler.atomicInt at the moment this record is
			// built.
			resutMap.put("lineCount", MinaServerHandler.atomicInt.get()+"");
			
			map=new HashMap<String,Object>();
			// The "id" key together with "add" asks the page to create an entry for this device;
			// status packets send "onoff" without an id.
			map.put("id", tempSrc);
			map.put("result", "add");
			map.put("data", resutMap);
			
			sendTest(map);
		}
		else if(message instanceof OrderFunctionCode16) {
			//暂不处理
		}
	}
	
	public static void sendTest(Map<String,Object> map){
		// Holding the DEFAULT lock lets only one thread send through this method at a time. If no
		// web session is set the update is dropped, and an IOException is printed and not
		// rethrown.
		synchronized (SomeServer.DEFAULT) {
			if(WebSocketServer.webSessions!=null){
		        try {
		        	 WebSocketServer.webSessions.getBasicRemote().sendText(new JSONObject(map).toString());            
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
			}
		}
	       
	}
	
	//查询连接的设备
	public static   void sendQueryToDevice() {
		// Writes a query order to every registered device whose hardware type equals controlType,
		// passing the device id as both arguments to OrderQueryModel.
		for (Map.Entry<String,String> entry:SomeServer.hardwareTypeMap.entrySet()) {  
			if(entry.getValue().equals(SomeServer.controlType)){
				IoSession tempSession=SomeServer.sessions_cz.get(entry.getKey());
				OrderFunctionCode6 orderNo6=OrderModel.OrderQueryModel(entry.getKey(), entry.getKey());
				tempSession.write(orderNo6);
			}
		}
	}
	
	/*
	 * functionCode 功能码  0  为 详细设置   12 背光亮度 13 柜灯 ， 其余为开关
	 * onof 目前为  开为1 ，关为0 
	 */
	public static void sendToDevice(boolean allOrNot,String mac,int functionCode,int onof){
		// With allOrNot false, the order goes to every registered device whose type equals
		// controlType and mac is ignored. With true, it goes only to the session stored for mac.
		if(!allOrNot){
			for (Map.Entry<String,String> entry:SomeServer.hardwareTypeMap.entrySet()) {  
				if(entry.getValue().equals(SomeServer.controlType)){
					IoSession tempSession= SomeServer.sessions_cz.get(entry.getKey());
					String tempMac=entry.getKey();
					sendModel(tempSession, tempMac, functionCode, onof);
				}
			}
		}
		else{
			IoSession tempSession= SomeServer.sessions_cz.get(mac);
			sendModel(tempSession, mac, functionCode, onof);
		}
	}
	
	/**
	 * Chooses the order from functionCode: 0 builds the work-mode order, 12 and 13 their own
	 * orders, and 14 the temperature order. Any other value builds an on/off order that carries
	 * functionCode as the switch number.
	 */
	public static void sendModel(IoSession tempSession,String tempMac,int functionCode,int onof){
		if(functionCode==0){
			OrderFunctionCode2_12_13 orderNo2=OrderModel.OrderWorkModel(tempMac, (byte) onof);
			tempSession.write(orderNo2);
		}
		else if(functionCode==12){
			OrderFunctionCode2_12_13 orderNo2=OrderModel.OrderFunctionCode12(tempMac, (byte)onof);
			tempSession.write(orderNo2);
		}
		else if(functionCode==13){
			OrderFunctionCode2_12_13 orderNo2=OrderModel.OrderFunctionCode13(tempMac, (byte)onof);
			tempSession.write(orderNo2);
		}
		else if(functionCode==14){//温度设置
			// Only this branch casts onof to short; the others cast to byte and keep its low 8
			// bits. A value of 300 therefore stays 300 here but becomes 44 in the other branches.
			OrderFunctionCode14 orderNo2=OrderModel.OrderFunctionCode14(tempMac, (short)onof);
			tempSession.write(orderNo2);
		}else{
			// For example, functionCode 3 with onof 1 builds an on/off order for switch 3 with
			// value 1, and onof 0 gives the same switch with value 0.
			OrderFunctionCode3_10 orderNo2=OrderModel.OrderOnOffModel(tempMac, (byte)functionCode, (byte)onof);
			tempSession.write(orderNo2);
		}
	}
	
	
}
