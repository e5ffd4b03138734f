/*
 * Stores one payment record as six Strings, set by the full constructor or assigned after the
 * empty one.
 */
package com.obrizo.quizbuzz.Model

class PaymentHistory {
    lateinit var packageName: String
    lateinit var price: String
    lateinit var expariedDate: String
    lateinit var transId: String
    lateinit var status: String
    lateinit var purchaseDate: String

    /**
     * Takes transId before price and purchaseDate before expariedDate, unlike the property order.
     */
    constructor(
        packageName: String,
        transId: String,
        price: String,
        purchaseDate: String,
        expariedDate: String,
        status: String

    ) {
        this.packageName = packageName
        this.transId = transId
        this.price = price
        this.purchaseDate = purchaseDate
        this.expariedDate = expariedDate
        this.status = status
    }

    constructor() {}
}
