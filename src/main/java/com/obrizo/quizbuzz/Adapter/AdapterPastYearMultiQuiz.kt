/*
 * Shows past-year quiz rows in a RecyclerView and picks one of three layouts for each row from the
 * item's type code. For question rows, onBindViewHolder fills in the question and four options,
 * each either as HTML text or as an image that Picasso loads from a path under Rettrofit.baseUrl,
 * and sets the selection icons from the item's optionId. Tapping an option layout redraws the four
 * icons and writes the chosen option's text back into that row's ModelPreviousYear, so answers are
 * kept in dataSet rather than in the recycled views. The adapter works on the list it was given,
 * in place: addItems and removeItems change it and redraw every row, and getCurrentAnswer and
 * getInCurrentAnswer compare userSelectAnswer with answer across it.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.Model
import com.obrizo.quizbuzz.Model.ModelPreviousYear
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.squareup.picasso.Picasso

/**
 * dataSet is the caller's own list reference, not a copy, so any change made here through
 * addItems, removeItems or the option clicks is also seen by whoever passed the list in.
 */
class AdapterPastYearMultiQuiz(private val dataSet: ArrayList<ModelPreviousYear>, var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once from the starting list size in the init block below; addItems and removeItems do
     * not update it.
     */
    var total_types = 0
    /**
     * One value for the whole adapter, not one per row: every option click overwrites it with that
     * option's text and then copies it into the clicked item.
     */
    private var selectedOptionByUser: String = ""
    /**
     * Looks up every child view once, when the holder is built, so rebinding a recycled row only
     * sets values; text_type must contain all these ids, because a missing id assigned to a
     * non-null property fails at construction. The imageOptionN views are the selection icons
     * (correct or button_circle), while the imageOptionNImage views hold the option pictures.
     */
    class TextTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val option3Layout: LinearLayout = itemView.findViewById(R.id.option3Layout)
        val option4Layout: LinearLayout = itemView.findViewById(R.id.option4Layout)
        val imageOption1: ImageView = itemView.findViewById(R.id.imageOption1)
        val imageOption2: ImageView = itemView.findViewById(R.id.imageOption2)
        val imageOption3: ImageView = itemView.findViewById(R.id.imageOption3)
        val imageOption4: ImageView = itemView.findViewById(R.id.imageOption4)
        val linerLayout: LinearLayout = itemView.findViewById(R.id.linerLayout)
        val passageHead: TextView = itemView.findViewById(R.id.passageHead)

        var question: TextView
        var questionNumber: TextView
        var questionImage:ImageView

        var option1: TextView
        var option2: TextView
        var option3: TextView
        var option4: TextView
        val option1Layout: LinearLayout
        val option2Layout: LinearLayout
        val imageOption1Image:ImageView
        val imageOption2Image:ImageView
        val imageOption3Image:ImageView
        val imageOption4Image:ImageView

        init {
            question = itemView.findViewById(R.id.question)
            questionNumber = itemView.findViewById(R.id.questionNumber)
            questionImage = itemView.findViewById(R.id.questionImage)

            option1 = itemView.findViewById(R.id.option1)
            option2 = itemView.findViewById(R.id.option2)
            option3 = itemView.findViewById(R.id.option3)
            option4 = itemView.findViewById(R.id.option4)

            option1Layout = itemView.findViewById(R.id.option1Layout)
            option2Layout = itemView.findViewById(R.id.option2Layout)

            imageOption1Image=itemView.findViewById(R.id.option1Image)
            imageOption2Image=itemView.findViewById(R.id.option2Image)
            imageOption3Image=itemView.findViewById(R.id.option3Image)
            imageOption4Image=itemView.findViewById(R.id.option4Image)
        }
    }

    /**
     * Holds the views of passage_type; onBindViewHolder sets only passageHead.
     */
    class PassageTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var passageHead: TextView
        var mainLayout: LinearLayout

        init {

            passageHead = itemView.findViewById(R.id.passageHead)
            mainLayout = itemView.findViewById(R.id.mainLayout)

        }

    }
    class ImageTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtType: TextView = itemView.findViewById(R.id.type)
        var image: ImageView = itemView.findViewById(R.id.background)
    }
    init {
        total_types = dataSet.size
    }

    /**
     * Any viewType that is not TEXT_TYPE or PASSAGE_TYPE, including the -1 that getItemViewType
     * returns for an unknown code, falls through to the image_type layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return if (viewType == Model.TEXT_TYPE) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.text_type, parent, false)
            TextTypeViewHolder(view)
        } else if (viewType == Model.PASSAGE_TYPE) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.passage_type, parent, false)
            PassageTypeViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.image_type, parent, false)
            ImageTypeViewHolder(view)
        }
    }
    /**
     * Returns the same list instance the adapter draws from, so edits made through it skip the
     * notify calls that addItems and removeItems make.
     */
    val data:  ArrayList<ModelPreviousYear>
        get() = dataSet
    // Maps the item's raw type code (0 text, 1 passage, 2 image) to a view type
    override fun getItemViewType(position: Int): Int {
        // For example, type 1 gives PASSAGE_TYPE, while type 5 gives -1, so onCreateViewHolder
        // inflates the image layout for that row.
        return when (dataSet[position].type) {
            0 ->
                Model.TEXT_TYPE
            1 ->
                Model.PASSAGE_TYPE
            2 ->
                Model.IMAGE_TYPE
            else -> -1
        }
    }
    override fun getItemCount(): Int {
        return dataSet.size
    }
    /**
     * Only delegates to the base adapter, so no id is derived from the item at position.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
    /**
     * Text rows are filled in and a passage row shows its passage; image rows keep their inflated
     * layout as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch below compares item.type with ModelPreviousYear's constants, whereas
        // getItemViewType chose the holder through Model's constants; each cast assumes the two
        // sets agree for that row.
        val item = dataSet[position]
        when (item.type) {
            ModelPreviousYear.TEXT_TYPE -> {
                val textTypeHolder = holder as TextTypeViewHolder
                // A questionNumber of "7" is shown as "7. ".
                textTypeHolder.questionNumber.text =  item.questionNumber +". "
                Log.e("questionNumber",item.questionNumber)

                // When question_is_image is "1", question holds a file name and not text, for
                // example "q12.png" becomes baseUrl + "upload/questions-image/q12.png". Both
                // branches set the visibility of both views, because a recycled holder may still
                // show the other form from its last row.
                if(item.question_is_image=="1")
                {
                    textTypeHolder.questionImage.visibility= View.VISIBLE
                    textTypeHolder.question.visibility= View.GONE
                    Picasso.get().load(Rettrofit.baseUrl + "upload/questions-image/"+item.question).into(textTypeHolder.questionImage)
                    Log.e("Path",Rettrofit.baseUrl + "upload/questions-image/"+item.question)
                }
                else
                {
                    textTypeHolder.question.visibility= View.VISIBLE
                    textTypeHolder.questionImage.visibility= View.GONE
                    textTypeHolder.question.text =Html.fromHtml(item.question)

                }
                // Only rows whose ispassage is exactly "no" get linerLayout shown and their option
                // views filled in; for any other value these lines leave the option views as they
                // are.
                if (item.ispassage == "no") {

                    textTypeHolder.linerLayout.visibility=View.VISIBLE
                    // Each of the four options follows the same image-or-text pattern as the
                    // question, and each branch again sets both visibilities so the view left over
                    // from recycling gets hidden.
                    if(item.option1_is_image=="1")
                    {
                        textTypeHolder.imageOption1Image.visibility= View.VISIBLE
                        textTypeHolder.option1.visibility= View.GONE
                        // Only option 1 has "1. " removed before the file name is appended, and
                        // replace removes every occurrence, not just a leading one: "1. a.png"
                        // loads ".../question-options-image/a.png".
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+item.option1.replace("1. ","")).into(textTypeHolder.imageOption1Image)
                        Log.e("PathOption",Rettrofit.baseUrl + "upload/question-options-image/"+item.option1)
                    }
                    else
                    {
                        textTypeHolder.option1.visibility= View.VISIBLE
                        textTypeHolder.imageOption1Image.visibility= View.GONE
                        textTypeHolder.option1.text =Html.fromHtml(item.option1)
                    }

                    if(item.option2_is_image=="1")
                    {
                        textTypeHolder.imageOption2Image.visibility= View.VISIBLE
                        textTypeHolder.option2.visibility= View.GONE
                        // Options 2 to 4 append their text unchanged to the options image folder.
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+item.option2).into(textTypeHolder.imageOption2Image)

                    }
                    else
                    {
                        textTypeHolder.option2.visibility= View.VISIBLE
                        textTypeHolder.imageOption2Image.visibility= View.GONE
                        textTypeHolder.option2.text =Html.fromHtml(item.option2)
                    }


                    if(item.option3_is_image=="1")
                    {
                        textTypeHolder.imageOption3Image.visibility= View.VISIBLE
                        textTypeHolder.option3.visibility= View.GONE
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+item.option3).into(textTypeHolder.imageOption3Image)

                    }
                    else
                    {
                        textTypeHolder.option3.visibility= View.VISIBLE
                        textTypeHolder.imageOption3Image.visibility= View.GONE
                        textTypeHolder.option3.text =Html.fromHtml(item.option3)
                    }

                    if(item.option4_is_image=="1")
                    {
                        textTypeHolder.imageOption4Image.visibility= View.VISIBLE
                        textTypeHolder.option4.visibility= View.GONE
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+item.option4).into(textTypeHolder.imageOption4Image)

                    }
                    else
                    {
                        textTypeHolder.option4.visibility= View.VISIBLE
                        textTypeHolder.imageOption4Image.visibility= View.GONE
                        textTypeHolder.option4.text =Html.fromHtml(item.option4)
                    }
                }
                Log.e("isPassageAdapter",item.ispassage)

                // The indicator icons show this row's own choice, not the one of the row this view showed before.
                textTypeHolder.imageOption1.setImageResource(if (item.optionId == "1") R.drawable.correct else R.drawable.button_circle)
                textTypeHolder.imageOption2.setImageResource(if (item.optionId == "2") R.drawable.correct else R.drawable.button_circle)
                textTypeHolder.imageOption3.setImageResource(if (item.optionId == "3") R.drawable.correct else R.drawable.button_circle)
                textTypeHolder.imageOption4.setImageResource(if (item.optionId == "4") R.drawable.correct else R.drawable.button_circle)
                // The listeners are set again on every bind, so each one captures the item now
                // bound to this holder, and a click writes to that row's model and never to the
                // row the view showed earlier. In each listener the clicked option's icon becomes
                // correct, the other three become button_circle, and setBackgroundResource(0)
                // clears the backgrounds of the other three layouts.
                textTypeHolder.option1Layout.setOnClickListener {
                    selectedOptionByUser = item.option1
                    textTypeHolder.imageOption1.setImageResource(R.drawable.correct)
                    textTypeHolder.option1.setTextColor(Color.parseColor("#414E72"))
                    textTypeHolder.option2Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption2.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option2.setTextColor(Color.parseColor("#414E72"))
                    textTypeHolder.option3Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption3.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option3.setTextColor(Color.parseColor("#414E72"))
                    textTypeHolder.option4Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption4.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option4.setTextColor(Color.parseColor("#414E72"))
                    // The selection is kept in the model itself, which is what the answer counters
                    // below read; setOptionId1 receives the option's position as a string, here
                    // "1".
                    item.setUserSelecteAnswer(selectedOptionByUser)
                    item.setOptionId1("1")
                    // SetPassageQuestion("1") runs only when passageQuestion is exactly "yes"; for
                    // any other value the model's passage flag is not touched.
                    if(item.passageQuestion=="yes")
                    {
                        item.SetPassageQuestion("1")
                    }
                    Log.e("isPassage",item.passageQuestion)
                }
                // Same steps as the option 1 listener, but for option 2, storing its text and the
                // id "2".
                textTypeHolder.option2Layout.setOnClickListener {
                    selectedOptionByUser = item.option2
                    textTypeHolder.imageOption2.setImageResource(R.drawable.correct)
                    textTypeHolder.option2.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option1Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption1.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option1.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option3Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption3.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option3.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option4Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption4.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option4.setTextColor(Color.parseColor("#414E72"))
                    item.setUserSelecteAnswer(selectedOptionByUser)
                    item.setOptionId1("2")
                    if(item.passageQuestion=="yes")
                    {
                        item.SetPassageQuestion("1")
                    }
                    Log.e("isPassage",item.passageQuestion)

                }
                // Same steps for option 3, storing its text and the id "3".
                textTypeHolder.option3Layout.setOnClickListener {
                    selectedOptionByUser = item.option3
                    textTypeHolder.imageOption3.setImageResource(R.drawable.correct)
                    textTypeHolder.option3.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option2Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption2.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option2.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option1Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption1.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option1.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option4Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption4.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option4.setTextColor(Color.parseColor("#414E72"))
                    item.setUserSelecteAnswer(selectedOptionByUser)
                    item.setOptionId1("3")
                    if(item.passageQuestion=="yes")
                    {
                        item.SetPassageQuestion("1")
                    }
                    Log.e("isPassage",item.passageQuestion)

                }

                // Same steps for option 4, storing its text and the id "4".
                textTypeHolder.option4Layout.setOnClickListener {
                    selectedOptionByUser = item.option4
                    textTypeHolder.imageOption4.setImageResource(R.drawable.correct)
                    textTypeHolder.option4.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option2Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption2.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option2.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option3Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption3.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option3.setTextColor(Color.parseColor("#414E72"))

                    textTypeHolder.option1Layout.setBackgroundResource(0)
                    textTypeHolder.imageOption1.setImageResource(R.drawable.button_circle)
                    textTypeHolder.option1.setTextColor(Color.parseColor("#414E72"))
                    item.setUserSelecteAnswer(selectedOptionByUser)
                    item.setOptionId1("4")
                    if(item.passageQuestion=="yes")
                    {
                        item.SetPassageQuestion("1")
                    }
                    Log.e("isPassage",item.passageQuestion)

                }
            }
            // Passage rows set only the heading, parsed as HTML; rows of any other type code match
            // neither branch, so their holder is not bound at all.
            ModelPreviousYear.PASSAGE_TYPE -> (holder as PassageTypeViewHolder).passageHead.text = Html.fromHtml(item.passageHead)
        }
    }
    /**
     * Counts rows whose userSelectAnswer equals answer using Kotlin ==, so two null values also
     * count as a match; with 10 rows of which 6 match, it returns 6.
     */
    private fun getCurrentAnswer(): Int {
        var counter = 0
        for (i in dataSet.indices) {

            if (dataSet[i].userSelectAnswer == dataSet[i].answer) {
                counter++
            }
        }
        return counter
    }
    /**
     * Uses the exact opposite test over the same list, so the two counts always add up to
     * dataSet.size: with 10 rows and 6 matches, this returns 4.
     */
    private fun getInCurrentAnswer(): Int {
        var counter = 0
        for (i in dataSet.indices) {

            if (dataSet[i].userSelectAnswer != dataSet[i].answer) {
                counter++
            }
        }
        return counter
    }



    /**
     * Appends to the shared list and redraws every row; an empty newItems list still triggers the
     * full redraw.
     */
    fun addItems(newItems: ArrayList<ModelPreviousYear>) {
        dataSet.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeItems(item: ModelPreviousYear) {
        // Removes every element equal to item, not just the first, so duplicates all go; if there
        // is no match the list stays the same but is still redrawn.
        dataSet.removeAll(listOf(item))
        notifyDataSetChanged()
    }

}
