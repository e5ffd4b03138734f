/*
 * Holds one question record: a question, up to five options each paired with a string flag, an
 * answer, several identifiers and the user's chosen answer. Every String field is lateinit, so
 * reading one that was never assigned throws UninitializedPropertyAccessException. The full
 * constructor assigns all of them, while the no-argument one assigns none. The nullable Ints type,
 * data and image default to null. The class implements java.io.Serializable, so an instance can go
 * through Java object serialization.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class ModelPreviousYear : Serializable {

    var type: Int? = null
    var data: Int? = null
    lateinit var passageHead: String
    lateinit var question : String
    lateinit var questionNumber: String
    lateinit var question_is_image: String
    lateinit var option1 : String
    lateinit var option1_is_image: String
    lateinit var option2: String
    lateinit var option2_is_image: String
    lateinit var option3 : String
    lateinit var option3_is_image: String
    lateinit var option4 : String
    lateinit var option4_is_image: String
    lateinit var option5: String
    lateinit var option5_is_image: String
    lateinit var answer: String
    lateinit var questionId: String
    lateinit var modelQuestionId: String
    lateinit var userSelectAnswer: String
    lateinit var optionId: String
    lateinit var ispassage: String
    lateinit var passageQuestion: String
    var image: Int? = null
    lateinit var answerID: String


    constructor(type: Int?, data: Int?, passageHead: String, question: String, questionNumber: String,
                question_is_image: String, option1: String, option1_is_image: String, option2: String, option2_is_image: String, option3: String,
                option3_is_image: String, option4: String, option4_is_image: String, option5: String, option5_is_image: String, answer: String, questionId: String,
                modelQuestionId: String, userSelectAnswer: String, optionId: String, ispassage: String, passageQuestion: String, image: Int?, answerID: String){
        this.type = type
        this.data = data
        this.passageHead = passageHead
        this.question = question
        this.questionNumber = questionNumber
        this.question_is_image = question_is_image
        this.option1 = option1
        this.option1_is_image = option1_is_image
        this.option2 = option2
        this.option2_is_image = option2_is_image
        this.option3 = option3
        this.option3_is_image = option3_is_image
        this.option4 = option4
        this.option4_is_image = option4_is_image
        this.option5 = option5
        this.option5_is_image = option5_is_image
        this.answer = answer
        this.questionId = questionId
        this.modelQuestionId = modelQuestionId
        this.userSelectAnswer = userSelectAnswer
        this.optionId = optionId
        this.ispassage = ispassage
        this.passageQuestion = passageQuestion
        this.image = image
        this.answerID = answerID
    }

    /**
     * Leaves every lateinit String unassigned, so callers must set each one before it is read.
     */
    constructor() {

    }


    /**
     * Writes the same field as the property's own setter. Its different name keeps it apart from
     * the generated setUserSelectAnswer on the JVM.
     */
    fun setUserSelecteAnswer(userSelecteAnswer : String){
        this.userSelectAnswer = userSelecteAnswer
    }

    /**
     * Writes optionId. A method named setOptionId(String) would clash with the property's JVM
     * setter.
     */
    fun setOptionId1(optionId: String){
        this.optionId = optionId
    }

    fun SetPassageQuestion(passageQuestion : String){
        this.passageQuestion = passageQuestion
    }

    /**
     * Holds three Int constants, 0, 1 and 2. Nothing in this class compares type against them.
     */
    companion object{
        val TEXT_TYPE = 0
        val PASSAGE_TYPE = 1
        val IMAGE_TYPE = 2
    }
}
