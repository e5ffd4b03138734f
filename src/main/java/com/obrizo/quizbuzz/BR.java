/*
 * Holds the single binding-variable id constant, _all, set to 0.
 */
package com.obrizo.quizbuzz;

public class BR {
    public static final int _all = 0;
}
