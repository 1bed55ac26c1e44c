/*
 * Adds no members; it only gives LayoutElement a distinct subtype.
 */
package com.garvira;

public interface ElementMarker extends LayoutElement {}
