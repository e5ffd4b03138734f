/*
 * Robolectric tests drive MainActivity's subject-wise, SAT campaign, SAT challenge, daily and
 * offline quizzes against the stub server, with user "1" logged in. A test goes from list rows
 * through the rules page and the question screens to the result screens. Each test gets a newly
 * set-up activity, reads the shown destination through the nav host's primaryNavigationFragment,
 * and waits while idling the main looper in 200 ms steps. Helpers answer questions by option
 * number and find results the server stored after a count taken at the test's start. Assertions
 * check posted result fields, the arguments given to result screens, review list lengths, back
 * navigation, timeouts, and the toasts and dialogs shown when the server fails or refuses.
 */
package com.obrizo.quizbuzz

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.DailyQuiz.DailyQuizFragment
import com.obrizo.quizbuzz.Fragment.ExamRule.ExamRulesFragment
import com.obrizo.quizbuzz.Fragment.Quiz.DailyQuizQuestionFragment
import com.obrizo.quizbuzz.Fragment.Quiz.QuizFragment
import com.obrizo.quizbuzz.Fragment.Quiz.Result.DailyQuizResult.DailyQuizResult
import com.obrizo.quizbuzz.Fragment.Quiz.Result.Result
import com.obrizo.quizbuzz.Fragment.Quiz.Result.SatResult
import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.Fragment.Quiz.SatQuizChallengeFragment
import com.obrizo.quizbuzz.Fragment.Quiz.SatQuizFragment
import com.obrizo.quizbuzz.Fragment.Quiz.SubjectQuizFragment
import com.obrizo.quizbuzz.Fragment.SAT.SelfChallengeFragment
import com.obrizo.quizbuzz.Fragment.SelfAccessmentFragment.ChildFragment.SelfAssesmentAll
import com.obrizo.quizbuzz.Fragment.SubjectWiseFragment.ChildFragment.SubjectWiseAll
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.Quiz
import com.obrizo.quizbuzz.Model.QuizDailyQuiz
import com.obrizo.quizbuzz.databinding.FragmentQuizBinding
import com.obrizo.quizbuzz.databinding.FragmentResultBinding
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizzesTest {
    /**
     * Set up in start() and torn down in stop(), so each test works on one activity through its
     * whole lifecycle.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    /**
     * The destination fragment the NavController shows; it can be null or an older fragment until
     * navigation settles, which is why screen() waits.
     */
    private val current: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    @Before
    fun start() {
        TestSupport.startServer()
        // User "1" gets a fresh valid token; rulesPageSendsAGuestToLogin clears the logged-in flag
        // itself.
        TestSupport.logIn("1", "Demo User", Store.newToken(Store.byId("1")))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        // lets this test's snackbars time out: the snackbar manager outlives the activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Only after the idle is the activity paused, stopped and destroyed, in lifecycle order.
        controller.pause().stop().destroy()
    }

    /**
     * Advances the main looper's clock by 200 ms, running posted tasks and delayed ones that fall
     * due, so timers and transitions progress while a wait polls.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Waits until the destination shown is a T with its view, and returns it. */
    private inline fun <reified T : Fragment> screen(): T {
        // The cast in the return only happens after the wait, so it finds the awaited type.
        TestSupport.waitUntil(T::class.java.simpleName) { settle(); (current as? T)?.view != null }
        return current as T
    }

    /** Waits for a list's rows and clicks "start" on the first. */
    private fun startFirstRow(list: () -> Fragment?) {
        // A lambda, so each check looks up the list fragment afresh in case it was recreated.
        val rows = { list()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) }
        TestSupport.waitUntil("rows") { settle(); rows() != null }
        rows()!!.itemView.findViewById<View>(R.id.startQuiz).performClick()
    }

    /** The rules page a row opened: the logged-in user starts the exam. */
    private fun startExam() = screen<ExamRulesFragment>().binding.startExam.performClick()

    /** Answers each question with the option whose number is given, then presses Next. */
    private fun answer(quiz: FragmentQuizBinding, vararg options: Int) {
        // Options are numbered from 1, so 2 clicks option2; one number is given per question
        // answered.
        TestSupport.waitUntil("questions") { settle(); quiz.question.text.isNotEmpty() }
        for (o in options) {
            listOf(quiz.option1, quiz.option2, quiz.option3, quiz.option4)[o - 1].performClick()
            quiz.nextButton.performClick()
        }
    }

    /** The first result of this kind posted after the first `before` ones. */
    private fun posted(before: Int, kind: String): JsonObject {
        // drop(before) skips results stored before this test began, so results of other tests are
        // not matched.
        val mine = { Store.results().drop(before).firstOrNull { it["kind"].asString == kind } }
        TestSupport.waitUntil("$kind result posted") { mine() != null }
        return mine()!!
    }

    private fun review(result: FragmentResultBinding, rows: Int) {
        // Only once the result layout is visible does pressing review show the list, which holds
        // one row per question.
        TestSupport.waitUntil("result shown") { settle(); result.mainLayout.visibility == View.VISIBLE }
        result.answerReview.performClick()
        assertEquals(View.VISIBLE, result.recyclerView.visibility)
        assertEquals(rows, result.recyclerView.adapter!!.itemCount)
    }

    /**
     * Reads each key as a string, in the order given, so a whole list of fields can be compared at
     * once.
     */
    private fun fields(o: JsonObject, vararg keys: String) = keys.map { o[it].asString }

    @Test
    fun subjectWiseQuizPostsItsResultAndShowsTheReview() {
        val before = Store.results().size
        activity.navController.navigate(R.id.navigation_sub_wise_fragment)
        // The subject list lives in a SubjectWiseAll child of the current destination, not in the
        // destination itself.
        startFirstRow { current?.childFragmentManager?.fragments.orEmpty().filterIsInstance<SubjectWiseAll>().firstOrNull() }
        startExam()
        // বাংলা: the right options are 2, 1, 3, 4
        answer(screen<SubjectQuizFragment>().binding, 2, 1, 1, 1)
        val result = screen<Result>().binding
        val sent = posted(before, "subject")
        // Answers 2, 1, 1, 1 against 2, 1, 3, 4 give 2 right and 2 wrong: correct mark 2.0,
        // incorrect mark 1.0 (0.5 per wrong answer), achieved 2.0 - 1.0 = 1.0.
        assertEquals(listOf("1", "1", "2", "2", "2.0", "1.0", "1.0"), fields(sent, "subject_id", "sl_no", "correct_answer_attend",
            "wrong_answer_attend", "total_correct_mark", "total_incorrect_mark", "total_achive_mark"))
        // Each question id, 101 to 104, maps to the option number chosen for it.
        assertEquals("{\"101\":\"2\",\"102\":\"1\",\"103\":\"1\",\"104\":\"1\"}", sent["user_ans"].toString())
        assertEquals("সঠিক উত্তর \n2", result.rightAnswer.text.toString())
        assertEquals("আপনার স্কোর \n1.0", result.score.text.toString())
        review(result, 4)
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    fun quizTargetsAreOnAPhoneScreenAndAChosenOptionSitsOnItsColour() {
        // With mdpi, one dp is one pixel, so the 480x800 dp screen is 480x800 px and the checks
        // below are in pixels.
        activity.navController.navigate(R.id.subjectQuiz, bundleOf("id" to "1", "title" to "বাংলা"))
        val quiz = screen<SubjectQuizFragment>().binding
        TestSupport.waitUntil("questions") { settle(); quiz.question.text.isNotEmpty() }
        quiz.option2.performClick()
        settle()
        // getGlobalVisibleRect is false for a view that is not visible; each target must also be
        // at least 48 px tall and end within the 800 px screen.
        fun onScreen(v: View) = Rect().also { assertTrue(v.getGlobalVisibleRect(it) && it.height() >= 48 && it.bottom <= 800) }
        listOf(quiz.option1, quiz.option3, quiz.option4, quiz.previousQuestion, quiz.nextButton).forEach { onScreen(it) }
        // the chosen option's white text is drawn on its layout's colour
        assertTrue(onScreen(quiz.option2Layout).contains(onScreen(quiz.option2)))
    }

    @Test
    fun subjectQuizTimeOutCountsTheUnanswered() {
        // Subject 2 has three questions; answering only the first with option 2 and timing out
        // gives 1 correct, 0 incorrect and 2 unanswered.
        activity.navController.navigate(R.id.subjectQuiz, bundleOf("id" to "2", "title" to "ইংরেজি"))
        val quiz = screen<SubjectQuizFragment>()
        answer(quiz.binding, 2)
        TestSupport.oneSecondLeft(quiz)
        val args = screen<Result>().requireArguments()
        assertEquals(listOf("1", "0", "2"), listOf("correct", "incorrect", "un_answer").map { args.getString(it) })
    }

    @Test
    fun dailyQuizPostsEachAnswerAndTheResult() {
        val before = Store.results().size
        activity.navController.navigate(R.id.dailyQuiz)
        // A daily row opens the questions directly, with no rules page to pass.
        startFirstRow { current as? DailyQuizFragment }
        answer(screen<DailyQuizQuestionFragment>().binding, 2, 2, 3, 4)
        val result = screen<DailyQuizResult>().binding
        // Answers 2, 2, 3, 4 are expected to post subject 1 with 1 correct and 3 wrong answers and
        // an achieved mark of 3.0.
        assertEquals(listOf("1", "3", "1", "3.0"), fields(posted(before, "daily"), "subject_id", "correct_answer_attend",
            "wrong_answer_attend", "total_achive_mark"))
        review(result, 4)
        // the result screen posts the quiz again as subject-wise: acknowledged, but only the daily result is kept
        TestSupport.waitUntil("acknowledged") { TestSupport.snackbar(activity) == "Your result has been saved" }
        // Only one result, of kind "daily", is stored after the test started.
        assertEquals(listOf("daily"), Store.results().drop(before).map { it["kind"].asString })
        // the app goes to the background on the result: its state is saved and parcelled
        Parcel.obtain().writeBundle(Bundle().also { controller.saveInstanceState(it) })
    }

    @Test
    fun satExamFromItsCampaignPageReachesTheResult() {
        val before = Store.results().size
        activity.navController.navigate(R.id.selfAccessment)
        // The self-assessment pager holds several SelfAssesmentAll fragments; only the one whose
        // recId is "1" is used.
        startFirstRow { current?.childFragmentManager?.fragments.orEmpty().filterIsInstance<SelfAssesmentAll>().firstOrNull { it.recId == "1" } }
        startExam()
        // Three questions; answers 3, 2, 2 give 2 right and 1 wrong, as the result screen shows.
        answer(screen<SatQuizFragment>().binding, 3, 2, 2)
        val result = screen<Result>().binding
        assertEquals("সঠিক উত্তর \n2" to "ভুল উত্তর \n1", result.rightAnswer.text.toString() to result.wrongAnswer.text.toString())
        review(result, 3)
    }

    @Test
    fun satChallengePostsToTheSatResult() {
        val before = Store.results().size
        // the dashboard's self-assessment pager shows each campaign's challenge list
        startFirstRow { screen<DashBoardFragment>().childFragmentManager.fragments.filterIsInstance<SelfChallengeFragment>().firstOrNull() }
        startExam()
        // the challenge is test 12 of campaign 1: the right options are 4, 1
        answer(screen<SatQuizChallengeFragment>().binding, 4, 2)
        val result = screen<SatResult>().binding
        assertEquals(listOf("1", "1", "1"), fields(posted(before, "sat"), "subject_id", "correct_answer_attend", "wrong_answer_attend"))
        // posted() returns the same first sat result again, so both checks read one result.
        assertEquals("0.5", posted(before, "sat")["total_achive_mark"].asString)
        review(result, 2)
    }

    @Test
    fun offlineQuizTimesOutToTheResult() {
        activity.navController.navigate(R.id.offlineQuiz)
        val quiz = screen<QuizFragment>()
        // The offline quiz holds 12 questions; answering two of them with option 2 gets one right,
        // and the review still lists all 12.
        assertEquals("1/12", quiz.binding.questions.text.toString())
        answer(quiz.binding, 2, 2)
        TestSupport.oneSecondLeft(quiz)
        val result = screen<Result>().binding
        assertEquals("সঠিক উত্তর \n1", result.rightAnswer.text.toString())
        review(result, 12)
    }

    @Test
    fun rulesPageSendsAGuestToLogin() {
        // commit() writes the flag at once, so the rules page treats the user as a guest.
        activity.getSharedPreferences("UserInfo", 0).edit().putBoolean("isLoggedIn", false).commit()
        activity.navController.navigate(R.id.rulesPage, bundleOf("id" to "1", "title" to "বাংলা", "identify" to "subject"))
        startExam()
        assertEquals("Please Log In First", ShadowToast.getTextOfLatestToast())
        assertEquals(Login::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(R.id.rulesPage, activity.navController.currentDestination!!.id)
    }

    @Test
    fun quizWithoutQuestionsOrWithAnErrorLeavesTheSheet() {
        // Subject 4 has no questions: the app toasts and returns to the dashboard.
        activity.navController.navigate(R.id.subjectQuiz, bundleOf("id" to "4", "title" to "বিজ্ঞান"))
        TestSupport.waitUntil("no questions") { ShadowToast.getTextOfLatestToast() == "No Question Found" }
        assertEquals(R.id.navigation_dashboard, activity.navController.currentDestination!!.id)

        // Subject 99 is unknown: the server's message appears in a snackbar and the app goes to
        // the subject-wise list.
        activity.navController.navigate(R.id.subjectQuiz, bundleOf("id" to "99", "title" to "?"))
        assertEquals("Subject not found", TestSupport.snackbar(activity))
        assertEquals(R.id.navigation_sub_wise_fragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun resultScreensShowTheScoreAndCloseTheDialogWhenThePostFailsOrIsRefused() {
        // Navigates straight to a result screen with a finished quiz's arguments: 2 correct, 1
        // incorrect, 0 unanswered. The questions list is empty but of the type that destination
        // expects.
        fun open(dest: Int): FragmentResultBinding {
            val questions = if (dest == R.id.dailyQuizresultFragment) ArrayList<QuizDailyQuiz>() else ArrayList<Quiz>()
            activity.navController.navigate(dest, bundleOf("correct" to "2", "incorrect" to "1", "un_answer" to "0", "sl" to "1", "subID" to "1", "questions" to questions))
            settle()
            return FragmentResultBinding.bind(current!!.requireView())
        }
        fun shown(result: FragmentResultBinding) = TestSupport.waitUntil("score shown") {
            settle(); !Common.pDialog.isShowing && result.mainLayout.visibility == View.VISIBLE
        }
        // Two statuses by three result screens make six rounds; only opening the screen runs under
        // the failure, so its result post fails.
        for (status in listOf(0, 500)) for (dest in listOf(R.id.resultFragment, R.id.satchallengeresultFragment, R.id.dailyQuizresultFragment)) {
            ShadowToast.reset()
            lateinit var result: FragmentResultBinding
            TestSupport.failing(status) { result = open(dest) }
            TestSupport.waitUntil("failure said") { settle(); ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }
            shown(result)
            result.answerReview.performClick()
            assertEquals(View.VISIBLE, result.recyclerView.visibility)
        }
        // an expired login: the server refuses the result and says why
        TestSupport.logIn("1", "Demo User", "expired")
        for (dest in listOf(R.id.resultFragment, R.id.satchallengeresultFragment)) {
            shown(open(dest))
            assertEquals("Unauthenticated.", TestSupport.snackbar(activity))
            // Lets the snackbar time out before the next screen shows its own.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
    }

    /** The quiz screens (subject, SAT, challenge, daily, offline) with their arguments and question counts. */
    private val quizzes = listOf(Triple(R.id.subjectQuiz, bundleOf("id" to "1", "title" to "বাংলা"), 4),
        Triple(R.id.satQuiz, bundleOf("id" to "11", "title" to "t"), 3), Triple(R.id.selfAssessmentChallengeTest, bundleOf("id" to "1"), 2),
        Triple(R.id.dailyQuizQuestion, bundleOf("id" to "3", "title" to "t", "daily_quiz_player_id" to "1"), 3), Triple(R.id.offlineQuiz, Bundle(), 12))

    /** Waits until the quiz [dest] is shown with its view, and returns its views. */
    private fun quiz(dest: Int): FragmentQuizBinding {
        // Each quiz destination's view is bound as FragmentQuizBinding, so all five screens are
        // read through the same layout.
        TestSupport.waitUntil("quiz") { settle(); activity.navController.currentDestination!!.id == dest && current?.view != null }
        return FragmentQuizBinding.bind(current!!.requireView())
    }

    @Test
    fun backFromTheDashboardStartsAQuizAgainWithEachQuestionOnce() {
        // After one answer, two back presses must end on the same quiz again with the counter at
        // 1/count, so its questions are not added to the earlier ones.
        for ((dest, args, count) in quizzes) {
            activity.navController.navigate(dest, args)
            answer(quiz(dest), 1)
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
            val again = quiz(dest)
            TestSupport.waitUntil("questions again") { settle(); again.question.text.isNotEmpty() }
            assertEquals("1/$count", again.questions.text.toString())
        }
        // the daily quiz's subject list, too, lists each subject once
        activity.navController.navigate(R.id.dailyQuiz)
        // Read afresh each time, so the count comes from whichever DailyQuizFragment is shown now.
        val subjects = { (current as? DailyQuizFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        TestSupport.waitUntil("subjects") { settle(); subjects() != null }
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); settle() }
        TestSupport.waitUntil("subjects again") { settle(); subjects() != null }
        // After going back, the daily quiz's subject list shows 3 subjects, not a repeated list.
        assertEquals(3, subjects())
    }

    @Test
    fun aQuizThatTimesOutCountsEachQuestionOnceAndTheDailyQuizIsCompleted() {
        val before = Store.results().size
        // the subject quiz: subjectQuizTimeOutCountsTheUnanswered
        for ((dest, args, count) in quizzes.drop(1)) {
            activity.navController.navigate(dest, args)
            val quiz = quiz(dest)
            TestSupport.waitUntil("questions") { settle(); quiz.question.text.isNotEmpty() }
            quiz.option1.performClick()
            TestSupport.oneSecondLeft(current!!)
            // The wait ends once the shown screen's arguments contain "un_answer", which only the
            // result screen's do.
            TestSupport.waitUntil("result") { settle(); current?.arguments?.containsKey("un_answer") == true }
            val n = listOf("correct", "incorrect", "un_answer").map { current!!.requireArguments().getString(it)!!.toInt() }
            // One answered question then a timeout: correct plus incorrect is 1 and the rest is
            // unanswered; for the 3-question SAT quiz that is 1 and 2.
            assertEquals(listOf(1, count - 1), listOf(n[0] + n[1], n[2]))
        }
        // the daily quiz's shown answer is posted as the completing one, so the server keeps the result
        assertEquals(listOf("0", "1"), fields(posted(before, "daily"), "correct_answer_attend", "wrong_answer_attend"))
    }

    @Test
    fun dailyQuizPostsEachAnswerOnceTheLastAsTheCompletingOne() {
        // Synchronized, because the interceptor runs on OkHttp's threads while the test reads the
        // list.
        val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
        val real = com.example.myallexample.Network.Rettrofit.instance
        // A copy of the Retrofit instance whose OkHttp client records "sequence/isComplete" from
        // each daily post body before sending it on.
        com.example.myallexample.Network.Rettrofit.instance = real.newBuilder().client((real.callFactory() as okhttp3.OkHttpClient).newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("daily-quiz-wise-exam-result-post"))
                org.json.JSONObject(okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()).run { sent.add(getString("sequence") + "/" + getString("isComplete")) }
            chain.proceed(chain.request())
        }.build()).build()
        val before = Store.results().size
        // The instance is restored even if navigation throws; the posts expected below all come
        // from the quiz screen opened here.
        try { activity.navController.navigate(R.id.dailyQuizQuestion, bundleOf("id" to "1", "title" to "t", "daily_quiz_player_id" to "1")) }
        finally { com.example.myallexample.Network.Rettrofit.instance = real }
        answer(quiz(R.id.dailyQuizQuestion), 2, 2, 3, 4)
        posted(before, "daily")
        // Sorted, because posts may arrive in any order: four answers post sequences 1 to 4, and
        // only the last is marked complete.
        assertEquals(listOf("1/0", "2/0", "3/0", "4/1"), sent.sorted())
    }

    @Test
    fun dailyQuizAnswersThatCannotBeSentAreSaidToFail() {
        for (status in listOf(0, 500)) {
            // The failure is limited to the daily post path and set up only around opening the
            // screen.
            TestSupport.failing(status, "daily-quiz-wise-exam-result-post") {
                activity.navController.navigate(R.id.dailyQuizQuestion, bundleOf("id" to "1", "title" to "t", "daily_quiz_player_id" to "1"))
            }
            // Reset after opening, so only a toast from the answer's post can match.
            ShadowToast.reset()
            answer(quiz(R.id.dailyQuizQuestion), 2)
            TestSupport.waitUntil("told") { settle(); ShadowToast.getTextOfLatestToast() == TestSupport.said(status) }
        }
    }

    @Test
    fun aQuizThatCannotLoadClosesItsDialogSaysSoAndOffersNoEmptyQuestion() {
        // Every quiz screen except the offline one, plus the daily subject list with a count of 0,
        // is tried with both failing statuses.
        for (status in listOf(0, 500)) for ((dest, args) in quizzes.dropLast(1) + Triple(R.id.dailyQuiz, Bundle(), 0)) {
            ShadowToast.reset()
            TestSupport.failing(status) {
                activity.navController.navigate(dest, args)
                // The wait ends only when the destination is shown with its view and Common's
                // progress dialog is closed.
                TestSupport.waitUntil("dialog closed") { settle(); activity.navController.currentDestination!!.id == dest && current?.view != null && !com.obrizo.quizbuzz.Common.Common.pDialog.isShowing }
            }
            assertEquals(TestSupport.said(status), ShadowToast.getTextOfLatestToast())
            // A quiz that could not load must not show its view; the daily subject list is exempt
            // from this check.
            if (dest != R.id.dailyQuiz) assertTrue("$dest $status", !current!!.requireView().isShown)
        }
    }
}
