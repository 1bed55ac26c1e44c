/*
 * Source of a single value read through getValue.
 */
package com.garvira;

public interface ValueSupplier {
    Object getValue();
}
