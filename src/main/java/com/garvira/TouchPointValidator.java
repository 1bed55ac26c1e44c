package com.garvira;

import android.view.MotionEvent;

/**
 * Checks that a motion-event pointer has finite raw coordinates.
 */
public final class TouchPointValidator {

    public static final TouchPointValidator INSTANCE = new TouchPointValidator();

    /**
     * Whether the pointer at `pointerIndex` reports finite raw x/y coordinates. A pointer
     * with any non-finite coordinate is excluded.
     */
    public final boolean isFinitePointer(MotionEvent motionEvent, int pointerIndex) {
        // Clearing the sign bit leaves a value under 0x7f800000 only for finite floats; infinities
        // and NaNs carry an all-ones exponent.
        return ((Float.floatToRawIntBits(motionEvent.getRawX(pointerIndex)) & 0x7fffffff) < 0x7f800000)
                && ((Float.floatToRawIntBits(motionEvent.getRawY(pointerIndex)) & 0x7fffffff) < 0x7f800000);
    }
}
