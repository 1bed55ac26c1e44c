/*
 * Suspension state for the owner's collect coroutine. It keeps the channel iterator, the last
 * resume result and the state-machine label, and on resumption it calls collect again with itself.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;

public final class ChannelCollectContinuation extends ContinuationImpl {

    public ChannelIterator iterator;
    public Object result;
    public int label;
    public final ChannelCollector owner;

    public ChannelCollectContinuation(
        ChannelCollector channelCollectingLambda, ContinuationImpl completion
    ) {
        super(completion);
        this.owner = channelCollectingLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this re-entry into collect as a resumption.
        label |= 0x80000000;
        return owner.collect(this);
    }
}
