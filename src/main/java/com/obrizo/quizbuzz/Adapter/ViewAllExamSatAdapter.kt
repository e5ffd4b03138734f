/*
 * Lists SatHome exams as cards showing a name, a question count, a tinted background and a
 * drawable picked from the position. A tap on "more" opens the rules page with the exam's id,
 * title and the current ViewAllExam.track. The background colour comes from a counter shared by
 * all binds, not from the position.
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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Dashboard.ViewAllExam
import com.obrizo.quizbuzz.Model.SatHome
import com.obrizo.quizbuzz.MyColorQuiz
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit

import java.util.ArrayList

class ViewAllExamSatAdapter(private val arrayList: ArrayList<SatHome>,
                            private val context: Context
) : RecyclerView.Adapter<ViewAllExamSatAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name : TextView = itemView.findViewById(R.id.name)
        val image : ImageView =itemView.findViewById(R.id.image)
        val numberOfQuestion : TextView =itemView.findViewById(R.id.numberOfQuestion)
        val more : LinearLayout =itemView.findViewById(R.id.more)
        val linerLayout : LinearLayout =itemView.findViewById(R.id.backgroundColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view:View = LayoutInflater.from(context).inflate(R.layout.view_all_exam_child,parent,false)
        return ViewHolder(view)
    }

    /**
     * Advances once per bind and wraps after 7, so colorList needs at least seven entries. Rows
     * rebind on scroll, so the same position can get index 3 once and index 5 later.
     */
    var index=0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val home =arrayList[position]
        holder.name.text =home.name
        holder.numberOfQuestion.text =home.total_set+" টি প্রশ্ন"

        // The URL is only logged; the row's image comes from local drawables below.
        Log.e("fullPath", Rettrofit.baseUrl+"upload/campaign/campaign-420-380/"+home.image)


        val colorList= MyColorQuiz().colorList

        // Shape

        val drawable =ContextCompat.getDrawable(context, R.drawable.icon_shadow)!!.mutate() as GradientDrawable

        drawable.setColor(Color.parseColor(colorList[index]))
        holder.linerLayout.background=drawable
        index++
        if(index>=7){
            index=0;
        }


        // The checks overlap and the last match wins: 0 ends on item_one, 6 on item_five and 10 on
        // item_four. Positions matching none, such as 1 or 11, keep the view's existing image.
        if (position % 2 ==0){
            holder.image.setImageResource(R.drawable.item_five)
        }
        if (position % 3 ==0){
            holder.image.setImageResource(R.drawable.item_seven)
        }
        if (position % 4 ==0){
            holder.image.setImageResource(R.drawable.item_three)
        }
        if (position % 5 ==0){
            holder.image.setImageResource(R.drawable.item_four)
        }
        if (position % 6 ==0){
            holder.image.setImageResource(R.drawable.item_five)
        }
        if (position % 7 ==0){
            holder.image.setImageResource(R.drawable.item_one)
        }



        holder.more.setOnClickListener{
            val bundle = Bundle()
            bundle.putString("id",home.id)
            bundle.putString("title",home.name)
            bundle.putString("identify","dashboard")
            bundle.putString("questionType",ViewAllExam.track)
            it.findNavController().navigate(R.id.rulesPage,bundle)
        }
    }



    override fun getItemCount(): Int {
        return arrayList.size
    }
}
