/*
 * Carries the smart temperature mode settings on top of HeadModel: an on/off byte plus low and
 * high limits as shorts. Values pass through unchecked, so nothing enforces low below high.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：发送设置智能温度模式
 */
public class OrderFunctionCode5 extends HeadModel implements Serializable {

    private static final long serialVersionUID = -6712376303551767331L;

    public byte getOnoff() {
        return onoff;
    }

    public void setOnoff(byte onoff) {
        this.onoff = onoff;
    }

    public short getLow_wendu() {
        return low_wendu;
    }

    /**
     * Per the field note the unit is 0.1°C, so 25.5°C is stored as 255 and -3.0°C as -30.
     */
    public void setLow_wendu(short low_wendu) {
        this.low_wendu = low_wendu;
    }

    public short getHight_wendu() {
        return hight_wendu;
    }

    public void setHight_wendu(short hight_wendu) {
        this.hight_wendu = hight_wendu;
    }

    /**
     * 智能温度模式开关 0->关 1=>开
     */
    private byte onoff;
    /**
     * 最低温度值 单位0.1°C
     */
    private short low_wendu;
    /**
     * 最高温度值
     */
    private short hight_wendu;
}
