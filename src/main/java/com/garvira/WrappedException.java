/*
 * Exception type offering message, message-with-cause and cause-only constructors, each passing
 * its arguments straight to BaseException.
 */
package com.garvira;

public final class WrappedException extends BaseException {
    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
