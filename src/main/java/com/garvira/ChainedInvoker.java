/*
 * A Kotlin one-argument function that passes its argument to first and then to second, discards
 * both results and returns UnitResult.INSTANCE.
 */
package com.garvira;

import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public ChainedInvoker(Function1 first, Function1 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant runs the same sequence: first finishes before second is called, and an
        // exception thrown by first keeps second from running.
        switch (this.variant) {
            case 0:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return UnitResult.INSTANCE;
            default:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return UnitResult.INSTANCE;
        }
    }
}
