/*
 * Resume frame for ActionController.perform: on resumption it records the result and calls perform
 * again with itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformContinuation extends ContinuationImpl {
    public ActionController stateOwner;
    public final ActionController owner;
    public int label;
    public Object result;

    public PerformContinuation(ActionController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells perform that this frame is being resumed rather than
        // freshly created.
        this.label |= Integer.MIN_VALUE;
        return owner.perform(this);
    }
}
