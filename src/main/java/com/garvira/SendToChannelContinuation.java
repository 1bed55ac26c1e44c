package com.garvira;

public final class SendToChannelContinuation extends ContinuationFrame {

    public Object result;
    public int label;
    public final StateCollector owner;

    public SendToChannelContinuation(StateCollector stateCollector, ContinuationHandle continuation) {
        super(continuation);
        owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the high bit tells the resumed function it is being re-entered, not called
        // fresh.
        label |= 0x80000000;
        return owner.sendToChannel(null, this);
    }
}
