/*
 * Groups a title, type, ChildData list and expanded flag, each defaulted.
 */
package com.obrizo.quizbuzz.Model

data class ParentData(
    val parentTitle: String? = null,
    var type: Int = 0,
    var subList: List<ChildData> = ArrayList(),
    var isExpanded: Boolean = false
)
