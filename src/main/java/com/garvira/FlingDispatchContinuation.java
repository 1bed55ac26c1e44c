/*
 * Continuation frame for FlingDispatcher.dispatch: when resumed it stores the result, sets the top
 * bit of label, and re-enters the owner's dispatch with zero arguments and itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlingDispatcher owner;

    public FlingDispatchContinuation(FlingDispatcher flingDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flingDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(0L, 0L, this);
    }
}
