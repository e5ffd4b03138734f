// Stand-in for the QuizBuzz app's backend, written for these tests (Robolectric and manual runs).
// Account calls: registration, OTP, profile, login, forgotten and changed passwords. Answers carry
// exactly the fields the app's callers read (Login, LoginVerify, Registration, SetProfileActivity,
// ForgotPassword/*, ChangePassword, ProfileFragment).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Request;
import stubserver.Store.User;

final class Accounts {
    private Accounts() {}

    static final String BAD_NUMBER = "The contact no format is invalid.";
    static final String TAKEN = "The contact no has already been taken.";
    static final String NO_ACCOUNT = "No account found with this contact no.";
    static final String INVALID_OTP = "Invalid OTP";
    static final String NOT_MATCH = "The password confirmation does not match.";

    static void routes() {
        StubServer.route("POST", "api/register", Accounts::register);
        StubServer.route("POST", "api/otp-verification-submit", Accounts::verifyOtp);
        StubServer.route("POST", "api/registration-profile-submit", Accounts::completeProfile);
        StubServer.route("POST", "api/login", Accounts::login);
        StubServer.route("POST", "api/find-forget-password-account", Accounts::findAccount);
        StubServer.route("POST", "api/find-forget-password-submit", Accounts::resetPassword);
        StubServer.route("GET", "api/get-user-profile-info", Accounts::profileInfo);
        StubServer.route("POST", "api/update-user-profile-info", Accounts::updateProfile);
    }

    /** {contact_no}: new or unverified number -> OTP and "opt_page"; verified -> "user_profile_page". */
    static JsonObject register(Request req) {
        String no = Store.normalize(req.str("contact_no"));
        if (no == null) return Json.fail("422", "contact_no", BAD_NUMBER);
        User u = Store.byMobile(no);
        if (u != null && u.profileComplete) return Json.fail("422", "contact_no", TAKEN);
        if (u != null && u.verified) {
            return Json.ok(Json.obj("forward_to", "user_profile_page", "mobile_no", no, "user_id", u.userId));
        }
        if (u == null) u = Store.addUser(no);
        Store.sendOtp(no);
        return Json.ok(Json.obj("forward_to", "opt_page", "mobile_no", no, "user_id", u.userId));
    }

    /** {otp, mbl_ver}: the number's pending OTP marks it verified. The OTP stays pending for
     *  find-forget-password-submit, which sends it again. */
    static JsonObject verifyOtp(Request req) {
        User u = Store.byMobile(Store.normalize(req.str("mbl_ver")));
        if (u == null || !Store.otpMatches(u.mobileNo, req.str("otp"))) {
            return Json.fail("422", "custom_msg", INVALID_OTP);
        }
        u.verified = true;
        return Json.ok(Json.obj("user_id", u.userId, "mobile_no", u.mobileNo));
    }

    /** {password, confirm_password, mbl_ver, user_id, name}: finishes a verified registration. */
    static JsonObject completeProfile(Request req) {
        User u = Store.byId(req.str("user_id"));
        if (u == null || !u.mobileNo.equals(Store.normalize(req.str("mbl_ver"))) || !u.verified) {
            return Json.fail("422", "custom_msg", "Please verify your contact no first.");
        }
        if (u.profileComplete) return Json.fail("422", "contact_no", TAKEN);
        if (!req.str("password").equals(req.str("confirm_password"))) {
            return Json.fail("422", "password", NOT_MATCH);
        }
        u.name = req.str("name");
        u.password = req.str("password");
        u.profileComplete = true;
        return Json.ok(Json.obj("user_id", u.userId, "mobile_no", u.mobileNo, "name", u.name));
    }

    /** {contact_no, password, device_key}: a fresh token with the user's data. */
    static JsonObject login(Request req) {
        User u = Store.byMobile(Store.normalize(req.str("contact_no")));
        if (u == null || !u.profileComplete || !u.password.equals(req.str("password"))) {
            return Json.fail("401", "custom_msg", "Invalid contact no or password.");
        }
        return Json.ok(loginData(u));
    }

    /** {contact_no}: sends an OTP to a registered number (forgotten password, new-device login). */
    static JsonObject findAccount(Request req) {
        String no = Store.normalize(req.str("contact_no"));
        if (no == null) return Json.fail("422", "contact_no", BAD_NUMBER);
        User u = Store.byMobile(no);
        // Callers show contact_no and then custom_msg; the later snackbar is the one left visible.
        if (u == null || !u.profileComplete) {
            return Json.fail("404", "contact_no", NO_ACCOUNT, "custom_msg", NO_ACCOUNT);
        }
        Store.sendOtp(no);
        return Json.ok(Json.obj("user_id", u.userId, "mobile_no", no));
    }

    /** {mbl_ver, user_id, otp, password, confirm_password}: new password, then logged in. */
    static JsonObject resetPassword(Request req) {
        User u = Store.byMobile(Store.normalize(req.str("mbl_ver")));
        if (u == null || !String.valueOf(u.userId).equals(req.str("user_id"))
                || !Store.otpMatches(u.mobileNo, req.str("otp"))) {
            return Json.fail("422", "custom_msg", INVALID_OTP);
        }
        if (!req.str("password").equals(req.str("confirm_password"))) {
            return Json.fail("422", "password", NOT_MATCH);
        }
        u.password = req.str("password");
        Store.clearOtp(u.mobileNo);
        return Json.ok(loginData(u));
    }

    /** Bearer: the user's profile. */
    static JsonObject profileInfo(Request req) {
        User u = req.user();
        return u == null ? unauthenticated() : Json.ok(profile(u));
    }

    /** Bearer {contact_no, name, email, current_password, password, confirm_password}. The number
     *  is not changed; an empty password keeps the old one. */
    static JsonObject updateProfile(Request req) {
        User u = req.user();
        if (u == null) return unauthenticated();
        // As in findAccount: the callers show custom_msg last, so it carries the reason too.
        if (!u.password.equals(req.str("current_password"))) {
            return refused("current_password", "The current password is incorrect.");
        }
        String password = req.str("password");
        if (!password.equals(req.str("confirm_password"))) return refused("password", NOT_MATCH);
        if (req.str("name").isBlank()) return refused("name", "The name field is required.");
        u.name = req.str("name");
        u.email = req.str("email");
        if (!password.isEmpty()) u.password = password;
        return Json.ok(profile(u));
    }

    private static JsonObject refused(String field, String message) {
        return Json.fail("422", field, message, "custom_msg", message);
    }

    static JsonObject unauthenticated() {
        return Json.fail("401", "custom_msg", "Unauthenticated.");
    }

    static JsonObject profile(User u) {
        return Json.obj("user_id", u.userId, "name", u.name, "mobile_no", u.mobileNo,
                "email", u.email, "profile_pic", u.profilePic);
    }

    static JsonObject loginData(User u) {
        JsonObject data = profile(u);
        data.addProperty("token", Store.newToken(u));
        return data;
    }
}
