/*
 * Holds an immutable name and Int icon, with value-based equals, hashCode and copy.
 */
package com.obrizo.quizbuzz.Model

data class More_(
    val name: String,
    val icon: Int
)
