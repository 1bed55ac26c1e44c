/*
 * Concrete Placeholder implementation with no fields or members of its own.
 */
package com.garvira;

public final class PlaceholderImpl implements Placeholder {
}
