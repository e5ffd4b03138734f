/*
 * Holds an id, name and test_type_id as strings. After the empty constructor, all three stay unset
 * until assigned.
 */
package com.obrizo.quizbuzz.Model

class Search {


    lateinit var id: String
    lateinit var name:String
    lateinit var test_type_id: String




    constructor(
        id: String,
        name: String,
        test_type_id: String
    ) {
        this.id = id
        this.name = name
        this.test_type_id = test_type_id

    }

    constructor() {
    }


}
