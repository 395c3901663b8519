package com.obtezo.socket.demo;

import com.obtezo.socket.model.send.OrderFunctionCode0;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.socket.util.OrderModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * TCP发送线程(仅用于参考)
 *
 */
public class TcpSendThread implements Runnable {

	private Socket socket;
	private Map<String, String> map;

	public TcpSendThread(Socket socket, Map<String, String> map) {
		this.socket = socket;
		this.map = map;
	}

	@Override
	public void run() {
		try {
			OutputStream out = socket.getOutputStream();
			// The map must hold "key"; if it is absent, get returns null and toString throws
			// NullPointerException.
			String key = map.get("key").toString();
			if(key.equals("0")){
				// Keys "0" and "3" send the bare character as text, not an encoded model frame.
				out.write("0".getBytes());
			}else if(key.equals("1")){
				//登录
				OrderFunctionCode0 model = OrderModel.OrderAppLoginModel("000000000000");
				byte[] bys = ModelCodec.enCode(model);
				out.write(bys);
			}else if(key.equals("2")){
				//查询
				OrderFunctionCode6 model = OrderModel.OrderQueryModel("000000000000","000000000000");
				byte[] bys = ModelCodec.enCode(model);
				out.write(bys);
			}else if(key.equals("3")){
				out.write("3".getBytes());
			}else{
				System.out.println("nothing");
			}
			// Flushed after every command so each frame leaves at once rather than waiting in a
			// buffer.
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws IOException, InterruptedException {

		// This one socket is shared by the receive thread and by every send thread started below.
		// -Ddemo.server=127.0.0.1 points it at a server on this machine.
		Socket socket = new Socket(System.getProperty("demo.server", "192.168.61.128"), 9999);
		
		TcpReceiveThread tr = new TcpReceiveThread(socket);
		Thread thread1 = new Thread(tr);
		thread1.start();
		
		// One reader for every line, so the lines it has read ahead are not lost.
		BufferedReader buf = new BufferedReader(new InputStreamReader(System.in));
		while(true) {
			System.out.println("0.绑定，1.登录，2.查询，3.控制");
			String line  = buf.readLine();
			// The input has ended.
			if(line == null) break;
			
			Map<String, String> map = new HashMap<>();
			if(line.equals("0")) map.put("key", "0");
			else if(line.equals("1")) map.put("key", "1");
			else if(line.equals("2")) map.put("key", "2");
			else if(line.equals("3")) map.put("key", "3");
			else {
				System.out.println("重新输入");
				continue;
			}
			
			// Each accepted command gets its own short-lived send thread; replies show up through
			// the receive thread started above.
			TcpSendThread ts = new TcpSendThread(socket, map);
			Thread thread2 = new Thread(ts);
			thread2.start();
		}
	}
}
