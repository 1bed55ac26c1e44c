/*
 * Pairs a DensityMeasure with a fixed LayoutDirection: every density and unit conversion is
 * forwarded unchanged to the wrapped measure, while the layout direction comes from the
 * constructor. layout builds the measure result itself after checking the requested size.
 */
package com.garvira;

import java.util.Map;

public final class DelegatingDensity implements DensityScope, DensityMeasure {
    public final DensityMeasure density;

    public final LayoutDirection layoutDirection;

    public DelegatingDensity(DensityMeasure density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final MeasureResult layout(int width, int height, Map map, Mapper mapper, Mapper delegate) {
        // Negative sizes are raised to 0 before the range check, so only oversized values reach
        // Errors.fail.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // A set bit among the top eight means a value above 16777215 (2^24 - 1); e.g. 16777216 is
        // 0x01000000 and is reported, while 16777215 passes.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            Errors.fail(
                    "Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215."
            );
        }
        // The result is built from the checked width and height together with map and the first
        // mapper.
        return new MeasureResultImpl(width, height, map, mapper);
    }

    @Override
    public final float textUnitToDp(long pxValue) {
        return density.textUnitToDp(pxValue);
    }

    @Override
    public final int roundDpToPx(float dpValue) {
        return density.roundDpToPx(dpValue);
    }

    @Override
    public final long dpSizeToSize(long dpValue) {
        return density.dpSizeToSize(dpValue);
    }

    @Override
    public final float textUnitToPx(long spValue) {
        return density.textUnitToPx(spValue);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final long dpToSp(float dpValue) {
        return density.dpToSp(dpValue);
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final float intToDp(int i) {
        return density.intToDp(i);
    }

    @Override
    public final float dpToPx(float spValue) {
        return density.dpToPx(spValue);
    }

    @Override
    public final boolean isLookingAhead() {
        return density.isLookingAhead();
    }

    @Override
    public final long floatToSp(float spValue) {
        return density.floatToSp(spValue);
    }

    @Override
    public final long sizeToDpSize(long pxValue) {
        return density.sizeToDpSize(pxValue);
    }

    @Override
    public final float floatToDp(float pxValue) {
        return density.floatToDp(pxValue);
    }
}
