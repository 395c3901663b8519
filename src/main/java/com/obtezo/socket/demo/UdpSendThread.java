/*
 * Reads command lines from standard input, turns each into an encoded model with packageData and
 * sends it as a datagram to port 333 of the configured device host, through the socket it shares
 * with UdpReceiveThread. Typing exit or reaching the end of input closes that shared socket. main
 * only prints one encoded bind model.
 */
package com.obtezo.socket.demo;

import com.obtezo.socket.model.send.OrderFunctionCode7;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.socket.util.OrderModel;
import com.obtezo.util.ByteUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UDP发送线程(仅用于参考)
 */
public class UdpSendThread implements Runnable {

	private DatagramSocket ds;
	
	public UdpSendThread(DatagramSocket ds) {
		this.ds = ds;
	}
	
	@Override
	public void run() {
		try {	
			String line = null;
			System.out.println("1、查询   2、切换模式  3、开关  4、设置时间  5、设置报警温度");
			System.out.println("请输入：");
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			while((line=br.readLine())!=null){
				
				// Leaving the loop runs the finally block, which closes the shared socket and
				// makes the receive thread's blocking receive fail.
				if(line.equals("exit"))break;
			
				byte[] bys =this.packageData(line);
				if(bys!=null){
					System.out.println("发送长度("+bys.length+"):"+ByteUtil.bytesToHexString(bys));
					
					InetAddress address = InetAddress.getByName(System.getProperty("demo.device", "192.168.61.136"));
					// The target host is set by -Ddemo.device and port 333 is fixed; the sending
					// port is whatever ds is bound to (9954 in UdpReceiveThread.main).
					DatagramPacket dp = new DatagramPacket(bys, bys.length,address,333);
					
					ds.send(dp);
				}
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
	 * 将输入行打包成待发送的字节: the menu number, then the builder's values separated by spaces
	 * (1 | 2 mode | 3 number onoff | 4 timer-number time | 5 onoff low high); any other line gives
	 * null.
	 */
	public byte[] packageData(String line) {
		// Trimming before splitting on runs of whitespace keeps leading spaces from producing an
		// empty first token; an empty line gives [""], which matches no branch and yields null.
		String[] s = line.trim().split("\\s+");
		String mac = "000000000000";
		Object model = null;
		try {
			// Each branch needs an exact token count, so "2" alone or "1 x" gives null; an
			// out-of-range number such as "3 200 1" fails parseByte and also gives null.
			if (s[0].equals("1") && s.length == 1) {
				model = OrderModel.OrderQueryModel(mac, mac);
			} else if (s[0].equals("2") && s.length == 2) {
				model = OrderModel.OrderWorkModel(mac, Byte.parseByte(s[1]));
			} else if (s[0].equals("3") && s.length == 3) {
				model = OrderModel.OrderOnOffModel(mac, Byte.parseByte(s[1]), Byte.parseByte(s[2]));
			} else if (s[0].equals("4") && s.length == 3) {
				model = OrderModel.OrderTimerModel(mac, mac, Byte.parseByte(s[1]), s[2]);
			} else if (s[0].equals("5") && s.length == 4) {
				model = OrderModel.OrderWarnModel(mac, mac, Byte.parseByte(s[1]), Short.parseShort(s[2]),
						Short.parseShort(s[3]));
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return model == null ? null : ModelCodec.enCode(model);
	}

	public static void main(String[] args) {
		OrderFunctionCode7 model = OrderModel.OrderBindTcpModel("203.0.113.10","aaaa");
		byte[] bys = ModelCodec.enCode(model);
		System.out.println(ByteUtil.bytesToHexString(bys));
	}
	
}
