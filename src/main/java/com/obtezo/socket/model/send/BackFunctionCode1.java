/*
 * Carries a time sent back by a device as a raw eight-byte array on top of HeadModel; the setter
 * stores whatever array it is given, unchecked.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：收到设备发送的校对时间
 */
public class BackFunctionCode1 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte[] getSysTime() {
        return sysTime;
    }

    public void setSysTime(byte[] sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * 设备返回时间
     */
    private byte[] sysTime = new byte[8];
}
