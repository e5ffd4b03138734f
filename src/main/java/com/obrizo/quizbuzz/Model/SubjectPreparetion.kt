/*
 * Holds an id, name and image as strings. They are set by the three-argument constructor or
 * assigned after the empty one.
 */
package com.obrizo.quizbuzz.Model

class SubjectPreparetion {


        lateinit var id: String
        lateinit var name: String
        lateinit var image: String


        constructor(id:String,name:String,image:String) {
            this.id=id
            this.name=name
            this.image=image


        }

        constructor() {


    }


}
