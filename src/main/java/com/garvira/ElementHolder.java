/*
 * Holds one KeyTypeManager, fixed at construction, in a public field.
 */
package com.garvira;

final public class ElementHolder {

    public final KeyTypeManager source;

    public ElementHolder(KeyTypeManager source) {
        this.source = source;
    }
}
