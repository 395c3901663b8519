/*
 * Holds one parsed report on top of the inherited header: eight module numbers with eight on/off
 * bytes, fourteen timers each with a tray number, a state byte and a 4-byte time, plus heater,
 * lightness, temperature and alarm-limit values. It only stores values; every member after the
 * constant is a plain getter or setter, and nothing here checks ranges or links the numbered
 * fields to each other.
 */
package com.obtezo.socket.model.receive;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * 上报协议解析的模型(包括切换到自动模式、设置定时器、时间同步)
 *
 */
public class BackBytes128 extends HeadModel implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2740442296642889777L;

	/**
	 * Byte fields are signed in Java, so a wire value of 0xC8 is held as -56; reading it as
	 * number1 & 0xFF gives 200.
	 */
	private byte number1;// 馈料模块号1
	private byte number2;// 馈料模块号2
	private byte number3;// 馈料模块号3
	private byte number4;// 馈料模块号4
	private byte number5;// 馈料模块号5
	private byte number6;// 馈料模块号6
	private byte number7;// 馈料模块号7
	private byte number8;// 馈料模块号8

	/**
	 * All eight onoff bytes default to 0 until set, so an unset slot reads the same as a received
	 * 0.
	 */
	private byte onoff1;// 开关状态1
	private byte onoff2;// 开关状态2
	private byte onoff3;// 开关状态3
	private byte onoff4;// 开关状态4
	private byte onoff5;// 开关状态5
	private byte onoff6;// 开关状态6
	private byte onoff7;// 开关状态7
	private byte onoff8;// 开关状态8

	/**
	 * There are fourteen timer slots against eight module slots; each timer has its own number,
	 * state and time fields sharing the same suffix.
	 */
	private byte timer_number1;// 定时器1馈料盘号
	private byte timer_number2;// 定时器2馈料盘号
	private byte timer_number3;// 定时器3馈料盘号
	private byte timer_number4;// 定时器4馈料盘号
	private byte timer_number5;// 定时器5馈料盘号
	private byte timer_number6;// 定时器6馈料盘号
	private byte timer_number7;// 定时器7馈料盘号
	private byte timer_number8;// 定时器8馈料盘号
	private byte timer_number9;// 定时器9馈料盘号
	private byte timer_number10;// 定时器10馈料盘号
	private byte timer_number11;// 定时器11馈料盘号
	private byte timer_number12;// 定时器12馈料盘号
	private byte timer_number13;// 定时器13馈料盘号
	private byte timer_number14;// 定时器14馈料盘号

	/**
	 * The setters accept any byte value; nothing restricts a state to particular codes.
	 */
	private byte timer_onoff1;// 定时器1状态
	private byte timer_onoff2;// 定时器2状态
	private byte timer_onoff3;// 定时器3状态
	private byte timer_onoff4;// 定时器4状态
	private byte timer_onoff5;// 定时器5状态
	private byte timer_onoff6;// 定时器6状态
	private byte timer_onoff7;// 定时器7状态
	private byte timer_onoff8;// 定时器8状态
	private byte timer_onoff9;// 定时器9状态
	private byte timer_onoff10;// 定时器10状态
	private byte timer_onoff11;// 定时器11状态
	private byte timer_onoff12;// 定时器12状态
	private byte timer_onoff13;// 定时器13状态
	private byte timer_onoff14;// 定时器14状态

	/**
	 * Each time array starts as a new 4-byte array, so its getter returns a zeroed array, not
	 * null, until a setter replaces it.
	 */
	private byte timer_time1[] = new byte[4];// 定时器1时间
	private byte timer_time2[] = new byte[4];// 定时器2时间
	private byte timer_time3[] = new byte[4];// 定时器3时间
	private byte timer_time4[] = new byte[4];// 定时器4时间
	private byte timer_time5[] = new byte[4];// 定时器5时间
	private byte timer_time6[] = new byte[4];// 定时器6时间
	private byte timer_time7[] = new byte[4];// 定时器7时间
	private byte timer_time8[] = new byte[4];// 定时器8时间
	private byte timer_time9[] = new byte[4];// 定时器9时间
	private byte timer_time10[] = new byte[4];// 定时器10时间
	private byte timer_time11[] = new byte[4];// 定时器11时间
	private byte timer_time12[] = new byte[4];// 定时器12时间
	private byte timer_time13[] = new byte[4];// 定时器13时间
	private byte timer_time14[] = new byte[4];// 定时器14时间

	/**
	 * heatStatus, lightness and warn_onoff are signed bytes; the temperature fields are shorts
	 * covering -32768 to 32767.
	 */
	private byte heatStatus;// 加热棒状态
	private byte lightness;// 星空灯亮度
	private short wendu;// 温度
	private short heatWendu;// 加热棒温度
	private byte warn_onoff;// 报警状态
	private short low_wendu;// 低温度
	private short high_wendu;// 高温度

	/**
	 * Returns the stored byte unchanged; callers that want the unsigned value must mask it with
	 * 0xFF.
	 */
	public byte getNumber1() {
		return number1;
	}

	/**
	 * Overwrites the previous value with no range check; a later call for the same slot wins.
	 */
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

	public byte getNumber5() {
		return number5;
	}

	public void setNumber5(byte number5) {
		this.number5 = number5;
	}

	public byte getNumber6() {
		return number6;
	}

	public void setNumber6(byte number6) {
		this.number6 = number6;
	}

	public byte getNumber7() {
		return number7;
	}

	public void setNumber7(byte number7) {
		this.number7 = number7;
	}

	/**
	 * number8 is the last module slot; there is no number9 and no array form to loop over.
	 */
	public byte getNumber8() {
		return number8;
	}

	public void setNumber8(byte number8) {
		this.number8 = number8;
	}

	/**
	 * Reads back what setOnoff1 stored; the class never derives a state from its other fields.
	 */
	public byte getOnoff1() {
		return onoff1;
	}

	/**
	 * Any byte is accepted, including negative values that come from wire bytes above 127.
	 */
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

	public byte getOnoff5() {
		return onoff5;
	}

	public void setOnoff5(byte onoff5) {
		this.onoff5 = onoff5;
	}

	public byte getOnoff6() {
		return onoff6;
	}

	public void setOnoff6(byte onoff6) {
		this.onoff6 = onoff6;
	}

	public byte getOnoff7() {
		return onoff7;
	}

	public void setOnoff7(byte onoff7) {
		this.onoff7 = onoff7;
	}

	/**
	 * Like the other onoff getters, this returns the signed byte, so 0xFF arrives here as -1.
	 */
	public byte getOnoff8() {
		return onoff8;
	}

	public void setOnoff8(byte onoff8) {
		this.onoff8 = onoff8;
	}

	/**
	 * Timer number getters return the signed byte as stored; a tray number of 130 read from the
	 * wire shows as -126.
	 */
	public byte getTimer_number1() {
		return timer_number1;
	}

	/**
	 * Setting one timer's number leaves its state and time fields untouched; each is written by
	 * its own setter.
	 */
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

	public byte getTimer_number7() {
		return timer_number7;
	}

	public void setTimer_number7(byte timer_number7) {
		this.timer_number7 = timer_number7;
	}

	public byte getTimer_number8() {
		return timer_number8;
	}

	public void setTimer_number8(byte timer_number8) {
		this.timer_number8 = timer_number8;
	}

	public byte getTimer_number9() {
		return timer_number9;
	}

	public void setTimer_number9(byte timer_number9) {
		this.timer_number9 = timer_number9;
	}

	public byte getTimer_number10() {
		return timer_number10;
	}

	public void setTimer_number10(byte timer_number10) {
		this.timer_number10 = timer_number10;
	}

	public byte getTimer_number11() {
		return timer_number11;
	}

	public void setTimer_number11(byte timer_number11) {
		this.timer_number11 = timer_number11;
	}

	public byte getTimer_number12() {
		return timer_number12;
	}

	public void setTimer_number12(byte timer_number12) {
		this.timer_number12 = timer_number12;
	}

	public byte getTimer_number13() {
		return timer_number13;
	}

	public void setTimer_number13(byte timer_number13) {
		this.timer_number13 = timer_number13;
	}

	/**
	 * timer_number14 is the last timer slot; code that addresses timers by index must map 1 to 14
	 * onto these named methods itself.
	 */
	public byte getTimer_number14() {
		return timer_number14;
	}

	public void setTimer_number14(byte timer_number14) {
		this.timer_number14 = timer_number14;
	}

	/**
	 * Returns the state byte as stored, or 0 when it was never set.
	 */
	public byte getTimer_onoff1() {
		return timer_onoff1;
	}

	/**
	 * No check ties a state to a timer number being set; the fields are independent.
	 */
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

	public byte getTimer_onoff7() {
		return timer_onoff7;
	}

	public void setTimer_onoff7(byte timer_onoff7) {
		this.timer_onoff7 = timer_onoff7;
	}

	public byte getTimer_onoff8() {
		return timer_onoff8;
	}

	public void setTimer_onoff8(byte timer_onoff8) {
		this.timer_onoff8 = timer_onoff8;
	}

	public byte getTimer_onoff9() {
		return timer_onoff9;
	}

	public void setTimer_onoff9(byte timer_onoff9) {
		this.timer_onoff9 = timer_onoff9;
	}

	public byte getTimer_onoff10() {
		return timer_onoff10;
	}

	public void setTimer_onoff10(byte timer_onoff10) {
		this.timer_onoff10 = timer_onoff10;
	}

	public byte getTimer_onoff11() {
		return timer_onoff11;
	}

	public void setTimer_onoff11(byte timer_onoff11) {
		this.timer_onoff11 = timer_onoff11;
	}

	public byte getTimer_onoff12() {
		return timer_onoff12;
	}

	public void setTimer_onoff12(byte timer_onoff12) {
		this.timer_onoff12 = timer_onoff12;
	}

	public byte getTimer_onoff13() {
		return timer_onoff13;
	}

	public void setTimer_onoff13(byte timer_onoff13) {
		this.timer_onoff13 = timer_onoff13;
	}

	/**
	 * The same signed-byte rule applies as for the other state getters: 0x80 reads as -128.
	 */
	public byte getTimer_onoff14() {
		return timer_onoff14;
	}

	public void setTimer_onoff14(byte timer_onoff14) {
		this.timer_onoff14 = timer_onoff14;
	}

	/**
	 * Returns the live array, not a copy, so writing into it changes this object's timer time.
	 */
	public byte[] getTimer_time1() {
		return timer_time1;
	}

	/**
	 * Keeps the caller's array reference; its length is not checked, so an array other than 4
	 * bytes long, or null, is stored as given.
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

	public byte[] getTimer_time7() {
		return timer_time7;
	}

	public void setTimer_time7(byte[] timer_time7) {
		this.timer_time7 = timer_time7;
	}

	public byte[] getTimer_time8() {
		return timer_time8;
	}

	public void setTimer_time8(byte[] timer_time8) {
		this.timer_time8 = timer_time8;
	}

	public byte[] getTimer_time9() {
		return timer_time9;
	}

	public void setTimer_time9(byte[] timer_time9) {
		this.timer_time9 = timer_time9;
	}

	public byte[] getTimer_time10() {
		return timer_time10;
	}

	public void setTimer_time10(byte[] timer_time10) {
		this.timer_time10 = timer_time10;
	}

	public byte[] getTimer_time11() {
		return timer_time11;
	}

	public void setTimer_time11(byte[] timer_time11) {
		this.timer_time11 = timer_time11;
	}

	public byte[] getTimer_time12() {
		return timer_time12;
	}

	public void setTimer_time12(byte[] timer_time12) {
		this.timer_time12 = timer_time12;
	}

	public byte[] getTimer_time13() {
		return timer_time13;
	}

	public void setTimer_time13(byte[] timer_time13) {
		this.timer_time13 = timer_time13;
	}

	/**
	 * Like the other time getters, this returns the stored array, which is null only if a setter
	 * stored null.
	 */
	public byte[] getTimer_time14() {
		return timer_time14;
	}

	/**
	 * Replacing the array here drops the default 4-byte array created at construction.
	 */
	public void setTimer_time14(byte[] timer_time14) {
		this.timer_time14 = timer_time14;
	}

	public byte getHeatStatus() {
		return heatStatus;
	}

	public void setHeatStatus(byte heatStatus) {
		this.heatStatus = heatStatus;
	}

	/**
	 * lightness is a single signed byte; a brightness of 200 on the wire reads as -56 here.
	 */
	public byte getLightness() {
		return lightness;
	}

	public void setLightness(byte lightness) {
		this.lightness = lightness;
	}

	/**
	 * Returns the raw short with no scaling or unit conversion applied here.
	 */
	public short getWendu() {
		return wendu;
	}

	/**
	 * Any short is accepted; a larger int must be cast by the caller, which wraps it, so 40000
	 * becomes -25536.
	 */
	public void setWendu(short wendu) {
		this.wendu = wendu;
	}

	/**
	 * heatWendu is a separate short from wendu; setting one does not change the other.
	 */
	public short getHeatWendu() {
		return heatWendu;
	}

	public void setHeatWendu(short heatWendu) {
		this.heatWendu = heatWendu;
	}

	/**
	 * Returns the alarm state byte as stored, with no meaning attached to particular values here.
	 */
	public byte getWarn_onoff() {
		return warn_onoff;
	}

	public void setWarn_onoff(byte warn_onoff) {
		this.warn_onoff = warn_onoff;
	}

	/**
	 * low_wendu and high_wendu are stored independently; nothing here checks that the low limit is
	 * below the high one.
	 */
	public short getLow_wendu() {
		return low_wendu;
	}

	public void setLow_wendu(short low_wendu) {
		this.low_wendu = low_wendu;
	}

	public short getHigh_wendu() {
		return high_wendu;
	}

	/**
	 * Accepts any short, including one below low_wendu; the ordering of the two limits is left to
	 * callers.
	 */
	public void setHigh_wendu(short high_wendu) {
		this.high_wendu = high_wendu;
	}
}
