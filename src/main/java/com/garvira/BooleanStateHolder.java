/*
 * Wraps one mutable state reference, created from the given boolean, and reports itself as its
 * owner.
 */
package com.garvira;

public final class BooleanStateHolder implements StateOwner {
    public final MutableStateRef state;

    public BooleanStateHolder(boolean val) {
        state = FlowFactory.createState(val);
    }

    @Override
    public final Object getOwner() {
        return this;
    }
}
