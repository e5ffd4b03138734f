/*
 * Shows the model tests of one education-corner entry as a two-column grid. onCreateView takes the
 * entry from the "value" argument, puts its name in the title text and asks the service for that
 * entry's model tests by id while the shared progress dialog is shown. The async callback
 * dismisses the dialog, turns each element of data.model_tests into a SubjectWiseModel and only
 * then builds the adapter, so the grid stays empty until a response is parsed. A failed call shows
 * a connection toast, and a parse error shows a server-error toast while the fragment is attached.
 */
package com.obrizo.quizbuzz.Fragment.EducationCorner

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentEducationCornerItemBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationCornerItemModelTest : Fragment() {
    lateinit var binding : FragmentEducationCornerItemBinding
    lateinit var navController : NavController
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Holds the parsed tests, and the adapter is handed this same list.
     */
    val list=ArrayList<SubjectWiseModel>()
    lateinit var subjectWiseAdapter: EducationCornerItemAdapterShowbyVersity
    /**
     * Stays the default model when no arguments are passed, and its id is still sent in the
     * request in that case.
     */
    var data: EducationCornerModel = EducationCornerModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentEducationCornerItemBinding.inflate(inflater, container ,false)

        val arg = arguments
        if (arg != null) {
            // If other arguments exist but "value" is missing, this non-null cast throws.
            data = arg.getSerializable("value")as EducationCornerModel
            binding?.text?.setText(data.name)
        }
        // The list is a field that outlives view recreation, so it is cleared here to keep a
        // returning visit from appending the tests a second time.
        list.clear()
        // The dialog is dismissed in both callbacks, so it stays up until the request ends either
        // way.
        Common.loading(requireContext())
        Common.pDialog.show()
        retService.educationcornerModelTestItem(data.id).enqueue(object :Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                    Common.pDialog.dismiss()
                try {
                    // A null body becomes the text "null", which JSONObject cannot parse, so that
                    // case falls to the outer catch and its toast.
                    var jsonObj = JSONObject(body.toString())
                    jsonObj=jsonObj.getJSONObject("data")
                    val modelTests = jsonObj.getJSONArray("model_tests")
                    for(i in 0 until modelTests.length()){

                        // GETTING DATA
                        val jsonData = modelTests.getJSONObject(i)

                        // The third field is left empty, and getString throws if any of id, name
                        // or no_of_question is missing, which stops the loop before the grid is
                        // built.
                        list.add(SubjectWiseModel(jsonData.getString("id"),jsonData.getString("name"),"",jsonData.getString("no_of_question")))
                        Log.e("Obj","${jsonData}")

                    }

                    try {
                        // requireContext throws IllegalStateException if the response arrives
                        // after the fragment is detached, and the catches below only print that
                        // with no toast.
                        val mLayoutManager = GridLayoutManager(requireContext(),2)
                        subjectWiseAdapter=EducationCornerItemAdapterShowbyVersity(list, requireContext())
                        binding?.recyclerView?.layoutManager=mLayoutManager
                        binding?.recyclerView?.adapter=subjectWiseAdapter
                        binding?.recyclerView?.setHasFixedSize(true)
                        binding?.recyclerView?.itemAnimator=null
                        // Caches up to 100 off-screen item views instead of rebinding them on
                        // scroll, and the null animator above turns off change animations.
                        binding?.recyclerView?.setItemViewCacheSize(100)
                    }catch (e:NullPointerException){

                        e.printStackTrace()
                    }
                    catch (e:IllegalStateException){
                        e.printStackTrace()
                    }
                    catch (e:RuntimeException){
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // The isAdded check keeps a detached fragment from showing the server-error
                    // toast.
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
