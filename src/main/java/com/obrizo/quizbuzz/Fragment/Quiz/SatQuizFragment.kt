/*
 * Runs a timed quiz screen. It fetches the quiz for the id in the fragment arguments, parses the
 * JSON reply into a list of Quiz items and shows them one at a time. Option taps record the user's
 * choice on the current item and mark the correct option. The next and previous buttons move the
 * shared index and redraw the question. A Timer started in onResume counts down from the server's
 * duration and is cancelled in onPause. Moving past the last question, or the clock reaching
 * 00:00, stops the timer and opens the result screen with correct, incorrect and unanswered
 * counts.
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

class SatQuizFragment : Fragment() {
    lateinit var binding: FragmentQuizBinding
    /**
     * Filled from the server reply. Each item also holds the user's stored answer, which the three
     * counting methods read and which is sent whole to the result screen.
     */
    var questionLists: ArrayList<Quiz> = ArrayList()
    /**
     * Zero-based index of the shown question. The progress bar and the "n/size" label show it plus
     * one.
     */
    private var currentQuestionPosition = 0
    var selectedTopicName: String? = null
    lateinit var navController:NavController


    /**
     * Quiz length in whole minutes, parsed from the reply's duration string.
     */
    var durationfromServer = 0
    var progress: Int? = null

    //java timer schedule countdown implementation
    private var seconds = 0
    /**
     * Minutes part of the countdown, with seconds holding the 0..59 part. Both keep their values
     * across onPause, so a resumed timer continues from the paused time.
     */
    private var totalTimeinMins = 0
    /**
     * Recreated in each onResume, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var quizTimer: Timer? = null
    /**
     * Text of the option chosen for the shown question, where empty means not yet answered. It
     * blocks a second tap and holds the next button back until a choice is made.
     */
    private var selectedOptionByUser: String = ""
    /**
     * Set from the reply's sl field and passed to the result screen, so it has to be loaded before
     * the quiz finishes.
     */
    lateinit var slNo :String

    companion object {
        var mInteger = 10
    }

    /**
     * Retrofit service built when the fragment is constructed. satQuiz supplies the quiz request.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        mInteger = 20

        navController = findNavController()
        // The callback is registered with this fragment as lifecycle owner, so back presses go to
        // the dashboard only while this screen's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {

            // custom functionality for back pressed
            override fun handleOnBackPressed() {

                navController.navigate(R.id.navigation_dashboard)
            }
        })


        binding = FragmentQuizBinding.inflate(inflater, container, false)

        navController = findNavController();
        // The loading dialog stays up until onResponse or onFailure dismisses it.
        Common.loading(requireContext())
        Common.pDialog.show()
        selectedTopicName = "java"
        val id = arguments?.get("id")
        val title = arguments?.get("title")
        binding.title.setText(title .toString())
        Log.e("Id",id.toString())

        // The call is asynchronous, so the code after enqueue runs at once. The list is filled
        // later, inside onResponse.
        retService.satQuiz(id.toString())
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {

                    val responseObject = response.body()
                    Common.pDialog.dismiss()
                    binding.mainLayout.visibility = View.VISIBLE

                    try {

                        //Object Parsing
                        val json = JSONObject(responseObject.toString())
                        // The expected shape is data.all_data with sl, duration and a quiz array.
                        // A null body becomes the string "null", which JSONObject rejects. A
                        // missing key or a non-numeric duration also throws. Each of these lands
                        // in the catch below, which hides the layout.
                        val data = json.getJSONObject("data")
                        val allData = data.getJSONObject("all_data")
                        slNo = allData.getString("sl")
                        durationfromServer = allData.getString("duration").toInt()
                        val jsonArray: JSONArray = allData.getJSONArray("quiz")



                        // With no questions the screen goes to the dashboard, and the return skips
                        // the rest of setup.
                        if(jsonArray.length()==0){
                            navController.popBackStack()
                            navController.navigate(R.id.navigation_dashboard)
                            Toast.makeText(requireContext(),"No Question Found",Toast.LENGTH_SHORT).show()
                            return
                        }
                        Log.e("Response", data.toString())
                        // A view made again (Back from the dashboard) starts the quiz again
                        questionLists.clear()
                        currentQuestionPosition = 0
                        selectedOptionByUser = ""
                        // Each element needs all seven fields, or getString throws and the whole
                        // load falls into the catch.
                        for (i in 0 until jsonArray.length()) {
                            val jsonObejct = jsonArray.getJSONObject(i)

                            val question = jsonObejct.getString("question")
                            val option1 = jsonObejct.getString("option1")
                            val option2 = jsonObejct.getString("option2")
                            val option3 = jsonObejct.getString("option3")
                            val option4 = jsonObejct.getString("option4")
                            val answer = jsonObejct.getString("answer_text")
                            val questionId = jsonObejct.getString("model_test_question_id")
                            questionLists.add(
                                Quiz(
                                    question,
                                    option1,
                                    option2,
                                    option3,
                                    option4,
                                    answer,
                                    questionId,
                                    "",
                                    ""
                                )
                            )
                            Log.e("Obj",jsonObejct.toString())
                        }

                        // Shows the first item directly. Index 0 exists here because the empty
                        // case returned above.
                        binding.question.text = questionLists.get(0).question
                        binding.option1.text = questionLists.get(0).option1
                        binding.option2.text = questionLists.get(0).option2
                        binding.option3.text = questionLists.get(0).option3
                        binding.option4.text = questionLists.get(0).option4

                        // Resets the countdown to the full duration, discarding ticks from a timer
                        // started in onResume before this reply came. For a duration of 2, the
                        // first tick shows 01:59 and the 120th shows 00:00.
                        totalTimeinMins = durationfromServer
                        seconds = 0

                        binding.questions.text = "${currentQuestionPosition + 1}/${questionLists.size}"
                        binding.totalQuestion.text= "মোট প্রশ্ন \n" + questionLists.size
                        binding.totalTime.text=  "  সময় \n" + totalTimeinMins + " মিনিট"

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // isAdded avoids a toast when the fragment is no longer attached as the
                        // reply arrives.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                        binding.mainLayout.visibility = View.GONE
                    }

                }

                // Network failure: no list is loaded and the quiz layout stays hidden.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    binding.mainLayout.visibility = View.GONE
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })


        //Progress bar Calculation
        progress = currentQuestionPosition + 1
        // This block runs before onResponse fills the list. On a first view the position is 0, so
        // progress is 1 and the else branch sets the bar to 1, with max taken from the list as it
        // stands.
        binding.progress.max = questionLists.size
        if (progress == null || progress != 1) {
            binding.progress.progress = progress!!

        } else {
            progress = currentQuestionPosition + 1
            binding.progress.max = questionLists.size
            binding.progress.progress = 1
        }

        //Click listeners of the options and of the next and previous buttons

        binding.option1.setOnClickListener {
            // Only the first tap on a question counts. The tapped option is painted with the
            // wrong-answer background first, then revealAnswer repaints the correct option. So a
            // correct pick ends with the right-answer background, and a wrong pick leaves two
            // options marked.
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option1.text.toString()
                binding.option1Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option1.setTextColor(Color.WHITE)
                revealAnswer()
                // Stores the option text, which the counting methods later compare with
                // answer_text.
                questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        binding.option2.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option2.text.toString()
                binding.option2Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option2.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        binding.option3.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option3.text.toString()
                binding.option3Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option3.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)

            }
        }
        binding.option4.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option4.text.toString()
                binding.option4Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option4.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists.get(currentQuestionPosition).setUserSelecteAnswer(selectedOptionByUser)

            }
        }

        binding.nextButton.setOnClickListener {


            // Moving on requires an answer for the shown question.
            if (selectedOptionByUser.isEmpty()) {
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

    /**
     * Advances the index and either draws the next question or, once the index passes the last
     * item, finishes the quiz. With 5 questions, a click on question 4 reaches index 4 and
     * relabels the button. A click on question 5 moves the index to 5, which fails the size check
     * and goes to the result screen.
     */
    fun changeNextQuestion() {

        Log.e("NextQuestionPosition", currentQuestionPosition.toString())

        currentQuestionPosition++
        progress = currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        binding.progress.progress = progress!!

        //Final Question
        if (currentQuestionPosition + 1 == questionLists.size) {
            binding.nextButton.text = "শেষ করুন"
            Log.e("Print Answer",selectedOptionByUser)
        }


        // Before redrawing, the choice is cleared and every option gets its neutral background,
        // text colour and circle icon back, undoing revealAnswer's marks.
        if (currentQuestionPosition < questionLists.size) {
            selectedOptionByUser = ""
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

            binding.questions.text = "${currentQuestionPosition + 1}/${questionLists.size}"

            binding.question.text = questionLists.get(currentQuestionPosition).question
            binding.option1.text = questionLists.get(currentQuestionPosition).option1
            binding.option2.text = questionLists.get(currentQuestionPosition).option2
            binding.option3.text = questionLists.get(currentQuestionPosition).option3
            binding.option4.text = questionLists.get(currentQuestionPosition).option4

            } else {

            // Stops the countdown before leaving. The timer's own 00:00 branch builds the same
            // bundle.
            quizTimer!!.purge()
            quizTimer!!.cancel()
            // Counts go as strings, along with sl and the full list with stored answers.
            // popBackStack removes this screen before the result screen opens.
            val bundle = Bundle()
            bundle.putString("correct", getCurrentAnswer().toString())
            bundle.putString("incorrect", getInCurrentAnswer().toString())
            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
            bundle.putString("sl",slNo)
            bundle.putSerializable("questions", questionLists)
            navController.popBackStack()
            navController.navigate(R.id.resultFragment,bundle)

        }
    }


    /**
     * Steps back one question and clears that question's stored answer. It then has to be answered
     * again, and counts as unanswered if it is not.
     */
    fun PreviousQuestion() {
        if (currentQuestionPosition == 0) {
            Toast.makeText(requireContext(), "No Previous Question", Toast.LENGTH_SHORT).show()
        } else {
            currentQuestionPosition--
            Log.e("PreviQuestionPosition", currentQuestionPosition.toString())
            // Same value as currentQuestionPosition + 1, keeping the bar and label one-based.
            progress = currentQuestionPosition + 2 - 1
            binding.progress.max = questionLists.size
            binding.progress.progress = progress!!

            if (currentQuestionPosition < questionLists.size) {
                selectedOptionByUser = ""
                questionLists.get(currentQuestionPosition)
                    .setUserSelecteAnswer(selectedOptionByUser)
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

                binding.question.text = questionLists.get(currentQuestionPosition).question
                binding.option1.text = questionLists.get(currentQuestionPosition).option1
                binding.option2.text = questionLists.get(currentQuestionPosition).option2
                binding.option3.text = questionLists.get(currentQuestionPosition).option3
                binding.option4.text = questionLists.get(currentQuestionPosition).option4
            }
        }

    }


    /**
     * Counts items whose stored answer equals the answer text exactly. Matching is by string, so
     * it depends on the option text and answer_text being identical.
     */
    private fun getCurrentAnswer(): Int {
        var result = 0

        for (i in questionLists.indices) {
            val userAnswer = questionLists.get(i).userSelectAnswer;
            val rightAnswer = questionLists.get(i).answer;

            if (userAnswer == rightAnswer) {
                result++;
            }
        }
        return result
    }


    /**
     * Counts every stored answer that differs from the correct one; empty ones are unanswered. So
     * correct, incorrect and unanswered add up to questionLists.size.
     */
    private fun getInCurrentAnswer(): Int {
        var result = 0

        for (i in questionLists.indices) {
            val userAnswer = questionLists.get(i).userSelectAnswer;
            val rightAnswer = questionLists.get(i).answer;

            if (userAnswer != rightAnswer && userAnswer != "") {
                result++;
            }
        }
        return result
    }

    /**
     * Counts items whose stored answer is empty: never answered, or cleared by PreviousQuestion.
     */
    private fun getNumberOfUnAnswer(): Int {
        var result = 0

        for (i in questionLists.indices) {
            val userAnswer = questionLists.get(i).userSelectAnswer;

            if (userAnswer.equals("")) {
                result++;
            }
        }
        return result
    }


    /**
     * Gives the first option whose text equals the current answer the right-answer background,
     * tick icon and white text. If no option matches, nothing is marked. If two options share that
     * text, only the earlier one is marked.
     */
    private fun revealAnswer() {
        val answer = questionLists[currentQuestionPosition].answer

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
        // A fresh Timer on each resume. The first tick comes one second after scheduling, then one
        // every second.
        quizTimer = Timer()


        quizTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // Borrows a minute when the seconds reach zero: from 3:00 the next tick gives
                    // 2:59, and from 2:01 it gives 2:00.
                    if (seconds == 0) {
                        totalTimeinMins--
                        seconds = 59
                    } else {
                        seconds--
                    }
                    // run executes on the Timer's own thread, so the view update is posted to the
                    // main looper.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {


                        var sec = seconds.toString()
                        var mins = totalTimeinMins.toString()

                        // Pads single digits so the label reads like 05:09, and so the finish test
                        // can compare against "00".
                        if (mins.length == 1) {
                            mins = "0$mins";
                        }
                        if (sec.length == 1) {
                            sec = "0$sec"
                        }
                        binding.timeRemaining.text = "সময় বাকি আছে \n-" + mins + ":" + sec + " মিনিট"
                        // Time is up. Runs the same finish steps as changeNextQuestion, with any
                        // question left without an answer counted as unanswered.
                        if (mins == "00" && sec == "00") {
                            quizTimer!!.purge()
                            quizTimer!!.cancel()
                            val bundle = Bundle()
                            bundle.putString("correct", getCurrentAnswer().toString())
                            bundle.putString("incorrect", getInCurrentAnswer().toString())
                            bundle.putString("un_answer", getNumberOfUnAnswer().toString())
                            bundle.putString("sl",slNo)
                            bundle.putSerializable("questions", questionLists)
                            navController.popBackStack()
                            navController.navigate(R.id.resultFragment,bundle)
                        }
                    }
                }
            },
            1000,
            1000
        )
    }

    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")
        super.onPause()
        // Cancelling here stops ticks while the screen is not shown. seconds and totalTimeinMins
        // keep their values for the next onResume.
        quizTimer!!.purge()
        quizTimer!!.cancel()
        Log.e("Pause Second", seconds.toString())
    }


    /**
     * Splits a second count into days, hours, minutes and seconds, subtracting the larger unit
     * each time, and prints them. For 3725: 0 days, 1 hour, 62 - 60 = 2 minutes, 3725 - 3720 = 5
     * seconds.
     */
    fun calculateTime(seconds: Long) {
        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) - days * 24
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        val second = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60
        println(" Day $days Hours $hours Minute $minutes Seconds $second")
    }




}
