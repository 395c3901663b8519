/*
 * Carries one status record from a water-temperature device: its work mode, five sockets each with
 * a number and an on/off byte, ten timer slots each with a number, an on/off byte and four time
 * bytes, the current temperature and pH as shorts, brightness, the day/night lamp byte, and the
 * temperature alarm switch with low and high limits. It extends HeadModel and adds only state, no
 * logic. Every accessor reads or writes one field directly with no check or conversion, so
 * whatever code fills the object decides what the values mean and whether they are in range.
 */
package com.obtezo.socket.model.receive;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：水温 設備的數據
 */
public class BackBytes99 extends HeadModel implements Serializable {

    /**
     * Kept fixed so Java serialization still accepts instances written before the field list
     * changed; changing it makes previously serialized forms fail to load.
     */
    private static final long serialVersionUID = -2334084294686976805L;

    /**
     * 当前工作模式    0 定时模式  1
     */
    private byte work_model;
    /**
     * 插座編號
     */
    private byte number1;
    /**
     * Second to fifth socket numbers, five in all with number1; each is a signed Java byte, so a
     * value above 127 reads back negative unless masked with 0xFF, for example (byte) 200 gives
     * -56.
     */
    private byte number2;
    private byte number3;
    private byte number4;
    private byte number5;
    /**
     * 插座開/關  1->开  0->关
     */
    private byte onoff1;
    /**
     * Remaining socket switches, indexed like number2 to number5; the 1 on and 0 off convention is
     * only noted, and any other byte is stored unchanged.
     */
    private byte onoff2;
    private byte onoff3;
    private byte onoff4;
    private byte onoff5;
    /**
     * 插座幾號時間的編號
     */
    private byte timer_number1;
    /**
     * Ten timer slots in all; the suffix ties each slot number to the timer_onoff and timer_time
     * field with the same index.
     */
    private byte timer_number2;
    private byte timer_number3;
    private byte timer_number4;
    private byte timer_number5;
    private byte timer_number6;
    private byte timer_number7;
    private byte timer_number8;
    private byte timer_number9;
    private byte timer_number10;
    /**
     * 插座幾號時間開關
     */
    private byte timer_onoff1;
    /**
     * Switch bytes for timer slots 2 to 10, default 0 like every unset byte field here.
     */
    private byte timer_onoff2;
    private byte timer_onoff3;
    private byte timer_onoff4;
    private byte timer_onoff5;
    private byte timer_onoff6;
    private byte timer_onoff7;
    private byte timer_onoff8;
    private byte timer_onoff9;
    private byte timer_onoff10;
    /**
     * 插座幾號時間的時間
     */
    private byte[] timer_time1 = new byte[4];
    /**
     * Each slot gets its own four-byte array filled with zeros, so the slots never share storage
     * unless a setter later passes the same array to two of them.
     */
    private byte[] timer_time2 = new byte[4];
    private byte[] timer_time3 = new byte[4];
    private byte[] timer_time4 = new byte[4];
    private byte[] timer_time5 = new byte[4];
    private byte[] timer_time6 = new byte[4];
    private byte[] timer_time7 = new byte[4];
    private byte[] timer_time8 = new byte[4];
    private byte[] timer_time9 = new byte[4];
    private byte[] timer_time10 = new byte[4];
    /**
     * 当前温度
     */
    private short wendu;
    /**
     * ph value 为%
     */
    private short ph_value;

    /**
     * A single signed byte; no range is enforced here.
     */
    private byte lightness;//亮度

    /**
     * Raw byte; no values are defined or checked in this class.
     */
    private byte sarkLamp; // 昼夜灯

    /**
     * 告警温度开关 0->关 1=>开
     */
    private byte warn_onoff;
    /**
     * 低告警温度值
     */
    private short low_wendu;
    /**
     * 高告警温度值
     */
    private short high_wendu;

    /**
     * Returns the stored short as is; no scaling to degrees happens here, and a short holds -32768
     * to 32767.
     */
    public short getWendu() {
        return wendu;
    }

    public void setWendu(short wendu) {
        this.wendu = wendu;
    }

    public byte getWork_model() {
        return work_model;
    }

    public void setWork_model(byte work_model) {
        this.work_model = work_model;
    }

    /**
     * The socket getters and setters below follow the same pattern for indexes 1 to 5 and do
     * nothing beyond copying one byte.
     */
    public byte getNumber1() {
        return number1;
    }

    public void setNumber1(byte number1) {
        this.number1 = number1;
    }

    public byte getOnoff1() {
        return onoff1;
    }

    public void setOnoff1(byte onoff1) {
        this.onoff1 = onoff1;
    }

    public byte getNumber2() {
        return number2;
    }

    public void setNumber2(byte number2) {
        this.number2 = number2;
    }

    public byte getOnoff2() {
        return onoff2;
    }

    public void setOnoff2(byte onoff2) {
        this.onoff2 = onoff2;
    }

    public byte getNumber3() {
        return number3;
    }

    public void setNumber3(byte number3) {
        this.number3 = number3;
    }

    public byte getOnoff3() {
        return onoff3;
    }

    public void setOnoff3(byte onoff3) {
        this.onoff3 = onoff3;
    }

    /**
     * Timer number accessors for slots 1 to 10 are plain field copies; slot 10's pair sits further
     * down the class.
     */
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

    /**
     * Returns the array held by this object, not a copy, so writing into the result changes this
     * slot's stored time.
     */
    public byte[] getTimer_time1() {
        return timer_time1;
    }

    /**
     * Keeps the passed reference without copying or checking length, so null or an array not four
     * long replaces the default as is, and later changes by the caller show through.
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

    /**
     * Raw short as set by the caller; this class does no conversion to a percentage.
     */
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

    /**
     * Low and high alarm limits are set independently; nothing here checks that low_wendu stays
     * below high_wendu.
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

    public void setHigh_wendu(short high_wendu) {
        this.high_wendu = high_wendu;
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

    public byte getTimer_number10() {
        return timer_number10;
    }

    public void setTimer_number10(byte timer_number10) {
        this.timer_number10 = timer_number10;
    }

    /**
     * Same as the other timer_time getters: the stored array itself is returned.
     */
    public byte[] getTimer_time10() {
        return timer_time10;
    }

    /**
     * Like setTimer_time1, stores the reference unchecked.
     */
    public void setTimer_time10(byte[] timer_time10) {
        this.timer_time10 = timer_time10;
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

    public byte getLightness() {
        return lightness;
    }

    public void setLightness(byte lightness) {
        this.lightness = lightness;
    }

    /**
     * Timer switch accessors for slots 1 to 10 only copy the byte; none enforce the on/off values.
     */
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

    public byte getSarkLamp() {
        return sarkLamp;
    }

    /**
     * Last accessor pair; sarkLamp is copied in and out unchanged like every other field.
     */
    public void setSarkLamp(byte sarkLamp) {
        this.sarkLamp = sarkLamp;
    }

}
