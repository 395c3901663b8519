/*
 * Checks the demo threads without a device. UdpSendThread.packageData turns a menu line into a
 * frame with an all-zero head, or gives null for an unknown command or bad arguments.
 * UdpReceiveThread gets one UDP packet on loopback and is judged by what it prints to the swapped
 * System.out.
 */
package com.obtezo.socket.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtezo.socket.codeFactory.ServerCodecTest;
import com.obtezo.util.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class DemoTest {

	static final String HEAD = "000000000000000000000000";

	static String hex(String line) {
		return ByteUtil.bytesToHexString(new UdpSendThread(null).packageData(line));
	}

	@Test
	void menuLinesBecomeFrames() {
		assertEquals("0006" + HEAD + "11" + "0000", hex("1"));
		assertEquals("0002" + HEAD + "12" + "01" + "0000", hex("2 1"));
		assertEquals("0003" + HEAD + "13" + "0101" + "0000", hex("3 1 1"));
		// After timer number 2, the text 1-08:30:05 becomes one byte per number: 01 08 1e 05.
		assertEquals("0004" + HEAD + "16" + "02" + "01081e05" + "0000", hex("4 2 1-08:30:05"));
		// 200 and 300 go out as the big-endian shorts 00c8 and 012c.
		assertEquals("0005" + HEAD + "16" + "01" + "00c8" + "012c" + "0000", hex("5 1 200 300"));
		UdpSendThread sender = new UdpSendThread(null);
		assertNull(sender.packageData("6"));
		assertNull(sender.packageData("3 1"));
		assertNull(sender.packageData("3 on off"));
	}

	@Test
	void receiveLoopDecodesAStatusFrame() throws Exception {
		DatagramSocket ds = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// A dest mac ending in ff must not be taken for the length.
		byte[] status = ServerCodecTest.frame(99, 3);
		status[13] = (byte) 0xff;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			new Thread(new UdpReceiveThread(ds)).start();
			try (DatagramSocket device = new DatagramSocket()) {
				device.send(new DatagramPacket(status, 99, ds.getLocalSocketAddress()));
			}
			// Polls up to 100 times at 50 ms, about 5 s in all, for a blank line in the output
			// before checking it.
			for (int i = 0; i < 100 && !printed.toString("UTF-8").contains("\n\n"); i++) {
				Thread.sleep(50);
			}
		} finally {
			System.setOut(out);
			ds.close();
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("接受长度(99):" + ByteUtil.bytesToHexString(status)), text);
		assertFalse(text.contains("为null"), text);
	}
}
