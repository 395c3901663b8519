/*
 * Reads raw bytes from a connected TCP socket and prints each chunk's length and hex form until
 * the stream ends; main only prints the hex encoding of one bind model, without connecting.
 */
package com.obtezo.socket.demo;

import com.obtezo.socket.model.send.OrderFunctionCode7;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.socket.util.OrderModel;
import com.obtezo.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * TCP接受线程(仅用于参考)
 *
 */
public class TcpReceiveThread implements Runnable {

	private Socket socket;

	public TcpReceiveThread(Socket socket) {
		this.socket = socket;
	}

	@Override
	public void run() {
		try {
			InputStream in = socket.getInputStream();
			while(true){
				// A fresh 100-byte buffer is made on each pass, and the hex dump covers all 100
				// bytes, so positions past len show as zeros.
				byte[] b = new byte[100];
				int len = in.read(b);
				if(len<0){
					System.out.println("break");
					break;
				}
				System.out.println(len);
				System.out.println(ByteUtil.bytesToHexString(b));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		
		OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("192.168.61.128","aaaa");
		System.out.println(ByteUtil.bytesToHexString(ModelCodec.enCode(model)));
	}
}
