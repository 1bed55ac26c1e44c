/*
 * Value key that pairs a bitmap drawable with a mirrored flag. Equality and hash combine both, so
 * the same drawable mirrored and unmirrored gives two distinct keys.
 */
package com.garvira;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableKey {

    public final BitmapDrawable drawable;
    public final boolean mirrored;

    public BitmapDrawableKey(BitmapDrawable drawable, boolean mirrored) {
        this.drawable = drawable;
        this.mirrored = mirrored;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapDrawableKey)) {
            return false;
        }
        BitmapDrawableKey that = (BitmapDrawableKey) o;
        // drawable must be non-null, or equals and hashCode throw.
        return drawable.equals(that.drawable) && mirrored == that.mirrored;
    }

    @Override
    public int hashCode() {
        int result = drawable.hashCode();
        result = 31 * result + Boolean.hashCode(mirrored);
        return result;
    }
}
