/*
 * A slot-table operation that inserts one value as a new slot at the end of the slot data of the
 * group an anchor marks. It reads the anchor and the value from its two object arguments and
 * registers remembered values with the tracker. It then moves the writer's slot cursor to the
 * insertion point, inserts, and restores the cursor.
 */
package com.garvira;

public final class AppendSlotOp extends SlotOperation {
    /**
     * Shared instance declaring zero ints and two objects, which match the two getObject reads in
     * execute.
     */
    public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

    public AppendSlotOp(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }

    @Override
    public final void execute(OperationArgs operations, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberManager, CompositionLifecycle lifecycleManager) {
        GroupAnchor anchor = (GroupAnchor) operations.getObject(0);
        Object value = operations.getObject(1);
        if (value instanceof RememberedValue) {
            RememberedValue remembered = (RememberedValue) value;
            rememberManager.remembering.append(remembered);
            rememberManager.abandoning.add(remembered);
        }
        if (slots.insertCount != 0) {
            RuntimeChecks.fail("Can only append a slot if not current inserting");
        }
        int savedCurrentSlot = slots.currentSlot;
        int savedCurrentParentEnd = slots.currentSlotEnd;
        int anchorIndex = slots.anchorIndex(anchor);
        // The insertion point is the data start of the group after the anchor's group, which is
        // where the anchor group's own slots end.
        int insertIndex = slots.dataIndex(slots.groups, slots.groupAddress(anchorIndex + 1));
        slots.currentSlot = insertIndex;
        slots.currentSlotEnd = insertIndex;
        slots.insertSlots(1, anchorIndex);
        // One slot inserted at or before the saved cursor shifts it right by one. For example,
        // saved slot 10 with insertIndex 7 becomes 11, and the saved end moves with it.
        if (savedCurrentSlot >= insertIndex) {
            savedCurrentSlot++;
            savedCurrentParentEnd++;
        }
        slots.slotData[insertIndex] = value;
        slots.currentSlot = savedCurrentSlot;
        slots.currentSlotEnd = savedCurrentParentEnd;
    }
}
