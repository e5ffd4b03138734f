/*
 * Holds one package record as twelve String properties, filled either by the twelve-argument
 * constructor or by assigning them one by one after the empty constructor; implementing
 * Serializable lets an instance travel through Java serialization, such as an Intent extra.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class Package : Serializable {
    lateinit var id: String
    lateinit var packageName: String
    lateinit var packageDetails: String
    lateinit var packageImage: String
    lateinit var packagePrice: String
    lateinit var packageExpired: String
    lateinit var purchase_package: String
    lateinit var purchase_text: String
    lateinit var expire_text: String
    lateinit var expiration_date: String
    lateinit var bkash_subscription_id: String
    lateinit var subscription_status: String

    /**
     * Leaves every property unset; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    constructor()

    /**
     * Takes packageImage before packageName, unlike the property order, so positional callers must
     * follow this parameter list.
     */
    constructor(
        id: String,

        packageImage: String,
        packageName: String,
        packageDetails: String,
        packagePrice: String,
        packageExpired: String,
        purchase_package: String,
        purchase_text: String,
        expire_text: String,
        expiration_date: String,
        bkash_subscription_id: String,
        subscription_status: String
    ) {

        this.id = id
        this.packageImage = packageImage
        this.packageName = packageName
        this.packageDetails = packageDetails
        this.packagePrice = packagePrice
        this.packageExpired = packageExpired
        this.purchase_package = purchase_package
        this.purchase_text = purchase_text
        this.expire_text = expire_text
        this.expiration_date = expiration_date
        this.bkash_subscription_id = bkash_subscription_id
        this.subscription_status = subscription_status
    }
}
