package com.obrizo.quizbuzz.Fragment.Quiz

import com.obrizo.quizbuzz.R

/** The model test's sheet: PastYearMultiQuizFragment on Services.satQuizbyId, with SatResultShow as its result. */
class SatMultiQuizFragment : PastYearMultiQuizFragment() {
    override val resultDestination = R.id.satResultShow
    override fun sheet(id: String) = retService.satQuizbyId(id)
}
