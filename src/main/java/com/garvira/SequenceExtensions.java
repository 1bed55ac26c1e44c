/*
 * Helpers that build and consume ItemSequence instances. They wrap an iterator as a single-use
 * sequence, generate from a seed value, map, filter the mapped values, and collect a sequence into
 * a list.
 */
package com.garvira;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceExtensions extends Flags {

    public static ItemSequence asSequence(Iterator it) {
        KotlinUtils.checkNotNullParameter(it, "<this>");
        return new OnceSequence(new IteratorSupplier(2, it));
    }

    public static ItemSequence sequenceOrEmpty(Mapper mapper, Object obj) {
        // A null seed gives the shared empty sequence instead of a generator.
        if (obj == null) {
            return EmptyItemSequence.INSTANCE;
        }
        return new GeneratorSequence(1, new SwitchAction(3, obj), mapper);
    }

    public static TransformingSequence mapSequence(ItemSequence sequence, Mapper mapper) {
        KotlinUtils.checkNotNullParameter(sequence, "<this>");
        return new TransformingSequence(sequence, mapper, 1);
    }

    public static FilteringSequence filterSequence(ItemSequence sequence, Mapper mapper) {
        return new FilteringSequence(new TransformingSequence(sequence, mapper, 1), false, new FloatSpec(3));
    }

    public static List toList(ItemSequence sequence) {
        Iterator iterator = sequence.iterator();
        // Zero or one element returns the shared empty list or a single-element list without
        // allocating an ArrayList. Two or more elements are copied into a new ArrayList in
        // iteration order.
        if (!iterator.hasNext()) {
            return EmptyItemList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return KotlinUtils.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
