/*
 * Iterator with two modes fixed by the constructor used. The map constructor sets mode 0 and
 * iterates map entries through a MapEntriesIterator that supports remove. The read-only-collection
 * constructor sets mode 1 and delegates to the collection's items iterator, and remove throws in
 * that mode.
 */
package com.garvira;

import java.util.Iterator;
import java.util.Map;

public final class IteratorAdapter implements Iterator, MappedMarker {
    public final int mode;
    public final Iterator iterator;

    public IteratorAdapter(PersistentMapBuilder map) {
        this.mode = 0;
        // Eight EntryNodeIterator objects are created, each holding this adapter, and handed to
        // MapEntriesIterator.
        NodeIterator[] nodeIterators = new NodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new EntryNodeIterator(this);
        }
        this.iterator = new MapEntriesIterator(map, nodeIterators);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // In mode 0 the hasNext field is read directly instead of calling a method.
                return ((MapEntriesIterator) iterator).hasNext;
            default:
                return iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (mode) {
            case 0:
                return (Map.Entry) ((MapEntriesIterator) iterator).next();
            default:
                return (CollectionItem) iterator.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (mode) {
            case 0:
                ((MapEntriesIterator) iterator).remove();
                return;
            default:
                // Mode 1 never removes; every call throws UnsupportedOperationException.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public IteratorAdapter(ReadOnlyCollection source) {
        this.mode = 1;
        this.iterator = source.items.iterator();
    }
}
