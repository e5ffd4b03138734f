/*
 * Loads the subject list from the server when the view is created and shows it as a two-column
 * grid. The request is asynchronous, so onCreateView returns the inflated root straight away and
 * the grid is filled later by the callback. The callback parses data.subjects into
 * SubjectWiseModel entries in the shared list, then attaches a new SubjectWiseAdapter. Any parsing
 * problem shows a server-error toast, and a failed request shows a no-connection toast.
 */
package com.obrizo.quizbuzz.Fragment.SubjectWiseFragment.ChildFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.obrizo.quizbuzz.Adapter.SubjectWiseAdapter
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentBanglaBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectWiseAll : Fragment() {
    private lateinit var binding: FragmentBanglaBinding
    lateinit var subjectWiseAdapter: SubjectWiseAdapter
    /**
     * The adapter is given this same list instance, and every response refills it.
     */
    val list = ArrayList<SubjectWiseModel>()
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBanglaBinding.inflate(inflater, container, false)
        // On Android, Retrofit runs these callbacks on the main thread by default, so they can
        // touch the views directly.
        retService.subjectList().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val obj = response.body()
                try {
                    // A null body becomes the text "null", which JSONObject rejects with an
                    // exception. The catch block then handles it.
                    val jsonObject = JSONObject(obj.toString())
                    val data = jsonObject.getJSONObject("data")
                    val rows = data.getJSONArray("subjects")
                    // Clearing first means a repeated response replaces the entries instead of
                    // adding duplicates.
                    list.clear()
                    for (i in 0 until rows.length()) {
                        val row = rows.getJSONObject(i)
                        // getString throws if any of these keys is missing, so one bad row
                        // discards the whole list.
                        val id = row.getString("id")
                        val subjectName = row.getString("name_bn")
                        val numberOfQuiz = row.getString("no_of_questions")
                        list.add(SubjectWiseModel(id, subjectName,"", numberOfQuiz))
                        Log.e("Obj", row.toString())
                    }
                    // requireContext throws if the fragment has already detached. That exception
                    // is caught below, and isAdded is then false, so no toast is shown.
                    subjectWiseAdapter = SubjectWiseAdapter(list, requireContext())
                    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                    binding.recyclerView.adapter = subjectWiseAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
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
