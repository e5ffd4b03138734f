// Stand-in for the app's backend, written for these tests: profile picture, the data's images, FAQ, policies, about, leaderboard, activities, progress.
// Texts come from info.json; leaderboard, activities and progress are computed from Store.results().
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Info {
    private Info() {
    }

    /** Uploaded profile pictures by file name (User.profilePic). */
    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    static void routes() {
        StubServer.route("GET", "api/get-faq-list", req -> Json.ok(Json.obj("faq_list", Store.data().get("faq_list"))));
        StubServer.route("GET", "api/about-practice-club", req -> Json.ok(Json.obj("about_practice_club", Store.data().get("about_practice_club"))));
        StubServer.route("GET", "api/get-privacy-policy-list", req -> topLevel("privacy_policies"));
        StubServer.route("GET", "api/get-terms-of-uses-list", req -> topLevel("term_of_uses"));
        StubServer.route("GET", "api/get-leaderboard", Info::leaderboard);
        StubServer.route("GET", "api/get-activities-list", Info::activities);
        StubServer.route("GET", "api/get-subject-improvement/{subject_id}", Info::improvement);
    }

    /** The multipart upload, the stored pictures and the data's images (upload/ in the data's folder)
     *  are no JSON calls: they get their own contexts. */
    static void contexts(HttpServer server, Path folder) {
        server.createContext("/api/update-user-profile-picture", Info::upload);
        server.createContext("/upload/profile-pic/", Info::picture);
        server.createContext("/upload/", ex -> image(ex, folder));
    }

    /** These lists are read from the top level of the answer, beside "0". */
    static JsonObject topLevel(String key) {
        JsonObject answer = Json.ok(new JsonObject());
        answer.add(key, Store.data().get(key));
        return answer;
    }

    /**
     * Bearer: the four best of the dashboard's leaders, fourth place first (the screen fills silver,
     * bronze, gold, platinum from index 0), empty places with points null; the caller's
     * user_grade_id is its place, 4 below the third or without results.
     */
    static JsonObject leaderboard(Request req) {
        User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        JsonArray leaders = Home.leaders(), board = new JsonArray();
        int place = 0;
        for (int i = 0; i < leaders.size(); i++) {
            if (leaders.get(i).getAsJsonObject().get("user_id").getAsInt() == u.userId) place = i + 1;
        }
        for (int i = 3; i >= 0; i--) board.add(i < leaders.size() ? leaders.get(i) : Json.obj("name", "", "points", null));
        return Json.ok(Json.obj("user_grade_id", place == 0 ? 4 : Math.min(place, 4), "leader_board", board));
    }

    /** Bearer: the caller's results by kind of exam, newest first: name, exam_count, date of the last. */
    static JsonObject activities(Request req) {
        User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        JsonObject names = Store.data().getAsJsonObject("activity_names");
        List<JsonObject> results = new ArrayList<>(Store.results());
        Collections.reverse(results);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject r : results) {
            if (r.get("user_id").getAsInt() != u.userId) continue;
            JsonObject row = rows.computeIfAbsent(Json.str(r, "kind"), kind -> Json.obj("name",
                    names.has(kind) ? Json.str(names, kind) : kind, "exam_count", 0, "date", Json.str(r, "date")));
            row.addProperty("exam_count", row.get("exam_count").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        return Json.ok(Json.obj("activities", list));
    }

    /**
     * Bearer: the caller's mean mark in the subject-wise exams of a subject, in its first week (7 days
     * from the first result) and its last week (7 days up to the last); "0" where there are none.
     */
    static JsonObject improvement(Request req) {
        User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        String id = req.param("subject_id");
        List<JsonObject> mine = Store.results().stream().filter(r -> r.get("user_id").getAsInt() == u.userId
                && Json.str(r, "kind").equals("subject") && Json.str(r, "subject_id").equals(id)).toList();
        LocalDateTime first = mine.stream().map(Info::date).min(Comparator.naturalOrder()).orElse(LocalDateTime.now());
        LocalDateTime last = mine.stream().map(Info::date).max(Comparator.naturalOrder()).orElse(first);
        return Json.ok(Json.obj("subject_improvement", Json.obj(id, Json.obj(
                "first_week", mean(mine, d -> d.isBefore(first.plusDays(7))),
                "last_week", mean(mine, d -> d.isAfter(last.minusDays(7)))))));
    }

    private static String mean(List<JsonObject> results, Predicate<LocalDateTime> inWeek) {
        double mean = results.stream().filter(r -> inWeek.test(date(r))).mapToDouble(Info::mark).average().orElse(0);
        return String.valueOf(number(Math.round(mean * 100) / 100.0));
    }

    private static double mark(JsonObject result) {
        String mark = Json.str(result, "total_achive_mark");
        return mark.isEmpty() ? 0 : Double.parseDouble(mark);
    }

    private static LocalDateTime date(JsonObject result) {
        return LocalDateTime.parse(Json.str(result, "date").replace(' ', 'T'));
    }

    /** 3 for 3.0, 2.5 for 2.5. */
    private static Number number(double d) {
        return d == Math.rint(d) ? (Number) (long) d : d;
    }

    /** Bearer, multipart/form-data with the image in part profile_pic: it becomes the caller's picture. */
    private static void upload(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User u = Store.userByToken(auth == null ? null : auth.replaceFirst("^Bearer ", "").trim());
        byte[] image = part(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"), "profile_pic");
        JsonObject answer;
        if (u == null) {
            answer = Accounts.unauthenticated();
        } else if (image == null) {
            answer = Json.fail("422", "profile_pic", "The profile pic field is required.");
        } else if (ImageIO.read(new ByteArrayInputStream(image)) == null) {
            answer = Json.fail("422", "profile_pic", "The profile pic must be an image.");
        } else {
            u.profilePic = u.userId + "-" + System.currentTimeMillis();
            pictures.put(u.profilePic, image);
            answer = Json.ok(Accounts.profile(u));
        }
        System.out.println("[stub] POST /api/update-user-profile-picture -> " + answer.get("0").getAsString());
        send(ex, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes of the multipart part with this name, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains(" name=\"" + name + "\"")) {
                return part.substring(head + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** GET upload/profile-pic/<name>: a stored picture, or 404. */
    private static void picture(HttpExchange ex) throws IOException {
        byte[] image = pictures.get(ex.getRequestURI().getPath().substring("/upload/profile-pic/".length()));
        if (image == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, Objects.requireNonNullElse(URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(image)), "image/*"), image);
    }

    /** GET upload/<path>: a placeholder image of the stub's data, or 404. */
    private static void image(HttpExchange ex, Path folder) throws IOException {
        Path file = folder.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        boolean found = file.startsWith(folder.resolve("upload")) && Files.isRegularFile(file);
        System.out.println("[stub] GET " + ex.getRequestURI().getPath() + " -> " + (found ? "200" : "404"));
        if (found) {
            send(ex, "image/png", Files.readAllBytes(file));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
