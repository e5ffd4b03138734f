/*
 * Fetches the purchased packages from the server and lists them in a RecyclerView. onCreateView
 * shows the shared loading dialog from Common, then starts an asynchronous buyPackageInfo call
 * through the Retrofit Services field. Both callbacks dismiss the dialog. On success,
 * data.purchase_info is parsed into BuyPackage rows in the list field and handed to a
 * BuyPackageAdapter. A failed call or a parse error shows a toast instead.
 */
package com.obrizo.quizbuzz.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.BuyPackageAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.BuyPackage
import com.obrizo.quizbuzz.databinding.FragmentBuyPackageBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyPackageFragment : Fragment() {
    lateinit var binding: FragmentBuyPackageBinding
    lateinit var navController: NavController
    val retService = Rettrofit.getInstance().create(Services::class.java)
    val list = ArrayList<BuyPackage>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBuyPackageBinding.inflate(inflater, container, false)
        Common.loading(requireContext())
        Common.pDialog.show()
        try {
            // Any exception, such as the one findNavController throws when the view has no
            // NavController, is swallowed so the fetch below still runs.
            Navigation.findNavController(binding.root).popBackStack()
        } catch (e: Exception) {

        }
        // The list lives on the fragment instance and outlives a recreated view, so it is emptied
        // before each fetch to keep rows from being appended twice.
        list.clear()
        retService.buyPackageInfo().enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseBody = response.body()
                Common.pDialog.dismiss()
                binding.mainLayout.visibility=View.VISIBLE
                try {
                    // A null body, as for an error response, becomes the text "null", which
                    // JSONObject cannot parse as an object, so it ends in the server error toast.
                    val responseObject = JSONObject("$responseBody")
                    val jsonObject = responseObject.getJSONObject("data")
                    val purchase_info = jsonObject.getJSONArray("purchase_info")
                    for (i in 0 until purchase_info.length()) {
                        val packageyObj = purchase_info.getJSONObject(i)
                        // Each element needs all five keys; a missing one throws and skips the
                        // adapter setup, though rows added before it stay in the list.
                        list.add(
                            BuyPackage(
                                packageyObj.getString("package_name_bn"),
                                packageyObj.getString("enrollment_amount"),
                                packageyObj.getString("purchase_date"),
                                packageyObj.getString("expiration_date"),
                                packageyObj.getString("attend_exam_count")
                            )
                        )
                        Log.e("packageyObj", packageyObj.toString())
                    }

                    val manager = LinearLayoutManager(requireContext())
                    binding.packageRecycler.adapter =
                        BuyPackageAdapter(list, requireContext())
                    binding.packageRecycler.layoutManager = manager


                } catch (e: Exception) {
                    e.printStackTrace()
                    // The toast is shown only while the fragment is still attached.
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
