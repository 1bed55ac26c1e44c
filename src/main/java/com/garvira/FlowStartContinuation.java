/*
 * Continuation frame that, when resumed, saves the result, sets the top bit of label and calls
 * FlowFactory.start again with null and false arguments and itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFactory.start(null, false, null, null, this);
    }

    public FlowStartContinuation(Continuation continuation) {
        super(continuation);
    }
}
