/*
 * Holds the fields of an automatic-mode report on top of the inherited header: the wendu and
 * ph_value shorts, the lightness and sarkLamp bytes, the alarm state, and low and high temperature
 * limits.
 */
package com.obtezo.socket.model.receive;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * 上报协议解析的模型(主动上报自动模式)
 *
 */
public class BackBytes28 extends HeadModel implements Serializable {

	/**
	 * Fixed so that objects serialized earlier still deserialize after the class changes; a
	 * different value makes ObjectInputStream reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = 2740442296642889777L;

	/**
	 * The short fields hold -32768 to 32767 and default to 0 until a setter runs.
	 */
	private short wendu;
	private short ph_value;
	private byte lightness;// 灯光亮度
	private byte sarkLamp;// 月亮灯
	private byte warn_onoff;// 报警状态
	private short low_wendu;// 低温度
	private short high_wendu;// 高温度

	public short getWendu() {
		return wendu;
	}
	public void setWendu(short wendu) {
		this.wendu = wendu;
	}
	
	public short getPh_value() {
		return ph_value;
	}
	public void setPh_value(short ph_value) {
		this.ph_value = ph_value;
	}
	public byte getWarn_onoff() {
		return warn_onoff;
	}
	public void setWarn_onoff(byte warn_onoff) {
		this.warn_onoff = warn_onoff;
	}
	public short getLow_wendu() {
		return low_wendu;
	}
	public void setLow_wendu(short low_wendu) {
		this.low_wendu = low_wendu;
	}
	public short getHigh_wendu() {
		return high_wendu;
	}
	public void setHigh_wendu(short high_wendu) {
		this.high_wendu = high_wendu;
	}
	public byte getLightness() {
		return lightness;
	}
	public void setLightness(byte lightness) {
		this.lightness = lightness;
	}
	public byte getSarkLamp() {
		return sarkLamp;
	}
	public void setSarkLamp(byte sarkLamp) {
		this.sarkLamp = sarkLamp;
	}

}
