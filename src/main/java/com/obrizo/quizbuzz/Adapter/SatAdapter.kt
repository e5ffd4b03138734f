/*
 * Binds a list of SatHome items into cards that show a name, a question count and a completion
 * percentage, each with a tinted background and a picture chosen from its position. Views are
 * looked up once per holder, and onBindViewHolder fills them on each bind, advances the
 * adapter-wide colour counter, and makes the card's more area navigate to the rules page with the
 * item's details.
 */
package com.obrizo.quizbuzz.Adapter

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

import com.obrizo.quizbuzz.Fragment.DashBoardFragment
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.MyColorQuiz
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit

import java.util.ArrayList

class SatAdapter(private val arrayList: ArrayList<SatHome>, private val context: Context) :RecyclerView.Adapter<SatAdapter.ViewHolder>() {

    /**
     * Shared colour cursor into colorList. It moves on every bind rather than being taken from
     * position, so a row rebound after scrolling can get a different colour than it had before.
     */
    var index:Int=0

    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val name: TextView =itemView.findViewById(R.id.name)
        val progressText: TextView =itemView.findViewById(R.id.progressText)
        val numberOfQuestion: TextView =itemView.findViewById(R.id.numberOfQuestion)
        val image:ImageView =itemView.findViewById(R.id.image)
        val more:LinearLayout =itemView.findViewById(R.id.more)
        val linerLayout:LinearLayout=itemView.findViewById(R.id.backgroundColor)
        val progressBar:ProgressBar=itemView.findViewById(R.id.progress)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.sat_home_child,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val home=arrayList[position]
        holder.name.text= home.name
        holder.numberOfQuestion.text="${home.total_set} টি প্রশ্ন"
        holder.progressText.text="${home.sat_complete_percent} %"
        var fullPath=Rettrofit.baseUrl+"upload/campaign/campaign-420-380/"+home.image
        Log.e("fullPath",fullPath)
        val colorQuiz=MyColorQuiz()
        val colorList=colorQuiz.colorList

        // mutate gives this row its own drawable state, so setColor does not tint every other view
        // that uses icon_shadow. The cast requires the resource to be a GradientDrawable, and
        // colorList must hold at least seven entries for index to stay in range.
        val drawable=ContextCompat.getDrawable(context, R.drawable.icon_shadow)!!.mutate()
        (drawable as GradientDrawable).setColor(Color.parseColor(colorList[index]))
        holder.linerLayout.background=drawable
        // cycle through the first seven colours
        index++
        if (index>=7){
            index=0
        }


        // The checks run in order and later matches overwrite earlier ones. Position 12 matches 2,
        // 3, 4 and 6 and ends on item_five, position 10 ends on item_four, and position 0 ends on
        // item_one. Positions matching none, such as 1, keep whatever image the view already
        // shows.
        if (position%2==0){
            holder.image.setImageResource(R.drawable.item_five)
        }

        if (position%3==0){
            holder.image.setImageResource(R.drawable.item_seven)
        }

        if (position%4==0){
            holder.image.setImageResource(R.drawable.item_three)
        }

        if (position%5==0){
            holder.image.setImageResource(R.drawable.item_four)
        }

        if (position%6==0){
            holder.image.setImageResource(R.drawable.item_five)
        }

        if (position%7==0){
            holder.image.setImageResource(R.drawable.item_one)
        }
        // The handler captures this bind's item and reads questiuonType from DashBoardFragment at
        // click time, not at bind time. It passes identify as dashboard.
        holder.more.setOnClickListener {
            val bundle=Bundle()
           bundle.putString("id",home.id)
            bundle.putString("title",home.name)
            bundle.putString("identify","dashboard")
            bundle.putString("questionType", DashBoardFragment.questiuonType)
            it.findNavController().navigate(R.id.rulesPage,bundle)
        }

    }

    override fun getItemCount()=arrayList.size
}
