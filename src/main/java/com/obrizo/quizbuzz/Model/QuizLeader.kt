/*
 * Carries one leaderboard row whose rank, name, score and image are all strings. The empty
 * constructor leaves these lateinit fields unset.
 */
package com.obrizo.quizbuzz.Model

class QuizLeader {

    lateinit var rankposition: String
    lateinit var name: String
    lateinit var score: String
    lateinit var image: String




    constructor(rankposition:String,name:String,score:String,image:String) {
        this.rankposition=rankposition
        this.name=name
        this.score=score
        this.image=image



    }

    constructor() {


    }
}
