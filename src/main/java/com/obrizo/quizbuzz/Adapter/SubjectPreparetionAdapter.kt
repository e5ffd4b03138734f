/*
 * Shows each SubjectPreparetion as a row with its name and a Picasso-loaded image. A tap on the
 * row's progress area navigates to the progress screen for that subject.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.SubjectPreparetion
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.squareup.picasso.Picasso

import java.util.ArrayList

class SubjectPreparetionAdapter(private val arrayList: ArrayList<SubjectPreparetion>,
                                private val context: Context): RecyclerView.Adapter<SubjectPreparetionAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val subjectName: TextView =itemView.findViewById(R.id.subjectName)
        val myProgress: LinearLayout =itemView.findViewById(R.id.myProgress)
        val image: ImageView =itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View =LayoutInflater.from(context).inflate(R.layout.subject_preparetion_child,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preparetion =arrayList[position]
        holder.subjectName.text =preparetion.name


        // The URL joins the base URL, a fixed subject image folder and the item's image name;
        // Picasso loads it asynchronously into the recycled view.
        Picasso.get().load(Rettrofit.baseUrl +"upload/subjects/subject-366-310/"+preparetion.image).into(holder.image)

        holder.myProgress.setOnClickListener {
            val bundle =Bundle()
            bundle.putString("id",preparetion.id)
            bundle.putString("name",preparetion.name)
            // Popping the current destination first means the progress screen replaces it instead
            // of stacking on top, so Back skips it. The bundle carries the subject's id and name.
            it.findNavController().popBackStack()
            Navigation.findNavController(it).navigate(R.id.myProgressFragment,bundle)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
