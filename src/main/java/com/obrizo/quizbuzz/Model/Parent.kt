/*
 * Wraps one String, passed to the constructor or assigned after the empty one.
 */
package com.obrizo.quizbuzz.Model

class Parent {
    lateinit var parent: String

    constructor()

    public constructor(parent: String) {
        this.parent = parent
    }
}
