/*
 * Fills a horizontal RecyclerView with the model tests returned by jobModelTest for one recId, and
 * lets a button advance the row item by item. The view is inflated and its listeners set before
 * the request is enqueued; the response callback builds list, then creates layoutManager and
 * satAdapter and attaches them together. Both fields are lateinit and only assigned there, so the
 * button and any other reader depend on a successful parse. satCategory lives in the companion
 * object, so all instances share it and it ends up holding the recId of the latest view created.
 */
package com.obrizo.quizbuzz.Dashboard.Job

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Adapter.JobModelAdapter
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.databinding.SatAllFragmentBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import java.util.ArrayList

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same horizontal row as JobAllFragment, but loaded through jobModelTest and shown with
 * JobModelAdapter. The constructor taking recId keeps it in the arguments.
 */
class JobAllModelTest() : Fragment() {
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    /**
     * requireArguments and the non-null assertion make this throw when no "recId" argument was
     * supplied.
     */
    val recId: String get() = requireArguments().getString("recId")!!
   lateinit var binding:SatAllFragmentBinding
    lateinit var satAdapter: JobModelAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Updated on each scroll to the first visible adapter position.
     */
    private var displayedposition = 0
    val list = ArrayList<SatHome>()
    /**
     * One service object per fragment instance, kept across view recreation.
     */
    val retService: Services = Rettrofit.getInstance().create(Services::class.java)

    companion object{
        lateinit var satCategory:String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding=SatAllFragmentBinding.inflate(inflater,container,false)
        Log.e("ID",recId)
        satCategory=recId
        Log.e("satCategory", satCategory)
        binding.satRecycler.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                displayedposition = layoutManager.findFirstVisibleItemPosition()

            }
        })
        // The fragment instance and its list outlive a destroyed view, so emptying it here stops a
        // repeated request from doubling the items.
        list.clear()

        binding.moveToSat.setOnClickListener {
            // Returns early until the callback has assigned satAdapter and layoutManager.
            if (!::satAdapter.isInitialized) return@setOnClickListener
            // Moves to the item just after the last fully visible one while any remain: with 4
            // items and 0–1 fully shown it goes to 2; with 3 fully shown it stays. A result of -1
            // (nothing fully visible) scrolls to 0.
            if (layoutManager.findLastCompletelyVisibleItemPosition()<satAdapter.itemCount-1){
                layoutManager.scrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition()+1)
            }
        }

        binding.progressEdu.visibility=View.VISIBLE
        retService.jobModelTest(recId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {

                // A non-2xx response has a null body, whose string "null" is not a JSON object, so
                // parsing throws and the catch reports a server error.
                val result= response.body()
                binding.progressEdu.visibility=View.GONE
                try {
                    val responseData = JSONObject(result.toString())
                    val data=responseData.getJSONObject("data")
                    val modelTests=data.getJSONArray("sat_model_test")

                    for (i in 0 until modelTests.length()){
                        val modelTest=modelTests.getJSONObject(i)

                        // Every slot but id and the fourth, no_of_question, takes name; a missing
                        // key throws and leaves the adapter unattached.
                        list.add(SatHome(modelTest.getString("id"),modelTest.getString("name"),modelTest.getString("name"),modelTest.getString("no_of_question"),modelTest.getString("name"),modelTest.getString("name")))
                        Log.e("leaderObj",modelTest.toString())
                    }

                    // If the fragment detached while the call was pending, requireContext throws
                    // into the catch, where isAdded keeps the toast from showing.
                    layoutManager= LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    satAdapter= JobModelAdapter(list,requireContext())

                    binding.satRecycler.layoutManager=layoutManager
                    binding.satRecycler.adapter=satAdapter
                    // Skips re-measuring on data changes, disables item animations and keeps up to
                    // 100 off-screen views bound.
                    binding.satRecycler.setHasFixedSize(true)
                    binding.satRecycler.itemAnimator = null
                    binding.satRecycler.setItemViewCacheSize(100)



                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Called when the call fails without a response, such as with no connection.
                binding.progressEdu.visibility=View.GONE
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })
        return binding.root
    }


}
