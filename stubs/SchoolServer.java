/*
 * Stand-in for the school's API server, which can't be had: JDK only, every answer computed from
 * the users and courses of a properties file. Run alone: java stubs/SchoolServer.java PORT DATAFILE
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.UUID;

public final class SchoolServer {

    public static void main(String[] args) throws IOException {
        System.out.println("school on port " + start(Integer.parseInt(args[0]), args[1]).getAddress().getPort());
    }

    /** Starts on 127.0.0.1:port (0: a free one) with the data of dataFile. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        Properties data = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        Map<String, String> tokens = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data, tokens));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties data, Map<String, String> tokens) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String user = "user." + tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "")) + ".";
        String course = "course." + (path.length > 1 ? path[1] : "") + ".";
        int status = 200;
        String body;
        if (path[0].equals("login") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = (pair + "=").split("=", -1);
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            String name = form.get("username");
            if (!form.getOrDefault("password", "").equals(data.getProperty("user." + name + ".password"))) {
                status = 401;
                body = "{\"error\":\"用户名或密码错误\"}";
            } else {
                String token = UUID.randomUUID().toString();
                tokens.put(token, name);
                body = "{\"token\":\"" + token + "\",\"user\":{\"id\":" + data.getProperty("user." + name + ".id")
                        + ",\"nickname\":" + quote(data.getProperty("user." + name + ".nickname")) + "}}";
            }
        } else if (path[0].equals("me") && path.length == 2 && path[1].matches("courses|favorites")) {
            if (!data.containsKey(user + "id")) {
                status = 401;
                body = "{\"error\":\"请先登录\"}";
            } else {
                StringJoiner courses = new StringJoiner(",", "[", "]");
                for (String id : data.getProperty(user + path[1]).split(",")) {
                    if (!id.isEmpty()) {
                        courses.add("{\"id\":" + id + ",\"title\":" + quote(data.getProperty("course." + id + ".title")) + "}");
                    }
                }
                body = courses.toString();
            }
        } else if (path[0].equals("courses") && path.length == 2 && data.containsKey(course + "title")) {
            body = "{\"id\":" + path[1] + ",\"title\":" + quote(data.getProperty(course + "title"))
                    + ",\"about\":" + quote(data.getProperty(course + "about")) + "}";
        } else if (path[0].equals("courses") && path.length == 3 && path[2].equals("lessons") && data.containsKey(course + "title")) {
            StringJoiner lessons = new StringJoiner(",", "[", "]");
            for (String title : data.getProperty(course + "lessons").split("\\|")) {
                lessons.add("{\"title\":" + quote(title) + "}");
            }
            body = lessons.toString();
        } else {
            status = 404;
            body = "{\"error\":\"没有找到\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
