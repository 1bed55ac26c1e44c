/*
 * A slot-table operation that removes the last removeCount slots of the current group's slot data.
 * It first walks those slots so that remembered values are forgotten and restart scopes released.
 * It then checks the count and range, removes the slots, and moves the writer's slot cursor back
 * if it sat in or after the group's slots.
 */
package com.garvira;

public final class RemoveSlotsOp extends SlotOperation {
    public static final RemoveSlotsOp INSTANCE = new RemoveSlotsOp(1, 0, 2);

    public RemoveSlotsOp(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }

    @Override
    public final void execute(OperationArgs operations, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberManager, CompositionLifecycle lifecycleManager) {
        int removeCount = operations.getInt(0);
        int groupIndex = slots.currentGroup;
        int groupStart = slots.slotStart(slots.groups, slots.groupAddress(groupIndex));
        int groupEnd = slots.dataIndex(slots.groups, slots.groupAddress(groupIndex + 1));
        // The loop starts no earlier than the group start. For example, with slots 20 to 24 and
        // removeCount 3, it visits 22, 23 and 24.
        for (int index = Math.max(groupStart, groupEnd - removeCount); index < groupEnd; index++) {
            Object slot = slots.slotData[slots.dataAddress(index)];
            if (slot instanceof RememberedValue) {
                rememberManager.forget((RememberedValue) slot);
            } else if (slot instanceof RestartScope) {
                ((RestartScope) slot).release();
            }
        }
        // The count must be positive and no larger than the group's slot count; either violation
        // fails here.
        if (removeCount <= 0) {
            RuntimeChecks.fail("Check failed");
        }
        int currentGroup = slots.currentGroup;
        int currentStart = slots.slotStart(slots.groups, slots.groupAddress(currentGroup));
        int currentEnd = slots.dataIndex(slots.groups, slots.groupAddress(currentGroup + 1));
        int removeFrom = currentEnd - removeCount;
        if (removeFrom < currentStart) {
            RuntimeChecks.fail("Check failed");
        }
        slots.removeSlots(removeFrom, removeCount, currentGroup);
        int currentSlot = slots.currentSlot;
        // A cursor at or after the group's slot start moves back by the count; for example, slot
        // 24 with 3 removed becomes 21.
        if (currentSlot >= currentStart) {
            slots.currentSlot = currentSlot - removeCount;
        }
    }
}
