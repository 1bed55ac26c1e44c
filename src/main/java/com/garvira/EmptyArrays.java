/*
 * Holds a shared zero-length int array, created once when the class initializes.
 */
package com.garvira;

public abstract class EmptyArrays {

    public static final int[] EMPTY_INT_ARRAY;

    static {
        new IntHashSet(0);
        EMPTY_INT_ARRAY = new int[0];
    }
}
