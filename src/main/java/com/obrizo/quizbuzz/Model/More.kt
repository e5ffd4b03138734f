/*
 * Pairs a nullable Int image with a name. The empty constructor leaves name unassigned.
 */
package com.obrizo.quizbuzz.Model

class More {
     var image: Int? = null
     lateinit var name: String

    constructor(image: Int, name: String) {
        this.image = image
        this.name = name
    }

    constructor()
}
