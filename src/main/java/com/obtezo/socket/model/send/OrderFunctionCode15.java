/*
 * Carries the one-byte version and the address bytes of a request as a plain bean, with the
 * accessors placed before their fields; address starts zeroed and its setter keeps any array it is
 * given.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：请求从机版本号、升级服务器地址
 */
public class OrderFunctionCode15 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte[] getAddress() {
        return address;
    }

    public void setAddress(byte[] address) {
        this.address = address;
    }

    /**
     * 版本号
     */
    private byte version;
    /**
     * 升级服务器地址, 78 = 17 + 1 + 60
     */
    private byte[] address = new byte[60];
}
