/*
 * Shows the result of a finished multi-question quiz from navigation arguments. It reads counts of
 * correct, incorrect and unanswered items, the per-mistake negative mark and the serialized
 * question list, then computes a penalized score and fills the binding's views. The same question
 * list feeds a RecyclerView review, which the review button makes visible while hiding the result
 * panel. All setup runs inside onCreateView, and any null, cast or parsing failure is caught and
 * only printed, leaving the layout as inflated. Back presses and the start-new button both lead to
 * the dashboard destination.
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

class SatResultShow : Fragment() {
    /**
     * penalty and myScore stay null until onCreateView computes them, and stay null if parsing
     * fails before that point.
     */
    var penalty : Double? = null
    var myScore: Double? = null
    /**
     * Maps each question id string to the chosen option id string; a repeated question id
     * overwrites the earlier entry.
     */
    var userAnswers:JSONObject= JSONObject()
    lateinit var binding            : FragmentResultSatAndPastYearBinding
    val retService          = Rettrofit.getInstance().create(Services::class.java)
    var list                : ArrayList<ModelPreviousYear>   = ArrayList()
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        navController = findNavController()
        // Tied to the fragment's lifecycle, so it only intercepts back while the fragment is at
        // least started, and it navigates to the dashboard instead of popping to the previous
        // screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback)

        binding         = FragmentResultSatAndPastYearBinding.inflate(inflater,container,false)

        try {
            //get Data for Calculation
            val  correct         = arguments?.get("correct")
            val  incorrect       = arguments?.get("incorrect")
            val  negativeMark    = arguments?.get("negative_mark")
            val  unAnswer        = arguments?.get("un_answer")
            val  previousYearAns = arguments?.getSerializable("questions")
            binding.title.setText("${arguments?.get("title")}")
            binding.nagativeMark.setText("$negativeMark")


            //convert Serializable in ArrayList
            list = previousYearAns as ArrayList<ModelPreviousYear>
            binding.recyclerView.adapter       = ReviewPastYearMultiQuiz(list, requireContext())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.setHasFixedSize(true )
            binding.recyclerView.itemAnimator = null
            // With no item animator and 100 cached views, up to 100 off-screen review rows stay
            // bound, so scrolling back need not rebind them.
            binding.recyclerView.setItemViewCacheSize( 100)

            Log.e("RecList",list.toString())
            // create JSON of question id to option id
            for( i in  0 .. (list.size-1)){
                Log.e("passageQuestion",list[i].passageQuestion.toString())
                Log.e("UserSelectedAnsewer",list[i].userSelectAnswer)
                Log.e("AnswerTest",list[i].answer)
                userAnswers.put(list[i].questionId.toString(),list[i].optionId.toString())
            }


            //calucaltion for MyScore
            penalty   =        "$negativeMark".toDouble() *        "$incorrect".toInt()
            Log.e("ScoreCalculatewe","$penalty")
            Log.e("negative_mark","$negativeMark")
            // One mark per correct answer minus the penalty: 10 correct with a penalty of 1.0
            // gives 9.0.
            myScore = "$correct".toDouble() - penalty!!
            // A negative score is displayed as 0, but myScore itself keeps the negative value.
            if (myScore!! <0){
                binding.score.setText("আপনার স্কোর \n${0}")
                binding.userCorrectNumber.setText("আপনি পেয়েছেন ${0} নম্বর")
            }else
            {
                binding.score.setText("আপনার স্কোর \n$myScore")
                binding.userCorrectNumber.setText("আপনি পেয়েছেন ${myScore} নম্বর")
            }
            binding.rightAnswer.setText("$correct")
            binding.wrongAnswer.setText("$incorrect")

            Log.e("correct","$correct")
            Log.e("myScore","$myScore")
            Log.e("incorrect","$incorrect")
            Log.e("unAnswer","$unAnswer")

            binding.mainLayout.visibility = View.VISIBLE

            binding.answerReview.setOnClickListener{
                binding.result.visibility  = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.answerReview.visibility = View.GONE
            }

            // Pops this result screen off the back stack first, then navigates to the dashboard.
            binding.startNew.setOnClickListener(){

                findNavController().popBackStack()
                findNavController().navigate(R.id.navigation_dashboard)
            }

            // These recomputed counts are only logged; the displayed numbers come from the
            // arguments.
            Log.e("Currect",getCurrentAnswer().toString())
            Log.e("INCurrect",getInCurrentAnswer().toString())
            Log.e("totalQuestion",list.size.toString())


        }catch (e:java.lang.NullPointerException){
            e.printStackTrace()
        }catch (e:java.lang.IllegalStateException){
            e.printStackTrace()
        }catch (e:java.lang.RuntimeException){
            e.printStackTrace()
        }


        return binding.root
    }

    /**
     * Counts items whose selected answer equals the answer under structural equality; an empty
     * list gives 0.
     */
    private fun getCurrentAnswer(): Int {
        // Get  CurrectAnswer
        var correctAnswer =0
        for(i in  0 .. list.size-1){
            if (list[i].userSelectAnswer==list[i].answer)
            {
                correctAnswer++
            }
        }
        return correctAnswer
    }

    private fun getInCurrentAnswer(): Int {
        // Get  In CurrectAnswer
        var inCorrectAnswer =0
        for(i in  0 .. list.size-1){
            if (list[i].userSelectAnswer!=list[i].answer && list[i].userSelectAnswer!=list[i].userSelectAnswer )
            {
                inCorrectAnswer++
            }
        }
        return inCorrectAnswer
    }

    private fun getNumberOfUnAnswer(): Int {
        // Get  UnAnswer
        var unAnswer =0
        for(i in  0 .. list.size-1){
            if (list[i].userSelectAnswer ==list[i].userSelectAnswer)
            {
                unAnswer++
            }
        }
        return unAnswer
    }
}
