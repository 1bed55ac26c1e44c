/*
 * Applies a fixed array of Applicable actions to one ExecutionScope, in array order.
 */
package com.garvira;

public final class CompositeAction
implements Applicable {
    public final Applicable[] actions;

    public CompositeAction(Applicable[] applicableArray) {
        this.actions = applicableArray;
    }

    @Override
    public final void apply(ExecutionScope executionScope) {
        Applicable[] applicableArray = this.actions;
        int n = applicableArray.length;
        int n2 = 0;
        // An empty array applies nothing, and an exception from one action stops the loop before
        // later ones run.
        while (n2 < n) {
            Applicable applicable = applicableArray[n2];
            applicable.apply(executionScope);
            ++n2;
        }
    }
}
