/*
 * Shows universities of an education corner as a RecyclerView list, one name per row. Tapping a
 * row sends the row's EducationCornerModel, under "value", to a navigation destination. The
 * subclasses below only change the row layout or the destination. The last subclass uses a
 * different base that takes SubjectWiseModel rows.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Fragment.EducationCorner.EducationCornerItemAdapterShowbyVersity
import com.obrizo.quizbuzz.Model.EducationCornerModel
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.R

/**
 * Universities of an education corner; a tap opens the university's tests (target) with "value".
 */
open class EducationCornerAdapter(
    private val arrayList: ArrayList<EducationCornerModel>,
    private val context: Context,
    private val layout: Int = R.layout.education_corner_child,
    private val target: Int = R.id.educationCornerItem
) : RecyclerView.Adapter<EducationCornerAdapter.ViewHolder>() {

    /**
     * Looks up the name view once per inflated row, so a recycled row skips findViewById on each
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false lets RecyclerView attach the row itself while the parent still sizes it.
        return ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayList[position]
        holder.name.text = model.name
        // The listener captures this bind's model, so a recycled row opens the entry it was last
        // bound to.
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // putSerializable needs EducationCornerModel to be Serializable; the receiving screen
            // reads it back from the same key.
            bundle.putSerializable("value", model)
            // Navigation runs through the NavController of the host that holds the tapped view.
            it.findNavController().navigate(target, bundle)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}

/**
 * Default row layout; opens the model-test destination.
 */
class EducationCornerModelAdapter(arrayList: ArrayList<EducationCornerModel>, context: Context) :
    EducationCornerAdapter(arrayList, context, target = R.id.educationCornerItemModelTest)

/**
 * The view-all layout, opening the default destination.
 */
class EducationCornerViewAllAdapter(arrayList: ArrayList<EducationCornerModel>, context: Context) :
    EducationCornerAdapter(arrayList, context, R.layout.education_corner_view_all_child)

/**
 * The view-all layout, opening the model-test destination.
 */
class EducationCornerModelItemAdapter(arrayList: ArrayList<EducationCornerModel>, context: Context) :
    EducationCornerAdapter(arrayList, context, R.layout.education_corner_view_all_child, R.id.educationCornerItemModelTest)

/**
 * Adds nothing to the base, which the shown code does not include.
 */
class EducationCornerItemViewAllAdapter(arrayList: ArrayList<SubjectWiseModel>, context: Context) :
    EducationCornerItemAdapterShowbyVersity(arrayList, context)
