/*
 * Suspension state for the owner's execute coroutine, holding the last result, the state label and
 * a Job. On resumption it stores the result and re-enters execute with itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ContinuationWithJob extends ContinuationImpl {

    public Object result;
    public int label;
    public final DelayedJobRunner owner;
    public Job job;

    public ContinuationWithJob(
        final DelayedJobRunner owner,
        final ContinuationImpl continuation
    ) {

        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top label bit marks this call as a resumption.
        label |= 0x80000000;
        return owner.execute(0L, null, this);
    }
}
