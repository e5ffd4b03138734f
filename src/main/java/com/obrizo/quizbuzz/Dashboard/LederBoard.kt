/*
 * Fetches the leader board once per created view and fills four ranked name and points slots, plus
 * the user's own grade badge. onCreateView inflates the binding, shows the shared Common.pDialog,
 * enqueues retService.lederBoard() and returns the root right away, so the view appears before any
 * data does. The Retrofit callback then dismisses the dialog, reveals mainLayout, pads the board
 * to four entries and writes each slot. A parse error or a missing body ends in the server error
 * toast, and a network failure shows a connection toast.
 */
package com.obrizo.quizbuzz.Dashboard

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.databinding.FragmentLederBoardBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LederBoard : Fragment() {
    lateinit var navController: NavController
    /**
     * Built when the fragment is constructed, and reused to send a fresh request each time a view
     * is created.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var binding:FragmentLederBoardBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLederBoardBinding.inflate(layoutInflater, container, false)
        // Called with this fragment's context ahead of the show call below, which uses the shared
        // Common.pDialog field.
        Common.loading(requireContext())
        // The dialog is shown before the request and dismissed when its answer or failure arrives.
        Common.pDialog.show()
        retService.lederBoard().enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Null for an error status; Kotlin turns that null into the text "null" below,
                // JSONObject rejects it, and the catch shows the server error toast.
                val jsonObject = response.body()
                Common.pDialog.dismiss()
                // Shown before parsing, so the layout appears even when parsing fails part way.
                binding.mainLayout.setVisibility(View.VISIBLE)
                try {
                    val json = JSONObject(jsonObject.toString())
                    val data = json.getJSONObject("data")
                    // getString throws if the key is absent, which sends control to the catch
                    // before any slot is filled.
                    val user_grade_id = data.getString("user_grade_id")
                    val board = data.getJSONArray("leader_board")
                    // Fourth place comes first: with fewer than four users the lowest places are
                    // empty, with 0 points.
                    val leader_board = JSONArray(List(maxOf(0, 4 - board.length())) { JSONObject().put("name", "").put("points", 0) })
                    // Appends the server entries after the padding, and only indices 0 to 3 are
                    // read afterwards, so any entry past the fourth is not shown. A board of two,
                    // [A, B], becomes [pad, pad, A, B]: B is platinum, A is gold, and bronze and
                    // silver show an empty name.
                    for (j in 0 until board.length()) leader_board.put(board.get(j))
                    // The body reads fixed indices 0..3, not i, so every pass writes the same
                    // values.
                    for (i in 0 until leader_board.length()) {
                        val platinum = leader_board.getJSONObject(3)
                        val gold = leader_board.getJSONObject(2)
                        val bronze = leader_board.getJSONObject(1)
                        val silver = leader_board.getJSONObject(0)
                        binding.platinumName.setText(platinum.getString("name"))
                        // getString on a JSON null returns the text "null", which is shown as 0; a
                        // number comes back as its text, so 120 gives "120 Points".
                        if (platinum.getString("points") == "null") {
                            binding.platinumCoin.setText("0 Points")
                        } else {
                            binding.platinumCoin.setText(platinum.getString("points") + " Points")
                        }

                        binding.goldName.setText(gold.getString("name"))
                        if (gold.getString("points") == "null") {
                            binding.goldCoin.setText("0 Points")
                        } else {
                            binding.goldCoin.setText(gold.getString("points") + " Points")
                        }

                        binding.bronzeName.setText(bronze.getString("name"))
                        if (bronze.getString("points") == "null") {
                            binding.bronzeCoin.setText("0 Points")
                        } else {
                            binding.bronzeCoin.setText(bronze.getString("points") + " Points")
                        }
                        binding.silverName.setText(silver.getString("name"))
                        if (silver.getString("points") == "null") {
                            binding.silverCoin.setText("0 Points")
                        } else {
                            binding.silverCoin.setText(silver.getString("points") + " Points")
                        }

                    }
                    Log.e("userStatus", user_grade_id)
                    // Grade ids are compared as strings. Each of 1 to 4 reveals one badge and sets
                    // the userStatus text and colour; any other value leaves both as they were.
                    if (user_grade_id == "4") {
                        binding.silverBudget.setVisibility(View.VISIBLE)
                        binding.userStatus.setText("আপনি একজন সিলভার কাস্টমার")
                        binding.userStatus.setTextColor(Color.parseColor("#FF717C"))
                    }
                    if (user_grade_id == "3") {
                        binding.bronzeBandget.setVisibility(View.VISIBLE)
                        binding.userStatus.setText("আপনি একজন ব্রোঞ্জ কাস্টমার")
                        binding.userStatus.setTextColor(Color.parseColor("#2ED79C"))
                    }
                    if (user_grade_id == "2") {
                        binding.goldBadget.setVisibility(View.VISIBLE)
                        binding.userStatus.setText("আপনি একজন গোল্ড কাস্টমার")
                        binding.userStatus.setTextColor(Color.parseColor("#FEA11F"))
                    }
                    if (user_grade_id == "1") {
                        binding.platinumBadget.setVisibility(View.VISIBLE)
                        binding.userStatus.setText("আপনি একজন প্লাটিনাম কাস্টমার")
                        binding.userStatus.setTextColor(Color.parseColor("#3879FD"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // isAdded guards the toast because this callback can arrive after the fragment
                    // has left its activity.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // The dialog is dismissed on failure as well, so it is cleared whether the request
                // answers or fails.
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }
        })
        // Returned at once; the callback fills the views later on the main thread, where Retrofit
        // delivers its Android callbacks.
        return binding.root
    }


}
