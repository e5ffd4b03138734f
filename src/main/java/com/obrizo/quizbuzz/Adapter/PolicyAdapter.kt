/*
 * Lists policy paragraphs, each rendered from HTML into one text view, with rows alternating
 * between white and a light grey.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.Policy
import com.obrizo.quizbuzz.R

import java.util.ArrayList

class PolicyAdapter  (private val arrayList: ArrayList<Policy>, private val context: Context): RecyclerView.Adapter<PolicyAdapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val content: TextView =itemView.findViewById(R.id.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_child,parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data =arrayList[position]
        // Html.fromHtml turns the stored markup into styled text for the view.
        holder.content.text=Html.fromHtml(data.content)
        // Both branches set a background, so a recycled view always gets the colour for its new
        // position; position 3, for example, turns grey.
        if (position%2==0){
            holder.content.setBackgroundResource(R.color.white)
        }else{
            holder.content.setBackgroundColor(Color.parseColor("#F8F9FA"))
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
