/*
 * Something that can be told to invalidate itself through one no-argument method.
 */
package com.garvira;

public interface Invalidatable {
    void invalidate();
}
