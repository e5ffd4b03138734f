/*
 * Requests the categories for `recId` through `satListWithCategory`, turns `data.tab_data` into
 * `SubjectWiseModel` items and shows them in a two-column grid through `SelfChallengeAdapter`.
 * `identify` and `recId` are read from the arguments bundle. Each time the view is created,
 * `identify` is also copied into the shared companion field `identifyRec`. The grid is only
 * attached once a response has been parsed, so the view starts empty.
 */
package com.obrizo.quizbuzz.Fragment.SAT

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager

import com.obrizo.quizbuzz.Adapter.SelfChallengeAdapter
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentSelfChallengeBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import java.util.ArrayList

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelfChallengeFragment() : Fragment() {
    /**
     * Stores both values in the arguments so that the no-arg constructor can rebuild the fragment;
     * the getters below throw if the arguments or either key are missing.
     */
    constructor(identify: String, recId: String) : this() { arguments = bundleOf("identify" to identify, "recId" to recId) }
    val identify: String get() = requireArguments().getString("identify")!!
    val recId: String get() = requireArguments().getString("recId")!!

    lateinit var navController: NavController

    companion object {
        /**
         * Shared by every instance, and overwritten by each `onCreateView`; reading it before any
         * view is created throws `UninitializedPropertyAccessException`.
         */
        lateinit var identifyRec: String
    }

    val retService = Rettrofit.instance.create(Services::class.java)
    /**
     * Lives as long as the fragment, so it is cleared before each refill to keep repeated
     * responses from adding the same items twice.
     */
    val list = ArrayList<SubjectWiseModel>()

    lateinit var binding: FragmentSelfChallengeBinding
    lateinit var subjectWiseAdapter: SelfChallengeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfChallengeBinding.inflate(inflater, container, false)

        identifyRec = identify

        retService.satListWithCategory(recId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                var body = response.body()

                try {
                    // A null body becomes the text "null", which `JSONObject` rejects, so a
                    // missing body ends in the catch block.
                    var json = JSONObject(body.toString())
                    var dataObj = json.getJSONObject("data")
                    var tabDataAR = dataObj.getJSONArray("tab_data")

                    list.clear()
                    // With zero entries the range 0..-1 is empty, and the grid is attached with no
                    // items.
                    for (i in 0..tabDataAR.length() - 1) {
                        var obj = tabDataAR.getJSONObject(i)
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

                    // If the fragment was detached before the response came, `requireContext`
                    // throws here; the catch then skips the toast because `isAdded` is false.
                    val gridLayoutManager = GridLayoutManager(requireContext(), 2)

                    subjectWiseAdapter = SelfChallengeAdapter(list, requireContext())

                    binding.recyclerView.layoutManager = gridLayoutManager
                    binding.recyclerView.adapter = subjectWiseAdapter


                } catch (err: Exception) {
                    err.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error", t.message.toString())
                // Shown for every `onFailure`, whatever the `Throwable` was.
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        return binding.root
    }
}
