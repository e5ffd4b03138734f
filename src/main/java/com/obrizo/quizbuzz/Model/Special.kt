/*
 * Holds a package's ids, image, name, details, offer and previous amounts and days, all as
 * strings. The class is Serializable.
 */
package com.obrizo.quizbuzz.Model

import java.io.Serializable

class Special: Serializable {
    lateinit var id: String
    lateinit var package_id: String
    lateinit var packageImage: String
    lateinit var packageName: String
    lateinit var packageDetails: String
    lateinit var offer_amount: String
    lateinit var previous_amount: String
    lateinit var days: String
    constructor(id:String,package_id:String,packageImage:String,packageName:String,packageDetails:String,offer_amount:String,previous_amount:String,days:String){


        this.id = id
        this.package_id = package_id
        this.packageImage = packageImage
        this.packageName = packageName
        this.packageDetails = packageDetails
        this.offer_amount = offer_amount
        this.previous_amount = previous_amount
        this.days = days

    }
    /**
     * Leaves all eight lateinit fields unset. Reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()
}
