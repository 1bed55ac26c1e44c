/*
 * A key-set view over a map from keys to value collections, tied to a MultimapOwner whose
 * totalSize counts all values. Queries delegate to the map or its keySet, and iteration wraps the
 * entry iterator in a KeyIterator. Removals keep the owner's total in step.
 */
package com.garvira;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends AbstractSetView {
    public final MultimapOwner owner;
    public final Map map;

    public MapKeySetView(MultimapOwner owner, Map map) {
        this.owner = owner;
        // getClass() on a null map throws NullPointerException, so a null map is rejected before
        // it is stored.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing removes entries one at a time through the iterator, so each removal goes
        // through KeyIterator rather than clearing the map directly.
        Iterator iterator = iterator();
        while (true) {
            KeyIterator keyIterator = (KeyIterator) iterator;
            if (!keyIterator.hasNext()) {
                return;
            }
            keyIterator.next();
            keyIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        // Removing a key empties its value collection and subtracts that collection's size from
        // totalSize. A key with 3 values returns true and lowers the total by 3. A key mapped to
        // an empty collection is removed but reported as false.
        Collection collection = (Collection) this.map.remove(obj);
        int size = 0;
        if (collection != null) {
            size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
        }
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
