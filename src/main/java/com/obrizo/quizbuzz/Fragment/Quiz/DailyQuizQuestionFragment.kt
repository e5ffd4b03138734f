/*
 * Runs a timed daily quiz screen. It loads a subject's questions from the network, shows them one
 * at a time with four options, and posts each answer back as the user moves forward. onCreateView
 * starts the fetch and wires the option, Next and Previous buttons. Every handler reads the shared
 * question list and position index. changeNextQuestion increments the position before calling
 * submitDailyQuiz, so each post describes the question just left. A Timer started in onResume and
 * cancelled in onPause counts the time down; when it runs out or the last Next is pressed, a
 * completing post goes out and the tallies go to the result screen.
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
import com.obrizo.quizbuzz.Model.QuizDailyQuiz
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentQuizBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyQuizQuestionFragment : Fragment() {
    lateinit var binding: FragmentQuizBinding
    /**
     * Zero-based index of the question on screen; submitDailyQuiz reads the entry one below it, so
     * it must be at least 1 when a post is made.
     */
    private var currentQuestionPosition = 0
    /**
     * Filled from the fetch response; it also carries each user's pick, which the three counting
     * methods read and which is passed whole to the result screen.
     */
    var questionLists = ArrayList<QuizDailyQuiz>()

    /**
     * Text of the option picked for the question on screen; it is cleared on every move, so Next
     * stays blocked until a new pick is made.
     */
    private var selectedOptionByUser = ""
    /**
     * One JSON object reused by every post; each put overwrites the same keys, so only the latest
     * values are sent.
     */
    val sendResult = org.json.JSONObject()
    var selectedTopicName: String? = null
    var progress: Int? = null
    lateinit var navController: NavController
    lateinit var dailyQuizPlayerId: String
    /**
     * Replaced with a new Timer on every resume, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private var quizTimer: Timer? = null
    /**
     * Seconds part of the remaining time; together with totalTimeinMins it survives pause and
     * resume, so the countdown continues from where it stopped.
     */
    private var seconds = 0
    private var totalTimeinMins = 0
     /**
      * Set only by a successful fetch; submitDailyQuiz reads it and the next field, so a post
      * before that fetch would throw UninitializedPropertyAccessException.
      */
     lateinit var daily_quiz_exams_id:String
    lateinit var quiz_subject_count:String
    lateinit var subjectid: String

    /**
     * Retrofit service built once per fragment instance and used for both the fetch and the answer
     * posts.
     */
    val retService =
        Rettrofit.getInstance().create(Services::class.java)

    companion object {
        // Companion field shared by every instance of this fragment; onCreateView overwrites it
        // each time a view is made.
        var mInteger: Int = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mInteger = 20
        // The back callback below is registered with this fragment as lifecycle owner, so it only
        // acts while the fragment is started, and it sends the user to the dashboard instead of
        // the previous screen.
        navController = findNavController()
        //this part helps to detect the back button of android
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navController.navigate(R.id.navigation_dashboard)
                    // this method will call if we press the device back button
                }
            })
        binding = FragmentQuizBinding.inflate(inflater, container, false)
        navController = findNavController()
        // The loading dialog shown here is dismissed by the fetch callback, on both success and
        // failure.
        Common.loading(requireContext())
        Common.pDialog.show()
        selectedTopicName = "java"
        var subject_id = arguments?.get("id")
        val title = arguments?.get("title")
        // toString on a missing argument gives the text "null", so subjectid is never a Kotlin
        // null.
        subjectid=subject_id.toString()
        dailyQuizPlayerId=arguments?.get("daily_quiz_player_id").toString()
        binding.title.setText(title.toString())
        Log.e("SubjectId", id.toString())
        Log.e("daily_quiz_player_id", dailyQuizPlayerId.toString())
        // The fetch is asynchronous; the callbacks run later on the main thread, after the rest of
        // onCreateView has already returned.
        retService.dailyQuiz(subjectid).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseBody: JsonObject? = response.body()
                Common.pDialog.dismiss()
                binding.mainLayout.visibility = View.VISIBLE
                try {
                    // A null body becomes the text "null", which JSONObject rejects, so a missing
                    // body or any missing key below ends in the catch.
                    val jsonObject = JSONObject(responseBody.toString())
                    // The status is read as a string under the key "0"; only "200" counts as
                    // success.
                    if (jsonObject.getString("0").equals("200")) {
                        val dataObject = jsonObject.getJSONObject("data")
                        val allData = dataObject.getJSONObject("all_data")
                         daily_quiz_exams_id=allData.getString("daily_quiz_exams_id")
                         quiz_subject_count=allData.getString("quiz_subject_count")
                        val jsonarray = allData.getJSONArray("quiz")
                        Log.e("Response", dataObject.toString())

                        // With no questions there is nothing to show, so the quiz is removed from
                        // the back stack and the dashboard opens; return skips the rest of the
                        // parsing.
                        if (jsonarray.length() == 0) {
                            navController.popBackStack()
                            navController.navigate(R.id.navigation_dashboard)
                            Toast.makeText(requireContext(), "No Question Found", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // A view made again (Back from the dashboard) starts the quiz again
                        questionLists.clear()
                        currentQuestionPosition = 0
                        selectedOptionByUser = ""
                        for (i in 0..jsonarray.length() - 1) {
                            val questionObject = jsonarray.getJSONObject(i)
                            Log.e("PositionQ", i.toString())
                            // Each question text gets a 1-based number prefix, e.g. index 0 is
                            // shown as "1. " followed by the question; the trailing two empty
                            // strings fill the last constructor fields.
                            questionLists.add(QuizDailyQuiz("${i + 1}. " + questionObject.getString("question"),
                                questionObject.getString("option1"),
                                questionObject.getString("option2"),
                                questionObject.getString("option3"),
                                questionObject.getString("option4"),
                                questionObject.getString("answer_text"),
                                questionObject.getString("question_id"),
                                questionObject.getString("modelTestQuestionID"),
                                questionObject.getString("per_question_mark"),
                                questionObject.getString("per_question_time"),"",""
                            ))
                            Log.e("Obj", questionObject.toString())
                        }
                        // The first question is put on screen directly, since changeNextQuestion
                        // only draws questions after a move.
                        binding.question.text = questionLists.get(0).question
                        binding.option1.text = questionLists.get(0).option1
                        binding.option2.text = questionLists.get(0).option2
                        binding.option3.text = questionLists.get(0).option3
                        binding.option4.text = questionLists.get(0).option4

                        // 15 seconds per question
                        val timeMins =questionLists.size * 15
                        // The product is a count of seconds split into minutes and seconds. For
                        // example, 10 questions give 150, so minutes = 150 % 3600 / 60 = 2 and
                        // seconds = 150 % 60 = 30.
                        var minutes = timeMins % 3600 / 60
                        var seconds: Int = timeMins % 3600 % 60
                        totalTimeinMins = minutes
                        // The qualified name is needed because the local seconds above shadows the
                        // field the timer counts down.
                        this@DailyQuizQuestionFragment.seconds = seconds

                        binding.questions.text = "${(currentQuestionPosition + 1)}/${questionLists.size}"
                        binding.totalQuestion.text ="মোট প্রশ্ন \n${questionLists.size.toString()}"
                        // Shows the starting time as minutes:seconds without padding, so 4
                        // questions (60) read as 1:0.
                        binding.totalTime.text ="  \u09b8\u09ae\u09df \n$totalTimeinMins:${seconds.toString()} \u09ae\u09bf\u09a8\u09bf\u099f"

                    } else {
                        val navController = findNavController()
                        // On a non-200 status, the message is taken from data.errors.custom_msg
                        // with square brackets stripped, shown in a snackbar, and the user is sent
                        // back to the dashboard.
                        val dataObject = jsonObject.getJSONObject("data")

                        val error = dataObject.getJSONObject("errors")
                        Common.pDialog.dismiss()

                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),
                            "${error.optString("custom_msg").replace("[", "").replace("]", "")}",
                            "",
                            "ED0000")
                        navController.popBackStack()
                        navController.navigate(R.id.navigation_dashboard)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // isAdded keeps the toast from being made after the fragment has left its
                    // activity.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    binding.mainLayout.visibility = View.GONE
                }


            }

            // A network failure hides the quiz layout and leaves the user on this screen.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                binding.mainLayout.visibility = View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
        // These lines run before the fetch answers, so they see the list as it stands now; on a
        // first load it is empty, max is 0 and progress starts at 1.
        progress = currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        if (progress == 1) {
            progress = currentQuestionPosition + 1
            binding.progress.max = questionLists.size
            binding.progress.progress = 1
        } else {
            binding.progress.progress = progress!!
        }


        // Each option listener stores the option's text as the pick, highlights that option,
        // resets the other three, and writes the pick and the option's number ("1" to "4") into
        // the current question.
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
            // The stored pick is what the tallies compare with the answer; picking again simply
            // overwrites it.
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
        //end button clicks

        binding.nextButton.setOnClickListener {

            // An empty pick means nothing was chosen for the question on screen.
            if (selectedOptionByUser.length == 0) {
                Toast.makeText(requireContext(), "Please Choose Answer", Toast.LENGTH_SHORT).show()
            } else {
                changeNextQuestion()
            }


        }
        binding.previousQuestion.setOnClickListener {
            PreviousQuestion()
        }




        return binding.root
    }

    fun changeNextQuestion() {
        Log.e("NextQuestionPosition", currentQuestionPosition.toString())
        // The increment comes first because submitDailyQuiz posts the question at position - 1,
        // the one just answered.
        currentQuestionPosition++
        progress = currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        binding.progress.progress = progress!!
        // The last answer goes once, with the completing post below
        if (currentQuestionPosition < questionLists.size) submitDailyQuiz("0")
        Log.e("NextPosition", currentQuestionPosition.toString())
        // True when moving onto the last question; e.g. with 5 questions, going from index 3 to 4
        // gives 5 == 5, and the Next button gets its finishing label.
        if ((currentQuestionPosition + 1) == (questionLists.size)) {
            binding.nextButton.text = "শেষ করুন"
            Log.e("Print Answer", selectedOptionByUser.toString())
        }
        // While questions remain, the pick is cleared, all four options are reset and the next
        // question is drawn; past the end, the quiz finishes.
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
            binding.questions.text = "${(currentQuestionPosition + 1)}/${questionLists.size}"
            binding.question.text = questionLists.get(currentQuestionPosition).question
            binding.option1.text = questionLists.get(currentQuestionPosition).option1
            binding.option2.text = questionLists.get(currentQuestionPosition).option2
            binding.option3.text = questionLists.get(currentQuestionPosition).option3
            binding.option4.text = questionLists.get(currentQuestionPosition).option4

        } else {
            // Reached when Next is pressed on the last question; the position now equals the list
            // size, so this completing post carries the last question's answer.
            submitDailyQuiz("1")
            quizTimer!!.purge()
            quizTimer!!.cancel()
            val bundle = Bundle()
            // The three tallies are computed from the picks stored in questionLists and passed as
            // strings with the list itself to the result screen.
            bundle.putString("correct", getCurrentAnswer().toString())
            bundle.putString("incorrect", getInCurrentAnswer().toString())
            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
            bundle.putSerializable("questions", questionLists)
            // Popping first removes the quiz from the back stack, so going back from the results
            // does not return to it.
            navController.popBackStack()
            navController.navigate(R.id.dailyQuizresultFragment, bundle)

        }
    }

    fun PreviousQuestion() {
        // At index 0 there is nothing to go back to, so only a message is shown.
        if (currentQuestionPosition == 0) {
            Toast.makeText(requireContext(), "No Previous Question", Toast.LENGTH_SHORT).show()

        } else {
            currentQuestionPosition--
            Log.e("PreviQuestionPosition", currentQuestionPosition.toString())
            // Equals currentQuestionPosition + 1, the 1-based number of the question returned to.
            progress = (currentQuestionPosition + 2) - 1
            binding.progress.max = questionLists.size
            binding.progress.progress = progress!!

            if (currentQuestionPosition < questionLists.size) {
                selectedOptionByUser = ""
                // Going back erases the stored pick for that question, so it counts as unanswered
                // unless the user picks again.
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
                binding.questions.text =
                    "${(currentQuestionPosition + 2) - 1}/${questionLists.size}"
                binding.question.text = questionLists.get(currentQuestionPosition).question
                binding.option1.text = questionLists.get(currentQuestionPosition).option1
                binding.option2.text = questionLists.get(currentQuestionPosition).option2
                binding.option3.text = questionLists.get(currentQuestionPosition).option3
                binding.option4.text = questionLists.get(currentQuestionPosition).option4
            }
        }
    }

    /**
     * Counts questions whose stored pick equals the answer text. For example, with picks right,
     * wrong and empty across three questions, this returns 1, as do the next two methods.
     */
    private fun getCurrentAnswer(): Int {
        var counterS = 0
        for (item in questionLists) {
            if (item.userSelectAnswer == item.answer) {
                counterS++
            }
        }
        return counterS
    }

    private fun getInCurrentAnswer(): Int {
        var counterR = 0
        for (item in questionLists) {
            // An empty pick is excluded, so skipped questions are counted only by
            // getNumberOfUnAnswer.
            if (item.userSelectAnswer != item.answer && item.userSelectAnswer != "") {
                counterR++
            }
        }
        return counterR
    }

    private fun getNumberOfUnAnswer(): Int {
        var counterR = 0
        for (item in questionLists) {
            if (item.userSelectAnswer.equals("")) {
                counterR++
            }
        }
        return counterR
    }

    /**
     * Highlights the option whose text equals the stored answer; the checks run from option 1 to 4
     * and the first match wins, so at most one option is marked.
     */
    private fun revealAnswer() {
        val answer = questionLists.get(currentQuestionPosition).answer
        if (binding.option1.text.toString() == answer) {
            binding.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption1.setImageResource(R.drawable.correct)
            binding.option1.setTextColor(Color.WHITE)

        } else if (binding.option2.text.toString() == answer) {
            binding.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption2.setImageResource(R.drawable.correct)
            binding.option2.setTextColor(Color.WHITE)


        } else if (binding.option3.text.toString() == answer) {
            binding.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption3.setImageResource(R.drawable.correct)
            binding.option3.setTextColor(Color.WHITE)

        } else if (binding.option4.text.toString() == answer) {
            binding.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
            binding.imageOption4.setImageResource(R.drawable.correct)
            binding.option4.setTextColor(Color.WHITE)
        }
    }

    override fun onResume() {
        super.onResume()
        quizTimer = Timer()
        // The first tick comes after one second and then every second, on the Timer's own
        // background thread.
        quizTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // Borrows a minute when the seconds reach zero; e.g. 2:00 becomes 1:59 on the
                    // next tick.
                    if (seconds == 0) {
                        totalTimeinMins--
                        seconds = 59
                    } else {
                        seconds--
                    }
                    // Views may only be touched on the main thread, so the display update and the
                    // finish check are posted to the main looper.
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        var min = totalTimeinMins.toString()
                        var sec = seconds.toString()
                        // Single digits are zero-padded, so 2 minutes 5 seconds shows as -02:05.
                        if (min.length == 1) {
                            min = "0$min"
                        }
                        if (sec.length == 1) {
                            sec = "0$sec"
                        }
                        binding.timeRemaining.text = "\u09b8\u09ae\u09af\u09bc \u09ac\u09be\u0995\u09bf \u0986\u099b\u09c7 \n-$min:$sec \u09ae\u09bf\u09a8\u09bf\u099f"
                        // Time is up when both padded parts read "00"; the timer is stopped first
                        // so no further tick can finish the quiz a second time.
                        if (min == "00" && sec == "00") {
                            quizTimer!!.purge()
                            quizTimer!!.cancel()
                            // The shown question's answer goes as the completing post
                            currentQuestionPosition++
                            submitDailyQuiz("1")
                            // Builds the same result bundle as the last Next, from whatever picks
                            // are stored when time runs out.
                            val bundle = Bundle()
                            bundle.putString("correct", getCurrentAnswer().toString())
                            bundle.putString("incorrect", getInCurrentAnswer().toString())
                            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
                            bundle.putSerializable("questions", questionLists)
                            navController.popBackStack()
                            navController.navigate(R.id.dailyQuizresultFragment, bundle)
                        }
                    }
                }
            },
            1000,
            1000)

    }

    /**
     * Posts the answer to the question at currentQuestionPosition - 1; isComplete "1" marks the
     * final post and "0" a per-question one.
     */
    fun submitDailyQuiz(isComplete: String) {
        sendResult.put("dailyQuizPlayerId", dailyQuizPlayerId.toString())
        sendResult.put("dailyQuizExamsId", daily_quiz_exams_id.toString())
        // The option number recorded by the option listeners is sent as the answer, not the option
        // text.
        sendResult.put("answer", questionLists.get(currentQuestionPosition-1).optionId)
        sendResult.put("questionsID", questionLists.get(currentQuestionPosition-1).questionId)
        sendResult.put("isComplete", isComplete)

        // Correctness is judged by comparing the current pick text with the answer text; an empty
        // pick, as when time runs out, always gives "0".
        if (selectedOptionByUser == questionLists.get(currentQuestionPosition-1).answer) {
            sendResult.put("isCorect", "1")
        } else {
            sendResult.put("isCorect", "0")
        }
        // The already incremented position, so this is the 1-based number of the question being
        // posted.
        sendResult.put("sequence", currentQuestionPosition.toString())
        sendResult.put("per_question_mark", questionLists.get(currentQuestionPosition-1).per_question_mark)
         sendResult.put("subjectId", subjectid)
        sendResult.put("modelTestQuestionID", questionLists.get(currentQuestionPosition-1).modelTestQuestionID)
         sendResult.put("quiz_subject_count", quiz_subject_count)
        Log.e("SendData", sendResult.toString())
        Log.e("SubmitPosition", currentQuestionPosition.toString())
        val MEDIA_TYPE: MediaType? = "application/json".toMediaType()
        for (i in 0 until questionLists.size) {
            Log.e("FragmentPosition", i.toString())

        }
        // The whole shared JSON object is sent as the request body with an application/json media
        // type.
        val body: RequestBody =
            sendResult.toString().toRequestBody(MEDIA_TYPE)
        retService.dailyQuizSubmit(body).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                var responseBody = response.body()
                Log.e("Response", responseBody.toString())
                try {
                    val jsonObject = JSONObject(responseBody.toString())
                    val dataObject = jsonObject.getJSONObject("data")
                    Log.e("DataObject", dataObject.toString())
                    // Only the completing post dismisses the dialog and shows the server's success
                    // message; per-question replies are only logged.
                    if (isComplete.equals("1")) {
                        Common.pDialog.dismiss()
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),
                            dataObject.getString("success_message"),
                            "",
                            "144317")

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A reply that cannot be parsed, or has no data object, shows the server error
                    // toast if the fragment is still attached.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }


            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })


    }

    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")
        super.onPause()
        // The timer is cancelled on every pause and recreated in onResume; the remaining time
        // stays in the fields.
        quizTimer!!.purge()
        quizTimer!!.cancel()
        Log.e("Pause Second", seconds.toString())
    }
    /**
     * Splits a count of seconds into days, hours, minutes and seconds by subtracting the larger
     * units. For example, 90061 gives 1 day, 25 - 24 = 1 hour, 1501 - 1500 = 1 minute and 90061 -
     * 90060 = 1 second.
     */
    fun calculateTime(seconds: Long) {
        val day = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) -
                TimeUnit.DAYS.toHours(day)
        val minute = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds))
        val second = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
        System.out.println(" Day $day Hours $hours Minute $minute Seconds $second")
    }

}
