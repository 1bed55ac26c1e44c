/*
 * Abstract HolderBase subclass whose constructor passes null for both HolderBase constructor
 * arguments.
 */
package com.garvira;

public abstract class AbstractHolder extends HolderBase {
    protected AbstractHolder() {
        super(null, null);
    }
}
