/*
 * Shows the result screen after a past-year quiz. It reads the answer counts, the negative mark
 * and the question list from the fragment arguments, works out a score that loses a penalty for
 * each wrong answer, and fills the result views. The questions also feed a review list, which
 * stays hidden until the review button is pressed. Both the back press and the start-new button
 * lead to the dashboard. A null, cast or parse failure while reading the arguments is caught and
 * printed, so the inflated layout is still returned but may be left unfilled.
 */
package com.obrizo.quizbuzz.Fragment.Quiz.Result

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.ReviewPastYearMultiQuiz
import com.obrizo.quizbuzz.Model.ModelPreviousYear
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentResultSatAndPastYearBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import org.json.JSONObject

class PastYeasResult : Fragment() {
    lateinit var binding: FragmentResultSatAndPastYearBinding
    /**
     * Maps each question id to its chosen option id, both as strings. It is filled in onCreateView
     * and is only written to here.
     */
    var userAnswers: JSONObject = JSONObject()

    lateinit var navController : NavController
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Both penalty and myScore stay null until onCreateView computes them from the arguments.
     */
    var penalty: Double? = null
    var myScore: Double? = null


    /**
     * Starts empty and is replaced by the "questions" argument, so the counting helpers below give
     * real counts only after onCreateView has run.
     */
    var list : ArrayList<ModelPreviousYear> = ArrayList()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        navController = findNavController()
        // The callback is registered with this fragment as its lifecycle owner, so it goes away
        // with the fragment. While it is active, back goes to the dashboard instead of popping
        // this screen.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // The binding is inflated before the try block, so binding.root can still be returned if
        // reading the arguments throws.
        binding = FragmentResultSatAndPastYearBinding.inflate(inflater, container, false)

        try {
            val bundle = arguments

            var correctAnswer = bundle?.get("correct")
            var wrongAnswer = bundle?.get("incorrect")
            var nagativeMark = bundle?.get("negative_mark")
            var unAnswer = bundle?.get("un_answer")
            var title = bundle?.get("title").toString()
            binding.title.setText(title)
            // If the arguments or this key are null, the cast throws, and everything after it is
            // skipped by the catch blocks.
            list = bundle?.getSerializable("questions") as ArrayList<ModelPreviousYear>
            Log.e("listSize",list.size.toString())
            val manager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = ReviewPastYearMultiQuiz(list,requireContext())
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.itemAnimator = null
            // Keeps up to 100 off-screen rows bound instead of recycling them while scrolling.
            binding.recyclerView.setItemViewCacheSize(100)
            Log.e("RecList",list.toString())

            // Records each question's selected option. On an empty list this loop does not run.
            for(i in 0..list.size-1){
                Log.e("passageQuestion",list[i].passageQuestion.toString())
                userAnswers.put(list[i].questionId.toString(), list[i].optionId.toString())

            }

            // Example: a negative_mark of 0.25 with 8 wrong answers gives a penalty of 2.0.
            penalty = nagativeMark.toString().toDouble() * wrongAnswer.toString().toInt()
            Log.e("ScoreCalculatewe", penalty.toString())
            Log.e("negative_mark",nagativeMark.toString())
            binding.nagativeMark.setText(nagativeMark.toString())


            // Continuing the example, 30 correct answers give a score of 30 − 2.0 = 28.0.
            myScore = correctAnswer.toString().toDouble() - penalty.toString().toDouble()
            // A negative score is shown as 0.
            if (myScore.toString().toDouble()<0.0){
                binding.score.setText("আপনার স্কোর \n"+0)
                binding.userCorrectNumber.setText("আপনি পেয়েছেন"+" "+0+" "+"নম্বর")
            }else{
                binding.score.setText("আপনার স্কোর \n" + myScore)
                binding.userCorrectNumber.setText("আপনি পেয়েছেন"+" "+myScore+" "+ "নম্বর")

            }
            binding.rightAnswer.setText(correctAnswer.toString())
            binding.wrongAnswer.setText(wrongAnswer.toString())




            Log.e("correct", correctAnswer.toString())
            Log.e("myScore", myScore.toString())
            Log.e("incorrect", wrongAnswer.toString())
            Log.e("unAnswer", unAnswer.toString())


            // The main layout becomes visible only if every step above succeeded.
            binding.mainLayout.visibility=View.VISIBLE

            // This swaps the result panel for the question list, and no code here switches it
            // back.
            binding.answerReview.setOnClickListener {
                binding.result.visibility=View.GONE
                binding.recyclerView.visibility=View.VISIBLE
                binding.answerReview.visibility=View.GONE
            }

            // Popping first takes this result screen off the back stack before the dashboard
            // opens.
            binding.startNew.setOnClickListener {
                findNavController().popBackStack()
                findNavController().navigate(R.id.navigation_dashboard)

            }
            // These counts are only logged, because the numbers on screen come from the arguments.
            Log.e("Currect", getCurrentAnswer().toString())
            Log.e("INCurrect", getInCurrentAnswer().toString())
            Log.e("totalQuestion",list.size.toString())
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        return binding.root
    }


    /**
     * Counts the questions where the selected answer equals the stored answer, using ==, so two
     * nulls count as a match. An empty list gives 0.
     */
    private fun getCurrentAnswer(): Int {
        var numberOfCorrectAns = 0
        for (i in 0 until list.size) {
            if (list[i].userSelectAnswer ==  list[i].answer) {
                numberOfCorrectAns += 1
            }
        }
        return numberOfCorrectAns
    }

    private fun getNumberOfUnAnswer(): Int {
        var numberOfUnAnswer = 0
        for (i in 0 until list.size) {
            if ( list[i].userSelectAnswer == list[i].userSelectAnswer) {
                numberOfUnAnswer += 1
            }
        }
        return numberOfUnAnswer
    }

    private fun getInCurrentAnswer(): Int {
        var numberOfInCorrectAns = 0
        for (i in 0 until list.size) {
            if ( list[i].userSelectAnswer != list[i].answer && list[i].userSelectAnswer != list[i].userSelectAnswer) {
                numberOfInCorrectAns += 1
            }
        }
        return numberOfInCorrectAns
    }


}
