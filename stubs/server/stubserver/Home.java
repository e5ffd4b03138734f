// Stand-in for the app's backend, written for these tests: the main screen: dashboard, SAT updates, notifications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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

    /** Corners' tabs, promo, past-year campaigns and the leaders; for a signed-in user also the
     *  subjects they practised and their newest paid package. */
    static JsonObject dashboard(Request req) {
        JsonObject d = Store.data();
        JsonArray subjects = new JsonArray(), pastYear = new JsonArray();
        Store.User u = req.user();
        if (u != null) {
            Set<String> ids = new HashSet<>();
            for (JsonObject r : Store.results()) {
                String id = Json.str(r, "subject_id");
                if (r.get("user_id").getAsInt() == u.userId && !id.isEmpty() && ids.add(id)) {
                    subjects.add(Json.obj("id", id, "name", Json.str(find("subjects", id), "name_bn"), "image", id + ".png"));
                }
            }
        }
        for (JsonElement c : d.getAsJsonArray("past_year_campaigns")) {
            String id = Json.str(c.getAsJsonObject(), "id");
            pastYear.add(Json.obj("id", id, "name", Json.str(c.getAsJsonObject(), "name_bn"), "image", id + ".png"));
        }
        return Json.ok(Json.obj("education_types", d.get("education_types"), "sat_category_list", d.get("sat_category_list"),
                "promo_video", d.get("promo_video"), "subject_list", subjects, "past_year_list", pastYear, "leader_board", leaders(),
                "user_package", u == null ? null : userPackage(u)));
    }

    /** The row of Store.data()'s list kind with this id, or an empty object. */
    private static JsonObject find(String kind, String id) {
        for (JsonElement e : Store.data().getAsJsonArray(kind)) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** {name, details, price, expiration_date, image} of the user's newest paid package, or null. */
    private static JsonObject userPackage(Store.User u) {
        List<JsonObject> paid = Packages.mine(u, true);
        if (paid.isEmpty()) return null;
        JsonObject pay = paid.get(paid.size() - 1), p = find("packages", pay.get("package_id").getAsString());
        return Json.obj("name", p.get("name_bn"), "details", p.get("desc_text"), "price", pay.get("amount"),
                "expiration_date", pay.get("expiration_date"), "image", p.get("package_image"));
    }

    /** Users by the sum of the marks of their results, best first: {user_id, name, points, image}. */
    static JsonArray leaders() {
        Map<Integer, Double> points = new HashMap<>();
        for (JsonObject r : Store.results()) {
            String mark = Json.str(r, "total_achive_mark");
            points.merge(r.get("user_id").getAsInt(), mark.isEmpty() ? 0 : Double.parseDouble(mark), Double::sum);
        }
        JsonArray list = new JsonArray();
        points.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).forEach(e -> {
            Store.User u = Store.byId(String.valueOf(e.getKey()));
            list.add(Json.obj("user_id", u.userId, "name", u.name, "points", String.valueOf(e.getValue()), "image", "upload/profile-pic/" + u.profilePic));
        });
        return list;
    }

    /** The latest SAT tests, newest first: {id, name, date}. */
    static JsonObject satUpdates(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.data().getAsJsonArray("sat_updates")) {
            String id = Json.str(e.getAsJsonObject(), "id");
            for (JsonElement c : Store.data().getAsJsonArray("sat_campaigns")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tests")) {
                    if (Json.str(t.getAsJsonObject(), "id").equals(id)) {
                        list.add(Json.obj("id", id, "name", t.getAsJsonObject().get("name"), "date", e.getAsJsonObject().get("date")));
                    }
                }
            }
        }
        return Json.ok(Json.obj("sat_update_list", list));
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
