/*
 * Lists the model tests of one job category as a horizontal row of cards, which the user can step
 * through with a button. The category id comes from the "recId" argument. The secondary
 * constructor packs it into a Bundle so it survives when the system recreates the fragment through
 * the no-argument constructor. onCreateView copies that id into the companion's satCategory, wires
 * a scroll listener and the step button, then requests the tests. onResponse builds SatHome rows
 * and attaches the layout manager and adapter. Both the button and the scroll listener read
 * layoutManager, which is assigned only once the reply has been handled.
 */
package com.obrizo.quizbuzz.Dashboard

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
import com.obrizo.quizbuzz.Adapter.SatAdapter
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.databinding.SatAllFragmentBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobModelTest() : Fragment() {
    constructor(recId: String) : this() { arguments = bundleOf("recId" to recId) }
    /**
     * requireArguments throws if no arguments were set, and !! throws if the Bundle has no
     * "recId". So the fragment must be built through the String constructor or be given that key.
     */
    val recId: String get() = requireArguments().getString("recId")!!
    lateinit var binding: SatAllFragmentBinding
    lateinit var layoutManager: LinearLayoutManager
    val list = ArrayList<SatHome>()
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var satAdapter: SatAdapter
    /**
     * Index of the first visible card, refreshed by onScrolled.
     */
    private var displayedposition = 0

    companion object{
        /**
         * Shared by all instances. Each onCreateView overwrites it with its own recId, so it holds
         * the id of the most recently created view.
         */
        lateinit var satCategory:String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SatAllFragmentBinding.inflate(inflater,container,false)

        Log.e("ID",recId)
        satCategory=recId
        Log.e("satCategory", JobModelTest.Companion.satCategory)


        binding.satRecycler.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling needs items, and items appear only after onResponse has assigned
                // layoutManager, so the lateinit is set by the time this runs.
                displayedposition = layoutManager.findFirstVisibleItemPosition()
            }
        })

        list.clear()
        binding.moveToSat.setOnClickListener {
            // Until the reply has created satAdapter, and layoutManager just before it, a tap does
            // nothing.
            if (!::satAdapter.isInitialized) return@setOnClickListener
            // With 6 cards and cards 0 to 2 fully visible, last is 2, and 2 < 5, so it scrolls to
            // card 3. Once card 5 is fully visible nothing happens. If no card is fully visible
            // the value is -1, and it scrolls to card 0.
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val itemCount = satAdapter.itemCount

            // Scroll to the next position if within bounds
            if (lastVisibleItemPosition < itemCount - 1) {
                layoutManager.scrollToPosition(lastVisibleItemPosition + 1)
            }

        }
        retService.jobModelTest(recId)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    try {
                        // A null body becomes the text "null", which JSONObject rejects, so the
                        // outer catch shows the server error.
                        val json = JSONObject(response.body().toString())
                        val data=json.getJSONObject("data")
                        val testArr=data.getJSONArray("sat_model_test")
                        for (i in 0..testArr.length() - 1) {
                            val modelTest = testArr.getJSONObject(i)
                            // Only id, name and no_of_question are read from each item; name fills
                            // four of the six SatHome arguments.
                            list.add(
                                SatHome(
                                    modelTest.getString("id"),
                                    modelTest.getString("name"),
                                    modelTest.getString("name"),
                                    modelTest.getString("no_of_question"),
                                    modelTest.getString("name"),
                                    modelTest.getString("name")
                                    )
                            )
                            Log.e("leaderObj", modelTest.toString())
                        }
                        try {
                            // Horizontal and not reversed, so position + 1 in the step button is
                            // the next card to the right.
                            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

                            satAdapter = SatAdapter(list, requireContext())

                            binding.satRecycler.layoutManager = layoutManager

                            satAdapter.notifyDataSetChanged()
                        }catch (e:NullPointerException){
                            e.printStackTrace()
                        }catch (e:IllegalStateException){
                            e.printStackTrace()
                        }catch (e:RuntimeException){
                            e.printStackTrace()
                        }

                        // If the try failed before satAdapter was set, this line throws, and the
                        // outer catch shows the server error.
                        binding.satRecycler.adapter = satAdapter

                        // Tells RecyclerView that changes to its items do not change its own size.
                        binding.satRecycler.setHasFixedSize(true)

                        // Remove the item animator
                        binding.satRecycler.itemAnimator = null

                        // Set the number of cache items to maintain
                        binding.satRecycler.setItemViewCacheSize(100)

                    }catch (e:Exception){
                        e.printStackTrace()
                        // isAdded is checked because the reply can arrive after the fragment has
                        // left its activity.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }

                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }

            })

        // The view is returned empty; the callback attaches the adapter later.
        return binding.root
    }


}
