package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * The type Back function code 0.
 */
public class BackFunctionCode0 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 656305903606196100L;

    /**
     * Gets login status.
     *
     * @return the login status
     */
    public byte getLogin_status() {
        return login_status;
    }

    /**
     * Sets login status.
     *
     * @param login_status the login status
     */
    public void setLogin_status(byte login_status) {
        // Any byte is accepted, though only 0 and 1 have a meaning in the field comment.
        this.login_status = login_status;
    }

    /**
     * Gets sys time.
     *
     * @return the sys time
     */
    public long getSysTime() {
        return sysTime;
    }

    /**
     * Sets sys time.
     *
     * @param sysTime the sys time
     */
    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * 0 正常 1 客户端登录错误 (客户端处理登录错误)
     */
    private byte login_status;
    /**
     * This class attaches no unit or time zone to the device time it carries.
     */
    private long sysTime;
}
