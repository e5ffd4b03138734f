/*
 * Runs a timed multiple-choice test built from a server sheet. onCreateView requests the sheet
 * through sheet(id), flattens its quiz array into list (passage header rows followed by their
 * sub-questions) and binds it to a single-column RecyclerView. onResume starts a once-per-second
 * countdown from the sheet's duration and onPause cancels it, with the remaining minutes and
 * seconds kept in fields between the two. Submission happens from the complete button or when the
 * countdown shows 00:00; both build the same sendResult JSON, post it through satAndPrevious and,
 * on status 200, open resultDestination with the answer counts and the question list. Subclasses
 * can change the sheet request and the result screen by overriding sheet and resultDestination.
 */
package com.obrizo.quizbuzz.Fragment.Quiz

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.obrizo.quizbuzz.Adapter.AdapterPastYearMultiQuiz
import com.obrizo.quizbuzz.Common.Common
import com.obrizo.quizbuzz.Model.ModelPreviousYear
import com.obrizo.quizbuzz.R
import com.obrizo.quizbuzz.databinding.PastYearMultiQuizLayoutBinding
import com.example.myallexample.Network.Rettrofit
import com.example.myallexample.Network.Services
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Nothing here reads savedInstanceState, so list, the countdown fields and the answer maps live
 * only as long as this fragment instance.
 */
open class PastYearMultiQuizFragment : Fragment() {
    var selectedTopicName: String? = null

    lateinit var navController: NavController
    lateinit var quizAdapter: AdapterPastYearMultiQuiz
    private var currentQuestionPosition = 0
    lateinit var binding: PastYearMultiQuizLayoutBinding
    var questionLists = ArrayList<ModelPreviousYear>()
    /**
     * Never reassigned in this class, so it acts as a fixed value. The scoring methods, the submit
     * loops and the unanswered count compare rows' userSelectAnswer or optionId with it to tell
     * answered rows from unanswered ones.
     */
    private var selectedOptionByUser = ""
    /**
     * Both marks are kept as the server's strings and forwarded unchanged in the submission and
     * the result bundle. They are lateinit, so reading them before a successful sheet response
     * throws.
     */
    lateinit var correct_answer_mark: String
    lateinit var negative_mark: String
    var progress: Int? = null
    /**
     * Created when the fragment object is constructed; every request in this class, including the
     * default sheet call, goes through this one service.
     */
    val retService = Rettrofit.getInstance().create(Services::class.java)
    /**
     * Flat question list in display order. A passage adds one header row plus one row per
     * sub-question, so its size counts header rows too. This class only reads userSelectAnswer and
     * optionId from the rows and never writes them.
     */
    val list = ArrayList<ModelPreviousYear>()
    /**
     * Both maps are keyed by modelQuestionId. Because they are fields, entries put by one
     * submission attempt are still present for the next.
     */
    var userAnswers = JSONObject()
    var orgQuestionIds = JSONObject()
    /**
     * Reused for every submission; each put overwrites the same keys.
     */
    val sendResult = JSONObject()

    /**
     * Test length in minutes as given by the sheet; it is copied into totalTimeinMins to seed the
     * countdown.
     */
    var durationfromServer: Int = 0
    /**
     * Both members are open so a subclass can reuse this screen with another sheet endpoint or
     * result screen; sheet receives the id argument as text.
     */
    open val resultDestination = R.id.resultpastYearFragment
    open fun sheet(id: String) = retService.previousYearQuestion(id)

    lateinit var subjectID: String
    lateinit var test_type_id: String
    /**
     * Countdown state: seconds runs 0..59 within the current minute. Both fields are changed on
     * the timer thread each tick and read in the block that tick posts to the main thread.
     */
    private var seconds = 0
    private var totalTimeinMins = 0
    /**
     * A fresh Timer is created on every onResume, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private var quizTimer: Timer? = null

    companion object {
        var mInteger = 10
        /**
         * Held in the companion, so it is shared by every instance and points at the button of the
         * most recently created view.
         */
        lateinit var completeExamBtn: AppCompatButton
        /**
         * Filled from the title argument and forwarded to the result screen; a missing argument
         * gives the text null.
         */
        var title_: String? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mInteger = 20
        // The loading dialog stays up until a sheet callback dismisses it, on success, on error
        // status or on network failure.
        Common.loading(requireContext())
        Common.pDialog.show()
        binding = PastYearMultiQuizLayoutBinding.inflate(inflater, container, false)
        navController = findNavController()
        selectedTopicName = "java"
        // Read untyped and converted with toString, so a missing id argument is sent as the text
        // null.
        val SubjectId: Any? = arguments?.get("id")
        title_ = arguments?.get("title").toString()
        binding!!.title.setText(arguments?.get("title").toString())
        completeExamBtn = binding!!.completeExam
        Log.e("SubjectId", SubjectId.toString())
        // The request is asynchronous. Everything below this call, including the button listener,
        // is set up before the sheet arrives; the listener's guard covers presses made in between.
        sheet(SubjectId.toString()).enqueue(object:Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responseBody = response.body()
                Common.pDialog.dismiss()
                // Shown before parsing; the catch hides it again if any key is missing or
                // malformed.
                binding!!.mainLayout.visibility  = View.VISIBLE
                try{
                    // Rebuilds the Gson tree as org.json through its text. A null body becomes the
                    // text null, which does not parse as an object and ends in the catch.
                    val responseObject = JSONObject(responseBody.toString())
                    val dataObject = responseObject.getJSONObject("data")
                    // The status sits under key 0 at the top level, next to data, and is compared
                    // as the string 200.
                    var statusInt =  responseObject.getString("0")

                    if (statusInt == "200"){
                        val allData = dataObject.getJSONObject("all_data")
                        val test_info = allData.getJSONObject("test_info")
                        // duration must be an integer string. Otherwise toInt throws into the
                        // catch below and the countdown fields keep their zero start.
                        durationfromServer = test_info.getString("duration")!!.toInt()
                        test_type_id = test_info.getString("test_type_id")
                        correct_answer_mark = test_info.getString("correct_answer_mark")
                        negative_mark       = test_info.getString("negative_mark")

                        Log.e("negative_mark", negative_mark)

                        // Assigned after the other test_info fields, so once subjectID is
                        // initialized the type id and both marks are too; the complete button
                        // relies on this.
                        subjectID       = test_info.getString("id")
                        val quiz_array = allData.getJSONArray("quiz")
                        for (i in 0 until quiz_array.length()) {
                            val jsonObject = quiz_array.getJSONObject(i)
                            // Android's org.json getString renders a JSON null as the text null,
                            // which marks a plain question; any other value is treated as a
                            // passage.
                            if (jsonObject.getString("is_passage") == "null"){
                                // A plain question is numbered by its position in the quiz array
                                // (i+1). option4 and option5 use optString, so three-option
                                // questions still parse; the other keys must be present.
                                list.add(ModelPreviousYear(
                                    ModelPreviousYear.TEXT_TYPE,
                                    0,"",
                                    jsonObject.getString("question"),
                                    (i + 1).toString(),
                                    jsonObject.getString("question_is_image"),
                                    jsonObject.getString("option1"),
                                    jsonObject.getString("option1_is_image"),
                                    jsonObject.getString("option2"),
                                    jsonObject.getString("option2_is_image"),
                                    jsonObject.getString("option3"),
                                    jsonObject.getString("option3_is_image"),
                                    jsonObject.optString("option4"),
                                    jsonObject.optString("option4_is_image"),
                                    jsonObject.optString("option5"),
                                    jsonObject.optString("option5_is_image"),
                                    jsonObject.getString("answer_text"),
                                    jsonObject.getString("question_id"),
                                    jsonObject.getString("model_test_question_id"),"","","no","no",0,jsonObject.getString("answer")
                                ))
                            }else{
                                // A passage must carry passage_questions, otherwise getJSONArray
                                // throws and the whole sheet is rejected in the catch.
                                val passage_questions = jsonObject.getJSONArray("passage_questions")
                                // Header row holding the passage text, of PASSAGE_TYPE with empty
                                // question and answer fields; it also takes number i+1.
                                list.add(ModelPreviousYear(
                                    ModelPreviousYear.PASSAGE_TYPE,
                                    1,
                                    jsonObject.getString("passage"),
                                    (i + 1).toString(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "","","","","","no","no",0,""
                                ))

                                // Sub-question numbering restarts at 1 inside each passage.
                                // Example: quiz [plain, passage with 3 questions, plain] gives
                                // rows numbered 1, 2, 1, 2, 3, 3, six rows in all.
                                for ( j in 0 until passage_questions.length()){
                                    val passageJSONObject = passage_questions.getJSONObject(j)
                                    // Same fields as a plain question. The flag just before the
                                    // trailing 0 is yes here and no for plain rows, marking the
                                    // row as part of a passage.
                                    list.add(ModelPreviousYear(
                                        ModelPreviousYear.TEXT_TYPE,
                                        0,
                                        "",
                                        passageJSONObject.getString("question"),
                                        (j + 1).toString(),

                                        passageJSONObject.getString("question_is_image"),
                                        passageJSONObject.getString("option1"),
                                        passageJSONObject.getString("option1_is_image"),
                                        passageJSONObject.getString("option2"),
                                        passageJSONObject.getString("option2_is_image"),
                                        passageJSONObject.getString("option3"),
                                        passageJSONObject.getString("option3_is_image"),
                                        passageJSONObject.optString("option4"),
                                        passageJSONObject.optString("option4_is_image"),
                                        passageJSONObject.optString("option5"),
                                        passageJSONObject.optString("option5_is_image"),
                                        passageJSONObject.getString("answer_text"),
                                        passageJSONObject.getString("question_id"),
                                        passageJSONObject.getString("model_test_question_id"),"","","no","yes",0,passageJSONObject.getString("answer")
                                    ))

                                }
                            }

                            Log.e("is_passage",    jsonObject.getString("is_passage"))

                        }


                        // One span, so the grid behaves as a single-column list.
                        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
                            quizAdapter = AdapterPastYearMultiQuiz(list, requireContext())
                            binding!!.recyclerView.adapter = quizAdapter
                        binding!!.recyclerView.setHasFixedSize(true)
                        // No item animator, and up to 100 off-screen rows kept bound, so scrolling
                        // through a long test re-binds fewer rows.
                        binding!!.recyclerView.setItemAnimator(null)
                        binding!!.recyclerView.setItemViewCacheSize(100)
                        Log.e("AllData", allData.toString())
                        // The countdown starts at duration:00; for a 30-minute test the first tick
                        // turns 30:00 into 29:59.
                        totalTimeinMins = durationfromServer
                        seconds = 0
                        binding!!.questions.text = "${currentQuestionPosition + 1}" + "/" + questionLists.size
                        // Shows list.size, which includes passage header rows: six in the example
                        // above.
                        binding!!.totalQuestion.text = (list.size).toString()

                        binding!!.totalTime.text = totalTimeinMins.toString() + " মি."
                    }else{
                        // On a non-200 status, the message comes from data.errors.custom_msg with
                        // square brackets removed. The quiz screen is then popped and the
                        // dashboard opened; the identify argument picks the branch.
                        val errors = dataObject.getJSONObject("errors")
                        Common.pDialog.dismiss()
                        if (arguments?.get("identify").toString() == "corner"){
                            Common.SnackBarText(
                                requireActivity().findViewById(android.R.id.content),
                                errors.optString("custom_msg").replace("[","").replace("]",""),
                                "",
                                "ED0000"
                            )
                            navController.popBackStack()
                            navController.navigate(R.id.navigation_dashboard)
                        }else{
                            Common.SnackBarText(
                                requireActivity().findViewById(android.R.id.content),
                                errors.optString("custom_msg").replace("[","").replace("]",""),
                                "",
                                "ED0000"
                            )
                            navController.popBackStack()
                            navController.navigate(R.id.navigation_dashboard)
                        }
                    }

                }catch(e:Exception){
                    e.printStackTrace()
                    // isAdded guards the Toast because the response can arrive after the fragment
                    // is detached.
                    if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    binding!!.mainLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // On network failure there is no navigation: the user stays on this screen with
                // the dialog gone.
                Common.pDialog.dismiss()
                Log.e("Error", t.message.toString())
                Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
            }

        })

        // Manual submission. Unlike the timed path, it neither shows the loading dialog nor
        // cancels the countdown.
        completeExamBtn.setOnClickListener {
            // Ignores presses until a successful sheet response has set subjectID.
            if (!::subjectID.isInitialized) return@setOnClickListener

            // Entries are only added on this path, never removed, so a question answered at one
            // press stays in the maps for later presses.
            for (index in 0 until list.size){
                // Only answered questions are submitted
                if (list.get(index).userSelectAnswer != selectedOptionByUser){
                    userAnswers.put(list.get(index).modelQuestionId.toString(),list.get(index).optionId.toString())
                    orgQuestionIds.put(list.get(index).modelQuestionId.toString(),list.get(index).questionId.toString())
                }
            }

            // The three total_* fields carry the same counts as the attend fields; the per-answer
            // marks travel separately as correct_answer and incorrect_answer.
            sendResult.put("model_test_id",subjectID)
            sendResult.put("test_type_id",test_type_id)
            sendResult.put("correct_answer",correct_answer_mark)
            sendResult.put("incorrect_answer",negative_mark)
            sendResult.put("correct_answer_attend",getCurrentAnswer().toString())
            sendResult.put("wrong_answer_attend",getInCurrentAnswer().toString())
            sendResult.put("total_correct_mark",getCurrentAnswer().toString())
            sendResult.put("total_incorrect_mark",getInCurrentAnswer().toString())
            sendResult.put("total_achive_mark",getCurrentAnswer().toString())
            sendResult.put("user_ans",userAnswers)
            sendResult.put("org_question_id",orgQuestionIds)
            Log.e("sendResult",sendResult.toString())
            // Posted as raw JSON text in the request body.
            val mediaType = "application/json".toMediaType()
            val requestBody = sendResult.toString().toRequestBody(mediaType)
            val dataCollection = retService.satAndPrevious(requestBody)

            dataCollection.enqueue(object: Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    val responseObject = response.body()
                    Log.e("Response", responseObject.toString())
                    try{
                        // Shadows the Gson body with its org.json form; the response has the same
                        // status and data layout as the sheet response.
                        val responseObject = JSONObject(responseObject.toString())
                        val dataObject = responseObject.getJSONObject("data")
                        Log.e("DataObject", dataObject.toString())
                        var statusInt =  responseObject.getString("0")

                        if (statusInt == "200"){
                            navController.popBackStack()
                            // The bundle's counts are computed again from list at this point, not
                            // read back from sendResult.
                            val bundle = Bundle()
                            bundle.putString("correct",getCurrentAnswer().toString())
                            bundle.putString("incorrect",getInCurrentAnswer().toString())
                            bundle.putString("un_answer",getNumberOfUnAnswer().toString())
                            bundle.putString("negative_mark",negative_mark)
                            Log.e("passsize", list.size.toString())

                            // The whole list goes to the result screen as a Serializable, passage
                            // header rows included.
                            bundle.putSerializable("questions", list)
                            bundle.putString("title", title_)
                            navController.popBackStack()
                            // resultDestination lets a subclass send the results to its own
                            // screen.
                            navController.navigate(resultDestination, bundle)
                            Common.pDialog.dismiss()
                            Common.SnackBarText(
                                requireActivity().findViewById(android.R.id.content),
                                dataObject.getString("success_message"),
                                "",
                                resources.getString(R.string.snack_success)
                            )
                        }else{
                            // On an error status the user stays on the quiz and can press again.
                            Common.SnackBarText(
                                requireActivity().findViewById(android.R.id.content),
                                dataObject.getJSONObject("errors").optString("custom_msg").replace("[","").replace("]",""),
                                "",
                                "ED0000"
                            )
                        }

                    }catch(e:Exception){
                        e.printStackTrace()
                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Common.pDialog.dismiss()
                    Log.e("Error", t.message.toString())
                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                }
            })

        }

        binding!!.previousQuestion.setOnClickListener {

        }



        // The returned root belongs to binding, which the callbacks and the timer keep using after
        // this method returns.
        return binding!!.root
    }

    /**
     * Counts rows whose optionId equals answerID, skipping rows whose optionId equals the fixed
     * unanswered value. Example: rows with optionId/answerID B/B, C/A, D/D plus one unanswered row
     * give 2 here and 1 from getInCurrentAnswer.
     */
    internal fun getCurrentAnswer(): Int {
        var currentAnswer = 0
        for (index in 0 until list.size) {
            if (list[index].optionId == list[index].answerID && list[index].optionId != selectedOptionByUser) {
                currentAnswer++
            }
        }
        return currentAnswer
    }

    /**
     * Mirror of getCurrentAnswer: counts rows with a chosen optionId that differs from answerID.
     * Together the two count each row whose optionId differs from the fixed value exactly once.
     */
    internal fun getInCurrentAnswer(): Int {
        var currentAnswer = 0
        for (index in 0 until list.size) {
            if (list[index].optionId != list[index].answerID && list[index].optionId != selectedOptionByUser) {
                currentAnswer++
            }
        }
        return currentAnswer
    }

    /**
     * Tests userSelectAnswer, not optionId, so the three counts add up to list.size only when both
     * fields agree on whether a row is answered.
     */
    internal fun getNumberOfUnAnswer(): Int {
        var currentAnswer = 0
        for (index in 0 until list.size) {
            if (list[index].userSelectAnswer == selectedOptionByUser) {
                currentAnswer++
            }
        }
        return currentAnswer
    }


    /**
     * Runs on first display and after every return from onPause; the countdown resumes from the
     * saved minutes and seconds.
     */
    override fun onResume() {
        super.onResume()
        quizTimer = Timer()
        // The first tick comes one second after resume, then one every second; at a fixed rate,
        // late ticks run back to back to catch up.
        quizTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // Counts the remaining time down by one second
                    if (seconds == 0) {
                        // Minute rollover: 10:00 becomes 9:59, so totalTimeinMins holds whole
                        // minutes left and seconds the part within the minute.
                        totalTimeinMins--
                        seconds = 59
                    } else {
                        seconds--
                    }
                    // We use Handler here to update the UI because we are not on the main thread
                    Handler(Looper.getMainLooper()).post {
                        // Both values are padded to two digits, so 9 becomes 09. The local seconds
                        // shadows the field, whose value it copies in its own initializer.
                        var totalMins = totalTimeinMins.toString()
                        var seconds = seconds.toString()
                        if (totalMins.length ==1){
                            totalMins = "0"+totalMins
                        }
                        if (seconds.length ==1){
                            seconds = "0"+seconds
                        }
                        binding!!.timeRemaining.text =  "-"+totalMins + ":" + seconds + " মি."
                        // Compares the padded text, so only exactly zero minutes and zero seconds
                        // ends the test; the check runs on the main thread after the tick that
                        // reached it.
                        if (totalMins =="00" && seconds =="00") {
                            // Stops further ticks, so the submission below runs once; a later
                            // cancel of the same Timer in onPause has no effect.
                            quizTimer!!.purge()
                            quizTimer!!.cancel()
                            // Shown here and dismissed in every callback branch of the timed
                            // submission.
                            Common.pDialog.show()

                            // Unlike the button loop, this one also removes from userAnswers the
                            // entry of a question that is now unanswered, so a key left by an
                            // earlier press is not submitted.
                            for (index in 0 until list.size){
                                if (list.get(index).userSelectAnswer == selectedOptionByUser){
                                        userAnswers.remove(list.get(index).modelQuestionId.toString())
                                        userAnswers.remove(list.get(index).optionId.toString())
                                }else{
                                    userAnswers.put(list.get(index).modelQuestionId.toString(),list.get(index).optionId.toString())
                                    orgQuestionIds.put(list.get(index).modelQuestionId.toString(),list.get(index).questionId.toString())
                                }
                            }

                            // Same payload as the button path. It requires a successful sheet
                            // response, since these lateinit fields are set only there.
                            sendResult.put("model_test_id",subjectID)
                            sendResult.put("test_type_id",test_type_id)
                            sendResult.put("correct_answer",correct_answer_mark)
                            sendResult.put("incorrect_answer",negative_mark)
                            sendResult.put("correct_answer_attend",getCurrentAnswer().toString())
                            sendResult.put("wrong_answer_attend",getInCurrentAnswer().toString())
                            sendResult.put("total_correct_mark",getCurrentAnswer().toString())
                            sendResult.put("total_incorrect_mark",getInCurrentAnswer().toString())
                            sendResult.put("total_achive_mark",getCurrentAnswer().toString())
                            sendResult.put("user_ans",userAnswers)
                            sendResult.put("org_question_id",orgQuestionIds)
                            Log.e("sendResult",sendResult.toString())
                            val mediaType = "application/json".toMediaType()
                            val requestBody = sendResult.toString().toRequestBody(mediaType)
                            val dataCollection = retService.satAndPrevious(requestBody)

                            dataCollection.enqueue(object: Callback<JsonObject> {
                                override fun onResponse(
                                    call: Call<JsonObject>,
                                    response: Response<JsonObject>
                                ) {
                                    val responseObject = response.body()
                                    Log.e("Response", responseObject.toString())
                                    try{
                                        val responseObject = JSONObject(responseObject.toString())
                                        val dataObject = responseObject.getJSONObject("data")
                                        Log.e("DataObject", dataObject.toString())
                                        var statusInt =  responseObject.getString("0")

                                        // Same success handling as the button submission: the
                                        // counts are recomputed from list, then resultDestination
                                        // opens.
                                        if (statusInt == "200"){
                                            navController.popBackStack()
                                            val bundle = Bundle()
                                            bundle.putString("correct",getCurrentAnswer().toString())
                                            bundle.putString("incorrect",getInCurrentAnswer().toString())
                                            bundle.putString("un_answer",getNumberOfUnAnswer().toString())
                                            bundle.putString("negative_mark",negative_mark)
                                            bundle.putSerializable("questions", list)
                                            bundle.putString("title", title_)
                                            navController.popBackStack()
                                            navController.navigate(resultDestination, bundle)
                                            Common.pDialog.dismiss()
                                            Common.SnackBarText(
                                                requireActivity().findViewById(android.R.id.content),
                                                dataObject.getString("success_message"),
                                                "",
                                                resources.getString(R.string.snack_success)
                                            )
                                        }else{
                                            // On an error status the dialog is dismissed but the
                                            // screen stays. The timer is already cancelled, so the
                                            // quiz remains open with no countdown until the next
                                            // onResume.
                                            Common.pDialog.dismiss()
                                            Common.SnackBarText(
                                                requireActivity().findViewById(android.R.id.content),
                                                dataObject.getJSONObject("errors").optString("custom_msg").replace("[","").replace("]",""),
                                                "",
                                                "ED0000"
                                            )
                                        }

                                    }catch(e:Exception){
                                        Common.pDialog.dismiss()
                                        e.printStackTrace()
                                        if (isAdded) Toast.makeText(binding.root.context, R.string.server_error, Toast.LENGTH_LONG).show()
                                    }
                                }

                                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                    Common.pDialog.dismiss()
                                    Log.e("Error", t.message.toString())
                                    Toast.makeText(binding.root.context, "No Internet Connection", Toast.LENGTH_LONG).show()
                                }
                            })
                        }
                    }
                }
            }, 1000, 1000
        )
    }

    /**
     * Stops ticking while the screen is not in the foreground; the remaining time stays in the
     * fields for the next onResume. This needs onResume to have created quizTimer first.
     */
    override fun onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment")
        super.onPause()
        quizTimer!!.purge()
        quizTimer!!.cancel()
        Log.e("Pause Second", seconds.toString())
    }

    /**
     * Splits a second count into days, hours, minutes and seconds, each unit minus what the larger
     * units hold, and prints the result. Example: 90061 gives 1 day, 1 hour, 1 minute, 1 second.
     */
    fun calculateTime(seconds: Long) {
        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours =
            TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(days)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds))
        val second = TimeUnit.SECONDS.toSeconds(seconds) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))
        System.out.println(
            " Day "
                    + days + " Hours "
                    + hours + " Minute "
                    + minutes + " Seconds "
                    + second
        )
    }


}
