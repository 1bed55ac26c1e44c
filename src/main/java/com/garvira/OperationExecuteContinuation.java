/*
 * Coroutine continuation for SuspendingOperation.execute. When resumed, it stores the result, sets
 * the sign bit of stateFlags and calls execute again with itself, so the operation can continue
 * from the state saved in this object.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationExecuteContinuation extends ContinuationImpl {
    public int savedValue;
    public Object result;
    public int stateFlags;
    public final SuspendingOperation owner;

    public OperationExecuteContinuation(SuspendingOperation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
