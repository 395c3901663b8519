/*
 * Carries one socket number and its on/off byte on top of HeadModel; neither value is
 * range-checked, so any byte, including onoff values other than 0 and 1, passes through.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

public class OrderFunctionCode3_10 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 4716919320112205973L;

    public byte getNumber() {
        return number;
    }

    public void setNumber(byte number) {
        this.number = number;
    }

    public byte getOnoff() {
        return onoff;
    }

    public void setOnoff(byte onoff) {
        this.onoff = onoff;
    }

    /**
     * 插座編號
     */
    private byte number;
    /**
     * 插座開/關  1->开  0->关
     */
    private byte onoff;
}
