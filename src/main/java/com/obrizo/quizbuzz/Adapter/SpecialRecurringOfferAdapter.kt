/*
 * Binds each Special offer into a package_child row, filling text fields, loading an image through
 * the loadUrl extension and wiring a button that checks a stored login flag. The adapter's context
 * inflates rows and reads preferences. When the user is logged out, that context is cast to an
 * Activity and finished. Otherwise the tap navigates to the offer details destination with the
 * item and its ids.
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

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.Special
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit

import java.util.ArrayList

class SpecialRecurringOfferAdapter(private val arrayList: ArrayList<Special>,
                                   private val context: Context): RecyclerView.Adapter<SpecialRecurringOfferAdapter.ViewHolder>(){
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val productImage: ImageView =itemView.findViewById(R.id.p_image)
        val packageName: TextView =itemView.findViewById(R.id.p_name)
        val packageDetails: TextView =itemView.findViewById(R.id.p_details)
        val packagePrice: TextView =itemView.findViewById(R.id.p_price)
        val packageExpired: TextView =itemView.findViewById(R.id.p_expired)
        val moveToNext: Button =itemView.findViewById(R.id.moveToNext)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View =LayoutInflater.from(context).inflate(R.layout.package_child,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val special =arrayList[position]
        holder.packageName.text =special.packageName
        holder.packageDetails.text =special.packageDetails
        // The price and validity strings wrap offer_amount and days in fixed prefix and suffix
        // text, and the image URL is the Rettrofit.packageImage prefix plus the item's file name.
        holder.packagePrice.text ="৳ "+special.offer_amount +" টাকা"
        holder.packageExpired.text ="মেয়াদ "+special.days +" দিন"
        holder.productImage.loadUrl(Rettrofit.packageImage  +special.packageImage)

        val specialItem =arrayList[position]
        holder.moveToNext.setOnClickListener({
          // The flag is read at click time rather than bind time, so a login that happens after
          // binding is still seen; a missing flag counts as logged out.
          val preferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
             if(preferences.getBoolean("isLoggedIn", false) == false){
               Toast.makeText(context, "Please Log In First", Toast.LENGTH_SHORT).show()
                 val intent = Intent(context, Login::class.java)
                 // Login is opened with CLEAR_TOP and the EXIT extra, then the current screen is
                 // finished; the cast throws if context is not an Activity.
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                 intent.putExtra("EXIT", true)
                 context.startActivity(intent)
                 (context as Activity).finish()
             }else{
                 // The details screen gets the serialized item, a track tag naming this list as
                 // the source, and the offer's id and package_id as separate strings.
                 val bundle =Bundle()
                 bundle.putSerializable("special",specialItem)
                 bundle.putString("track","specialRecurring")
                 bundle.putString("id",special.id)
                 bundle.putString("packageId",special.package_id)
                 it.findNavController().navigate(R.id.buyofferPackageDetails,bundle)

             }
        })

    }
    /**
     * Each call builds a new Coil ImageLoader with an SVG decoder registered so SVG images render.
     * The launcher icon shows while loading and on error, and enqueue loads asynchronously into
     * this view.
     */
    fun ImageView.loadUrl(url: String) {
        val imageLoader = ImageLoader.Builder(this.context)
            .componentRegistry {
                add(SvgDecoder(this@loadUrl.context))

            }
            .build()
        val request = ImageRequest.Builder(this.context)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .data(url)
            .target(this)
            .build()
        imageLoader.enqueue(request)
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }
}
