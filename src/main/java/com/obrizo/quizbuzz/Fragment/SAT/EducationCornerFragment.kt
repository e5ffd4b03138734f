/*
 * Loads one education-corner entry by recId and fills a single horizontal RecyclerView with one of
 * two kinds of rows. When the response's "has_subcat" is "1", it shows universities. When it is
 * "0", it shows model tests. The id travels in the fragment arguments, so it survives recreation,
 * and each onCreateView also copies it into the shared companion field cornerID. The progress view
 * is shown before the request and hidden when either callback runs.
 */
package com.obrizo.quizbuzz.Fragment.SAT

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.EducationCornerAdapter
import com.obrizo.quizbuzz.Fragment.EducationCorner.EducationCornerItemAdapter
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.databinding.FragmentEducationCornerBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The no-argument constructor is kept so the framework can recreate the fragment; the secondary
 * constructor is the one that stores recId.
 */
class EducationCornerFragment():Fragment() {
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    /**
     * This throws if there are no arguments or no "recId" key, for example when the fragment is
     * built with the bare constructor.
     */
    val recId: String get() = requireArguments().getString("recId")!!
    lateinit var binding:FragmentEducationCornerBinding
    val list:ArrayList<EducationCornerModel > = arrayListOf()
    private var displayedposition = 0
    val questionList = ArrayList<SubjectWiseModel>()
    lateinit var layoutManager:LinearLayoutManager
    lateinit var layoutManagertest:LinearLayoutManager
    lateinit var satAdapter: EducationCornerAdapter
    lateinit var questionAdapter: EducationCornerItemAdapter
    val retService =
        Rettrofit.getInstance().create(Services::class.java)

    /**
     * This is shared by all instances and overwritten on every onCreateView. Reading it before any
     * view is created throws UninitializedPropertyAccessException.
     */
    companion object{
      lateinit var cornerID:String
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEducationCornerBinding.inflate(inflater, container, false)
        cornerID = recId
        // The lists are fields that outlive the view, so without clearing them a recreated view
        // would append the same rows again.
        list.clear()
        questionList.clear()

        binding.progressEdu.visibility = View.VISIBLE
        retService.educationCorner(recId).enqueue(object : Callback<JsonObject> {
            @SuppressLint("LogNotTimber")
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                val body = response.body()
                // Hidden before parsing, so the progress view disappears even when parsing throws.
                binding.progressEdu.visibility = View.GONE
                try {
                    val mainObj = JSONObject(body.toString())
                    val obj = mainObj.getJSONObject("data")
                    // Any value other than "1" or "0" matches neither branch, so the list stays
                    // empty and no error is shown.
                    val flag = obj.getString("has_subcat")
                    Log.e("Flag",flag)

                    if(flag == "1"){
                        //get your json array
                        val array = obj.getJSONArray("universities")

                        //do a for loop
                        for (i in 0 until array.length() ) {
                            //get your json object from your json array
                            val university = array.getJSONObject(i)

                            // Every university row gets the same fixed image; only id and name_bn
                            // come from the response.
                            list.add(EducationCornerModel(image = "https://e7.pngegg.com/pngimages/970/432/png-clipart-scholarship-baresan-university-computer-icons-school-invest-education-scholarship-baresan-university.png",
                                id = university.getString("id"),
                                name = university.getString("name_bn")))
                            Log.e("leaderObj",university.toString())
                        }

                        // If this construction throws, the lines after it reuse whatever an
                        // earlier load assigned. If nothing was assigned, the lateinit read throws
                        // into the outer catch, which shows the server-error toast.
                        try {
                            layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            satAdapter = EducationCornerAdapter(list,requireContext())
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                        binding.satRecycler.layoutManager = layoutManager
                        binding.satRecycler.adapter = satAdapter
                        binding.satRecycler.setHasFixedSize(true)
                        binding.satRecycler.itemAnimator = null
                        // A cache of 100 views keeps up to that many off-screen rows without
                        // rebinding.
                        binding.satRecycler.setItemViewCacheSize(100);

                    }
                    // Model tests map camping_id to id and no_of_question to qusNo; status is
                    // always empty here.
                    if (flag == "0") {
                        //get your json array
                        val array = obj.getJSONArray("model_tests")

                        //do a for loop
                        for (i in 0 until array.length()) {
                            //get your json object from your json array
                            val modelTest = array.getJSONObject(i)
                            questionList.add(
                                SubjectWiseModel(
                                    id = modelTest.getString("camping_id"),
                                    title = modelTest.getString("name"),
                                    status = "",
                                    qusNo = modelTest.getString("no_of_question")
                                )
                            )
                            Log.e("questionList", modelTest.toString())
                        }

                        try {
                            // This guard keeps requireActivity()/requireContext() from throwing
                            // when the response arrives after the fragment is detached.
                            if(isAdded){
                                layoutManagertest =  LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                                binding.satRecycler.layoutManager = layoutManagertest
                                binding.satRecycler.adapter = EducationCornerItemAdapter(questionList,requireContext())
                                binding.satRecycler.setHasFixedSize(true)
                                binding.satRecycler.itemAnimator = null
                                binding.satRecycler.setItemViewCacheSize(100);
                            }

                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }
            @SuppressLint("LogNotTimber")
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Hides progress and shows one fixed message for every transport failure, with no
                // isAdded check.
                binding.progressEdu.visibility = View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
        return binding.root
    }

}
