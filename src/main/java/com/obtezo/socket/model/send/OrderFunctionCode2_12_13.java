/*
 * Carries one parameter byte on top of HeadModel; the field defaults to 0 when never set, and the
 * setter accepts any byte.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：  查询系统温度、设定的参数、工作模式
 */
public class OrderFunctionCode2_12_13 extends HeadModel implements Serializable {

    /**
     * The same UID value appears on other message classes; Java checks it per class, so the repeat
     * does not tie them together.
     */
    private static final long serialVersionUID = 4716919320112205973L;

    public byte getParameter() {
        return parameter;
    }

    public void setParameter(byte parameter) {
        this.parameter = parameter;
    }

    /**
     * 置为0
     */
    private byte parameter;
}
