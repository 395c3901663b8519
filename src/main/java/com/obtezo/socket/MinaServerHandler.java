/*
 * Handles MINA TCP session events: it counts open sessions, passes each received message to the
 * injected SomeServer, closes sessions that go idle, and on close pushes a disconnect notice to
 * the WebSocket client. It shares static state with SomeServer. It reads addressMap (remote
 * address to mac) and sessions_cz (mac to current session), and locks on SomeServer.DEFAULT around
 * WebSocket sends.
 */
package com.obtezo.socket;

import com.obtezo.websocket.WebSocketServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 消息处理中心
 */

public class MinaServerHandler extends IoHandlerAdapter{
	public static AtomicInteger atomicInt = new AtomicInteger(); //用来记录连接数量
	private static Logger log =LoggerFactory.getLogger(MinaServerHandler.class);
 	@Autowired
    private SomeServer someServer;
	/**
	 * 异常处理
	 */
	@Override
    public void exceptionCaught(IoSession session, Throwable cause)
            throws Exception {
		// Only logs; the session is not closed here.
		log.error("{}服务器-客户端session异常:{}",session.getRemoteAddress(),cause.toString());
    }

    /**
     * 消息处理
     */
    @Override
    public void messageReceived(IoSession session, Object message)
            throws Exception {
    	someServer.doSome(session,message);
    }

    /**
     * 会话创建
     */
    @Override
    public void sessionCreated(IoSession session)
            throws Exception {
    	log.info("{}:会话创建,在线数:{}",session.getRemoteAddress(),atomicInt.incrementAndGet());
    }

    /**
     * 发送消息
     */
    @Override
    public void messageSent(IoSession session, Object message) {
    }

    /**
     * 会话关闭
     */
    @Override
    public void sessionClosed(IoSession session) throws Exception {
    	log.warn("{}:会话关闭,在线数:{}",session.getRemoteAddress(),atomicInt.decrementAndGet());
    	// The address string is the addressMap key. Its entry is removed even when no mac was
    	// mapped, and in that case no notice is sent.
    	String ip=session.getRemoteAddress().toString();
    	if(ip!=null){
			String mac=SomeServer.addressMap.get(ip);
			SomeServer.addressMap.remove(ip);
			if(mac!=null){
				IoSession nowIoSession=SomeServer.sessions_cz.get(mac);
				// Notify only if the mac's stored session has the same address as the closing one,
				// so a device that already reconnected from elsewhere is not shown as
				// disconnected. If there is no stored session, or it has no address, the notice
				// goes out anyway.
				if(nowIoSession!=null && nowIoSession.getRemoteAddress()!=null){
					if(nowIoSession.getRemoteAddress().toString().equals(session.getRemoteAddress().toString())){
						JSONObject json=new JSONObject();
						Map<String, String> resultMap=new HashMap<String, String>();
						resultMap.put(mac+"Status", "<span class='label label-danger'>连接断开</span>");
						resultMap.put("lineCount", atomicInt.get()+"");
						json.put("result", "connClose");
						json.put("data", resultMap);
						// The payload is {result: connClose, data: {<mac>Status: a danger-styled
						// label, lineCount: the count after this close}}. The lock keeps sends on
						// the single static WebSocket session from interleaving.
						synchronized (SomeServer.DEFAULT) {
							if(WebSocketServer.webSessions!=null){
								WebSocketServer.webSessions.getBasicRemote().sendText(json.toString());
							}
						}
					}
				}else{
					JSONObject json=new JSONObject();
					Map<String, String> resultMap=new HashMap<String, String>();
					resultMap.put(mac+"Status", "<span class='label label-danger'>连接断开</span>");
					resultMap.put("lineCount", atomicInt.get()+"");
					json.put("result", "connClose");
					json.put("data", resultMap);
					synchronized (SomeServer.DEFAULT) {
						if(WebSocketServer.webSessions!=null){
							WebSocketServer.webSessions.getBasicRemote().sendText(json.toString());
						}
					}
				}
			}
		}
    }

    /**
     * 会话空闲
     */
    @Override
    public void sessionIdle(IoSession session, IdleStatus status)
            throws Exception {
    	
    	log.warn("空闲超时，服务器主动关闭连接{}",session.getRemoteAddress());
    	// Every idle status leads here; close(true) closes at once without waiting for queued
    	// writes.
    	session.close(true);
    }
    
	@Override
	public void sessionOpened(IoSession session) throws Exception {
		
	}
    
}
