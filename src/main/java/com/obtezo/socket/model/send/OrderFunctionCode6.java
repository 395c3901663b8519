/*
 * Declares no fields of its own, so the message carries only what HeadModel holds.
 */
package com.obtezo.socket.model.send;

import com.obtezo.socket.model.HeadModel;

import java.io.Serializable;

/**
 * Description：  查询系统温度、设定的参数、工作模式
 */
public class OrderFunctionCode6 extends HeadModel implements Serializable {

    private static final long serialVersionUID = 8470317692571925603L;

}
