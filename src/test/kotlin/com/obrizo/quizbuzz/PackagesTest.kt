/*
 * Robolectric tests drive MainActivity's package, special-offer, payment-history, purchase-info
 * and purchase-success screens against the stub server. Helpers create a fresh Store user with a
 * token and log the app in with it. Other helpers read JSON from the server with that bearer
 * token, mark purchases paid through Packages.pay, navigate and idle the main looper, and wait for
 * list rows or started activities. Tests check row texts and visibility, which activity a buy
 * button starts and with which extras, and which URL the payment WebView loads. They also check
 * what the server records afterwards, and that every screen toasts and closes its dialogs when the
 * server fails with status 0 or 500.
 */
package com.obrizo.quizbuzz

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myallexample.Network.Rettrofit
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obrizo.quizbuzz.Adapter.RecurringPackageAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.Payment.Payment
import com.obrizo.quizbuzz.Payment.RecurringPayment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.Packages
import stubserver.Store
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    /**
     * Set by logInNewUser; get() sends this token, so only tests that logged in a new user may
     * call get() or buyPaid().
     */
    private lateinit var userId: String
    private lateinit var token: String

    @Before
    fun setUp() {
        // Runs before every test, so the helpers can reach Rettrofit.baseUrl.
        TestSupport.startServer()
    }

    /** A new user (so no purchase of another test counts), logged in with a real token. */
    private fun logInNewUser() {
        // "0191" followed by a random number in 1000000..9999999 always gives an 11-character
        // number, so repeated runs make new users and rarely reuse one.
        val u = Store.addUser("0191" + (1000000..9999999).random())
        userId = u.userId.toString()
        token = Store.newToken(u)
        // The app uses the same user and token as get(), so what the app buys is what the server
        // reports back here.
        TestSupport.logIn(userId, token = token)
    }

    private fun get(path: String): JsonObject {
        // The path is appended as is, so callers pass it without a leading slash, for example
        // "api/get-user-package-list"; with HttpURLConnection an error status makes getInputStream
        // throw.
        val c = URL(Rettrofit.baseUrl + path).openConnection()
        c.setRequestProperty("Authorization", "Bearer $token")
        return JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject
    }

    /** A purchase through the bKash stand-in that a test marks paid; its payment URL. */
    private fun buyPaid(path: String): String {
        val answer = get(path)
        // A one-time purchase answers with a top-level "bkashURL"; otherwise the URL is read from
        // data.redirect_url; the last path segment is the id that Packages.pay marks paid.
        val url = (answer["bkashURL"] ?: answer["data"].asJsonObject["redirect_url"]).asString
        Packages.pay(url.substringAfterLast('/'))
        return url
    }

    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        // setup() takes the activity through create, start and resume; idling after navigate lets
        // the fragment transaction finish before the caller looks for views.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(destination, args)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun MainActivity.row(list: Int, position: Int = 0): View {
        val recycler = findViewById<RecyclerView>(list)
        // Rows appear only after the server's answer is bound, so this waits for the holder at
        // that adapter position before reading it.
        TestSupport.waitUntil("row $position") { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the view and lets a navigation it starts take place. */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.click(id: Int) = window.decorView.click(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.started(): Intent {
        // The start may follow an asynchronous server answer; peek leaves the intent queued, while
        // nextStartedActivity removes it, so a later call sees the next start.
        TestSupport.waitUntil("an activity to start") { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    private fun loadedUrl(intent: Intent, activity: Class<out android.app.Activity>): String? {
        val page = Robolectric.buildActivity(activity, intent).setup().get()
        // The page's first content child is taken as its WebView; the test then waits until that
        // WebView was asked to load a URL.
        val web = shadowOf(page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView)
        TestSupport.waitUntil("the page") { web.lastLoadedUrl != null }
        return web.lastLoadedUrl
    }

    @Test
    fun packagesListedLoggedOutAndBuyingAsksForLogin() {
        // No user is logged in here, so the test never calls get(), which needs a token.
        val activity = open(R.id.packageFragment)
        val row = activity.row(R.id.recyclerView)
        assertEquals("মাসিক প্যাকেজ", row.text(R.id.p_name))
        assertEquals("৳ 99 টাকা", row.text(R.id.p_price))
        // The recurring list is expected to hold two packages.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerView_replay).adapter!!.itemCount)
        row.click(R.id.moveToNext)
        assertEquals(Login::class.java.name, activity.started().component!!.className)
        assertEquals("Please Log In First", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneTimePurchaseOpensTheBkashPageAndUnpaidBuysNothing() {
        logInNewUser()
        val activity = open(R.id.packageFragment)
        activity.row(R.id.recyclerView).click(R.id.moveToNext)
        // Clicking the first row's buy button opens the checkout, which shows the package price.
        assertEquals("99 টাকা", activity.findViewById<TextView>(R.id.totalPrice).text.toString())
        activity.click(R.id.bkashPayment)
        val intent = activity.started()
        assertEquals(Payment::class.java.name, intent.component!!.className)
        // Starting Payment also finishes MainActivity.
        assertTrue(activity.isFinishing)
        val url = intent.getStringExtra("payment_url")!!
        assertEquals(url, loadedUrl(intent, Payment::class.java))
        // The payment URL is on the stub server, so removing baseUrl gives a path for get(); it
        // stays "Unpaid" because Packages.pay was never called.
        assertEquals("Unpaid", get(url.removePrefix(Rettrofit.baseUrl))["data"].asJsonObject["payment_status"].asString)
        val monthly = get("api/get-user-package-list")["package_list"].asJsonObject["onetime_packages"].asJsonArray[0].asJsonObject
        assertFalse(monthly.has("purchase_package"))
    }

    @Test
    fun ownedPackageShowsPurchaseAndExpiryWithoutBuyButton() {
        logInNewUser()
        // Package 1 bought and paid, so its row shows purchase details, hides both buttons and
        // shows an expiry of today plus 30 days.
        buyPaid("app-select-package/$userId/1")
        val row = open(R.id.packageFragment).row(R.id.recyclerView)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.purchaseDetails).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.moveToNext).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.unsusbscribeBtn).visibility)
        assertEquals(java.time.LocalDate.now().plusDays(30).toString(), row.text(R.id.expairedDate))
    }

    @Test
    fun recurringPurchaseOpensTheBkashSubscriptionPage() {
        logInNewUser()
        val activity = open(R.id.packageFragment)
        // The first recurring row's buy button opens a page whose moveToPayment starts
        // RecurringPayment.
        activity.row(R.id.recyclerView_replay).click(R.id.moveToNext)
        activity.click(R.id.moveToPayment)
        val intent = activity.started()
        assertEquals(RecurringPayment::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("packageId"))
        assertEquals("সাপ্তাহিক সাবস্ক্রিপশন", intent.getStringExtra("name"))
        assertEquals(intent.getStringExtra("url"), loadedUrl(intent, RecurringPayment::class.java))
    }

    @Test
    fun specialOffersOpenTheirPayments() {
        logInNewUser()
        // A var, because the second half reopens the special-offer screen in a new activity.
        var activity = open(R.id.specialOfferFragment)
        activity.row(R.id.recyclerView).click(R.id.moveToNext)
        assertEquals("999 টাকা", activity.findViewById<TextView>(R.id.specialPrice).text.toString())
        activity.click(R.id.moveToPayment)
        val oneTime = activity.started()
        assertEquals(Payment::class.java.name, oneTime.component!!.className)
        // The offer row passes package 1 together with offer 2.
        assertEquals("1" to "2", oneTime.getStringExtra("packageId") to oneTime.getStringExtra("offerId"))
        val checkout = get(loadedUrl(oneTime, Payment::class.java)!!.removePrefix(Rettrofit.baseUrl))["data"].asJsonObject
        // The order created for the offer carries amount 699, and the first payment-history row
        // shows that same amount.
        assertEquals("699" to "Unpaid", checkout["order"].asJsonObject["amount"].asString to checkout["payment_status"].asString)
        assertEquals("699", open(R.id.paymentHistory).row(R.id.history).text(R.id.price))

        activity = open(R.id.specialOfferFragment)
        activity.row(R.id.recyclerView_replay).click(R.id.moveToNext)
        activity.click(R.id.bkashPayment)
        val recurring = activity.started()
        assertEquals(RecurringPayment::class.java.name, recurring.component!!.className)
        assertEquals("49", get(recurring.getStringExtra("url")!!.removePrefix(Rettrofit.baseUrl))["data"].asJsonObject["order"].asJsonObject["amount"].asString)
    }

    @Test
    fun recurringPaymentRefusedShowsTheServersMessageAndGoesHome() {
        logInNewUser()
        // Package 4 is already subscribed and paid, so the server refuses the new purchase: the
        // app goes to the dashboard, shows the server's message and starts nothing.
        buyPaid("app-bkash-recurring-payment/$userId/4")
        val activity = open(R.id.specialOfferFragment)
        activity.row(R.id.recyclerView_replay).click(R.id.moveToNext)
        activity.click(R.id.moveToPayment)
        TestSupport.waitUntil("dashboard") { activity.navController.currentDestination!!.id == R.id.navigation_dashboard }
        assertEquals("You already have this package", TestSupport.snackbar(activity))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unsubscribeEndsTheSubscriptionAndReturnsToMain() {
        logInNewUser()
        buyPaid("app-bkash-recurring-payment/$userId/3")
        val activity = open(R.id.packageFragment)
        activity.row(R.id.recyclerView_replay).click(R.id.unsusbscribeBtn)
        // The confirmation dialog's yes button is kept in Common; clicking it sends the
        // unsubscribe request.
        Common.customeYesBtn.performClick()
        assertEquals(MainActivity::class.java.name, activity.started().component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("Unsubscribe success...", ShadowToast.getTextOfLatestToast())
        val weekly = get("api/get-user-package-list")["package_list"].asJsonObject["recuring_packages"].asJsonArray[0].asJsonObject
        // After unsubscribing, the weekly package's subscription id is empty.
        assertEquals("", weekly["bkash_subscription_id"].asString)
    }

    @Test
    fun paymentHistoryListsPaidAndUnpaidPayments() {
        logInNewUser()
        get("app-select-package/$userId/2")
        // Package 2 is only requested and left unpaid; package 1 is paid. History rows are
        // expected in that order: the unpaid package 2, then the paid package 1 at 99.
        buyPaid("app-select-package/$userId/1")
        val activity = open(R.id.paymentHistory)
        assertEquals("বার্ষিক প্যাকেজ", activity.row(R.id.history).text(R.id.packageName))
        assertEquals("Unpaid", activity.row(R.id.history).text(R.id.status))
        assertEquals("Paid", activity.row(R.id.history, 1).text(R.id.status))
        assertEquals("99", activity.row(R.id.history, 1).text(R.id.price))
    }

    @Test
    fun purchaseInfoCountsExamsTakenSincePurchase() {
        logInNewUser()
        buyPaid("app-select-package/$userId/2")
        // One stored result of kind "subject" after the purchase makes the exam count shown in the
        // status field 1; the expiry is today plus 365 days.
        Store.addResult(Store.byId(userId), "subject", JsonObject())
        val row = open(R.id.buyPackageInfo).row(R.id.packageRecycler)
        assertEquals("বার্ষিক প্যাকেজ", row.text(R.id.packageName))
        assertEquals("1", row.text(R.id.status))
        assertEquals(java.time.LocalDate.now().plusDays(365).toString(), row.text(R.id.expairedDate))
    }

    @Test
    fun purchaseSuccessShowsThePackageAndStartGoesHome() {
        // The Package is built directly and passed under "value", so this screen needs neither the
        // server nor a login.
        val bought = Package("1", "monthly.png", "মাসিক প্যাকেজ", "৩০ দিন সব পরীক্ষা", "99", "30", "", "", "", "", "", "")
        val activity = open(R.id.buySuccess, Bundle().apply { putSerializable("value", bought) })
        assertEquals("৩০ দিন সব পরীক্ষা", activity.findViewById<TextView>(R.id.packageDetails).text.toString())
        activity.click(R.id.start)
        assertEquals(R.id.navigation_dashboard, activity.navController.currentDestination!!.id)
    }

    @Test
    fun packageScreensCloseTheirDialogAndSaySoWhenTheServerFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the dashboard's own first load to close its dialog before the server is made
        // to fail.
        TestSupport.waitUntil("dashboard") { !Common.pDialog.isShowing }
        // Each block below runs once with the server failing with status 0 and once with 500.
        for (status in listOf(0, 500)) TestSupport.failing(status) {
            // Resets the toasts, runs the step, waits for the text TestSupport.said(status) gives
            // for that status, then requires Common's progress dialog to be closed.
            fun failsAndSaysSo(step: () -> Unit) {
                ShadowToast.reset()
                step()
                TestSupport.waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }
                assertFalse(Common.pDialog.isShowing)
            }
            // Logged out first, then logged in, so the failing screens are tried in both states.
            failsAndSaysSo { activity.navController.navigate(R.id.packageFragment) }
            TestSupport.logIn()
            for (screen in listOf(R.id.packageFragment, R.id.buyPackageInfo, R.id.specialOfferFragment)) failsAndSaysSo { activity.navController.navigate(screen) }
            // Built directly, because the package list cannot load from a failing server.
            val weekly = Package("3", "weekly.png", "সাপ্তাহিক", "", "49", "7", "1", "", "", "", "sub-1", "Active")
            val adapter = RecurringPackageAdapter(arrayListOf(weekly), activity)
            // The holder is created and bound by hand with a plain FrameLayout as parent, so its
            // unsubscribe button can be clicked.
            val row = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }
            failsAndSaysSo { row.unSubscribe.performClick(); Common.customeYesBtn.performClick() }
            failsAndSaysSo { activity.navController.navigate(R.id.recurring, androidx.core.os.bundleOf("value" to weekly)) }
            // Besides the progress dialog, the dialog this screen opened must be closed as well.
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
            failsAndSaysSo { activity.navController.navigate(R.id.checkingOneTimeFragment, androidx.core.os.bundleOf("packageId" to "1")) }
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
            // Payment opened with offer 2 and package 1 extras must also toast and close its
            // dialog when its load fails.
            failsAndSaysSo { Robolectric.buildActivity(Payment::class.java, Intent(activity, Payment::class.java).putExtra("offerId", "2").putExtra("packageId", "1")).setup() }
        }
    }
}
