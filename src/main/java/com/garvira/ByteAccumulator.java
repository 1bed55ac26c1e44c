/*
 * Collects byte ranges into one growable array while enabled is true, and size counts the bytes in
 * use. buffer must already hold a byte[] before the first append.
 */
package com.garvira;

import java.io.Serializable;
import java.util.Arrays;

public final class ByteAccumulator {
    public static final byte[] START_CODE_PREFIX = {0, 0, 1};

    public Serializable buffer;
    public boolean enabled;
    public int size;
    public int sequenceNumber;
    public int frameCount;

    public void appendBytes(byte[] bytes, int offset, int limit) {
        if (!this.enabled) {
            return;
        }
        int length = limit - offset;
        byte[] currentBuffer = (byte[]) this.buffer;
        int requiredLength = this.size + length;
        // When the array is too small it grows to twice the needed length, so repeated appends
        // copy less often. For example, size 10 plus 6 new bytes needs 16, so a shorter buffer
        // becomes 32 bytes.
        if (currentBuffer.length < requiredLength) {
            this.buffer = Arrays.copyOf(currentBuffer, requiredLength * 2);
        }
        System.arraycopy(bytes, offset, (byte[]) this.buffer, this.size, length);
        this.size += length;
    }
}
