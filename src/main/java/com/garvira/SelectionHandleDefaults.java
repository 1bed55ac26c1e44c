package com.garvira;

/**
 * Default values for selection handles.
 */
public abstract class SelectionHandleDefaults {

    public static final PropertyKey HandleInfo;

    public static final float DefaultHandleSize;

    public static final float DefaultHandleRadius;

    static {
        float size = (float) 25;
        DefaultHandleRadius = size;
        DefaultHandleSize = DefaultHandleRadius;
        HandleInfo = new PropertyKey("SelectionHandleInfo");
    }

    /**
     * Returns the packed float pair with 1 subtracted from its second (low) value.
     */
    public static final long subtractOneFromSecond(long packed) {
        // The first float sits in the high 32 bits, the second in the low; (3.0, 5.0) becomes
        // (3.0, 4.0).
        float first = Float.intBitsToFloat((int) (packed >> 32));
        float second = Float.intBitsToFloat((int) (packed & 4294967295L)) - 1.0f;
        // Masking stops the low int's sign from spilling into the high half.
        return (Float.floatToRawIntBits(second) & 4294967295L) | (((long) Float.floatToRawIntBits(first)) << 32);
    }
}
