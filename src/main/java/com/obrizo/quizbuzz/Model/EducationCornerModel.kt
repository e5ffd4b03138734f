/*
 * Serializable record of three strings: id, name and image; the empty constructor leaves all three
 * unset until assigned.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class EducationCornerModel : Serializable {
    lateinit var id: String
    lateinit var name: String
    lateinit var image: String

    constructor(id: String, name: String, image: String) {
        this.id = id
        this.name = name
        this.image = image
    }

    constructor() {}

}
