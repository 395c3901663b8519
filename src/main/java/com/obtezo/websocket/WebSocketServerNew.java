/*
 * Declares WebSocketServerNew, an empty class with no fields or methods.
 */
package com.obtezo.websocket;

public class WebSocketServerNew {

}
