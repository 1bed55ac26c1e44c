/*
 * Holds five shared IndexedTask constants, each built once in the static initializer from a
 * distinct integer.
 */
package com.garvira;

public final class ItemPriorities {
    public static final IndexedTask high;
    public static final IndexedTask medium;
    public static final IndexedTask normal;
    public static final IndexedTask low;
    public static final IndexedTask idle;

    static {
        high = new IndexedTask(25);
        medium = new IndexedTask(28);
        normal = new IndexedTask(26);
        low = new IndexedTask(27);
        idle = new IndexedTask(29);
    }
}
