/*
 * Fixed timing values: scale 16, no delay, fade-out duration 400 and fade-in duration 300.
 */
package com.garvira;

public final class DefaultTimingSpec implements TimingSpec {
    @Override
    public final float getScale() {
        return 16.0f;
    }

    @Override
    public final long getDelay() {
        return 0L;
    }

    @Override
    public final long getFadeOutDuration() {
        return 400L;
    }

    @Override
    public final long getFadeInDuration() {
        return 300L;
    }
}
