/*
 * Shows the outcome of a finished quiz and reports it to the server. Everything happens in
 * onCreateView, in this order. It reads the counts and question list from the arguments, fills the
 * answer-review list and the score labels, builds the JSON payload in sendResult and posts it
 * asynchronously. On a reply whose "0" key is "200", it dismisses the shared progress dialog and
 * shows the server's success message. While the fragment is active, back press always goes to the
 * dashboard.
 */
package com.obrizo.quizbuzz.Fragment.Quiz.Result.DailyQuizResult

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
import com.obrizo.quizbuzz.Adapter.DailyQuizReviewAnswerAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.QuizDailyQuiz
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

class DailyQuizResult : Fragment() {
    /**
     * Half a mark per incorrect answer, e.g. 3 incorrect gives 1.5; it is only sent as
     * total_incorrect_mark, and myScore is not reduced by it.
     */
    var penalty:Double? = null
    var myScore: Double? = null
    /**
     * Maps each questionId to its optionId as strings; it is nested as a JSON object under
     * "user_ans".
     */
    var userAnswers: JSONObject = JSONObject()
    val retService =
        Rettrofit.getInstance().create(Services::class.java)
    val sendResult = JSONObject()
    lateinit var binding: FragmentResultBinding
    lateinit var navController: NavController
    var list:ArrayList<QuizDailyQuiz> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        navController = findNavController()
        // Registered with this fragment as lifecycle owner, so it is dropped with the fragment;
        // while registered, back navigates to the dashboard instead of popping the stack.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    navController.navigate(R.id.navigation_dashboard)
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this,
            callback)
        binding = FragmentResultBinding.inflate(inflater, container, false)
        val correctAns = arguments?.get("correct")
        val inCorrect = arguments?.get("incorrect")
        val unAnswers = arguments?.get("un_answer")
         // The cast is non-null, so a missing "questions" argument throws here.
         list =
            arguments?. getSerializable("questions") as ArrayList<QuizDailyQuiz>
        val recLayoutManger = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = DailyQuizReviewAnswerAdapter(list, requireContext())
        binding.recyclerView.layoutManager = recLayoutManger
        // Two questions with the same questionId keep only the later optionId, because put
        // overwrites.
        for (i in 0..list.size - 1) {
            Log.e("option1", list[i].option1.toString())
            Log.e("WrongtAnswer", list[i].userSelectAnswer.toString())
            userAnswers.put(list[i].questionId.toString(), list[i].optionId.toString())
        }
        penalty =  0.5*inCorrect.toString().toInt()
            // The score is just the correct count as a double, e.g. correct "7" shows "7.0".
            myScore = correctAns.toString().toDouble()
        if (correctAns.toString() == "0") {
            binding.score.text = "আপনার স্কোর \n" + myScore.toString()
        } else {
            binding.score.text = "আপনার স্কোর \n" + myScore.toString()
        }
        binding.rightAnswer.text = "সঠিক উত্তর \n" + correctAns.toString()
        binding.wrongAnswer.text = "ভুল উত্তর \n" + inCorrect.toString()
        Log.e("correct", correctAns.toString())
        Log.e("myScore", myScore.toString())
        Log.e("incorrect", inCorrect.toString())
        Log.e("unAnswer", unAnswers.toString())
        binding.mainLayout.visibility = View.VISIBLE

        binding.answerReview.setOnClickListener {
            binding.recyclerView.visibility = View.VISIBLE
        }
        // Missing "subID" or "sl" arguments are sent as the text "null".
        sendResult.put("subject_id", arguments?.get("subID").toString())
        sendResult.put("sl_no", arguments?.get("sl").toString())
        sendResult.put("correct_answer_attend", correctAns.toString())
        sendResult.put("wrong_answer_attend", inCorrect.toString())
        sendResult.put("total_correct_mark", myScore.toString())
        sendResult.put("total_incorrect_mark", penalty.toString())
        sendResult.put("total_achive_mark", myScore.toString())
        sendResult.put("user_ans", userAnswers)

        Log.e("SendData", sendResult.toString())
        val mediaType = "application/json".toMediaType()
        val body =
            sendResult.toString().toRequestBody(mediaType)
        // Retrofit delivers these callbacks on the main thread later, possibly after the view or
        // fragment is gone.
        retService.subjectWiseQuiz(body).enqueue(object : Callback<JsonObject> {
            @SuppressLint("LogNotTimber")
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>,
            ) {
                // A non-2xx reply has a null body. toString() gives "null", JSONObject("null")
                // throws JSONException, and the catch shows the server-error toast.
                val responseData = response.body()
                Log.e("Response", responseData.toString())
                try {
                    val responseObject = JSONObject(responseData.toString())
                    val dataObject = responseObject.getJSONObject("data")
                    Log.e("DataObject", dataObject.toString())
                    // "data" is read before the status check, so a response without it throws and
                    // lands in the catch. Success is signalled only by top-level key "0"
                    // equal to "200".
                    if (responseObject.getString("0") == "200") {
                        binding.mainLayout.visibility = View.VISIBLE
                        binding.answerReview.setOnClickListener {
                            binding.recyclerView.visibility = View.VISIBLE
                        }
                        // This is the only place this file dismisses Common.pDialog; error and
                        // failure paths leave it as it is.
                        Common.pDialog.dismiss()
                        Common.SnackBarText(
                            this@DailyQuizResult.requireActivity().findViewById(android.R.id.content),
                            dataObject.getString("success_message"),
                            "",
                            "144317")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // isAdded avoids showing a toast for a fragment already removed.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // Shows the same message for every transport failure. There is no isAdded check
                // here, unlike the catch above.
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        return binding.root
    }

}
