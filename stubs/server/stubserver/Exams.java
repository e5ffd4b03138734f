// Stand-in for the app's backend, written for these tests: past-year exams, model tests, education and job corners, search.
// exams.json: exam_sheets {id: {name, test_type_id "1" past year / "2" model, duration, marks, quiz[]}},
// past_year_campaigns, job_corner and education_corner: lists of sheet ids by category (the ids of
// the dashboard's sat_category_list / education_types, home.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Request;

final class Exams {
    private Exams() {
    }

    static void routes() {
        StubServer.route("GET", "api/get-previous-year-campaign-list", r -> Json.ok(Json.obj("campaigns", data().get("past_year_campaigns"))));
        StubServer.route("GET", "api/get-previous-question-list/{id}", r -> Json.ok(Json.obj("tab_data", tests(campaign(r.param("id")), "id"))));
        StubServer.route("GET", "api/previous-year-exam-sheet/{id}", Exams::sheet);
        StubServer.route("GET", "api/get-sat-exam-sheet/{id}", Exams::sheet);
        StubServer.route("POST", "api/post-sat-previous-exam-submit", Exams::submit);
        StubServer.route("GET", "api/get-job-previous-year-question/{id}", r -> Json.ok(Json.obj("sat_model_test", tests(corner("job_corner", r.param("id")).get("previous"), "id"))));
        StubServer.route("GET", "api/get-job-model-test/{id}", r -> Json.ok(Json.obj("sat_model_test", tests(corner("job_corner", r.param("id")).get("model"), "id"))));
        StubServer.route("GET", "api/university-prev-question.list/{id}", r -> education(r, "previous", "model_tests", "camping_id"));
        StubServer.route("GET", "api/get-education-model-test/{id}", r -> education(r, "model", "sat_model_test", "id"));
        StubServer.route("GET", "api/get-universities-model-test/{id}", r -> Json.ok(Json.obj("model_tests", tests(university(r.param("id")).get("previous"), "id"))));
        StubServer.route("GET", "api/get-universities-model-test.list/{id}", r -> Json.ok(Json.obj("model_tests", tests(university(r.param("id")).get("model"), "id"))));
        StubServer.route("GET", "api/get-search-data", Exams::search);
    }

    static JsonObject data() {
        return Store.data();
    }

    static JsonObject sheets() {
        return data().getAsJsonObject("exam_sheets");
    }

    static JsonElement campaign(String id) {
        for (JsonElement c : data().getAsJsonArray("past_year_campaigns")) {
            if (Json.str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject().get("tests");
        }
        return new JsonArray();
    }

    static JsonObject corner(String kind, String id) {
        JsonObject c = data().getAsJsonObject(kind).getAsJsonObject(id);
        return c == null ? new JsonObject() : c;
    }

    static JsonObject university(String id) {
        for (var c : data().getAsJsonObject("education_corner").entrySet()) {
            JsonObject corner = c.getValue().getAsJsonObject();
            if (!corner.has("universities")) continue;
            for (JsonElement u : corner.getAsJsonArray("universities")) {
                if (Json.str(u.getAsJsonObject(), "id").equals(id)) return u.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The listed sheets as rows {idKey: id, name, no_of_question}. */
    static JsonArray tests(JsonElement ids, String idKey) {
        JsonArray rows = new JsonArray();
        if (ids == null) return rows;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject s = sheets().getAsJsonObject(id.getAsString());
            rows.add(Json.obj(idKey, id.getAsString(), "name", Json.str(s, "name"), "no_of_question", questions(s).size()));
        }
        return rows;
    }

    /** A sheet's questions, passage questions in place of their passage. */
    static JsonArray questions(JsonObject sheet) {
        JsonArray all = new JsonArray();
        for (JsonElement e : sheet.getAsJsonArray("quiz")) {
            JsonObject q = e.getAsJsonObject();
            if (q.has("passage_questions")) all.addAll(q.getAsJsonArray("passage_questions"));
            else all.add(q);
        }
        return all;
    }

    /** has_subcat "1" with the corner's universities, else "0" with its tests of one kind. */
    static JsonObject education(Request r, String kind, String listKey, String idKey) {
        JsonObject c = corner("education_corner", r.param("id"));
        if (c.has("universities")) {
            JsonArray list = new JsonArray();
            for (JsonElement u : c.getAsJsonArray("universities")) {
                list.add(Json.obj("id", Json.str(u.getAsJsonObject(), "id"), "name_bn", Json.str(u.getAsJsonObject(), "name_bn")));
            }
            return Json.ok(Json.obj("has_subcat", "1", "universities", list));
        }
        return Json.ok(Json.obj("has_subcat", "0", listKey, tests(c.get(kind), idKey)));
    }

    static JsonObject sheet(Request r) {
        JsonObject s = sheets().getAsJsonObject(r.param("id"));
        if (s == null) return Json.fail("404", "custom_msg", "এই পরীক্ষাটি পাওয়া যায়নি");
        JsonObject info = Json.obj("id", r.param("id"), "duration", Json.str(s, "duration"), "test_type_id", Json.str(s, "test_type_id"),
                "correct_answer_mark", Json.str(s, "correct_answer_mark"), "negative_mark", Json.str(s, "negative_mark"));
        return Json.ok(Json.obj("all_data", Json.obj("test_info", info, "quiz", s.get("quiz"))));
    }

    /**
     * {model_test_id, test_type_id, ..., user_ans {model_test_question_id: option number}}: marks
     * the answers against the sheet, stores the result (kind "pastYear" or "model") and answers
     * with the marks it gave.
     */
    static JsonObject submit(Request r) {
        Store.User u = r.user();
        if (u == null) return Json.fail("401", "custom_msg", "Please Log In First");
        JsonObject s = sheets().getAsJsonObject(r.str("model_test_id"));
        if (s == null || !r.body.has("user_ans")) return Json.fail("422", "custom_msg", "এই পরীক্ষাটি পাওয়া যায়নি");
        JsonObject answers = r.body.getAsJsonObject("user_ans");
        int right = 0, wrong = 0;
        for (JsonElement e : questions(s)) {
            JsonObject q = e.getAsJsonObject();
            String given = Json.str(answers, Json.str(q, "model_test_question_id"));
            if (given.isEmpty()) continue;
            if (given.equals(Json.str(q, "answer"))) right++;
            else wrong++;
        }
        double mark = right * Double.parseDouble(Json.str(s, "correct_answer_mark")) - wrong * Double.parseDouble(Json.str(s, "negative_mark"));
        JsonObject body = r.body.deepCopy();
        body.addProperty("marked_correct", right);
        body.addProperty("marked_wrong", wrong);
        body.addProperty("total_achive_mark", mark);
        Store.addResult(u, "2".equals(Json.str(s, "test_type_id")) ? "model" : "pastYear", body);
        return Json.ok(Json.obj("success_message", "আপনার উত্তর জমা হয়েছে", "correct_answer", right, "wrong_answer", wrong, "total_achive_mark", mark));
    }

    /** Every sheet as {id, name, test_type_id}: "" for a past-year exam (the app opens it as one). */
    static JsonObject search(Request r) {
        JsonArray rows = new JsonArray();
        for (var e : sheets().entrySet()) {
            String type = Json.str(e.getValue().getAsJsonObject(), "test_type_id");
            rows.add(Json.obj("id", e.getKey(), "name", Json.str(e.getValue().getAsJsonObject(), "name"), "test_type_id", "1".equals(type) ? "" : type));
        }
        return Json.ok(Json.obj("searchData", rows));
    }
}
