// Stand-in for the Drive file host that MainActivity downloads its chart and JSON data from:
// serves /uc?id=ID from a folder on 127.0.0.1, 404 when the folder has no such file.
package com.ixtevex.godgoogle.k_popviewer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DriveHost {

    //Starts the host and points MainActivity's downloads at it
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/uc", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getQuery().replaceFirst("^id=", ""));
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("drive.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
