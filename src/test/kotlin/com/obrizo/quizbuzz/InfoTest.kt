/*
 * Tests the More menu, profile, FAQ, information texts, leaderboard, activity and progress screens
 * of MainActivity against the stub server. Accounts are created or reused in Store and logged in
 * by writing the same shared preferences the login screen writes; results are posted over HTTP to
 * the stub's endpoints and then backdated in Store, so screens that group by time see them. Each
 * test builds its own activity through open or Robolectric, navigates, idles the main looper and
 * polls with waitUntil until the screen has its data. Failure tests run inside TestSupport.failing
 * or swap Rettrofit's base URL or instance, restoring it in finally.
 */
package com.obrizo.quizbuzz

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.myallexample.Network.Rettrofit
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Dashboard.LederBoard
import com.obrizo.quizbuzz.Fragment.More.MoreFragment
import com.obrizo.quizbuzz.Fragment.More.ProfileFragment
import com.obrizo.quizbuzz.Fragment.More.QuestionAnswerFragment
import com.obrizo.quizbuzz.Fragment.MyActivity
import com.obrizo.quizbuzz.Fragment.MyProgress
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.TestSupport.waitUntil
import java.io.ByteArrayInputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.gotev.uploadservice.UploadService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** Profile, More menu and the information screens, through MainActivity's navigation against the stub server. */
@RunWith(RobolectricTestRunner::class)
class InfoTest {
    /**
     * Application context used for shared preferences, permissions and the content resolver.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Bytes the upload tests send as a picture the stub accepts; flag 0 is Base64.DEFAULT.
     */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)

    @Before
    fun startServer() {
        TestSupport.startServer()
    }

    /**
     * Reuses the account for a number already in Store, else adds one, and in both cases resets
     * name and password; user() and the profile tests rely on the password "secret12".
     */
    private fun account(number: String, name: String) = (Store.byMobile(number) ?: Store.addUser(number)).apply {
        this.name = name; password = "secret12"; verified = true; profileComplete = true
    }

    /** An account logged in on the app as the login screen leaves it. */
    private fun user(number: String, name: String) = account(number, name).also {
        // Stores number, password, user id, name, two empty fields and a fresh token, as a
        // finished login would.
        Common.sharedpreferences(app, number, "secret12", it.userId.toString(), name, "", "", Store.newToken(it))
    }

    /** Posts a result as the result screens do, then dates it back. */
    private fun result(u: Store.User, kind: String, mark: String, subject: String = "1", daysAgo: Long = 0) {
        val post = URL(Rettrofit.baseUrl + mapOf("subject" to "api/subject-wise-exam-result-post", "sat" to "api/sat-challenge-wise-exam-result-post")[kind])
            .openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.setRequestProperty("Authorization", "Bearer " + Store.newToken(u))
        // Subject and mark are sent as JSON strings.
        post.outputStream.use { it.write("{\"subject_id\":\"$subject\",\"total_achive_mark\":\"$mark\"}".toByteArray()) }
        // The stub answers success with a body starting {"0":"200".
        assertTrue(post.inputStream.reader().readText().startsWith("{\"0\":\"200\""))
        // The newest result of this user in Store gets its date set to now minus daysAgo, in the
        // date format the stub uses.
        Store.results().last { it["user_id"].asInt == u.userId }.addProperty("date",
            LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    /**
     * A new activity on each call; one idle only starts loading, so callers still wait for data.
     */
    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Unchecked cast of the shown destination; a wrong T fails where the screen is first used.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

    private fun RecyclerView.row(position: Int): View {
        // Height AT_MOST 20000, then laid out at its measured height, so the RecyclerView binds
        // its rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when no snackbar is shown.
     */
    private fun Activity.snackbar() = findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /**
     * Takes the next started activity off Robolectric's queue, so each call consumes it.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun moreMenuOpensItsScreensAndLogsOut() {
        user("01719990001", "More User")
        val activity = open(R.id.more)
        // Taps the card of a menu row and idles so its navigation or action runs.
        fun click(position: Int) = activity.screen<MoreFragment>().binding.recyclerView.row(position)
            .findViewById<View>(R.id.cardViewClick).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(6, activity.screen<MoreFragment>().binding.recyclerView.adapter!!.itemCount)
        // Position 4 only shows a snackbar.
        click(4)
        assertEquals("Upcoming...!", TestSupport.snackbar(activity))
        // Positions 0 to 3 open these screens in order; navigating back to More each time lets the
        // next tap find the menu.
        for ((position, screen) in listOf(R.id.profileFragment, R.id.packageFragment, R.id.specialOfferFragment, R.id.faqFragment).withIndex()) {
            click(position)
            assertEquals(screen, activity.navController.currentDestination!!.id)
            activity.navController.navigate(R.id.more)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Position 5 logs out: Login starts, the UserInfo preferences are emptied and the activity
        // finishes.
        click(5)
        assertEquals(Login::class.java.name, activity.started())
        assertTrue(app.getSharedPreferences("UserInfo", 0).all.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun faqAnswerOpensAndClosesUnderItsQuestion() {
        val list = open(R.id.faqFragment).screen<QuestionAnswerFragment>().binding.exRecycle
        waitUntil("FAQ") { list.adapter != null }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("How do I take a quiz?", list.row(0).findViewById<TextView>(R.id.parent_Title).text.toString())
        // Tapping a question inserts its answer as the next row, 3 → 4; tapping again removes it,
        // 4 → 3.
        list.row(0).performClick()
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(list.row(1).findViewById<TextView>(R.id.child_Title).text.startsWith("Open a subject"))
        list.row(0).performClick()
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun aboutPrivacyPolicyAndTermsShowTheServersTexts() {
        // Each screen's first row must start with its server text.
        for ((destination, text) in listOf(R.id.practiceClubInfo to "QuizBuzz", R.id.privacyPolicy to "Information we keep", R.id.usesCondition to "Account")) {
            val list = open(destination).findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil("texts") { list.adapter != null }
            assertTrue(list.row(0).findViewById<TextView>(R.id.content).text.startsWith(text))
        }
    }

    @Test
    fun leaderboardRanksUsersByTheSumOfTheirMarks() {
        // Marks are 5000 - 500 × i, posted twice each, so the sums run 10000, 9000, 8000, 7000 and
        // 6000; only "Second" (i = 1) is logged in.
        listOf("First", "Second", "Third", "Fourth", "Fifth").forEachIndexed { i, name ->
            val u = if (name == "Second") user("0171888000$i", name) else account("0171888000$i", name)
            repeat(2) { result(u, "subject", (5000 - i * 500).toString()) }
        }
        val board = open(R.id.lederBoard).screen<LederBoard>().binding
        waitUntil("leaderboard") { board.userStatus.text.isNotEmpty() }
        // The four highest sums fill the platinum, gold, bronze and silver slots in that order;
        // the fifth account is not shown.
        assertEquals(listOf("First", "10000.0 Points", "Second", "9000.0 Points", "Third", "8000.0 Points", "Fourth", "7000.0 Points"),
            listOf(board.platinumName, board.platinumCoin, board.goldName, board.goldCoin, board.bronzeName, board.bronzeCoin,
                board.silverName, board.silverCoin).map { it.text.toString() })
        // The logged-in user, second, is told they are gold, and only the gold badge shows.
        assertEquals("আপনি একজন গোল্ড কাস্টমার", board.userStatus.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE),
            listOf(board.platinumBadget, board.goldBadget, board.bronzeBandget, board.silverBudget).map { it.visibility })
    }

    @Test
    fun myActivitiesCountTheUsersExamsByKind() {
        val u = user("01719990005", "Active User")
        // Two subject results and one sat result for this user.
        repeat(2) { result(u, "subject", "5") }
        result(u, "sat", "3")
        val screen = open(R.id.myActivity).screen<MyActivity>()
        waitUntil("activities") { screen.binding.myActivityRecycler.adapter != null }
        fun column(id: Int) = (0..1).map { screen.binding.myActivityRecycler.row(it).findViewById<TextView>(id).text.toString() }
        // Rows are self assessment first, then subject-wise, with counts 1 and 2.
        assertEquals(listOf("Self assessment", "Subject-wise preparation"), column(R.id.packageName))
        assertEquals(listOf("1", "2"), column(R.id.examCount))
        // Each row's date is the date of that kind's latest result.
        assertEquals(listOf("sat", "subject").map { kind -> Store.results().last { it["user_id"].asInt == u.userId && it["kind"].asString == kind }["date"].asString },
            column(R.id.date))
    }

    @Test
    fun myProgressComparesTheFirstAndLastWeekOfASubject() {
        val u = user("01719990006", "Progress User")
        // Three results in subject 3, at 30 and 28 days ago and today; subject 2 and the sat
        // result must not count.
        result(u, "subject", "4", "3", daysAgo = 30)
        result(u, "subject", "6", "3", daysAgo = 28)
        result(u, "subject", "9", "3")
        result(u, "subject", "1", "2")
        result(u, "sat", "0", "3")
        val screen = open(R.id.myProgressFragment, bundleOf("id" to "3", "name" to "গণিত")).screen<MyProgress>()
        waitUntil("chart") { screen.binding.barchart.data != null }
        assertEquals("গণিত", screen.binding.activityName.text.toString())
        val bars = screen.binding.barchart.data.dataSets[0].entries
        // Bar 2 holds today's mark, 9; bar 4 holds 5, the mean of the two older marks, 4 and 6.
        assertEquals(listOf(2f to 9f, 4f to 5f), listOf(bars[2], bars[4]).map { it.x to it.y })
    }

    @Test
    fun profileShowsTheUserAndUpdatesItOnlyWithTheCurrentPassword() {
        val u = user("01719990007", "Old Name")
        val activity = open(R.id.profileFragment)
        val b = activity.screen<ProfileFragment>().binding
        waitUntil("profile") { b.userName.text.toString() == "Old Name" }
        assertEquals("01719990007", b.userPhone.text.toString())
        b.userName.setText("New Name")
        b.userEmail.setText("new@example.com")
        // A wrong current password must be refused after confirming the dialog.
        b.currentPassword.setText("wrong123")
        b.profileUpdate.performClick()
        Common.customeYesBtn.performClick()
        // The refusal leaves the Store account and the shown screen as they were.
        waitUntil("refusal") { activity.snackbar() == "The current password is incorrect." }
        assertEquals("Old Name", u.name)
        assertEquals(null, activity.started())

        b.currentPassword.setText("secret12")
        b.profileUpdate.performClick()
        // With the right password the update is saved, the new name is written to the preferences
        // and MainActivity starts again.
        Common.customeYesBtn.performClick()
        waitUntil("login again") { activity.started() == MainActivity::class.java.name }
        assertEquals("New Name" to "new@example.com", u.name to u.email)
        assertEquals("New Name", app.getSharedPreferences("UserInfo", 0).getString("name", ""))
        assertTrue(activity.isFinishing)
    }

    /** Picks a picture through the chooser; the content is served by the content resolver. */
    private fun pick(activity: MainActivity, screen: ProfileFragment, content: ByteArray) {
        // The URI path ends with the content's size, so different contents get different URIs.
        val picked = Uri.parse("content://com.example.gallery/images/" + content.size)
        // The shadow content resolver serves these bytes for the picked URI.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(content) }
        screen.binding.userImage.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // Delivers the chosen picture as the chooser's result, as the picker would.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** Confirms the upload and runs the upload service Android would start with its intent. */
    private fun upload(activity: MainActivity, done: () -> Boolean) {
        activity.screen<ProfileFragment>().binding.changeProfilePicture.performClick()
        // Confirms the upload in the shared yes/no dialog.
        Common.customeYesBtn.performClick()
        // uploadservice keeps the request's delegate only weakly: hold it while the upload runs
        val delegates = UploadService::class.java.getDeclaredField("uploadDelegates").apply { isAccessible = true }.get(null) as Map<*, *>
        val held = delegates.values.map { (it as WeakReference<*>).get() }
        // Starts UploadService with the intent the app sent, flags 0 and start id 1.
        Robolectric.buildService(UploadService::class.java, shadowOf(activity).nextStartedService).create().startCommand(0, 1)
        waitUntil("upload", done)
        // Keeps held reachable until the upload has finished.
        Reference.reachabilityFence(held)
    }

    @Test
    fun profilePictureIsUploadedAndThenShown() {
        val u = user("01719990008", "Picture User")
        // The write permission is granted before the screen opens, so picking is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(R.id.profileFragment)
        val screen = activity.screen<ProfileFragment>()
        waitUntil("profile") { screen.binding.userName.text.toString() == "Picture User" }
        pick(activity, screen, png)
        upload(activity) { ShadowToast.getTextOfLatestToast() == "Update Success" }
        waitUntil("login again") { activity.started() == MainActivity::class.java.name }
        // The stub keeps the uploaded bytes unchanged under the account's new picture name.
        assertArrayEquals(png, URL(Rettrofit.profilePicture + "/" + u.profilePic).readBytes())
        val image = open(R.id.profileFragment).screen<ProfileFragment>().binding.userImage
        // A freshly opened profile shows the picture as a bitmap.
        waitUntil("picture shown") { image.drawable is BitmapDrawable }
    }

    @Test
    fun profilePictureNeedsThePermissionAPictureAndAnImage() {
        val u = user("01719990009", "No Picture")
        val activity = open(R.id.profileFragment)
        val screen = activity.screen<ProfileFragment>()
        // Without the permission, tapping the picture shows the denied permission and no chooser.
        screen.binding.userImage.performClick()
        assertEquals("Permission Denied\n[${Manifest.permission.WRITE_EXTERNAL_STORAGE}]", ShadowToast.getTextOfLatestToast())
        // Change without a picked picture shows a snackbar.
        screen.binding.changeProfilePicture.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please selected image first !", TestSupport.snackbar(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(activity, screen, "not a picture".toByteArray())
        // Bytes that are not a picture are rejected; the server's message appears with its JSON
        // quotes, and the account keeps an empty picture name.
        upload(activity) { activity.snackbar() == "\"The profile pic must be an image.\"" }
        assertEquals("", u.profilePic)
    }

    @Test
    fun moreMenuListsEachEntryOnceWhenShownAgain() {
        val activity = open(R.id.more)
        activity.navController.navigate(R.id.faqFragment)
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // Coming back from FAQ, the menu still has six entries, not twelve.
        assertEquals(6, activity.screen<MoreFragment>().binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun profileAndFaqCloseTheirDialogWhenTheServerFails() {
        user("01719990010", "Offline User")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the dashboard's own load so its dialog cannot hide the failures checked below.
        waitUntil("dashboard") { !Common.pDialog.isShowing }
        for (status in listOf(0, 500)) TestSupport.failing(status) {
            // Runs a step and waits for its dialog to close, then expects the failure toast for
            // this status.
            fun closes(step: () -> Unit) {
                ShadowToast.reset()
                step()
                shadowOf(Looper.getMainLooper()).idle()
                waitUntil("the failure") { !Common.pDialog.isShowing }
                assertEquals(TestSupport.said(status), ShadowToast.getTextOfLatestToast())
            }
            closes { activity.navController.navigate(R.id.profileFragment) }
            val screen = activity.screen<ProfileFragment>()
            // Update fails after the confirm dialog; login() is the screen's own reload.
            closes { screen.binding.profileUpdate.performClick(); Common.customeYesBtn.performClick() }
            closes { screen.login() }
            closes { activity.navController.navigate(R.id.faqFragment) }
        }
    }

    @Test
    fun infoScreensCloseTheirDialogAndSaySoWhenTheServerFails() {
        user("01719990010", "Offline User")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("dashboard") { !Common.pDialog.isShowing }
        assertTrue(Common.isInternetAvailable(activity)) // so the toast can only come from the failure
        for (status in listOf(0, 500)) TestSupport.failing(status) {
            for (screen in listOf(R.id.navigation_dashboard, R.id.lederBoard, R.id.myActivity, R.id.paymentHistory, R.id.myProgressFragment, R.id.practiceClubInfo, R.id.privacyPolicy, R.id.usesCondition)) {
                ShadowToast.reset()
                // Every screen receives the id and name the progress screen needs; the others only
                // load.
                activity.navController.navigate(screen, bundleOf("id" to "3", "name" to "গণিত"))
                waitUntil(activity.resources.getResourceEntryName(screen)) { ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }
                assertTrue(!Common.pDialog.isShowing)
            }
        }
    }

    @Test
    fun profilePictureUploadThatFailsClosesTheDialog() {
        user("01719990011", "Upload User")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open(R.id.profileFragment)
        val screen = activity.screen<ProfileFragment>()
        waitUntil("profile") { screen.binding.userName.text.toString() == "Upload User" }
        pick(activity, screen, png)
        // A server that answers every upload with this status and a page that is not JSON; 0: it has stopped.
        var status = 500
        // Port 0 lets the system pick a free port.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.requestBody.readAllBytes(); it.sendResponseHeaders(status, 0); it.responseBody.use { body -> body.write("Server Error".toByteArray()) } }
        server.start()
        val real = Rettrofit.baseUrl
        Rettrofit.baseUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            // 500 fails outright, 200 answers with a body that is not JSON, and 0 stops the server
            // so the upload cannot connect.
            for (answer in listOf(500, 200, 0)) {
                status = answer
                if (answer == 0) server.stop(0)
                ShadowToast.reset()
                upload(activity) { !Common.pDialog.isShowing }
                assertEquals(TestSupport.said(answer), ShadowToast.getTextOfLatestToast())
            }
        } finally { Rettrofit.baseUrl = real }
    }

    @Test
    fun leaderboardOfFewerThanFourUsersShowsThemOnTopAndTheUsersGrade() {
        user("01719990011", "Few Users")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val real = Rettrofit.instance
        // the server lists fourth place first; here only two users have places
        Rettrofit.instance = real.newBuilder().client(okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK").body(okhttp3.ResponseBody.create(null,
                """{"0":"200","data":{"user_grade_id":"4","leader_board":[{"name":"Second","points":"80"},{"name":"First","points":"90"}]}}""")).build()
        }.build()).build()
        // The real instance is restored right after navigating, so only requests made during the
        // navigation get the canned answer.
        try { activity.navController.navigate(R.id.lederBoard) } finally { Rettrofit.instance = real }
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.screen<LederBoard>().binding
        waitUntil("leaderboard") { board.userStatus.text.isNotEmpty() }
        // The higher score goes to the platinum slot; empty slots show no name and 0 points.
        assertEquals(listOf("First", "90 Points", "Second", "80 Points", "", "0 Points", "", "0 Points"),
            listOf(board.platinumName, board.platinumCoin, board.goldName, board.goldCoin, board.bronzeName, board.bronzeCoin,
                board.silverName, board.silverCoin).map { it.text.toString() })
        // Grade id 4 gives the silver message and shows the silver badge.
        assertEquals("আপনি একজন সিলভার কাস্টমার" to View.VISIBLE, board.userStatus.text.toString() to board.silverBudget.visibility)
    }
}
