package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：  发送防撞请求
 */
public class OrderFunctionCode7 extends HeadModel implements Serializable {

    private static final long serialVersionUID = -2850693828437805283L;

    /**
     * Gets realm name.
     *
     * @return the realm name
     */
    public byte[] getRealm_name() {
        return realm_name;
    }

    /**
     * Sets realm name.
     *
     * @param realm_name the realm name
     */
    public void setRealm_name(byte[] realm_name) {
        // The field comment wants zeros, and the default new twenty-byte array already holds only
        // zeros.
        this.realm_name = realm_name;
    }

    /**
     * 值为0
     */
    private byte[] realm_name = new byte[20];
    /**
     * 值为空
     */
    private byte[] huanj = new byte[2];

    /**
     * Gets huanj.
     *
     * @return the huanj
     */
    public byte[] getHuanj() {
        return huanj;
    }

    /**
     * Sets huanj.
     *
     * @param huanj the huanj
     */
    public void setHuanj(byte[] huanj) {
        // Kept by reference; the default is a two-byte array rather than null.
        this.huanj = huanj;
    }

}
