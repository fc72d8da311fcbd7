package com.veldezo.zendanix.sdk.request;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** A plain HTTP server on this machine that answers a GET with the text of its query. */
public class EchoServer {
    private final HttpServer server;

    public EchoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address whose GET answers with the given text. */
    public String answering(String text) throws IOException {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/?"
                + URLEncoder.encode(text, "UTF-8");
    }

    public void stop() {
        server.stop(0);
    }
}
