/*
 * Final node that exposes the NodeDelegate handed to its base class and clones itself through
 * copy().
 */
package com.garvira;

public final class DelegatingNode extends DelegatingNodeBase implements DelegateHolder {
    @Override
    public final NodeDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public DelegatingNode(NodeDelegate nodeDelegate) {
        super(nodeDelegate);
    }
}
