/*
 * Holds a daily quiz's id, name and question count as strings; the empty constructor leaves them
 * unset.
 */
package com.obrizo.quizbuzz.Model

class DailyQuiz {

    lateinit var id: String
    lateinit var name: String
    lateinit var numberOfQuestion: String

    constructor(id: String, name: String, numberOfQuestion: String) {
        this.id = id
        this.name = name
        this.numberOfQuestion = numberOfQuestion
    }

    constructor() {}


}
