/*
 * Robolectric tests that drive the account screens against a stub server that TestSupport starts
 * before each test. They cover registration and OTP checks through login, password reset, password
 * change and logout. Each test clicks through real activities, follows the intents they queue with
 * next, and then checks snackbars, toasts, shared preferences and the server's own state, read
 * through Store or the service client s. The server answers asynchronously, so helpers such as
 * waitSnack, next, otpSent and settled poll with TestSupport.waitUntil rather than assume a call
 * has returned. Each test uses its own contact number.
 */
package com.obrizo.quizbuzz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Dashboard.ChangePassword
import com.obrizo.quizbuzz.ForgotPassword.ForgotPassword
import com.obrizo.quizbuzz.ForgotPassword.UpdatePassword
import com.obrizo.quizbuzz.ForgotPassword.VerifyForgotPassword
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.LoginVerify.LoginVerify
import com.obrizo.quizbuzz.Registration.Registration
import com.obrizo.quizbuzz.SetProfile.SetProfileActivity
import com.obrizo.quizbuzz.Verify.Verify
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Client for the same server the screens call, used to create accounts and check passwords
     * without going through any screen.
     */
    private val s = Rettrofit.getInstance().create(Services::class.java)

    @Before
    fun server() = TestSupport.startServer()

    /**
     * Builds a JsonObject of string properties; a repeated key keeps the later value.
     */
    private fun json(vararg kv: Pair<String, String>) = JsonObject().apply { kv.forEach { addProperty(it.first, it.second) } }
    /**
     * Null when no snackbar text view is in the activity's window, so comparing it with a string
     * simply fails until one shows.
     */
    private fun snack(a: Activity) = a.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
    /** Lets time pass too: a snackbar left by an earlier test has to leave before the next one shows. */
    private fun waitSnack(a: Activity, text: String) =
        TestSupport.waitUntil("snackbar $text") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); snack(a) == text }
    /**
     * setup moves the activity through create, start and resume, so its views and click handlers
     * are ready on return.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity [a] starts, once the server has answered. */
    private fun next(a: Activity, cls: Class<*>): Intent {
        TestSupport.waitUntil("${cls.simpleName} started") { shadowOf(a).peekNextStartedActivity() != null }
        // nextStartedActivity also removes the intent from the queue, so a later call sees only
        // newer starts. The intent is returned so the next screen can be launched with the extras
        // it carried.
        return shadowOf(a).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
    }

    /**
     * Waits until Store has recorded a last OTP for number that differs from before; when before
     * is null, any first OTP passes.
     */
    private fun otpSent(number: String, before: String?) = TestSupport.waitUntil("OTP") { Store.lastOtp(number) != before }

    /** A registered user with a profile, made through the server's own calls. */
    private fun newUser(number: String, password: String) {
        s.registration(json("contact_no" to number)).execute()
        // The OTP the registration call just stored proves the number. The response's data.user_id
        // is then needed to set the password and name.
        val id = s.otpInfo(json("otp" to Store.lastOtp(number)!!, "mbl_ver" to number)).execute().body()!!
            .getAsJsonObject("data")["user_id"].asString
        s.profileInfo(json("password" to password, "confirm_password" to password, "mbl_ver" to number, "user_id" to id, "name" to "N")).execute()
    }

    /**
     * Returns the login response's "0" field as text, which the tests compare with "200" for
     * accepted and "401" for refused credentials.
     */
    private fun serverLogin(number: String, password: String) =
        s.login(json("contact_no" to number, "password" to password)).execute().body()!!["0"].asString

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    /** Play services' broadcast that an SMS arrived, with the intent that asks the user's consent. */
    private fun smsRetrieved() = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))

    /**
     * An app without Play services' SEND permission broadcasts an SMS: nothing may start. Robolectric
     * delivers to a receiver registered with a permission what a sender holding it sends (this app
     * holds none) or what is sent with that same permission, which stands here for Play services.
     */
    private fun otherAppSendsSms(screen: Activity) {
        // Sent with no permission, standing for a broadcast from an app that holds none.
        app.sendBroadcast(smsRetrieved())
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }

    /** The app's calls have ended and their callbacks have run. */
    private fun settled() {
        // Polls the dispatcher of the OkHttpClient behind the client until no call runs. It then
        // drains the main looper so the callbacks those calls posted have executed.
        TestSupport.waitUntil("calls ended") { (Rettrofit.instance.callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        ShadowLooper.idleMainLooper()
    }

    /** Runs [action] and waits until its dialog has closed and it says what failed: the network (status 0) or the server. */
    private fun fails(status: Int, action: () -> Unit) {
        // Clears earlier toasts so one left by a previous action cannot satisfy the wait.
        ShadowToast.reset()
        action()
        TestSupport.waitUntil("dialog closed and told (status $status)") {
            !Common.pDialog.isShowing && ShadowToast.getTextOfLatestToast() == TestSupport.said(status)
        }
    }

    @Test
    fun registerVerifyAndCompleteProfile() {
        val number = "01811000001"
        val reg = start(Registration::class.java)
        reg.binding.registrationNumber.setText(number)
        reg.binding.verify.performClick()
        val verify = start(Verify::class.java, next(reg, Verify::class.java))
        val otp = Store.lastOtp(number)!!
        // A wrong OTP that surely differs from the real one: "111111" when the real OTP is
        // "000000", otherwise "000000".
        verify.binding.otp.setText(if (otp == "000000") "111111" else "000000")
        verify.binding.verifyComplete.performClick()
        waitSnack(verify, "Invalid OTP")
        verify.binding.otp.setText(otp)
        verify.binding.verifyComplete.performClick()
        // The screen that follows a valid OTP gets the number as its "number" extra.
        assertEquals(number, next(verify, SetProfileActivity::class.java).getStringExtra("number"))

        // Registering the verified number again leads to the profile it still lacks.
        val again = start(Registration::class.java)
        again.binding.registrationNumber.setText(number)
        again.binding.verify.performClick()
        val profile = start(SetProfileActivity::class.java, next(again, SetProfileActivity::class.java))
        profile.binding.userName.setText("New User")
        profile.binding.password.setText("pass1234")
        // Mismatched passwords put an error on the retype field.
        profile.binding.reTypepassword.setText("pass12345")
        profile.binding.completeBtn.performClick()
        assertEquals("Password Not Match !", profile.binding.reTypepassword.error)
        profile.binding.reTypepassword.setText("pass1234")
        profile.binding.completeBtn.performClick()
        next(profile, Login::class.java)
        assertEquals("Please Log in", ShadowToast.getTextOfLatestToast())
        // The server now accepts the password chosen on the profile screen.
        assertEquals("200", serverLogin(number, "pass1234"))
    }

    @Test
    fun newDeviceLoginTakesOtpFromSms() {
        val number = "01811000002"
        newUser(number, "pass1234")
        val login = start(Login::class.java)
        login.binding.mobileNumber.setText(number)
        // A wrong password first gets the server's refusal as a snackbar.
        login.binding.password.setText("wrong123")
        login.binding.login.performClick()
        waitSnack(login, "Invalid contact no or password.")
        login.binding.password.setText("pass1234")
        login.binding.login.performClick()
        // Read before LoginVerify starts, so otpSent waits for an OTP newer than any known at that
        // point.
        val before = Store.lastOtp(number)
        val verify = start(LoginVerify::class.java, next(login, LoginVerify::class.java))
        otpSent(number, before)

        // The broadcast without the permission must start nothing.
        otherAppSendsSms(verify)
        // Sent with SmsRetriever.SEND_PERMISSION, which stands for Play services, so the screen's
        // receiver accepts it and asks for consent.
        app.sendBroadcast(smsRetrieved(), SmsRetriever.SEND_PERMISSION)
        TestSupport.waitUntil("consent asked") { shadowOf(verify).peekNextStartedActivity()?.action == "consent" }
        // Answers the consent screen with RESULT_OK and the last message Store sent to the number.
        // The screen must copy that message's OTP into its field.
        shadowOf(verify).receiveResult(shadowOf(verify).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, Store.outbox(number).last()))
        ShadowLooper.idleMainLooper()
        assertEquals(Store.lastOtp(number), verify.binding.otp.text.toString())
        verify.binding.verifyComplete.performClick()
        next(verify, MainActivity::class.java)
        // A completed new-device login stores the number and marks the device in DeviceTrack,
        // which knownDeviceLogsInDirectly relies on.
        assertEquals(number, prefs("UserInfo").getString("mobile_no", ""))
        assertEquals("yes", prefs("DeviceTrack").getString("previousSession", ""))
        assertEquals(number, prefs("DeviceTrack").getString("number", ""))
    }

    @Test
    fun knownDeviceLogsInDirectly() {
        val number = "01811000003"
        newUser(number, "pass1234")
        // commit writes synchronously, so the preferences are in place before Login is created and
        // reads them.
        prefs("DeviceTrack").edit().putString("previousSession", "yes").putString("number", number).commit()
        val login = start(Login::class.java)
        // A known device fixes the number field and, below, skips LoginVerify to go straight to
        // MainActivity.
        assertFalse(login.binding.mobileNumber.isEnabled)
        login.binding.password.setText("pass1234")
        login.binding.login.performClick()
        next(login, MainActivity::class.java)
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(number, prefs("UserInfo").getString("mobile_no", ""))
    }

    @Test
    fun resetForgottenPassword() {
        val number = "01811000004"
        newUser(number, "pass1234")
        val forgot = start(ForgotPassword::class.java)
        // A number with no account gets the server's refusal as a snackbar.
        forgot.binding.registrationNumber.setText("01811999999")
        forgot.binding.verify.performClick()
        waitSnack(forgot, "No account found with this contact no.")
        forgot.binding.registrationNumber.setText(number)
        forgot.binding.verify.performClick()
        val verify = start(VerifyForgotPassword::class.java, next(forgot, VerifyForgotPassword::class.java))
        // An unprivileged SMS broadcast starts nothing here either; the OTP is then typed by hand.
        otherAppSendsSms(verify)
        verify.binding.otp.setText(Store.lastOtp(number))
        verify.binding.verifyComplete.performClick()
        val update = start(UpdatePassword::class.java, next(verify, UpdatePassword::class.java))
        update.binding.password.setText("newpass1")
        update.binding.reTypepassword.setText("newpass2")
        update.binding.passwordChange.performClick()
        assertEquals("Password Not Match !", update.binding.reTypepassword.error)
        update.binding.reTypepassword.setText("newpass1")
        update.binding.passwordChange.performClick()
        next(update, MainActivity::class.java)
        assertEquals(number, prefs("UserInfo").getString("mobile_no", ""))
        assertEquals("200", serverLogin(number, "newpass1"))
        // The old password is refused once the reset succeeds.
        assertEquals("401", serverLogin(number, "pass1234"))
    }

    @Test
    fun changePasswordChecksTheCurrentOne() {
        val number = "01811000005"
        newUser(number, "pass1234")
        val d = s.login(json("contact_no" to number, "password" to "pass1234")).execute().body()!!.getAsJsonObject("data")
        // Stores this user's login data through Common.sharedpreferences before MainActivity is
        // built.
        Common.sharedpreferences(app, number, "pass1234", d["user_id"].asString, d["name"].asString, d["email"].asString,
            d["profile_pic"].asString, d["token"].asString)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.changePassword)
        ShadowLooper.idleMainLooper()
        // The shown ChangePassword is the NavHostFragment's primary navigation fragment, reached
        // through its child fragment manager.
        val b = ((main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ChangePassword).binding
        fun change(current: String) {
            b.currentPassword.setText(current)
            b.password.setText("newpass9")
            b.reTypePassword.setText("newpass9")
            b.profileUpdate.performClick()
            // The update asks for confirmation, and Common.customeYesBtn is that dialog's yes
            // button.
            Common.customeYesBtn.performClick()
        }
        change("wrong123")
        waitSnack(main, "The current password is incorrect.")
        // A wrong current password starts no screen and leaves the server's password as it was.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("200", serverLogin(number, "pass1234"))

        change("pass1234")
        next(main, MainActivity::class.java)
        assertEquals("Password update success", ShadowToast.getTextOfLatestToast())
        // The new password is also written to the UserInfo preferences.
        assertEquals("newpass9", prefs("UserInfo").getString("password", ""))
        assertEquals("200", serverLogin(number, "newpass9"))
        assertEquals("401", serverLogin(number, "pass1234"))
    }

    @Test
    fun accountScreensCloseTheirDialogAndSaySoWhenTheServerFails() {
        // Carries every extra any of these screens reads, so each can be started directly without
        // the step before it.
        val extras = Intent().putExtra("number", "01811000006").putExtra("userID", "1").putExtra("password", "pass1234").putExtra("otp", "123456")
        // Every action runs once for status 0 and once for 500, each inside TestSupport.failing.
        for (status in listOf(0, 500)) TestSupport.failing(status) {
            val login = start(Login::class.java)
            login.binding.mobileNumber.setText("01811000006")
            login.binding.password.setText("pass1234")
            fails(status) { login.binding.login.performClick() }

            lateinit var loginVerify: LoginVerify
            // Starting LoginVerify itself makes a call, so the start goes inside fails. lateinit
            // lets the lambda assign the screen for the steps after it.
            fails(status) { loginVerify = start(LoginVerify::class.java, extras) }
            loginVerify.binding.otp.setText("123456")
            fails(status) { loginVerify.binding.verifyComplete.performClick() }
            fails(status) { loginVerify.binding.resendBtn.performClick() }
            fails(status) { loginVerify.login() }

            val registration = start(Registration::class.java)
            registration.binding.registrationNumber.setText("01811000006")
            fails(status) { registration.binding.verify.performClick() }

            val verify = start(Verify::class.java, extras)
            verify.binding.otp.setText("123456")
            fails(status) { verify.binding.verifyComplete.performClick() }
            fails(status) { verify.binding.resendBtn.performClick() }
            settled()
            // After every call has ended, a failed resend must not have left the OTP-sent
            // snackbar.
            assertNotEquals("OTP Sent !", snack(verify))

            val profile = start(SetProfileActivity::class.java, extras)
            profile.binding.userName.setText("N")
            profile.binding.password.setText("pass1234")
            profile.binding.reTypepassword.setText("pass1234")
            fails(status) { profile.binding.completeBtn.performClick() }

            val forgot = start(ForgotPassword::class.java)
            forgot.binding.registrationNumber.setText("01811000006")
            fails(status) { forgot.binding.verify.performClick() }

            val verifyForgot = start(VerifyForgotPassword::class.java, extras)
            verifyForgot.binding.otp.setText("123456")
            fails(status) { verifyForgot.binding.verifyComplete.performClick() }
            fails(status) { verifyForgot.binding.resendBtn.performClick() }

            val update = start(UpdatePassword::class.java, extras)
            update.binding.password.setText("newpass1")
            update.binding.reTypepassword.setText("newpass1")
            fails(status) { update.binding.passwordChange.performClick() }
        }

        // Logs in as user "1" with a fresh token so MainActivity opens on the dashboard. The
        // failing loop starts only after that load has ended and settled, so the dashboard's own
        // calls are not made to fail.
        TestSupport.logIn(token = Store.newToken(Store.byId("1")))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitUntil("dashboard") { !Common.pDialog.isShowing }
        settled()
        for (status in listOf(0, 500)) TestSupport.failing(status) {
            main.navController.navigate(R.id.changePassword)
            ShadowLooper.idleMainLooper()
            val change = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as ChangePassword
            change.binding.currentPassword.setText("pass1234")
            change.binding.password.setText("newpass9")
            change.binding.reTypePassword.setText("newpass9")
            change.binding.profileUpdate.performClick()
            // The confirmation's yes button is what sends the update, so it is wrapped rather than
            // the earlier click; change.login() is then tried on its own.
            fails(status) { Common.customeYesBtn.performClick() }
            fails(status) { change.login() }
        }
    }

    @Test
    fun accountScreensShowTheServersRefusal() {
        val number = "01811000007"
        newUser(number, "pass1234")
        // The server refuses "000000" as this number's OTP here, so the update shows Invalid OTP
        // and starts nothing.
        val update = start(UpdatePassword::class.java, Intent().putExtra("number", number).putExtra("userID", "1").putExtra("otp", "000000"))
        update.binding.password.setText("newpass1")
        update.binding.reTypepassword.setText("newpass1")
        update.binding.passwordChange.performClick()
        waitSnack(update, "Invalid OTP")
        assertNull(shadowOf(update).nextStartedActivity)

        val unknown = Intent().putExtra("number", "01811999998").putExtra("userID", "1")
        val verifyForgot = start(VerifyForgotPassword::class.java, unknown)
        // Resending for a number without an account must close the dialog and show the refusal.
        verifyForgot.binding.resendBtn.performClick()
        waitSnack(verifyForgot, "No account found with this contact no.")
        assertFalse(Common.pDialog.isShowing)

        val loginVerify = start(LoginVerify::class.java, unknown)
        loginVerify.binding.resendBtn.performClick()
        // LoginVerify's snackbar is read through TestSupport.snackbar once the dialog has closed.
        TestSupport.waitUntil("dialog closed") { !Common.pDialog.isShowing }
        assertEquals("No account found with this contact no.", TestSupport.snackbar(loginVerify))

        // A number registered but not verified cannot have its profile completed.
        val unverified = "01811000008"
        // Registered through the service and never verified; its data.user_id opens the profile
        // screen.
        val id = s.registration(json("contact_no" to unverified)).execute().body()!!.getAsJsonObject("data")["user_id"].asString
        val profile = start(SetProfileActivity::class.java, Intent().putExtra("number", unverified).putExtra("userID", id))
        profile.binding.userName.setText("N")
        profile.binding.password.setText("pass1234")
        profile.binding.reTypepassword.setText("pass1234")
        profile.binding.completeBtn.performClick()
        waitSnack(profile, "Please verify your contact no first.")
        assertNull(shadowOf(profile).nextStartedActivity)
    }

    @Test
    fun logoutDialogClosesWhenTheScreenIsRecreatedAndLogsOutWhenAskedAgain() {
        TestSupport.logIn(token = Store.newToken(Store.byId("1")))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Shown over the change password screen alone; the dashboard's own pages are another case.
        controller.get().navController.navigate(R.id.changePassword, null,
            androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.navigation_dashboard, true).build())
        // The logout icon shows a dialog fragment tagged "logout".
        controller.get().binding.logoutIV.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("logout"))
        // A recreated activity must not bring the logout dialog back, yet its icon must still open
        // a working one.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val main = controller.get()
        assertNull(main.supportFragmentManager.findFragmentByTag("logout"))
        main.binding.logoutIV.performClick()
        ShadowLooper.idleMainLooper()
        (main.supportFragmentManager.findFragmentByTag("logout") as androidx.fragment.app.DialogFragment)
            .requireDialog().findViewById<android.widget.Button>(R.id.yesLogout).performClick()
        next(main, Login::class.java)
        // Confirming logs the user out: Login starts and isLoggedIn is false in UserInfo.
        assertFalse(prefs("UserInfo").getBoolean("isLoggedIn", false))
    }
}
