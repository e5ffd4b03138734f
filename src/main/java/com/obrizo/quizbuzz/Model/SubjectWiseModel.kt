/*
 * Holds an id, title, status and qusNo, all as strings. Any numeric use needs parsing by the
 * caller.
 */
package com.obrizo.quizbuzz.Model

class SubjectWiseModel {

    lateinit var id: String
    lateinit var title: String
    lateinit var status: String
    lateinit var qusNo: String

    constructor(id:String,title:String,status:String,qusNo:String) {
        this.id=id
        this.title=title
        this.status=status
        this.qusNo=qusNo
    }

    constructor() {
    }

}
