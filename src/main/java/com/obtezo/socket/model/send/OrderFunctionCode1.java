/*
 * Holds the fields of a login message on top of HeadModel: a vendor byte, a hardware type byte, a
 * version byte and a four-byte IP address. Each accessor reads or writes one field with no checks.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：发送登录
 */
public class OrderFunctionCode1 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 5329299292101065390L;

    public byte getVendor() {
        return vendor;
    }

    public void setVendor(byte vendor) {
        this.vendor = vendor;
    }

    public byte getHardware_type() {
        return hardware_type;
    }

    public void setHardware_type(byte hardware_type) {
        this.hardware_type = hardware_type;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte[] getLogin_ip() {
        return login_ip;
    }

    /**
     * Stores the given reference as is; the four-byte default is replaced, never copied into, and
     * the new length is not checked.
     */
    public void setLogin_ip(byte[] login_ip) {
        this.login_ip = login_ip;
    }

    /**
     * 厂商类型
     */
    private byte vendor;
    /**
     * 硬件类型
     */
    private byte hardware_type;
    /**
     * 版本号
     */
    private byte version;
    /**
     * wifi ip地址
     */
    private byte[] login_ip = new byte[4];
}
