/*
 * Receives datagrams in a loop on a socket shared with UdpSendThread, reads a frame length and
 * check code from fixed header offsets, prints the leading bytes as hex and passes them to
 * ModelCodec.deCode; main binds port 9954 and starts both threads on that one socket.
 */
package com.obtezo.socket.demo;

import com.obtezo.socket.util.ModelCodec;
import com.obtezo.util.ByteUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * UDP接受线程(仅用于参考)
 */
public class UdpReceiveThread implements Runnable {

	private DatagramSocket ds;
	public UdpReceiveThread(DatagramSocket ds) {
		this.ds = ds;
	}

	@Override
	public void run() {
		try {
			while(true){
				
				byte[] bys = new byte[105];
				DatagramPacket dp = new DatagramPacket(bys, bys.length);
				ds.receive(dp);//获取服务器回应的数据
				bys = dp.getData();
				//获取长度和校验码
				int length = bys[14] ,check_code = bys[1];
				
				// bys[14] is a signed byte, so a value of 128 or more reads negative and the
				// packet is skipped; for example, 30 bytes received with bys[14]=20 copies bytes 0
				// to 19.
				if (length < 0 || length > dp.getLength()) {
					continue;
				}
				
				byte[] dataByte = new byte[length];
				
				for (int i = 0; i < dataByte.length; i++) {
					dataByte[i] = bys[i];
				}
			
				System.out.println("接受长度("+length+"):"+ByteUtil.bytesToHexString(dataByte));
				
				packageData(dataByte,check_code);
				
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(ds!=null){
				ds.close();
			}
		}
	}
	
	/**
	 * 接受数据处理
	 */
	public void packageData(byte[] bytes,int check_code){
		
		Object object = ModelCodec.deCode(bytes, check_code);
		
		if(object == null)System.out.println("为null");
		
		System.out.println();
	}
	
	public static void main(String[] args) throws IOException {

		DatagramSocket ds = new DatagramSocket(9954);

		UdpSendThread st = new UdpSendThread(ds);
		UdpReceiveThread rt = new UdpReceiveThread(ds);

		Thread thread1 = new Thread(st);
		Thread thread2 = new Thread(rt);
		thread1.start();
		thread2.start();
	}

}
