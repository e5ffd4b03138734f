/*
 * Binds each BuyPackage to a row of three cells showing package name, exam count and purchase
 * date, and stripes the rows with alternating backgrounds. Rows have no click handling, so binding
 * text and colors is all the adapter does.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.BuyPackage
import com.obrizo.quizbuzz.R

/**
 * Lists bought packages: name, exam count and date.
 */
class MyActivityAdapter(
  private val arrayList: ArrayList<BuyPackage>,
  private val context: Context
) : RecyclerView.Adapter<MyActivityAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
	return ViewHolder(
	  LayoutInflater.from(context).inflate(R.layout.my_activity_child, parent, false)
	)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
	val item = arrayList[position]
	holder.packageName.text = item.packageName
	// count and purchase are shown exactly as stored, with no formatting.
	holder.examCount.text = item.count
	holder.date.text = item.purchase
	// Even positions (0, 2, 4) get white cells and odd positions get #F0F0F0. Both branches set
	// all three views because a recycled holder keeps the background from the row it showed
	// before.
	if (position % 2 == 0) {
	  holder.packageName.setBackgroundResource(R.color.white)
	  holder.examCount.setBackgroundResource(R.color.white)
	  holder.date.setBackgroundResource(R.color.white)
	} else {
	  holder.packageName.setBackgroundColor(Color.parseColor("#F0F0F0"))
	  holder.examCount.setBackgroundColor(Color.parseColor("#F0F0F0"))
	  holder.date.setBackgroundColor(Color.parseColor("#F0F0F0"))
	}

  }

  override fun getItemCount(): Int {
	return arrayList.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
	val packageName: TextView = itemView.findViewById(R.id.packageName)
	val examCount: TextView = itemView.findViewById(R.id.examCount)
	val date: TextView = itemView.findViewById(R.id.date)
  }
}
