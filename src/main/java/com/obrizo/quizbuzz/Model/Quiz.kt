/*
 * Holds one question with four options, its answer, the user's selected answer and ids, all as
 * Strings; Serializable lets it pass through Java serialization.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class Quiz : Serializable {
    lateinit var question: String
    lateinit var option1: String
    lateinit var option2: String
    lateinit var option3: String
    lateinit var option4: String
    lateinit var answer: String
    lateinit var questionId: String
    lateinit var userSelectAnswer: String
    lateinit var optionId: String

    constructor()

    constructor(question: String, option1: String, option2: String, option3: String, option4: String, answer: String, questionId: String, userSelectAnswer: String, optionId: String) {
        this.question = question
        this.option1 = option1
        this.option2 = option2
        this.option3 = option3
        this.option4 = option4
        this.answer = answer
        this.questionId = questionId
        this.userSelectAnswer = userSelectAnswer
        this.optionId  = optionId
    }

    /**
     * Assigns userSelectAnswer under a name distinct from the property's generated setter, since
     * setUserSelectAnswer would clash with it on the JVM.
     */
    fun setUserSelecteAnswer(userSelecteAnswer: String){
        this.userSelectAnswer = userSelecteAnswer


    }

    /**
     * Same reason: setOptionId is already taken by the property's own setter.
     */
    fun setOptionId1(optionId: String){
        this.optionId = optionId


    }
}
