/*
 * Scores a finished quiz, shows the result with a review list, and reports it to the server.
 * onCreateView reads the correct, incorrect and unanswered counts and the serialized question list
 * from the fragment arguments. It takes half a mark off per wrong answer and packs counts, marks
 * and each question's chosen option into one JSON body posted through subjectWiseQuiz. A shared
 * progress dialog covers the wait, and every callback path calls showResult, so the score only
 * appears once the request ends.
 */
package com.obrizo.quizbuzz.Fragment.Quiz.Result

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.ReviewAnswerAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Quiz
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentResultBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Result : Fragment() {

    lateinit var navController: NavController
    lateinit var binding: FragmentResultBinding

    var list = ArrayList<Quiz>()
    val retService = Rettrofit.getInstance().create(Services::class.java)
    var penalty:Double? = null
    /**
     * Question id to chosen option id, both as strings; nested into sendResult under user_ans.
     */
    var userAnswers = JSONObject()
    val sendResult = JSONObject()
    var myScore: Double? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        navController = findNavController()
        // The callback is tied to this fragment's lifecycle and enabled from the start, so while
        // the fragment is alive, back goes to the dashboard instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(this,
                object :
                        OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navController.navigate(R.id.navigation_dashboard)
                    }
                })
        binding = FragmentResultBinding.inflate(inflater,container,false)
        Common.loading(requireContext())
        Common.pDialog.show()
        val arg = arguments
        val argCorrect = arg?.get("correct")
        val argIncorrect = arg?.get("incorrect")
        val argUnAnswer = arg?.get("un_answer")

        // Precondition: the arguments must carry questions as a serializable ArrayList of Quiz,
        // since a null result fails this cast.
        list = arg?.getSerializable("questions") as ArrayList<Quiz>
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ReviewAnswerAdapter(list,requireContext())
        binding.recyclerView.layoutManager = manager

        // Map each question id to the chosen option id
        for ( i in 0 until list.size){
            Log.e("OptionId",list[i].optionId.toString())
            // If a question id repeats, the later entry overwrites the earlier one.
            userAnswers.put(list[i].questionId.toString(), list[i].optionId.toString())
        }
        // For example, 7 correct and 3 incorrect give a penalty of 1.5 and a score of 5.5; 1
        // correct and 4 incorrect give -1.0, since nothing clamps at zero. Unanswered questions
        // cost nothing.
        penalty = (Integer.parseInt(argIncorrect.toString()) * 0.5 )
        myScore = (argCorrect.toString()).toDouble() - penalty!!
        if ( (argCorrect.toString()) == "0"){
            binding.score.text = "আপনার স্কোর \n$myScore"
        }
        else{
            binding.score.text = "আপনার স্কোর \n$myScore"
        }
        binding.rightAnswer.text = "সঠিক উত্তর \n$argCorrect"
        binding.wrongAnswer.text = "ভুল উত্তর \n$argIncorrect"
        Log.e("correct",argCorrect.toString())
        Log.e("myScore",myScore.toString())
        Log.e("incorrect",argIncorrect.toString())
        Log.e("unAnswer",argUnAnswer.toString())

        // A missing subID or sl is sent as the text null, because Kotlin's toString on a null
        // value returns that string.
        sendResult.put("subject_id",arg?.get("subID").toString())
        sendResult.put("sl_no",arg?.get("sl").toString())
        sendResult.put("correct_answer_attend",argCorrect.toString())
        sendResult.put("wrong_answer_attend",argIncorrect.toString())
        // One mark per correct answer, written as a decimal, so a count of 7 is sent as 7.0.
        sendResult.put("total_correct_mark",(argCorrect.toString()).toDouble().toString())
        sendResult.put("total_incorrect_mark",penalty.toString())
        sendResult.put("total_achive_mark",myScore.toString())
        sendResult.put("user_ans", userAnswers)
        Log.e("SendData", sendResult.toString())
        val JSON = "application/json".toMediaType()
        val req = sendResult.toString().toRequestBody(JSON)
        // The score and its review show, and the dialog closes, whatever the server answers.
        fun showResult() {
            binding.mainLayout.visibility = View.VISIBLE
            // The review list stays hidden until answerReview is tapped, and this listener is only
            // attached here, so the review cannot be opened while the request is pending.
            binding.answerReview.setOnClickListener { binding.recyclerView.visibility = View.VISIBLE }
            Common.pDialog.dismiss()
        }
        retService.subjectWiseQuiz(req).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Retrofit gives a null body for non-success HTTP codes; its text is then null,
                // the JSONObject constructor rejects it, and control lands in the catch branch.
                val responseData = response.body()
                Log.e("Response",responseData.toString())
                try {
                    val responseObject = JSONObject(responseData.toString())
                    val dataObject = responseObject.getJSONObject("data")
                    Log.e("DataObject", dataObject.toString())
                    // Success is judged by the value under key 0 in the body, not by the HTTP
                    // status code.
                    if (responseObject.getString("0") == "200") {
                        showResult()
                        Common.SnackBarText(
                                requireActivity().findViewById(android.R.id.content),
                                dataObject.getString("success_message"),
                                "",
                                resources.getString(R.string.snack_success)
                        )
                    } else {
                        showResult()
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content), dataObject.getJSONObject("errors").optString("custom_msg"), "", "ED0000")
                    }
                } catch (e: Exception) {
                    showResult()
                    e.printStackTrace()
                    // The Toast is skipped once the fragment is no longer attached.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Runs when the request gets no response at all, such as on a network error; the
                // score is still revealed.
                showResult()
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        return binding.root
    }
}
