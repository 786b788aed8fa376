/*
 * Holds the single binding-resource id that the mapper turns back into a name.
 */
package com.sg.tallero;

/**
 * Binding-resource ids, as the data-binding compiler would write them. No layout declares a
 * variable, so only _all (0) exists; it is a constant because a binding switches on it.
 */
public class BR {
    public static final int _all = 0;
}
