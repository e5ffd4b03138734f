/*
 * Shows search results in a RecyclerView and filters them by name through Filterable.
 * filteredSearchList is the list on screen. The filter rebuilds it from searchList for each query,
 * and publishResults swaps it in and redraws every row. The companion keeps the last query so each
 * ViewHolder can colour the matching part of its name red. It also holds the listener that bind
 * calls for every row it binds. Tapping a row opens rulesPage with the item's id and name.
 */
package com.obrizo.quizbuzz.Search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.Search
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.SearchItemBinding

import java.util.Locale

class SearchAdapter(
    var context: Context,
    var searchList: List<Search>,
    var filteredSearchList: List<Search>,

    val finalClientListAdapterListener: FinalClientListAdapterListener
    ) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(), Filterable {
    /**
     * These fields are shared by every adapter instance. searchString is written by
     * performFiltering and read in bind. listener is assigned in onBindViewHolder just before
     * holder.bind, which uses it, and sl keeps the 1-based position of the last row bound.
     */
    companion object {
         var searchString=""
        var sl:Int?=null
        lateinit var listener: FinalClientListAdapterListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
     // An exception while binding is only logged, and the row keeps whatever it showed before.
     try {
         val item = filteredSearchList[position]
         sl=position +1
         listener=finalClientListAdapterListener

         holder.bind(item,position)
     }
     catch (e:NullPointerException){
         e.printStackTrace()
     }
     catch (e:IllegalStateException){
         e.printStackTrace()
     }
     catch (e:RuntimeException){
         e.printStackTrace()
     }
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                var constraint = constraint
                constraint = constraint.toString()
                // An empty query restores the full list but leaves searchString at the previous
                // non-empty query.
                if (constraint.isEmpty()) {
                    filteredSearchList = searchList
                } else {
                    val filteredList = ArrayList<Search>()
                    Log.e("charSearch",constraint)

                    for (item in searchList) {
                        searchString = constraint.toString()
                        if (searchList.size == 0) {
                            Log.e("result", "NotFound")
                        }
                        // Both sides are upper-cased, so the match ignores case: the query "mat"
                        // turns into "MAT", and "Mathematics" turns into "MATHEMATICS", so the
                        // item is kept.
                        if (item.name!!.toLowerCase().toUpperCase().contains(constraint.toString().lowercase()
                                .uppercase())
                        ) {
                            Log.e("MatchData",item.name)

                            filteredList.add(item);
                        } else if (item.name!!.lowercase().uppercase()
                                .contains(constraint.toString().toLowerCase().toUpperCase())
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredSearchList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredSearchList
                filterResults.count = filteredSearchList.size
                return filterResults
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Replaces the displayed list with the filtered one and redraws every row, not
                // just the ones that changed.
                filteredSearchList = results.values as ArrayList<Search>
                notifyDataSetChanged()
            }
        }
    }
    override fun getItemCount(): Int {
        return filteredSearchList.size
    }
    class ViewHolder(private val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var item:  Search
        fun bind(item:  Search, position: Int) {
        this.item=item
            try {
                binding.name.text = item.name
                binding.questionToNext.setOnClickListener {view->
                    if(item.test_type_id== ""){
                        var bundle= Bundle()
                        bundle.putString("id",item.id)
                        bundle.putString("title",item.name)
                        bundle.putString("identify","dashboard")
                        bundle.putString("questionType","dashboard")
                        view.findNavController().navigate(R.id.rulesPage,bundle)
                    }else{
                        var bundle= Bundle()
                        bundle.putString("id",item.id)
                        bundle.putString("title",item.name)
                        bundle.putString("identify","dashboard")
                        bundle.putString("questionType","model")
                        view.findNavController().navigate(R.id.rulesPage,bundle)
                    }
                }
                // This runs on every bind, not on a tap, so the listener hears about each row as
                // it scrolls into view.
                listener.onSearchSelected( item)
                val text = item.name!!
                // Only the name is lower-cased; searchString is used as typed and only its first
                // match is coloured. With the query "mat" and the name "Mathematics", startPos is
                // 0 and endPos is 3, so "Mat" turns red. The query "Mat" still passes the filter,
                // but "mathematics" does not contain "Mat", so nothing is coloured.
                val startPos = text.lowercase(Locale.getDefault()).indexOf(searchString)
                val endPos = startPos + searchString.length
              if (text.lowercase(Locale.getDefault()).contains(searchString))
              {
                  val spannable: Spannable =
                      Spannable.Factory.getInstance().newSpannable( binding.name.text)
                  val clr = ForegroundColorSpan(Color.RED)
                  spannable.setSpan(clr, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                 binding.name.setText(spannable, TextView.BufferType.SPANNABLE)
              }
            }
            catch (e:NullPointerException){
                e.printStackTrace()
            }
            catch (e:IllegalStateException){
                e.printStackTrace()
            }
            catch (e:RuntimeException){
                e.printStackTrace()
            }
        }

    }

    /**
     * The host screen implements this interface and receives each bound Search item through
     * onSearchSelected.
     */
    interface FinalClientListAdapterListener {
        fun onSearchSelected( search: Search)
    }

}
