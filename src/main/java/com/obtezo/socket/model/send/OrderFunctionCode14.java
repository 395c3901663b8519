/*
 * Carries a single heating temperature as a raw short on top of HeadModel; the class applies no
 * unit, range or conversion to it.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：祗設置加熱溫度
 */
public class OrderFunctionCode14 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 4716919320112205973L;

    public short getHeatWendu() {
        return heatWendu;
    }

    public void setHeatWendu(short heatWendu) {
        this.heatWendu = heatWendu;
    }

    /**
     * 加热温度值
     */
    private short heatWendu;
}
