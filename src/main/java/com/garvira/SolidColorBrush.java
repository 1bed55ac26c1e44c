/*
 * Brush that paints one packed color: applyTo scales the color's alpha by the given factor, sets
 * it on the paint and removes any shader.
 */
package com.garvira;

import android.graphics.Paint;
import android.graphics.Shader;

public final class SolidColorBrush extends Brush {
    public final long color;

    public SolidColorBrush(long j) {
        this.color = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        return ColorUtils.colorEquals(this.color, ((SolidColorBrush) obj).color);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public final void applyTo(float f, long j, PaintWrapper paintWrapper) {
        // Paint alpha is reset to 1, so only the color's own alpha, scaled by f, takes effect, and
        // color alpha 0.8 with f 0.5 paints at 0.4.
        paintWrapper.setAlpha(1.0f);
        long j2 = this.color;
        if (f != 1.0f) {
            j2 = ColorUtils.copyWithAlpha(ColorUtils.alpha(j2) * f, j2);
        }
        paintWrapper.setColor(j2);
        // The shader is cleared only when one is set, on both the wrapper and the underlying
        // Paint.
        if (((Shader) paintWrapper.shader) != null) {
            paintWrapper.shader = null;
            ((Paint) paintWrapper.paint).setShader(null);
        }
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + ColorUtils.toColorString(this.color) + ')';
    }
}
