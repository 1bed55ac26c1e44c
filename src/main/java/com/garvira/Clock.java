/*
 * Source of the current time in milliseconds, so callers can take any time source.
 */
package com.garvira;

public interface Clock {
    long getTimeMillis();
}
