/*
 * Robolectric tests that run MainActivity and its screens against a stub server. They check what
 * the dashboard shows, where its links and drawer entries navigate, how notifications and pushes
 * set the badge, how rows are coloured, and how screens rebuild after recreation. Before each
 * test, setUp starts the server and logs in user "1". Each test then builds an activity and reads
 * the shown screen through current(). It waits with TestSupport.waitUntil for async loads to land,
 * clicks views, idles the main looper so queued work runs, and checks the nav controller's
 * destination and arguments. Static state such as DashBoardFragment.questiuonType and
 * MainActivity.cart_badge is shared by the tests in one process, so some tests reset it.
 */
package com.obrizo.quizbuzz

import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Dashboard.NotificationDetailsData
import com.obrizo.quizbuzz.Dashboard.EduModelTest
import com.obrizo.quizbuzz.Dashboard.Job.JobAllFragment
import com.obrizo.quizbuzz.Dashboard.Job.JobAllModelTest
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.Fragment.SAT.EducationCornerFragment
import com.obrizo.quizbuzz.network.MyFirebaseMessagingService_
import android.view.View
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import java.net.URL
import com.example.myallexample.Network.Rettrofit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import stubserver.Packages
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/**
 * Robolectric runs the Android framework on the JVM through shadows. The tests idle the main
 * looper themselves, so posted work and navigation run at points they choose.
 */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    /**
     * Runs before each test, so every activity built afterwards starts logged in as the stored
     * user with id "1" and a fresh token.
     */
    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.logIn(token = Store.newToken(Store.byId("1")))
    }

    /**
     * Takes the NavHostFragment out of the activity and returns its primary navigation fragment,
     * the screen the nav controller currently shows. The !! fails the test if no screen is set
     * yet.
     */
    private fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A new user with a subject-wise result and a paid monthly package, logged in. */
    private fun userWithResultAndPackage() {
        // A random seven-digit suffix (1000000..9999999) after "0199" gives each run a new number,
        // so users added to the same Store are unlikely to clash.
        val u = Store.addUser("0199" + (1000000..9999999).random())
        u.name = "Rahim"
        u.profileComplete = true
        // This subject-wise result, with subject_id "1", is what the dashboard test expects to see
        // as one subject row carrying id "1".
        Store.addResult(u, "subject", JsonObject().apply { addProperty("subject_id", "1"); addProperty("total_achive_mark", "7") })
        // Asks the stub for package 1 for this user and reads the checkout URL from the JSON
        // reply. Its last path segment is handed to Packages.pay, which marks the package paid.
        val checkout = JSONObject(URL(Rettrofit.baseUrl + "app-select-package/${u.userId}/1").readText()).getString("bkashURL")
        Packages.pay(checkout.substringAfterLast('/'))
        // Logging in only after paying means the dashboard loads this user's name and the paid
        // package, not user "1" from setUp.
        TestSupport.logIn(u.userId.toString(), u.name, Store.newToken(u))
    }

    @Test
    fun loggedInStartShowsTheFilledDashboard() {
        userWithResultAndPackage()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = (current(activity) as DashBoardFragment).binding
        // The condition waits only for the leader list, the update list and the self tabs. The
        // later checks assume the dashboard's other loads have finished by then too.
        TestSupport.waitUntil("dashboard") { b.quizLeaderRecyclerView.adapter != null && b.satUpdateRecycler.adapter != null && b.tabLayoutSelf.tabCount > 0 }
        assertEquals("Rahim", b.userName.text.toString())
        // The buy button is hidden because this user holds a paid package; the next test shows it
        // visible for user "1".
        assertEquals(View.GONE, b.buyPackage.visibility)
        assertEquals("মাসিক প্যাকেজ", b.pName.text.toString())
        assertEquals("কুইজবাজ পরিচিতি", b.promoTitle.text.toString())
        assertEquals(1, b.subjectPreparationRecycler.adapter!!.itemCount)
        assertTrue(b.quizLeaderRecyclerView.adapter!!.itemCount >= 1)
        assertEquals(3, b.satUpdateRecycler.adapter!!.itemCount)
        assertEquals("এসএসসি প্রস্তুতি", b.tabLayoutSelf.getTabAt(0)!!.text)
        assertEquals(2, b.pastYearRecycler.adapter!!.itemCount)
        assertEquals("বিসিএস", b.tabLayout.getTabAt(0)!!.text)
        assertEquals("বিশ্ববিদ্যালয় ভর্তি", b.educationTabLayout.getTabAt(0)!!.text)
        // Robolectric does not lay out these lists on its own, so each is measured and laid out at
        // 1000x2000 to make it create holders; otherwise findViewHolderForAdapterPosition returns
        // null. The first-row images are then collected together with the promo and package
        // images.
        val images = listOf(b.subjectPreparationRecycler, b.pastYearRecycler).onEach { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
            .map { it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.image) } + b.promoImage + b.pImage
        // Picasso delivers in batches after 200 ms of the looper's clock
        TestSupport.waitUntil("the stub's images") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); images.all { it.drawable is BitmapDrawable } }
        // Each Row names a list, the button inside its first row, the destination that button
        // should open and the "id" argument it should pass. The data class supplies the componentN
        // functions used to destructure it.
        for ((list, button, dest, id) in listOf(Row(b.subjectPreparationRecycler, R.id.myProgress, R.id.myProgressFragment, "1"),
                Row(b.pastYearRecycler, R.id.myProgress, R.id.navigation_past_year_question, "1"), Row(b.satUpdateRecycler, R.id.startExam, R.id.satQuiz, "21"))) {
            // After the loop navigates back to the dashboard, the shown DashBoardFragment may have
            // a new view. The list is therefore found again through the current binding, using the
            // id of the first-round view.
            val rows = (current(activity) as DashBoardFragment).binding.root.findViewById<RecyclerView>(list.id)
            TestSupport.waitUntil("rows") { rows.adapter != null }
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).performClick()
            // Idling lets the navigation triggered by the click run before the destination is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(dest, activity.navController.currentDestination!!.id)
            assertEquals(id, current(activity).requireArguments().getString("id"))
            // Returns to the dashboard so the next Row starts from the same screen.
            activity.navController.navigate(R.id.navigation_dashboard)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    /**
     * One case of the loop above. Only the list's id is used after the first round.
     */
    private data class Row(val list: RecyclerView, val button: Int, val dest: Int, val id: String)

    @Test
    fun switchesShowPastYearOrModelTestsInTheCorners() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = current(activity) as DashBoardFragment
        val b = dashboard.binding
        TestSupport.waitUntil("corners") { b.tabLayout.tabCount > 0 && b.educationTabLayout.tabCount > 0 }
        /**
         * ViewPager2 places each page's view in a FrameLayout inside its internal RecyclerView, so
         * the page's fragment is the child whose view sits three parents below the pager. first
         * throws if no page matches.
         */
        fun page(pager: androidx.viewpager2.widget.ViewPager2) = dashboard.childFragmentManager.fragments.first { it.view?.parent?.parent?.parent == pager }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(page(b.pager) is JobAllFragment)
        assertTrue(page(b.educationPager) is EducationCornerFragment)
        /**
         * Both switches move their corners to model tests, which also sets the static
         * questiuonType to "model".
         */
        b.switchModel.performClick()
        b.switchEduModel.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("model", DashBoardFragment.questiuonType)
        assertTrue(page(b.pager) is JobAllModelTest)
        assertTrue(page(b.educationPager) is EduModelTest)
        /**
         * The past switch sets questiuonType back to "job" at once, with no looper idle needed.
         */
        b.switchPast.performClick()
        assertEquals("job", DashBoardFragment.questiuonType)
        /**
         * Switches back to model and selects the second job tab, so "see all" should open the exam
         * list with track "model" and that tab's id "2".
         */
        b.switchModel.performClick()
        b.tabLayout.getTabAt(1)!!.select()
        b.seeAll.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_view_all_exam, activity.navController.currentDestination!!.id)
        val args = current(activity).requireArguments()
        assertEquals("model" to "2", args.getString("track") to args.getString("id"))
        /**
         * Pops back to the dashboard; the next part reads the fragment again because the old
         * instance's binding may be gone.
         */
        activity.navController.popBackStack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // a model test row of the education corner opens the rules page as a model test
        val again = current(activity) as DashBoardFragment
        /**
         * Waits for at least two tabs because tab 1 is selected next.
         */
        TestSupport.waitUntil("corners") { again.binding.educationTabLayout.tabCount > 1 }
        again.binding.switchEduModel.performClick()
        again.binding.educationTabLayout.getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        /**
         * The education pager may hold several EduModelTest pages, so the one with recId "2", the
         * page for tab 1, is picked.
         */
        val rows = again.childFragmentManager.fragments.filterIsInstance<EduModelTest>().first { it.recId == "2" }.binding.satRecycler
        TestSupport.waitUntil("model tests") { rows.adapter != null }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.rulesPage, activity.navController.currentDestination!!.id)
        assertEquals("model", current(activity).requireArguments().getString("questionType"))
    }

    @Test
    fun withoutPackageTheDashboardOffersOneAndItsLinksOpenTheirScreens() {
        // Without userWithResultAndPackage, user "1" from setUp is logged in, and the buy button
        // is expected to be visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = (current(activity) as DashBoardFragment).binding
        TestSupport.waitUntil("dashboard") { b.quizLeaderRecyclerView.adapter != null }
        assertEquals(View.VISIBLE, b.buyPackage.visibility)
        // Each view is paired with the destination its click should open; several views share a
        // destination.
        val links = mapOf(b.clickhere to R.id.packageFragment, b.renewNow to R.id.packageFragment, b.search to R.id.search,
            b.dailyQuiz to R.id.dailyQuiz, b.myActivity to R.id.myActivity, b.selfAssessment to R.id.selfAccessment,
            b.selfaMore to R.id.selfAccessment, b.subjectMore to R.id.navigation_sub_wise_fragment,
            b.moveToSub to R.id.navigation_sub_wise_fragment, b.pastYearMore to R.id.navigation_past_year_question,
            b.moveLeaderItem to R.id.lederBoard, b.promovideo to R.id.promoVideo, b.seeAll to R.id.nav_view_all_exam)
        for ((view, id) in links) {
            view.performClick()
            // The destination's resource entry name serves as the failure message, so a broken
            // link names its target.
            assertEquals(activity.resources.getResourceEntryName(id), id, activity.navController.currentDestination!!.id)
            // Pops back to the dashboard, keeping it on top (inclusive false), and idles so the
            // next click starts from the dashboard.
            activity.navController.popBackStack(R.id.navigation_dashboard, false)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun dashboardTargetsHaveAFingerSizeInsideTheScrollView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = (current(activity) as DashBoardFragment).binding
        TestSupport.waitUntil("dashboard") { b.quizLeaderRecyclerView.adapter != null }
        // Measures the whole window at exactly 480x800 pixels and lays it out. Without this the
        // views would have zero size.
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 480, 800)
        for (view in listOf(b.buyPackage, b.dailyQuiz, b.myActivity, b.selfAssessment, b.promovideo, b.seeAll, b.search,
                b.selfaMore, b.renewNow, b.subjectMore, b.pastYearMore)) {
            // Maps the view's own bounds into the scroll view's coordinates, so top and bottom are
            // measured from the start of the scroll content.
            val place = Rect(0, 0, view.width, view.height).also { b.scrollView.offsetDescendantRectToMyCoords(view, it) }
            // 48 dp becomes pixels through the density; at density 1.5 the view needs a height of
            // at least 72 px. The view must also lie fully inside the scroll child's height.
            assertTrue(activity.resources.getResourceEntryName(view.id), view.height >= 48 * activity.resources.displayMetrics.density &&
                place.top >= 0 && place.bottom <= b.scrollView.getChildAt(0).height)
        }
    }

    @Test
    fun everyDrawerEntryOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Walks every item of the drawer menu in order.
        for (i in 0 until menu.size()) {
            val id = menu.getItem(i).itemId
            // The cast requires each drawer item id to be a fragment destination in the nav graph.
            // A missing node gives null, and the cast then fails the test.
            val dest = activity.navController.graph.findNode(id) as FragmentNavigator.Destination
            // Runs the menu item's action as if it were tapped.
            menu.performIdentifierAction(id, 0)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Entry names are compared instead of ids, with the item's title as the message, so a
            // failure shows readable names.
            assertEquals(menu.getItem(i).title.toString(), activity.resources.getResourceEntryName(id), activity.resources.getResourceEntryName(activity.navController.currentDestination!!.id))
            // The shown fragment must be the class that the graph declares for that destination.
            assertEquals(dest.className, current(activity).javaClass.name)
        }
    }

    @Test
    fun notificationOpensItsDetailsWhichMarkItSeen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The notification button shows a dialog; ShadowDialog.getLatestDialog returns the last
        // dialog shown.
        activity.binding.notification.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerViewNotify)
        TestSupport.waitUntil("notifications") { list.adapter != null }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.mainLayout).performClick()
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and the details activity is built by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationDetailsData::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(NotificationDetailsData::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("title"), details.binding.title.text.toString())
        // Waits until the details load sets the static badge to "2" and stores "notify" as "2" in
        // the default preferences.
        TestSupport.waitUntil("badge") { MainActivity.cart_badge.text.toString() == "2" }
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("notify", ""))
        // Clears the badge and opens the details again, which checks that every opening sets the
        // badge, not only the first.
        MainActivity.cart_badge.text = ""
        Robolectric.buildActivity(NotificationDetailsData::class.java, intent).setup()
        TestSupport.waitUntil("badge again") { MainActivity.cart_badge.text.toString() == "2" }
    }

    @Test
    fun pushUpdatesTheBadgeAndPostsTheNotification() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The service is created by Robolectric and fed a message directly. Its
        // count_notifications value should become the badge text.
        Robolectric.buildService(MyFirebaseMessagingService_::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("title" to "Quiz", "body" to "New quiz", "count_notifications" to "5")))
        shadowOf(android.os.Looper.getMainLooper()).idle() // the badge is set on the main thread
        assertEquals("5", MainActivity.cart_badge.text.toString())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Reads the notification posted under id 101 from the shadow NotificationManager.
        val posted = shadowOf(manager).getNotification(101)
        assertEquals("Quiz", shadowOf(posted).contentTitle)
    }

    @Test
    fun promoOpensAndPlaysTheVideo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (current(activity) as DashBoardFragment).binding.promovideo.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // loadedVideoId and isPlayCalled show which video id the promo screen loaded into the
        // player and that it asked the player to play.
        val player = (current(activity) as PromoVideo).binding.ytPlayer
        assertEquals("HzeK7g8cD0Y", player.loadedVideoId)
        assertTrue(player.isPlayCalled)
    }

    @Test
    fun jobAndUniversityTestRowsKeepTheirOwnColours() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val jobs = arrayListOf(com.obrizo.quizbuzz.Model.SatHome("1", "a", "", "3", "", "0"), com.obrizo.quizbuzz.Model.SatHome("2", "b", "", "3", "", "0"))
        val tests = arrayListOf(com.obrizo.quizbuzz.Model.SubjectWiseModel("1", "a", "", "3"), com.obrizo.quizbuzz.Model.SubjectWiseModel("2", "b", "", "3"))
        // Three adapters with different holder types are checked in the same way.
        for (adapter in listOf(com.obrizo.quizbuzz.Adapter.JobAdapter(jobs, activity), com.obrizo.quizbuzz.Adapter.JobModelAdapter(jobs, activity),
                com.obrizo.quizbuzz.Fragment.EducationCorner.EducationCornerItemAdapterShowbyVersity(tests, activity))) {
            // The unchecked cast lets createViewHolder and bindViewHolder be called on adapters
            // with different holder types.
            @Suppress("UNCHECKED_CAST") val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Creates a holder under a bare FrameLayout and binds it at positions 0 and 1, giving
            // two rows.
            val rows = (0..1).map { i -> a.createViewHolder(android.widget.FrameLayout(activity), 0).also { a.bindViewHolder(it, i) }.itemView }
            // Position 0 must be "#FAB223" and position 1 "#45C881", read as the default colour of
            // each row's GradientDrawable.
            assertEquals(listOf("#FAB223", "#45C881").map(android.graphics.Color::parseColor),
                rows.map { (it.findViewById<View>(R.id.backgroundColor).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor })
        }
    }

    /**
     * These rows take a random colour, so the test compares the first row's colour with itself
     * after more rows are bound, not with a fixed value.
     */
    @Test
    fun randomlyTintedRowsKeepTheirOwnColourWhenTheNextRowIsBound() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val m = com.obrizo.quizbuzz.Model.SubjectWiseModel("1", "a", "", "3")
        for ((adapter, id) in listOf(com.obrizo.quizbuzz.Adapter.DailyQuizAdapter(arrayListOf(com.obrizo.quizbuzz.Model.DailyQuiz("1", "a", "3")), activity) to R.id.linerLayout,
                com.obrizo.quizbuzz.Adapter.PastYearHomeAdapter(arrayListOf(com.obrizo.quizbuzz.Model.SubjectPreparetion("1", "a", "")), activity) to R.id.image,
                com.obrizo.quizbuzz.Adapter.QuizLeaderBoardAdapter(arrayListOf(com.obrizo.quizbuzz.Model.QuizLeader("1", "a", "1", "")), activity) to R.id.userLiner,
                com.obrizo.quizbuzz.Fragment.EducationCorner.EducationCornerItemAdapter(arrayListOf(m), activity) to R.id.backgroundColor)) {
            @Suppress("UNCHECKED_CAST") val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            fun row() = a.createViewHolder(android.widget.FrameLayout(activity), 0).also { a.bindViewHolder(it, 0) }.itemView.findViewById<View>(id)
            fun colour(v: View) = (v.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            val first = row()
            val own = colour(first)
            // Binding three more rows must not change the colour already given to the first row's
            // drawable.
            repeat(3) { row() }
            assertEquals(adapter.javaClass.simpleName, own, colour(first))
        }
    }

    @Test
    fun cornerPagesShowTheirRowsAgainWhenTheActivityIsMadeAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Adds a JobModelTest for id "1" straight into the content view under a tag, so its rows
        // are also checked after recreation.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, com.obrizo.quizbuzz.Dashboard.JobModelTest("1"), "jobModelTest").commitNow()
        // Counts the rows of a fragment's satRecycler, or of its recyclerView if there is none.
        // The count is 0 when the fragment, its view or its adapter is missing.
        fun rows(f: Fragment?) = (f?.view?.findViewById<RecyclerView>(R.id.satRecycler) ?: f?.view?.findViewById(R.id.recyclerView))?.adapter?.itemCount ?: 0
        val self = com.obrizo.quizbuzz.Fragment.SAT.SelfChallengeFragment::class
        // Two rounds: the past-year pages, then the model-test pages. The self challenge page is
        // checked in both.
        for (kinds in listOf(listOf(JobAllFragment::class, EducationCornerFragment::class, self), listOf(JobAllModelTest::class, EduModelTest::class, self))) {
            val b = (current(controller.get()) as DashBoardFragment).binding
            TestSupport.waitUntil("corners") { b.tabLayout.tabCount > 0 && b.educationTabLayout.tabCount > 0 && b.tabLayoutSelf.tabCount > 0 }
            if (kinds[0] == JobAllModelTest::class) { b.switchModel.performClick(); b.switchEduModel.performClick() }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // recreate destroys the activity and builds it again from saved state, along with its
            // fragments.
            controller.recreate()
            val pages = (current(controller.get()) as DashBoardFragment).childFragmentManager
            // For every kind, some page of that class must show rows again, and so must the tagged
            // JobModelTest.
            TestSupport.waitUntil("rows again") { kinds.all { k -> pages.fragments.any { k.isInstance(it) && rows(it) > 0 } } &&
                rows(controller.get().supportFragmentManager.findFragmentByTag("jobModelTest")) > 0 }
        }
        // Puts the static type back to "job" so later tests in the same process start on past-year
        // pages.
        DashBoardFragment.questiuonType = "job"
    }

    @Test
    fun homePagerButtonsFollowThePageShownAndPagesShowAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opens the home screen through its drawer entry.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.home, 0)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        looper.idle()
        val home = current(activity)
        val pager = home.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        val (previous, next) = listOf(R.id.previewFragment, R.id.nextFragment).map { home.requireView().findViewById<View>(it) }
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
        // position under the default ids.
        fun rows() = home.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("subjects") { rows().adapter != null }
        val subjects = rows().adapter!!.itemCount
        // Advances the looper clock by one second so the page change finishes before currentItem
        // is checked.
        fun tap(button: View, page: Int) { button.performClick(); looper.idleFor(java.time.Duration.ofSeconds(1)); assertEquals(page, pager.currentItem) }
        fun shown() = listOf(previous, next).map { it.visibility }
        // On the first page, previous is hidden and next is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
        (1..4).forEach { tap(next, it) }
        // After four taps the pager is on page 4, where next hides, so page 4 is the last page.
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        tap(previous, 3)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), shown())
        pager.currentItem = 1 // a swipe
        looper.idle()
        // After the page is set directly, the buttons must follow it: next goes from 1 to 2.
        tap(next, 2)
        tap(previous, 1)
        tap(previous, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
        TestSupport.waitUntil("subjects again") { rows().adapter != null }
        // Coming back to page 0 must show the same number of subjects as at the start.
        assertEquals(subjects, rows().adapter!!.itemCount)
    }

    @Test
    fun pushesFromTheirOwnThreadAndFailedDetailsLeaveTheBadgeRight() {
        // Calls the service from a background thread and joins it. Any throwable is rethrown on
        // the test thread, then the main looper is idled for posted work.
        fun push(count: String) {
            val service = Robolectric.buildService(MyFirebaseMessagingService_::class.java).create().get()
            var error: Throwable? = null
            Thread { try { service.onMessageReceived(RemoteMessage(mapOf("title" to "Quiz $count", "count_notifications" to count))) } catch (e: Throwable) { error = e } }
                .apply { start(); join() }
            error?.let { throw it }
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Clears the static badge through reflection, so the first push runs as if no MainActivity
        // had been made.
        MainActivity::class.java.getField("cart_badge").set(null, null) // no main screen made yet in this process
        push("3")
        // Even without a badge, the push must still post its notification.
        assertEquals("Quiz 3", shadowOf(shadowOf(manager).getNotification(101)).contentTitle)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        push("7")
        assertEquals("7", MainActivity.cart_badge.text.toString())
        // Opens the details for id "1" inside TestSupport.failing(500) and waits until the
        // Rettrofit OkHttp client has no running calls, so the reply has been handled before
        // idling.
        TestSupport.failing(500) {
            Robolectric.buildActivity(NotificationDetailsData::class.java, android.content.Intent().putExtra("id", "1")).setup()
            TestSupport.waitUntil("reply") { (Rettrofit.instance.callFactory() as okhttp3.OkHttpClient).dispatcher.runningCallsCount() == 0 }
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // The badge must still show the last pushed count.
        assertEquals("7", MainActivity.cart_badge.text.toString())
    }

    @Test
    fun verticalListInterceptsAnUpwardDragMeasuredFromWhereTheTouchStarted() {
        val list = VerticallyScrollRecyclerView(ApplicationProvider.getApplicationContext())
        val slop = android.view.ViewConfiguration.get(list.context).scaledTouchSlop
        fun touch(action: Int, y: Int) = list.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 50f, y.toFloat(), 0))
        // A down at 500 is not intercepted. A move to 490 - slop is 10 px past the slop above the
        // start, so it is intercepted.
        assertEquals(listOf(false, true), listOf(touch(android.view.MotionEvent.ACTION_DOWN, 500), touch(android.view.MotionEvent.ACTION_MOVE, 490 - slop)))
        touch(android.view.MotionEvent.ACTION_UP, 600)
        // After the up ends the first gesture, a new down at 300 starts again. The 2 px move to
        // 298 is within the slop, and the move to 290 - slop is judged from 300.
        assertEquals(listOf(false, false, true), listOf(touch(android.view.MotionEvent.ACTION_DOWN, 300), touch(android.view.MotionEvent.ACTION_MOVE, 298),
            touch(android.view.MotionEvent.ACTION_MOVE, 290 - slop)))
    }

    @Test
    fun confirmDialogIsMadeAgainWithItsActivity() {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        // Shows the dialog on a plain FragmentActivity under the tag "confirm".
        com.obrizo.quizbuzz.Dialog.CutomeDialog {}.show(controller.get().supportFragmentManager, "confirm")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After recreation, the fragment manager must restore the dialog fragment under its tag,
        // with its dialog showing.
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("confirm") as androidx.fragment.app.DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }
}
