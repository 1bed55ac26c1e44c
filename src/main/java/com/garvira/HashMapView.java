/*
 * A set view over a PersistentMap whose kind picks what it presents. Kind 0 acts as the entry set
 * and any other kind as the key set. Both report the map's count as their size. Both iterate with
 * a PersistentMapIterator from the trie root, handed eight NodeEntryIterator objects built with
 * argument 0 for kind 0 and 1 otherwise.
 */
package com.garvira;

import java.util.Iterator;
import java.util.Map;

public final class HashMapView extends AbstractSetView {
    public final int kind;
    public final PersistentMap map;

    public HashMapView(PersistentMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                PersistentMap entryMap = this.map;
                // getClass() serves only as a null check on the map before its count is read.
                entryMap.getClass();
                return entryMap.count;
            default:
                PersistentMap keyMap = this.map;
                keyMap.getClass();
                return keyMap.count;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // An entry is contained when its key maps to an equal value. A null value needs
                // containsKey to tell a stored null from an absent key. Anything that is not a
                // Map.Entry is never contained.
                boolean isEntry = element instanceof Map.Entry;
                boolean found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentMap entryMap = this.map;
                    Object value = entryMap.get(key);
                    if (value != null) {
                        found = value.equals(entry.getValue());
                    } else if (entry.getValue() == null && entryMap.containsKey(entry.getKey())) {
                        found = true;
                    }
                }
                return found;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TrieNode entryRoot = this.map.root;
                // All eight node iterators are created up front and passed to the
                // PersistentMapIterator with the root.
                NodeIterator[] entryIterators = new NodeIterator[8];
                for (int index = 0; index < 8; index++) {
                    entryIterators[index] = new NodeEntryIterator(0);
                }
                return new PersistentMapIterator(entryRoot, entryIterators);
            default:
                TrieNode keyRoot = this.map.root;
                NodeIterator[] keyIterators = new NodeIterator[8];
                for (int index = 0; index < 8; index++) {
                    keyIterators[index] = new NodeEntryIterator(1);
                }
                return new PersistentMapIterator(keyRoot, keyIterators);
        }
    }
}
