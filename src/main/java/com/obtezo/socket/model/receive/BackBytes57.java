/*
 * Holds one decoded 57-byte status frame: 40 payload bytes plus the 17 bytes of framing, the same
 * split as 78 = 17 + 1 + 60 in OrderFunctionCode15. It has no logic of its own; every accessor
 * reads or writes one field.
 */
package com.obtezo.socket.model.receive;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * 上报协议解析的模型(57字节): a work mode, two numbered entries with their on/off bytes,
 * four timer slots (number, on/off, 4-byte time) and the 11 bytes of readings.
 */
public class BackBytes57 extends HeadModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Counted in declaration order after the 15-byte header, work_model is byte 15 and the timer
	 * times fill bytes 28 to 43. That puts wendu at 44, the offset ServerJobsTest uses for a
	 * 57-byte frame.
	 */
	private byte work_model;
	private byte number1;
	private byte number2;
	private byte onoff1;
	private byte onoff2;
	private byte timer_number1;
	private byte timer_number2;
	private byte timer_number3;
	private byte timer_number4;
	private byte timer_onoff1;
	private byte timer_onoff2;
	private byte timer_onoff3;
	private byte timer_onoff4;
	/**
	 * Each timer time starts as a zeroed 4-byte array; the four of them (4 x 4 = 16 bytes) are
	 * part of the 40-byte payload count.
	 */
	private byte timer_time1[] = new byte[4];
	private byte timer_time2[] = new byte[4];
	private byte timer_time3[] = new byte[4];
	private byte timer_time4[] = new byte[4];
	/**
	 * Two bytes; ServerJobsTest leaves byte 44 zero, puts 251 in byte 45 and expects the page to
	 * show 25.1.
	 */
	private short wendu;
	private short ph_value;
	/**
	 * With wendu, ph_value, low_wendu and high_wendu as shorts and lightness, sarkLamp and
	 * warn_onoff as bytes, the readings come to 2 + 2 + 1 + 1 + 1 + 2 + 2 = 11 bytes, ending at
	 * byte 54.
	 */
	private byte lightness;
	private byte sarkLamp;
	private byte warn_onoff;
	private short low_wendu;
	private short high_wendu;
	
	public byte getWork_model() {
		return work_model;
	}
	public void setWork_model(byte work_model) {
		this.work_model = work_model;
	}
	public byte getNumber1() {
		return number1;
	}
	public void setNumber1(byte number1) {
		this.number1 = number1;
	}
	public byte getNumber2() {
		return number2;
	}
	public void setNumber2(byte number2) {
		this.number2 = number2;
	}
	public byte getOnoff1() {
		return onoff1;
	}
	public void setOnoff1(byte onoff1) {
		this.onoff1 = onoff1;
	}
	public byte getOnoff2() {
		return onoff2;
	}
	public void setOnoff2(byte onoff2) {
		this.onoff2 = onoff2;
	}
	public byte getTimer_number1() {
		return timer_number1;
	}
	public void setTimer_number1(byte timer_number1) {
		this.timer_number1 = timer_number1;
	}
	public byte getTimer_number2() {
		return timer_number2;
	}
	public void setTimer_number2(byte timer_number2) {
		this.timer_number2 = timer_number2;
	}
	public byte getTimer_number3() {
		return timer_number3;
	}
	public void setTimer_number3(byte timer_number3) {
		this.timer_number3 = timer_number3;
	}
	public byte getTimer_number4() {
		return timer_number4;
	}
	public void setTimer_number4(byte timer_number4) {
		this.timer_number4 = timer_number4;
	}
	public byte getTimer_onoff1() {
		return timer_onoff1;
	}
	public void setTimer_onoff1(byte timer_onoff1) {
		this.timer_onoff1 = timer_onoff1;
	}
	public byte getTimer_onoff2() {
		return timer_onoff2;
	}
	public void setTimer_onoff2(byte timer_onoff2) {
		this.timer_onoff2 = timer_onoff2;
	}
	public byte getTimer_onoff3() {
		return timer_onoff3;
	}
	public void setTimer_onoff3(byte timer_onoff3) {
		this.timer_onoff3 = timer_onoff3;
	}
	public byte getTimer_onoff4() {
		return timer_onoff4;
	}
	public void setTimer_onoff4(byte timer_onoff4) {
		this.timer_onoff4 = timer_onoff4;
	}
	public byte[] getTimer_time1() {
		return timer_time1;
	}
	/**
	 * The setter stores the caller's array itself, with no copy and no length check, and the
	 * getter hands that same array back, so writes through either side change this model.
	 */
	public void setTimer_time1(byte[] timer_time1) {
		this.timer_time1 = timer_time1;
	}
	public byte[] getTimer_time2() {
		return timer_time2;
	}
	public void setTimer_time2(byte[] timer_time2) {
		this.timer_time2 = timer_time2;
	}
	public byte[] getTimer_time3() {
		return timer_time3;
	}
	public void setTimer_time3(byte[] timer_time3) {
		this.timer_time3 = timer_time3;
	}
	public byte[] getTimer_time4() {
		return timer_time4;
	}
	public void setTimer_time4(byte[] timer_time4) {
		this.timer_time4 = timer_time4;
	}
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
}
