/*
 * Displays a list of ExamRule entries in a RecyclerView, inflating one exam_rules row per entry
 * and showing that entry's rules text in the row's name TextView.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.ExamRule
import com.obrizo.quizbuzz.R

class ExamRulesAdapter(private val arrayList: ArrayList<ExamRule>,
private val context: Context): RecyclerView.Adapter<ExamRulesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Throws when the holder is built if the exam_rules layout has no TextView with id name,
         * because the unchecked cast rejects null.
         */
        val rules = itemView.findViewById(R.id.name) as TextView


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.exam_rules, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val examRule = arrayList[position]
        holder.rules.text=examRule.rules
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
