/*
 * Declares no fields of its own, so the message carries only what HeadModel holds.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：  发送app登录请求
 */
public class OrderFunctionCode11 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 8470317692571925603L;

}
