/*
 * Runs a timed multiple-choice quiz on one topic's questions fetched from QuestionBank, showing
 * one question at a time and recording each pick on its Quiz object. onCreateView loads the list,
 * sets a budget of five seconds per question and wires the option, next and previous buttons.
 * currentQuestionPosition and selectedOptionByUser are the shared state those handlers read and
 * reset. onResume starts a one-second Timer whose ticks post countdown updates to the main thread,
 * and onPause cancels it. Both the last next press and the countdown reaching zero tally correct,
 * incorrect and unanswered counts and navigate to the result screen with them.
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
import com.obrizo.quizbuzz.Fragment.Db.QuestionBank
import com.obrizo.quizbuzz.Model.Quiz
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentQuizBinding
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Must be hosted in a navigation graph that contains navigation_dashboard and resultFragment,
 * since findNavController and every navigate call here rely on them.
 */
class QuizFragment : Fragment() {
    lateinit var binding: FragmentQuizBinding
    /**
     * Index into questionLists of the question on screen; it moves by one in changeNextQuestion
     * and PreviousQuestion, and reaching questionLists.size means the quiz is finished.
     */
    private var currentQuestionPosition = 0
    var questionLists: List<Quiz> = ArrayList()
    var selectedTopicName: String? = null
    lateinit var navController: NavController
    /**
     * Text of the option picked for the current question, or empty while none is picked; empty
     * both unlocks the option buttons and makes the next button refuse to advance.
     */
    private var selectedOptionByUser = ""
    /**
     * One-based number of the current question, mirrored into the progress bar whose max is the
     * question count.
     */
    var progress:Int? =null

    private var quizTimer: Timer? = null
    /**
     * Remaining time split into seconds and minutes; the timer thread decrements them and onPause
     * leaves them untouched, so the new Timer made in onResume continues from the same value.
     */
    private var seconds = 0
    private var totalTimeinMins = 0

    companion object{
        /**
         * Shared by every instance through the companion; onCreateView sets it to 20 each time a
         * view is created.
         */
        var mInteger :Int = 10
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mInteger = 20
        //Back Pressed Go To Dashboard
        navController = findNavController()
        // Back press goes to the dashboard instead of popping; registering with this fragment as
        // lifecycle owner ties the callback to the fragment's lifecycle.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    navController.navigate(R.id.navigation_dashboard)
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        binding = FragmentQuizBinding.inflate(inflater, container, false)
        navController = findNavController()
        // The topic is fixed here, and the !! on the next call relies on this assignment.
        selectedTopicName = "java"

        //get QuesSTION
        questionLists = QuestionBank.getQuestion(selectedTopicName!!)
        // A view made again (Back from the dashboard) starts the quiz again
        currentQuestionPosition = 0
        selectedOptionByUser = ""
        //Timer: 5 seconds per question
        val mTotelTimeinMinutes = ((questionLists.size * 5) % 3600 / 60)
        seconds = ((questionLists.size * 5) % 3600 % 60)
        totalTimeinMins = mTotelTimeinMinutes

        // Set Value
        binding.questions.text = (currentQuestionPosition + 1).toString() + "/" + questionLists.size
        binding.totalQuestion.text = "মোট প্রশ্ন \n" + questionLists.size
        // Shows the starting budget unpadded, e.g. 1:40, while the countdown view pads both parts
        // to two digits.
        binding.totalTime.text = "  সময় \n" + totalTimeinMins.toString() + ":" + seconds.toString() + " মিনিট"
        //Set Progress bar
        progress =  currentQuestionPosition + 1
        binding.progress.max = questionLists.size
        // The position was just reset to 0, so progress is 1 here and the bar starts at its first
        // step.
        if (progress==1){
            progress=currentQuestionPosition +1
            binding.progress.max = questionLists.size
            binding.progress.progress = 1
        }
        else{
            binding.progress.progress = progress as Int
        }

        // SET INITIAL VALUE
        binding.question.text = questionLists[0].question
        binding.option1.text = questionLists[0].option1
        binding.option2.text = questionLists[0].option2
        binding.option3.text = questionLists[0].option3
        binding.option4.text = questionLists[0].option4

        //set onClick
        binding.option1.setOnClickListener {
            // Only the first tap per question counts; later taps on any option are ignored until
            // the question changes.
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option1.text.toString()
                // The tapped option is painted as wrong first; revealAnswer then paints the
                // correct option, so when the tap was right its background is overwritten with the
                // right-answer look.
                binding.option1Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option1.setTextColor(Color.WHITE)
                revealAnswer()
                // Stores the picked text on the Quiz object, which the tally getters later compare
                // with its answer.
                questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        // Options 2 to 4 repeat option 1's steps for their own views.
        binding.option2.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option2.text.toString()
                binding.option2Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option2.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        binding.option3.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option3.text.toString()
                binding.option3Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option3.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        binding.option4.setOnClickListener {
            if (selectedOptionByUser.isEmpty()) {
                selectedOptionByUser = binding.option4.text.toString()
                binding.option4Layout.setBackgroundResource(R.drawable.wrong_ans_background)
                binding.option4.setTextColor(Color.WHITE)
                revealAnswer()
                questionLists[currentQuestionPosition].setUserSelecteAnswer(selectedOptionByUser)
            }
        }
        // Next Button
        binding.nextButton.setOnClickListener {
            // Advancing requires an answer, so this button cannot skip a question.
            if (selectedOptionByUser.isEmpty()) {
                Toast.makeText(requireContext(), "Please Choose Answer", Toast.LENGTH_SHORT).show()

            } else {
                changeNextQuestion()
            }
        }
        //Back Button
        binding.previousQuestion.setOnClickListener {
            PreviousQuestion()
        }
        return binding.root
    }

    //Change Question
    fun changeNextQuestion() {

        Log.e("NextQuestionPosition",currentQuestionPosition.toString())
        // Moves first, so every check below uses the new position; moving past the last index is
        // what ends the quiz.
        currentQuestionPosition++
        progress= currentQuestionPosition + 1
        binding.progress.max= questionLists.size
        binding.progress.progress= progress as Int

        // Relabels the button when the new position is the last one; e.g. with 10 questions,
        // position 9 gives 9 + 1 == 10, so the next press ends the quiz.
        if ((currentQuestionPosition+1)==questionLists.size){
            binding.nextButton.text="শেষ করুন"
            Log.e("Print Answer", selectedOptionByUser.toString())

        }
        if (currentQuestionPosition < questionLists.size ) {
            // Clearing the pick re-enables the option buttons for the new question; the previous
            // question's answer stays stored on its Quiz object.
            selectedOptionByUser = ""
            binding.option1Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option1.setTextColor(Color.parseColor("#1F6BB8"))
            binding.option2Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option2.setTextColor(Color.parseColor("#1F6BB8"))
            binding.option3Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option3.setTextColor(Color.parseColor("#1F6BB8"))
            binding.option4Layout.setBackgroundResource(R.drawable.white_shape)
            binding.option4.setTextColor(Color.parseColor("#1F6BB8"))

            // Restores the default circle icons that revealAnswer replaced on the correct option.
            binding.imageOption1.setImageResource(R.drawable.button_circle)
            binding.imageOption2.setImageResource(R.drawable.button_circle)
            binding.imageOption3.setImageResource(R.drawable.button_circle)
            binding.imageOption4.setImageResource(R.drawable.button_circle)

            binding.questions.text =
                (currentQuestionPosition + 1).toString() + "/" + questionLists.size

            binding.question.text= questionLists[currentQuestionPosition].question
            binding.option1.text= questionLists[currentQuestionPosition].option1
            binding.option2.text= questionLists[currentQuestionPosition].option2
            binding.option3.text= questionLists[currentQuestionPosition].option3
            binding.option4.text= questionLists[currentQuestionPosition].option4
        } else {

            // Cancelling before navigating stops further countdown ticks, which would otherwise
            // run the same result navigation when time runs out.
            quizTimer!!.purge()
            quizTimer!!.cancel()

            // Counts go as strings under "correct", "incorrect" and "un_answer", and the question
            // list with each stored pick goes under "questions" as a Serializable.
            val bundle = Bundle()
            bundle.putString("correct",currentAnswer.toString())
            bundle.putString("incorrect",inCurrentAnswer.toString())
            bundle.putString("un_answer",numberOfUnAnswer.toString())

            bundle.putSerializable("questions",questionLists as Serializable)
            // Popping first removes this quiz destination from the back stack before the result
            // screen is pushed.
            navController.popBackStack()
            navController.navigate(R.id.resultFragment,bundle)
            
        }

    }

 // PREVIOUS QUESTIONS
    fun PreviousQuestion(){
        // At the first question there is nothing to go back to, so only a toast is shown.
        if (currentQuestionPosition==0){
            Toast.makeText(requireContext(), "No Previous Question", Toast.LENGTH_SHORT).show()
        }
       else{
           currentQuestionPosition-=1
            Log.e("PreviQuestionPosition",currentQuestionPosition.toString())
           // (position + 2) - 1 equals position + 1, the one-based number of the question now
           // shown.
           progress= (currentQuestionPosition + 2) -1
           binding.progress.max= questionLists.size
           binding.progress.progress= progress as Int

            if (currentQuestionPosition < questionLists.size ) {
                selectedOptionByUser = ""
                // Going back erases that question's stored answer, so it counts as unanswered in
                // the tallies until the user picks again.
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

                binding.questions.text =
                    ((currentQuestionPosition + 2) - 1).toString() + "/" + questionLists.size

                binding.question.text = questionLists[currentQuestionPosition].question
                binding.option1.text = questionLists[currentQuestionPosition].option1
                binding.option2.text = questionLists[currentQuestionPosition].option2
                binding.option3.text = questionLists[currentQuestionPosition].option3
                binding.option4.text = questionLists[currentQuestionPosition].option4
            }
        }
    }

    //getCurrentAnswer
    private val currentAnswer: Int
    get() {
        // Counts questions whose stored pick equals the answer text exactly; an empty pick cannot
        // match a non-empty answer.
        var result = 0
        for (i in questionLists.indices) {
            val userAnswer: String = questionLists[i].userSelectAnswer
            val rightAnswer: String = questionLists[i].answer
            if (userAnswer == rightAnswer) result++
        }
        return result
    }
    //getIn_currentAnswer
    private val inCurrentAnswer: Int
    get() {
        // Every answered question whose stored answer differs from the right one counts; those
        // left empty are unanswered. With currentAnswer and numberOfUnAnswer the total equals
        // questionLists.size.
        var result = 0
        for (i in questionLists.indices) {
            val userAnswer: String = questionLists[i].userSelectAnswer
            val rightAnswer: String = questionLists[i].answer
            if (userAnswer !=rightAnswer && userAnswer != "") result++
        }
        return result
    }

    //Get Un_Answer
    private val numberOfUnAnswer: Int
    get() {
        // Counts questions whose stored pick is the empty string, which PreviousQuestion writes
        // when going back.
        var result = 0
        for (i in questionLists.indices) {
            val userAnswer: String = questionLists[i].userSelectAnswer
            if (userAnswer.equals("")) result++
        }
        return result
    }



    //get Right Answer
    private fun revealAnswer() {
        // Finds the correct option by comparing each button's text with the answer; the when stops
        // at the first match, so of duplicate option texts only the earlier one is highlighted,
        // and if none matches nothing is.
        val answer = questionLists[currentQuestionPosition].answer

       when {
            binding.option1.text.toString() == answer -> {
                binding.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption1.setImageResource(R.drawable.correct)
                binding.option1.setTextColor(Color.WHITE)
            }
            binding.option2.text.toString() == answer -> {
                binding.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption2.setImageResource(R.drawable.correct)
                binding.option2.setTextColor(Color.WHITE)
            }
            binding.option3.text.toString() == answer -> {
                binding.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption3.setImageResource(R.drawable.correct)
                binding.option3.setTextColor(Color.WHITE)
            }
            binding.option4.text.toString() == answer -> {
                binding.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
                binding.imageOption4.setImageResource(R.drawable.correct)
                binding.option4.setTextColor(Color.WHITE)
            }
        }

    }
    //Timer
    override fun onResume() {
        super.onResume()
        // A fresh Timer is made on every resume because onPause cancels the previous one, and a
        // cancelled Timer cannot schedule again.
        quizTimer = Timer()
        // First tick after one second, then one per second; run executes on the Timer's own
        // thread, not the main thread.
        quizTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Borrows a minute when seconds hit zero; e.g. 1:00 becomes 0:59.
                if (seconds == 0) {
                    totalTimeinMins -= 1
                    seconds = 59
                } else {
                    seconds -= 1
                }
                // View updates must happen on the main thread, so each tick posts its display work
                // through a Handler on the main looper.
                val mainHandler = Handler(Looper.getMainLooper())
                val updateTimeRemaining = Runnable {
                    var totalTimeinMins_str = totalTimeinMins.toString()
                    var seconds_str = seconds.toString()
                    // Pads to two digits so 0:5 shows as 00:05.
                    if (totalTimeinMins_str.length == 1) totalTimeinMins_str = "0$totalTimeinMins_str"
                    if (seconds_str.length == 1) seconds_str = "0$seconds_str"
                    binding.timeRemaining.text = "সময় বাকি আছে \n-$totalTimeinMins_str:$seconds_str মিনিট"
                    // Time is up when both padded parts are "00"; the same tally and navigation as
                    // the last next press then runs.
                    if (totalTimeinMins_str == "00" && seconds_str == "00")
                    {
                        quizTimer!!.purge()
                        quizTimer!!.cancel()
                        val bundle = Bundle()
                        bundle.putString("correct",currentAnswer.toString())
                        bundle.putString("incorrect",inCurrentAnswer.toString())
                        bundle.putString("un_answer",numberOfUnAnswer.toString())
                        bundle.putSerializable("questions",questionLists as Serializable)
                        navController.popBackStack()
                        navController.navigate(R.id.resultFragment,bundle)

                    }
                }
                mainHandler.post(updateTimeRemaining)
            }
        }, 1000, 1000)
    }
    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")
        super.onPause()
        // Stops ticking while the fragment is not in the foreground, so the remaining time freezes
        // until onResume.
        quizTimer!!.purge()
        quizTimer!!.cancel()
        Log.e("Pause Second", seconds.toString())
    }


    /**
     * Splits a second count into days, hours, minutes and seconds and prints them; e.g. 3725 gives
     * 0 days, 1 hour, 2 minutes and 5 seconds.
     */
    fun calculateTime(seconds: Long) {
        val day = TimeUnit.SECONDS.toDays(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds) - day * 24
        // Each unit subtracts the whole larger units already counted; for 3725, toMinutes is 62
        // and toHours is 1, so minute = 62 - 60 = 2.
        val minute = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        // For 3725, second = 3725 - 62 * 60 = 5.
        val second = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60
        println(
            " Day " + day + " Hours " + hours + " Minute "
                    + minute + " Seconds " + second
        )
    }

}
