// Stand-in for the QuizBuzz app's backend, written for these tests (Robolectric and manual runs).
// In-memory state shared by all handlers: users, tokens, pending OTPs, the SMS outbox and the
// content loaded from data.json.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    private Store() {}

    /** A user; in data.json the fields are written user_id, mobile_no, ..., profile_complete. */
    public static final class User {
        public int userId;
        public String mobileNo, name = "", email = "", password = "", profilePic = "";
        public boolean verified, profileComplete;
    }

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The app's own check: optional +88 / 88, then 01[3-9] and eight digits. */
    private static final Pattern MOBILE = Pattern.compile("^(?:\\+88|88)?(01[3-9]\\d{8})$");
    private static final Pattern OTP = Pattern.compile("\\d{6}");
    private static final String OUTBOX = "stubserver.sms.";

    private static JsonObject data = new JsonObject();
    private static final Map<String, User> users = new LinkedHashMap<>(); // by mobile_no
    private static final Map<String, User> tokens = new HashMap<>();
    private static final Map<String, String> otps = new HashMap<>();      // mobile_no -> pending OTP

    /**
     * Reads data.json: one object, one key per kind of content ("users", "subjects"...), then the
     * keys of every other *.json file beside it (one file per area of the app).
     */
    static synchronized void load(Path file) {
        try (var others = Files.list(file.toAbsolutePath().getParent())) {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (Path p : others.filter(p -> p.toString().endsWith(".json") && !p.endsWith(file.getFileName())).sorted().toList()) {
                JsonParser.parseString(Files.readString(p)).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("stub data not readable: " + file.toAbsolutePath(), e);
        }
        users.clear();
        tokens.clear();
        otps.clear();
        if (data.has("users")) {
            for (User u : GSON.fromJson(data.get("users"), User[].class)) users.put(u.mobileNo, u);
        }
    }

    /** The whole data.json object, for handlers serving other content (shared, mutable). */
    public static synchronized JsonObject data() {
        return data;
    }

    /** "01712345678" for "01712345678", "8801712345678" or "+8801712345678"; null if malformed. */
    public static String normalize(String number) {
        Matcher m = MOBILE.matcher(number == null ? "" : number);
        return m.matches() ? m.group(1) : null;
    }

    public static synchronized User byMobile(String mobileNo) {
        return mobileNo == null ? null : users.get(mobileNo);
    }

    public static synchronized User byId(String userId) {
        for (User u : users.values()) if (String.valueOf(u.userId).equals(userId)) return u;
        return null;
    }

    /** A new, unverified user for a normalized number. */
    public static synchronized User addUser(String mobileNo) {
        User u = new User();
        u.userId = users.values().stream().mapToInt(x -> x.userId).max().orElse(0) + 1;
        u.mobileNo = mobileNo;
        users.put(mobileNo, u);
        return u;
    }

    public static synchronized String newToken(User u) {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, u);
        return token;
    }

    public static synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Makes a fresh OTP for the number (replacing any pending one) and "sends" it by SMS. */
    public static synchronized String sendOtp(String mobileNo) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        otps.put(mobileNo, otp);
        String sms = "Your QuizBuzz verification code is " + otp;
        System.out.println("[sms] to " + mobileNo + ": " + sms);
        String before = System.getProperty(OUTBOX + mobileNo);
        System.setProperty(OUTBOX + mobileNo, before == null ? sms : before + "\n" + sms);
        return otp;
    }

    public static synchronized boolean otpMatches(String mobileNo, String otp) {
        return mobileNo != null && otp.equals(otps.get(mobileNo));
    }

    public static synchronized void clearOtp(String mobileNo) {
        otps.remove(mobileNo);
    }

    /**
     * SMS messages sent to a number, oldest first. The outbox lives in system properties so that a
     * test reads it even from another class loader (a Robolectric sandbox) than the server's.
     */
    public static List<String> outbox(String number) {
        String all = System.getProperty(OUTBOX + normalize(number));
        return all == null ? List.of() : List.of(all.split("\n"));
    }

    /** The six digits of the last SMS sent to a number, or null if none was sent. */
    public static String lastOtp(String number) {
        List<String> sms = outbox(number);
        if (sms.isEmpty()) return null;
        Matcher m = OTP.matcher(sms.get(sms.size() - 1));
        return m.find() ? m.group() : null;
    }

    /**
     * Exam results users posted (quizzes, daily quizzes, SAT, past-year exams), oldest first. They
     * feed the leaderboard, activities and progress. kind: "subject", "daily", "sat", "pastYear"...;
     * fields: the posted body plus user_id, kind and date ("yyyy-MM-dd HH:mm:ss").
     */
    private static final List<JsonObject> results = new java.util.ArrayList<>();

    public static synchronized JsonObject addResult(User u, String kind, JsonObject posted) {
        JsonObject r = posted.deepCopy();
        r.addProperty("user_id", u.userId);
        r.addProperty("kind", kind);
        r.addProperty("date", date(java.time.LocalDateTime.now()));
        results.add(r);
        return r;
    }

    /** The server's date form, "yyyy-MM-dd HH:mm:ss", which compares as text in time order. */
    public static String date(java.time.LocalDateTime t) {
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static synchronized List<JsonObject> results() {
        return List.copyOf(results);
    }
}
