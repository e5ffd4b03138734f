/*
 * Holds an id, name, image, total_set, sat_complete and its percent as strings. Being
 * Serializable, an instance can go through Java object serialization.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class SatHome() : Serializable {

    lateinit var id: String
    lateinit var name: String
    lateinit var image: String
    lateinit var total_set: String
    lateinit var sat_complete: String
    lateinit var sat_complete_percent: String



    /**
     * Must delegate to the empty primary constructor because the class declares one. It then
     * assigns all six fields.
     */
    constructor(
        id: String,
        name: String,
        image: String,
        total_set: String,
        sat_complete: String,
        sat_complete_percent: String
    ) : this() {
        this.id = id
        this.name = name
        this.image = image
        this.total_set = total_set
        this.sat_complete = sat_complete
        this.sat_complete_percent = sat_complete_percent
    }
}
