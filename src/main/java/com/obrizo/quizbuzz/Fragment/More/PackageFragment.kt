/*
 * Fetches membership packages from the server and shows them in two horizontal lists, one for
 * one-time packages and one for recurring packages. The "isLoggedIn" flag in the "UserInfo"
 * preferences picks the endpoint, getUserPackageList when set and packageList otherwise, and both
 * callbacks parse the same JSON shape the same way. A progress dialog held in Common is shown
 * before the request and dismissed in both onResponse and onFailure, and the main layout is made
 * visible once a response arrives. Parsed rows go into list and recurringList, which are cleared
 * at the start of each onCreateView.
 */
package com.obrizo.quizbuzz.Fragment.More

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Adapter.PackageAdapter
import com.obrizo.quizbuzz.Adapter.RecurringPackageAdapter
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.databinding.FragmentPackageBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PackageFragment : Fragment() {

    lateinit var binding: FragmentPackageBinding
    lateinit var navController: NavController
    /**
     * Built once per fragment instance, at construction, from the Retrofit instance returned by
     * Rettrofit.getInstance().
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * The adapters receive these same list objects, so the callbacks fill the lists that the
     * RecyclerViews display.
     */
    val list = ArrayList<Package>()
    val recurringList = ArrayList<Package>()

    lateinit var sharedPreference:SharedPreferences
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPackageBinding.inflate(layoutInflater)
        // Each view creation starts from empty lists; without clearing, a repeat visit on the same
        // instance would show every package twice.
        list.clear()
        recurringList.clear()

        // Common.loading receives the context before Common.pDialog.show(); the same pDialog is
        // dismissed in each callback below.
        Common.loading(requireContext())
        Common.pDialog.show()

        sharedPreference = requireActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)!!

        // A missing key reads as false, so a user with no stored flag gets the packageList
        // endpoint.
        if (sharedPreference.getBoolean("isLoggedIn", false)) {

            retService.getUserPackageList()
                .enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        // body() is null for a non-2xx response; Kotlin's toString() on that null
                        // gives the text "null", which JSONObject rejects, so such a response ends
                        // in the catch and shows the server error toast.
                        val responseJson = response.body()
                        // Runs before parsing, so the layout becomes visible even when parsing
                        // fails, showing whatever the lists hold.
                        Common.pDialog.dismiss()
                        binding.mainLayout.visibility = View.VISIBLE

                        try {

                            // The Gson tree is turned back into text and reparsed with org.json,
                            // so the lookups below follow org.json rules: getX throws on a missing
                            // key, optString returns "" instead.
                            val gsonObj = responseJson.toString()
                            val jsonObj = JSONObject(gsonObj)
                            // Expected shape is {"package_list": {"onetime_packages": [...],
                            // "recuring_packages": [...]}}; a missing object or array throws and
                            // skips both lists.
                            val packageListObj = jsonObj.getJSONObject("package_list")

                            val onetimePackages = packageListObj.getJSONArray("onetime_packages")
                            val recurringPackages = packageListObj.getJSONArray("recuring_packages")

                            // Inclusive range up to length()-1; an empty array gives 0..-1, which
                            // runs no iterations.
                            for (i in 0..onetimePackages.length() - 1) {

                                val packageObj = onetimePackages.getJSONObject(i)

                                // The first six fields are read with getString and are required.
                                // Example: if the third object lacks "amount", the loop stops
                                // there with two packages in list, and the adapter below is never
                                // attached. The last six use optString and become "" when absent.
                                list.add(
                                    Package(
                                        packageObj.getString("id"),
                                        packageObj.getString("package_image"),
                                        packageObj.getString("name_bn"),
                                        packageObj.getString("desc_text"),
                                        packageObj.getString("amount"),
                                        packageObj.getString("days"),
                                        packageObj.optString("purchase_package"),
                                        packageObj.optString("purchase_text"),
                                        packageObj.optString("expire_text"),
                                        packageObj.optString("expiration_date"),
                                        packageObj.optString("bkash_subscription_id"),
                                        packageObj.optString("subscription_status")
                                    )
                                )

                                // Logs each raw package object at error level, once per array
                                // element.
                                Log.e("packageObj",packageObj.toString())

                            }

                            // Attached only after the whole one-time array has parsed, so an error
                            // in the recurring loop below still leaves the one-time list on
                            // screen.
                            val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            binding.recyclerView.adapter = PackageAdapter(list,requireContext())
                            binding.recyclerView.layoutManager = linearLayoutManager

                            // Same required and optional fields as the one-time loop; a failure
                            // here leaves recyclerViewReplay without an adapter.
                            for (i in 0..recurringPackages.length() - 1) {

                                val packageObj = recurringPackages.getJSONObject(i)

                                recurringList.add(
                                    Package(
                                        packageObj.getString("id"),
                                        packageObj.getString("package_image"),
                                        packageObj.getString("name_bn"),
                                        packageObj.getString("desc_text"),
                                        packageObj.getString("amount"),
                                        packageObj.getString("days"),
                                        packageObj.optString("purchase_package"),
                                        packageObj.optString("purchase_text"),
                                        packageObj.optString("expire_text"),
                                        packageObj.optString("expiration_date"),
                                        packageObj.optString("bkash_subscription_id"),
                                        packageObj.optString("subscription_status"),
                                    )
                                )

                                Log.e("packageObj",packageObj.toString())

                            }

                            val recurringLinearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                            binding.recyclerViewReplay.adapter = RecurringPackageAdapter(recurringList,requireContext())
                            binding.recyclerViewReplay.layoutManager = recurringLinearLayoutManager

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // requireContext() above throws IllegalStateException once the
                            // fragment is detached, and that exception lands here as well; the
                            // isAdded check keeps the toast from running in that case.
                            if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                        }
                    }

                    // Retrofit calls this when the request cannot complete, for example on a
                    // network error; no partial data is shown and the main layout stays hidden.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        Common.pDialog.dismiss()
                        Log.e("Error", t.message.toString())
                        Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                    }
                })

        } else {

            // Used when the user is not flagged as logged in; the parsing and list filling below
            // match the branch above exactly, so any change to the package format must be made in
            // both places.
            retService.packageList().enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    val responseJson = response.body()
                    Common.pDialog.dismiss()
                    binding.mainLayout.visibility = View.VISIBLE

                    try {

                        val gsonObj = responseJson.toString()
                        val jsonObj = JSONObject(gsonObj)
                        // Same required "package_list" object as above; a response without it
                        // leaves both lists empty while the layout is already visible.
                        val packageListObj = jsonObj.getJSONObject("package_list")

                        val onetimePackages = packageListObj.getJSONArray("onetime_packages")
                        val recurringPackages = packageListObj.getJSONArray("recuring_packages")

                        for (i in 0..onetimePackages.length() - 1) {

                            val packageObj = onetimePackages.getJSONObject(i)

                            list.add(
                                Package(
                                    packageObj.getString("id"),
                                    packageObj.getString("package_image"),
                                    packageObj.getString("name_bn"),
                                    packageObj.getString("desc_text"),
                                    packageObj.getString("amount"),
                                    packageObj.getString("days"),
                                    packageObj.optString("purchase_package"),
                                    packageObj.optString("purchase_text"),
                                    packageObj.optString("expire_text"),
                                    packageObj.optString("expiration_date"),
                                    packageObj.optString("bkash_subscription_id"),
                                    packageObj.optString("subscription_status")
                                )
                            )

                            Log.e("packageObj",packageObj.toString())

                        }

                        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.recyclerView.adapter = PackageAdapter(list,requireContext())
                        binding.recyclerView.layoutManager = linearLayoutManager

                        for (i in 0..recurringPackages.length() - 1) {

                            val packageObj = recurringPackages.getJSONObject(i)

                            recurringList.add(
                                Package(
                                    packageObj.getString("id"),
                                    packageObj.getString("package_image"),
                                    packageObj.getString("name_bn"),
                                    packageObj.getString("desc_text"),
                                    packageObj.getString("amount"),
                                    packageObj.getString("days"),
                                    packageObj.optString("purchase_package"),
                                    packageObj.optString("purchase_text"),
                                    packageObj.optString("expire_text"),
                                    packageObj.optString("expiration_date"),
                                    packageObj.optString("bkash_subscription_id"),
                                    packageObj.optString("subscription_status"),
                                )
                            )

                            Log.e("packageObj",packageObj.toString())

                        }

                        // Like the one-time list, this adapter is set only after every recurring
                        // object has parsed.
                        val recurringLinearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        binding.recyclerViewReplay.adapter = RecurringPackageAdapter(recurringList,requireContext())
                        binding.recyclerViewReplay.layoutManager = recurringLinearLayoutManager

                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })
        }


        // Returned right away, before the request finishes; on Android, Retrofit delivers the
        // callbacks on the main thread, where they fill the lists and attach the adapters later.
        return binding.root
    }
}
