/*
 * Shows the model tests of one education-corner entry as a two-column grid. onCreateView reads the
 * entry passed under the "value" argument, puts its name in the header, shows the shared loading
 * dialog and requests that entry's items by id through Retrofit. The callback parses
 * data.model_tests into the list field. It then builds an EducationCornerItemAdapterShowbyVersity
 * over that same list and attaches it to the RecyclerView, and that adapter handles taps on items.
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

class EducationCornerItem : Fragment() {
    /**
     * Filled by the network callback and handed by reference to the adapter, so the adapter shows
     * whatever this list holds.
     */
    val list = ArrayList<SubjectWiseModel>()
    lateinit var navController: NavController
    val retService = Rettrofit.getInstance().create(Services::class.java)
    lateinit var binding:FragmentEducationCornerItemBinding
    lateinit var subjectWiseAdapter: EducationCornerItemAdapterShowbyVersity
    /**
     * Stays a default EducationCornerModel when the fragment has no arguments, and its id is then
     * the one the request sends.
     */
    var  data = EducationCornerModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEducationCornerItemBinding.inflate(inflater, container, false)

        val bundle = this.arguments
        if (bundle != null) {
            // The cast throws if the "value" entry is missing or holds another type.
            data = bundle.getSerializable("value") as EducationCornerModel
          binding. text.setText(data.name)
        }

        // loading must run before pDialog is used. The dialog is dismissed in both callbacks, so
        // it closes on success and on failure alike.
        Common.loading(requireContext())
        Common.pDialog.show()


        retService.educationcornerItem(data.id).enqueue(object :Callback<JsonObject>{
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                val body = response.body()
                // Dismissed before parsing, so the dialog closes even when the body cannot be
                // parsed.
                Common.pDialog.dismiss()
                try {
                    // A null body, as with a non-2xx response, becomes the text "null", which
                    // JSONObject rejects; control then goes to the outer catch and the
                    // server-error toast.
                    val obj = JSONObject(body.toString())
                    // This local shadows the data field, so from here on data means the JSON
                    // "data" object.
                    val data = obj.getJSONObject("data")
                    val modelTests = data.getJSONArray("model_tests")

                    // The view may be recreated with this fragment instance, so drop earlier items
                    list.clear()
                    for (i in 0 until modelTests.length()){
                        val modelTest = modelTests.getJSONObject(i)
                        list.add(
                            SubjectWiseModel(
                                modelTest.getString("id"),
                                modelTest.getString("name"),
                                "",
                                modelTest.getString("no_of_question")
                            )
                        )

                        Log.e("Obj",modelTest.toString())
                    }

                    // requireContext throws IllegalStateException if the fragment is detached by
                    // the time the response arrives, and these catches absorb that.
                    try {
                        val layoutManager =
                            GridLayoutManager(
                                requireContext(),
                                2
                            )
                        subjectWiseAdapter =
                            EducationCornerItemAdapterShowbyVersity(
                                list,
                                requireContext()
                            )

                        binding.recyclerView.layoutManager = layoutManager
                        binding.recyclerView.adapter = subjectWiseAdapter

                        // Item changes do not resize the RecyclerView. With the animator removed
                        // and up to 100 off-screen rows cached, rows scrolled back in are reused
                        // without being bound again.
                        binding.recyclerView.setHasFixedSize(true)

                        binding.recyclerView.itemAnimator = null
                        binding.recyclerView.setItemViewCacheSize(100)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // isAdded keeps the toast from being shown after the fragment has left its
                    // activity.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Retrofit calls this for connection or conversion errors; HTTP error codes arrive
                // in onResponse instead.
                Common.pDialog.dismiss()
                Log.e("Error",t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }


        })


        return binding.root
    }



}
