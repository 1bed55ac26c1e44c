/*
 * Tests for null in one of two ways chosen by kind: 0 checks a map entry's key, and any other kind
 * checks the object itself.
 */
package com.garvira;

import java.util.Map;

public final class NonNullPredicate implements Predicate {
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey() != null;
            default:
                // A non-null object that is not a String throws ClassCastException here.
                String str = (String) obj;
                return str != null;
        }
    }
}
