/*
 * Two distinct compile-time integer codes that callers can compare against.
 */
package com.obrizo.quizbuzz.Model

object Constants{
    const val PARENT = 0
    const val CHILD = 1
}
