/*
 * Checks ModelCodec.enCode on commands built by OrderModel, and ModelCodec.deCode on device
 * replies. The expected hex strings are laid out as 2 check-code bytes, the src and dest macs, the
 * length byte, any payload and 2 crc bytes. deCode takes the check code as its own argument, and
 * the offset-valued frames from ServerCodecTest show which byte each field is read from.
 */
package com.obtezo.socket.util;

import static com.obtezo.socket.codeFactory.ServerCodecTest.at;
import static com.obtezo.socket.codeFactory.ServerCodecTest.frame;
import static com.obtezo.socket.codeFactory.ServerCodecTest.sh;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode0;
import com.obtezo.socket.model.send.BackFunctionCode7_11;
import com.obtezo.util.ByteUtil;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class ModelCodecTest {

	static final String MAC = "aabbccddeeff";
	static final String HEAD = MAC + MAC;

	static String hex(Object model) {
		return ByteUtil.bytesToHexString(ModelCodec.enCode(model));
	}

	@Test
	void encodesTheBuiltCommands() {
		assertEquals("0006" + HEAD + "11" + "0000", hex(OrderModel.OrderQueryModel(MAC, MAC)));
		assertEquals("000b" + HEAD + "11" + "0000", hex(OrderModel.OrderFunctionCode11(MAC)));
		assertEquals("0002" + HEAD + "12" + "01" + "0000", hex(OrderModel.OrderWorkModel(MAC, (byte) 1)));
		assertEquals("000c" + HEAD + "12" + "fa" + "0000", hex(OrderModel.OrderFunctionCode12(MAC, (byte) 250)));
		assertEquals("000d" + HEAD + "12" + "01" + "0000", hex(OrderModel.OrderFunctionCode13(MAC, (byte) 1)));
		assertEquals("0003" + HEAD + "13" + "0301" + "0000", hex(OrderModel.OrderOnOffModel(MAC, (byte) 3, (byte) 1)));
		assertEquals("000a" + HEAD + "13" + "0200" + "0000",
				hex(OrderModel.OrderOnOffTimerModel(MAC, MAC, (byte) 2, (byte) 0)));
		assertEquals("0005" + HEAD + "16" + "01" + "00fa" + "012c" + "0000",
				hex(OrderModel.OrderWarnModel(MAC, MAC, (byte) 1, (short) 250, (short) 300)));
		// The upgrade frame is 0x4e = 78 bytes long, checked as 156 hex digits. Only its first 18
		// bytes are compared: the head, 01, and the host text as the ASCII bytes 6162.
		String upgrade = hex(OrderModel.OrderFunctionCode15(MAC, MAC, "ab"));
		assertEquals("000f" + HEAD + "4e" + "01" + "6162", upgrade.substring(0, 36));
		assertEquals(78 * 2, upgrade.length());
	}

	@Test
	void timerTextBecomesOneByteAPart() {
		assertEquals("0004" + HEAD + "16" + "05" + "01081e05" + "0000",
				hex(OrderModel.OrderTimerModel(MAC, MAC, (byte) 5, "1-08:30:05")));
	}

	@Test
	void bindFrameCarriesTheRealmNameAndParameter() {
		// "127.0.0.1" fills 9 of the 20 realm bytes; the rest stay zero.
		assertEquals("0007" + "000000000000" + "000000000000" + "27" + "3132372e302e302e31" + "0000000000000000000000"
				+ "bbbb" + "0000", hex(OrderModel.OrderBindTcpModel("127.0.0.1", "bbbb")));
	}

	@Test
	void appLoginCarriesTheTimeInMilliseconds() {
		// The builder's time must lie between two clock readings taken around the call. It is read
		// back big-endian from offsets 15–22 of the 25 bytes.
		long before = System.currentTimeMillis();
		byte[] bys = ModelCodec.enCode(OrderModel.OrderAppLoginModel(MAC));
		assertEquals(25, bys.length);
		long time = ByteBuffer.wrap(bys, 15, 8).getLong();
		assertTrue(time >= before && time <= System.currentTimeMillis());
	}

	@Test
	void decodesTheDeviceReplies() {
		// A 20-byte reply with check code 11 gives the 7_11 model, with hardware_type taken from
		// offset 17.
		BackFunctionCode7_11 scan = (BackFunctionCode7_11) ModelCodec.deCode(frame(20, 11), 11);
		assertArrayEquals(at(2, 6), scan.getSrc());
		assertEquals(17, scan.getHardware_type());
		assertNull(ModelCodec.deCode(frame(18, 2), 2));
		assertNull(ModelCodec.deCode(frame(20, 6), 6));

		// In the 26-byte time reply, login_status is at 15, the time is the big-endian long at
		// 16–23, and the crc is at 24–25.
		BackFunctionCode0 time = (BackFunctionCode0) ModelCodec.deCode(frame(26, 0), 0);
		assertEquals(15, time.getLogin_status());
		assertEquals(ByteBuffer.wrap(at(16, 8)).getLong(), time.getSysTime());
		assertArrayEquals(at(24, 2), time.getCrc16_code());

		// Check code 3 with 99 bytes uses the same offsets as the 99-byte status frame that
		// ServerDecode reads with code 8.
		BackBytes99 status = (BackBytes99) ModelCodec.deCode(frame(99, 3), 3);
		assertEquals(15, status.getWork_model());
		assertArrayEquals(at(82, 4), status.getTimer_time10());
		assertEquals(sh(86), status.getWendu());
		assertEquals(sh(95), status.getHigh_wendu());
	}
}
