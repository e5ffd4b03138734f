package com.obrizo.quizbuzz.Model

class Policy {
    /**
     * Stays unassigned after the no-arg constructor, and reading it then throws.
     */
    lateinit var content: String

    constructor()

    public constructor(content: String) {
        this.content = content
    }
}
