/*
 * Shows packages with name, details, price, validity and an image loaded from a server path. Each
 * row shows either a buy button or purchase details, depending on whether purchase_package is set.
 * Tapping buy reads isLoggedIn from the UserInfo preferences at that moment. A user who is not
 * logged in is sent to Login. A logged-in user goes to buyPackageDetails with the Package passed
 * under "value".
 */
package com.obrizo.quizbuzz.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services

class PackageAdapter(private val arrayList: ArrayList<Package>, private val context: Context) :
  RecyclerView.Adapter<PackageAdapter.ViewHolder>() {
  val retService: Services = Rettrofit.getInstance().create(Services::class.java)
  /**
   * This field is reassigned on every bind, and because it is lateinit, reading it before the
   * first bind throws.
   */
  lateinit var sharedPreferences: SharedPreferences
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
	return ViewHolder(LayoutInflater.from(context).inflate(R.layout.package_child, parent, false))
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
	val p = arrayList[position]
	holder.packageName.text = p.packageName
	holder.packageDetails.text = p.packageDetails
	holder.packagePrice.text = "\u09f3 ${p.packagePrice} \u099f\u09be\u0995\u09be"
	holder.packageExpired.text = "\u09ae\u09c7\u09df\u09be\u09a6 ${p.packageExpired} \u09a6\u09bf\u09a8"

	// A non-empty purchase_package marks the package as bought and hides the buy button, while a
	// null or empty value shows the buy button.
	if (!TextUtils.isEmpty(p.purchase_package)) {
	  holder.purchaseDetails.visibility = View.VISIBLE
	  holder.purchase_text.text = p.purchase_text
	  holder.expire_text.text = p.expire_text
	  // Only the first ten characters are kept, and an expiration_date shorter than ten characters
	  // throws StringIndexOutOfBoundsException.
	  holder.expiration_date.text = p.expiration_date.substring(0, 10)
	  holder.moveToNext.visibility = View.GONE
	} else {
	  holder.moveToNext.visibility = View.VISIBLE
	}

	// Both branches set visibility so a recycled row never keeps the unsubscribe label from
	// another package.
	if (!TextUtils.isEmpty(p.bkash_subscription_id)) {
	  holder.unSubscribe.visibility = View.VISIBLE
	} else {
	  holder.unSubscribe.visibility = View.GONE
	}

	val sharedPreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
	this.sharedPreferences = sharedPreferences

	Log.e("Path", Rettrofit.getPackageImage() + p.packageImage)

	holder.productImage.loadUrl(Rettrofit.getPackageImage() + p.packageImage)

	val packageItem = arrayList[position]
	holder.moveToNext.setOnClickListener {
	  // The flag is read at tap time, so a login that happens after binding is seen, and a missing
	  // key counts as logged out.
	  val checkLogIn = sharedPreferences.getBoolean("isLoggedIn", false)
	  if (!checkLogIn) {
		Toast.makeText(context, "Please Log In First", Toast.LENGTH_SHORT).show()
		val intent = Intent(context, Login::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		intent.putExtra("EXIT", true)
		context.startActivity(intent)
	  } else {
		Log.e("click", "yes")
		val bundle = Bundle()
		bundle.putSerializable("value", packageItem)
		it.findNavController().navigate(R.id.buyPackageDetails, bundle)
	  }

	}
  }

  /**
   * Registers an SvgDecoder so SVG images decode, and shows the launcher icon while loading and on
   * error.
   */
  fun ImageView.loadUrl(url: String) {
	val imageLoader = ImageLoader.Builder(context)
	  .componentRegistry {
		this.add(SvgDecoder(context))
	  }
	  .build()
	val request = ImageRequest.Builder(context)
	  .placeholder(R.mipmap.ic_launcher)
	  .error(R.mipmap.ic_launcher)
	  .data(url)
	  .target(this)
	  .build()
	// enqueue loads the image asynchronously and places the result into this ImageView.
	imageLoader.enqueue(request)
  }

  override fun getItemCount(): Int {
	return arrayList.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val productImage: ImageView = itemView.findViewById(R.id.p_image)
	val purchaseDetails: LinearLayout = itemView.findViewById(R.id.purchaseDetails)
	val moveToNext: Button = itemView.findViewById(R.id.moveToNext)
	val packageName: TextView = itemView.findViewById(R.id.p_name)
	val packageDetails: TextView = itemView.findViewById(R.id.p_details)
	val packagePrice: TextView = itemView.findViewById(R.id.p_price)
	val packageExpired: TextView = itemView.findViewById(R.id.p_expired)
	val purchase_text: TextView = itemView.findViewById(R.id.purchase_text)
	val expire_text: TextView = itemView.findViewById(R.id.subscribeText)
	val expiration_date: TextView = itemView.findViewById(R.id.expairedDate)
	val unSubscribe: TextView = itemView.findViewById(R.id.unsusbscribeBtn)
  }

}
