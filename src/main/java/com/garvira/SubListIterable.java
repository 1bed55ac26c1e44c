/*
 * Iterable over the entries of one group in a GroupTable.
 */
package com.garvira;

import java.util.Iterator;

public final class SubListIterable implements Iterable, MappedMarker {
    public final int end;
    public final GroupTable list;
    public final int start;

    public SubListIterable(GroupTable table, int start, int end) {
        this.list = table;
        this.start = start;
        this.end = end;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        GroupTable table = this.list;
        // The stored end value must equal the table's version, otherwise onConcurrentModification
        // is called. The iterator's bounds are start + 1 and start + groupSize; for example, start
        // 4 with size 3 gives bounds 5 and 7.
        if (table.version != this.end) {
            GroupTables.onConcurrentModification();
        }
        int i = this.start;
        table.checkGroup(i);
        return new GroupIterator(table, i + 1, GroupTables.groupSize(table.groups, i) + i);
    }
}
