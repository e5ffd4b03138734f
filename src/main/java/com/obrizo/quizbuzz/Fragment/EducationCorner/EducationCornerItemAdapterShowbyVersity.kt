/*
 * Binds SubjectWiseModel items into cards inflated from education_corner_item_view_all_child, in
 * the same way as EducationCornerItemAdapter. Each bind fills the title and question count, colors
 * the card from an adapter-wide index that rotates through seven entries, chooses an image by
 * position, and makes the start button open rulesPage with the item's id, title and the identify
 * value "corner". Because the index moves on every bind, a card's color depends on bind order.
 * Scrolling can therefore change a card's color, and with the fragment's 100-row cache a card
 * keeps its color until it is bound again.
 */
package com.obrizo.quizbuzz.Fragment.EducationCorner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.MyColorQuiz
import com.obrizo.quizbuzz.R
import java.util.Random

open class EducationCornerItemAdapterShowbyVersity(
    private val arrayList: ArrayList<SubjectWiseModel>,
    private val context: Context
) : RecyclerView.Adapter<EducationCornerItemAdapterShowbyVersity.ViewHolder>() {
    /**
     * Shared across all binds; valid values run from 0 to 6, and it wraps to 0 after reaching 7.
     */
    var index = 0

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val qusCount: TextView = itemView.findViewById(R.id.qusCount)
        val startQuiz: LinearLayout = itemView.findViewById(R.id.start)
        val linerLayout: LinearLayout = itemView.findViewById(R.id.backgroundColor)
        val image: ImageView = itemView.findViewById(R.id.image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // to inflate the layout for each item of recycler view.
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.education_corner_item_view_all_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // to set data to textview and imageview of each card layout
        val model = arrayList[position]
        holder.title.text = model.title
        holder.qusCount.text = "মোট প্রশ্ন ${model.qusNo}"
        try {
            val shape =
                ContextCompat.getDrawable(context, R.drawable.icon_shadow)!!.mutate() as GradientDrawable
            // A color string that parseColor cannot read throws here, so this row gets no
            // background and no click listener.
            shape.setColor(Color.parseColor(MyColorQuiz().colorList[index]))
            holder.linerLayout.background = shape
            index++

            if (index >= 7) {
                index = 0
            }

            // Later matches override earlier ones. Position 0 takes item_one, 4 takes item_three
            // (after item_five), 10 takes item_four (after item_five), and 1 or 11 match nothing
            // and keep the current image.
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


            // Uses the model captured at bind time, so the navigation arguments belong to the item
            // this holder last showed.
            holder.startQuiz.setOnClickListener {
                val args = Bundle()
                args.putString("id", model.id)
                args.putString("title", model.title)
                args.putString("identify", "corner")
                it.findNavController()
                    .navigate(R.id.rulesPage, args)
            }


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun getRandomColorCode(): Int {
        // Builds a fully opaque ARGB color with three independent random channels in 0 to 255.
        val random = Random()
        return Color.argb(
            255,
            random.nextInt(256),
            random.nextInt(256),
            random.nextInt(256)
        )
    }


}
