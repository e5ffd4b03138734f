/*
 * Shows a list of purchased packages as table rows, one buy_package_child row per BuyPackage item.
 * Each row shows the package name, count, price, and the first ten characters of the purchase and
 * expiry values. Rows at even positions get the table colour on every cell, which gives striped
 * rows.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Model.BuyPackage
import com.obrizo.quizbuzz.R

class BuyPackageAdapter(private val arrayList: ArrayList<BuyPackage>, private val context: Context) : RecyclerView.Adapter<BuyPackageAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.buy_package_child,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bp = arrayList[position]

        holder.packageName.text = bp.packageName
        holder.examCount.text = bp.count
        holder.price.text = bp.price
        // Both purchase and expired must be at least ten characters long, or substring throws
        // while the row binds.
        holder.purchasedate.text = bp.purchase.substring(0,10)
        holder.expairDate.text = bp.expired.substring(0,10)

        // Only positions 0, 2, 4 and so on get the table colour here.
        if (position % 2 == 0){
            holder.packageName.setBackgroundResource(R.color.table)
            holder.examCount.setBackgroundResource(R.color.table)
            holder.price.setBackgroundResource(R.color.table)
            holder.purchasedate.setBackgroundResource(R.color.table)
            holder.expairDate.setBackgroundResource(R.color.table)
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){
        val packageName: TextView = itemView.findViewById(R.id.packageName)
        /**
         * The exam count is shown in the view whose id is status.
         */
        val examCount: TextView = itemView.findViewById(R.id.status)
        val price: TextView = itemView.findViewById(R.id.price)
        val purchasedate: TextView = itemView.findViewById(R.id.purchaseDate)
        val expairDate: TextView = itemView.findViewById(R.id.expairedDate)

    }

}
