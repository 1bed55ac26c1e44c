/*
 * Cancellation exception that skips capturing a stack trace. fillInStackTrace installs a preset
 * array chosen by kind (0, 1, or any other value) and returns the exception itself. Subclasses
 * supply the message and kind.
 */
package com.garvira;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellationException extends CancellationException {
    public final int kind;

    public StacklessCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(StackTraceConstants.STACK_TRACE);
                return this;
            case 1:
                setStackTrace(TraceConstants.STACK_TRACE);
                return this;
            default:
                setStackTrace(KotlinUtils.STACK_TRACE);
                return this;
        }
    }
}
