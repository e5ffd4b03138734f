/*
 * Lists Special offers as cards with a name, details, price, duration and image, and sends the
 * card's button either to login or to the offer's detail screen. onBindViewHolder fills the texts,
 * starts an image load through the loadUrl extension, and sets a click handler that checks the
 * stored login flag only when pressed.
 */
package com.obrizo.quizbuzz.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit

import java.util.ArrayList

class SpecialOfferAdapter(private val arrayList: ArrayList<Special>, private val context: Context) :RecyclerView.Adapter<SpecialOfferAdapter.ViewHolder>(){
    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val productImage:ImageView =itemView.findViewById(R.id.p_image)
        val packageName: TextView =itemView.findViewById(R.id.p_name)
        val packageDetails:TextView=itemView.findViewById(R.id.p_details)
        val packagePrice:TextView =itemView.findViewById(R.id.p_price)
        val packageExpired:TextView=itemView.findViewById(R.id.p_expired)
        val moveToNext:Button=itemView.findViewById(R.id.moveToNext)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.package_child,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.packageName.text=arrayList[position].packageName
        holder.packageDetails.text=arrayList[position].packageDetails
        holder.packagePrice.text="৳ "+arrayList[position].offer_amount+" টাকা"
        holder.packageExpired.text="মেয়াদ ${arrayList[position].days} দিন"
        // The URL is Rettrofit.packageImage followed by the item's packageImage, with no separator
        // added here.
        holder.productImage.loadUrl(Rettrofit.packageImage + arrayList[position].packageImage)
        val specialItem=arrayList[position]
        holder.moveToNext.setOnClickListener {
           // Because the flag is read inside the click, a login that happens after binding takes
           // effect without a rebind.
           val pref = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
            val isLoggedIn = pref.getBoolean("isLoggedIn", false) // false is default
            if (!isLoggedIn){
                Toast.makeText(context,"Please Log In First",Toast.LENGTH_SHORT).show()
                // Login is started with CLEAR_TOP and an EXIT extra, and then the current activity
                // is finished. The cast requires context to be an Activity, or it throws
                // ClassCastException.
                val intent = Intent(context, Login::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("EXIT", true)
                context.startActivity(intent)
                (context as Activity).finish()
            }
            else{
                val bundle=Bundle()
                // putSerializable requires Special to be Serializable. track carries
                // specialOneTime alongside the item.
                bundle.putSerializable("special", specialItem)
                bundle.putString("track","specialOneTime")
                it.findNavController().navigate(R.id.buyofferPackageDetails,bundle)
            }
        }
    }
    fun ImageView.loadUrl(url: String) {
        // A new ImageLoader with an SvgDecoder is built on every call so that SVG images can be
        // decoded. The launcher icon shows while the image loads and again if the request fails.
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry {
                add(SvgDecoder(context))
            }
            .build()

        val request = ImageRequest.Builder(context)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .data(url)
            .target(this)
            .build()

        imageLoader.enqueue(request)

    }
    override fun getItemCount()=arrayList.size
}
