/*
 * Shows a list of recurring packages, each row giving the name, details, price in taka, duration
 * in days and a remote image. A row whose purchase_package is non-empty shows its purchase and
 * expiry texts and hides the buy button. Other rows show the button, which sends logged-out users
 * to Login and everyone else to the package details destination with the package in a Bundle. The
 * unsubscribe text opens the shared confirmation dialog in Common; on Yes, it posts the package's
 * subscription id through the Retrofit service and restarts MainActivity when the server reports
 * success.
 */
package com.obrizo.quizbuzz.Adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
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

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Login.Login
import com.obrizo.quizbuzz.MainActivity
import com.obrizo.quizbuzz.Model.Package
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecurringPackageAdapter(
    private val arrayList: ArrayList<Package>,
    val context: Context
) : RecyclerView.Adapter<RecurringPackageAdapter.ViewHolder>() {
    /**
     * Created once per adapter and reused by every row's unsubscribe request.
     */
    val retService = Rettrofit.instance.create(Services::class.java)
    /**
     * Looks up each row view once, when the row is inflated, so binding only has to set values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecurringPackageAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.package_child, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecurringPackageAdapter.ViewHolder, position: Int) {

        val p = arrayList[position]
        holder.packageName.text = p.packageName
        holder.packageDetails.text = p.packageDetails
        holder.packagePrice.text = "৳ " + p.packagePrice + " টাকা"
        holder.packageExpired.text = "মেয়াদ " + p.packageExpired + " দিন"

        Log.e("status", p.subscription_status)

        // Both branches set both visibilities because holders are reused: a row last bound as
        // purchased would otherwise keep its details shown and its button hidden.
        if (!TextUtils.isEmpty(p.purchase_package)) {
            holder.purchaseDetails.visibility = View.VISIBLE
            holder.purchase_text.setText(p.purchase_text)
            holder.expire_text.setText(p.expire_text)
            holder.expiration_date.setText(p.expiration_date)
            holder.moveToNext.visibility = View.GONE
        } else {

            holder.purchaseDetails.visibility = View.GONE
            holder.moveToNext.visibility = View.VISIBLE

        }

        // Each tap re-registers the Yes and No listeners on the dialog buttons held in Common,
        // replacing whatever an earlier row set, so Yes acts on this row's package p.
        holder.unSubscribe.setOnClickListener {

            Common.CustomeDialog(context, "Yes", "No", "Are you sure went to unsubscribe your package?")
            Common.customDialog.show()

            Common.customeYesBtn.setOnClickListener {
                Common.customDialog.dismiss()

                // The loading dialog is dismissed first thing in both callbacks, so it closes on
                // success, on an error response and on a network failure alike.
                Common.loading(context)
                Common.pDialog.show()

                retService.unsubscribe(p.bkash_subscription_id).enqueue(object :
                    Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // body() is null for a non-2xx response; obj.toString() then gives "null",
                        // JSONObject rejects it with JSONException, and the catch below shows the
                        // server error toast.
                        val obj = response.body()

                        Common.pDialog.dismiss()
                        Log.e("response", obj.toString())

                        try {
                            val jsonObject = JSONObject(obj.toString())
                            // Only a "success" value of exactly "1" counts. Any other value leaves
                            // the screen unchanged, and a missing key throws JSONException, which
                            // the catch below reports.
                            if (jsonObject.getString("success").equals("1")) {
                                Toast.makeText(context, "Unsubscribe success...", Toast.LENGTH_SHORT).show()

                                // CLEAR_TOP drops any activities above an existing MainActivity in
                                // the task; the cast a few lines down requires context to be an
                                // Activity.
                                val intent = Intent(context, MainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                intent.putExtra("EXIT", true)
                                context.startActivity(intent)
                                (context as Activity).finish()


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
                        }
                    }

                    // Any transport failure lands here, including a timeout or a body the
                    // converter cannot parse, and each one is reported as no internet.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Common.pDialog.dismiss()
                        Log.e("Error", t.message.toString())
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show()
                    }

                })
            }
            Common.customeNoBtn.setOnClickListener {
                Common.customDialog.dismiss()
            }
        }


        Log.e("Path", Rettrofit.packageImage + p.packageImage)
        // The URL is the Rettrofit.packageImage prefix followed by the package's own image path;
        // loading runs asynchronously.
        holder.productImage.loadUrl(Rettrofit.packageImage + p.packageImage)
        val data = arrayList[position]
        // Login state is read when the button is tapped, not when the row is bound, so a login
        // made after binding is honoured without rebinding.
        holder.moveToNext.setOnClickListener {
            val sharedPreferences =
                context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)

            if (!sharedPreferences.getBoolean("isLoggedIn", false)) {
                Toast.makeText(context, "Please Log In First", Toast.LENGTH_SHORT).show()
                val intent = Intent(context, Login::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("EXIT", true)
                context.startActivity(intent)
            } else {
                val bundle = Bundle()
                // The destination reads the package under "value" and the source under "track",
                // which is always "recurring" from this adapter.
                bundle.putSerializable("value", data)
                bundle.putString("track", "recurring")
                // findNavController searches upward from the button for the navigation host that
                // contains it.
                holder.moveToNext.findNavController().navigate(R.id.buyPackageDetails, bundle)
            }
        }


    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Builds a new ImageLoader with an SVG decoder on each call, so SVG package images decode as
     * well as bitmaps; the launcher icon shows while the image loads and again if loading fails.
     */
    fun ImageView.loadUrl(url: String) {
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry { add(SvgDecoder(context)) }
            .build()

        val request = ImageRequest.Builder(context)
            .placeholder(R.mipmap.ic_launcher )
            .error(R.mipmap.ic_launcher)
            .data(url)
            .target(this)
            .build()

        imageLoader.enqueue(request)
    }

}
