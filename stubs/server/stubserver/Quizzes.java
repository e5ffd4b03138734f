// Stand-in for the app's backend, written for these tests: subject-wise, daily, SAT and SAT-challenge quizzes and their results.
// Questions come from quizzes.json (a question is [text, option1..option4, index of the right option]);
// every posted result is kept in Store.results() for the caller.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Request;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Quizzes {
    private Quizzes() {
    }

    /** Daily answers posted so far, per user and daily exam: question id -> the last posted answer. */
    private static final Map<String, Map<String, JsonObject>> DAILY = new HashMap<>();
    /** The answer count the completing post gives (its sequence), per user and daily exam. */
    private static final Map<String, Integer> DAILY_TOTAL = new HashMap<>();

    static void routes() {
        StubServer.route("GET", "api/get-all-subject-list", Quizzes::subjects);
        StubServer.route("GET", "api/get-subject-wise-exam/{subject_id}", Quizzes::subjectExam);
        StubServer.route("POST", "api/subject-wise-exam-result-post", req -> result(req, "subject"));
        StubServer.route("GET", "api/get-daily-quiz-subject", Quizzes::dailySubjects);
        StubServer.route("GET", "api/get-daily-quiz-exam-sheet/{subject_id}", Quizzes::dailyExam);
        StubServer.route("POST", "api/daily-quiz-wise-exam-result-post", Quizzes::dailyAnswer);
        StubServer.route("GET", "api/get-sat-campaign-list", Quizzes::satCampaigns);
        StubServer.route("GET", "api/get-sat-campaign-test-list/{cmp_id}", Quizzes::satTests);
        StubServer.route("GET", "api/get-sat-challenge-exam-sheet/{cmpId}", req -> satExam(req, req.param("cmpId")));
        StubServer.route("GET", "api/get-sat-challenge-exam-sheet", req -> satExam(req, Json.str(Store.data(), "sat_challenge")));
        StubServer.route("POST", "api/sat-challenge-wise-exam-result-post", req -> result(req, "sat"));
    }

    /** subjects[]: id, name_bn, no_of_questions. */
    static JsonObject subjects(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.data().getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            list.add(Json.obj("id", Json.str(s, "id"), "name_bn", Json.str(s, "name_bn"), "no_of_questions", s.getAsJsonArray("questions").size()));
        }
        return Json.ok(Json.obj("subjects", list));
    }

    /** Bearer: a subject's sheet; sl is the caller's attempt at it (1 + results posted for it). */
    static JsonObject subjectExam(Request req) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        JsonObject s = find(Store.data().getAsJsonArray("subjects"), req.param("subject_id"));
        if (s == null) return Json.fail("404", "custom_msg", "Subject not found");
        return Json.ok(Json.obj("all_data", Json.obj("sl", attempt(u, "subject", Json.str(s, "id")), "subject_info",
                Json.obj("id", Json.str(s, "id"), "name_bn", Json.str(s, "name_bn")), "duration", Json.str(s, "duration"),
                "quiz", sheet(s, null))));
    }

    /**
     * Bearer: stores the posted body as a result of this kind; a subject-wise one only under a subject
     * the stub has (the daily quiz's result screen posts its quiz again with subject_id "null"), else
     * it is acknowledged without being kept.
     */
    static JsonObject result(Request req, String kind) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        if (!kind.equals("subject") || find(Store.data().getAsJsonArray("subjects"), req.str("subject_id")) != null) {
            Store.addResult(u, kind, req.body);
        }
        return Json.ok(Json.obj("success_message", "Your result has been saved"));
    }

    /** Bearer: today's daily quiz subjects and the caller's player id. */
    static JsonObject dailySubjects(Request req) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        JsonArray list = new JsonArray();
        for (JsonElement id : Store.data().getAsJsonObject("daily_quiz").getAsJsonArray("subjects")) {
            JsonObject s = find(Store.data().getAsJsonArray("subjects"), id.getAsString());
            list.add(Json.obj("subject_id", id.getAsString(), "subject_name_bn", Json.str(s, "name_bn"), "total_question", s.getAsJsonArray("questions").size()));
        }
        return Json.ok(Json.obj("all_data", Json.obj("daily_quiz_player_id", String.valueOf(u.userId), "daily_quiz_subjects", list)));
    }

    /** Bearer: today's daily sheet of a subject (one exam id per subject and day). */
    static JsonObject dailyExam(Request req) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        JsonObject daily = Store.data().getAsJsonObject("daily_quiz");
        JsonObject s = find(Store.data().getAsJsonArray("subjects"), req.param("subject_id"));
        if (s == null) return Json.fail("404", "custom_msg", "No daily quiz for this subject");
        return Json.ok(Json.obj("all_data", Json.obj("daily_quiz_exams_id", LocalDate.now() + "-" + Json.str(s, "id"),
                "quiz_subject_count", daily.getAsJsonArray("subjects").size(), "quiz", sheet(s, daily))));
    }

    /**
     * Bearer: one answer of a daily quiz; the last (isComplete "1") stores the quiz as a "daily" result:
     * subject_id, daily_quiz_exams_id, correct_answer_attend, wrong_answer_attend, total_achive_mark.
     * Each answer comes on its own call, so the last may arrive before an earlier one: the result is
     * stored once as many answers as the completing post's sequence have arrived.
     */
    static synchronized JsonObject dailyAnswer(Request req) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        String key = u.userId + "/" + req.str("dailyQuizExamsId");
        Map<String, JsonObject> answers = DAILY.computeIfAbsent(key, k -> new LinkedHashMap<>());
        answers.put(req.str("questionsID"), req.body);
        boolean complete = req.str("isComplete").equals("1");
        if (complete) DAILY_TOTAL.put(key, Integer.parseInt(req.str("sequence")));
        JsonObject reply = Json.ok(Json.obj("success_message", complete ? "Your daily quiz is complete" : "Answer saved"));
        if (!DAILY_TOTAL.containsKey(key) || answers.size() < DAILY_TOTAL.get(key)) return reply;
        DAILY.remove(key);
        DAILY_TOTAL.remove(key);
        int correct = 0;
        double mark = 0;
        for (JsonObject a : answers.values()) {
            if (Json.str(a, "isCorect").equals("1")) {
                correct++;
                mark += Double.parseDouble(Json.str(a, "per_question_mark"));
            }
        }
        Store.addResult(u, "daily", Json.obj("subject_id", req.str("subjectId"), "daily_quiz_exams_id", req.str("dailyQuizExamsId"),
                "correct_answer_attend", correct, "wrong_answer_attend", answers.size() - correct, "total_achive_mark", mark));
        return reply;
    }

    /** campaigns[]: id, name_bn. */
    static JsonObject satCampaigns(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement c : Store.data().getAsJsonArray("sat_campaigns")) {
            list.add(Json.obj("id", Json.str(c.getAsJsonObject(), "id"), "name_bn", Json.str(c.getAsJsonObject(), "name_bn")));
        }
        return Json.ok(Json.obj("campaigns", list));
    }

    /** tab_data[]: a campaign's tests, id, name, no_of_question. */
    static JsonObject satTests(Request req) {
        JsonObject c = find(Store.data().getAsJsonArray("sat_campaigns"), req.param("cmp_id"));
        if (c == null) return Json.fail("404", "custom_msg", "Campaign not found");
        JsonArray list = new JsonArray();
        for (JsonElement t : c.getAsJsonArray("tests")) {
            JsonObject test = t.getAsJsonObject();
            list.add(Json.obj("id", Json.str(test, "id"), "name", Json.str(test, "name"), "no_of_question", test.getAsJsonArray("questions").size()));
        }
        return Json.ok(Json.obj("tab_data", list));
    }

    /** Bearer: a SAT test's sheet with its campaign (cmp_id) and the caller's attempt (sl). */
    static JsonObject satExam(Request req, String testId) {
        Store.User u = req.user();
        if (u == null) return Accounts.unauthenticated();
        for (JsonElement c : Store.data().getAsJsonArray("sat_campaigns")) {
            JsonObject test = find(c.getAsJsonObject().getAsJsonArray("tests"), testId);
            if (test == null) continue;
            String cmpId = Json.str(c.getAsJsonObject(), "id");
            return Json.ok(Json.obj("all_data", Json.obj("sl", attempt(u, "sat", cmpId), "cmp_id", cmpId,
                    "duration", Json.str(test, "duration"), "quiz", sheet(test, null))));
        }
        return Json.fail("404", "custom_msg", "Test not found");
    }

    /** The entry of a list with this id, or null. */
    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (Json.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** 1 + the caller's results of this kind posted for this subject or campaign. */
    private static int attempt(Store.User u, String kind, String id) {
        return 1 + (int) Store.results().stream().filter(r -> r.get("user_id").getAsInt() == u.userId
                && Json.str(r, "kind").equals(kind) && Json.str(r, "subject_id").equals(id)).count();
    }

    /** The questions of a subject or test as the app reads them; daily ones carry marks and times. */
    private static JsonArray sheet(JsonObject owner, JsonObject daily) {
        JsonArray quiz = new JsonArray();
        JsonArray questions = owner.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonArray q = questions.get(i).getAsJsonArray();
            String id = Json.str(owner, "id") + "0" + (i + 1);
            JsonObject o = Json.obj("question", q.get(0).getAsString(), "option1", q.get(1).getAsString(), "option2", q.get(2).getAsString(),
                    "option3", q.get(3).getAsString(), "option4", q.get(4).getAsString(), "answer_text", q.get(1 + q.get(5).getAsInt()).getAsString(),
                    "model_test_question_id", id);
            if (daily != null) {
                o.addProperty("question_id", id);
                o.addProperty("modelTestQuestionID", id);
                o.addProperty("per_question_mark", Json.str(daily, "per_question_mark"));
                o.addProperty("per_question_time", Json.str(daily, "per_question_time"));
            }
            quiz.add(o);
        }
        return quiz;
    }
}
