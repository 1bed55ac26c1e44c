/*
 * A one-argument function over a fixed collection, whose behaviour variant selects.
 */
package com.garvira;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int variant;
    public final Collection collection;

    public CollectionPredicate(int variant, Collection collection) {
        this.variant = variant;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 return whether the collection contains the argument. Any other variant
        // casts the argument to a List, removes its elements that are absent from the collection,
        // and returns whether the list changed.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
        }
    }
}
