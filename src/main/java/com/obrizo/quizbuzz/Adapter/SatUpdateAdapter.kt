/*
 * Shows a list of SatExam packages as striped rows with the package name, a shortened exam count
 * and a start action. onBindViewHolder sets the stripe and the texts, and the start action
 * replaces the current screen with the quiz for that package.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.SatExam
import com.obrizo.quizbuzz.R

import java.util.ArrayList

class SatUpdateAdapter(private val arrayList: ArrayList<SatExam>, private val context: Context):RecyclerView.Adapter<SatUpdateAdapter.ViewHolder>() {

    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val mainLayout:LinearLayout=itemView.findViewById(R.id.mainLayout)
        val packageName:TextView=itemView.findViewById(R.id.packageName)
        val examCount:TextView=itemView.findViewById(R.id.examCount)
        val startExam:TextView=itemView.findViewById(R.id.startExam)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.sat_update_child,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Both branches set all three cells, so a recycled row never keeps the other stripe.
            // Even positions get the white colour resource and odd positions a light grey.
            if (position%2==0){
                holder.packageName.setBackgroundResource(R.color.white)
                holder.examCount.setBackgroundResource(R.color.white)
                holder.startExam.setBackgroundResource(R.color.white)
            }
            else{
                holder.packageName.setBackgroundColor(Color.parseColor("#F0F0F0"))
                holder.examCount.setBackgroundColor(Color.parseColor("#F0F0F0"))
                holder.startExam.setBackgroundColor(Color.parseColor("#F0F0F0"))
            }
            holder.packageName.text=arrayList[position].packageName
            // Keeps the first ten characters. examCount must be at least ten characters long, or
            // substring throws.
            holder.examCount.text=arrayList[position].examCount.substring(0,10)

        holder.startExam.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("id",arrayList[position].id)
            bundle.putString("title",arrayList[position].packageName)
            bundle.putString("check","yes")

            // Popping first removes the current destination, so satQuiz takes its place instead of
            // stacking on top of it. id and title are read from arrayList at click time, using the
            // position captured at bind.
            it.findNavController().popBackStack()
            it.findNavController().navigate(R.id.satQuiz,bundle)

        }

    }

    override fun getItemCount()=arrayList.size

}
