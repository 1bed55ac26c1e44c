/*
 * Saves the state of a suspended ImageRequestRunner.runRequest call in its fields. When resumed,
 * it stores the result, sets the sign bit of label, and re-enters runRequest with this object and
 * null for every other argument.
 */
package com.garvira;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunRequestContinuation extends ContinuationImpl {
    public ImageRequestRunner runner;
    public RequestStage stage;
    public ImageRequestData request;
    public TargetDimension size;
    public Object params;
    public RequestEventListener eventListener;
    public LoaderContext loaderContext;
    public int index;
    public Object result;
    public int label;
    public final ImageRequestRunner outer;

    public RunRequestContinuation(ImageRequestRunner outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of any existing label bits, so the stored step number in the
        // low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return ImageRequestRunner.runRequest(this.outer, null, null, null, null, null, null, this);
    }
}
