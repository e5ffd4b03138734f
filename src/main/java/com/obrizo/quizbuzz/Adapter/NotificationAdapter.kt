/*
 * Lists notification titles and, when a row is tapped, opens NotificationDetailsData with that
 * notification's id, title and message as extras. It then dismisses MainActivity.customDialog.
 * Only the title appears in the row, and the other fields reach the details screen through the
 * Intent.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Dashboard.NotificationDetailsData
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.Model.NotificationModel
import com.obrizo.quizbuzz.R

class NotificationAdapter(
  private val arrayList: ArrayList<NotificationModel>,
  private val context: Context
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
	return ViewHolder(
	  LayoutInflater.from(context).inflate(R.layout.notification_child, parent, false)
	)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
	val model = arrayList[position]
	holder.title.text = model.title
	holder.mainLayout.setOnClickListener {
	  val intent = Intent(context, NotificationDetailsData::class.java)
	  // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
	  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
	  intent.putExtra("id", model.id)
	  intent.putExtra("title", model.title)
	  intent.putExtra("msg", model.message)
	  context.startActivity(intent)
	  // startActivity only queues the launch, so the dialog closes while the details screen is
	  // opening.
	  MainActivity.customDialog.dismiss()
	}
  }

  override fun getItemCount(): Int {
	return arrayList.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
	val title: TextView = itemView.findViewById(R.id.title)
  }
}
