/*
 * Shows a two-column grid of past-year question sets for the record id the fragment was created
 * with. Each time the view is created, it asks the server for `previousQuestion(recId)` and waits
 * for the reply in a callback. A good reply fills the shared `list` from `data.tab_data` and
 * attaches a new adapter. A parse failure or a network failure shows a toast instead.
 */
package com.obrizo.quizbuzz.Fragment.PastYearFragment.ChildFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.obrizo.quizbuzz.Adapter.PastYearSubjectWiseAdapter
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentBcsBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import java.util.ArrayList
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PastYearAllQuestion() : Fragment() {
    /**
     * The id is stored in the arguments bundle rather than a field, so it survives when the
     * framework recreates the fragment through the no-argument constructor.
     */
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    lateinit var binding: FragmentBcsBinding
    lateinit var subjectWiseAdapter: PastYearSubjectWiseAdapter
    val list = ArrayList<SubjectWiseModel>()
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Throws if the fragment has no arguments or no "recId" entry, so it must only be built
     * through the one-argument constructor.
     */
    val recId: String get() = requireArguments().getString("recId")!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBcsBinding.inflate(inflater, container, false)
        retService.previousQuestion(recId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseBody = response.body()
                val jsonObject: JSONObject
                val data:JSONObject
                try {
                    // A null body becomes the text "null", which does not parse as a JSON object,
                    // so it ends up in the catch block below.
                    jsonObject = JSONObject(responseBody.toString())
                    data=jsonObject.getJSONObject("data")
                    val array = data.getJSONArray("tab_data")

                    // `list` is a field that outlives the view, so it is cleared first. Without
                    // this, a second view creation and request would append duplicate entries.
                    list.clear()
                    // If `tab_data` is empty, the range 0..-1 runs no iterations and the grid
                    // shows nothing.
                    for (i in 0..array.length() - 1) {
                        val obj = array.getJSONObject(i)
                        list.add(
                            SubjectWiseModel(
                                obj.getString("id"),
                                obj.getString("name"),
                                "",
                                obj.getString("no_of_question")
                            )
                        )
                        Log.e("Obj", obj.toString())
                    }
                    val layoutManager = GridLayoutManager(requireContext(), 2)

                    subjectWiseAdapter = PastYearSubjectWiseAdapter(list, requireContext())
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = subjectWiseAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The reply can arrive after the fragment has been detached, so the toast is
                    // shown only while it is still added.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })
        return binding.root
    }
}
