/*
 * Abstract base with no members that implements Markable, so every subclass is Markable.
 */
package com.garvira;

public abstract class Marker implements Markable {
}
