/*
 * Shows a list of SubjectPreparetion items as cards, each with a name, a remote image, a fixed
 * caption and a randomly coloured circle behind the image. Tapping a card opens the past-year
 * question screen for that subject. The adapter only reads the list passed in. getItemCount and
 * onBindViewHolder stay in step only while the caller keeps that list and the display in sync.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.SubjectPreparetion
import com.obrizo.quizbuzz.MyColor
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Random

class PastYearHomeAdapter  (private val arrayList: ArrayList<SubjectPreparetion>, private val context: Context): RecyclerView.Adapter<PastYearHomeAdapter.ViewHolder>() {

    /**
     * Finds the four child views once per inflated row, so binding needs no further lookups.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val subjectName: TextView =itemView.findViewById(R.id.subjectName)
        val testName: TextView =itemView.findViewById(R.id.testName)
        val myProgress: LinearLayout =itemView.findViewById(R.id.myProgress)
        val image: CircleImageView =itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_preparetion_child,parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data =arrayList[position]
        holder.subjectName.text=data.name
        // The image URL joins the network base URL, a fixed campaign folder and the item's file
        // name.
        Picasso.get().load(Rettrofit.baseUrl + "upload/campaign/campaign-420-380/" + data.image).into(holder.image)
        // This caption is a fixed string and is not taken from the item.
        holder.testName.text="প্রশ্ন সেট ২০ টি / পরীক্ষা দিয়েছেন ০ টি"
        Log.e("ImagePath", Rettrofit.baseUrl + "upload/campaign/campaign-420-380/" + data.image)
        try {
            val gradientDrawable =
                context.resources.getDrawable(R.drawable.quiz_learder_image_shape_one).mutate() as GradientDrawable
            // nextInt(101 + 1 - 0) + 0 is nextInt(102), so the colour index falls in 0..101.
            // mutate() keeps this colour from reaching other users of the same drawable.
            gradientDrawable.setColor(Color.parseColor("#" + (MyColor().getColorList()[Random().nextInt(101 + 1 - 0) + 0])))
            holder.image.background= gradientDrawable
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.myProgress.setOnClickListener {
            val bundle =Bundle()
            bundle.putString("id",data.id)
            bundle.putString("name",data.name)
            // Pops the current destination first, so the question screen replaces it and Back
            // skips this list.
            it.findNavController().popBackStack()
            Navigation.findNavController(it).navigate(R.id.navigation_past_year_question,bundle)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
