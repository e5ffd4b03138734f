/*
 * Holds one quiz question, its four options, answer, identifiers, per-question mark and time, and
 * the user's selection, all as strings. The empty constructor leaves every lateinit field unset,
 * and reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class QuizDailyQuiz : Serializable {


    lateinit var questionId: String
    lateinit var modelTestQuestionID: String
    lateinit var per_question_mark: String
    lateinit var per_question_time: String
    lateinit var userSelectAnswer: String
    lateinit var optionId: String
    lateinit var question: String
    lateinit var option1: String
    lateinit var option2: String
    lateinit var option3: String
    lateinit var option4: String
    lateinit var answer: String



    /**
     * Arguments go question, options, answer, then ids, mark, time, selection and optionId. This
     * differs from the field order, so positional callers must follow this list.
     */
    constructor(
        question: String,
        option1: String,
        option2: String,
        option3: String,
        option4: String,
        answer: String,
        questionId: String,
        modelTestQuestionID: String,
        per_question_mark: String,
        per_question_time: String,
        userSelectAnswer: String,
        optionId: String

    ) {

        this.question = question
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        this.option4 = option4
        this.answer = answer
        this.questionId = questionId
        this.modelTestQuestionID = modelTestQuestionID
        this.per_question_mark = per_question_mark
        this.per_question_time = per_question_time
        this.userSelectAnswer = userSelectAnswer
        this.optionId = optionId

    }

    constructor() {
    }

    /**
     * A method named setUserSelectAnswer would clash on the JVM with the setter Kotlin generates
     * for the property. This one assigns that same field.
     */
    fun setUserSelecteAnswer(userSelecteAnswer: String) {

        this.userSelectAnswer = userSelecteAnswer
    }
    /**
     * Assigns the same field as the generated setter for optionId.
     */
    fun setOptionId1(optionId: String) {

      this.optionId = optionId
    }
}
