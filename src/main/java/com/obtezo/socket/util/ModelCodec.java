/*
 * Converts between command models and the byte frames exchanged with the devices. enCode
 * serialises an outgoing model field by field into a growing MINA IoBuffer: type, check code,
 * source, destination and remote length, then the command's own fields, then the CRC bytes. deCode
 * goes the other way, choosing a reply model by frame length and reading the fields in the same
 * fixed order. Each reader fills the model's own preallocated arrays, so the model's array sizes
 * set how many bytes each field takes. Field order in readers and writers must match the device
 * frame layout byte for byte.
 */
package com.obtezo.socket.util;

import com.obtezo.socket.model.receive.BackBytes99;
import com.obtezo.socket.model.send.BackFunctionCode0;
import com.obtezo.socket.model.send.BackFunctionCode7_11;
import com.obtezo.socket.model.send.OrderFunctionCode0;
import com.obtezo.socket.model.send.OrderFunctionCode11;
import com.obtezo.socket.model.send.OrderFunctionCode15;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode4;
import com.obtezo.socket.model.send.OrderFunctionCode5;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.model.send.OrderFunctionCode7;
import com.obtezo.util.ByteUtil;

import org.apache.mina.core.buffer.IoBuffer;

public class ModelCodec {

	/**
	 * 指令模型包装类
	 * 
	 * @param obj
	 * @return
	 */
	public static byte[] enCode(Object obj) {
		// Starts at 100 bytes but auto-expands, so a model longer than 100 bytes still fits.
		IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);

		// Each branch writes the same five header fields first and the CRC bytes last. An object
		// of any other class matches no branch, so nothing is written and the result comes from an
		// empty buffer.
		if (obj instanceof OrderFunctionCode6) {// 06请求从机数据包
			OrderFunctionCode6 model = (OrderFunctionCode6) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode11) {// 11请求从机动态IP&MAC
			OrderFunctionCode11 model = (OrderFunctionCode11) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode15) {// 15请求从机版本号、升级服务器地址
			OrderFunctionCode15 model = (OrderFunctionCode15) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getVersion());
			buffer.put(model.getAddress());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode2_12_13) {// 2,12,13数据包
			OrderFunctionCode2_12_13 model = (OrderFunctionCode2_12_13) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getParameter());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode3_10) {// 03开关指令
			OrderFunctionCode3_10 model = (OrderFunctionCode3_10) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getNumber());
			buffer.put(model.getOnoff());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode4) {// 04开关定时器指令
			OrderFunctionCode4 model = (OrderFunctionCode4) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getTimer_number());
			buffer.put(model.getTimer_time());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode5) {// 05数据包
			OrderFunctionCode5 model = (OrderFunctionCode5) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getOnoff());
			// The two temperature limits take two bytes each, in the buffer's byte order.
			buffer.putShort(model.getLow_wendu());
			buffer.putShort(model.getHight_wendu());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode0) {// 0x00数据包指令
			OrderFunctionCode0 model = (OrderFunctionCode0) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			// The timestamp takes eight bytes via putLong.
			buffer.putLong(model.getLongtime());
			buffer.put(model.getCrc16_code());
		} else if (obj instanceof OrderFunctionCode7) {// 0x07/发送给单灯器数据包
			OrderFunctionCode7 model = (OrderFunctionCode7) obj;
			buffer.put(model.getType());
			buffer.put(model.getCheck_code());
			buffer.put(model.getSrc());
			buffer.put(model.getDest());
			buffer.put(model.getRemote_len());
			buffer.put(model.getRealm_name());
			buffer.put(model.getHuanj());
			buffer.put(model.getCrc16_code());
		}
		// flip sets the limit to the bytes written and the position back to zero, so the copy
		// holds just the encoded frame and not the spare capacity.
		buffer.flip();
		return ByteUtil.ioBufferToByte(buffer);
	}

	/**
	 * 指令解码器
	 * 
	 * @param bys
	 * @param check_code
	 * @return
	 */
	public static Object deCode(byte[] bys, int check_code) {
		// The model is chosen by the total frame length. The check code is consulted only for
		// 20-byte frames, and another code there gives null.
		int length = bys.length;
		// The whole frame is wrapped, and its length alone picks the model below. The caller must
		// pass exactly the frame bytes, as UdpReceiveThread does by cutting to the header length.
		IoBuffer buf = ByteUtil.byteToIoBuffer(bys, length);
		switch (length) {
		case 20:
			if (check_code == 7 || check_code == 11) {// 收到单灯返回的IP
				return functionCode7_11(buf);
			}
			return null;
		case 26:
			return decode26(buf);
		case 99:
			return decode99(buf);
		default:
			return null;
		}
	}

	/*
	 * 7，11从机返回的数据
	 */
	private static Object functionCode7_11(IoBuffer buf) {
		BackFunctionCode7_11 model = new BackFunctionCode7_11();
		model.setType(buf.get());
		model.setCheck_code(buf.get());
		// getSrc returns the model's own array, which is filled in place. Its length decides how
		// many bytes are consumed, and setSrc then stores the same array back.
		byte[] src = model.getSrc();
		for (int i = 0; i < src.length; i++) {
			src[i] = buf.get();
		}
		model.setSrc(src);
		byte[] dest = model.getDest();
		for (int i = 0; i < dest.length; i++) {
			dest[i] = buf.get();
		}
		model.setDest(dest);
		model.setRemote_len(buf.get());
		model.setStatus(buf.get());
		model.setVender(buf.get());
		model.setHardware_type(buf.get());
		// The CRC bytes are copied as received; nothing here recomputes or compares them.
		byte[] crc16_code = model.getCrc16_code();
		for (int i = 0; i < crc16_code.length; i++) {
			crc16_code[i] = buf.get();
		}
		return model;
	}

	/*
	 * 接收的是单灯器 26位
	 */
	private static Object decode26(IoBuffer buf) {
		// Same header reads as the 20-byte reply, followed by a login status byte and an
		// eight-byte time.
		BackFunctionCode0 model = new BackFunctionCode0();
		model.setType(buf.get());
		model.setCheck_code(buf.get());
		byte[] src = model.getSrc();
		for (int i = 0; i < src.length; i++) {
			src[i] = buf.get();
		}
		model.setSrc(src);
		byte[] dest = model.getDest();
		for (int i = 0; i < dest.length; i++) {
			dest[i] = buf.get();
		}
		model.setDest(dest);
		model.setRemote_len(buf.get());
		model.setLogin_status(buf.get());
		// The system time is read as an eight-byte long in the buffer's byte order.
		model.setSysTime(buf.getLong());
		byte[] crc16_code = model.getCrc16_code();
		for (int i = 0; i < crc16_code.length; i++) {
			crc16_code[i] = buf.get();
		}
		return model;
	}
	
	/*
	 * 接收的是单灯器 99位
	 */
	private static Object decode99(IoBuffer buf) {
		BackBytes99 model = new BackBytes99();
		
		/* 接收发送过来的二进制数组
		 */
		model.setType(buf.get());
		model.setCheck_code(buf.get());
		byte[] src = model.getSrc();
		for (int i = 0; i < src.length; i++) {
			src[i] = buf.get();
		}
		model.setSrc(src);
		byte[] dest = model.getDest();
		for (int i = 0; i < dest.length; i++) {
			dest[i] = buf.get();
		}
		model.setDest(dest);
		model.setRemote_len(buf.get());
		// After the header come five pairs of switch number and on/off byte, read in pair order.
		model.setWork_model(buf.get());
		model.setNumber1(buf.get());
		model.setOnoff1(buf.get());
		model.setNumber2(buf.get());
		model.setOnoff2(buf.get());
		model.setNumber3(buf.get());
		model.setOnoff3(buf.get());
		model.setNumber4(buf.get());
		model.setOnoff4(buf.get());
		model.setNumber5(buf.get());
		model.setOnoff5(buf.get());
		// These locals only seed the arrays built below; every value is overwritten by the read
		// loop.
		byte timer_number1 = model.getTimer_number1();
		byte timer_number2 = model.getTimer_number2();
		byte timer_number3 = model.getTimer_number3();
		byte timer_number4 = model.getTimer_number4();
		byte timer_number5 = model.getTimer_number5();
		byte timer_number6 = model.getTimer_number6();
		byte timer_number7 = model.getTimer_number7();
		byte timer_number8 = model.getTimer_number8();
		byte timer_number9 = model.getTimer_number9();
		byte timer_number10 = model.getTimer_number10();
		
		byte timer_onoff1 = model.getTimer_onoff1();
		byte timer_onoff2 = model.getTimer_onoff2();
		byte timer_onoff3 = model.getTimer_onoff3();
		byte timer_onoff4 = model.getTimer_onoff4();
		byte timer_onoff5 = model.getTimer_onoff5();
		byte timer_onoff6 = model.getTimer_onoff6();
		byte timer_onoff7 = model.getTimer_onoff7();
		byte timer_onoff8 = model.getTimer_onoff8();
		byte timer_onoff9 = model.getTimer_onoff9();
		byte timer_onoff10 = model.getTimer_onoff10();
		
		byte[] timer_time1 = model.getTimer_time1();
		byte[] timer_time2 = model.getTimer_time2();
		byte[] timer_time3 = model.getTimer_time3();
		byte[] timer_time4 = model.getTimer_time4();
		byte[] timer_time5 = model.getTimer_time5();
		byte[] timer_time6 = model.getTimer_time6();
		byte[] timer_time7 = model.getTimer_time7();
		byte[] timer_time8 = model.getTimer_time8();
		byte[] timer_time9 = model.getTimer_time9();
		byte[] timer_time10 = model.getTimer_time10();
		
		byte[] timer_numbers = {timer_number1,timer_number2,timer_number3,timer_number4,
				timer_number5,timer_number6,timer_number7,timer_number8,timer_number9,timer_number10};
		byte[] timer_onoffs = {timer_onoff1,timer_onoff2,timer_onoff3,timer_onoff4,
				timer_onoff5,timer_onoff6,timer_onoff7,timer_onoff8,timer_onoff9,timer_onoff10};
		// Unlike the two byte arrays above, this array holds references to the model's own
		// timer_time arrays, so the loop fills them in place.
		byte[][] timers = {timer_time1,timer_time2,timer_time3,timer_time4,
				timer_time5,timer_time6,timer_time7,timer_time8,timer_time9,timer_time10};
		
		// Each of the ten timer slots is laid out as a number byte, an on/off byte, then its time
		// bytes. Slot 1 is read completely before slot 2 starts.
		for (int i =0 ; i < timers.length; i++){
			timer_numbers[i] = buf.get();
			timer_onoffs[i] = buf.get();
			for (int j = 0; j < timers[i].length; j++) {
				timers[i][j] = buf.get();
			}
		}
		// These setters are needed because timer_numbers and timer_onoffs hold copies of primitive
		// bytes, not links to the model's fields.
		model.setTimer_number1(timer_numbers[0]);
		model.setTimer_number2(timer_numbers[1]);
		model.setTimer_number3(timer_numbers[2]);
		model.setTimer_number4(timer_numbers[3]);
		model.setTimer_number5(timer_numbers[4]);
		model.setTimer_number6(timer_numbers[5]);
		model.setTimer_number7(timer_numbers[6]);
		model.setTimer_number8(timer_numbers[7]);
		model.setTimer_number9(timer_numbers[8]);
		model.setTimer_number10(timer_numbers[9]);

		model.setTimer_onoff1(timer_onoffs[0]);
		model.setTimer_onoff2(timer_onoffs[1]);
		model.setTimer_onoff3(timer_onoffs[2]);
		model.setTimer_onoff4(timer_onoffs[3]);
		model.setTimer_onoff5(timer_onoffs[4]);
		model.setTimer_onoff6(timer_onoffs[5]);
		model.setTimer_onoff7(timer_onoffs[6]);
		model.setTimer_onoff8(timer_onoffs[7]);
		model.setTimer_onoff9(timer_onoffs[8]);
		model.setTimer_onoff10(timer_onoffs[9]);

		// These store back the same arrays that the loop already filled in place.
		model.setTimer_time1(timers[0]);
		model.setTimer_time2(timers[1]);
		model.setTimer_time3(timers[2]);
		model.setTimer_time4(timers[3]);
		model.setTimer_time5(timers[4]);
		model.setTimer_time6(timers[5]);
		model.setTimer_time7(timers[6]);
		model.setTimer_time8(timers[7]);
		model.setTimer_time9(timers[8]);
		model.setTimer_time10(timers[9]);
		
		// The readings after the timers come as two-byte shorts and single bytes in this fixed
		// order, then the CRC.
		model.setWendu(buf.getShort());
		model.setPh_value(buf.getShort());
		model.setLightness(buf.get());
		model.setSarkLamp(buf.get());
		model.setWarn_onoff(buf.get());
		model.setLow_wendu(buf.getShort());
		model.setHigh_wendu(buf.getShort());
		
		byte[] crc16_code = model.getCrc16_code();
		for (int i = 0; i < crc16_code.length; i++) {
			crc16_code[i] = buf.get();
		}
		return model;
	}
}
