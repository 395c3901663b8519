/*
 * Carries one temperature alarm on top of HeadModel: a type byte, the current temperature and the
 * alarm limit, both raw shorts with no unit conversion.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：發送告警溫度
 */
public class OrderFunctionCode9 extends HeadModel implements Serializable {

    private static final long serialVersionUID = -6712376303551767331L;

    public byte getWarn_type() {
        return warn_type;
    }

    public void setWarn_type(byte warn_type) {
        this.warn_type = warn_type;
    }

    public short getWendu() {
        return wendu;
    }

    public void setWendu(short wendu) {
        this.wendu = wendu;
    }

    /**
     * warn_wendu and wendu are stored separately; comparing them is left to the code that fills or
     * reads this object.
     */
    public short getWarn_wendu() {
        return warn_wendu;
    }

    public void setWarn_wendu(short warn_wendu) {
        this.warn_wendu = warn_wendu;
    }

    /**
     * 告警类型 0->高温告警 1=>低温告警
     */
    private byte warn_type;
    /**
     * 当前温度
     */
    private short wendu;
    /**
     * 告警温度
     */
    private short warn_wendu;
}
