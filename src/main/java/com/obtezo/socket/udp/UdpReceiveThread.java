/*
 * Listens on a UDP socket in an endless loop, trims each datagram to the length given in its
 * header, decodes it with ModelCodec.deCode and forwards device replies to the web page as JSON.
 * Replies with check code 7 go straight to WebSocketServer.webSessions while holding the
 * SomeServer.DEFAULT lock. Check code 11 replies, which report a scanned device, go through
 * SomeServer.sendTest. run blocks in receive, so it needs its own thread, and an IOException from
 * the socket ends the loop and the thread.
 */
package com.obtezo.socket.udp;

import com.obtezo.socket.SomeServer;
import com.obtezo.socket.model.send.BackFunctionCode7_11;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.util.ByteUtil;
import com.obtezo.websocket.WebSocketServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UdpReceiveThread implements Runnable {

	private DatagramSocket ds;	//定义套接字

	public UdpReceiveThread(DatagramSocket ds) {
		this.ds = ds;
	}

	public void run() {
		try {
			while (true) {
				byte[] bys = new byte[105];// 定义一个字节数组接收协议包
				// 创建一个DatagramPacket对象，用来接收收到的或者即将发送的数据 并且指定接收的时候需要把接收到的数据存到以buf为缓冲区的dp对象中
				DatagramPacket dp = new DatagramPacket(bys, bys.length);
				ds.receive(dp);// 接收
				bys = dp.getData();
				int check_code = bys[1];//数据包类型
				// Byte 14 is signed, so a header length of 128 or more reads as negative and the
				// datagram is skipped. A length over the 105-byte buffer is skipped as well.
				int length = bys[14];//包长度
				if (length < 0 || length > bys.length) {
					continue;
				}
				byte[] dataByte = new byte[length];//待解码的数据
				for (int i = 0; i < dataByte.length; i++) {
					// Only the first length bytes are kept, so deCode sees the frame size from the
					// header rather than the full 105-byte buffer.
					dataByte[i] = bys[i];
				}
				String ip = dp.getAddress().getHostAddress();	//智能设备IP
				packageData(dataByte,check_code,ip);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void packageData(byte[] bytes, int check_code,String ip) {
		Object object = ModelCodec.deCode(bytes, check_code);
		// deCode returns this type only for 20-byte frames with code 7 or 11, so decoded 26-byte
		// and 99-byte frames go no further here.
		if (object != null&&object instanceof BackFunctionCode7_11) {
			BackFunctionCode7_11 model = (BackFunctionCode7_11) object;
			String strSrc = ByteUtil.bytesToHexString(model.getSrc());

			if(check_code==7){//配置设备的物联网TCP
				Map<String, Object> json = new HashMap<String, Object>();
				Map<String, String> resultMap = new HashMap<String, String>();
				resultMap.put(strSrc + "Set", strSrc);
				json.put("result", "setTcp");
				json.put("data", resultMap);
				// The lock on SomeServer.DEFAULT keeps this send from running at the same time as
				// other code that holds the same lock.
				synchronized (SomeServer.DEFAULT) {
					if(WebSocketServer.webSessions != null) {
						try {
							WebSocketServer.webSessions.getBasicRemote().sendText(new JSONObject(json).toString());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}else if (check_code==11) {
				Map<String, Object> json = new HashMap<String, Object>();
				Map<String, String> resultMap = new HashMap<String, String>();

				String hardType = ByteUtil.toHex(model.getHardware_type());
				String controlType = SomeServer.controlMap.get(hardType);
				resultMap.put(strSrc + "Mac", strSrc);
				resultMap.put(strSrc + "Ip", ip);
				resultMap.put(strSrc + "HardType", hardType);
				// Falls back to the raw hardware hex when SomeServer.controlMap has no entry for
				// it.
				resultMap.put(strSrc + "ControlType", controlType!=null?controlType:hardType);
				json.put("id", strSrc);
				json.put("result", "scanDevice");
				json.put("data", resultMap);
				SomeServer.sendTest(json);	//通知页面扫描到的设备
			}
		}
	}
}
