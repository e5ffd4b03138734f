// Stand-in for the QuizBuzz app's backend, written for these tests (Robolectric and manual runs).
// It is not the real server: it answers the app's calls in the shapes the app's screens read.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP server on 127.0.0.1 with a small router: method + path pattern -> handler. Every answer is
 * HTTP 200 with a JSON object (see Json), except an unknown path (HTTP 404) or a handler crash (500).
 */
public final class StubServer {

    /** Answers one call with Json.ok(..) or Json.fail(..). */
    public interface Handler {
        JsonObject handle(Request req);
    }

    /** One incoming call: path parameters, JSON body (empty object if none) and Bearer token. */
    public static final class Request {
        public final Map<String, String> params;
        public final JsonObject body;
        public final String token;

        Request(Map<String, String> params, JsonObject body, String token) {
            this.params = params;
            this.body = body;
            this.token = token;
        }

        /** A {name} from the path pattern. */
        public String param(String name) {
            return params.get(name);
        }

        /** A body field as a string, "" when absent or null. */
        public String str(String field) {
            return Json.str(body, field);
        }

        /** The user named by "Authorization: Bearer <token>", or null. */
        public Store.User user() {
            return Store.userByToken(token);
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    /** Adds a route; pattern as in Services.kt without a leading "/", e.g. "api/x/{subject_id}". */
    public static void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        ROUTES.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /**
     * Starts the server once per JVM and returns its port. Data comes from system property
     * stub.data (default stubs/server/data.json, relative to the working directory). If the port
     * is already bound (e.g. by a start from another class loader), it is assumed to be this
     * server and returned as is.
     */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        Path data = Path.of(System.getProperty("stub.data", "stubs/server/data.json")).toAbsolutePath();
        Store.load(data);
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            System.out.println("[stub] port " + port + " already in use; assuming the stub runs there");
            return port;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Accounts.routes();
        Home.routes();
        Exams.routes();
        Packages.routes();
        Info.routes();
        Quizzes.routes();
        s.createContext("/", StubServer::serve);
        Info.contexts(s, data.getParent());
        s.start();
        server = s;
        System.out.println("[stub] listening on http://127.0.0.1:" + s.getAddress().getPort() + "/");
        return s.getAddress().getPort();
    }

    /** Runs the server on args[0], or system property stub.port, or 8787, until killed. */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8787));
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        JsonObject answer = null;
        try {
            for (Route r : ROUTES) {
                Matcher m = r.pattern().matcher(path);
                if (!r.method().equals(method) || !m.matches()) continue;
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < r.names().size(); i++) params.put(r.names().get(i), m.group(i + 1));
                answer = r.handler().handle(new Request(params, body(ex), bearer(ex)));
                break;
            }
            if (answer == null) {
                status = 404;
                answer = Json.fail("404", "custom_msg", "No stub for " + method + " /" + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Json.fail("500", "custom_msg", e.toString());
        }
        System.out.println("[stub] " + method + " /" + path + " -> " + answer.get("0").getAsString());
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }
}
