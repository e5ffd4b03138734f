/*
 * Binds SubjectWiseModel items into cards inflated from child_home_education_corner. Each bind
 * sets the title and question count, paints the card background from a rotating color index and
 * picks an illustration from the position. It also wires the start button to navigate to rulesPage
 * with the item's id and title and "corner" as the identify value. The color index is adapter-wide
 * state that every bind advances, so a card's color follows the order in which rows were bound,
 * not its position.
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
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.MyColorQuiz
import com.obrizo.quizbuzz.R
import java.util.Random

class EducationCornerItemAdapter(
    private val arrayList: ArrayList<SubjectWiseModel>,
    private val context: Context
) : RecyclerView.Adapter<EducationCornerItemAdapter.ViewHolder>() {
    /**
     * Cycles from 0 to 6 as an index into MyColorQuiz().colorList and goes back to 0 once it
     * reaches 7.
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
                .inflate(R.layout.child_home_education_corner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // to set data to textview and imageview of each card layout
        val model = arrayList[position]
        holder.title.text = model.title
        holder.qusCount.text = "মোট প্রশ্ন ${model.qusNo}"
        try {
            val shape =
                context.resources.getDrawable(R.drawable.icon_shadow).mutate() as GradientDrawable
            // parseColor throws IllegalArgumentException on a malformed color string; the catch
            // below then skips the rest of the setup for this row, including the click listener.
            shape.setColor(Color.parseColor(MyColorQuiz().colorList[index]))
            holder.linerLayout.background = shape
            index++

            if (index >= 7) {
                index = 0
            }

            // The checks run in order and later matches overwrite earlier ones. Position 0 ends on
            // item_one, 6 on item_five (it matches 2, 3 and 6), and 9 on item_seven. A position
            // matching none, such as 1, leaves the image as it was.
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


            // The lambda captures this row's model, so a tap opens rulesPage for the item bound at
            // that moment.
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
        // Returns an opaque color whose red, green and blue are each drawn uniformly from 0 to
        // 255.
        val random = Random()
        return Color.argb(
            255,
            random.nextInt(256),
            random.nextInt(256),
            random.nextInt(256)
        )
    }


}
