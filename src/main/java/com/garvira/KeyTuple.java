package com.garvira;

import java.util.Arrays;

/**
 * Key over a type, a start/end range and a byte array. Equality compares array contents, not
 * identity.
 */
public final class KeyTuple {
    public final int type;
    public final byte[] bytes;
    public final int start;
    public final int end;

    public KeyTuple(int type, int start, int end, byte[] bytes) {
        this.type = type;
        // The array is stored without copying, so changing it later changes equals and hashCode.
        this.bytes = bytes;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyTuple keyTuple = (KeyTuple) obj;
        return this.type == keyTuple.type && this.start == keyTuple.start && this.end == keyTuple.end && Arrays.equals(this.bytes, keyTuple.bytes);
    }

    @Override
    public final int hashCode() {
        // All four fields feed the hash, so equal tuples hash equally. For example, bytes hash 0,
        // type 1, start 2, end 3 gives 1057.
        return ((((Arrays.hashCode(this.bytes) + (this.type * 31)) * 31) + this.start) * 31) + this.end;
    }
}
