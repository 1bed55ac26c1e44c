/*
 * Suspension state for the owner's sendToChannel coroutine. Each resumption saves the result, sets
 * the top bit of the label to mark the resumption, and calls sendToChannel again with itself.
 */
package com.garvira;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendToChannelContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StateCollector owner;

    public SendToChannelContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= 0x80000000;
        return owner.sendToChannel(null, this);
    }
}
