/*
 * Represents a value with no fields: every instance compares equal, hashes to 1 and prints the
 * same fixed text.
 */
package com.garvira;

public final class AndroidContentDataType {

    @Override
    public final boolean equals(Object obj) {
        // Null fails the instanceof test, so equals(null) returns false.
        if (!(obj instanceof AndroidContentDataType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }
}
