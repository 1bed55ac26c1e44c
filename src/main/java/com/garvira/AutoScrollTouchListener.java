/*
 * Drives edge auto-scrolling of a list from touch input. Each press or move turns the pointer's
 * depth into the outer band of the touched view into a signed velocity per axis and stores it in
 * the shared ScrollState. When the list still has content in the vertical direction of that
 * velocity, a ScrollRunnable is started: posted after the tap timeout the first time in a gesture,
 * run directly after that. Lift or cancel calls updateScrollState. Nothing is handled until the
 * public isEnabled flag is set to true, because it starts false.
 */
package com.garvira;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public ScrollRunnable scrollRunnable;
    /**
     * Reset on each press and set after the first start in the gesture; while it is set, a further
     * start runs the runnable at once instead of posting it.
     */
    public boolean isDelayed;
    public boolean isScrolling;
    public boolean isTouching;
    /**
     * Set when a scroll is started, which blocks another start until updateScrollState clears it.
     * In computeEdgeValue it also lets a pointer outside the view count as full edge strength.
     */
    public boolean isEdgeReached;
    public boolean isEnabled;
    public final ScrollState scrollState;
    public final AccelerateInterpolator interpolator;
    /**
     * Per-axis fraction of the view size used as the width of the edge band, where index 0 is x
     * and 1 is y; the constructor sets 0.2.
     */
    public final float[] maxVelocity;
    public final float[] maxVelocityLimit;
    /**
     * Multiplied by the list's size on the same axis to scale the interpolated edge strength into
     * a velocity.
     */
    public final float[] accelerationFactor;
    /**
     * The lower and upper velocity bounds that computeScrollDelta clamps the magnitude to, with
     * the sign kept.
     */
    public final float[] minVelocity;
    public final float[] maxVelocityBound;
    public final ScrollableView listView;
    public final int edgeMode;
    public final int scrollDelay;
    public final ScrollableView scrollableView;

    public AutoScrollTouchListener(ScrollableView view) {
        ScrollState state = new ScrollState();
        state.startTime = Long.MIN_VALUE;
        state.lastTime = -1L;
        state.elapsedTime = 0L;
        this.scrollState = state;
        this.interpolator = new AccelerateInterpolator();
        float[] values = new float[]{0.0F, 0.0F};
        this.maxVelocity = values;
        values = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxVelocityLimit = values;
        values = new float[]{0.0F, 0.0F};
        this.accelerationFactor = values;
        values = new float[]{0.0F, 0.0F};
        this.minVelocity = values;
        values = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.maxVelocityBound = values;
        this.listView = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        values = this.maxVelocityBound;
        // The velocity bounds are density-scaled, truncated to whole units, then divided by 1000.
        // At density 2, 1575*2+0.5 truncates to 3150, giving 3.15, and 315*2+0.5 truncates to 630,
        // giving 0.63.
        float maxBound = (float) ((int) (1575.0F * density + 0.5F)) / 1000.0F;
        values[0] = maxBound;
        values[1] = maxBound;
        values = this.minVelocity;
        float minBound = (float) ((int) (density * 315.0F + 0.5F)) / 1000.0F;
        values[0] = minBound;
        values[1] = minBound;
        // Fixed to mode 1, so computeEdgeValue always takes its first branch here.
        this.edgeMode = 1;
        values = this.maxVelocityLimit;
        values[0] = Float.MAX_VALUE;
        values[1] = Float.MAX_VALUE;
        values = this.maxVelocity;
        values[0] = 0.2F;
        values[1] = 0.2F;
        values = this.accelerationFactor;
        values[0] = 0.001F;
        values[1] = 0.001F;
        this.scrollDelay = tapTimeout;
        this.scrollState.delayMs = 500;
        this.scrollState.durationMs = 500;
        this.scrollableView = view;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    public final float computeScrollDelta(int axis, float position, float size, float targetSize) {
        // Example: size 1000 gives an edge band of 200. A position of 950 leaves 50 to the far
        // edge, so the far edge scores 1 - 50/200 = 0.75 and the near edge scores 0.
        float edgeSize = clamp(this.maxVelocity[axis] * size, 0.0F, this.maxVelocityLimit[axis]);
        float startValue = this.computeEdgeValue(position, edgeSize);
        // Far-edge strength minus near-edge strength: negative near the top or left, positive near
        // the bottom or right, zero in the middle band.
        float value = this.computeEdgeValue(size - position, edgeSize) - startValue;
        if (value < 0.0F) {
            // The interpolator only sees the magnitude, and the sign is put back afterwards. For
            // the example above, 0.75 becomes 0.5625 with the default accelerate curve.
            value = -this.interpolator.getInterpolation(-value);
            value = clamp(value, -1.0F, 1.0F);
        } else if (value > 0.0F) {
            value = this.interpolator.getInterpolation(value);
            value = clamp(value, -1.0F, 1.0F);
        } else {
            value = 0.0F;
        }

        if (value == 0.0F) {
            return 0.0F;
        } else {
            float factor = this.accelerationFactor[axis];
            float min = this.minVelocity[axis];
            float max = this.maxVelocityBound[axis];
            // Continuing the example with a target size of 1000, the factor is 1.0, so 0.5625 is
            // clamped up to the 0.63 minimum at density 2.
            factor *= targetSize;
            if (value > 0.0F) {
                return clamp(value * factor, min, max);
            } else {
                return -clamp(-value * factor, min, max);
            }
        }
    }

    public final float computeEdgeValue(float position, float edgeSize) {
        if (edgeSize != 0.0F) {
            int mode = this.edgeMode;
            // Inside the band, strength falls linearly from 1 at the edge to 0 at the band's inner
            // boundary. A zero band width skips this branch and gives 0, which avoids a division
            // by zero.
            if ((mode == 0 || mode == 1) && position < edgeSize) {
                if (position >= 0.0F) {
                    return 1.0F - position / edgeSize;
                }

                // A negative position means the pointer is past this edge, outside the view; it
                // only scores full strength once scrolling has started.
                if (this.isEdgeReached && mode == 1) {
                    return 1.0F;
                }
            } else if (mode == 2 && position < 0.0F) {
                // Mode 2 scores only outside the view, growing by 1 for each band width beyond the
                // edge.
                return position / -edgeSize;
            }
        }

        return 0.0F;
    }

    public final void updateScrollState() {
        // While scrolling is flagged, lifting only re-arms the edge check so that a later press
        // can start scrolling again.
        if (this.isScrolling) {
            this.isEdgeReached = false;
        } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            ScrollState state = this.scrollState;
            // The elapsed time is kept within 0 to durationMs; a negative difference gives 0.
            int elapsed = (int) (now - state.startTime);
            int duration = state.durationMs;
            int clamped = 0;
            if (elapsed > duration) {
                clamped = duration;
            } else if (elapsed >= 0) {
                clamped = elapsed;
            }

            state.clampedElapsed = clamped;
            state.computedVelocity = state.computeVelocity(now);
            state.lastTime = now;
        }
    }

    public final boolean canScrollFurther() {
        ScrollState state = this.scrollState;
        float velocityY = state.velocityY;
        // The direction comes from the sign of vertical velocity alone. A velocity of 0 gives 0/0
        // = NaN, which casts to 0 and ends in false.
        int direction = (int) (velocityY / Math.abs(velocityY));
        Math.abs(state.velocityX);
        if (direction != 0) {
            ScrollableView view = this.scrollableView;
            int count = view.getCount();
            if (count != 0) {
                int childCount = view.getChildCount();
                int firstVisiblePosition = view.getFirstVisiblePosition();
                if (direction > 0) {
                    // Scrolling down needs items beyond the last visible child, or a last child
                    // whose bottom sits below the view's height.
                    if (firstVisiblePosition + childCount < count
                            || view.getChildAt(childCount - 1).getBottom() > view.getHeight()) {
                        return true;
                    }
                } else if (firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.isEnabled) {
            return false;
        } else {
            // Masked actions 0, 1, 2 and 3 are the platform's down, up, move and cancel.
            switch (event.getActionMasked()) {
                case 0:
                    this.isTouching = true;
                    this.isDelayed = false;
                    // fall through: a press is handled like a move
                case 2:
                    // The edge band comes from the touched view's size, while the velocity scale
                    // comes from the list's size.
                    float deltaX = this.computeScrollDelta(0, event.getX(), (float) view.getWidth(), (float) this.listView.getWidth());
                    float deltaY = this.computeScrollDelta(1, event.getY(), (float) view.getHeight(), (float) this.listView.getHeight());
                    this.scrollState.velocityX = deltaX;
                    this.scrollState.velocityY = deltaY;
                    // This starts scrolling at most once until isEdgeReached is cleared, and only
                    // if there is content to reach.
                    if (!this.isEdgeReached && this.canScrollFurther()) {
                        if (this.scrollRunnable == null) {
                            this.scrollRunnable = new ScrollRunnable(1, this);
                        }

                        this.isEdgeReached = true;
                        this.isScrolling = true;
                        int delay = this.scrollDelay;
                        if (!this.isDelayed && delay > 0) {
                            Field viewField = ReflectionCache.viewField;
                            this.listView.postOnAnimationDelayed(this.scrollRunnable, (long) delay);
                        } else {
                            this.scrollRunnable.run();
                        }

                        this.isDelayed = true;
                    }
                    // Returns false for every action, so the event still reaches the view's own
                    // handling.
                    return false;
                case 1:
                case 3:
                    this.updateScrollState();
                    return false;
                default:
                    return false;
            }
        }
    }
}
