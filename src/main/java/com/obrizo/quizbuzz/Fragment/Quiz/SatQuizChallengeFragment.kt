/*
 * Runs a timed multiple-choice challenge. It fetches one question set from the server, shows one
 * question at a time with four options, and records the user's pick on each Quiz item.
 * onCreateView sends the request and wires the option, Next and Previous buttons, and the response
 * callback fills questionLists, the duration and the sl and cmp_id values. A java.util.Timer
 * started in onResume and cancelled in onPause counts totalTimeinMins and seconds down once a
 * second, posting label updates to the main thread. Pressing Next on the last question or the
 * countdown reaching 00:00 builds the same bundle from the three counting methods and opens the
 * result destination.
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

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the quiz state in fields, so the network callback, the click listeners, the timer task and
 * the lifecycle methods all read and write the same position, answers and clock.
 */
class SatQuizChallengeFragment : Fragment() {
    /**
     * Minutes left on the countdown. It is loaded from the server duration and decremented by the
     * timer task on the timer thread, then read on the main thread when the label is drawn.
     */
    private var totalTimeinMins = 0
    /**
     * Seconds part of the countdown, from 0 to 59. It keeps its value across onPause, so the next
     * onResume continues from the same point.
     */
    private var seconds = 0
    lateinit var binding: FragmentQuizBinding
    lateinit var navController: NavController
    private var quizTimer: Timer? = null
    /**
     * Duration in minutes, parsed from the all_data duration string. A non-numeric value throws
     * inside the response try block and ends in the server error toast.
     */
    var durationfromServer = 0

   /**
    * Set only by a status 200 response and put into the result bundle. Because they are lateinit,
    * reading them before that response throws.
    */
   lateinit var slNo:String
    lateinit var subjectID:String

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment; onCreateView sets it to 20 each time a view is made.
         */
        var mInteger: Int = 10
    }

    /**
     * Holds one Quiz per server question, in server order, indexed by currentQuestionPosition.
     * Each item carries the chosen text, which the counting methods compare with its answer.
     */
    var questionLists: ArrayList<Quiz> = ArrayList()
    /**
     * Text of the option picked on the shown question, or empty when none is picked. The Next
     * button refuses to move on while it is empty.
     */
    private var selectedOptionByUser: String = ""
    /**
     * Zero-based index of the shown question. It equals questionLists.size only inside
     * changeNextQuestion, which then leaves for the result screen.
     */
    private var currentQuestionPosition: Int = 0
    var selectedTopicName: String? = null

    /**
     * One-based position fed to the progress bar; it equals currentQuestionPosition plus one after
     * every move.
     */
    var progress: Int? = null

    /**
     * Built when the fragment object is constructed, before any view exists, and used for the
     * single request in onCreateView.
     */
    val retService =
        Rettrofit.getInstance().create(Services::class.java)//Init Retrofit Class and Api


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mInteger = 20

        navController = findNavController()
        // A back press navigates to the dashboard instead of popping this screen. Because the
        // callback is registered with this fragment as lifecycle owner, it is active only while
        // the fragment is started.
        val onBackPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,onBackPressedCallback)
        // The loading dialog is shown before the request and dismissed in both onResponse and
        // onFailure, so either outcome of the call closes it.
        Common.loading(requireContext())
        Common.pDialog.show()
        binding = FragmentQuizBinding.inflate(inflater, container, false)
        navController = findNavController()
        selectedTopicName = "java"
        // The id argument is only logged; the request below takes no parameters.
        val id = arguments?.get("id")
        arguments?.get("title")

        binding.title.text = "সেলফ এসেসমেন্ট টেস্ট চ্যালেঞ্জ"


        Log.e("SubjectId", id.toString())

        // The call is asynchronous, so the code after enqueue, including the progress setup and
        // the click listeners, runs before any question is loaded.
        retService.selfAccessmentChallenge().enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val data = response.body()
                Common.pDialog.dismiss()
                binding.mainLayout.visibility=View.VISIBLE
                try {


                    // The Gson body is turned back into text and parsed again with org.json. A
                    // null body becomes the string null, which JSONObject rejects with an
                    // exception that the catch below turns into the server error toast.
                    val jsonToString: String = data.toString()
                    val mainObject = JSONObject(jsonToString)
                    val dataObject = mainObject.getJSONObject("data")
                    // Status is read from the key named 0 in the top-level object, not from the
                    // HTTP code. The data object is fetched first, so both success and error
                    // replies must carry it.
                    val status: String = mainObject.getString("0")


                    if (status == "200") {
                        // all_data supplies sl, cmp_id, the quiz array and the duration. A missing
                        // key throws and ends in the catch below.
                        val allData: JSONObject = dataObject.getJSONObject("all_data")

                        slNo = allData.getString("sl")
                        subjectID = allData.getString("cmp_id")

                        val quizArrays: JSONArray = allData.getJSONArray("quiz")

                        durationfromServer = allData.getString("duration").toInt()
                        Log.e("Response", mainObject.toString())

                        // An empty quiz array leaves the screen: the back stack is popped, the
                        // dashboard is opened, and the callback returns before any list or label
                        // is touched.
                        if (quizArrays.length() == 0) {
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
                        // Each question text gets a one-based number prefix, so the third item
                        // reads as 3. followed by the server text. The stored answer is
                        // answer_text, which is later compared with the chosen option's text, not
                        // with an option index.
                        for (i: Int in 0..quizArrays.length() - 1) {
                            val quizObject = quizArrays.getJSONObject(i)
                            questionLists.add(
                                Quiz(
                                    (i + 1).toString() + ". " + quizObject.getString("question"),
                                    quizObject.getString("option1"),
                                    quizObject.getString("option2"),
                                    quizObject.getString("option3"),
                                    quizObject.getString("option4"),
                                    quizObject.getString("answer_text"),
                                    quizObject.getString("model_test_question_id"),
                                    "",""
                                )
                            )

                        }
                        // Only the first question is drawn here; later ones are drawn by
                        // changeNextQuestion and PreviousQuestion from questionLists.
                        val question: Quiz = questionLists.get(0)
                        binding.question.text = question.question
                        binding.option1.setText(question.option1)
                        binding.option2.setText(question.option2)
                        binding.option3.setText(question.option3)
                        binding.option4.setText(question.option4)


                        // The countdown starts at whole minutes with zero seconds, so a duration
                        // of 10 shows 09:59 after the first tick, because a zero seconds value
                        // borrows a minute.
                        totalTimeinMins = durationfromServer // Min
                        seconds = 0
                        // Sec
                        binding.questions.text =
                            "${currentQuestionPosition + 1}" + "/" + "${questionLists.size}"
                        binding.totalQuestion.text = "মোট প্রশ্ন \n" + "${questionLists.size}"
                        binding.totalTime.text = "  \u09b8\u09ae\u09df \n" + "${totalTimeinMins}" + " মিনিট"
                    } else {
                        // On a non-200 status, custom_msg from data.errors is shown in a red
                        // snackbar, with optString giving empty text if that key is missing; the
                        // screen is then replaced by the dashboard.
                        val navController = findNavController()
                        val jsonObject = dataObject.getJSONObject("errors")
                        val text =
                            jsonObject.optString("custom_msg")
                        Common.pDialog.dismiss()
                        Common.SnackBarText(
                            requireActivity().findViewById(android.R.id.content),
                            text,
                            "",
                            "ED0000"
                        )
                        navController.popBackStack()
                        navController.navigate(R.id.navigation_dashboard)
                    }
                } catch (e: Exception) {
                    // Any parse or type failure in the block lands here. Hiding the quiz layout
                    // leaves no question on screen.
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    binding.mainLayout.visibility = View.GONE
                }
            }

            // A network failure hides the quiz layout and reports no connection; nothing is
            // retried.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Common.pDialog.dismiss()
                binding.mainLayout.visibility = View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // Initial progress
        progress = currentQuestionPosition + 1
        // Runs before the response arrives, so questionLists holds whatever the field already
        // held, which is empty on a first view. changeNextQuestion and PreviousQuestion set max
        // again on each move.
        binding.progress.max = questionLists.size
        if (progress == 1) {
            progress = currentQuestionPosition + 1
            binding.progress.max = questionLists.size
            binding.progress.progress = 1
        } else {
            binding.progress.progress = progress!!
        }


        // All four option listeners follow one pattern. Each stores the tapped option's text,
        // marks that row with the selected background and check icon, resets the other three rows,
        // and writes the text and an option number from 1 to 4 into the current Quiz item.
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

            // The stored text, not the option number, is what getCurrentAnswer and
            // getInCurrentAnswer compare with the answer.
            questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            questionLists.get(currentQuestionPosition).setOptionId1("1")

        }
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

            questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            questionLists.get(currentQuestionPosition).setOptionId1("2")
        }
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
            questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            questionLists.get(currentQuestionPosition).setOptionId1("3")

        }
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
            questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            questionLists.get(currentQuestionPosition).setOptionId1("4")

        }
        // Moving forward needs a pick on the shown question. PreviousQuestion clears the pick, so
        // a revisited question must be answered again before Next works.
        binding.nextButton.setOnClickListener {
            if(selectedOptionByUser.length == 0){
                Toast.makeText(requireContext(), "Please Choose Answer", Toast.LENGTH_SHORT).show()

            }else{
                changeNextQuestion()
            }

        }
        binding.previousQuestion.setOnClickListener {
            PreviousQuestion()
        }


        return binding.root
    }

    /**
     * Advances one question, or finishes the quiz when called on the last one. With 5 questions,
     * Next on question 4 moves the index to 4, relabels the button and shows question 5. Next
     * again moves the index to 5, which fails the size check and goes to the result screen.
     */
    fun changeNextQuestion() {
        Log.e("NextQuestionPosition", currentQuestionPosition.toString())
        currentQuestionPosition++
        progress = currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        binding.progress.progress = progress!!
        if (currentQuestionPosition + 1 == questionLists.size) {
            binding.nextButton.text = "শেষ করুন"
            Log.e("Print Answer", selectedOptionByUser)
        }
        // Clearing selectedOptionByUser and resetting all four rows means each newly shown
        // question opens with nothing marked.
        if (currentQuestionPosition < questionLists.size) {
            selectedOptionByUser = ""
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


            binding.questions.text = "${currentQuestionPosition + 1}" + "/" + "${questionLists.size}"
            binding.question.text = questionLists.get(currentQuestionPosition).question
            binding.option1.setText(questionLists.get(currentQuestionPosition).option1)
            binding.option2.setText(questionLists.get(currentQuestionPosition).option2)
            binding.option3.setText(questionLists.get(currentQuestionPosition).option3)
            binding.option4.setText(questionLists.get(currentQuestionPosition).option4)

        } else {
            // The timer is stopped before leaving, so no later tick updates labels or navigates
            // again.
            quizTimer!!.purge()
            quizTimer!!.cancel()


            // The bundle carries the three counts as strings, the sl and cmp_id values, and the
            // whole ArrayList as a Serializable, so the result screen receives each question
            // together with the user's pick.
            val bundle = Bundle()


            bundle.putString("correct", getCurrentAnswer().toString())
            bundle.putString("incorrect", getInCurrentAnswer().toString())
            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
            bundle.putString("sl", slNo)
            bundle.putString("subID", subjectID)
            bundle.putSerializable("questions", questionLists)

            // Popping first removes this quiz from the back stack, so back from the result screen
            // does not return to it.
            navController.popBackStack()
            navController.navigate(R.id.satchallengeresultFragment, bundle)
        }


    }

    /**
     * Steps back one question and clears the pick stored on that question, so going back
     * un-answers it. On the first question it only shows a toast.
     */
    fun PreviousQuestion() {
        if (currentQuestionPosition == 0) {
            Toast.makeText(requireContext(), "No Previous Question", Toast.LENGTH_SHORT).show()

        } else {
            --currentQuestionPosition
            Log.e("PreviQuestionPosition", currentQuestionPosition.toString())
            // Two minus one adds up to the one-based position, the same value changeNextQuestion
            // gives.
            progress = currentQuestionPosition + 2 - 1
            binding.progress.max = questionLists.size
            binding.progress.progress = progress!!
            if (currentQuestionPosition < questionLists.size) {
                selectedOptionByUser = ""
                questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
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

                binding.questions.text = "${currentQuestionPosition + 2 - 1}" + "/" + "${questionLists.size}"
                binding.question.text = questionLists.get(currentQuestionPosition).question
                binding.option1.setText(questionLists.get(currentQuestionPosition).option1)
                binding.option2.setText(questionLists.get(currentQuestionPosition).option2)
                binding.option3.setText(questionLists.get(currentQuestionPosition).option3)
                binding.option4.setText(questionLists.get(currentQuestionPosition).option4)
            }
        }
    }

    /**
     * Counts items whose stored pick equals the answer text exactly. For three questions picked
     * right, wrong and not at all, it returns 1.
     */
    private fun getCurrentAnswer(): Int {
        var correctCount = 0
        for (i in 0..questionLists.size - 1) {
            val userAsnwer: String = questionLists.get(i).userSelectAnswer.toString()
            Log.e("getUserSelectedAnswer", userAsnwer)
            val rightAnswer: String = questionLists.get(i).answer.toString()
            Log.e("getAnswer", rightAnswer)
            if (userAsnwer.equals(rightAnswer)) {
                correctCount++

            }
        }
        return correctCount
    }

    /**
     * Counts picks that are non-empty and differ from the answer, so an unanswered item is never
     * counted here; the same three questions give 1.
     */
    private fun getInCurrentAnswer(): Int {
        var incorrectCount = 0
        for (i in 0..questionLists.size - 1) {
            val userAsnwer: String = questionLists.get(i).userSelectAnswer.toString()
            val rightAnswer: String = questionLists.get(i).answer.toString()
            if (!userAsnwer.equals(rightAnswer) && userAsnwer.isNotEmpty()) {
                incorrectCount++

            }
        }
        return incorrectCount
    }

    /**
     * Counts items with an empty pick; the same three questions give 1. When no answer text is
     * empty, the three counts add up to the list size, here 1 plus 1 plus 1 equals 3.
     */
    private fun getNumberOfUnAnswer(): Int {
        var unAnsweredCount = 0
        for (i in 0..questionLists.size - 1) {
            val userAsnwer: String = questionLists.get(i).userSelectAnswer.toString()
            // A question without a selected answer has an empty answer string
            if (userAsnwer.isEmpty()) {
                unAnsweredCount++

            }
        }
        return unAnsweredCount
    }

    /**
     * Marks the row whose current text equals the stored answer of the shown question. The when
     * takes the first matching option; if no option text matches, nothing changes.
     */
    private fun revealAnswer() {
        val answer = questionLists[currentQuestionPosition].answer
        when (answer) {
            binding.option1.text.toString() -> {
                binding.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption1.setImageResource(R.drawable.correct)
                binding.option1.setTextColor(Color.WHITE)

            }
            binding.option2.text.toString() -> {
                binding.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption2.setImageResource(R.drawable.correct)
                binding.option2.setTextColor(Color.WHITE)
            }
            binding.option3.text.toString() -> {
                binding.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption3.setImageResource(R.drawable.correct)
                binding.option3.setTextColor(Color.WHITE)

            }
            binding.option4.text.toString() -> {
                binding.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption4.setImageResource(R.drawable.correct)
                binding.option4.setTextColor(Color.WHITE)

            }
        }
    }


    /**
     * A new Timer is made on every resume because onPause cancels the previous one, and a
     * cancelled java.util.Timer cannot schedule again. The first tick fires one second after
     * resume, then one each second.
     */
    override fun onResume() {
        super.onResume()

        quizTimer = Timer() // At this line a new Thread will be created
        quizTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Runs on the timer thread. Seconds wraps from 0 to 59 while one minute is taken
                // off, so 10:00 becomes 09:59 and 09:00 becomes 08:59.
                if (seconds == 0) {
                    totalTimeinMins--
                    seconds = 59
                } else {
                    seconds--
                }

                // Label updates and navigation must run on the main thread, so each tick posts
                // them through a Handler bound to the main looper.
                val handler = Handler(Looper.getMainLooper())
                handler.post() {
                    //Do UI Thread stuff here
                    var minutsUI: String = totalTimeinMins.toString()

                    var secondsUI: String = seconds.toString()
                    // Single-digit values get a leading zero, so 5 becomes 05 while 12 stays 12.
                    // The finish check below compares these padded strings.
                    if (minutsUI.length == 1) {
                        minutsUI = "0$minutsUI"

                    }
                    if (secondsUI.length == 1) {
                        secondsUI = "0$secondsUI"

                    }
                    binding.timeRemaining.text = "\u09b8\u09ae\u09af\u09bc বাকি আছে \n-$minutsUI:$secondsUI মিনিট"

                    // Reaching 00:00 ends the quiz the same way as Next on the last question, with
                    // the same bundle and destination.
                    if (minutsUI.equals("00") && secondsUI.equals("00")) {

                        quizTimer!!.purge()
                        quizTimer!!.cancel()


                        val bundle = Bundle()


                        bundle.putString("correct", getCurrentAnswer().toString())
                        bundle.putString("incorrect", getInCurrentAnswer().toString())
                        bundle.putString("un_answer", getNumberOfUnAnswer().toString())
                        bundle.putString("sl", slNo)
                        bundle.putString("subID", subjectID)
                        bundle.putSerializable("questions", questionLists)

                        navController.popBackStack()
                        navController.navigate(R.id.satchallengeresultFragment, bundle)
                    }

                }
            }
        }, 1000, 1000)
    }

    /**
     * Cancelling here stops ticks while the screen is not in front; totalTimeinMins and seconds
     * keep their values for the next onResume.
     */
    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")

        super.onPause()

        quizTimer!!.purge()
        quizTimer!!.cancel()

        Log.e("Pause Second", seconds.toString())

    }


    //Calculating days/hours/minutes/seconds
    fun calculateTime(seconds: Long) {

        // Subtracts the larger unit from each total, so 3725 seconds gives 0 days, 1 hour, 62
        // minus 60 equals 2 minutes, and 3725 minus 3720 equals 5 seconds. The result is printed
        // to standard output.
        val days: Long = TimeUnit.SECONDS.toDays(seconds)
        val hours: Long = TimeUnit.SECONDS.toHours(seconds) - days * 24
        val minutes: Long = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.SECONDS.toHours(seconds) * 60
        val second: Long = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.SECONDS.toMinutes(seconds) * 60

        println(" Day $days Hours $hours Minute $minutes Seconds $second")
    }
}
