/*
 * Shows a review list of answered daily quiz questions with four text options each. Each option is
 * checked by exact text equality against the user's choice and against the correct answer. Two
 * passes run in order: the first marks the chosen option as wrong, and the second marks the
 * correct option as right. When the choice was correct, the second pass repaints that same option,
 * so only the right-answer styling remains. Holders are kept out of recycling, because binding
 * only adds highlights and never clears them.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.quizbuzz.Model.QuizDailyQuiz
import com.obrizo.quizbuzz.R

class DailyQuizReviewAnswerAdapter (private val arrayList: ArrayList<QuizDailyQuiz>, private val context: Context) : RecyclerView.Adapter<DailyQuizReviewAnswerAdapter.ViewHolder>(){


    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView){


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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.review_child,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val quizDailyQuiz = arrayList[position]

        holder.question.text = quizDailyQuiz.question
        holder.option1.text = quizDailyQuiz.option1
        holder.option2.text = quizDailyQuiz.option2
        holder.option3.text = quizDailyQuiz.option3
        holder.option4.text = quizDailyQuiz.option4

        // Logs the user's choice and the first option's text, which helps check why an option did
        // or did not match.
        Log.e("AdapterWrongAn=swer",quizDailyQuiz.userSelectAnswer)
        Log.e("Potion1",quizDailyQuiz.option1)

        // Binding never resets backgrounds, icons or text colours. A non-recyclable holder stops
        // one row's highlights from showing up on another question.
        holder.setIsRecyclable(false)

        // The if/else chain stops at the first match. If two options have identical text, only the
        // earlier one is marked. If the choice matches no option, for example when nothing was
        // picked, no wrong marking is drawn.
        if (quizDailyQuiz.userSelectAnswer == quizDailyQuiz.option1){

            holder.option1Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption1.setImageResource(R.drawable.ic_wrong_answer)
            holder.option1.setTextColor(Color.WHITE)
        }else if(quizDailyQuiz.userSelectAnswer == quizDailyQuiz.option2){
            holder.option2Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption2.setImageResource(R.drawable.ic_wrong_answer)
            holder.option2.setTextColor(Color.WHITE)
        }else if (quizDailyQuiz.userSelectAnswer == quizDailyQuiz.option3){
            holder.option3Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption3.setImageResource(R.drawable.ic_wrong_answer)
            holder.option3.setTextColor(Color.WHITE)
        }else if (quizDailyQuiz.userSelectAnswer == quizDailyQuiz.option4){
            holder.option4Layout.setBackgroundResource(R.drawable.wrong_ans_background)
            holder.imageOption4.setImageResource(R.drawable.ic_wrong_answer)
            holder.option4.setTextColor(Color.WHITE)
        }

        // This runs after the wrong-answer pass on purpose. For example, if the user chose option2
        // and the answer is option2, option2 first gets wrong_ans_background, then
        // right_ans_background and the correct icon replace it.
        if (quizDailyQuiz.answer == quizDailyQuiz.option1){
            holder.option1Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption1.setImageResource(R.drawable.correct)
            holder.option1.setTextColor(Color.WHITE)

        }else if (quizDailyQuiz.answer == quizDailyQuiz.option2){
            holder.option2Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption2.setImageResource(R.drawable.correct)
            holder.option2.setTextColor(Color.WHITE)

        }else if (quizDailyQuiz.answer == quizDailyQuiz.option3){
            holder.option3Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption3.setImageResource(R.drawable.correct)
            holder.option3.setTextColor(Color.WHITE)

        }else if (quizDailyQuiz.answer == quizDailyQuiz.option4){
            holder.option4Layout.setBackgroundResource(R.drawable.right_ans_background)
            holder.imageOption4.setImageResource(R.drawable.correct)
            holder.option4.setTextColor(Color.WHITE)

        }


    }

    /**
     * One row per question in the list.
     */
    override fun getItemCount(): Int {

        return arrayList.size
    }

}
