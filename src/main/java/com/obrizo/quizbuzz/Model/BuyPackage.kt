/*
 * Holds one purchase record in five string fields, all text including price and count; the empty
 * constructor leaves them unset, and reading one before assignment throws.
 */
package com.obrizo.quizbuzz.Model

class BuyPackage {
    lateinit var packageName: String
    lateinit var price: String
    lateinit var purchase: String
    lateinit var expired: String
    lateinit var count: String

    constructor(
        packageName: String,
        price: String,
        purchase: String,
        expired: String,
        count: String
    ) {
        this.packageName = packageName
        this.price = price
        this.purchase = purchase
        this.expired = expired
        this.count = count
    }

    constructor() {}

}
