/*
 * Builds the daily quiz subject list by fetching it from the server each time the view is created.
 * onCreateView registers a back handler that always goes to the dashboard, shows the shared Common
 * progress dialog and enqueues the dailyQuiz call, then returns the still-empty view. The async
 * response either fills list and binds it into a two-column grid, or shows the server's error
 * message and returns to the dashboard. A successful response also stores daily_quiz_player_id in
 * the companion object, where other code can read it.
 */
package com.obrizo.quizbuzz.DailyQuiz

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
import androidx.recyclerview.widget.GridLayoutManager
import com.obrizo.quizbuzz.Adapter.DailyQuizAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.DailyQuiz
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentDailyQuizBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyQuizFragment : Fragment() {


    lateinit var binding: FragmentDailyQuizBinding
    /**
     * Created once, when the fragment is constructed, from the instance that
     * Rettrofit.getInstance() returns.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Reused across responses and cleared before each refill, so a second successful response
     * replaces the entries instead of appending to them.
     */
    val list = ArrayList<DailyQuiz>()

    companion object{
        // Assigned only on a status "200" response; reading it before that throws
        // UninitializedPropertyAccessException.
        lateinit var daily_quiz_player_id: String
    }
    lateinit var navController : NavController

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        navController = findNavController()
        // The callback is enabled from the start and tied to this fragment's lifecycle by
        // addCallback(this, ...), so it is active only while the fragment is.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               navController.navigate(R.id.navigation_dashboard)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
        binding = FragmentDailyQuizBinding.inflate(layoutInflater)

        // Common.loading is called with the context before pDialog is shown; each response path
        // dismisses the dialog again.
        Common.loading(requireContext())
        Common.pDialog.show()

        // The request runs asynchronously, so the binding is returned below before any data
        // arrives and the grid is filled later.
        retService.dailyQuiz().enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // For a non-success HTTP response the body is null, so toString() gives "null" and
                // the JSONObject constructor throws into the catch block below.
                val jsonElement = response.body()
                Common.pDialog.dismiss()
                try {
                    val resobj = JSONObject(jsonElement.toString())
                    // Read before the status check, so a response without "data" lands in the
                    // catch block whatever its status.
                    val dataObj = resobj.getJSONObject("data")
                    // Success is the top-level key "0" compared as a string, e.g. "200" passes and
                    // "422" takes the error branch.
                    if(resobj.getString("0").equals("200"))
                    {
                        val all_data = dataObj.getJSONObject("all_data")
                        daily_quiz_player_id = all_data.getString("daily_quiz_player_id")
                        val jsonarr: JSONArray = all_data.getJSONArray("daily_quiz_subjects")
                        list.clear()
                        for (a in 0 until jsonarr.length()) {
                            val subjectObj = jsonarr.getJSONObject(a)
                            val subject_id = subjectObj.getString("subject_id")
                            val subject_name_bn = subjectObj.getString("subject_name_bn")
                            val total_question = subjectObj.getString("total_question")

                            list.add(DailyQuiz(subject_id,  subject_name_bn, total_question))
                            Log.e("activityObj", subjectObj.toString())
                        }
                        val layoutManager = GridLayoutManager(requireContext(),2)
                        binding.recyclerView.adapter= DailyQuizAdapter(list, requireContext())
                        binding.recyclerView.layoutManager=layoutManager
                    }else {
                        val errorobj = dataObj.getJSONObject("errors")

                        Common.pDialog.dismiss()
                        // The brackets are stripped from custom_msg, so a value like [Quiz closed]
                        // is shown as Quiz closed.
                        Common.SnackBarText(requireActivity().findViewById(android.R.id.content),errorobj.optString("custom_msg").replace("[","").replace("]",""),"","ED0000")
                        // The fragment is popped off the back stack first, then the dashboard is
                        // opened.
                        navController.popBackStack()
                        navController.navigate(R.id.navigation_dashboard)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast is guarded by isAdded because the response can arrive after the
                    // fragment has been detached.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        return binding.root
    }
}
