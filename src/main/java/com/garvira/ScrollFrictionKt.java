/*
 * Supplies a scroll fling behavior built from a spline decay for the current screen density. The
 * behavior is remembered in the composition and rebuilt only when the density value changes. The
 * platform scroll friction is also read once, when the class loads.
 */
package com.garvira;

import android.view.ViewConfiguration;

public abstract class ScrollFrictionKt {

    public static final float scrollFriction =
            ViewConfiguration.getScrollFriction();

    public static final DecayFlingBehavior rememberScrollFling(
            final Session session
    ) {

        final ScreenDensity densityComposable = (ScreenDensity) session.consume(CompositionLocals.DENSITY);

        // The float density is compared, not the holder, so a new holder with the same value keeps
        // the old behavior.
        final boolean flag = session.changedValue(
                densityComposable.getDensity()
        );

        Object result = session.rememberedValue();

        if (flag || result == SlotMarkers.EMPTY) {

            final SplineDecay decay = new SplineDecay(
                    densityComposable
            );

            result = new DecayFlingBehavior(
                    decay
            );

            session.updateRememberedValue(result);
        }

        return (DecayFlingBehavior) result;
    }


}
