/*
 * Shows each answered quiz question with its four text options, marking the user's pick with the
 * wrong-answer style and the correct option with the right-answer style. Choices are matched by
 * comparing option texts, not positions. The correct styling is applied last, so it wins when the
 * user picked correctly. Rows are kept out of recycling because binding only styles the matched
 * options and never resets the others.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.Quiz
import com.obrizo.quizbuzz.R

class ReviewAnswerAdapter(private val arrayList: ArrayList<Quiz>, private val context: Context) :
    RecyclerView.Adapter<ReviewAnswerAdapter.ViewHolder>() {
    /**
     * Holds the text, icon and container for each of the four options; the number in each name
     * refers to the same option across all three kinds of view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val question: TextView = itemView.findViewById(R.id.question)

        val option1: TextView = itemView.findViewById(R.id.option1)
        val option2: TextView = itemView.findViewById(R.id.option2)
        val option3: TextView = itemView.findViewById(R.id.option3)
        val option4: TextView = itemView.findViewById(R.id.option4)

        val imageOption1: ImageView = itemView.findViewById(R.id.imageOption1)
        val imageOption2: ImageView = itemView.findViewById(R.id.imageOption2)
        val imageOption3: ImageView = itemView.findViewById(R.id.imageOption3)
        val imageOption4: ImageView = itemView.findViewById(R.id.imageOption4)
        val option1Layout: LinearLayout = itemView.findViewById(R.id.option1Layout)
        val option2Layout: LinearLayout = itemView.findViewById(R.id.option2Layout)
        val option3Layout: LinearLayout = itemView.findViewById(R.id.option3Layout)
        val option4Layout: LinearLayout = itemView.findViewById(R.id.option4Layout)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewAnswerAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.review_child, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewAnswerAdapter.ViewHolder, position: Int) {

        val quiz = arrayList.get(position)

        holder.question.text = quiz.question
        holder.option1.text = quiz.option1
        holder.option2.text = quiz.option2
        holder.option3.text = quiz.option3
        holder.option4.text = quiz.option4

        // Without this, a reused holder would keep the red or green styling of an earlier question
        // on options this binding never touches, since nothing below restores the default look.
        holder.setIsRecyclable(false)

        // Only the first option whose text equals the user's pick is marked, so duplicate option
        // texts mark the earlier option, and a pick matching no option text marks nothing.
        if (quiz.userSelectAnswer.equals(quiz.option1)) {
            holder.option1Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption1.setImageResource(R.drawable.ic_wrong_answer)
            holder.option1.setTextColor(Color.WHITE)
        } else if (quiz.userSelectAnswer.equals(quiz.option2)) {
            holder.option2Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption2.setImageResource(R.drawable.ic_wrong_answer)
            holder.option2.setTextColor(Color.WHITE)
        } else if (quiz.userSelectAnswer.equals(quiz.option3)) {
            holder.option3Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption3.setImageResource(R.drawable.ic_wrong_answer)
            holder.option3.setTextColor(Color.WHITE)
        } else if (quiz.userSelectAnswer.equals(quiz.option4)) {
            holder.option4Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption4.setImageResource(R.drawable.ic_wrong_answer)
            holder.option4.setTextColor(Color.WHITE)
        }

        // Runs after the pick is marked, so an option that is both picked and correct ends green.
        // Example: userSelectAnswer and answer both equal option3, so option3 first gets
        // wrong_ans_background and is then overwritten with right_ans_background and the correct
        // icon. When the two differ, both options stay highlighted.
        if (quiz.answer.equals(quiz.option1)) {
            holder.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption1.setImageResource(R.drawable.correct)
            holder.option1.setTextColor(Color.WHITE)
        } else if (quiz.answer.equals(quiz.option2)) {
            holder.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption2.setImageResource(R.drawable.correct)
            holder.option2.setTextColor(Color.WHITE)
        } else if (quiz.answer.equals(quiz.option3)) {
            holder.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption3.setImageResource(R.drawable.correct)
            holder.option3.setTextColor(Color.WHITE)
        } else if (quiz.answer.equals(quiz.option4)) {
            holder.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption4.setImageResource(R.drawable.correct)
            holder.option4.setTextColor(Color.WHITE)
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
