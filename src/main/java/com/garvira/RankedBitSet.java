/*
 * In the chained bit set, each node holds indices 0 to 63 in bits and hands larger indices, minus
 * 64, to the node in inner, which set, getBit, insert and remove create on demand. insert and
 * remove carry bit 63 across nodes so the chain behaves as one shifting sequence, and
 * countOnesBefore sums ones along the chain. The forwarder passes every call to inner and
 * subtracts the offset from reported positions and length. The slop accumulator adds each pointer
 * move to a packed float pair and returns the movement beyond the slop. inner is cast without
 * checks, so each method suits only the type whose inner matches.
 */
package com.garvira;

/**
 * Holder whose role depends on {@link #type}: 0 = chained 64-bit bit set,
 * 2 = input/output forwarder hiding a start offset, 4 = touch slop accumulator.
 */
public final class RankedBitSet implements PeekableInput, OutputSink {

    /**
     * Fixed at construction; it decides which methods are meaningful, because inner is cast to the
     * matching kind without any check.
     */
    public final int type;
    public long bits; // bit set, start offset or accumulated offset, depending on type
    public Object inner; // next bit set, wrapped input/output or orientation

    public RankedBitSet(int type, long bits, Object inner) {
        this.type = type;
        this.bits = bits;
        this.inner = inner;
    }

    /**
     * Zeroes every word along the chain, so it is meant only for type 0.
     */
    public void reset() {
        bits = 0L;
        RankedBitSet next = (RankedBitSet) this.inner;
        if (next != null) {
            next.reset();
        }
    }

    /**
     * Example: index 130 goes two nodes down to bit 2, creating the missing nodes on the way.
     */
    public void set(int i) {
        if (i >= 64) {
            ensureChild();
            ((RankedBitSet) this.inner).set(i - 64);
            return;
        }
        bits |= 1L << i;
    }

    @Override
    public int skip(int length) {
        return ((PeekableInput) this.inner).skip(length);
    }

    @Override
    public void endTracks() {
        ((OutputSink) inner).endTracks();
    }

    @Override
    public void seekMap(SeekMapping seekMap) {
        ((OutputSink) inner).seekMap(new ForwardingSeekMap(this, seekMap, seekMap));
    }

    @Override
    public boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((PeekableInput) this.inner).tryReadFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long getPeekPosition() {
        // Example: an inner peek position of 1000 with a hidden offset of 200 reports 800;
        // getPosition and getLength shift the same way.
        return ((PeekableInput) inner).getPeekPosition() - bits;
    }

    @Override
    public int peek(byte[] buffer, int offset, int length) {
        return ((PeekableInput) this.inner).peek(buffer, offset, length);
    }

    @Override
    public long getPosition() {
        return ((PeekableInput) inner).getPosition() - bits;
    }

    @Override
    public void resetPeekPosition() {
        ((PeekableInput) inner).resetPeekPosition();
    }

    @Override
    public void advancePeekPosition(int length) {
        ((PeekableInput) this.inner).advancePeekPosition(length);
    }

    @Override
    public boolean skipFullyOrEnd(int length, boolean allowEndOfInput) {
        return ((PeekableInput) this.inner).skipFullyOrEnd(length, allowEndOfInput);
    }

    @Override
    public TrackSink track(int id, int trackType) {
        return ((OutputSink) this.inner).track(id, trackType);
    }

    @Override
    public boolean tryPeekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        return ((PeekableInput) this.inner).tryPeekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return ((PeekableInput) inner).getLength() - bits;
    }

    @Override
    public void peekFully(byte[] buffer, int offset, int length) {
        ((PeekableInput) this.inner).peekFully(buffer, offset, length);
    }

    @Override
    public void skipFully(int length) {
        ((PeekableInput) this.inner).skipFully(length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws SourceAccessException, SourceIoException, SourceParseException, SourceOpenException, SourceCacheException, SourceHttpException {
        return ((PeekableInput) this.inner).read(buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) {
        ((PeekableInput) this.inner).readFully(buffer, offset, length);
    }

    /**
     * Adds the pointer's move since its previous position to the accumulated offset in bits. Once
     * that passes touchSlop, it returns the accumulated offset with the slop removed. Offsets pack
     * x as float bits in the high 32 bits and y in the low 32 bits.
     */
    public long checkTouchSlop(PointerChange change, float touchSlop) {
        long delta = OffsetMath.minus(change.position, change.previousPosition);
        long total = OffsetMath.plus(this.bits, delta);
        this.bits = total;
        Orientation orientation = (Orientation) this.inner;
        // Without an orientation, the whole accumulated distance is compared with the slop; with
        // one, only the main-axis component's magnitude is compared.
        if ((orientation == null ? OffsetMath.getDistance(total) : Math.abs(mainAxis(total))) >= touchSlop) {
            if (orientation == null) {
                long accumulated = this.bits;
                float distance = OffsetMath.getDistance(accumulated);
                // Dividing by the distance gives a unit direction, so subtracting touchSlop times
                // it shortens the offset by exactly the slop along that direction.
                float unitX = Float.intBitsToFloat((int) (accumulated >> 32)) / distance;
                float unitY = Float.intBitsToFloat((int) (accumulated & 0xffffffffL)) / distance;
                long packedX = Float.floatToRawIntBits(unitX);
                long slop = OffsetMath.times(touchSlop, 0xffffffffL & Float.floatToRawIntBits(unitY) | packedX << 32);
                return OffsetMath.minus(this.bits, slop);
            }
            // Example: horizontal with accumulated x -25 and slop 8 gives -25 - (-1 * 8) = -17,
            // while the cross-axis y is kept as it is.
            float mainAfterSlop = mainAxis(this.bits) - Math.signum(mainAxis(this.bits)) * touchSlop;
            long accumulated = this.bits;
            Orientation horizontal = Orientation.Horizontal;
            float cross = Float.intBitsToFloat((int) (orientation == horizontal ? accumulated & 0xffffffffL : accumulated >> 32));
            if (orientation == horizontal) {
                return (long) Float.floatToRawIntBits(mainAfterSlop) << 32 | 0xffffffffL & Float.floatToRawIntBits(cross);
            }
            return (long) Float.floatToRawIntBits(cross) << 32 | 0xffffffffL & Float.floatToRawIntBits(mainAfterSlop);
        }
        // unspecified offset (both components NaN)
        return 9205357640488583168L;
    }

    /**
     * Unlike set, clearing past the end of the chain creates no nodes and does nothing.
     */
    public void clear(int i) {
        if (i >= 64) {
            RankedBitSet next = (RankedBitSet) this.inner;
            if (next != null) {
                next.clear(i - 64);
            }
            return;
        }
        bits &= ~(1L << i);
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // Higher words come first, joined by "xx". toBinaryString drops leading zeros, so
                // a word's width varies.
                return inner == null ? Long.toBinaryString(bits) : ((RankedBitSet) inner).toString() + "xx" + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }

    /**
     * Counts set bits at indices below i across the chain. For example, i = 70 gives all ones in
     * this word plus the ones below bit 6 of the next word. With no next node, any i of 64 or more
     * counts the whole word.
     */
    public int countOnesBefore(int i) {
        RankedBitSet next = (RankedBitSet) this.inner;
        if (next == null) {
            if (i >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & (1L << i) - 1L);
        }
        if (i < 64) {
            return Long.bitCount(bits & (1L << i) - 1L);
        }
        int count = next.countOnesBefore(i - 64);
        return Long.bitCount(bits) + count;
    }

    /**
     * The lazily created node is an empty type 0 word.
     */
    public void ensureChild() {
        if (inner == null) {
            inner = new RankedBitSet();
        }
    }

    /**
     * Reading past the chain's end still creates nodes, which then read as false.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((RankedBitSet) this.inner).getBit(i - 64);
        }
        return (bits & 1L << i) != 0L;
    }

    /**
     * Shifts bits at i and above up by one and writes value at i. For example, i = 2 on 0b1011
     * gives 0b10011, then 0b10111 if value is true.
     */
    public void insert(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((RankedBitSet) this.inner).insert(i - 64, value);
            return;
        }
        long current = this.bits;
        boolean lastBitSet;
        if ((0x8000000000000000L & current) != 0L) {
            lastBitSet = true;
        } else {
            lastBitSet = false;
        }
        long mask = (1L << i) - 1L;
        this.bits = (current & ~mask) << 1 | current & mask;
        if (value) {
            set(i);
        } else {
            clear(i);
        }
        // The old bit 63 moves into bit 0 of the next node. This also happens when that bit is
        // clear but a next node exists, so the next node's bits shift too.
        if (!lastBitSet && this.inner == null) {
            return;
        }
        ensureChild();
        ((RankedBitSet) this.inner).insert(0, lastBitSet);
    }

    public float mainAxis(long offset) {
        return Float.intBitsToFloat((int) ((Orientation) inner == Orientation.Horizontal ? offset >> 32 : offset & 0xffffffffL));
    }

    /**
     * Drops bit i, shifts higher bits down by one and returns whether bit i was set. For example,
     * i = 1 on 0b1110 returns true and leaves 0b110.
     */
    public boolean remove(int i) {
        if (i >= 64) {
            ensureChild();
            return ((RankedBitSet) this.inner).remove(i - 64);
        }
        long mask = 1L << i;
        long current = this.bits;
        boolean wasSet = (current & mask) != 0L;
        long cleared = current & ~mask;
        this.bits = cleared;
        long lowMask = mask - 1L;
        // The rotation always leaves bit 63 clear, because the bit that wraps around is either
        // masked out or the just-cleared bit i. The next node's bit 0 then refills it.
        this.bits = cleared & lowMask | Long.rotateRight(~lowMask & cleared, 1);
        RankedBitSet next = (RankedBitSet) this.inner;
        if (next != null) {
            if (next.getBit(0)) {
                set(63);
            }
            ((RankedBitSet) this.inner).remove(0);
        }
        return wasSet;
    }

    /**
     * Builds the forwarder. Flags.checkArgument receives whether the source is already at or past
     * the hidden offset.
     */
    public RankedBitSet(PeekableInput source, long bits) {
        type = 2;
        this.inner = source;
        Flags.checkArgument(source.getPosition() >= bits);
        this.bits = bits;
    }

    public RankedBitSet() {
        type = 0;
        bits = 0L;
    }

    /**
     * Builds the slop accumulator with an initial packed offset; a null orientation means movement
     * is measured in any direction.
     */
    public RankedBitSet(long bits, Orientation orientation) {
        type = 4;
        this.inner = orientation;
        this.bits = bits;
    }
}
