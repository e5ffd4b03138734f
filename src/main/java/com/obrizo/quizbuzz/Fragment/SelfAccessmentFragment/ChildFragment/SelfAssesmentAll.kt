/*
 * Loads a list of items for one record id and shows them in a two-column grid. The secondary
 * constructor stores the id in the fragment arguments, and onCreateView reads it back through
 * recId to start the request. When the response arrives, its parsed entries fill the shared list
 * and only then are the layout manager and adapter attached. A response that fails to parse or a
 * failed call shows a toast.
 */
package com.obrizo.quizbuzz.Fragment.SelfAccessmentFragment.ChildFragment

import android.annotation.SuppressLint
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
import com.obrizo.quizbuzz.Adapter.SelfWiseAdapter
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentSelfAssesmentAllBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelfAssesmentAll() : Fragment(){
    /**
     * Keeps the id in the arguments Bundle rather than in a field, so a copy the framework
     * re-creates with the no-argument constructor still has it.
     */
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    /**
     * Read on each access; it throws if the arguments or the "recId" key are missing.
     */
    val recId: String get() = requireArguments().getString("recId")!!
    lateinit var binding : FragmentSelfAssesmentAllBinding
    lateinit var subjectWiseAdapter: SelfWiseAdapter
    val list=ArrayList<SubjectWiseModel>()
    val retService = Rettrofit.instance.create(Services::class.java)
    lateinit var navController: NavController
    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding= FragmentSelfAssesmentAllBinding.inflate(inflater,container,false)
        // A new request starts on every onCreateView, and each response clears and refills the
        // same list.
        retService.satListWithCategory(recId).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // A null body becomes the text "null", which JSONObject rejects, so that case
                    // also ends in the catch block.
                    var jsonArray=JSONObject(response.body().toString()).getJSONObject("data").getJSONArray("tab_data")
                    list.clear()
                    for (i in 0 until jsonArray.length()){
                        val jsonObject=jsonArray.getJSONObject(i)
                        // Every entry needs "id", "name" and "no_of_question". If one is missing,
                        // getString throws, the list stays partly filled and no adapter is set.
                        list.add(SubjectWiseModel(jsonObject.getString("id"),jsonObject.getString("name"),"",jsonObject.getString("no_of_question")))
                        Log.e("Obj",jsonObject.toString())
                    }
                    // Two columns, so for example five entries lay out as three rows.
                    val gridLayoutManger=
                        GridLayoutManager(requireContext(),2)
                    subjectWiseAdapter= SelfWiseAdapter(list, requireContext())
                    binding.recyclerView.layoutManager=gridLayoutManger
                    binding.recyclerView.adapter=subjectWiseAdapter
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Shown only while the fragment is still added, because the response can
                    // arrive after it has left.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
        return binding.root
    }
}
