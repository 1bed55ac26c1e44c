/*
 * Continuation that re-enters LazyLayoutState.process when resumed, keeping the resume value and a
 * label for that call.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LazyLayoutStateContinuation extends ContinuationImpl {
    public PendingState savedState;
    public SuspendLambda savedContinuation;
    public Object result;
    public int label;
    public final LazyLayoutState owner;

    public LazyLayoutStateContinuation(LazyLayoutState lazyLayoutState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lazyLayoutState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before handing itself to owner.process, whose other two
        // arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
