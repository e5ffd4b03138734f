// Stand-in for the QuizBuzz app's backend, written for these tests (Robolectric and manual runs).
// Builds answers in the app's convention: {"0": "200", "data": {...}} on success,
// {"0": "<code>", "data": {"errors": {"<field>": ["msg"], "custom_msg": "msg"}}} otherwise.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class Json {
    private Json() {}

    /** {"0": "200", "data": data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("0", "200");
        o.add("data", data);
        return o;
    }

    /**
     * {"0": code, "data": {"errors": {...}}} from pairs of field and message: "custom_msg" is a
     * string, any other field an array of one string (the app strips the [ ]).
     */
    public static JsonObject fail(String code, String... fieldAndMessage) {
        JsonObject errors = new JsonObject();
        for (int i = 0; i < fieldAndMessage.length; i += 2) {
            String field = fieldAndMessage[i], message = fieldAndMessage[i + 1];
            if (field.equals("custom_msg")) {
                errors.addProperty(field, message);
            } else {
                JsonArray list = new JsonArray();
                list.add(message);
                errors.add(field, list);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("0", code);
        o.add("data", obj("errors", errors));
        return o;
    }

    /** An object from key, value pairs; values may be JsonElement, Number, Boolean, String or null. */
    public static JsonObject obj(Object... keyAndValue) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyAndValue.length; i += 2) {
            Object v = keyAndValue[i + 1];
            o.add((String) keyAndValue[i],
                    v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** A field as a string; "" when absent, null or not a plain value. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
