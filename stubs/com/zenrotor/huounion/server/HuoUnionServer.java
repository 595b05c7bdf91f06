/*
 * Stand-in for the HuoUnion server (sign-in, billing and event intake), which can't be had here:
 * a small HTTP server on the address that the manifest's huounion_server_url names. It keeps each
 * event and order, registers an unknown account at its first login and checks the password of a
 * known one, and issues a new token at each login. Billing answers unpaid; only a test's own
 * setPaid(true) makes it answer paid.
 */
package com.zenrotor.huounion.server;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class HuoUnionServer {
    private static final int SUCCESS = 200;
    private static final int WRONG_PASSWORD = 1001;
    private static final int UNPAID = 1002;

    /** The events and orders received, oldest first. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    private final Gson gson = new Gson();
    private final Map<String, String[]> accounts = new HashMap<>(); // username -> password, member id
    private final HttpServer server;
    private volatile boolean paid = false;

    private HuoUnionServer(URI uri) throws IOException {
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/event", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                events.add(gson.fromJson(body(exchange), JsonObject.class));
                answer(exchange, SUCCESS, "ok", null);
            }
        });
        server.createContext("/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(body(exchange));
                answer(exchange, login(form.get("username"), form.get("password")));
            }
        });
        server.createContext("/pay", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                orders.add(gson.fromJson(body(exchange), JsonObject.class));
                if (paid) {
                    answer(exchange, SUCCESS, "paid", null);
                } else {
                    answer(exchange, UNPAID, "unpaid", null);
                }
            }
        });
        server.start();
    }

    /** Starts the server at the app's huounion_server_url. */
    public static HuoUnionServer start(Context context) throws IOException {
        try {
            String url = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("huounion_server_url");
            return new HuoUnionServer(URI.create(url));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException(e);
        }
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized JsonObject login(String username, String password) {
        String[] account = accounts.get(username);
        if (account == null) {
            account = new String[]{password, String.valueOf(accounts.size() + 1)};
            accounts.put(username, account);
        } else if (!account[0].equals(password)) {
            return result(WRONG_PASSWORD, "wrong password", null);
        }
        JsonObject token = new JsonObject();
        token.addProperty("cp_mem_id", account[1]);
        token.addProperty("cp_user_token", UUID.randomUUID().toString());
        return result(SUCCESS, "ok", token);
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }

    private void answer(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        answer(exchange, result(code, msg, data));
    }

    private void answer(HttpExchange exchange, JsonObject result) throws IOException {
        byte[] bytes = gson.toJson(result).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        return bytes.toString("UTF-8");
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
