package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：  处理app登录请求
 */
public class BackFunctionCode7_11 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 467293564228848068L;

    /**
     * Gets status.
     *
     * @return the status
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(byte status) {
        // Here 0 means login error and 1 normal, the reverse of login_status in BackFunctionCode0.
        this.status = status;
    }

    /**
     * Gets hardware type.
     *
     * @return the hardware type
     */
    public byte getHardware_type() {
        return hardware_type;
    }

    /**
     * Sets hardware type.
     *
     * @param hardware_type the hardware type
     */
    public void setHardware_type(byte hardware_type) {
        // Raw byte, stored without any check against known hardware types.
        this.hardware_type = hardware_type;
    }

    /**
     * Gets vender.
     *
     * @return the vender
     */
    public byte getVender() {
        return vender;
    }

    /**
     * Sets vender.
     *
     * @param vender the vender
     */
    public void setVender(byte vender) {
        // Raw byte, stored without any check against known vendor types.
        this.vender = vender;
    }

    /**
     * 设备登录状态 0 登录错误 1 正常
     */
    private byte status;
    /**
     * 厂商类型
     */
    private byte vender;
    /**
     * 硬件类型
     */
    private byte hardware_type;
}
