/*
 * A plain bean for a device's answer: a one-byte version and a date split into a two-byte year and
 * one byte each for month and day, so the payload is 1 + 2 + 1 + 1 = 5 bytes. Each accessor reads
 * or writes one field.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：从机返回版本号与日期
 */
public class OrderFunctionCode16 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public short getYear() {
        return year;
    }

    public void setYear(short year) {
        this.year = year;
    }

    public byte getMonth() {
        return month;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public byte getDay() {
        return day;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    /**
     * 版本号
     */
    private byte version;
    /**
     * 年份 2个字节
     */
    private short year;
    private byte month;
    private byte day;
}
