// Stand-in for the app's backend (the server behind UrlManager.BaseUrl / TutorUrlManager.BaseUrl,
// which can't be had here): an HTTP server on 127.0.0.1 with its state in memory. It answers in the
// envelope HttpGetUtil reads (success, businessCode, message, model) and computes each answer from
// its state and the request. Content that no user of the app creates comes from data.json beside
// it. start() brings it up once per JVM and sets the setting "healthcheckup.api" to its address.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public static final String SETTING = "healthcheckup.api";
    public static final int OK = 10000;
    public static final int NOT_LOGGED_IN = 100001;
    public static final int REFUSED = 100002;

    private static StubServer instance;

    public final Gson gson = new Gson();
    public final JsonObject data;
    public final String address;
    /** Accounts by phone number. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** How many answers each path has had (a test waits for an answer that shows nothing). */
    private final Map<String, Integer> served = new HashMap<>();
    /** Uploaded files, served at /files/{index}. */
    private final List<byte[]> files = new ArrayList<>();
    private final HttpServer server;
    private long nextId = 1;

    /** Starts the server once and points the app at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(SETTING, instance.address);
        }
        return instance;
    }

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        route("GET", "/files/{index}", r -> files.get(Integer.parseInt(r.path("index"))));
        AccountApi.register(this);
        RecordApi.register(this);
        ReportApi.register(this);
        HomeApi.register(this);
        HealthApi.register(this);
        PlanApi.register(this);
        FeedApi.register(this);
        TutorApi.register(this);
        WalletApi.register(this);
        StudentApi.register(this);
        TutorMeApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A copy of a part of data.json with "{server}" in its texts replaced by this server's address. */
    public JsonElement content(String name) {
        return new JsonParser().parse(gson.toJson(data.get(name)).replace("{server}", address));
    }

    /** An account as registration stores it (for a run or a test that starts logged out). */
    public synchronized Account createAccount(String mobile, boolean tutor) {
        Account a = new Account(newId(), mobile, tutor);
        accounts.put(mobile, a);
        return a;
    }

    public synchronized int served(String path) {
        Integer n = served.get(path);
        return n == null ? 0 : n;
    }

    public synchronized long newId() {
        return nextId++;
    }

    /** Adds an endpoint; path segments in braces ({id}) are read with Request.path("id"). */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.split("/"), handler));
    }

    public interface Handler {
        Object answer(Request request);
    }

    /** Thrown by a handler to answer success=false with the given code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this(REFUSED, message);
        }
    }

    /** An answer given as it is, outside the envelope (for requests read with HttpGetUtil.get2). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** A web page of the server (its /view/ pages), sent as text/html. */
    public static class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    public class Request {
        public final String method;
        public final Map<String, String> query = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        public final byte[] body;
        final HttpExchange exchange;
        String newCookie;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public long pathId(String name) {
            return Long.parseLong(pathParams.get(name));
        }

        /** The JSON body the app posted, or its multipart "data" field (an empty object when there is none). */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (isMultipart()) {
                text = "";
                for (Part part : parts()) {
                    if (part.filename == null && part.name.equals("data")) {
                        text = new String(part.bytes, StandardCharsets.UTF_8).trim();
                    }
                }
            }
            if (text.isEmpty() || !text.startsWith("{")) {
                return new JsonObject();
            }
            return new JsonParser().parse(text).getAsJsonObject();
        }

        public String text(String field) {
            JsonElement e = json().get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        boolean isMultipart() {
            String type = header("Content-Type");
            return type != null && type.startsWith("multipart/");
        }

        /** The fields of a multipart body (uploads). */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = header("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4, Math.max(split + 4, chunk.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    parts.add(new Part(name.group(1), file.find() ? file.group(1) : null,
                            content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
            return parts;
        }

        /** Stores the uploaded files of the request; returns their addresses in this server. */
        public List<String> saveFiles() {
            List<String> urls = new ArrayList<>();
            for (Part part : parts()) {
                if (part.filename != null) {
                    files.add(part.bytes);
                    urls.add(address + "/files/" + (files.size() - 1));
                }
            }
            return urls;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The account of the session cookie, or null. */
        public Account account() {
            String cookies = header("Cookie");
            if (cookies == null) {
                return null;
            }
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session_id")) {
                    return sessions.get(kv[1]);
                }
            }
            return null;
        }

        /** The logged-in account; refuses the request when there is none. */
        public Account user() {
            Account a = account();
            if (a == null) {
                throw new Refusal(NOT_LOGGED_IN, "请先登录");
            }
            return a;
        }

        /** Starts a session for the account: the answer sets its cookie. */
        public String startSession(Account account) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, account);
            newCookie = token;
            return token;
        }

        public void endSession() {
            String cookies = header("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("session_id")) {
                        sessions.remove(kv[1]);
                    }
                }
            }
        }
    }

    /** One field of a multipart body; filename is null for a plain field. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(path[i]));
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // The app makes a new HTTP client for each request: a connection kept open would keep
        // that client's threads alive.
        exchange.getResponseHeaders().set("Connection", "close");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        Request request = new Request(exchange, buf.toByteArray());
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject envelope = new JsonObject();
        Object model = null;
        int status = 200;
        try {
            Route route = null;
            for (Route r : routes) {
                request.pathParams.clear();
                if (r.matches(request.method, path, request.pathParams)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                throw new Refusal(404, "没有这个接口");
            }
            model = route.handler.answer(request);
            envelope.addProperty("success", true);
            envelope.addProperty("businessCode", OK);
            envelope.addProperty("message", "ok");
        } catch (Refusal r) {
            envelope.addProperty("success", false);
            envelope.addProperty("businessCode", r.code);
            envelope.addProperty("message", r.getMessage());
        }
        String text;
        if (model instanceof byte[]) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, ((byte[]) model).length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write((byte[]) model);
            }
            return;
        }
        if (model instanceof Raw) {
            text = gson.toJson(((Raw) model).body);
        } else if (model instanceof Html) {
            text = ((Html) model).text;
        } else {
            envelope.add("model", model == null ? new JsonObject() : gson.toJsonTree(model));
            text = gson.toJson(envelope);
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", model instanceof Html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (request.newCookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "session_id=" + request.newCookie + "; Path=/");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        served.put(exchange.getRequestURI().getPath(), served(exchange.getRequestURI().getPath()) + 1);
    }
}
