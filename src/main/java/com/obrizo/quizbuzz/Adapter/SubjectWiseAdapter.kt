/*
 * Fills a RecyclerView with exam rows from SubjectWiseModel. Each row gets its title, a question
 * count, a lock icon and a random faint background colour. Tapping "start" opens the rules page
 * with a Bundle of id, title and identify. The subclasses fix identify so the rules page can tell
 * which list started the quiz.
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
import com.obrizo.quizbuzz.Model.SubjectWiseModel
import com.obrizo.quizbuzz.MyColor
import com.obrizo.quizbuzz.R
import java.util.Random

/**
 * A grid of exams on subject_wise_child; a row opens the rules page with its id, title and the
 * caller kind in "identify". The other kinds below differ only in that value.
 */
open class SubjectWiseAdapter(
    private val arrayList: ArrayList<SubjectWiseModel>,
    private val context: Context,
    private val identify: String = "subject"
) : RecyclerView.Adapter<SubjectWiseAdapter.ViewHolder>() {

    /**
     * The constructor argument and the inherited itemView are the same view, so every lookup reads
     * from the row.
     */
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
        val model = arrayList[position]

        holder.title.text = model.title
        // The fixed label is joined to qusNo as text, so a count of 25 shows the label followed by
        // "25".
        holder.qusCount.text = "মোট প্রশ্ন " + model.qusNo
        // This depends only on position, not on the model: row 0 shows the open lock and every
        // later row shows the closed one.
        holder.status.setImageResource(if (position == 0) R.drawable.ic_baseline_lock_open_24 else R.drawable.ic_baseline_lock_24)

        // mutate gives this row its own drawable state, so changing its colour does not recolour
        // other rows that load the same resource. The cast needs the resource to be a shape
        // drawable.
        val shapeDrawable = context.resources.getDrawable(R.drawable.back_child_view_one).mutate() as GradientDrawable
        // nextInt(102) returns 0 to 101, exactly the indices of MyColor's list. The colour is
        // drawn again on every bind, so a row can change colour when it scrolls back into view.
        shapeDrawable.setColor(Color.parseColor("#" + MyColor().colorList[Random().nextInt(102)]))
        // An alpha of 15 out of 255 keeps the colour at about 6% opacity behind the text.
        shapeDrawable.alpha = 15
        holder.linerLayout.background = shapeDrawable

        // Only the start view reacts; a tap elsewhere on the row does nothing.
        holder.startQuiz.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", model.id)
            bundle.putString("title", model.title)
            bundle.putString("identify", identify)
            it.findNavController().navigate(R.id.rulesPage, bundle)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}

/**
 * The rules page gets "selfAccessment" as identify.
 */
class SelfWiseAdapter(arrayList: ArrayList<SubjectWiseModel>, context: Context) :
    SubjectWiseAdapter(arrayList, context, "selfAccessment")

/**
 * The rules page gets "selfChallenge" as identify.
 */
class SelfChallengeAdapter(arrayList: ArrayList<SubjectWiseModel>, context: Context) :
    SubjectWiseAdapter(arrayList, context, "selfChallenge")

/**
 * The rules page gets "pastYear" as identify.
 */
class PastYearSubjectWiseAdapter(arrayList: ArrayList<SubjectWiseModel>, context: Context) :
    SubjectWiseAdapter(arrayList, context, "pastYear")
