/*
 * An IllegalStateException that keeps its message in its own field and returns it from getMessage.
 */
package com.garvira;

public final class PlaybackStateException extends IllegalStateException {
    public final String message;

    public PlaybackStateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
