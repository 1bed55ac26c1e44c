/*
 * Describes a vector graphic group: its name, rotation, pivot, scale, offset and clip path data,
 * plus a list of children that starts empty. The constructor takes a bitmask, and each set bit
 * replaces one argument with its default.
 */
package com.garvira;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float offsetX;
    public final float offsetY;
    public final List clipPathData;
    public final ArrayList children;
    /**
     * Bits 1 to 128 reset name to the empty string, rotation, pivots and offsets to 0, and scales
     * to 1. Bit 256 sets the clip path to the shared empty list. For example, mask 48 (16+32)
     * keeps every argument but resets scaleX and scaleY to 1.
     */
    public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float offsetX, float offsetY, List clipPathData, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            name = "";
        }
        if ((defaultsMask & 2) != 0) {
            rotation = 0.0f;
        }
        if ((defaultsMask & 4) != 0) {
            pivotX = 0.0f;
        }
        if ((defaultsMask & 8) != 0) {
            pivotY = 0.0f;
        }
        if ((defaultsMask & 16) != 0) {
            scaleX = 1.0f;
        }
        if ((defaultsMask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((defaultsMask & 64) != 0) {
            offsetX = 0.0f;
        }
        if ((defaultsMask & 128) != 0) {
            offsetY = 0.0f;
        }
        if ((defaultsMask & 256) != 0) {
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            clipPathData = EmptyListImpl.INSTANCE;
        }
        // Each group gets its own new children list, so no two groups constructed here share one.
        ArrayList list = new ArrayList<>();
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.clipPathData = clipPathData;
        this.children = list;
    }
}
