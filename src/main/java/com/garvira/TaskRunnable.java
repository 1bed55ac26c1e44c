package com.garvira;

public final class TaskRunnable implements Runnable {
    public final int variant;
    public final NoArgFunction task;

    public TaskRunnable(NoArgFunction task, int variant) {
        this.variant = variant;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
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
