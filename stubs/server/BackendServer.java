// Backend stand-in (GUIDE §4): a small working backend for the app's Retrofit interfaces, served
// on the JDK's HTTP server at a free loopback port. This file holds the public API used by the
// tests and the launcher (start, stop, base URL, mails, seeding through the endpoints' own code),
// the HTTP plumbing (requests, token auth, error bodies, multipart parts) and main() to run it
// alone. The endpoints are in Api, their rules and state in Store, their JSON shapes in Json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private Api api;
    private String baseUrl;

    /** Binds 127.0.0.1 on a free port and returns the base URL, "http://127.0.0.1:PORT/". */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("The backend stand-in cannot listen on port " + port, e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        api = new Api(store);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
        System.out.println("[backend] listening on " + baseUrl);
        return baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The link of the last mail sent to this address (activation, restore or invitation), or null. */
    public String lastMailTo(String email) {
        synchronized (store) {
            for (int i = store.mails.size() - 1; i >= 0; i--) {
                if (store.mails.get(i).to().equalsIgnoreCase(email)) return store.mails.get(i).link();
            }
            return null;
        }
    }

    /** The email of the user whose device registered this push token, or null. */
    public String deviceOwner(String registrationId) {
        synchronized (store) {
            Integer user = store.devices.get(registrationId);
            return user == null ? null : Store.first(store.users, u -> u.id == user).email;
        }
    }

    /** Registers and activates an account as the registration and activation endpoints do; returns its token. */
    public String registerActivated(String email, String password, String firstName) {
        synchronized (store) {
            Store.User user = store.register(firstName, "", email, password);
            return store.activate(Store.uid(user), user.activationToken);
        }
    }

    /** Creates a team with its seeded workspace for the token's user, as the wizard does up to its final submit; returns its id. */
    public int createTeam(String token, String name) {
        synchronized (store) {
            Store.User user = store.auth(token);
            Store.Wizard wizard = store.wizard(user);
            int team = store.createTeam(user, name, wizard.id).id;
            wizard.step = 4;
            wizard.submitted = true;
            user.lastTeam = team;
            return team;
        }
    }

    /** Adds a custom field of this type ("text", "phone", ...) to the team, as the web settings do; returns its id. */
    public int addField(int team, String name, String type) {
        synchronized (store) {
            return store.addField(team, name, type).id;
        }
    }

    public static void main(String[] args) {
        new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    // ---- HTTP ----

    record Part(String name, String filename, String contentType, byte[] data) {}

    /** A reply other than a 200 JSON body. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.GSON.toJson(Json.tree(body)).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply empty() {
            return new Reply(204, null, new byte[0], Map.of());
        }
    }

    /** One request: its route's captures, query, body and the authenticated user. */
    static final class Call {
        final String method, path, contentType;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String authorization;
        Matcher match;
        Store.User user;
        private JsonObject json;

        Call(String method, String path, String rawQuery, String contentType, String authorization, byte[] body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType == null ? "" : contentType;
            this.authorization = authorization;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        int id(int group) {
            return Integer.parseInt(match.group(group));
        }

        String seg(int group) {
            return decode(match.group(group));
        }

        String q(String name) {
            return query.get(name);
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(query.getOrDefault(name, ""));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The token of "Authorization: Token <token>", or of the token query parameter of download links. */
        String token() {
            if (authorization != null && authorization.startsWith("Token ")) return authorization.substring(6).trim();
            return q("token");
        }

        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    throw new Store.Failure(400, "The request body is not a JSON object.");
                }
            }
            return json;
        }

        List<Part> parts() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!contentType.startsWith("multipart/") || !b.find()) throw new Store.Failure(400, "A multipart body was expected.");
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                int headerEnd = indexOf(body, blank, start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                parts.add(new Part(header(headers, "(?<![a-z])name=\"([^\"]*)\""), header(headers, "filename=\"([^\"]*)\""),
                        header(headers, "(?i)content-type:\\s*([^\\r\\n]+)"), Arrays.copyOfRange(body, headerEnd + 4, next - 2)));
                at = next;
            }
            return parts;
        }

        private static String header(String headers, String regex) {
            Matcher m = Pattern.compile(regex).matcher(headers);
            return m.find() ? m.group(1).trim() : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static Reply error(int status, String field, String message) {
        JsonObject body = Json.obj("code", status, "message", message, "detail", message);
        if (field != null) body.add(field, Json.tree(List.of(message)));
        return Reply.json(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath().replaceFirst("^/+", ""),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestBody().readAllBytes());
            synchronized (store) {
                reply = api.dispatch(call);
            }
        } catch (Store.Failure f) {
            reply = error(f.status, f.field, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, null, "Internal error: " + e);
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status());
        reply.headers().forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (reply.contentType() != null) exchange.getResponseHeaders().add("Content-Type", reply.contentType());
        boolean noBody = reply.status() == 204 || reply.body().length == 0;
        exchange.sendResponseHeaders(reply.status(), noBody ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!noBody) out.write(reply.body());
        }
    }
}
