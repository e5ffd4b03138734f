package com.obrizo.quizbuzz.Payment

/** The bKash subscription page for a recurring package, opened from the url it is given. */
class RecurringPayment : Payment() {
    override val urlExtra = "url"
}
