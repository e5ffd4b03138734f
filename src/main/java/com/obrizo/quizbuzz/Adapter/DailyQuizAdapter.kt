/*
 * Lists daily quizzes as cards, each with a title and a question count. Only the first card shows
 * an open lock. Each card gets a faintly tinted background in a randomly chosen colour. Tapping
 * its start view navigates to the question screen and passes the quiz id, the title and the player
 * id held in DailyQuizFragment.
 */
package com.obrizo.quizbuzz.Adapter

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
import com.obrizo.quizbuzz.DailyQuiz.DailyQuizFragment
import com.obrizo.quizbuzz.Model.DailyQuiz
import com.obrizo.quizbuzz.MyColor
import com.obrizo.quizbuzz.R
import java.util.Random

class DailyQuizAdapter(
    private val arrayList: ArrayList<DailyQuiz>,
    private val context: Context
) : RecyclerView.Adapter<DailyQuizAdapter.ViewHolder>() {

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val status: ImageView = itemView.findViewById(R.id.status)
        val qusCount: TextView = itemView.findViewById(R.id.qusCount)
        val linerLayout: LinearLayout = itemView.findViewById(R.id.linerLayout)
        val startQuiz: TextView = itemView.findViewById(R.id.startQuiz)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.subject_wise_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dailyQuiz = arrayList[position]

        holder.title.text = dailyQuiz.name
        holder.qusCount.text = "মোট প্রশ্ন " + dailyQuiz.numberOfQuestion

        // Position 0 is the only one bound with the open-lock icon, and every later position gets
        // the closed lock.
        if (position == 0) {
            holder.status.setImageResource(R.drawable.ic_baseline_lock_open_24)
        } else {
            holder.status.setImageResource(R.drawable.ic_baseline_lock_24)
        }


        // If the cast or the colour lookup throws, the error is printed and the click listener
        // below is never attached, so that card cannot start a quiz.
        try {
            // mutate() gives this row its own copy of the drawable state, so setting the colour
            // does not tint other views that share the resource.
            val shapeDrawable = context.resources.getDrawable(R.drawable.back_child_view_one).mutate() as GradientDrawable
            // nextInt(102) picks an index from 0 to 101, so MyColor().colorList needs at least 102
            // entries. The entries are hex codes without '#', which is added here.
            shapeDrawable.setColor(Color.parseColor("#" + MyColor().colorList[Random().nextInt(102)]))
            // An alpha of 15 out of 255 gives a tint at roughly 6% opacity.
            shapeDrawable.alpha = 15
            holder.linerLayout.setBackground(shapeDrawable)

            holder.startQuiz.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", dailyQuiz.id)
                bundle.putString("title", dailyQuiz.name)
                bundle.putString("daily_quiz_player_id",DailyQuizFragment.daily_quiz_player_id)


                // Popping first removes the current destination, so the quiz list is not left
                // under the question screen on the back stack.
                it.findNavController().popBackStack()
                it.findNavController().navigate(R.id.dailyQuizQuestion, bundle)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
