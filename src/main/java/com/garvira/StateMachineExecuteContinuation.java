/*
 * Resume frame for SuspendStateMachine.execute; it stores the resumed result and re-enters execute
 * with itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineExecuteContinuation extends ContinuationImpl {
    /**
     * The spill fields and stateHolder hold execute's locals across a suspension.
     */
    public Object spillA;
    public Object spillB;
    public Object spillC;
    public Object spillD;
    public Object spillE;
    public Object spillF;
    public Object spillG;
    public PagingStateHolder stateHolder;

    public final SuspendStateMachine owner;

    public int label;
    public Object result;

    public StateMachineExecuteContinuation(SuspendStateMachine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, so execute continues from this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
