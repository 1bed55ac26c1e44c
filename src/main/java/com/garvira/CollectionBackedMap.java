/*
 * Turns AbstractMap into a map whose size, entries and keys come from abstract getters that
 * subclasses implement, with the final Map view methods delegating to them.
 */
package com.garvira;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class CollectionBackedMap
extends AbstractMap<Object, Object>
implements Map<Object, Object>,
MapSource {

    public abstract int getSize();

    /**
     * Unless overridden, values come from AbstractMap's own view, which reads through entrySet and
     * so through getEntries.
     */
    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    public final Collection<Object> values() {
        return this.getValues();
    }

    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return this.getEntries();
    }

    @Override
    public final Set<Object> keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    public abstract Set getEntries();

    public abstract Set getKeys();
}
