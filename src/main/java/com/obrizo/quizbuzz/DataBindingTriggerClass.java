/*
 * Declares an empty public class with no fields or methods.
 */
package com.obrizo.quizbuzz;

public class DataBindingTriggerClass {
}
