// Stand-in for the app's backend, written for these tests: packages, offers, bKash payments (unpaid stand-in), payment history, purchase info.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Packages and offers come from packages.json. A purchase starts a payment and leads to the bKash
 * stand-in page (bkash/checkout/{id}), which takes no money: the payment stays "Unpaid" and buys
 * nothing. Only a test marks one paid (pay). What a user owns, the payment history and the purchase
 * info are computed from these payments.
 */
public final class Packages {
    private Packages() {
    }

    /** Payments, oldest first: id, user_id, package_id, offer_id, amount, days, recurring, status,
     *  purchase_date, expiration_date, subscription_id ("" until paid, and again once unsubscribed). */
    private static final List<JsonObject> payments = new ArrayList<>();

    static void routes() {
        StubServer.route("GET", "api/get-package-list", r -> Json.obj("0", "200", "package_list", packageList(null)));
        StubServer.route("GET", "api/get-user-package-list", r -> r.user() == null ? Accounts.unauthenticated() : Json.obj("0", "200", "package_list", packageList(r.user())));
        StubServer.route("GET", "api/get-offer-list", Packages::offers);
        StubServer.route("GET", "api/get-payment-history", Packages::history);
        StubServer.route("GET", "api/get-buy-package-info-list", Packages::purchaseInfo);
        StubServer.route("GET", "app-select-package/{userId}/{packageId}", r -> start(r, false));
        StubServer.route("GET", "app-select-package/{userId}/{packageId}/{offerId}", r -> start(r, false));
        StubServer.route("GET", "app-bkash-recurring-payment/{userId}/{packageId}", r -> start(r, true));
        StubServer.route("GET", "app-bkash-recurring-payment/{userId}/{packageId}/{offerId}", r -> start(r, true));
        StubServer.route("GET", "bkash/checkout/{id}", Packages::checkout);
        StubServer.route("GET", "app-recuring-package-unsubscribe/{id}", Packages::unsubscribe);
    }

    /** For tests only (no route leads here): the stand-in's payment {id} was paid. */
    public static synchronized void pay(String id) {
        JsonObject pay = find(payments, id);
        LocalDateTime now = LocalDateTime.now();
        pay.addProperty("status", "Paid");
        pay.addProperty("purchase_date", Store.date(now));
        pay.addProperty("expiration_date", Store.date(now.plusDays(pay.get("days").getAsLong())));
        if (pay.get("recurring").getAsBoolean()) pay.addProperty("subscription_id", "SUB" + id);
    }

    private static synchronized JsonObject start(StubServer.Request r, boolean recurring) {
        Store.User u = Store.byId(r.param("userId"));
        JsonObject p = find(list("packages"), r.param("packageId"));
        JsonObject offer = r.param("offerId") == null ? null : find(list("offers"), r.param("offerId"));
        if (u == null || p == null || offer == null && r.param("offerId") != null) return Json.fail("404", "custom_msg", "No such user, package or offer");
        if (owned(u, p) != null) return Json.fail("422", "custom_msg", "You already have this package");
        String id = String.valueOf(payments.size() + 1);
        payments.add(Json.obj("id", id, "user_id", u.userId, "package_id", p.get("id"), "offer_id", offer == null ? "" : offer.get("id"),
                "amount", (offer == null ? p.get("amount") : offer.get("offer_amount")), "days", (offer == null ? p : offer).get("days"),
                "recurring", recurring, "status", "Unpaid", "purchase_date", Store.date(LocalDateTime.now()), "expiration_date", "", "subscription_id", ""));
        String url = System.getProperty("quizbuzz.baseUrl", "http://127.0.0.1:8787/") + "bkash/checkout/" + id;
        return recurring ? Json.ok(Json.obj("redirect_url", url)) : Json.obj("0", "200", "bkashURL", url);
    }

    /** The bKash stand-in page: shows the order; it takes no payment, so it answers unpaid. */
    private static synchronized JsonObject checkout(StubServer.Request r) {
        JsonObject pay = find(payments, r.param("id"));
        if (pay == null) return Json.fail("404", "custom_msg", "No such payment");
        return Json.ok(Json.obj("order", pay, "package", find(list("packages"), pay.get("package_id").getAsString()).get("name_bn"),
                "payment_status", pay.get("status")));
    }

    private static synchronized JsonObject unsubscribe(StubServer.Request r) {
        for (JsonObject pay : payments) {
            if (r.user() != null && pay.get("user_id").getAsInt() == r.user().userId && pay.get("subscription_id").getAsString().equals(r.param("id"))) {
                pay.addProperty("subscription_id", "");
                return Json.obj("0", "200", "success", "1");
            }
        }
        return Json.fail("404", "custom_msg", "No such subscription");
    }

    private static synchronized JsonObject packageList(Store.User u) {
        JsonArray onetime = new JsonArray(), recurring = new JsonArray();
        for (JsonObject p : list("packages")) {
            JsonObject row = p.deepCopy(), bought = u == null ? null : owned(u, p);
            if (bought != null) {
                String sub = bought.get("subscription_id").getAsString();
                row.add("purchase_package", bought.get("id"));
                row.addProperty("purchase_text", "Purchased on " + bought.get("purchase_date").getAsString().substring(0, 10));
                row.addProperty("expire_text", "Expires on");
                row.add("expiration_date", bought.get("expiration_date"));
                row.addProperty("bkash_subscription_id", sub);
                row.addProperty("subscription_status", sub.isEmpty() ? "" : "active");
            }
            (row.remove("type").getAsString().equals("recurring") ? recurring : onetime).add(row);
        }
        return Json.obj("onetime_packages", onetime, "recuring_packages", recurring);
    }

    private static synchronized JsonObject offers(StubServer.Request r) {
        JsonArray onetime = new JsonArray(), recurring = new JsonArray();
        for (JsonObject o : list("offers")) {
            JsonObject p = find(list("packages"), o.get("package_id").getAsString()), row = o.deepCopy();
            row.add("package_img", p.get("package_image"));
            row.add("package_name", p.get("name_bn"));
            row.add("previous_amount", p.get("amount"));
            (p.get("type").getAsString().equals("recurring") ? recurring : onetime).add(row);
        }
        return Json.ok(Json.obj("one_time_offers", onetime, "recuring_offers", recurring));
    }

    private static synchronized JsonObject history(StubServer.Request r) {
        if (r.user() == null) return Accounts.unauthenticated();
        JsonArray rows = new JsonArray();
        for (JsonObject pay : mine(r.user(), false)) {
            rows.add(Json.obj("name", find(list("packages"), pay.get("package_id").getAsString()).get("name_bn"), "transection_id", "BK" + pay.get("id").getAsString(),
                    "amount", pay.get("amount"), "purchase_date", pay.get("purchase_date"), "expiration_date", pay.get("expiration_date"), "payment_status", pay.get("status")));
        }
        return Json.ok(Json.obj("payment_history", rows));
    }

    /** Paid purchases, with the exams the user has taken since each one. */
    private static synchronized JsonObject purchaseInfo(StubServer.Request r) {
        if (r.user() == null) return Accounts.unauthenticated();
        JsonArray rows = new JsonArray();
        for (JsonObject pay : mine(r.user(), true)) {
            String since = pay.get("purchase_date").getAsString();
            long exams = Store.results().stream().filter(x -> x.get("user_id").getAsInt() == r.user().userId && x.get("date").getAsString().compareTo(since) >= 0).count();
            rows.add(Json.obj("package_name_bn", find(list("packages"), pay.get("package_id").getAsString()).get("name_bn"), "enrollment_amount", pay.get("amount"),
                    "purchase_date", since, "expiration_date", pay.get("expiration_date"), "attend_exam_count", String.valueOf(exams)));
        }
        return Json.ok(Json.obj("purchase_info", rows));
    }

    /** The user's newest paid, unexpired payment for the package, or null. */
    private static JsonObject owned(Store.User u, JsonObject p) {
        JsonObject found = null;
        for (JsonObject pay : mine(u, true)) {
            if (pay.get("package_id").equals(p.get("id")) && pay.get("expiration_date").getAsString().compareTo(Store.date(LocalDateTime.now())) > 0) found = pay;
        }
        return found;
    }

    static List<JsonObject> mine(Store.User u, boolean paidOnly) {
        return payments.stream().filter(p -> p.get("user_id").getAsInt() == u.userId && (!paidOnly || p.get("status").getAsString().equals("Paid"))).toList();
    }

    private static List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.data().getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject o : rows) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }
}
