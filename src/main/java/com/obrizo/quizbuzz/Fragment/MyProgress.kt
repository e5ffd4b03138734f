/*
 * Shows progress for one activity whose id and name come from the fragment arguments. It puts the
 * name in a header, fetches data.subject_improvement for that id with the myProgress call, and
 * draws the last_week and first_week figures as a five-entry bar chart. Everything happens in
 * onCreateView: it sends back presses to the dashboard, wires the toolbar, the filter spinner and
 * a button that leaves for the subject-wise screen, then enqueues the request and returns the
 * view. The chart fields barList, barDataSet and barData are lateinit and are assigned only inside
 * onResponse, so nothing should read them before a successful response.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.FragmentMyProgressBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.JsonObject
import com.obrizo.quizbuzz.Common.Common
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProgress : Fragment() {
    val retService = Rettrofit.getInstance().create(Services::class.java)
        /**
         * Holds the filter_array entry last picked in the spinner; it is null until the first
         * selection.
         */
        var selectType: String? = null
        lateinit var navController: NavController

        lateinit var binding: FragmentMyProgressBinding

        lateinit var barList: ArrayList<BarEntry>
        lateinit var barData: BarData
        lateinit var barDataSet: BarDataSet

        /**
         * Two colors are appended to this list on each successful response, and the list is then
         * handed to the data set as its bar colors.
         */
        var colorList = ArrayList<Int>()
        /**
         * Indexed by the chart's x value in the axis formatter below; only slots 1 and 4 hold
         * text, so every other x position gets a blank label.
         */
        var weekLabels =
            arrayOf("", "শেষ সপ্তাহ", "", "", "প্রথম সপ্তাহ", "", "", "", "", "", "", "")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        navController = findNavController()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navController.navigate(R.id.navigation_dashboard)
                }
            })

        binding = FragmentMyProgressBinding.inflate(inflater,container,false)

        binding.toolbarId.title = "অগ্রগতি"
        // Activity back handling goes through the dispatcher, so the toolbar icon reaches the
        // callback registered above and ends on navigation_dashboard.
        binding.toolbarId.setNavigationOnClickListener {
            activity!!.onBackPressed()
        }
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
                    (adapterView?.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                    // position indexes the same filter_array resource the adapter was built from.
                    selectType = resources.getStringArray(R.array.filter_array)[position]
                    Log.e("Select Type", selectType.toString())

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
            binding.spinner.adapter = adapter
        }
        //SPINNER

        binding.subjectWisePreparation.setOnClickListener {
            // Pops this screen first, so the subject-wise screen replaces it on the back stack
            // instead of being stacked above it.
            findNavController().popBackStack()
            findNavController().navigate(R.id.navigation_sub_wise_fragment_)
        }

        // id and name are read untyped; if either is missing, toString gives the text "null", so
        // the header shows that word and the request is sent with it as the id.
        val bundle = arguments
        val id = bundle?.get("id")
        val name = bundle?.get("name")
        binding.activityName.text = name.toString()


        retService.myProgress(id.toString()).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val jsonObject = response.body()
                Common.pDialog.dismiss()

                try {

                    // A null body becomes the text "null", which JSONObject rejects, so an empty
                    // response lands in the catch with the server error toast.
                    val jObj = JSONObject(jsonObject.toString())
                    val dataObj = jObj.getJSONObject("data")
                    val subjectImprovement = dataObj.getJSONObject("subject_improvement")
                    // subject_improvement is keyed by the same id sent in the request; if that key
                    // is absent, getJSONObject throws into the catch.
                    val subjectIdObj = subjectImprovement.getJSONObject(id.toString())
                    Log.e("subjectIdObj",subjectIdObj.toString())

                    colorList.add(ContextCompat.getColor(requireActivity(), R.color.royal_blue))
                    colorList.add(ContextCompat.getColor(requireActivity(), R.color.apple_blossom))
                    // empty bars at 0, 1 and 3 space out the two week bars under their labels
                    barList = ArrayList<BarEntry>()
                    barList.add(BarEntry(0f, 0f))
                    barList.add(BarEntry(1f,0f))
                    // Week values arrive as strings and are parsed with toFloat: "12.5" gives a
                    // bar of height 12.5 at x 2, while non-numeric text throws
                    // NumberFormatException into the catch.
                    barList.add(BarEntry(2f, subjectIdObj.getString("last_week").toFloat()))
                    barList.add(BarEntry(3f,0f))
                    barList.add(BarEntry(4f, subjectIdObj.getString("first_week").toFloat()))


                    barDataSet = BarDataSet(barList, "")

                    barData = BarData(barDataSet)

                    barDataSet.setColors()
                    binding.barchart.data = barData
                    // The bars rise over 5000 ms once the data is attached.
                    binding.barchart.animateY(5000)
                    binding.barchart.description.isEnabled = false
                    binding.barchart.xAxis.apply {
                        position = XAxis.XAxisPosition.BOTTOM
                        valueFormatter = object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // toInt truncates the axis value, so x 4.0 reads weekLabels[4];
                                // only values 0 through 11 have a slot in the array.
                                return weekLabels[value.toInt()]
                            }
                        }

                    }

                    // BarDataSet cycles its color list by entry index, so with two colors the bars
                    // alternate royal_blue and apple_blossom, starting at x 0.
                    barDataSet.setColors(colorList)


                } catch (e: Exception) {
                    e.printStackTrace()
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Every failure, whatever its cause, is shown with the same no-connection message.
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })

        // Runs right after enqueueing, while the chart has no data yet; onResponse animates again
        // once the bars are set.
        binding.barchart.animateY(5000)

        // Returned before the response arrives; the header name is already set, and the chart
        // fills in when the callback runs.
        return binding.root
    }
}
