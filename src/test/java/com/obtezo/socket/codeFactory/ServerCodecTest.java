/*
 * Frames, whole or in pieces, go to ServerDecode through a MINA ProtocolCodecSession whose decoder
 * and encoder outputs are queues that the helpers poll, so one read can leave several models
 * waiting. The typed decode helper checks the head that every model shares, and each test then
 * asserts payload fields at the offsets they should come from. The drop and split tests reuse one
 * session because the decoder keeps unfinished bytes there between reads; every other call gets a
 * fresh one. frame, sh and at are public because ModelCodecTest and DemoTest import them.
 */
package com.obtezo.socket.codeFactory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.obtezo.socket.model.HeadModel;
import com.obtezo.socket.model.receive.BackBytes128;
import com.obtezo.socket.model.receive.BackBytes28;
import com.obtezo.socket.model.receive.BackBytes57;
import com.obtezo.socket.model.receive.BackBytes71;
import com.obtezo.socket.model.receive.BackBytes72;
import com.obtezo.socket.model.receive.BackBytes73;
import com.obtezo.socket.model.receive.BackBytes85;
import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode0;
import com.obtezo.socket.model.send.BackFunctionCode1;
import com.obtezo.socket.model.send.BackFunctionCode7_11;
import com.obtezo.socket.model.send.OrderFunctionCode0;
import com.obtezo.socket.model.send.OrderFunctionCode1;
import com.obtezo.socket.model.send.OrderFunctionCode16;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode4;
import com.obtezo.socket.model.send.OrderFunctionCode5;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.model.send.OrderFunctionCode9;
import com.obtezo.socket.util.ModelCodec;
import com.obtezo.socket.util.OrderModel;
import com.obtezo.util.ByteUtil;

import java.util.Arrays;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * ServerDecode and ServerEncode on frames in which every byte holds its own offset (but the check
 * code at 1 and the length at 14), so each field shows where it was read from.
 */
public class ServerCodecTest {

	/**
	 * Offsets other than 1 and 14 hold their own value, which survives the byte cast up to 127,
	 * the last offset of the longest frame used (128). The length must be at least 15, or the
	 * store at 14 throws. For length 128 the byte at 14 is (byte) 128 = -128, that is 0x80.
	 */
	public static byte[] frame(int length, int code) {
		byte[] f = new byte[length];
		for (int i = 0; i < length; i++) {
			f[i] = (byte) i;
		}
		f[1] = (byte) code;
		f[14] = (byte) length;
		return f;
	}

	/** The big-endian short at offset off of such a frame. */
	public static short sh(int off) {
		// Addition binds tighter than |, so sh(16) = 0x1000 | 17 = 0x1011: bytes 16 and 17 read
		// big-endian.
		return (short) (off << 8 | off + 1);
	}

	/**
	 * These are the n bytes that a frame from frame() holds from off on, as long as the range
	 * misses offsets 1 and 14.
	 */
	public static byte[] at(int off, int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) {
			b[i] = (byte) (off + i);
		}
		return b;
	}

	/**
	 * Returns the first model decoded from this read, or null; any further models stay queued for
	 * the caller to poll.
	 */
	static Object decode(ProtocolCodecSession session, byte[] f) throws Exception {
		new ServerDecode().decode(session, IoBuffer.wrap(f), session.getDecoderOutput());
		return session.getDecoderOutputQueue().poll();
	}

	/**
	 * A fresh session means no bytes are left over from an earlier read. Beyond the exact class,
	 * it checks src at 2–7, dest at 8–13, the length byte, and the last two bytes as crc, for
	 * example 22 and 23 in the 24-byte login.
	 */
	@SuppressWarnings("unchecked")
	static <T> T decode(byte[] f, Class<T> type) throws Exception {
		Object model = decode(new ProtocolCodecSession(), f);
		assertEquals(type, model.getClass());
		HeadModel head = (HeadModel) model;
		assertArrayEquals(at(2, 6), head.getSrc());
		assertArrayEquals(at(8, 6), head.getDest());
		assertEquals((byte) f.length, head.getRemote_len());
		assertArrayEquals(at(f.length - 2, 2), head.getCrc16_code());
		return (T) model;
	}

	/**
	 * Only the first buffer written is returned, so the comparisons expect each model to be
	 * written as a single buffer.
	 */
	static byte[] encode(Object model) throws Exception {
		ProtocolCodecSession session = new ProtocolCodecSession();
		new ServerEncode().encode(session, model, session.getEncoderOutput());
		return ByteUtil.ioBufferToByte((IoBuffer) session.getEncoderOutputQueue().poll());
	}

	@Nested
	class Decode {
		/**
		 * The payload lies between the 15-byte head and the 2-byte crc. A 17-byte frame leaves
		 * none, so only its head is checked; 18 bytes leave offset 15, 19 leave 15–16, and 20
		 * leave 15–17.
		 */
		@Test
		void commandFrames() throws Exception {
			decode(frame(17, 6), OrderFunctionCode6.class);
			for (int code : new int[] {2, 12, 13}) {
				assertEquals(15, decode(frame(18, code), OrderFunctionCode2_12_13.class).getParameter());
			}
			for (int code : new int[] {3, 10}) {
				OrderFunctionCode3_10 m = decode(frame(19, code), OrderFunctionCode3_10.class);
				assertEquals(15, m.getNumber());
				assertEquals(16, m.getOnoff());
			}
			BackFunctionCode7_11 m7 = decode(frame(20, 7), BackFunctionCode7_11.class);
			assertEquals(15, m7.getStatus());
			assertEquals(16, m7.getVender());
			assertEquals(17, m7.getHardware_type());
		}

		/**
		 * All four have the same length, so only the check code at 1 separates them. Offsets 15–19
		 * are read as a byte plus 4 raw bytes (4), a byte and two big-endian shorts (5 and 9), or
		 * a byte, a short and two bytes (16).
		 */
		@Test
		void the22ByteFramesByCheckCode() throws Exception {
			OrderFunctionCode4 m4 = decode(frame(22, 4), OrderFunctionCode4.class);
			assertEquals(15, m4.getTimer_number());
			assertArrayEquals(at(16, 4), m4.getTimer_time());
			OrderFunctionCode5 m5 = decode(frame(22, 5), OrderFunctionCode5.class);
			assertEquals(15, m5.getOnoff());
			assertEquals(sh(16), m5.getLow_wendu());
			assertEquals(sh(18), m5.getHight_wendu());
			OrderFunctionCode9 m9 = decode(frame(22, 9), OrderFunctionCode9.class);
			assertEquals(15, m9.getWarn_type());
			assertEquals(sh(16), m9.getWendu());
			assertEquals(sh(18), m9.getWarn_wendu());
			OrderFunctionCode16 m16 = decode(frame(22, 16), OrderFunctionCode16.class);
			assertEquals(15, m16.getVersion());
			assertEquals(sh(16), m16.getYear());
			assertEquals(18, m16.getMonth());
			assertEquals(19, m16.getDay());
		}

		/**
		 * The login reads three bytes, then the address at 18–21. The 25-byte time frame reads
		 * 15–22 as one long, rebuilt here with IoBuffer, which is big-endian by default.
		 */
		@Test
		void loginAndTimeFrames() throws Exception {
			OrderFunctionCode1 m1 = decode(frame(24, 1), OrderFunctionCode1.class);
			assertEquals(15, m1.getVendor());
			assertEquals(16, m1.getHardware_type());
			assertEquals(17, m1.getVersion());
			assertArrayEquals(at(18, 4), m1.getLogin_ip());
			OrderFunctionCode0 m0 = decode(frame(25, 0), OrderFunctionCode0.class);
			assertEquals(IoBuffer.wrap(at(15, 8)).getLong(), m0.getLongtime());
		}

		/**
		 * All of these use check code 8, so the length picks the layout. At 28 only the readings
		 * remain: wendu 15–16, ph_value 17–18, lightness, sarkLamp and warn_onoff at 19–21, then
		 * low_wendu and high_wendu at 22–25. Longer frames first put work_model at 15, then
		 * number/switch pairs, then 6-byte timers (number, switch, 4 time bytes). At 57, two pairs
		 * fill 16–19 and four timers fill 20–43, so timer_time4 starts at 40 and wendu at 44.
		 */
		@Test
		void statusFramesWithReadings() throws Exception {
			BackBytes28 m28 = decode(frame(28, 8), BackBytes28.class);
			assertEquals(sh(15), m28.getWendu());
			assertEquals(sh(17), m28.getPh_value());
			assertEquals(19, m28.getLightness());
			assertEquals(20, m28.getSarkLamp());
			assertEquals(21, m28.getWarn_onoff());
			assertEquals(sh(22), m28.getLow_wendu());
			assertEquals(sh(24), m28.getHigh_wendu());

			BackBytes57 m57 = decode(frame(57, 8), BackBytes57.class);
			assertEquals(15, m57.getWork_model());
			assertEquals(18, m57.getNumber2());
			assertEquals(19, m57.getOnoff2());
			assertEquals(20, m57.getTimer_number1());
			assertEquals(21, m57.getTimer_onoff1());
			assertArrayEquals(at(22, 4), m57.getTimer_time1());
			assertArrayEquals(at(40, 4), m57.getTimer_time4());
			assertEquals(sh(44), m57.getWendu());
			assertEquals(48, m57.getLightness());
			assertEquals(sh(53), m57.getHigh_wendu());

			// Three pairs (16–21) and six timers (22–57) move wendu to 58, so sarkLamp, after
			// ph_value and lightness, lands at 63.
			BackBytes71 m71 = decode(frame(71, 8), BackBytes71.class);
			assertEquals(15, m71.getWork_model());
			assertEquals(21, m71.getOnoff3());
			assertEquals(52, m71.getTimer_number6());
			assertArrayEquals(at(54, 4), m71.getTimer_time6());
			assertEquals(sh(58), m71.getWendu());
			assertEquals(63, m71.getSarkLamp());
			assertEquals(sh(67), m71.getHigh_wendu());

			BackBytes85 m85 = decode(frame(85, 8), BackBytes85.class);
			assertEquals(23, m85.getOnoff4());
			assertArrayEquals(at(68, 4), m85.getTimer_time8());
			assertEquals(sh(72), m85.getWendu());
			assertEquals(sh(81), m85.getHigh_wendu());

			BackBytes99 m99 = decode(frame(99, 8), BackBytes99.class);
			assertEquals(25, m99.getOnoff5());
			assertEquals(81, m99.getTimer_onoff10());
			assertArrayEquals(at(82, 4), m99.getTimer_time10());
			assertEquals(sh(86), m99.getWendu());
			assertEquals(90, m99.getLightness());
			assertEquals(sh(95), m99.getHigh_wendu());
		}

		/**
		 * These layouts have no work_model byte, so number1 is at 15, and heatStatus and the short
		 * heatWendu stand where ph_value and lightness were. At 72, four pairs (15–22) and six
		 * timers (23–58) put heatStatus at 59. The parameter byte sits at 69, after high_wendu at
		 * 67–68 and before the crc.
		 */
		@Test
		void heaterStatusFrames() throws Exception {
			BackBytes72 m72 = decode(frame(72, 8), BackBytes72.class);
			assertEquals(15, m72.getNumber1());
			assertEquals(22, m72.getOnoff4());
			assertArrayEquals(at(55, 4), m72.getTimer_time6());
			assertEquals(59, m72.getHeatStatus());
			assertEquals(sh(60), m72.getWendu());
			assertEquals(sh(62), m72.getHeatWendu());
			assertEquals(sh(67), m72.getHigh_wendu());
			assertEquals(69, m72.getParameter());

			BackBytes73 m73 = decode(frame(73, 8), BackBytes73.class);
			assertEquals(24, m73.getOnoff5());
			assertArrayEquals(at(57, 4), m73.getTimer_time6());
			assertEquals(61, m73.getHeatStatus());
			assertEquals(sh(62), m73.getWendu());
			assertEquals(sh(64), m73.getHeatWendu());
			assertEquals(sh(69), m73.getHigh_wendu());

			// 128 reaches decode128 only because the length byte 0x80 is read unsigned.
			BackBytes128 m128 = decode(frame(128, 8), BackBytes128.class);
			assertEquals(30, m128.getOnoff8());
			assertEquals(110, m128.getTimer_onoff14());
			assertArrayEquals(at(111, 4), m128.getTimer_time14());
			assertEquals(115, m128.getHeatStatus());
			assertEquals(116, m128.getLightness());
			assertEquals(sh(117), m128.getWendu());
			assertEquals(sh(119), m128.getHeatWendu());
			assertEquals(sh(124), m128.getHigh_wendu());
		}

		/**
		 * Lengths 17, 22 and 24 decode above only with other check codes, and 30 is none of the
		 * status lengths, so none of these four reads may yield a model.
		 */
		@Test
		void dropsFramesThatDoNotMatchTheirCheckCode() throws Exception {
			ProtocolCodecSession session = new ProtocolCodecSession();
			assertNull(decode(session, frame(17, 7)));
			assertNull(decode(session, frame(22, 6)));
			assertNull(decode(session, frame(24, 0)));
			assertNull(decode(session, frame(30, 8)));
			// Nothing of a dropped frame stays in the session's buffer, and a byte that begins no
			// frame is passed over.
			assertEquals(OrderFunctionCode6.class, decode(session, frame(17, 6)).getClass());
			assertNull(decode(session, "0".getBytes()));
			assertEquals(OrderFunctionCode6.class, decode(session, frame(17, 6)).getClass());
		}

		@Test
		void joinsAFrameSplitAcrossReadsAndSplitsFramesReadTogether() throws Exception {
			ProtocolCodecSession session = new ProtocolCodecSession();
			byte[] login = frame(24, 1);
			// The first part is too short to hold the length byte.
			assertNull(decode(session, Arrays.copyOf(login, 10)));
			assertNull(decode(session, Arrays.copyOfRange(login, 10, 20)));
			// The end of the login, then two whole frames, in one read.
			byte[] read = Arrays.copyOfRange(login, 20, 20 + 4 + 19 + 17);
			System.arraycopy(frame(19, 3), 0, read, 4, 19);
			System.arraycopy(frame(17, 6), 0, read, 23, 17);
			assertArrayEquals(at(18, 4), ((OrderFunctionCode1) decode(session, read)).getLogin_ip());
			assertEquals(OrderFunctionCode3_10.class, session.getDecoderOutputQueue().poll().getClass());
			assertEquals(OrderFunctionCode6.class, session.getDecoderOutputQueue().poll().getClass());
		}
	}

	@Nested
	class Encode {
		/**
		 * The crc positions of these frames hold offset values, not a checksum, so matching bytes
		 * require the encoder to write back the crc field the decoder stored.
		 */
		@Test
		void writesTheFramesItDecodesAsTheyCame() throws Exception {
			int[][] frames = {{17, 6}, {18, 12}, {19, 3}, {22, 4}, {22, 5}, {28, 8}, {57, 8}, {71, 8}, {85, 8}, {99, 8}};
			for (int[] lc : frames) {
				byte[] f = frame(lc[0], lc[1]);
				assertArrayEquals(f, encode(decode(new ProtocolCodecSession(), f)), "length " + lc[0]);
			}
		}

		@Test
		void writesTheCommandsAndRepliesOfTheServer() throws Exception {
			// Expected: check code 000e, the mac as both src and dest, length 0x13 = 19, the short
			// 400 = 0x0190, then a zero crc.
			String mac = "aabbccddeeff";
			assertEquals("000e" + mac + mac + "130190" + "0000",
					ByteUtil.bytesToHexString(encode(OrderModel.OrderFunctionCode14(mac, (short) 400))));
			assertArrayEquals(ModelCodec.enCode(OrderModel.OrderFunctionCode11(mac)),
					encode(OrderModel.OrderFunctionCode11(mac)));
			assertArrayEquals(ModelCodec.enCode(OrderModel.OrderFunctionCode15(mac, mac, "host")),
					encode(OrderModel.OrderFunctionCode15(mac, mac, "host")));

			// Unset macs and crc encode as zeros: 2 + 6 + 6 + 1 length + 1 status + 8 time + 2 crc
			// bytes = 26 = 0x1a.
			BackFunctionCode0 back0 = new BackFunctionCode0();
			back0.setRemote_len((byte) 26);
			back0.setLogin_status((byte) 1);
			back0.setSysTime(0x0102030405060708L);
			assertEquals("0000" + "000000000000" + "000000000000" + "1a" + "01" + "0102030405060708" + "0000",
					ByteUtil.bytesToHexString(encode(back0)));

			BackFunctionCode1 back1 = new BackFunctionCode1();
			back1.setCheck_code((byte) 1);
			back1.setRemote_len((byte) 25);
			back1.setSysTime(ByteUtil.hexStringToBytes2("1112131415161718"));
			assertEquals("0001" + "000000000000" + "000000000000" + "19" + "1112131415161718" + "0000",
					ByteUtil.bytesToHexString(encode(back1)));
		}
	}
}
