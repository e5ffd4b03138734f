/*
 * Ties an id and name to a Fragment, with data-class equality.
 */
package com.obrizo.quizbuzz.Model

import androidx.fragment.app.Fragment

data class PagerItem(
  val id: String,
  val name: String,
  val fragment: Fragment
)
