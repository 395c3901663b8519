/*
 * Boots the Spring application and declares the beans both servers need. The page side is a
 * websocket endpoint served by the embedded web server. The device side is a MINA TCP acceptor
 * whose sessions pass through the ServerEncode/ServerDecode codec into the MinaServerHandler bean.
 * The acceptor binds while the context is being built, so a port already in use stops startup.
 */
package com.obtezo;

import com.obtezo.socket.MinaServerHandler;
import com.obtezo.socket.SomeServer;
import com.obtezo.socket.codeFactory.ServerDecode;
import com.obtezo.socket.codeFactory.ServerEncode;
import com.obtezo.websocket.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

/**
 * Starts the server: the page and /webSokcetServer on the web port, devices on TCP 9999.
 */
@SpringBootApplication
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}

	@Bean
	public SomeServer someServer() {
		return new SomeServer();
	}

	@Bean
	public MinaServerHandler minaServerHandler() {
		return new MinaServerHandler();
	}

	// The embedded Tomcat makes one WebSocketServer for each page connection.
	@Bean
	public ServerEndpointExporter serverEndpointExporter() {
		ServerEndpointExporter exporter = new ServerEndpointExporter();
		exporter.setAnnotatedEndpointClasses(WebSocketServer.class);
		return exporter;
	}

	// A device silent for 300 s is closed by MinaServerHandler.sessionIdle; dispose unbinds.
	@Bean(destroyMethod = "dispose")
	public NioSocketAcceptor minaAcceptor(MinaServerHandler handler) throws IOException {
		NioSocketAcceptor acceptor = new NioSocketAcceptor();
		// The codec filter is in the chain before bind, so every device session sees decoded
		// frames from its first message.
		acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ServerEncode(), new ServerDecode()));
		// The handler is the injected bean, so the instance Spring manages is the one that
		// receives every device event.
		acceptor.setHandler(handler);
		acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 300);
		// A restart binds again while the last run's device connections wait in TIME_WAIT.
		acceptor.setReuseAddress(true);
		acceptor.bind(new InetSocketAddress(9999));
		return acceptor;
	}
}
