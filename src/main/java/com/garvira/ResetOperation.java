/*
 * Operation that rewinds a SlotWriter to its start by finishing open groups and then resetting its
 * group, slot and node cursors.
 */
package com.garvira;

public final class ResetOperation extends Operation {
    public static final ResetOperation instance = new ResetOperation(0, 0, 3);

    @Override
    public final void reset(NodeApplier applier, OperationContext operationContext, SlotWriter writer, RememberTracker rememberTracker, OperationArgs args) {
        if (writer.insertCount != 0) {
            ComposeErrors.fail("Cannot reset when inserting");
        }
        writer.finishGroups();
        writer.currentGroup = 0;
        // Group end becomes capacity minus gap length, so capacity 64 with a 10-slot gap ends at
        // 54.
        writer.currentGroupEnd = writer.capacity() - writer.gapLength;
        writer.currentSlot = 0;
        writer.currentSlotEnd = 0;
        writer.nodeCount = 0;
    }

    public ResetOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
