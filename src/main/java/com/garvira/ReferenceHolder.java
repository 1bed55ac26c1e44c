/*
 * Pairs a StateSource with an AtomicReference, initially null, so pendingRequest can be set or
 * swapped atomically between threads.
 */
package com.garvira;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final StateSource source;
    public final AtomicReference pendingRequest;

    public ReferenceHolder(StateSource source) {
        super();
        this.source = source;
        pendingRequest = new AtomicReference(null);
    }
}
