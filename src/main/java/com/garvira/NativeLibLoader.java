/*
 * Calls Bootstrap.init once, when the class is first initialized; the class declares no members.
 */
package com.garvira;

public final class NativeLibLoader implements Component {
    static {
        Bootstrap.init();
    }
}
