/*
 * Carries one timer slot to set on top of HeadModel: the slot number and four time bytes. The time
 * array defaults to four zero bytes when the setter is never called.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description： 发送设置定时模式
 */
public class OrderFunctionCode4 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 4716919320112205973L;

    public byte getTimer_number() {
        return timer_number;
    }

    public void setTimer_number(byte timer_number) {
        this.timer_number = timer_number;
    }

    public byte[] getTimer_time() {
        return timer_time;
    }

    /**
     * Keeps the caller's array rather than a copy and does not check that it is four bytes long or
     * non-null.
     */
    public void setTimer_time(byte[] timer_time) {
        this.timer_time = timer_time;
    }

    /**
     * 插座幾號時間
     */
    private byte timer_number;
    /**
     * 时间定时信息： 00 00 00 00 ->关闭 此组数据
     */
    private byte[] timer_time = new byte[4];
}
