/*
 * Wraps one string; the empty constructor leaves it unset until assigned.
 */
package com.obrizo.quizbuzz.Model

class Child {
    lateinit var child: String

    constructor(child: String) {
        this.child = child
    }

    constructor() {}
}
