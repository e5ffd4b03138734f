/*
 * Serializable record for one quiz question: passage header, question text, four options, the
 * answer, identifiers, and the user's chosen answer. Every String field is lateinit, so the empty
 * constructor leaves them unset and reading one first throws; the three Int fields are nullable
 * and start null. Setter methods let callers update the selected answer, option id and passage
 * question after construction.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class Model : Serializable {
    lateinit var passageHead: String
    lateinit var question: String
    lateinit var option1: String
    lateinit var option2: String
    lateinit var option3: String
    lateinit var option4: String
    lateinit var answer: String
    lateinit var questionId: String
    var type: Int? = null
    var data: Int? = null
    lateinit var modelQuestionId: String
    lateinit var ispassage: String
    lateinit var passageQuestion: String
    var image: Int? = null

    lateinit var userSelectAnswer: String
    lateinit var optionId: String
    fun setUserSelecteAnswer(userSelecteAnswer: String) {

        this.userSelectAnswer = userSelecteAnswer
    }
    /**
     * Named with a 1 because a function setOptionId(String) would clash with the JVM setter Kotlin
     * generates for the optionId property.
     */
    fun setOptionId1(optionId: String) {

        this.optionId = optionId
    }

    fun SetPassageQuestion(passageQuestion: String) {

        this.passageQuestion = passageQuestion
    }

    constructor()
    constructor(
        type: Int?,
        data: Int?,
        passageHead: String,
        question: String,
        option1: String,
        option2: String,
        option3: String,
        option4: String,
        answer: String,
        questionId: String,
        modelQuestionId: String,
        userSelectAnswer: String,
        optionId: String,
        ispassage: String,
        passageQuestion: String,
        image: Int?
    ) {
        this.type = type
        this.data = data
        this.passageHead = passageHead
        this.question = question
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        this.option4 = option4
        this.answer = answer
        this.questionId = questionId
        this.modelQuestionId = modelQuestionId
        this.userSelectAnswer = userSelectAnswer
        this.optionId = optionId
        this.ispassage = ispassage
        this.passageQuestion = passageQuestion
        this.image = image
    }

    /**
     * Three distinct codes 0, 1 and 2, declared with val rather than const, so they are not
     * compile-time constants.
     */
    companion object {
        val TEXT_TYPE = 0
        val PASSAGE_TYPE = 1
        val IMAGE_TYPE = 2
    }
}
