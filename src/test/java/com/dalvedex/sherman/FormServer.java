/*
 * Serves one path on a local HTTP server at a free port. Each POST body is decoded as a UTF-8 form
 * into a map appended to forms, and the reply uses the current status and answer. Tests set those
 * two fields before a request; they are volatile so the server's thread sees the new values.
 */
package com.dalvedex.sherman;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A game server on 127.0.0.1 for the tests: keeps the form of each POST to its path and answers as told. */
class FormServer {
    final List<Map<String, String>> forms = new ArrayList<>();
    volatile int status = 200;
    volatile String answer = "";
    private final HttpServer server;

    FormServer(String path) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                // A limit of 2 keeps any '=' inside a value, so a=b=c gives key a and value b=c.
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            synchronized (forms) {
                forms.add(form);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body; zero would instead mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }
}
