package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * The type Order function code 0.
 */
public class OrderFunctionCode0 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 5899193914651159511L;

    /**
     * Gets longtime.
     *
     * @return the longtime
     */
    public long getLongtime() {
        return longtime;
    }

    /**
     * Sets longtime.
     *
     * @param longtime the longtime
     */
    public void setLongtime(long longtime) {
        // Holds the device system time as a long; this class fixes no unit or epoch.
        this.longtime = longtime;
    }

    /**
     * 当前设备系统时间
     */
    private long longtime;
}
