/*
 * Holds an id, package name, exam count and expiry date as plain strings. They are filled by the
 * four-argument constructor or assigned after the empty one.
 */
package com.obrizo.quizbuzz.Model

class SatExam {

    lateinit var id: String;
    lateinit var packageName: String;
    lateinit var examCount: String;
    lateinit var expiryDate: String;



    constructor(
        id: String,
        packageName: String,
        examCount: String,
        expiryDate: String
    ) {
        this.id = id
        this.packageName = packageName
        this.examCount = examCount
        this.expiryDate = expiryDate


    }

    constructor() {

    }



}
