/*
 * A Runnable that calls a Kotlin Function0 when run, so the function can be passed wherever a
 * Runnable is needed.
 */
package com.garvira;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable implements Runnable {
    public final int variant;
    public final Function0 task;

    public TaskRunnable(Function0 task, int variant) {
        this.variant = variant;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every variant invokes task once per run in the same way, and the returned value is
        // discarded.
        switch (this.variant) {
            case 0:
                this.task.invoke();
                return;
            case 1:
                this.task.invoke();
                return;
            case 2:
                this.task.invoke();
                return;
            case 3:
                this.task.invoke();
                return;
            case 4:
                this.task.invoke();
                return;
            default:
                this.task.invoke();
                return;
        }
    }
}
