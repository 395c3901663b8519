/*
 * Connects a browser page to networked devices. Each WebSocket text message is a JSON object whose
 * "caozuo" field picks one action: pruning the device records held in SomeServer's static maps,
 * sending UDP bind or query packets from one shared socket, changing the stored test settings,
 * forwarding switch commands through SomeServer, or returning an Excel export result. UDP packets
 * go either to an explicit address list or to hosts .1 to .254 of the server's own subnet. Opening
 * a page sends it a snapshot built from those maps and settings, and stores that session in a
 * static field. All state is static, so every endpoint instance shares it.
 */
package com.obtezo.websocket;

import com.obtezo.excel.DownloadExcel;
import com.obtezo.socket.SomeServer;
import com.obtezo.socket.model.send.OrderFunctionCode11;
import com.obtezo.socket.model.send.OrderFunctionCode7;
import com.obtezo.socket.udp.UdpReceiveThread;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.socket.util.OrderModel;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.websocket.CloseReason;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ServerEndpoint("/webSokcetServer")
public class WebSocketServer {

	/**
	 * Holds the most recently opened page's session. OnOpen overwrites it, and OnClose clears it
	 * only when the closing session is the same one.
	 */
	public static  Session webSessions;// 客户端状态信息
	
	/**
	 * A single UDP socket opened in the static block, used for every send in onMessage and handed
	 * to the receive thread. It stays null if that bind fails.
	 */
	private static DatagramSocket ds = null;// 发送udp广播设置tcp服务器地址 
	
	/**
	 * These four settings are replaced only by "selectType" and are echoed to each newly opened
	 * page in OnOpen's "data" object.
	 */
	private static Integer interval  = 2;//定时查询时间间隔
	
	private static Integer executeCount = 100;//进行命令
	private static boolean isCompare = false;//字节码是否需要和小功率设备作比较
	private static double floatValue = 1.0;//比较浮动值
	
	// 配置UDP接收端口监听
	static {
		// Runs once when the class loads, before any message is handled: it binds local port 9954
		// and gives the same socket to a UdpReceiveThread on its own thread, so reading and
		// sending share one port.
		try {
			ds = new DatagramSocket(9954);
			UdpReceiveThread rt = new UdpReceiveThread(ds);
			Thread thread = new Thread(rt);
			thread.start();
		} catch (SocketException e) {
			// A failed bind only prints the stack trace; class loading continues.
			e.printStackTrace();
		}
	}
	private static Logger log = LoggerFactory.getLogger(WebSocketServer.class);

	@OnMessage
	public void onMessage(String message, Session session) throws Exception {
		// Malformed JSON or a missing key throws JSONException, which propagates out of onMessage;
		// an unrecognised "caozuo" value matches no branch and sends nothing back.
		JSONObject json = new JSONObject(message);
		// 客户端的操作类型
		String caozuo = json.getString("caozuo");
		if (caozuo.equals("clear")) {
			// 清除连接
			String type = json.getString("type");
			// Removes each MAC whose IoSession is null or disconnected from sessions_cz and from
			// the three other per-device maps, so the maps keep the same keys.
			if (type.equals("offLine")) {// 只清除连接断开的信息
				
				for (Map.Entry<String, IoSession> ioSession : SomeServer.sessions_cz.entrySet()) {
					if(ioSession.getValue()==null||!ioSession.getValue().isConnected()){
						SomeServer.sessions_cz.remove(ioSession.getKey());
						SomeServer.hardwareTypeMap.remove(ioSession.getKey());
						SomeServer.resetCountMap.remove(ioSession.getKey());
						SomeServer.ipMap.remove(ioSession.getKey());
					}
				}
			} else if (type.equals("all")) {// 清除所有
				// Empties the session, hardware type and reset count maps.
				SomeServer.sessions_cz.clear();
				SomeServer.hardwareTypeMap.clear();
				SomeServer.resetCountMap.clear();
			}

		} else if (caozuo.equals("setTcp")) {
			// 设置TCP服务器地址 (测试 正式)
			String ipStr = json.getString("ipStr");
			// 设置模块绑定tcp服务器地址
			String serverIp = InetAddress.getLocalHost().getHostAddress();
			// A non-empty ipStr is treated as a comma-separated address list; an empty one
			// switches to the subnet sweep below.
			if (!ipStr.equals("")) {
				String ips[] = ipStr.split(",");
				for (int i = 0; i < ips.length; i++) {
					// 格式化IP
					String ip = formatIp(ips[i]);
					// The bind model carries this machine's own address, so targets are pointed at
					// this server.
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel(serverIp,"aaaa");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);
					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					// Every packet goes to port 333 of the target.
					ds.send(dp);
				}
			} else {
				// 通过服务端Ip确定十进制最后一位
				String ips[] = serverIp.split("\\.");
				for (int i = 1; i < 255; i++) {
					// 默认端口333 组成目标端IP
					String ip = ips[0] + "." + ips[1] + "." + ips[2] + "." + i;
					// 组成本次绑定的model对象
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel(serverIp,"aaaa");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);
					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					ds.send(dp);
				}
			}

		} else if (caozuo.equals("setProductYun")) {
			// 设置绑定正式环境IP
			String ipStr = json.getString("ipStr");
			if (!ipStr.equals("")) {
				String ips[] = ipStr.split(",");
				for (int i = 0; i < ips.length; i++) {
					// 格式化IP
					String ip = formatIp(ips[i]);
					// 组成本次绑定的model对象
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("203.0.113.10","bbbb");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);

					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					ds.send(dp);
				}
			} else {
				// 直接发送广播命令绑定正式环境
				String serverIp = InetAddress.getLocalHost().getHostAddress();
				// 通过服务端Ip确定十进制最后一位
				String ips[] = serverIp.split("\\.");
				for (int i = 1; i < 255; i++) {
					// 默认端口333 组成目标端IP
					String ip = ips[0] + "." + ips[1] + "." + ips[2] + "." + i;
					// 组成本次绑定的model对象
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("203.0.113.10","bbbb");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);
					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					ds.send(dp);
				}
			}

		} else if (caozuo.equals("setTestYun")) {
			// 设置绑定测试环境IP
			String ipStr = json.getString("ipStr");
			if (!ipStr.equals("")) {
				String ips[] = ipStr.split(",");
				for (int i = 0; i < ips.length; i++) {
					// 格式化IP
					String ip = formatIp(ips[i]);
					// 组成本次绑定的model对象
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("203.0.113.20","aaaa");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);

					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					ds.send(dp);
				}
			} else {
				// 直接发送广播命令绑定测试环境
				String serverIp = InetAddress.getLocalHost().getHostAddress();
				// 通过服务端Ip确定十进制最后一位
				String ips[] = serverIp.split("\\.");
				for (int i = 1; i < 255; i++) {
					// 默认端口333 组成目标端IP
					String ip = ips[0] + "." + ips[1] + "." + ips[2] + "." + i;
					// 组成本次绑定的model对象
					OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("203.0.113.20","aaaa");
					byte[] bys = ModelCodec.enCode(model);
					// 确定目标Ip
					InetAddress address = InetAddress.getByName(ip);
					// 数据打包
					DatagramPacket dp = new DatagramPacket(bys, bys.length,
							address, 333);
					ds.send(dp);
				}
			}
		}  else if(caozuo.equals("selectType")){
			//进行硬件类型的选择，使得不同的硬件调用不同的字节码
			SomeServer.controlType = json.getString("type"); 
			interval = json.getInt("interval");
			executeCount = json.getInt("executeCount");
			isCompare = json.getBoolean("isCompare");
			floatValue = json.getDouble("floatValue");
			
		}else if (caozuo.equals("scanDevice")) {
			// 扫描连接
			String serverIp = InetAddress.getLocalHost().getHostAddress();
			// 通过服务端Ip确定十进制最后一位
			String ips[] = serverIp.split("\\.");
			// Sends a function code 11 query with "000000000000" to every host of the subnet; no
			// reply is awaited here.
			for (int i = 1; i < 255; i++) {
				// 默认端口333 组成目标端Ip
				String ip = ips[0] + "." + ips[1] + "." + ips[2] + "." + i;
				// 发送 功能码11 查询
				OrderFunctionCode11 model = OrderModel
						.OrderFunctionCode11("000000000000");
				byte[] bys = ModelCodec.enCode(model);
				InetAddress address = InetAddress.getByName(ip);
				DatagramPacket dp = new DatagramPacket(bys, bys.length,
						address, 333);
				ds.send(dp);
			}

		}else if(caozuo.equals("changeLightness")){
			//改变亮度
			Boolean bln = json.getBoolean("singleTest");
			String macAddress = json.getString("macAddress");
			Integer number = json.getInt("number");
			// "checked" true sends 250, false sends 0, along with singleTest, macAddress and
			// number.
			int light = json.getBoolean("checked") ? 250 : 0; 
			SomeServer.sendToDevice(bln,macAddress,number,light);
		}else if(caozuo.equals("setHeat")){
			//设置温度
			Boolean bln = json.getBoolean("singleTest");
			String macAddress = json.getString("macAddress");
			Integer number = json.getInt("number");
			// "checked" true sends 400, false sends 0.
			int heatWendu = json.getBoolean("checked") ? 400 : 0; 
			SomeServer.sendToDevice(bln,macAddress,number,heatWendu);
		}else if(caozuo.equals("onoffTest")){
			//开关控制(1为开0为关)
			Boolean bln = json.getBoolean("singleTest");
			String macAddress = json.getString("macAddress");
			Integer number = json.getInt("number");
			// "checked" true sends 1 (on), false sends 0 (off).
			Integer onOff = json.getBoolean("checked") ? 1 : 0; 
			SomeServer.sendToDevice(bln,macAddress,number,onOff);
           //刷新获取状态
		} else if(caozuo.equals("refresh")){
			// Delegates entirely to SomeServer; nothing is written back on this session.
			SomeServer.sendQueryToDevice();
		}else if(caozuo.equals("download")){
			//下载记录Excel
			//将在线的MAC地址全部放到macList中
			List<String> macList = new ArrayList<String>();
			List<String> hardTypeList = new ArrayList<String>();
			// Keeps only connected sessions whose hardware type equals the current controlType.
			// hardTypeList receives one entry per accepted MAC, so both lists match in length and
			// order.
			for (Map.Entry<String, IoSession> ioSession : SomeServer.sessions_cz.entrySet()) {
				String macAddress = ioSession.getKey(); 
				if(SomeServer.hardwareTypeMap.get(macAddress).equals(SomeServer.controlType)){
					if(ioSession.getValue()!=null&&ioSession.getValue().isConnected()){
						macList.add(macAddress);
						hardTypeList.add(SomeServer.controlType);
					}
				}
			}
			
			// createExcel's map is read for "result" and "msg".
			Map<String, String> map = new DownloadExcel().createExcel(macList,hardTypeList);
			JSONObject returnJson = new JSONObject();
			// Either outcome sends {"result":"download","data":msg}.
			if(map.get("result").equals("success")){
				returnJson.put("result", "download");
				returnJson.put("data", map.get("msg"));
			}else{
				returnJson.put("result", "download");
				returnJson.put("data", map.get("msg"));
			}
			// The reply goes to the requesting session, not to webSessions.
			session.getBasicRemote().sendText(returnJson.toString());
		} 

	}

	/**
	 * 建立连接
	 */
	@OnOpen
	public void OnOpen(Session session) throws Exception {
		//将session存入一个对象中
		webSessions = session;
		// Each map is keyed by MAC address and gets one entry for every session in sessions_cz,
		// connected or not.
		Map<String, String> ipMap = new HashMap<String, String>();// 保存地址的
		Map<String, String> statusMap = new HashMap<String, String>();// 保存状态的
		Map<String, String> typeMap = new HashMap<String, String>();// 保存类型的
		Map<String, String> controlTypeMap = new HashMap<String, String>();// 保存控制Type类型
																			// 的
		Map<String, String> resetCountMap = new HashMap<String, String>();// 保存软复位次数
																		// 的
		Integer lineCount = 0;// 在线数，所有硬件作为一个列表的形式展现不分品类
		// 堆集合进行处理
		for (Map.Entry<String, IoSession> ioSession : SomeServer.sessions_cz
				.entrySet()) {
			String macAddress = ioSession.getKey();
			// 硬件分类以设备类型为准
			String HardType = SomeServer.hardwareTypeMap.get(macAddress);
			typeMap.put(macAddress, HardType);
			// 控制分类的展示
			// 以控制类型为准
			String controlType = SomeServer.controlMap.get(HardType);
			// Falls back to the hardware type when controlMap has no entry for it.
			controlTypeMap.put(macAddress, controlType != null ? controlType
					: HardType);
			resetCountMap.put(macAddress, SomeServer.resetCountMap.get(
					macAddress).toString());
			// A disconnected device shows its last address recorded in SomeServer.ipMap; a
			// connected one shows its live remote address. lineCount counts only connected
			// devices.
			if (ioSession.getValue() == null
					|| !ioSession.getValue().isConnected()) {
				// 设备状态异常
				ipMap.put(macAddress, SomeServer.ipMap.get(macAddress));
				// Status values are HTML label snippets that the page inserts directly.
				statusMap.put(macAddress,
						"<span class='label label-danger'>连接断开</span>");
			} else {
				ipMap.put(macAddress, ioSession.getValue().getRemoteAddress()
						.toString());
				statusMap.put(macAddress,
						"<span class='label label-success'>连接正常</span>");
				lineCount++;
			}
		}
		// The reply has "result":"query", the settings under "data", the five MAC-keyed maps, and
		// the display-name and order-position maps for the current controlType.
		JSONObject json = new JSONObject();
		// 其他必要信息以另外一种方式传递给客户端
		Map<String, Object> basicParamMap = new HashMap<String, Object>();
		String serverIp = InetAddress.getLocalHost().getHostAddress();// 获取服务器IP地址
		basicParamMap.put("serverIp", serverIp);
		basicParamMap.put("orderCount", SomeServer.orderMap.get(SomeServer.controlType));// 控制硬件的参数命令数
		basicParamMap.put("hardwareType", SomeServer.controlType);// 当前硬件类型
		basicParamMap.put("interval", interval);//执行任务的定时间隔
		basicParamMap.put("executeCount", executeCount);//每次执行命令的次数
		basicParamMap.put("floatValue", floatValue);//字节码比较浮动值
		basicParamMap.put("isCompare", isCompare);//是否进行字节码比较
		basicParamMap.put("lineCount", lineCount);//在线设备的总数
		basicParamMap.put("factoryCode", SomeServer.factoryCode);//试验工厂编号
		json.put("data", basicParamMap);
		// 返回的是一组客户端列表
		json.put("result", "query");

		json.put("ipMap", ipMap);
		json.put("resetCountMap", resetCountMap);
		json.put("statusMap", statusMap);
		json.put("hardTypeMap", typeMap);
		json.put("controlTypeMap", controlTypeMap);
		json.put("showNameMap", SomeServer.showNameMap.get(SomeServer.controlType));// 控制硬件的参数展示名,在html页面中直接使用
		json.put("orderNumberMap", SomeServer.orderNumberMap.get(SomeServer.controlType));// 字节中命令所在位置,在html页面直接使用
		// Sends while holding the lock on SomeServer.DEFAULT, so it cannot interleave with other
		// sends guarded by that same object.
		synchronized (SomeServer.DEFAULT) {
			session.getBasicRemote().sendText(json.toString());
		}

	}

	@OnClose
	public void OnClose(CloseReason closeReason, Session session)
			throws IOException {
		// 端口关闭时要将全局session设置为null，进行处理（说明关闭连接）
		// Only when it is this page's: a page opened since then keeps getting the updates.
		if (session.equals(webSessions)) {
			webSessions = null;
		}
		log.info("WebSocket is close:{}", session.getId());
	}

	@OnError
	public void OnError(Throwable throwable) {
		// Only prints and logs the error; nothing else is changed here.
		throwable.printStackTrace();
		log.info("WebSocket error:{}", throwable.getMessage());
	}
	
	// 格式化来访ip与端口 去掉多余的字符
	public static String formatIp(String ip) {
		int begin = ip.indexOf("/");
		int end = ip.indexOf(":");
		if (begin == -1 && end == -1) {
			return ip;
		} else {
			return ip.substring(begin + 1, end == -1 ? ip.length() : end);
		}
	}

}
