/*
 * Immutable value holding one title string, with generated equality and copying.
 */
package com.obrizo.quizbuzz.Model

data class ChildData( val childTitle: String)
