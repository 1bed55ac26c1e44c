/*
 * Declares no members; implementing it adds only the type itself.
 */
package com.garvira;

public interface EmptyMarker {
}
