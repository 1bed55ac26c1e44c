/*
 * Wraps either a Finisher or a Callback as a Task; the constructor used sets arity and the flag
 * passed to Task, false for the Finisher and true for the Callback.
 */
package com.garvira;

public final class CallbackTask
extends Task {
    public final int arity;
    public final Object target;

    public CallbackTask(Finisher finisher) {
        super(false);
        this.arity = 0;
        this.target = finisher;
    }

    public CallbackTask(Callback callback) {
        super(true);
        this.arity = 1;
        this.target = callback;
    }

    @Override
    public final void execute() {
        switch (this.arity) {
            // The Callback receives this task itself as its argument.
            default: {
                Callback callback = (Callback)this.target;
                callback.invoke(this);
                return;
            }
            case 0: 
        }
        Finisher finisher = (Finisher)this.target;
        finisher.finish();
    }
}
