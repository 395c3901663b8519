/*
 * Holds one decoded 72-byte status frame: 55 payload bytes plus the 17 bytes of framing. Unlike
 * the 57- and 71-byte layouts it has no work_model and has four numbered entries. Its readings are
 * heatStatus, wendu, heatWendu, warn_onoff, low_wendu, high_wendu and parameter (1 + 2 + 2 + 1 + 2
 * + 2 + 1 = 11 bytes), with no ph_value, lightness or sarkLamp. Every accessor reads or writes one
 * field.
 */
package com.obtezo.socket.model.receive;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * 上报协议解析的模型(72字节): four numbered entries with their on/off bytes, six timer
 * slots (number, on/off, 4-byte time), the heating and alarm readings and a reserved parameter byte.
 */
public class BackBytes72 extends HeadModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Counted in declaration order after the 15-byte header, number1 to number4 are bytes 15 to 18
	 * and onoff1 to onoff4 are 19 to 22. The timer numbers are 23 to 28 and the timer on/off bytes
	 * 29 to 34.
	 */
	private byte number1;
	private byte number2;
	private byte number3;
	private byte number4;
	/**
	 * onoffN pairs with numberN; the 57-byte layout has two such pairs, the 71-byte one three and
	 * this one four.
	 */
	private byte onoff1;
	private byte onoff2;
	private byte onoff3;
	private byte onoff4;
	private byte timer_number1;
	private byte timer_number2;
	private byte timer_number3;
	private byte timer_number4;
	private byte timer_number5;
	private byte timer_number6;
	private byte timer_onoff1;
	private byte timer_onoff2;
	private byte timer_onoff3;
	private byte timer_onoff4;
	private byte timer_onoff5;
	private byte timer_onoff6;
	/**
	 * The six zeroed 4-byte timer times fill bytes 35 to 58.
	 */
	private byte timer_time1[] = new byte[4];
	private byte timer_time2[] = new byte[4];
	private byte timer_time3[] = new byte[4];
	private byte timer_time4[] = new byte[4];
	private byte timer_time5[] = new byte[4];
	private byte timer_time6[] = new byte[4];
	/**
	 * heatStatus, at byte 59, comes before wendu, so wendu starts at 60, the offset ServerJobsTest
	 * uses for a 72-byte frame. The test leaves byte 60 zero, puts 251 in byte 61 and expects
	 * 25.1.
	 */
	private byte heatStatus;
	private short wendu;
	/**
	 * heatWendu takes bytes 62 and 63, warn_onoff 64, low_wendu 65 and 66, high_wendu 67 and 68,
	 * and parameter 69, leaving bytes 70 and 71 as the frame's last two.
	 */
	private short heatWendu;
	private byte warn_onoff;
	private short low_wendu;
	private short high_wendu;
	private byte parameter;
	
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
	public byte getNumber3() {
		return number3;
	}
	public void setNumber3(byte number3) {
		this.number3 = number3;
	}
	public byte getNumber4() {
		return number4;
	}
	public void setNumber4(byte number4) {
		this.number4 = number4;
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
	public byte getOnoff3() {
		return onoff3;
	}
	public void setOnoff3(byte onoff3) {
		this.onoff3 = onoff3;
	}
	public byte getOnoff4() {
		return onoff4;
	}
	public void setOnoff4(byte onoff4) {
		this.onoff4 = onoff4;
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
	public byte getTimer_number5() {
		return timer_number5;
	}
	public void setTimer_number5(byte timer_number5) {
		this.timer_number5 = timer_number5;
	}
	public byte getTimer_number6() {
		return timer_number6;
	}
	public void setTimer_number6(byte timer_number6) {
		this.timer_number6 = timer_number6;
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
	public byte getTimer_onoff5() {
		return timer_onoff5;
	}
	public void setTimer_onoff5(byte timer_onoff5) {
		this.timer_onoff5 = timer_onoff5;
	}
	public byte getTimer_onoff6() {
		return timer_onoff6;
	}
	public void setTimer_onoff6(byte timer_onoff6) {
		this.timer_onoff6 = timer_onoff6;
	}
	public byte[] getTimer_time1() {
		return timer_time1;
	}
	/**
	 * The setter keeps the caller's array as given, with no copy and no length check, and the
	 * getter returns that same array, so changes made through either one show in the model.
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
	public byte[] getTimer_time5() {
		return timer_time5;
	}
	public void setTimer_time5(byte[] timer_time5) {
		this.timer_time5 = timer_time5;
	}
	public byte[] getTimer_time6() {
		return timer_time6;
	}
	public void setTimer_time6(byte[] timer_time6) {
		this.timer_time6 = timer_time6;
	}
	public byte getHeatStatus() {
		return heatStatus;
	}
	public void setHeatStatus(byte heatStatus) {
		this.heatStatus = heatStatus;
	}
	public short getWendu() {
		return wendu;
	}
	public void setWendu(short wendu) {
		this.wendu = wendu;
	}
	public short getHeatWendu() {
		return heatWendu;
	}
	public void setHeatWendu(short heatWendu) {
		this.heatWendu = heatWendu;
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
	public byte getParameter() {
		return parameter;
	}
	public void setParameter(byte parameter) {
		this.parameter = parameter;
	}
}
