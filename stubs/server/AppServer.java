// Stand-in for the app's own server, which cannot be had: a small HTTP server on 127.0.0.1 that
// takes the forms AppHelper POSTs. Each status report gets a new DeviceID; registration ids, crash
// reports and opinions are kept and printed, and answered with a short acknowledgement.
// Start: java stubs/server/AppServer.java [port]   (the app's string server_address names port 8080)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer implements HttpHandler {
    public final List<String> statusReports = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> registrationIds = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> crashReports = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> opinions = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String answer = "OK";
        int status = 200;
        if (path.equals("/status")) {
            statusReports.add(form.toString());
            answer = "{\"DeviceID\":\"" + statusReports.size() + "\"}";
        } else if (path.equals("/register")) {
            registrationIds.add(form.get("id"));
        } else if (path.equals("/crash")) {
            crashReports.add(form.get("text"));
        } else if (path.equals("/opinion")) {
            opinions.add(form.get("name") + ": " + form.get("opinion"));
        } else {
            status = 404;
            answer = "Not found";
        }
        System.out.println(path + " " + form + " -> " + answer);
        byte[] body = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream output = exchange.getResponseBody();
        output.write(body);
        output.close();
    }

    private static Map<String, String> readForm(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int count = input.read(buffer); count > 0; count = input.read(buffer))
            bytes.write(buffer, 0, count);
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new AppServer(port);
        System.out.println("App server stand-in listening on 127.0.0.1:" + port);
    }
}
