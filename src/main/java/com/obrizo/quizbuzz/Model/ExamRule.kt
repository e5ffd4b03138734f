/*
 * Pairs an id with rules text; the empty constructor leaves both unset.
 */
package com.obrizo.quizbuzz.Model

class ExamRule {
    lateinit var id: String
    lateinit var rules: String

    constructor(id: String, rules: String) {
        this.id = id
        this.rules = rules
    }

    constructor() {}

}
