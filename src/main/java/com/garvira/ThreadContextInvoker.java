/*
 * Two-argument function that forwards to kotlinx ThreadContextKt helpers by kind. Kind 0 calls b
 * with the state as is. Any other kind calls a after casting the state to ThreadContextElement.
 * The element is cast to ContextElement in both cases.
 */
package com.garvira;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ThreadContextInvoker implements Invocable {
    public final int kind;

    public ThreadContextInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object element) {
        switch (this.kind) {
            case 0:
                return ThreadContextKt.b(state, (ContextElement) element);
            default:
                return ThreadContextKt.a((ThreadContextElement) state, (ContextElement) element);
        }
    }
}
