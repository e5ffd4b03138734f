// Stand-in for the app's backend, written for these tests: the main screen: dashboard, SAT updates, notifications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class Home {
    private Home() {
    }

    /** Notification ids each user has opened, by user id. */
    private static final Map<String, Set<String>> seen = new HashMap<>();

    static void routes() {
        StubServer.route("GET", "api/get-dashboard-data", Home::dashboard);
        StubServer.route("GET", "api/get-latest-sat-update-info-list", Home::satUpdates);
        StubServer.route("POST", "api/push-notification-list/{user_id}", Home::notifications);
        StubServer.route("POST", "api/get-notification-details/{userId}/{notificationId}", Home::notificationDetails);
    }

    /** Corners' tabs, promo and the leaders; for a signed-in user also the subjects they practised. */
    static JsonObject dashboard(Request req) {
        JsonObject d = Store.data();
        JsonArray subjects = new JsonArray();
        Store.User u = req.user();
        if (u != null) {
            Set<String> ids = new HashSet<>();
            for (JsonObject r : Store.results()) {
                String id = Json.str(r, "subject_id");
                if (r.get("user_id").getAsInt() == u.userId && !id.isEmpty() && ids.add(id)) {
                    subjects.add(Json.obj("id", id, "name", subjectName(id), "image", id + ".png"));
                }
            }
        }
        return Json.ok(Json.obj("education_types", d.get("education_types"), "sat_category_list", d.get("sat_category_list"),
                "promo_video", d.get("promo_video"), "subject_list", subjects, "leader_board", leaders(), "user_package", null));
    }

    private static String subjectName(String id) {
        if (Store.data().has("subjects")) {
            for (JsonElement s : Store.data().getAsJsonArray("subjects")) {
                if (Json.str(s.getAsJsonObject(), "id").equals(id)) return Json.str(s.getAsJsonObject(), "name_bn");
            }
        }
        return id;
    }

    /** Users by the marks of every result they posted, best first: {user_id, name, points, image}. */
    static JsonArray leaders() {
        Map<Integer, Double> points = new LinkedHashMap<>();
        for (JsonObject r : Store.results()) {
            double mark = "1".equals(Json.str(r, "isCorect")) ? number(Json.str(r, "per_question_mark")) : number(Json.str(r, "total_achive_mark"));
            points.merge(r.get("user_id").getAsInt(), mark, Double::sum);
        }
        JsonArray list = new JsonArray();
        points.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).forEach(e -> {
            Store.User u = Store.byId(String.valueOf(e.getKey()));
            list.add(Json.obj("user_id", u.userId, "name", u.name, "points", String.format("%.1f", e.getValue()),
                    "image", "upload/profile-pic/" + u.profilePic));
        });
        return list;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The latest SAT tests: {id, name, date}. */
    static JsonObject satUpdates(Request req) {
        return Json.ok(Json.obj("sat_update_list", Store.data().get("sat_updates")));
    }

    static JsonObject notifications(Request req) {
        return Json.ok(Json.obj("notifications", Store.data().get("notifications")));
    }

    /** Marks the notification seen by the user; top-level unseenNotification counts the rest. */
    static synchronized JsonObject notificationDetails(Request req) {
        JsonArray all = Store.data().getAsJsonArray("notifications");
        for (JsonElement n : all) {
            if (Json.str(n.getAsJsonObject(), "id").equals(req.param("notificationId"))) {
                Set<String> mine = seen.computeIfAbsent(req.param("userId"), k -> new HashSet<>());
                mine.add(req.param("notificationId"));
                JsonObject answer = Json.ok(n);
                answer.addProperty("unseenNotification", String.valueOf(all.size() - mine.size()));
                return answer;
            }
        }
        return Json.fail("404", "custom_msg", "Notification not found.");
    }
}
