/*
 * Shows a list of menu entries, each an image and a name from More, and runs an action chosen by
 * the row's position when its card is tapped. Rows 0 to 3 replace the current navigation
 * destination with a fragment, row 4 shows a snackbar, and row 5 calls LogOut, which wipes the
 * stored user info and returns to Login. The actions depend on the position, not on the More item,
 * so the order of arrayList must match this mapping.
 */
package com.obrizo.quizbuzz.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.Model.More
import com.obrizo.quizbuzz.R

class MoreAdapter(private val arrayList: ArrayList<More>, private val context: Context) :
  RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
	return ViewHolder(LayoutInflater.from(context).inflate(R.layout.more_child, parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
	val more = arrayList[position]
	// image must hold a drawable resource id, because a null image throws at the !! operator.
	holder.moreImage.setImageResource(more.image!!)
	holder.moreName.text = more.name
	holder.cardClick.setOnClickListener {
	  // position is the one captured when the row was bound, and positions above 5 do nothing on
	  // tap.
	  if (position == 0) {
		// Popping first removes the current destination, so the new fragment replaces it instead
		// of being stacked on top of it.
		it.findNavController().popBackStack()
		it.findNavController().navigate(R.id.profileFragment)
	  }
	  if (position == 1) {
		it.findNavController().popBackStack()
		it.findNavController().navigate(R.id.packageFragment)
	  }
	  if (position == 2) {
		it.findNavController().popBackStack()
		it.findNavController().navigate(R.id.specialOfferFragment)
	  }
	  if (position == 3) {
		it.findNavController().popBackStack()
		it.findNavController().navigate(R.id.faqFragment)
	  }
	  if (position == 4) {
		// context must be an Activity or this cast throws, and the snackbar is attached to that
		// activity's root content view.
		val view = (context as Activity).findViewById<View>(android.R.id.content)
		Common.SnackBarText(
		  view, "Upcoming...!",
		  "", "144317"
		)
	  }
	  if (position == 5) {
		LogOut()
	  }
	}
  }

  //Log Out function
  fun LogOut() {
	// Clearing removes every key in UserInfo, including the isLoggedIn flag that PackageAdapter
	// checks, and apply() writes the change in the background.
	val sharedPreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
	val editor = sharedPreferences.edit()
	editor.clear()
	editor.apply()
	val intent = Intent(context, Login::class.java)
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
	intent.putExtra("EXIT", true)
	// The current activity is finished after Login starts so that it does not stay beneath Login,
	// which again needs context to be an Activity.
	context.startActivity(intent)
	(context as Activity).finish()
	Toast.makeText(context, "Logout Success", Toast.LENGTH_SHORT).show()
  }


  override fun getItemCount(): Int {
	return arrayList.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val moreImage: ImageView = itemView.findViewById(R.id.image)
	val moreName: TextView = itemView.findViewById(R.id.name)
	val cardClick: CardView = itemView.findViewById(R.id.cardViewClick)
  }
}
