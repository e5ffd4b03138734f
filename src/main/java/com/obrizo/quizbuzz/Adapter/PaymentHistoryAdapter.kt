/*
 * Fills a table-like list of PaymentHistory records, one row of six text cells per record, and
 * shades the even rows. Binding copies each field straight into its cell without formatting or
 * parsing. The row count always equals the size of the list passed in.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.PaymentHistory
import com.obrizo.quizbuzz.R

import java.util.ArrayList

class PaymentHistoryAdapter  (private val arrayList: ArrayList<PaymentHistory>, private val context: Context): RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>() {

    /**
     * Caches the six cell views of one history_child row.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val packageName: TextView =itemView.findViewById(R.id.packageName)
        val transDate: TextView =itemView.findViewById(R.id.transDate)
        val price: TextView =itemView.findViewById(R.id.price)
        val purchageDate: TextView =itemView.findViewById(R.id.purchaseDate)
        val expairedDate: TextView =itemView.findViewById(R.id.expairedDate)
        val status: TextView =itemView.findViewById(R.id.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.history_child,parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data =arrayList[position]
        holder.packageName.text=data.packageName
        // The transDate cell shows the transaction id, not a date.
        holder.transDate.text=data.transId
        holder.price.text=data.price
        holder.purchageDate.text=data.purchaseDate
        holder.expairedDate.text=data.expariedDate
        holder.status.text=data.status

        // Only even positions (0, 2, 4 and so on) get the table colour. This method sets no
        // background on odd positions.
        if (position%2==0){
            holder.packageName.setBackgroundResource(R.color.table)
            holder.transDate.setBackgroundResource(R.color.table)
            holder.price.setBackgroundResource(R.color.table)
            holder.purchageDate.setBackgroundResource(R.color.table)
            holder.expairedDate.setBackgroundResource(R.color.table)
            holder.status.setBackgroundResource(R.color.table)


        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
