package com.example.myallexample.Network

import com.example.myallexample.model.Category
import com.google.gson.JsonObject
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Services {

    /**
     * This is the only call parsed into a typed model, Category. Every other call returns a raw
     * Gson JsonObject that callers read field by field.
     */
    @GET("category/")
    fun categories(): Call<Category>

    // get SAT info list
    @GET("api/get-latest-sat-update-info-list")
    fun saInfo(): Call<JsonObject>

    // find special package list
    @GET("api/get-offer-list")
    fun specialPackageList(): Call<JsonObject>
    //  get past year question
    @GET("api/get-previous-question-list/{camping_id}")
    fun previousQuestion(
        @Path("camping_id")  questionId: String
    ): Call<JsonObject>
    // find subject wise
    @GET("api/get-subject-wise-exam/{subject_id}")
    fun subjectQuiz(
        @Path("subject_id")  id: String
    ): Call<JsonObject>
    //   post subject wise data
    @POST("api/subject-wise-exam-result-post")
    fun subjectWiseQuiz(@Body requestBody: RequestBody): Call<JsonObject>
    //    daily qiz data
    @GET("api/get-daily-quiz-exam-sheet/{subject_id}")
    fun dailyQuiz(
        @Path("subject_id")  id: String
    ): Call<JsonObject>

    //   post daily qiz data
    @POST("api/daily-quiz-wise-exam-result-post")
    fun dailyQuizSubmit(@Body requestBody: RequestBody): Call<JsonObject>
    // get daily subject
    @GET("api/get-daily-quiz-subject")
    fun dailyQuiz(): Call<JsonObject>
    //    satQuiz data
    @GET("api/get-sat-challenge-exam-sheet/{cmpId}")
    fun satQuiz(
        @Path("cmpId")  id: String
    ): Call<JsonObject>
    //   post satQuiz data
    @POST("api/sat-challenge-wise-exam-result-post")
    fun satQuiz(@Body requestBody: RequestBody): Call<JsonObject>
    //    SAT and proviues qiz data
    @GET("api/get-sat-exam-sheet/{test_id}")
    fun satQuizbyId(
        @Path("test_id")  id: String
    ): Call<JsonObject>
    //   post sat and previues data
    @POST("api/post-sat-previous-exam-submit")
    fun satAndPrevious(@Body requestBody: RequestBody): Call<JsonObject>
    //  university preveues question for step
    @GET("api/previous-year-exam-sheet/{test_id}")
    fun previousYearQuestion(
        @Path("test_id")  id: String
    ): Call<JsonObject>
    //  get job previous year question data
    @GET("api/get-job-previous-year-question/{cmpId}")
    fun satHomeData(
        @Path("cmpId")  id: String
    ): Call<JsonObject>
    //  get education model test data
    @GET("api/get-education-model-test/{cmpId}")
    fun eduModelTest(
        @Path("cmpId")  id: String
    ): Call<JsonObject>
    //  get job model test data
    @GET("api/get-job-model-test/{cmpId}")
    fun jobModelTest(
        @Path("cmpId")  id: String
    ): Call<JsonObject>
    //  get dashboard info
    @GET("api/get-dashboard-data")
    fun dashboard(): Call<JsonObject>

    //  get search button data
    @GET("api/get-search-data")
    fun search(): Call<JsonObject>

    //  get subject list
    @GET("api/get-all-subject-list")
    fun subjectList(): Call<JsonObject>

    //  get SAT campaign list
    @GET("api/get-sat-campaign-list")
    fun satList(): Call<JsonObject>

    //  get a SAT campaign's tests
    @GET("api/get-sat-campaign-test-list/{cmp_id}")
    fun satListWithCategory(@Path("cmp_id") id: String): Call<JsonObject>

    //  get past year question campaigns
    @GET("api/get-previous-year-campaign-list")
    fun pastYearQuestion(): Call<JsonObject>

    //  user registration
    @POST("api/register")
    fun registration(@Body jsonObject: JsonObject): Call<JsonObject>


    //  otp infromation
    @POST("api/otp-verification-submit")
    fun otpInfo(@Body jsonObject: JsonObject): Call<JsonObject>

    //  profile data input
    @POST("api/registration-profile-submit")
    fun profileInfo(@Body jsonObject: JsonObject): Call<JsonObject>

    //  profile data getting for update
    @GET("api/get-user-profile-info")
    fun userInfo(): Call<JsonObject>
    //  login request
    @POST("api/login")
    fun login(@Body jsonObject: JsonObject): Call<JsonObject>

    //  get all notification
    @POST("api/push-notification-list/{user_id}")
    fun notification(@Path("user_id") id: String): Call<JsonObject>

    //  get notification details
    @POST("api/get-notification-details/{userId}/{notificationId}")
    fun notificationDetails(@Path("userId") userId: String, @Path("notificationId") notificationId: String): Call<JsonObject>

    //  profile data update
    @POST("api/update-user-profile-info")
    fun profileUpdate(@Body jsonObject: JsonObject): Call<JsonObject>
    //    self accessment challenge
    @GET("api/get-sat-challenge-exam-sheet")
    fun selfAccessmentChallenge(): Call<JsonObject>

    //    Payment Histtory
    @GET("api/get-payment-history")
    fun paymentHistory(): Call<JsonObject>

    //    My activity list
    @GET("api/get-activities-list")
    fun myActivity(): Call<JsonObject>
    //    Package list
    @GET("api/get-package-list")
    fun packageList(): Call<JsonObject>

    //    LeaderBoard
    @GET("api/get-leaderboard")
    fun lederBoard(): Call<JsonObject>

//    get my package list
    @GET("api/get-user-package-list")
    fun getUserPackageList(): Call<JsonObject>

    //    get my subject progress
    @GET("api/get-subject-improvement/{subject_id}")
    fun myProgress(@Path("subject_id") subjectId: String): Call<JsonObject>

//    get my self challenge subject progress
    @GET("api/get-camping-improvement/{cmp_id}")
    fun selfAccessmentProgress(@Path("cmp_id") id: String): Call<JsonObject>

//    recurring payment info
    @GET("/app-bkash-recurring-payment/{userId}/{packageId}")
    fun recurringPayment(@Path("userId") userId: String, @Path("packageId") packageId: String): Call<JsonObject>

    //    special package recurring payment
    @GET("/app-bkash-recurring-payment/{userId}/{packageId}/{offerId}")
    fun specialrecurringPayment(@Path("userId") userId: String, @Path("packageId") packageId: String,@Path("offerId") offerId: String): Call<JsonObject>

//    unSubscribe
       @GET("app-recuring-package-unsubscribe/{b_sub_id}")
       fun unsubscribe(@Path("b_sub_id") b_sub_id: String): Call<JsonObject>

       //    find forget password
        @POST("api/find-forget-password-account")
        fun forgotPassword(@Body jsonObject: JsonObject): Call<JsonObject>
       //    submit forgotten password change
        @POST("api/find-forget-password-submit")
        fun passwordChange(@Body jsonObject: JsonObject): Call<JsonObject>

//       buy pakage info
        @GET("api/get-buy-package-info-list")
        fun buyPackageInfo(): Call<JsonObject>

//       about practice club
        @GET("api/about-practice-club")
        fun aboutPracticeClub(): Call<JsonObject>

//       terms of use
        @GET("api/get-terms-of-uses-list")
        fun usesRules(): Call<JsonObject>

//       faq list
        @GET("api/get-faq-list")
        fun faqList(): Call<JsonObject>

//       privacy policy
        @GET("api/get-privacy-policy-list")
        fun privacyPolicy(): Call<JsonObject>

//       user registration
        @POST("users")
        fun addUser(@Body jsonObject: JSONObject): Call<String>
//       get one time package info
        @GET("app-select-package/{userId}/{packageId}")
        fun oneTimePackage(@Path("userId") userId: String, @Path("packageId") packageId: String): Call<JsonObject>
//       get one time special offer info
        @GET("app-select-package/{userId}/{packageId}/{offerId}")
        fun specialOneTimePackage(@Path("userId") userId: String, @Path("packageId") packageId: String, @Path("offerId") offerId: String): Call<JsonObject>

//        each education corners data
        @GET("api/university-prev-question.list/{university_type_id}")
        fun educationCorner(@Path("university_type_id") id: String): Call<JsonObject>

//        each education corners item data
        @GET("api/get-universities-model-test/{university_id}")
        fun educationcornerItem(
            @Path("university_id")  questionId: String
        ): Call<JsonObject>

//        each education corners model test item
        @GET("api/get-universities-model-test.list/{university_id}")
        fun educationcornerModelTestItem(
            @Path("university_id")  questionId: String
        ): Call<JsonObject>
}
