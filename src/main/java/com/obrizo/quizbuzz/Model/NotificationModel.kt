/*
 * Holds id, title and message strings. The no-argument primary constructor leaves all three
 * unassigned.
 */
package com.obrizo.quizbuzz.Model

class NotificationModel() {
    lateinit var id: String;
    lateinit var title: String;
    lateinit var message: String;
    constructor(id: String, title: String, message: String) : this() {
        this.id = id
        this.title = title
        this.message = message
    }


}
