/*
 * Anything that can hand back one value of any type through getValue.
 */
package com.garvira;

public interface ValueHolder {

    Object
    getValue();
}
