/*
 * Stand-in for the app's own HTTP backend (the server behind AppConfig's base URLs, reached through
 * Retrofit and the file uploader). A small real HTTP server on a loopback port: it routes the
 * endpoints the app calls, answers in the backend's envelope {code, msg, data, timestamp[, page]}
 * and keeps everything it knows in an in-memory Store built from what the app sent.
 * Each part adds its endpoints in a routes class: route("GET", "/api/x", call -> data).
 */
package backend;

import app.system.AppConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** A system property that makes start() use this port instead of a free one. */
    public static final String PORT_PROPERTY = "backend.port";

    /** Answers one call; the returned object becomes the envelope's data. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A business error: answered with HTTP 200 and this code and message in the envelope. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static BackendServer running;

    public final Store store = new Store();
    public final PayStore pay = new PayStore();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    private BackendServer() {
        UserRoutes.State users = UserRoutes.register(this);
        AccountRoutes.register(this);
        FileRoutes.register(this);
        CallRoutes.register(this);
        MixRoutes.register(this, users);
        MomentRoutes.register(this);
        MeRoutes.register(this);
        AppbaseRoutes.register(this);
        PayRoutes.register(this);
        MessageRoutes.register(this);
        RecommendRoutes.register(this, users);
    }

    /**
     * Starts the server once per process (on PORT_PROPERTY or a free loopback port) and points
     * AppConfig's API and H5 URLs at it.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            BackendServer backend = new BackendServer();
            int port = Integer.getInteger(PORT_PROPERTY, 0);
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            backend.server.createContext("/", backend::serve);
            backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend-stub");
                thread.setDaemon(true);
                return thread;
            }));
            backend.server.start();
            running = backend;
        }
        String url = running.baseUrl();
        AppConfig config = AppConfig.INSTANCE;
        config.configure(config.getEnvType(), config.getVersionCode(), url, url, url + "/h5", url + "/h5",
                config.getWebFlag(), config.getAppScheme(), config.getAppHost());
        return running;
    }

    /** Runs the stand-in on its own (port from PORT_PROPERTY or free) until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println("[backend] serving at " + start().baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds an endpoint; path is matched exactly, or as a prefix when it ends with "/*". */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private Handler find(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = find(exchange.getRequestMethod(), path);
            if (handler == null) {
                envelope(exchange, 404, 404, "no such endpoint: " + path, null, null);
                return;
            }
            Call call = new Call(this, exchange);
            Object data;
            try {
                data = handler.handle(call);
            } catch (ApiError e) {
                envelope(exchange, 200, e.code, e.getMessage(), null, null);
                return;
            }
            if (!call.answered) {
                envelope(exchange, 200, 200, call.msg, data, call.page);
            }
        } catch (Exception e) {
            envelope(exchange, 500, 500, String.valueOf(e), null, null);
        } finally {
            exchange.close();
        }
    }

    private void envelope(HttpExchange exchange, int status, int code, String msg, Object data, Map<String, Object> page) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        body.put("timestamp", System.currentTimeMillis());
        if (page != null) {
            body.put("page", page);
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its parameters (query, form or multipart fields), files, and the caller's token. */
    public static final class Call {
        public final HttpExchange exchange;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Multipart.Part> files = new LinkedHashMap<>();
        /** Every value of each query or form parameter, in order (lists repeat their name). */
        final Map<String, List<String>> values = new LinkedHashMap<>();
        final BackendServer backend;
        Map<String, Object> page;
        /** The answer's msg: "ok", or a refusal's reason in words the app shows to the user. */
        String msg = "ok";
        boolean answered;

        Call(BackendServer backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            this.body = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("application/json")) {
                parseJson(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                for (Multipart.Part part : Multipart.parse(type, body)) {
                    if (part.fileName == null) {
                        params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                    } else {
                        files.put(part.name, part);
                    }
                }
            }
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                String name = URLDecoder.decode(key, StandardCharsets.UTF_8);
                String decoded = URLDecoder.decode(value, StandardCharsets.UTF_8);
                params.put(name, decoded);
                values.computeIfAbsent(name, k -> new ArrayList<>()).add(decoded);
            }
        }

        /** A JSON object body's fields as parameters: texts and whole numbers as they are, anything else as JSON. */
        private void parseJson(String json) {
            Map<?, ?> fields = backend.gson.fromJson(json, Map.class);
            if (fields == null) {
                return;
            }
            for (Map.Entry<?, ?> field : fields.entrySet()) {
                Object value = field.getValue();
                String text;
                if (value instanceof String) {
                    text = (String) value;
                } else if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                    text = String.valueOf(((Double) value).longValue());
                } else {
                    text = backend.gson.toJson(value);
                }
                params.put(String.valueOf(field.getKey()), text);
            }
        }

        /** A parameter that must be present and not empty, else a 400 answer. */
        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "missing parameter: " + name);
            }
            return value;
        }

        public String opt(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public long requireLong(String name) {
            try {
                return Long.parseLong(require(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad parameter: " + name);
            }
        }

        public int requireInt(String name) {
            return (int) requireLong(name);
        }

        public int optInt(String name, int fallback) {
            return params.containsKey(name) && !params.get(name).isEmpty() ? requireInt(name) : fallback;
        }

        /** The header token of the call, or null when none was sent. */
        public String token() {
            String token = exchange.getRequestHeaders().getFirst("token");
            return token == null || token.isEmpty() ? null : token;
        }

        /** The logged-in user of the call's token, else a 401 answer. */
        public Map<String, Object> user() {
            Map<String, Object> user = backend.store.userByToken(token());
            if (user == null) {
                throw new ApiError(401, "login required");
            }
            return user;
        }

        /** One page of list, by the "page" (from 1) and "size" parameters; the answer carries the page block. */
        public <T> List<T> page(List<T> list) {
            int pageNo = Math.max(1, optInt("page", 1));
            int size = Math.max(1, optInt("size", 20));
            int from = Math.min(list.size(), (pageNo - 1) * size);
            int to = Math.min(list.size(), from + size);
            page = new LinkedHashMap<>();
            page.put("page", pageNo);
            page.put("size", size);
            page.put("total", list.size());
            return list.subList(from, to);
        }

        /** Answers with raw bytes instead of an envelope. */
        public void sendBytes(int status, String type, byte[] bytes) throws IOException {
            answered = true;
            send(exchange, status, type, bytes);
        }

        /** The raw request body (a JSON body is not parsed into params). */
        public String body;

        /** All values of a repeated (list) parameter, in order; empty when it is absent. */
        public List<String> multi(String name) {
            List<String> list = values.get(name);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
