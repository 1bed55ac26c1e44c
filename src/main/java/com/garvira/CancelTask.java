/*
 * A CancellableNode that, when cancelled, removes itself from the NodeOwner given at construction.
 */
package com.garvira;

public final class CancelTask extends CancellableNode {
    public final NodeOwner owner;

    public CancelTask(NodeOwner owner) {
        this.owner = owner;
    }

    @Override // com.garvira.CancellableNode
    public final void onCancel() {
        this.owner.removeNode(this);
    }
}
