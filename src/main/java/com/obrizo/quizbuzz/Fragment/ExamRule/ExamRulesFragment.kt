/*
 * Shows five fixed exam rules in a vertical list and decides where the exam starts when the start
 * button is pressed. onCreateView rebuilds the rules, then reads identify, id, title and
 * questionType from the arguments once, and the click listener captures them. On click it reads
 * the login flag from the "UserInfo" preferences. A logged-in user goes through the NavController
 * to a quiz destination keyed by identify, and anyone else gets a toast and the Login activity. An
 * identify value that matches no branch makes the click do nothing.
 */
package com.obrizo.quizbuzz.Fragment.ExamRule

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.ExamRulesAdapter
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.ExamRule
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentExamRulesBinding

/**
 * Lists the fixed exam rules. On start, it sends a logged-in user to the quiz screen chosen by the
 * "identify" argument.
 */
class ExamRulesFragment : Fragment() {
    lateinit var binding : FragmentExamRulesBinding
    lateinit var navController : NavController
    /**
     * Only assigned inside the click listener, so reading it before the first click throws.
     */
    lateinit var sharedPreference: SharedPreferences

    /**
     * Backs the ExamRulesAdapter and holds only the five hard-coded rules.
     */
    val list=ArrayList<ExamRule>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExamRulesBinding.inflate(inflater,container,false)

        // The field survives view recreation, so clearing it first stops the rules from being
        // listed twice.
        list.clear()
        list.add(ExamRule("","১. নির্দিষ্ট সময়ের মধ্যে পরীক্ষা সম্পন্ন করতে হবে।"))
        list.add(ExamRule("","২. প্রতি পেইজ এ কতটি প্রশ্ন দেখতে চান তা প্রথমেই সেট করে নিতে হবে।"))
        list.add(ExamRule("","৩. প্রতিটি ভুল উত্তরের জন্য মার্ক কাটা হবে"))
        list.add(ExamRule("","৪. সকল প্রশ্নের উত্তর দেয়া বাধ্যতামূলক। অন্যথায় উত্তরপত্র গ্রহণযোগ্য হবেনা।"))
        list.add(ExamRule("","৫. পরীক্ষা সম্পন্ন করতে অবশ্যই ‘Submit’ বাটন এ ক্লিক করতে হবে।"))

        var recyclerView = binding.recyclerView
        var linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter =  ExamRulesAdapter(list,requireContext())
        recyclerView.layoutManager = linearLayoutManager

        val arg = arguments
        // toString on a missing bundle or key gives the text "null", never a null reference, so an
        // absent id is passed on as "null" and an absent identify matches no branch below.
        val identify:String?=arg?.get("identify").toString()
        val quizId:String?=arg?.get("id").toString()
        val title:String?=arg?.get("title").toString()
        val ques:String?=arg?.get("questionType").toString()
        Log.e("questionType" , "${ques}")

        binding?.startExam?.setOnClickListener {
            // Preferences are read at click time, so a login made after this view was created is
            // seen, and isLoggedIn counts as false when it was never stored.
            sharedPreference =
                requireContext()!!.getSharedPreferences(
                    "UserInfo",
                    Context.MODE_PRIVATE
                )!!
            val isLoggedIn = sharedPreference!!.getBoolean("isLoggedIn", false)

            if(isLoggedIn)
            {
                // These checks are separate ifs, not a chain, and because identify holds one
                // value, at most one navigation runs per click.
                if(identify=="pastYear"){

                    val bundle = Bundle()

                    bundle.putString("id",quizId)
                    bundle.putString("title",title)

                    it.findNavController().navigate(R.id.pastYearQuiz,bundle)
                }

                // Opens the same pastYearQuiz destination as pastYear but adds identify "corner"
                // so the destination receives which path started it.
                if(identify=="corner")
                {
                    val bundle = Bundle()

                    bundle.putString("id",quizId)
                    bundle.putString("title",title)
                    bundle.putString("identify","corner")

                    it.findNavController().navigate(R.id.pastYearQuiz,bundle)
                }

                if(identify=="selfAccessment")
                {
                    val bundle = Bundle()

                    bundle.putString("id",quizId)
                    bundle.putString("title",title)

                    // Self-assessment goes to satQuiz with only id and title.
                    it.findNavController().navigate(R.id.satQuiz,bundle)
                }

                if(identify=="subject"){

                    val bundle = Bundle()
                    bundle.putString("id",quizId)
                    bundle.putString("title",title)


                    it.findNavController().navigate(R.id.subjectQuiz,bundle)
                }

                if(identify=="selfChallenge"){
                    // Navigates without a bundle, so the id and title read above are not passed
                    // on.
                    it.findNavController().navigate(R.id.selfAssessmentChallengeTest)
                }


                if (identify == "dashboard") {
                    // For the dashboard, questionType "model" opens the model test. Any other value,
                    // including a missing one, opens pastYearQuiz.
                    if (ques=="model"){
                        val bundle = Bundle()

                        bundle.putString("id", quizId)
                        bundle.putString("title", title)
                        // Both dashboard branches pass the "dashboard" marker, so whichever quiz
                        // screen opens receives it.
                        bundle.putString("identify", "dashboard")

                        it.findNavController().navigate(R.id.satMultiQuiz, bundle)
                    }else {
                        val bundle = Bundle()

                        bundle.putString("id", quizId)
                        bundle.putString("title", title)
                        bundle.putString("identify", "dashboard")

                        it.findNavController().navigate(R.id.pastYearQuiz, bundle)
                    }
                }

            }
            else
            {
                Toast.makeText(requireContext(),"Please Log In First",Toast.LENGTH_SHORT).show()
                val intent = Intent(requireContext(), Login::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing Login instance in this task to the
                // front and finishes the activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("EXIT", true)
                startActivity(intent)
            }

        }

        return binding.root
    }

}
