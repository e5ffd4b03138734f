/*
 * Runs a timed multiple-choice quiz for one subject. onCreateView requests the questions for the
 * id in the arguments, fills questionLists and shows the first question, and the option listeners
 * record the chosen option text on the current Quiz item. The next and previous buttons move
 * currentQuestionPosition and redraw the four options from questionLists. A Timer started in
 * onResume counts totalTimeinMins and seconds down and is cancelled in onPause. Going past the
 * last question and the countdown reaching 00:00 both build the same bundle of correct, incorrect
 * and unanswered counts plus the question list, then open the result screen.
 */
package com.obrizo.quizbuzz.Fragment.Quiz

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Quiz
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentQuizBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectQuizFragment : Fragment() {

    lateinit var binding: FragmentQuizBinding
    /**
     * Holds one Quiz per entry of the server's quiz array, in server order; the same list,
     * carrying each user selection, is handed to the result screen.
     */
    var questionLists = ArrayList<Quiz>()
    var selectedTopicName: String? = null
    /**
     * Parsed from the server's duration string and copied into totalTimeinMins, so the countdown
     * treats it as whole minutes.
     */
    var durationfromServer: Int = 0
    /**
     * slNo and subjectID are set only from a 200 response and are read only when the result bundle
     * is built.
     */
    lateinit var slNo: String
    lateinit var subjectID: String
    lateinit var navController: NavController
    /**
     * One-based position shown on the progress bar, derived from currentQuestionPosition plus one.
     */
    var progress: Int? = null
    /**
     * Built when the fragment instance is constructed, before any view exists.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)

    private var currentQuestionPosition = 0
    /**
     * A new Timer is created on each onResume because a cancelled java.util.Timer cannot schedule
     * tasks again.
     */
    private var quizTimer: Timer? = null
    /**
     * Remaining time is totalTimeinMins:seconds; the timer task changes both on its own thread.
     */
    private var seconds = 0
    private var totalTimeinMins = 0
    /**
     * Text of the option picked for the current question; an empty value means nothing is picked,
     * and the next button refuses to move on in that case.
     */
    private var selectedOptionByUser = ""

    companion object {
        /**
         * Shared by every instance through the companion object; onCreateView sets it to 20.
         */
        var mInteger = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mInteger = 20

        navController = findNavController()
        // Back goes straight to the dashboard instead of popping this screen. Registering with
        // this fragment as the lifecycle owner removes the callback when that lifecycle is
        // destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


        // The progress dialog stays up until onResponse or onFailure dismisses it.
        Common.loading(requireContext())
        Common.pDialog.show()

        binding = FragmentQuizBinding.inflate(inflater, container, false)
        navController = findNavController()
        selectedTopicName = "java"
        // A missing id becomes the text "null" in the request argument through the string template
        // below.
        val selectedSubjectId = arguments?.get("id")
        val title = arguments?.get("title")
        binding.title.text = "$title"
        Log.e("SubjectId", "$selectedSubjectId")




        // The request runs asynchronously, so the progress and listener code after this call runs
        // before any response arrives.
        retService.subjectQuiz("$selectedSubjectId").enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseBody: JsonObject? = response.body()
                Common.pDialog.dismiss()
                binding.mainLayout.visibility = View.VISIBLE
                try {
                    // A null body turns into the text "null", which JSONObject rejects. That case
                    // lands in the catch block with the server error toast.
                    val responseObject = JSONObject("$responseBody")
                    // data is read before the status check, so a body without it also goes to the
                    // catch block.
                    val dataObject = responseObject.getJSONObject("data")
                    // The status sits under key "0" of the top-level object, as a string compared
                    // with "200".
                    val status = responseObject.getString("0")
                    if (status == "200") {
                        val allDataObject = dataObject.getJSONObject("all_data")
                        slNo = allDataObject.getString("sl")
                        val subjectInfo = allDataObject.getJSONObject("subject_info")
                        subjectID = subjectInfo.getString("id")
                        durationfromServer = Integer.parseInt(allDataObject.getString("duration"))
                        val quizArray = allDataObject.getJSONArray("quiz")
                        Log.e("Response", dataObject.toString())
                        // An empty quiz array leaves for the dashboard and returns before the
                        // list, position or timer values are touched.
                        if (quizArray.length() == 0) {
                            navController.popBackStack()
                            navController.navigate(R.id.navigation_dashboard)
                            Toast.makeText(requireContext(), "No Question Found", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // A view made again (Back from the dashboard) starts the quiz again
                        questionLists.clear()
                        currentQuestionPosition = 0
                        selectedOptionByUser = ""
                        for (i in 0 until quizArray.length()) {
                            val allQuestionObject = quizArray.getJSONObject(i)
                            Log.e("PositionQ", "$i")
                            // Each question text gets a one-based number prefix; for example,
                            // index 2 gives "3. " followed by the question.
                            questionLists.add(
                                Quiz(
                                    "${i + 1}. " + allQuestionObject.getString("question"),
                                    allQuestionObject.getString("option1"),
                                    allQuestionObject.getString("option2"),
                                    allQuestionObject.getString("option3"),
                                    allQuestionObject.getString("option4"),
                                    allQuestionObject.getString("answer_text"),
                                    allQuestionObject.getString("model_test_question_id"),
                                    "",
                                    ""
                                )
                            )
                            Log.e("Obj", "$allQuestionObject")
                        }
                        binding.question.text = questionLists[0].question
                        binding.option1.text = questionLists[0].option1
                        binding.option2.text = questionLists[0].option2
                        binding.option3.text = questionLists[0].option3
                        binding.option4.text = questionLists[0].option4
                        // The countdown restarts at duration:00, so the next tick shows one minute
                        // less with 59 seconds; a duration of 10 shows 09:59.
                        totalTimeinMins = durationfromServer
                        seconds = 0
                        binding.questions.text = "${currentQuestionPosition + 1}/${questionLists.size}"
                        binding.totalQuestion.text = "মোট প্রশ্ন \n" + questionLists.size
                        binding.totalTime.text = "  \u09b8\u09ae\u09df \n" + "$totalTimeinMins মিনিট"
                    } else {
                        // The error text comes from data.errors.custom_msg with square brackets
                        // stripped, so "[Invalid id]" becomes "Invalid id". optString gives an
                        // empty text when the key is absent.
                        val error = dataObject.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        Common.SnackBarText(
                            requireActivity().findViewById(android.R.id.content),
                            "${error.optString("custom_msg").replace("[", "").replace("]", "")}",
                            "",
                            "ED0000"
                        )
                        // After an error status the quiz screen is removed and the subject list is
                        // opened.
                        navController.popBackStack()
                        navController.navigate(R.id.navigation_sub_wise_fragment)
                    }
                } catch (e: Exception) {
                    // Any parse failure lands here and hides the quiz layout, including a missing
                    // key or a non-numeric duration. The isAdded check keeps the toast from
                    // running on a detached fragment.
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    binding.mainLayout.visibility = View.GONE
                }


            }

            // A transport failure hides the quiz layout and is reported as a connection problem.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                binding.mainLayout.visibility = View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })


        // This runs before the response. On a first creation the position is 0, so the else branch
        // sets the bar to 1, with the max taken from the list as it is at this point. When the
        // view is made again while the fragment keeps its fields, the first branch shows the kept
        // position. The response later resets currentQuestionPosition to 0 but does not update the
        // bar.
        progress = currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        if (progress == null || progress != 1) {
            binding.progress.progress = progress!!
        } else {
            progress = currentQuestionPosition + 1
            binding.progress.max = questionLists.size
            binding.progress.progress = 1

        }



        // Each option listener stores that option's current text as the selection, marks it and
        // resets the other three options. It then records the text and the option number on the
        // current Quiz item. Scoring compares this text with answer_text, so the two must match
        // exactly.
        binding.option1.setOnClickListener {
            selectedOptionByUser = binding.option1.text.toString()
            binding.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption1.setImageResource(R.drawable.correct)
            binding.option1.setTextColor(Color.WHITE)

            binding.option2Layout.setBackgroundResource(0)
            binding.imageOption2.setImageResource(R.drawable.button_circle)
            binding.option2.setTextColor(Color.parseColor("#414E72"))

            binding.option3Layout.setBackgroundResource(0)
            binding.imageOption3.setImageResource(R.drawable.button_circle)
            binding.option3.setTextColor(Color.parseColor("#414E72"))

            binding.option4Layout.setBackgroundResource(0)
            binding.imageOption4.setImageResource(R.drawable.button_circle)
            binding.option4.setTextColor(Color.parseColor("#414E72"))


            questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            questionLists[currentQuestionPosition].setOptionId1("1")
        }
        // Same steps as option1, recording option number "2".
        binding.option2.setOnClickListener {
            selectedOptionByUser = binding.option2.text.toString()
            binding.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption2.setImageResource(R.drawable.correct)
            binding.option2.setTextColor(Color.WHITE)

            binding.option1Layout.setBackgroundResource(0)
            binding.imageOption1.setImageResource(R.drawable.button_circle)
            binding.option1.setTextColor(Color.parseColor("#414E72"))

            binding.option3Layout.setBackgroundResource(0)
            binding.imageOption3.setImageResource(R.drawable.button_circle)
            binding.option3.setTextColor(Color.parseColor("#414E72"))

            binding.option4Layout.setBackgroundResource(0)
            binding.imageOption4.setImageResource(R.drawable.button_circle)
            binding.option4.setTextColor(Color.parseColor("#414E72"))


            questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            questionLists[currentQuestionPosition].setOptionId1("2")
        }


        // Same steps as option1, recording option number "3".
        binding.option3.setOnClickListener {
            selectedOptionByUser = binding.option3.text.toString()
            binding.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption3.setImageResource(R.drawable.correct)
            binding.option3.setTextColor(Color.WHITE)

            binding.option2Layout.setBackgroundResource(0)
            binding.imageOption2.setImageResource(R.drawable.button_circle)
            binding.option2.setTextColor(Color.parseColor("#414E72"))

            binding.option1Layout.setBackgroundResource(0)
            binding.imageOption1.setImageResource(R.drawable.button_circle)
            binding.option1.setTextColor(Color.parseColor("#414E72"))

            binding.option4Layout.setBackgroundResource(0)
            binding.imageOption4.setImageResource(R.drawable.button_circle)
            binding.option4.setTextColor(Color.parseColor("#414E72"))


            questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            questionLists[currentQuestionPosition].setOptionId1("3")
        }
        // Same steps as option1, recording option number "4".
        binding.option4.setOnClickListener {
            selectedOptionByUser = binding.option4.text.toString()

            binding.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption4.setImageResource(R.drawable.correct)
            binding.option4.setTextColor(Color.WHITE)

            binding.option2Layout.setBackgroundResource(0)
            binding.imageOption2.setImageResource(R.drawable.button_circle)
            binding.option2.setTextColor(Color.parseColor("#414E72"))

            binding.option3Layout.setBackgroundResource(0)
            binding.imageOption3.setImageResource(R.drawable.button_circle)
            binding.option3.setTextColor(Color.parseColor("#414E72"))


            binding.option1Layout.setBackgroundResource(0)
            binding.imageOption1.setImageResource(R.drawable.button_circle)
            binding.option1.setTextColor(Color.parseColor("#414E72"))


            questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            questionLists[currentQuestionPosition].setOptionId1("4")
        }



        // Moving on needs a pick for the current question. changeNextQuestion clears the pick, so
        // each question needs its own click.
        binding.nextButton.setOnClickListener {

            if (selectedOptionByUser.length == 0) {
                Toast.makeText(requireContext(), "Please Choose Answer", Toast.LENGTH_SHORT).show()

            } else {
                changeNextQuestion()

            }

        }
        // Stepping back has no pick requirement; PreviousQuestion handles index 0 itself.
        binding.previousQuestion.setOnClickListener {

            PreviousQuestion()
        }
        return binding.root
    }


    /**
     * Advances one question, or finishes the quiz. With 5 questions, pressing next on index 3
     * makes the position 4 and the progress 5, and relabels the button for the last step. Pressing
     * it on index 4 makes the position 5, which is not below the size, so the timer stops and the
     * result screen opens.
     */
    fun changeNextQuestion() {

        Log.e("NextQuestionPosition", "$currentQuestionPosition")
        // The pre-increment moves the position first, so progress becomes the new one-based
        // position.
        progress = ++currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        binding.progress.progress = progress!!
        // The button is relabelled once the newly shown question is the last one.
        if (currentQuestionPosition + 1 == questionLists.size) {
            binding.nextButton.setText("শেষ করুন")
            Log.e("Print Answer", selectedOptionByUser)
        }

        if (currentQuestionPosition < questionLists.size) {

            selectedOptionByUser = ""
            // Every option is reset to the plain look because the new question starts with no
            // pick.
            binding.option1Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option1.setTextColor(Color.parseColor("#414E72"))
            binding.option2Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option2.setTextColor(Color.parseColor("#414E72"))
            binding.option3Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option3.setTextColor(Color.parseColor("#414E72"))
            binding.option4Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option4.setTextColor(Color.parseColor("#414E72"))


            binding.imageOption1.setImageResource(R.drawable.button_circle)
            binding.imageOption2.setImageResource(R.drawable.button_circle)
            binding.imageOption3.setImageResource(R.drawable.button_circle)
            binding.imageOption4.setImageResource(R.drawable.button_circle)

            binding.questions.text = "${currentQuestionPosition + 1}/${questionLists.size}"

            binding.question.text = questionLists[currentQuestionPosition].question
            binding.option1.text = questionLists[currentQuestionPosition].option1
            binding.option2.text = questionLists[currentQuestionPosition].option2
            binding.option3.text = questionLists[currentQuestionPosition].option3
            binding.option4.text = questionLists[currentQuestionPosition].option4

        } else {
            // The timer is cancelled before leaving so that no further tick runs against this
            // screen.
            quizTimer!!.purge()
            quizTimer!!.cancel()
            // This bundle matches the one built when time runs out: the three counts as strings,
            // sl, subID and the full question list with its selections.
            val bundle = Bundle()
            bundle.putString("correct", getCurrentAnswer().toString())
            bundle.putString("incorrect", getInCurrentAnswer().toString())
            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
            bundle.putString("sl", slNo)
            bundle.putString("subID",subjectID)
            bundle.putSerializable("questions", questionLists)
            // Popping first keeps the finished quiz off the back stack beneath the result screen.
            navController.popBackStack()
            navController.navigate(R.id.resultFragment, bundle)
        }

    }

    /**
     * Steps back one question and clears that question's saved selection, both in
     * selectedOptionByUser and on its Quiz item. The earlier choice is lost and must be picked
     * again before next works. At index 0 only a toast is shown.
     */
    fun PreviousQuestion() {

        if (currentQuestionPosition == 0) {
            Toast.makeText(requireContext(), "No Previous Question", Toast.LENGTH_SHORT).show()
        } else {
            currentQuestionPosition--
            Log.e("PreviQuestionPosition", "$currentQuestionPosition")
            // currentQuestionPosition + 2 - 1 is the one-based position; for example, index 2
            // gives 3.
            progress = currentQuestionPosition + 2 - 1

            binding.progress.max = questionLists.size
            binding.progress.progress = progress!!


            if (currentQuestionPosition < questionLists.size) {

                selectedOptionByUser = ""

                // Storing the empty selection makes this question count as unanswered unless an
                // option is clicked again.
                questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
                binding.option1Layout.setBackgroundResource(R.drawable.white_shape)
                binding.option1.setTextColor(Color.parseColor("#1F6BB8"))
                binding.option2Layout.setBackgroundResource(R.drawable.white_shape)
                binding.option2.setTextColor(Color.parseColor("#1F6BB8"))
                binding.option3Layout.setBackgroundResource(R.drawable.white_shape)
                binding.option3.setTextColor(Color.parseColor("#1F6BB8"))
                binding.option4Layout.setBackgroundResource(R.drawable.white_shape)
                binding.option4.setTextColor(Color.parseColor("#1F6BB8"))


                binding.imageOption1.setImageResource(R.drawable.button_circle)
                binding.imageOption2.setImageResource(R.drawable.button_circle)
                binding.imageOption3.setImageResource(R.drawable.button_circle)
                binding.imageOption4.setImageResource(R.drawable.button_circle)


                binding.questions.text = "${currentQuestionPosition + 2 - 1}/${questionLists.size}"
                binding.question.text = questionLists[currentQuestionPosition].question
                binding.option1.text = questionLists[currentQuestionPosition].option1
                binding.option2.text = questionLists[currentQuestionPosition].option2
                binding.option3.text = questionLists[currentQuestionPosition].option3
                binding.option4.text = questionLists[currentQuestionPosition].option4


            }

        }


    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by subtracting the larger
     * units. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second, and the result is
     * printed to standard output.
     */
    fun calculateTime(seconds: Long) {
        val day = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) -
                TimeUnit.DAYS.toHours(TimeUnit.SECONDS.toDays(seconds))
        val minute = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds))
        val second = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))

        System.out.println(" Day " + day + " Hours " + hours + " Minute " + minute + " Seconds " + second)
    }

    /**
     * Counts the questions whose stored selection equals answer_text by exact string comparison.
     */
    private fun getCurrentAnswer(): Int {


        var mCurrent = 0
        for (c in 0 until questionLists.size) {
            if (questionLists[c].userSelectAnswer == questionLists[c].answer) {
                mCurrent++
            }
        }
        return mCurrent
    }

    /**
     * Counts the questions with a non-empty selection that differs from answer_text.
     */
    private fun getInCurrentAnswer(): Int {


        var mInCurrent = 0
        for (c in 0 until questionLists.size) {
            // An unanswered question (empty selection) is counted in getNumberOfUnAnswer only.
            if (questionLists[c].userSelectAnswer != questionLists[c].answer && questionLists[c].userSelectAnswer != "") {
                mInCurrent++
            }
        }
        return mInCurrent
    }

    // Questions without a chosen answer keep an empty selection
    private fun getNumberOfUnAnswer(): Int {


        // Counts the questions whose stored selection is the empty text.
        var mUnAnswer = 0
        for (c in 0 until questionLists.size) {
            if (questionLists[c].userSelectAnswer == "") {
                mUnAnswer++
            }
        }
        return mUnAnswer
    }


    /**
     * Highlights the option whose displayed text equals the current question's answer. The when
     * picks the first match, so at most one option is marked, and none when no text matches. The
     * other options are left as they are.
     */
    private fun revealAnswer() {
        val queAnswer = questionLists[currentQuestionPosition].answer

        when {
            binding.option1.text.toString() == queAnswer -> {
                binding.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption1.setImageResource(R.drawable.correct)
                binding.option1.setTextColor(Color.WHITE)
            }
            binding.option2.text.toString() == queAnswer -> {
                binding.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption2.setImageResource(R.drawable.correct)
                binding.option2.setTextColor(Color.WHITE)

            }
            binding.option3.text.toString() == queAnswer -> {
                binding.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption3.setImageResource(R.drawable.correct)
                binding.option3.setTextColor(Color.WHITE)


            }
            binding.option4.text.toString() == queAnswer -> {
                binding.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption4.setImageResource(R.drawable.correct)
                binding.option4.setTextColor(Color.WHITE)


            }
        }


    }

    /**
     * Starts a fresh countdown with a one-second delay and period. Each tick changes the counters
     * on the Timer thread, then posts the display update and the time-up check to the main thread
     * through a Handler on the main Looper, since views must be touched there.
     */
    override fun onResume() {
        super.onResume()
        quizTimer = Timer()
        quizTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                // Borrows a minute: at 0 seconds the minutes drop by one and the seconds wrap to
                // 59, so 1:00 becomes 0:59. Sixty ticks after a one-minute start, the display
                // reaches 00:00.
                if (seconds == 0) {
                    totalTimeinMins -= 1
                    seconds = 59
                } else {
                    seconds -= 1
                }
                Handler(Looper.getMainLooper()).post(Runnable {
                    var min = totalTimeinMins.toString()
                    var sec = seconds.toString()
                    // Zero-padding single digits lets the end check below see "00" for both parts.
                    if (min.length == 1) {
                        min = "0" + min
                    }
                    if (sec.length == 1) {
                        sec = "0" + sec
                    }

                    binding.timeRemaining.text =
                        "\u09b8\u09ae\u09af\u09bc বাকি আছে \n" + "-" + min + ":" + sec + " মিনিট"


                    // Time is up: the same result bundle as changeNextQuestion is built, and the
                    // result screen replaces the quiz.
                    if (min == "00" && sec == "00") {
                        quizTimer!!.purge()
                        quizTimer!!.cancel()
                        val bundle = Bundle()
                        bundle.putString("correct", getCurrentAnswer().toString())
                        bundle.putString("incorrect", getInCurrentAnswer().toString())
                        bundle.putString("un_answer", getNumberOfUnAnswer().toString())
                        bundle.putString("sl", slNo)
                        bundle.putString("subID",subjectID)
                        bundle.putSerializable("questions", questionLists)
                        navController.popBackStack()
                        navController.navigate(R.id.resultFragment, bundle)
                    }
                })


            }


        }, 1000, 1000)


    }

    /**
     * Stops ticking while the screen is not in front. seconds and totalTimeinMins keep their
     * values, so the next onResume continues from where it stopped.
     */
    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")
        super.onPause()
        // quizTimer is set in onResume, which the lifecycle runs before every onPause.
        quizTimer!!.purge()
        quizTimer!!.cancel()
        Log.e("Pause Second", "$seconds")
    }

}
