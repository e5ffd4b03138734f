/*
 * Drives MainActivity's exam flows under Robolectric against the stub server, checking destination
 * arguments, the results posted to Store and the scores and lists shown. setUp starts the server,
 * logs in user "1" with a fresh token and only then builds the activity, so each test begins
 * logged in. The helpers chain together: open navigates and idles, list polls the current screen
 * for a filled RecyclerView through waitFor, row lays that list out so its holders exist, click
 * checks and taps a view, and at waits for a destination. Failure tests wrap their steps in
 * TestSupport.failing and compare the toast or snackbar with TestSupport.said.
 */
package com.obrizo.quizbuzz

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Adapter.ReviewPastYearMultiQuiz
import com.obrizo.quizbuzz.Model.ModelPreviousYear

import androidx.viewpager2.widget.ViewPager2
import com.obrizo.quizbuzz.Adapter.SatAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Fragment.PastYearFragment.ChildFragment.PastYearAllQuestion
import com.obrizo.quizbuzz.Fragment.SelfAccessmentFragment.ChildFragment.SelfAssesmentAll
import com.obrizo.quizbuzz.Fragment.SubjectWiseFragment.ChildFragment.SubjectWiseAll
import com.obrizo.quizbuzz.Model.SatHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExamsTest {
    /**
     * Reassigned in the recreation test, so every helper reads the activity through this field
     * rather than a captured copy.
     */
    lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.logIn(token = Store.newToken(Store.byId("1")))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The NavHostFragment's child manager holds the destination screens; host() is read again on
     * each call because recreation replaces it.
     */
    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The screen now shown; the !! fails the test if navigation has no primary fragment yet.
     */
    private fun current(): Fragment = host().childFragmentManager.primaryNavigationFragment!!
    private fun open(dest: Int, vararg args: Pair<String, String>) {
        // Arguments are passed only as strings; tests needing other types call navigate directly.
        activity.navController.navigate(dest, Bundle().apply { args.forEach { putString(it.first, it.second) } })
        idle()
    }
    /**
     * Advances the main looper clock by 50 ms and runs whatever falls due, so short posted delays
     * fire on each poll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * Polls through TestSupport.waitUntil, idling before each try. runCatching turns exceptions
     * from views or fragments not yet ready into "not found", so the lookup simply retries; the
     * last non-null value is returned.
     */
    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        var found: T? = null
        TestSupport.waitUntil(what) { idle(); found = runCatching(get).getOrNull(); found != null }
        return found!!
    }

    /** A list (with at least [count] rows) among the views of the screen or of its pager pages. */
    private fun list(what: String, count: Int, where: () -> View = { current().requireView() }): RecyclerView = waitFor(what) {
        lists(where()).firstOrNull { it.adapter != null && it.adapter!!.itemCount >= count && !isPager(it) }
    }
    /**
     * True for the RecyclerView that ViewPager2 creates inside itself.
     */
    private fun isPager(v: View) = v.parent is androidx.viewpager2.widget.ViewPager2
    /**
     * Collects v itself first, then the lists of each child in order, so outer lists come before
     * nested ones.
     */
    private fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
    private fun row(list: RecyclerView, i: Int): View {
        // Measures and lays the list out at 1080 by 20000 px so the RecyclerView binds its rows;
        // without layout findViewHolderForAdapterPosition returns null and the !! fails. Rows
        // beyond 20000 px would still be unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Asserts isShown first, so a hidden view or one off screen fails the test instead of taking
     * the click; then idles so the result of the click runs.
     */
    private fun click(v: View, id: Int) { assertTrue(v.findViewById<View>(id).isShown); v.findViewById<View>(id).performClick(); idle() }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Reads a string argument of the current screen; requireArguments throws if the screen has
     * none.
     */
    private fun arg(key: String) = current().requireArguments().getString(key)
    /**
     * Returns the current screen only once the controller's destination id equals dest, retrying
     * until then.
     */
    private fun at(dest: Int) = waitFor("destination") { current().takeIf { activity.navController.currentDestination!!.id == dest } }

    /** Taps the rules page's Start and waits for the sheet; answers rows with option numbers. */
    private fun startAndAnswer(sheet: Int, vararg answers: Pair<Int, Int>): RecyclerView {
        click(current().requireView(), R.id.startExam)
        at(sheet)
        val rows = list("sheet", 1)
        val options = listOf(R.id.option1Layout, R.id.option2Layout, R.id.option3Layout, R.id.option4Layout)
        answers.forEach { (r, option) -> click(row(rows, r), options[option - 1]) }
        return rows
    }

    @Test
    fun pastYearExamFromCampaignTabsToScoredReview() {
        // Campaign "1" is opened with its name, as the dashboard would pass it.
        open(R.id.navigation_past_year_question, "id" to "1", "name" to "বিসিএস")
        // The pager makes the first page's view twice; its two exams are still listed once.
        repeat(50) { idle(); Thread.sleep(20) }
        // list() only checks for at least two rows; the exact count below shows the duplicate page
        // view added none.
        val exams = list("campaign's exams", 2)
        assertEquals(2, exams.adapter!!.itemCount)
        click(row(exams, 0), R.id.startQuiz)
        at(R.id.rulesPage)
        // The rules page gets the first exam's id, 101, and "pastYear" as identify.
        assertEquals("101" to "pastYear", arg("id") to arg("identify"))
        // 44th BCS: q1..q3, a passage row, its q4 and q5. q2 wrong, the rest right but q5 left.
        val rows = startAndAnswer(R.id.pastYearQuiz, 0 to 1, 1 to 1, 2 to 2, 4 to 3)
        // Five questions plus the passage row make six rows.
        assertEquals(6, rows.adapter!!.itemCount)
        val passage = "পদ্মা সেতু বাংলাদেশের দীর্ঘতম সেতু; এটি ২০২২ সালে চালু হয়।"
        assertEquals(passage, text(row(rows, 3), R.id.passageHead))
        assertEquals("পদ্মা সেতু কবে চালু হয়?" to "২০২২", text(row(rows, 4), R.id.question) to text(row(rows, 4), R.id.option3))
        click(current().requireView(), R.id.completeExam)
        val result = at(R.id.resultpastYearFragment).requireView()
        val posted = Store.results().last()
        // 3 right and 1 wrong give 2.5, which fits 1 per right answer less 0.5 for the wrong one:
        // 3 - 0.5 = 2.5.
        assertEquals(listOf("pastYear", "3", "1", "2.5"), listOf("kind", "marked_correct", "marked_wrong", "total_achive_mark").map { posted.get(it).asString })
        // The score label and value are split by a space and a newline.
        assertEquals("আপনার স্কোর \n2.5", text(result, R.id.score))
        assertEquals("0.5", text(result, R.id.nagativeMark))
        // Tapping answerReview reveals the review list on the result screen.
        click(result, R.id.answerReview)
        val review = result.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, review.visibility)
        assertEquals("১১", text(row(review, 1), R.id.option1))
        assertEquals(passage, text(row(review, 3), R.id.passageHead))
    }

    @Test
    fun pastYearResultScoresWithNegativeMarksAndNeverBelowZero() {
        // With negative_mark 0.25: 2 wrong give 3 - 2 × 0.25 = 2.5; 20 wrong give 3 - 5 = -2,
        // shown as 0.
        for ((incorrect, shown) in listOf("2" to "2.5", "20" to "0")) {
            activity.navController.navigate(R.id.resultpastYearFragment, Bundle().apply {
                putString("correct", "3"); putString("incorrect", incorrect); putString("un_answer", "0")
                putString("negative_mark", "0.25"); putString("getPassageCount", "0"); putString("title", "t")
                // An empty question list is enough, since only the score is checked.
                putSerializable("questions", ArrayList<com.obrizo.quizbuzz.Model.ModelPreviousYear>())
            })
            idle()
            assertEquals("আপনার স্কোর \n$shown", text(current().requireView(), R.id.score))
        }
    }

    @Test
    fun modelTestFromJobCornerToItsOwnResult() {
        open(R.id.jobCorner)
        val job = current() as com.obrizo.quizbuzz.Dashboard.Job.JobFragment
        // The model tests live in the job screen's pagerModel, so the search starts there and not
        // at the screen's root.
        val models = list("model tests", 1) { job.binding.pagerModel }
        click(row(models, 0), R.id.more)
        at(R.id.rulesPage)
        // The rules page receives the model test id 201 with questionType "model".
        assertEquals("201" to "model", arg("id") to arg("questionType"))
        startAndAnswer(R.id.satMultiQuiz, 0 to 1, 1 to 1)
        click(current().requireView(), R.id.completeExam)
        val result = at(R.id.satResultShow).requireView()
        // The posted result is marked "model", and the screen shown is satResultShow rather than
        // the past-year result.
        assertEquals("model", Store.results().last().get("kind").asString)
        assertEquals("আপনার স্কোর \n0.75", text(result, R.id.score))
    }

    @Test
    fun unknownSheetSaysSoAndGoesBackToTheDashboard() {
        // Sheet id 999 is unknown to the stub, so the sheet leaves for the dashboard and shows the
        // snackbar checked below.
        open(R.id.pastYearQuiz, "id" to "999", "title" to "x", "identify" to "pastYear")
        at(R.id.navigation_dashboard)
        assertEquals("এই পরীক্ষাটি পাওয়া যায়নি", TestSupport.snackbar(activity))
    }

    @Test
    fun jobCornerRowsAndSeeAllOpenTheRules() {
        open(R.id.jobCorner)
        val job = current() as com.obrizo.quizbuzz.Dashboard.Job.JobFragment
        // Waits for the first tab's previous-year rows before the second tab is selected.
        list("previous-year exams", 2) { job.binding.pager }
        job.binding.tabLayout.getTabAt(1)!!.select()
        job.binding.seeAllJob.performClick()
        val all = list("all exams", 1)
        // The "see all" screen's title comes from the selected tab.
        assertTrue(arg("title")!!.endsWith("ব্যাংক"))
        click(row(all, 0), R.id.more)
        at(R.id.rulesPage)
        // A row opened from this list carries identify "dashboard" and questionType "track".
        assertEquals(listOf("102", "dashboard", "track"), listOf(arg("id"), arg("identify"), arg("questionType")))
    }

    @Test
    fun educationCornerUniversitiesLeadToTheirTests() {
        open(R.id.education)
        val edu = current() as com.obrizo.quizbuzz.Dashboard.Education
        // The first university row opens that university's own exam list.
        row(list("universities", 1) { edu.binding.educationPager }, 0).performClick()
        at(R.id.educationCornerItem)
        click(row(list("university's exams", 1), 0), R.id.start)
        at(R.id.rulesPage)
        // A university exam reaches the rules page with identify "corner".
        assertEquals("301" to "corner", arg("id") to arg("identify"))
        open(R.id.education)
        // The education screen is opened again, so its binding is read from the new current screen
        // rather than the earlier edu reference.
        row(list("university model tests", 1) { (current() as com.obrizo.quizbuzz.Dashboard.Education).binding.educationPagerModel }, 0).performClick()
        at(R.id.educationCornerItemModelTest)
        click(row(list("university's model tests", 1), 0), R.id.start)
        assertEquals("302", at(R.id.rulesPage).requireArguments().getString("id"))
        click(current().requireView(), R.id.startExam)
        // A university model test is taken on the past-year sheet, keeping id 302 and identify
        // "corner".
        assertEquals("302" to "corner", at(R.id.pastYearQuiz).requireArguments().let { it.getString("id") to it.getString("identify") })
    }

    @Test
    fun educationSeeAllListsUniversitiesOrTests() {
        // Id "1" lists universities; the chosen university reaches its screen as a serializable
        // EducationCornerModel under "value".
        open(R.id.nav_edu_corner_view_all_exam, "id" to "1", "title" to "t")
        row(list("universities", 1), 0).performClick()
        assertEquals("ঢাকা বিশ্ববিদ্যালয়", (at(R.id.educationCornerItem).requireArguments().getSerializable("value") as com.obrizo.quizbuzz.Model.EducationCornerModel).name)
        open(R.id.nav_edu_all_model_exam, "id" to "2", "title" to "t")
        click(row(list("model tests", 1), 0), R.id.start)
        assertEquals("402", at(R.id.rulesPage).requireArguments().getString("id"))
        // a corner's tests are listed once when Back makes the list's view again
        open(R.id.nav_edu_corner_view_all_exam, "id" to "2", "title" to "t")
        click(row(list("corner's tests", 1), 0), R.id.start)
        at(R.id.rulesPage)
        activity.onBackPressedDispatcher.onBackPressed()
        // Exactly one row after Back shows the rebuilt view did not append the tests a second
        // time.
        assertEquals(1, list("corner's tests after Back", 1).adapter!!.itemCount)
    }

    @Test
    fun searchFiltersAsTheUserTypesOpensTheRulesAndListsEachExamOnceAfterBack() {
        open(R.id.search)
        val all = list("search data", 2)
        val count = all.adapter!!.itemCount
        // Before any query the list holds one row for each exam sheet in the stub's data.
        assertEquals(Store.data().getAsJsonObject("exam_sheets").size(), count)
        // submit false filters on text change alone, without a submit.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("মডেল", false)
        // Waits until the count has dropped to at least 1 and below the full count, then asserts
        // exactly 3 matches.
        TestSupport.waitUntil("filtered") { idle(); all.adapter!!.itemCount in 1 until count }
        assertEquals(3, all.adapter!!.itemCount)
        click(row(all, 0), R.id.questionToNext)
        at(R.id.rulesPage)
        assertEquals("model", arg("questionType"))
        // Back makes the list's view again: each exam once, and shown under the empty query.
        activity.onBackPressedDispatcher.onBackPressed()
        val again = list("search data after Back", 1)
        assertEquals(count, again.adapter!!.itemCount)
        assertTrue(again.isShown)
    }

    @Test
    fun jobAndEducationScreensStopLoadingAndSaySoWhenTheServerFails() = listOf(0, 500).forEach { status -> TestSupport.failing(status) {
        // Waits for the expected failure toast, then resets it so the next screen's toast is not
        // matched by the old one.
        fun said() { TestSupport.waitUntil("failure said") { idle(); org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }; org.robolectric.shadows.ShadowToast.reset() }
        for (page in listOf(com.obrizo.quizbuzz.Dashboard.Job.JobAllFragment("1"), com.obrizo.quizbuzz.Dashboard.Job.JobAllModelTest("1"),
                com.obrizo.quizbuzz.Dashboard.JobModelTest("1"), com.obrizo.quizbuzz.Dashboard.EduModelTest("2"),
                com.obrizo.quizbuzz.Fragment.SAT.EducationCornerFragment("1"), com.obrizo.quizbuzz.Fragment.SAT.SelfChallengeFragment("dashboard", "1"))) {
            // Each page is added straight onto the activity's content with its constructor
            // arguments, outside navigation; commitNow creates it at once.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            idle()
            said()
            // JobModelTest is left out of the progress check; for the others, a progressEdu view,
            // where present, must be hidden after the failure.
            if (page !is com.obrizo.quizbuzz.Dashboard.JobModelTest) page.view!!.findViewById<View>(R.id.progressEdu)?.let { assertEquals(View.GONE, it.visibility) }
            // the forward button before any row has come does nothing
            page.view!!.findViewById<View>(R.id.moveToSat)?.performClick()
        }
        // A minimal university, passed to both university screens as their "value" argument.
        val university = androidx.core.os.bundleOf("value" to com.obrizo.quizbuzz.Model.EducationCornerModel("11", "x", ""))
        for ((dest, args) in listOf(R.id.educationCornerItem to university, R.id.educationCornerItemModelTest to university, R.id.education to null, R.id.jobCorner to null,
                R.id.nav_edu_corner_view_all_exam to androidx.core.os.bundleOf("id" to "2"), R.id.nav_edu_all_model_exam to androidx.core.os.bundleOf("id" to "2"))) {
            activity.navController.navigate(dest, args)
            idle()
            said()
            // The shared progress dialog must be closed after each failed load.
            assertTrue(!com.obrizo.quizbuzz.Common.Common.pDialog.isShowing)
        }
    } }

    /**
     * About a second of wall time in 20 ms steps, letting responses from other threads arrive and
     * then run on the main looper.
     */
    private fun settle() = repeat(50) { idle(); Thread.sleep(20) }

    @Test
    fun examListsCloseTheirDialogAndSaySoWhenTheServerFails() = listOf(0, 500).forEach { status -> TestSupport.failing(status) {
        // Compares with the latest toast; the loops reset the toast before each step, so an
        // earlier one cannot match.
        fun saysSo(what: String) = TestSupport.waitUntil(what) { idle(); ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }
        for ((dest, track) in listOf(R.id.nav_view_all_exam to "model", R.id.nav_view_all_exam to "job", R.id.navigation_past_year_question to "",
                R.id.selfAccessment to "", R.id.navigation_sub_wise_fragment to "", R.id.search to "")) {
            ShadowToast.reset()
            // Every destination receives the same arguments; each reads only the ones it needs.
            open(dest, "id" to "1", "track" to track, "title" to "t", "name" to "বিসিএস")
            saysSo("$dest $track")
            assertFalse(Common.pDialog.isShowing)
        }
        // a campaign's or subject's page whose own request fails
        for (page in listOf(PastYearAllQuestion("1"), SelfAssesmentAll("1"), SubjectWiseAll())) {
            ShadowToast.reset()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            saysSo(page.javaClass.simpleName)
        }
    } }

    @Test
    fun aSheetThatCannotLoadClosesItsDialogAndItsCompleteDoesNothing() {
        // The failing scope covers only loading; the checks after it run with the server answering
        // again.
        for (status in listOf(0, 500)) {
            org.robolectric.shadows.ShadowToast.reset()
            TestSupport.failing(status) {
                open(R.id.pastYearQuiz, "id" to "101", "title" to "x", "identify" to "pastYear")
                // Waits until the sheet has a view and the progress dialog is closed.
                waitFor<View>("dialog closed") { current().view.takeIf { !com.obrizo.quizbuzz.Common.Common.pDialog.isShowing } }
            }
            assertEquals(TestSupport.said(status), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // With status 500 the sheet's view is not shown; with 0 only the toast is checked.
            if (status != 0) assertTrue(!current().requireView().isShown)
            // Complete on a sheet that never loaded leaves navigation on the sheet.
            current().requireView().findViewById<View>(R.id.completeExam).performClick()
            assertEquals(R.id.pastYearQuiz, activity.navController.currentDestination!!.id)
        }
    }

    @Test
    fun reviewRowShowsFormattedOptionsAndNothingOfTheQuestionItShowedBefore() {
        // Builds a one-question item whose image flag applies to the question and all four
        // options; picked and right index the options list.
        fun question(image: String, options: List<String>, picked: Int, right: Int) = ModelPreviousYear().apply {
            type = 0; questionNumber = "1"; passageHead = ""; ispassage = "no"; question_is_image = image
            question = if (image == "1") "q.png" else "<i>প্রশ্ন</i>"
            option1 = options[0]; option2 = options[1]; option3 = options[2]; option4 = options[3]
            option1_is_image = image; option2_is_image = image; option3_is_image = image; option4_is_image = image
            userSelectAnswer = options[picked]; answer = options[right]
        }
        val text = question("0", listOf("<b>১১</b>", "১২", "১৩", "১৪"), 0, 1)
        val adapter = ReviewPastYearMultiQuiz(arrayListOf(text, question("1", listOf("a.png", "b.png", "c.png", "d.png"), 3, 3), text), activity)
        // View type 0 yields the text-type holder; that one holder is rebound to every position
        // below.
        val h = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0) as ReviewPastYearMultiQuiz.TextTypeViewHolder
        // A lambda, so the holder's fields are read again after each bind.
        val options = { listOf(h.option1, h.option2, h.option3, h.option4) }
        // Compares the four answer icons by their drawables' constant state.
        fun marks(vararg icons: Int) = assertEquals(icons.map { activity.getDrawable(it)!!.constantState },
            listOf(h.imageOption1, h.imageOption2, h.imageOption3, h.imageOption4).map { it.drawable.constantState })
        adapter.onBindViewHolder(h, 0)
        // The markup in question and options is rendered, so only the plain text is seen.
        assertEquals(listOf("প্রশ্ন", "১১", "১২"), listOf(h.question.text.toString()) + options().take(2).map { it.text.toString() })
        // Picked option 1 is marked wrong, right option 2 correct, the rest plain circles.
        marks(R.drawable.ic_wrong_answer, R.drawable.correct, R.drawable.button_circle, R.drawable.button_circle)
        // the same row shows the picture question: pictures only, and only its own marks
        adapter.onBindViewHolder(h, 1)
        val seen = { v: View -> v.visibility == View.VISIBLE }
        (options() + h.question).forEach { assertTrue(!seen(it) || it.text.isEmpty()) }
        assertTrue(seen(h.questionImage) && seen(h.imageOption1Image))
        marks(R.drawable.button_circle, R.drawable.button_circle, R.drawable.button_circle, R.drawable.correct)
        assertTrue(options().none { it.currentTextColor == android.graphics.Color.parseColor("#ED0000") })
        // Back to a text item: the picture views are hidden again and the text shows.
        adapter.onBindViewHolder(h, 2)
        assertTrue(!seen(h.questionImage) && !seen(h.imageOption1Image) && seen(h.option1))
    }

    @Test
    fun aSheetWhoseTimeRunsOutAfterItsSessionEndedSaysSoAndClosesItsDialog() {
        open(R.id.pastYearQuiz, "id" to "102", "title" to "x", "identify" to "pastYear")
        val sheet = current()
        click(row(list("sheet", 2), 0), R.id.option1Layout)
        // The session is swapped for the "ended" token after the sheet has loaded, so only the
        // timed-out submission meets it.
        TestSupport.logIn(token = "ended")
        // Runs the sheet's timer down so it submits by itself.
        TestSupport.oneSecondLeft(sheet)
        assertEquals("Please Log In First", TestSupport.snackbar(activity))
        assertTrue(!com.obrizo.quizbuzz.Common.Common.pDialog.isShowing)
    }

    @Test
    fun aSheetWhoseResultComesBackUnreadableSaysSoOnCompleteAndAtTimeOut() {
        // Only the submit endpoint named here fails with 500; the sheet itself loads normally.
        for (timeOut in listOf(false, true)) TestSupport.failing(500, "post-sat-previous-exam-submit") {
            open(R.id.pastYearQuiz, "id" to "102", "title" to "x", "identify" to "pastYear")
            val sheet = current()
            click(row(list("sheet", 2), 0), R.id.option1Layout)
            org.robolectric.shadows.ShadowToast.reset()
            // The first pass submits with Complete, the second by letting time run out.
            if (!timeOut) click(sheet.requireView(), R.id.completeExam)
            else TestSupport.oneSecondLeft(sheet)
            // Either way the unreadable answer must end in the server-error toast with the dialog
            // closed.
            TestSupport.waitUntil("told") { idle(); org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == TestSupport.serverError }
            assertTrue(!com.obrizo.quizbuzz.Common.Common.pDialog.isShowing)
        }
    }

    @Test
    fun aSheetRowMadeToShowAnotherQuestionShowsThatQuestionAndOnlyItsOwnChoice() {
        // Positional ModelPreviousYear arguments; the image flag applies to the question and every
        // option.
        fun q(n: String, image: String) = com.obrizo.quizbuzz.Model.ModelPreviousYear(0, 0, "", "q$n.png", n, image, "a.png", image, "b.png", image,
            "c.png", image, "d.png", image, "", "", "a.png", n, n, "", "", "no", "no", 0, "1")
        val adapter = com.obrizo.quizbuzz.Adapter.AdapterPastYearMultiQuiz(arrayListOf(q("1", "0"), q("2", "1")), activity)
        val holder = adapter.createViewHolder(android.widget.FrameLayout(activity), 0)
        val row = holder.itemView
        // Visibility of question, option 1 and option 4 in text and picture form, in that order.
        val shown = { listOf(R.id.question, R.id.questionImage, R.id.option1, R.id.option1Image, R.id.option4, R.id.option4Image).map { row.findViewById<View>(it).visibility == View.VISIBLE } }
        val icon = { row.findViewById<android.widget.ImageView>(R.id.imageOption1).drawable.constantState }
        // Drawable states for a chosen answer and for a plain circle.
        val (chosen, circle) = listOf(R.drawable.correct, R.drawable.button_circle).map { activity.getDrawable(it)!!.constantState }
        adapter.bindViewHolder(holder, 0)
        row.findViewById<View>(R.id.option1Layout).performClick()
        assertEquals(chosen, icon())
        // a text row's view shows an image question: only its image, and no choice on it
        adapter.bindViewHolder(holder, 1)
        assertEquals(listOf(false, true, false, true, false, true), shown())
        assertEquals(circle, icon())
        adapter.bindViewHolder(holder, 0)
        assertEquals(listOf(true, false, true, false, true, false), shown())
        assertEquals(chosen, icon())
    }

    @Test
    fun examPagersKeepTheirOwnPagesListedOnceAfterBackAndRecreation() {
        // A second activity replaces the one from setUp, because recreate() needs its controller.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        for ((dest, rows) in listOf(R.id.navigation_past_year_question to 2, R.id.selfAccessment to 2, R.id.navigation_sub_wise_fragment to 4)) {
            // alone on the back stack, so the recreation restores this screen only
            activity.navController.navigate(dest, bundleOf("id" to "1", "name" to "বিসিএস"),
                navOptions { popUpTo(activity.navController.currentDestination!!.id) { inclusive = true } })
            // startQuiz on the first row opens the rules page; Back then rebuilds the screen's
            // view.
            click(row(list("$dest rows", rows), 0), R.id.startQuiz)
            at(R.id.rulesPage)
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            // An exact count shows the rebuilt view did not add the pages' rows twice.
            assertEquals(rows, list("$dest rows after Back", rows).adapter!!.itemCount)
            // the pages belong to the screen, not to the navigation host
            assertEquals(listOf(current()), host().childFragmentManager.fragments)
            controller.recreate()
            // recreate() makes a new activity instance, so the field is refreshed before the next
            // lookup.
            activity = controller.get()
            settle()
            assertEquals(rows, list("$dest rows after recreation", rows).adapter!!.itemCount)
        }
        // a campaign named on the dashboard opens at its own page
        open(R.id.navigation_past_year_question, "id" to "2", "name" to "প্রাইমারি")
        // A second campaign's pager should open on its own page.
        val pager = current().requireView().findViewById<ViewPager2>(R.id.pager)
        TestSupport.waitUntil("campaigns") { idle(); pager.adapter?.itemCount == 2 }
        settle()
        // Campaign "2" has the second page, index 1, of the two.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun examGridRowsKeepTheirOwnColoursAndAreListedOnceAfterBack() {
        // The first two colours of MyColorQuiz's list, parsed to ints, are expected on the first
        // two rows.
        val first = MyColorQuiz().colorList.take(2).map(Color::parseColor)
        fun colours(list: RecyclerView) = (0 until list.adapter!!.itemCount)
            .map { (row(list, it).findViewById<View>(R.id.backgroundColor).background as GradientDrawable).color!!.defaultColor }
        open(R.id.nav_view_all_exam, "id" to "1", "track" to "job", "title" to "t")
        assertEquals(first, colours(list("all exams", 2)))
        click(row(list("all exams", 2), 0), R.id.more)
        at(R.id.rulesPage)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // After Back the rows start again from the first colour rather than continuing the
        // sequence.
        assertEquals(first, colours(list("all exams after Back", 2)))
        val tests = arrayListOf(SatHome("201", "a", "", "3", "0", "0"), SatHome("202", "b", "", "3", "0", "0"))
        // A standalone list with SatAdapter and two tests gets the same first two colours.
        assertEquals(first, colours(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = SatAdapter(tests, activity) }))
    }
}
