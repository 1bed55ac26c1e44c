/*
 * Method-less interface that gives implementing types nothing beyond the type itself.
 */
package com.garvira;

public interface MarkerListener {
}
