/*
 * Models the response body of the categories request, wrapping its list of Data items.
 */
package com.example.myallexample.model

import java.util.ArrayList

class Category(
    val data: ArrayList<Data>) {

}
