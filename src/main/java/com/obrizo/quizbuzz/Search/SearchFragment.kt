/*
 * Loads a searchable list from the service and shows it in a RecyclerView that the SearchView
 * filters as the user types. onCreateView builds an adapter over an empty list first, so the query
 * listener has something to filter before the network answer arrives. It then starts the request,
 * and the response replaces that adapter with one built over the refilled list. The listener reads
 * the searchAdapter property each time it fires, so after the swap it filters the new adapter.
 */
package com.obrizo.quizbuzz.Search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.Search
import com.obrizo.quizbuzz.databinding.FragmentSearchBinding
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFragment : Fragment(), SearchAdapter.FinalClientListAdapterListener {

    lateinit var binding: FragmentSearchBinding
    /**
     * Shared by both adapters. It is cleared and refilled in place when the response arrives.
     */
    private var searchList = ArrayList<Search>()
    lateinit var searchAdapter: SearchAdapter
    lateinit var navController: NavController

    /**
     * Built when the fragment is constructed, before any view exists.
     */
    val retService: Services = Rettrofit.instance.create(Services::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSearchBinding.inflate(inflater, container, false)


        // The same list instance goes in as both list arguments.
        searchAdapter = SearchAdapter(requireContext(), searchList, searchList, this)

            val manager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

            binding.searchView.setSearchableInfo(manager.getSearchableInfo(requireActivity().componentName))
            // Without this cap removed, SearchView limits its own width instead of filling the
            // row.
            binding.searchView.maxWidth = Int.MAX_VALUE
            // Keeps the field expanded as an input box rather than collapsing to an icon.
            binding.searchView.setIconifiedByDefault(false)
            binding.searchView.queryHint = "টাইপ করুন..."


            try {
                binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        searchAdapter.filter.filter(query)
                        // Returning false leaves the SearchView to run its default submit action
                        // as well as the filter.
                        return false
                    }

                    override fun onQueryTextChange(query: String?): Boolean {

                        searchAdapter.filter.filter(query, object : Filter.FilterListener {
                            override fun onFilterComplete(count: Int) {

                                // With no matches, an empty query hides the list, while a
                                // non-empty one (for example "xyz" matching nothing) keeps the
                                // list visible and filters again. Any match only logs.
                                if (count == 0) {
                                    Log.e("Search", query!!)

                                    if (TextUtils.isEmpty(query)) {
                                        binding.recyclerView.visibility = View.GONE
                                    } else {
                                        binding.recyclerView.visibility = View.VISIBLE
                                        searchAdapter.filter.filter(query)
                                    }
                                } else {
                                    Log.e("SearchNot", query!!)
                                }
                            }
                        })

                        return false
                    }


                })
            }catch (ex1: NullPointerException) {
                ex1.printStackTrace()
            } catch (ex2: IllegalStateException) {
                ex2.printStackTrace()
            } catch (ex3: RuntimeException) {
                ex3.printStackTrace()
            }


        // The answer arrives later on the main thread, so the listener above may first run against
        // the empty list.
        retService.search()
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {

                    // Null when the server answers with a non-success status.
                    val json: JsonObject? = response.body()

                    // Runs before parsing, so the dialog closes and the layout shows even when
                    // parsing then fails.
                    Common.pDialog.dismiss()
                    binding.mainLayout.visibility = View.VISIBLE

                    try {
                        // A null body becomes the string "null", which JSONObject rejects. The
                        // outer catch takes that, says so, and nothing is listed.
                        val obj = JSONObject(json.toString())
                        val data = obj.getJSONObject("data")
                        val search = data.getJSONArray("searchData")

                        // The old entries are cleared first, so a failure partway through the loop
                        // leaves only the items parsed so far.
                        searchList.clear()
                        for (i in 0 until search.length()) {
                            val searchObj = search.getJSONObject(i)
                            // Each element needs the string fields id, name and test_type_id. A
                            // missing field throws and reaches the outer catch, which shows the
                            // toast.
                            searchList.add(Search(searchObj.getString("id"), searchObj.getString("name"),searchObj.getString("test_type_id")))

                            Log.e("searchObj", searchObj.toString())
                        }
                        try {

                            val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())

                            // Reassigning the property also redirects the query listener to this
                            // adapter.
                            searchAdapter = SearchAdapter(requireContext(), searchList, searchList,this@SearchFragment)

                            binding.recyclerView.layoutManager = layoutManager
                            binding.recyclerView.recycledViewPool.clear()
                            // The notify and attach run after the pending layout pass, on the
                            // view's thread.
                            binding.recyclerView.post(Runnable {
                                searchAdapter.notifyDataSetChanged()
                                binding.recyclerView.adapter = searchAdapter
                            })
                        } catch (ex1: NullPointerException) {
                            ex1.printStackTrace()
                        } catch (ex2: IllegalStateException) {
                            ex2.printStackTrace()
                        } catch (ex3: RuntimeException) {
                            ex3.printStackTrace()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // isAdded guards against the fragment having been detached before the
                        // answer came back.
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }


                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // The dialog and mainLayout are left as they were.
                    t.message?.let { Log.e("Error", it) }
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })

        return binding.root
    }

    /**
     * An empty body, so choosing a result does nothing in this fragment.
     */
    override fun onSearchSelected(search: Search) {
    }
}
