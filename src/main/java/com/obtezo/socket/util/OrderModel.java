/*
 * Builds the outgoing command models that ModelCodec.enCode turns into frames. Each factory sets
 * type 0, the command's check code and a fixed remote length for that command. Most also convert
 * MAC hex strings into source and destination bytes with ByteUtil.hexStringToBytes2. Each then
 * fills in the fields specific to that command.
 */
package com.obtezo.socket.util;

import com.obtezo.socket.model.send.OrderFunctionCode0;
import com.obtezo.socket.model.send.OrderFunctionCode11;
import com.obtezo.socket.model.send.OrderFunctionCode14;
import com.obtezo.socket.model.send.OrderFunctionCode15;
import com.obtezo.socket.model.send.OrderFunctionCode2_12_13;
import com.obtezo.socket.model.send.OrderFunctionCode3_10;
import com.obtezo.socket.model.send.OrderFunctionCode4;
import com.obtezo.socket.model.send.OrderFunctionCode5;
import com.obtezo.socket.model.send.OrderFunctionCode6;
import com.obtezo.socket.model.send.OrderFunctionCode7;
import com.obtezo.util.ByteUtil;

import java.util.Date;

/**
 * UDP发送指令类
 */
public class OrderModel {
	
	//功能指令07
	public static final OrderFunctionCode7 OrderBindTcpModel(String realmName, String parm) {
		// No source or destination is set here, unlike the other factories, so those fields keep
		// whatever the model starts with.
		OrderFunctionCode7 model = new OrderFunctionCode7();
		model.setType((byte) 0);
		model.setCheck_code((byte) 7);
		model.setRemote_len((byte) 39);
		model.setHuanj(ByteUtil.hexStringToBytes2(parm));
		byte[] realm_name = model.getRealm_name();
		// getBytes uses the platform default charset. The encoded name must not be longer than
		// realm_name or the copy throws ArrayIndexOutOfBoundsException, and a shorter name leaves
		// the rest of the array unchanged.
		byte[] realm = realmName.getBytes();
		for (int i = 0; i < realm.length; i++) {
			realm_name[i] = realm[i];
		}
		model.setRealm_name(realm_name);
		return model;
	}
	
	//功能指令00
	public static final OrderFunctionCode0 OrderAppLoginModel(String macAddress) {
		OrderFunctionCode0 model = new OrderFunctionCode0();
		model.setType((byte) 0);
		model.setCheck_code((byte) 0);
		// The same MAC serves as both source and destination.
		model.setSrc(ByteUtil.hexStringToBytes2(macAddress));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte) 25);
		// Current time in milliseconds since the epoch, which enCode writes as an eight-byte long.
		model.setLongtime(new Date().getTime());
		return model;
	}
	
	/**
	 * CODE:06
	 * 查询从机数据
	 */
	public static final OrderFunctionCode6 OrderQueryModel(String mac, String macAddress) {
		OrderFunctionCode6 model = new OrderFunctionCode6();
		model.setType((byte) 0);
		model.setCheck_code((byte) 6);
		// Source and destination come from two different MAC strings here, unlike the login and
		// code 11 builders.
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte) 17);
        return model;
	}
	/**
	 * CODE:11
	 * 请求从机动态IP&MAC
	 */
	public static final OrderFunctionCode11 OrderFunctionCode11(String macAddress) {
		OrderFunctionCode11 model = new OrderFunctionCode11();
		model.setType((byte)0);
		model.setCheck_code((byte)11);
		model.setSrc(ByteUtil.hexStringToBytes2(macAddress));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte)17);
		return model;
	}
	
	/**
	 * CODE:2
	 * @param mac 
	 * @param workmodel
	 * @return
	 */
	public static final OrderFunctionCode2_12_13 OrderWorkModel(String mac, byte workmodel) {
		OrderFunctionCode2_12_13 model = new OrderFunctionCode2_12_13();
		model.setType((byte) 0);
		model.setCheck_code((byte) 2);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(mac));
		model.setRemote_len((byte)18);
		// The single parameter byte carries the work mode. Codes 12 and 13 reuse this model with
		// brightness or on/off in the same byte.
		model.setParameter(workmodel);
		return model;
	}
	
	/**
	 * CODE:12
	 * @param mac
	 * @param lightness
	 * @return
	 */
	public static final OrderFunctionCode2_12_13 OrderFunctionCode12(String mac, byte lightness) {
		OrderFunctionCode2_12_13 model = new OrderFunctionCode2_12_13();
		model.setType((byte) 0);
		model.setCheck_code((byte) 12);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(mac));
		model.setRemote_len((byte)18);
		model.setParameter(lightness);
		return model;
	}
	
	/**
	 * CODE:13
	 * 设备开关
	 * @param mac
	 * @param onoff 0:关 1:开，
	 * @return
	 */
	public static final OrderFunctionCode2_12_13 OrderFunctionCode13(String mac, byte onoff) {
		OrderFunctionCode2_12_13 model = new OrderFunctionCode2_12_13();
		model.setType((byte) 0);
		model.setCheck_code((byte) 13);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(mac));
		model.setRemote_len((byte)18);
		model.setParameter(onoff);
		return model;
	}
	
	/**
	 * Builds a code 14 command with remote length 19 and the heating temperature as a short.
	 */
	public static final OrderFunctionCode14 OrderFunctionCode14(String macAddress, short heatWendu) {
		OrderFunctionCode14 model = new OrderFunctionCode14();
		model.setType((byte) 0);
		model.setCheck_code((byte) 14);
		model.setSrc(ByteUtil.hexStringToBytes2(macAddress));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte) 19);
		model.setHeatWendu(heatWendu);
		return model;
	}
	
	/**
	 *  03
	 *  开关指令
	 * @param mac
	 * @param number
	 * @param onoff
	 * @return
	 */
	public static final OrderFunctionCode3_10 OrderOnOffModel(String mac, byte number, byte onoff) {
		OrderFunctionCode3_10 model = new OrderFunctionCode3_10();
		model.setType((byte) 0);
		model.setCheck_code((byte) 3);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(mac));
		model.setRemote_len((byte)19);
		model.setNumber(number);
		model.setOnoff(onoff);
		return model;
	}
	
	/**
	 *  10
	 *  时间开关指令
	 * @param mac
	 * @param number
	 * @param onoff
	 * @return
	 */
	public static final OrderFunctionCode3_10 OrderOnOffTimerModel(String mac, String macAddress, byte number, byte onoff) {
		OrderFunctionCode3_10 model = new OrderFunctionCode3_10();
		model.setType((byte) 0);
		// Same model and layout as code 3, but with check code 10 and separate source and
		// destination MACs.
		model.setCheck_code((byte) 10);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte)19);
		model.setNumber(number);
		model.setOnoff(onoff);
		return model;
	}
	/**
	 * 
	 *  04
	 * @param mac
	 * @param timer_number
	 * @param time
	 * @return
	 */
	public static final OrderFunctionCode4 OrderTimerModel(String mac, String macAddress, byte timer_number, String time) {
		OrderFunctionCode4 model = new OrderFunctionCode4();
		model.setType((byte) 0);
		model.setCheck_code((byte) 4);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte)22);
		model.setTimer_number(timer_number);
		// Example: "12-30:05" becomes the parts 12, 30 and 5, each formatted as two hex digits,
		// giving "0c1e05" before conversion to bytes. A part over 255 yields more than two digits,
		// and a non-numeric part throws NumberFormatException.
		String[] s = time.replaceAll("-", ":").split(":");
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length; i++) {
			b.append(String.format("%02x", Integer.valueOf(s[i])));
		}
		model.setTimer_time(ByteUtil.hexStringToBytes2(b.toString()));
		return model;
	}
	
	/**
	 * CODE:15
	 * 请求从机升级报文 
	 * @param mac
	 * @param address
	 * @return
	 */
	public static final OrderFunctionCode15 OrderFunctionCode15(String mac, String macAddress,String address) {
		OrderFunctionCode15 model = new OrderFunctionCode15();
		model.setType((byte) 0);
		model.setCheck_code((byte) 15);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte) 78);
		// The version byte is always 1 from this factory.
		model.setVersion((byte) 1);
		byte[] addressByte = model.getAddress();
		// As with the realm name, the default-charset bytes must fit in the model's address array
		// or the copy throws. Shorter input leaves the remaining bytes unchanged.
		byte[] bytes = address.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			addressByte[i] = bytes[i];
		}
		model.setAddress(addressByte);
		return model;
	}

	/**
	 * 05
	 * @param mac
	 * @param onoff
	 * @param low_wendu
	 * @param height_wendu
	 * @return
	 */
	public static final OrderFunctionCode5 OrderWarnModel(String mac, String macAddress, byte onoff,short low_wendu, short height_wendu) {
		OrderFunctionCode5 model = new OrderFunctionCode5();
		model.setType((byte) 0);
		model.setCheck_code((byte) 5);
		model.setSrc(ByteUtil.hexStringToBytes2(mac));
		model.setDest(ByteUtil.hexStringToBytes2(macAddress));
		model.setRemote_len((byte)22);
		model.setOnoff(onoff);
		// Both limits are shorts, which enCode writes as two bytes each after the on/off byte.
		model.setLow_wendu(low_wendu);
		model.setHight_wendu(height_wendu);
		return model;
	}

}
