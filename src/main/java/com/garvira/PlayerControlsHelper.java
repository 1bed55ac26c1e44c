/*
 * Drives the player control overlay. The constructor looks up the control views once, wires click,
 * update and animator listeners that each carry this helper and an integer kind, and builds 250 ms
 * animator sets that slide the progress and bottom bars while fading. An integer visibilityState
 * decides what happens next: setVisibilityState hides the whole control view in state 2 and
 * notifies the control view's listeners on change, toggleVisibility picks an animation from the
 * state, and scheduleAutoHide cancels pending hide runnables and posts one based on the state and
 * the show timeout. setViewVisible and isVisibleView share the visibleViews list.
 */
package com.garvira;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import uz.yangi.yangitvsmart.R;

/**
 * Manages visibility, animations and auto-hide timing of the player control views.
 */
public final class PlayerControlsHelper {

    /**
     * Any of the views below may be null when the layout lacks that id; applyFraction and
     * setViewVisible check for null before use.
     */
    public final ControlsView controlView;
    public final ViewGroup minimalControls;
    public final ViewGroup extraControls;
    public final ViewGroup extraControlsScroll;
    public final ViewGroup basicControls;
    public final View overflowShow;
    public final ViewGroup timeView;

    public final ViewGroup bottomBar;
    public final View progressView;

    public final AnimatorSet hideAnimSet;
    public final AnimatorSet showAnimSet;
    public final AnimatorSet hideFullAnimSet;
    public final AnimatorSet hideFadeAnimSet;
    public final AnimatorSet showFadeAnimSet;

    /**
     * Separate from the fade animators used inside the animator sets; these two have their own
     * duration and update listener kinds 2 and 1.
     */
    public final ValueAnimator fadeOutAnimator;
    public final ValueAnimator fadeInAnimator;

    public final View controlsBackground;
    public final ViewGroup topControls;
    public final ViewGroup centerControls;
    /**
     * Holds the views last made visible through setViewVisible; isVisibleView answers from this
     * list only.
     */
    public final ArrayList visibleViews;

    /**
     * When false, scheduleAutoHide posts indefiniteHideAction instead of the timed hides, and
     * toggleVisibility jumps straight to state 0.
     */
    public boolean autoHideEnabled = true;
    /**
     * State 1 uses a 2000 ms hide, state 2 makes the control view GONE, state 3 skips scheduling
     * hides, and state 4 makes toggleVisibility return without rescheduling.
     */
    public int visibilityState = 0;
    /**
     * Only set here, by toggleVisibility while the state is 3.
     */
    public boolean pendingHide;
    /**
     * When true, setViewVisible shows bottom controls as INVISIBLE, keeping their layout space
     * without drawing them.
     */
    public boolean hideBottomControls;

    /**
     * Each runnable carries this helper and a kind number; cancelPendingHides removes the hide
     * ones but not showAllAction.
     */
    public final ControlsRunnable showAllAction = new ControlsRunnable(this, 0);
    public final ControlsRunnable dismissAction = new ControlsRunnable(this, 3);
    public final ControlsRunnable quickHideAction = new ControlsRunnable(this, 4);
    public final ControlsRunnable hideAction = new ControlsRunnable(this, 5);
    public final ControlsRunnable indefiniteHideAction = new ControlsRunnable(this, 6);
    public final ControlsLayoutListener visibilityListener = new ControlsLayoutListener(1, this);

    public PlayerControlsHelper(ControlsView controlView) {
        this.controlView = controlView;
        // Visibility

        visibleViews = new ArrayList();

        topControls = controlView.findViewById(R.id.exo_top_controls);

        controlsBackground = controlView.findViewById(R.id.exo_controls_background);
        centerControls = controlView.findViewById(R.id.exo_center_controls);
        minimalControls = controlView.findViewById(R.id.exo_minimal_controls);
        bottomBar = controlView.findViewById(R.id.exo_bottom_bar);
        timeView = controlView.findViewById(R.id.exo_time);
        progressView = controlView.findViewById(R.id.exo_progress);

        // Extra controls.

        basicControls = controlView.findViewById(R.id.exo_basic_controls);
        extraControls = controlView.findViewById(R.id.exo_extra_controls);
        extraControlsScroll = controlView.findViewById(R.id.exo_extra_controls_scroll_view);
        overflowShow = controlView.findViewById(R.id.exo_overflow_show);

        // Kept only as a local, since it is needed just to attach its click listener.
        View overflowHide = controlView.findViewById(R.id.exo_overflow_hide);

        // Listeners are attached only when both overflow views exist; both get the same click
        // listener kind 4.
        if (overflowShow != null && overflowHide != null) {
            overflowShow.setOnClickListener(new ControlsClickListener(4, this));
            overflowHide.setOnClickListener(new ControlsClickListener(4, this));
        }

        // Visibility animation.

        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.addUpdateListener(new ControlsUpdateListener(3, this));
        fadeOut.addListener(new ControlsAnimatorListener(0, this));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.addUpdateListener(new ControlsUpdateListener(0, this));
        fadeIn.addListener(new ControlsAnimatorListener(1, this));

        Resources res = controlView.getResources();
        // Bottom bar height minus progress bar height; with a 60 px bar and a 12 px progress bar,
        // hiddenY is 48, so the bars move down by all but 12 px.
        float hiddenY = (res.getDimension(R.dimen.exo_styled_bottom_bar_height)
                - res.getDimension(R.dimen.exo_styled_progress_bar_height));
        // The full bottom bar height, used when the bars are pushed down completely.
        float timelineHiddenY = res.getDimension(R.dimen.exo_styled_bottom_bar_height);

        // ------------------------------------------------------------------
        // AnimSet : hideAnimSet
        // Fades out while moving progress + bottom bar from 0 -> hiddenY.
        hideAnimSet = new AnimatorSet();
        hideAnimSet.setDuration(250); // ms
        hideAnimSet.addListener(new ControlsHideListener(this, controlView, 0));
        hideAnimSet.play(fadeOut)
                .with(translationYAnimator(progressView, 0, hiddenY))
                .with(translationYAnimator(bottomBar, 0, hiddenY));
        // ------------------------------------------------------------------
        // AnimSet : showAnimSet
        // Moves progress + bottom bar from hiddenY -> timelineHiddenY without fading.
        showAnimSet = new AnimatorSet();
        showAnimSet.setDuration(250); // ms
        showAnimSet.addListener(new ControlsHideListener(this, controlView, 1));
        showAnimSet.play(translationYAnimator(progressView, hiddenY, timelineHiddenY))
                .with(translationYAnimator(bottomBar, hiddenY, timelineHiddenY));
        // ------------------------------------------------------------------
        // AnimSet : hideFullAnimSet
        // Fades out while moving progress + bottom bar from 0 -> timelineHiddenY.
        hideFullAnimSet = new AnimatorSet();
        hideFullAnimSet.setDuration(250); // ms
        hideFullAnimSet.addListener(new ControlsHideListener(this, controlView, 2));
        hideFullAnimSet.play(fadeOut)
                .with(translationYAnimator(progressView, 0, timelineHiddenY))
                .with(translationYAnimator(bottomBar, 0, timelineHiddenY));
        // ------------------------------------------------------------------
        // AnimSet : showFadeAnimSet
        // Fades in while moving progress + bottom bar from hiddenY -> 0.
        showFadeAnimSet = new AnimatorSet();
        showFadeAnimSet.setDuration(250); // ms
        showFadeAnimSet.addListener(new ControlsAnimatorListener(2, this));
        showFadeAnimSet.play(fadeIn)
                .with(translationYAnimator(progressView, hiddenY, 0))
                .with(translationYAnimator(bottomBar, hiddenY, 0));
        // ------------------------------------------------------------------
        // AnimSet : hideFadeAnimSet
        // Fades in while moving progress + bottom bar from timelineHiddenY -> 0.
        hideFadeAnimSet = new AnimatorSet();
        hideFadeAnimSet.setDuration(250); // ms
        hideFadeAnimSet.addListener(new ControlsAnimatorListener(3, this));
        hideFadeAnimSet.play(fadeIn)
                .with(translationYAnimator(progressView, timelineHiddenY, 0))
                .with(translationYAnimator(bottomBar, timelineHiddenY, 0));

        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInAnimator.setDuration(250); // ms
        fadeInAnimator.addUpdateListener(new ControlsUpdateListener(1, this));
        fadeInAnimator.addListener(new ControlsAnimatorListener(4, this));
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setDuration(250); // ms
        fadeOutAnimator.addUpdateListener(new ControlsUpdateListener(2, this));
        fadeOutAnimator.addListener(new ControlsAnimatorListener(5, this));
    }

    /**
     * Animates the target's translationY property from start to end; callers chain several of
     * these with play(...).with(...) so they run together.
     */
    public static ObjectAnimator translationYAnimator(View target, float start, float end) {
        return ObjectAnimator.ofFloat(target, "translationY", start, end);
    }

    // Width of the view including its horizontal margins.
    public static int getHorizontalSpace(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return width;
    }

    /**
     * Fraction 0 shifts the extra controls right by their full width with time and basic controls
     * opaque; fraction 1 reverses this. For 0.25 with a 400 px scroll view the shift is (int)(0.75
     * * 400) = 300 and both alphas are 0.75.
     */
    public final void applyFraction(float fraction) {
        if (extraControlsScroll != null) {
            extraControlsScroll.setTranslationX((int) ((1f - fraction) * extraControlsScroll.getWidth()));
        }
        if (timeView != null) {
            timeView.setAlpha(1f - fraction);
        }
        if (basicControls != null) {
            basicControls.setAlpha(1f - fraction);
        }
    }

    public final boolean isVisibleView(View view) {
        // Null is always reported as not visible.
        return view != null && visibleViews.contains(view);
    }

    public final void postDelayed(long delayMs, Runnable runnable) {
        // A negative delay drops the runnable; zero posts it for the next loop pass.
        if (delayMs >= 0) controlView.postDelayed(runnable, delayMs);
    }

    public final void cancelPendingHides() {
        controlView.removeCallbacks(indefiniteHideAction);
        controlView.removeCallbacks(dismissAction);
        controlView.removeCallbacks(hideAction);
        controlView.removeCallbacks(quickHideAction);
    }

    /**
     * State 3 returns before cancelling, so hides already posted stay queued. A non-positive show
     * timeout returns after cancelling, leaving no hide pending. Otherwise one runnable is posted:
     * indefiniteHideAction after the timeout when auto-hide is off, quickHideAction after 2000 ms
     * in state 1, or hideAction after the timeout, e.g. 5000 ms in state 0 with a 5000 ms timeout.
     */
    public final void scheduleAutoHide() {
        if (visibilityState == 3) {
            return;
        }
        cancelPendingHides();
        int timeout = controlView.getShowTimeoutMs();
        if (timeout <= 0) {
            return;
        }
        if (!autoHideEnabled) {
            postDelayed(timeout, indefiniteHideAction);
            return;
        }
        if (visibilityState == 1) { // state 1: hide after 2 s
            postDelayed(2000, quickHideAction);
        } else {
            postDelayed(timeout, hideAction);
        }
    }

    /**
     * Null views are ignored. ArrayList keeps duplicates, so each true call adds one entry and
     * each false call removes one.
     */
    public final void setViewVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        if (!visible) {
            view.setVisibility(View.GONE);
            visibleViews.remove(view);
            return;
        }
        if (hideBottomControls && isBottomControl(view)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        visibleViews.add(view);
    }

    /**
     * Matches by view id against eight fixed ids; views without one of these ids are not bottom
     * controls.
     */
    public static boolean isBottomControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar
                || id == R.id.exo_media_route_button_placeholder
                || id == R.id.exo_prev
                || id == R.id.exo_next
                || id == R.id.exo_rew
                || id == R.id.exo_rew_with_amount
                || id == R.id.exo_ffwd
                || id == R.id.exo_ffwd_with_amount;
    }

    public final void setVisibilityState(int visibilityState) {
        int visibilityStateOld = this.visibilityState;
        this.visibilityState = visibilityState;
        // State 2 hides the whole control view.
        if (visibilityState == 2) {
            controlView.setVisibility(View.GONE);
        } else if (visibilityStateOld == 2) {
            // Only leaving state 2 restores VISIBLE; moves between other states leave the control
            // view's visibility alone.
            controlView.setVisibility(View.VISIBLE);
        }
        // Listeners are told only when the state changes; setting the same state again is silent.
        // Iterating the CopyOnWriteArrayList walks a snapshot, so listeners may add or remove
        // others during the loop.
        if (visibilityStateOld != visibilityState) {
            for (VisibilityListener listener : (CopyOnWriteArrayList<VisibilityListener>) controlView.visibilityListeners) {
                controlView.getVisibility();
                ((ControlsVisibilityListener) listener).owner.update();
            }
        }
    }

    /**
     * With auto-hide off the state is forced to 0 whatever it was. Otherwise states 1 and 2 start
     * their fade-in set, state 3 marks pendingHide and then scheduleAutoHide returns at once
     * because the state is still 3, state 4 returns without rescheduling, and 0 or any other state
     * just reschedules the hide.
     */
    public final void toggleVisibility() {
        if (!autoHideEnabled) {
            setVisibilityState(0);
            scheduleAutoHide();
            return;
        }
        switch (visibilityState) {
            case 1:
                showFadeAnimSet.start();
                break;
            case 2:
                hideFadeAnimSet.start();
                break;
            case 3:
                pendingHide = true;
                break;
            case 4:
                return;
            default:
                break;
        }
        scheduleAutoHide();
    }
}
