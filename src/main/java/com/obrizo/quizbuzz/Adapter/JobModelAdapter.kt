/*
 * Binds SatHome entries into sat_home_child cards exactly as JobAdapter does, except that tapping
 * more passes the model quiz type to rulesPage. Each bind fills in the name, the question count
 * with a Bengali suffix and the completion percent. It also tints the card from MyColorQuiz's
 * colour list and picks a picture from the position's divisors. The colour counter lives on the
 * adapter, so colours follow bind order, not position.
 */
package com.obrizo.quizbuzz.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.MyColorQuiz
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit

class JobModelAdapter(private val arrayList: ArrayList<SatHome>,
private val context: Context): RecyclerView.Adapter<JobModelAdapter.ViewHolder>() {
    /**
     * Index into the colour list for the next bound row, which wraps back to 0 after slot 6.
     */
    var index=0
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val name = itemView.findViewById(R.id.name) as TextView
        val progressText = itemView.findViewById(R.id.progressText) as TextView
        val numberOfQuestion = itemView.findViewById(R.id.numberOfQuestion) as TextView
        val image = itemView.findViewById(R.id.image) as ImageView
        val more = itemView.findViewById(R.id.more) as LinearLayout
        val linerLayout = itemView.findViewById(R.id.backgroundColor) as LinearLayout
        val  progressBar=itemView.findViewById(R.id.progress) as ProgressBar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.sat_home_child, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val home = arrayList[position]
        holder.name.text=home.name
        holder.numberOfQuestion.text=home.total_set +" টি প্রশ্ন"
        holder.progressText.text=home.sat_complete_percent+ " %"

        // Only logs the image URL, and the picture shown comes from the divisor checks below.
        Log.e(
            "fullPath",
            Rettrofit.baseUrl + "upload/campaign/campaign-420-380/" + home.image
        )
        // Without mutate, setColor could change the shared state of every icon_shadow drawable,
        // and the cast throws unless icon_shadow is a gradient shape.
        @SuppressLint("UseCompatLoadingForDrawables")
        val shape = ContextCompat.getDrawable(context, R.drawable.icon_shadow)!!.mutate()
        val gradientDrawable =shape as GradientDrawable


        // cycle through the seven background colours
        gradientDrawable.setColor(Color.parseColor(MyColorQuiz().colorList[index++]))
        holder.linerLayout.background=gradientDrawable
        // Wraps after seven binds, running through slots 0..6 and then back to 0, so colorList
        // must have seven or more entries.
        if(index>=7)
        {
            index=0
        }



        // Each later match overwrites the image, so position 6 gets item_five, 20 gets item_four
        // and 21 gets item_one. Unmatched positions such as 13 keep the recycled view's image.
        if (position % 2 == 0) {
            holder.image.setImageResource(R.drawable.item_five)
        }
        if (position % 3 == 0) {
            holder.image.setImageResource(R.drawable.item_seven)
        }
        if (position % 4 == 0) {
            holder.image.setImageResource(R.drawable.item_three)
        }
        if (position % 5 == 0) {
            holder.image.setImageResource(R.drawable.item_four)
        }
        if (position % 6 == 0) {
            holder.image.setImageResource(R.drawable.item_five)
        }
        if (position % 7 == 0) {
            holder.image.setImageResource(R.drawable.item_one)
        }

        holder.more.setOnClickListener {


            val dataBundle = Bundle()
            dataBundle.putString("id", home.id)
            dataBundle.putString("title", home.name)
            dataBundle.putString("identify", "dashboard")
            dataBundle.putString("questionType", "model")



            // Needs the clicked view to be inside a navigation host.
            it.findNavController().navigate(R.id.rulesPage,dataBundle)

        }
    }



    override fun getItemCount(): Int {
        return arrayList.size
    }


}
