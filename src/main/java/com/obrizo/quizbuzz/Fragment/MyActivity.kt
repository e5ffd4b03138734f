/*
 * Fetches the user's activity list with the myActivity service call and shows it in a
 * RecyclerView, with a filter spinner above it. onCreateView does all the work in order: it sends
 * back presses to the dashboard, inflates the binding, shows the shared Common progress dialog,
 * wires the spinner, then enqueues the request and returns the root view before any data arrives.
 * The Retrofit callback dismisses the dialog, parses data.activities into BuyPackage rows in the
 * list field and attaches a new MyActivityAdapter. A parse failure or a network failure ends in a
 * toast.
 */
package com.obrizo.quizbuzz.Fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.MyActivityAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.BuyPackage
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentMyActivityBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the user's activities from the myActivity request; a progress dialog stays up until the
 * response or failure arrives.
 */
class MyActivity : Fragment() {

    lateinit var binding: FragmentMyActivityBinding
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Holds the filter_array entry last picked in the spinner; it is null until the first
     * selection callback runs.
     */
    var selectType: String? = null
    lateinit var navController: NavController
    /**
     * Kept across responses and cleared before each parse, so a repeated onResponse replaces the
     * rows instead of appending duplicates.
     */
    val list = ArrayList<BuyPackage>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        navController = findNavController()
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; while it is active, back always goes to navigation_dashboard
        // instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navController.navigate(R.id.navigation_dashboard)
                }
            })


        binding = FragmentMyActivityBinding.inflate(inflater,container,false)
        // Common.loading is called with this context before pDialog is shown; both request
        // callbacks below dismiss that same pDialog.
        Common.loading(requireContext())
        Common.pDialog.show()
        //SPINNER

        ArrayAdapter.createFromResource(
            activity!!.baseContext,
            R.array.filter_array,
            android.R.layout.simple_spinner_dropdown_item
        ).also { adapter ->
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Casting a null first child to TextView throws NullPointerException in
                    // Kotlin; catching it here lets the selection still be recorded below.
                    try {
                        (adapterView?.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    // position indexes the same filter_array resource the adapter was built from,
                    // so the string matches the item shown.
                    selectType = resources.getStringArray(R.array.filter_array)[position]
                    Log.e("Select Type", selectType.toString())
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
            binding.spinner.adapter = adapter
        }
        //SPINNER


        retService.myActivity()
            .enqueue(object : Callback<JsonObject>{
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    val jsonObject = response.body()
                    Common.pDialog.dismiss()

                    try {

                        // A null body turns into the text "null", which JSONObject rejects with
                        // JSONException, so an empty response ends in the catch below.
                        val jObj = JSONObject(jsonObject.toString())
                        val dataObj = jObj.getJSONObject("data")
                        val activityArray = dataObj.getJSONArray("activities")

                        list.clear()
                        for (i in 0 until activityArray.length()){
                            val activityObj = activityArray.getJSONObject(i)
                            Log.e("activityObj",activityObj.toString())
                            // Each row fills BuyPackage's first, third and fifth arguments from
                            // name, date and exam_count and leaves the other two empty; with three
                            // activities the loop adds three rows, and any missing key throws
                            // before the adapter is set.
                            list.add(BuyPackage(activityObj.getString("name"), "", activityObj.getString("date"), "", activityObj.getString("exam_count")))
                        }
                        // The adapter and layout manager are set only after the whole array
                        // parses, so on error the RecyclerView keeps its previous state.
                        val layoutManager = LinearLayoutManager(requireContext())
                        binding.myActivityRecycler.adapter = MyActivityAdapter(list, requireContext())
                        binding.myActivityRecycler.layoutManager = layoutManager

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // isAdded skips the toast if the fragment is no longer attached when the
                        // response comes back.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    Log.e("Error",t.message.toString())
                    // Every transport failure, timeouts included, is reported with the same
                    // no-connection message.
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            })


        // Returned at once; the list is filled later, when Retrofit runs the callback on the main
        // thread.
        return binding.root
    }
}
