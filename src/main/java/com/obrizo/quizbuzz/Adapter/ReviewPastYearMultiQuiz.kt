/*
 * Shows a review list of past-year quiz questions in a RecyclerView, where each row is a question,
 * a passage heading or an image row. getItemViewType turns each entry's raw type code into a view
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder from the same list entry. Question rows load question and option pictures with
 * Picasso from the server base URL and render other text as HTML. They then mark the option the
 * user chose and the option that is correct. Two private counters compare chosen and correct
 * answers across the whole list.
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

class ReviewPastYearMultiQuiz(data: ArrayList<ModelPreviousYear>, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list passed in is kept by reference, so changes made to it elsewhere appear at the next
     * bind, though nothing here notifies the adapter of them.
     */
    private val dataSet: ArrayList<ModelPreviousYear> = data
    var mContext :Context = context
    /**
     * Captures the size at construction only; later additions to dataSet do not change it.
     */
    var total_types: Int = data.size
    companion object {
        /**
         * Declared in the companion object, so one value is shared by every adapter instance and
         * can be read without one.
         */
        var isPassage : String? = null
    }

    /**
     * Any raw code other than 0, 1 or 2 yields -1.
     */
    override fun getItemViewType(position: Int): Int {

        // Raw type codes 0, 1 and 2 map to text, passage and image rows
        return when (dataSet.get(position).type) {
            0 -> ModelPreviousYear.TEXT_TYPE
            1 -> ModelPreviousYear.PASSAGE_TYPE
            2 -> ModelPreviousYear.IMAGE_TYPE
            else -> -1
        }
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {


        // Every view type other than Model.TEXT_TYPE and Model.PASSAGE_TYPE, including -1, gets
        // the image layout. The holder made here must match the cast onBindViewHolder makes for
        // the same row.
        if (viewType == Model.TEXT_TYPE) {

            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.text_type, parent, false)

            return TextTypeViewHolder(
                view
            )
        }
        else if (viewType == Model.PASSAGE_TYPE) {

            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.passage_type, parent, false)

            return PassageTypeViewHolder(
                view
            )
        }
        else {

            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.image_type, parent, false)

            return ImageTypeViewHolder(
                view
            )
        }
    }



    /**
     * Only passageHead is filled during binding; mainLayout is looked up but left as inflated.
     */
    class PassageTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var passageHead : TextView  = itemView.findViewById(R.id.passageHead)
        var mainLayout : LinearLayout = itemView.findViewById(R.id.mainLayout)
    }

    class TextTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Your holder should contain and initialize a member variable for any view that will be set as you render a row
        var question: TextView = itemView.findViewById<TextView>(R.id.question)
        var option1: TextView = itemView.findViewById<TextView>(R.id.option1)
        var questionNumber: TextView = itemView.findViewById<TextView>(R.id.questionNumber)
        var questionImage: ImageView = itemView.findViewById<ImageView>(R.id.questionImage)
        var option2: TextView = itemView.findViewById<TextView>(R.id.option2)
        var option3: TextView = itemView.findViewById<TextView>(R.id.option3)
        var option4: TextView = itemView.findViewById<TextView>(R.id.option4)
        val option1Layout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.option1Layout)
        val option2Layout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.option2Layout)
        val option3Layout: LinearLayout = itemView.findViewById(R.id.option3Layout)
        val option4Layout: LinearLayout = itemView.findViewById(R.id.option4Layout)


        /**
         * These are the marker icons that receive the circle, wrong and correct drawables, unlike
         * the optionNImage views below, which show option pictures.
         */
        val imageOption1: ImageView = itemView.findViewById(R.id.imageOption1)
        val imageOption2: ImageView = itemView.findViewById(R.id.imageOption2)
        val imageOption3: ImageView = itemView.findViewById(R.id.imageOption3)
        val imageOption4: ImageView = itemView.findViewById(R.id.imageOption4)
        val linerLayout : LinearLayout = itemView.findViewById(R.id.linerLayout)
        val passageHead : TextView = itemView.findViewById(R.id.passageHead)

        /**
         * Picasso targets used when an option is a picture; each is shown in place of its option
         * text.
         */
        val imageOption1Image : ImageView = itemView.findViewById(R.id.option1Image)
        val imageOption2Image : ImageView = itemView.findViewById(R.id.option2Image)
        val imageOption3Image : ImageView = itemView.findViewById(R.id.option3Image)
        val imageOption4Image : ImageView = itemView.findViewById(R.id.option4Image)


    }

    /**
     * Views are looked up once in init; onBindViewHolder never writes to them.
     */
    class ImageTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtType: TextView
        var image: ImageView
        init {
            txtType = itemView.findViewById<TextView>(R.id.type)
            image = itemView.findViewById<ImageView>(R.id.background)
        }
    }

    override fun getItemCount(): Int {
        // Returns the list size, so an empty list gives zero rows.
        return dataSet?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Defers to the default adapter behaviour, which gives rows no stable ids.
        return super.getItemId(position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any RuntimeException during binding, such as a holder cast that fails, is printed, and
        // the row keeps whatever it showed before.
        try {

            val tempModel: ModelPreviousYear = dataSet.get(position)


            // Text rows and passage rows are bound. Image rows keep whatever their holder already
            // showed.
            if (tempModel.type == Model.TEXT_TYPE) {
                (holder as TextTypeViewHolder).questionNumber.text = "${tempModel.questionNumber}. "
                // The flag is compared as a string. Only "1" loads a picture; any other value,
                // null included, renders the question as HTML text.
                if (tempModel.question_is_image.equals("1")){

                    // Each branch sets both views, so a recycled row never shows the previous
                    // question's picture together with new text.
                    holder.questionImage.visibility = View.VISIBLE
                    holder.question.visibility = View.GONE
                    // The URL is plain concatenation of baseUrl, the folder and the question
                    // value, e.g. base + "upload/questions-image/" + "q12.png".
                    Picasso.get().load(Rettrofit.baseUrl + "upload/questions-image/"+tempModel.question).into(holder.questionImage)

                    Log.e("Path",Rettrofit.baseUrl + "upload/questions-image/"+tempModel.question)

                }
                else{
                    holder.question.visibility = View.VISIBLE
                    holder.questionImage.visibility = View.GONE
                    holder.question.text = Html.fromHtml(tempModel.question)

                }
                Log.e("passage",tempModel.passageHead)
                // The option block is shown and filled only when ispassage is exactly "no". Any
                // other value, including null, leaves linerLayout as the layout inflated it and
                // puts the options in as plain text.
                if (tempModel.ispassage.equals("no"))
                {
                    holder.linerLayout.visibility = View.VISIBLE
                    if (tempModel.option1_is_image.equals("1"))
                    {
                        holder.imageOption1Image.visibility = View.VISIBLE
                        holder.option1.visibility = View.GONE
                        // Option 1 has its "1. " prefix removed before use as a file name, e.g.
                        // "1. a.png" becomes "a.png".
                        val option1ImageName = tempModel.option1.replace("1. ","")

                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+option1ImageName).into(holder.imageOption1Image)

                        Log.e("PathOption",Rettrofit.baseUrl + "upload/question-options-image/"+tempModel.option1)

                    }
                    else
                    {
                        holder.option1.visibility = View.VISIBLE
                        holder.imageOption1Image.visibility = View.GONE
                        holder.option1.text = Html.fromHtml(tempModel.option1)

                    }
                    if (tempModel.option2_is_image.equals("1"))
                    {

                        holder.imageOption2Image.visibility = View.VISIBLE
                        holder.option2.visibility = View.GONE

                        // Options 2 to 4 are used as file names exactly as stored.
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+tempModel.option2).into(holder.imageOption2Image)

                    }
                    else
                    {
                        holder.option2.visibility = View.VISIBLE
                        holder.imageOption2Image.visibility = View.GONE
                        holder.option2.text = Html.fromHtml(tempModel.option2)


                    }
                    if (tempModel.option3_is_image.equals("1"))
                    {
                        holder.imageOption3Image.visibility = View.VISIBLE
                        holder.option3.visibility = View.GONE
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+tempModel.option3).into(holder.imageOption3Image)

                    }
                    else
                    {
                        holder.option3.visibility = View.VISIBLE
                        holder.imageOption3Image.visibility = View.GONE
                        holder.option3.text = Html.fromHtml(tempModel.option3)

                    }
                    if (tempModel.option4_is_image.equals("1"))
                    {
                        holder.imageOption4Image.visibility = View.VISIBLE
                        holder.option4.visibility = View.GONE
                        Picasso.get().load(Rettrofit.baseUrl + "upload/question-options-image/"+tempModel.option4).into(holder.imageOption4Image)

                    }
                    else{
                        holder.option4.visibility = View.VISIBLE
                        holder.imageOption4Image.visibility = View.GONE
                        holder.option4.text = Html.fromHtml(tempModel.option4)

                    }


                } else {
                    // Visibility is not changed here, so a recycled row keeps the text or image
                    // visibility its last bind set.
                    holder.option1.text = tempModel.option1
                    holder.option2.text = tempModel.option2
                    holder.option3.text = tempModel.option3
                    holder.option4.text = tempModel.option4
                }

                // A recycled row first loses the marks of the question it showed before.
                holder.imageOption1.setImageResource(R.drawable.button_circle)
                holder.option1.setTextColor(Color.parseColor("#414E72"))
                holder.imageOption2.setImageResource(R.drawable.button_circle)
                holder.option2.setTextColor(Color.parseColor("#414E72"))
                holder.imageOption3.setImageResource(R.drawable.button_circle)
                holder.option3.setTextColor(Color.parseColor("#414E72"))
                holder.imageOption4.setImageResource(R.drawable.button_circle)
                holder.option4.setTextColor(Color.parseColor("#414E72"))

                // Matching is exact string equality with the option value, and the else-if chain
                // stops at the first match. If two options hold the same text, only the earlier
                // one is marked.
                if (tempModel.userSelectAnswer == tempModel.option1) {
                    holder.imageOption1.setImageResource(R.drawable.ic_wrong_answer)
                    holder.option1.setTextColor(Color.parseColor("#ED0000"))
                } else if (tempModel.userSelectAnswer == tempModel.option2) {
                    holder.imageOption2.setImageResource(R.drawable.ic_wrong_answer)
                    holder.option2.setTextColor(Color.parseColor("#ED0000"))
                } else if (tempModel.userSelectAnswer == tempModel.option3) {

                    holder.imageOption3.setImageResource(R.drawable.ic_wrong_answer)
                    holder.option3.setTextColor(Color.parseColor("#ED0000"))
                } else if (tempModel.userSelectAnswer == tempModel.option4) {
                    holder.imageOption4.setImageResource(R.drawable.ic_wrong_answer)
                    holder.option4.setTextColor(Color.parseColor("#ED0000"))
                }

                // This runs after the wrong marks and can overwrite them. If the user picked
                // option2 and the answer is option2, option2 first turns red, then gets the
                // correct icon and default colour. If the user picked option1 and the answer is
                // option3, option1 stays red and option3 shows correct.
                if (tempModel.answer == tempModel.option1) {
                    holder.imageOption1.setImageResource(R.drawable.correct)
                    holder.option1.setTextColor(Color.parseColor("#414E72"))
                } else if (tempModel.answer == tempModel.option2) {
                    holder.imageOption2.setImageResource(R.drawable.correct)
                    holder.option2.setTextColor(Color.parseColor("#414E72"))
                } else if (tempModel.answer == tempModel.option3) {
                    holder.imageOption3.setImageResource(R.drawable.correct)
                    holder.option3.setTextColor(Color.parseColor("#414E72"))
                } else if (tempModel.answer == tempModel.option4) {
                    holder.imageOption4.setImageResource(R.drawable.correct)
                    holder.option4.setTextColor(Color.parseColor("#414E72"))
                }


            }
            else if (tempModel.type == Model.PASSAGE_TYPE) (holder as PassageTypeViewHolder).passageHead.text = Html.fromHtml(tempModel.passageHead)



        } catch (exp: RuntimeException) {
            exp.printStackTrace()
        }



    }

    /**
     * Counts entries whose chosen answer equals the correct answer, passage rows included.
     * Together with getInCurrentAnswer the two counts always add up to dataSet.size, e.g. 7 and 3
     * for 10 entries.
     */
    private fun getCurrentAnswer(): Int
    {
        var count = 0

        // For an empty list the range 0..-1 is empty, so the count stays 0.
        for ( i in 0 .. dataSet.size-1)
        {
            if (dataSet.get(i).userSelectAnswer == dataSet.get(i).answer)
                count++
        }

        return count
    }

    /**
     * Counts entries whose chosen answer differs from the correct one, so an unanswered entry
     * counts here when its stored choice does not equal the answer.
     */
    private fun getInCurrentAnswer(): Int
    {
        var count = 0
        for ( i in 0 .. dataSet.size-1)
        {
            if (dataSet.get(i).userSelectAnswer != dataSet.get(i).answer)
                count++
        }

        return count
    }


}
