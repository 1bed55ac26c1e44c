/*
 * Lets a drag that starts on a menu item view or an overflow button open that view's popup and
 * continue into the popup's list. A touch-down posts two ForwardingTask callbacks. Dragging past
 * the view's bounds plus the touch slop cancels them and calls showPopup, and success starts
 * forwarding. While forwarding, each event is translated into the list view's coordinates and
 * handed to the list until the list rejects it or the gesture ends; the popup is then dismissed or
 * hidden. variant decides how sourceView is cast to reach the popup.
 */
package com.garvira;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class LongPressTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    // 0: action menu item view, 1: overflow button
    public int variant;
    /**
     * Both tasks are created on the first touch-down and reused after that; cancelPending removes
     * them from the view's queue.
     */
    public ForwardingTask longPressRunnable;
    public ForwardingTask tapRunnable;
    public boolean isForwarding;
    public final int longPressTimeout;
    public final int[] location = new int[2];
    /**
     * Id of the gesture's first pointer, used to find that pointer again in later move events;
     * detaching sets it to -1.
     */
    public int pointerId;
    public View sourceView;
    public final float touchSlop;
    public final int tapTimeout;
    public final View view;

    public LongPressTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // The second delay is the mean of the long-press and tap timeouts. For example, a 100 ms
        // tap timeout and a 500 ms long-press timeout give 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public LongPressTouchListener(ActionMenuItemView actionMenuItemView) {
        this((View) actionMenuItemView);
        this.variant = 0;
        this.sourceView = actionMenuItemView;
    }

    public LongPressTouchListener(OverflowButton button, OverflowButton targetView) {
        this((View) targetView);
        this.variant = 1;
        this.sourceView = button;
    }

    /**
     * Removes whichever posted callbacks exist. The null checks cover the case where no touch-down
     * has created them yet.
     */
    public final void cancelPending() {
        ForwardingTask task = this.tapRunnable;
        View view = this.view;
        if (task != null) {
            view.removeCallbacks(task);
        }
        ForwardingTask task2 = this.longPressRunnable;
        if (task2 != null) {
            view.removeCallbacks(task2);
        }
    }

    /**
     * Variant 0 reaches the popup through the item view's callback and then its presenter's
     * submenuPopup. Variant 1 reads the overflow presenter's overflowPopup. If any link is
     * missing, the method returns null.
     */
    public final ListMenuPopup getPopupCallback() {
        switch (this.variant) {
            case 0:
                ItemPopupCallback s = ((ActionMenuItemView) this.sourceView).s;
                if (s != null) {
                    PopupHelper popupHelper = ((PresenterPopupCallback) s).presenter.submenuPopup;
                    if (popupHelper != null) {
                        return popupHelper.getPopup();
                    }
                }
                return null;
            default:
                PopupHelper popupHelper2 = ((OverflowButton) this.sourceView).presenter.overflowPopup;
                if (popupHelper2 == null) {
                    return null;
                }
                return popupHelper2.getPopup();
        }
    }

    /**
     * Variant 0 invokes the item and reports success only if a popup is showing afterwards.
     * Variant 1 always asks its presenter to show the overflow and returns true.
     */
    public final boolean showPopup() {
        switch (this.variant) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.sourceView;
                MenuItemInvoker invoker = actionMenuItemView.q;
                if (invoker != null && invoker.invokeItem(actionMenuItemView.n)) {
                    ShowableMenu s = getPopupCallback();
                    if (s != null && s.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowButton) this.sourceView).presenter.showOverflow();
                return true;
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = this.isForwarding;
        int[] iArr = this.location;
        boolean z2 = false;
        View view2 = this.view;
        if (z) {
            ShowableMenu popupCallback = getPopupCallback();
            if (popupCallback != null && popupCallback.isShowing()) {
                ForwardingListView listView = (ForwardingListView) popupCallback.getListView();
                if (listView != null && listView.isShown()) {
                    // The copy is shifted by this view's screen position and then back by the
                    // list's. For example, with the view at (10, 20) and the list at (50, 80), a
                    // touch at (5, 5) becomes (-35, -55) in list coordinates.
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    view2.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation(iArr[0], iArr[1]);
                    listView.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation((-1) * iArr[0], (-1) * iArr[1]);
                    boolean b = listView.onForwardedEvent(obtainNoHistory, this.pointerId);
                    obtainNoHistory.recycle();
                    // Forwarding continues only if the list handled the copy and the action is
                    // neither up (1) nor cancel (3).
                    int actionMasked = motionEvent.getActionMasked();
                    if (b && actionMasked != 1 && actionMasked != 3) {
                        z2 = true;
                    }
                }
            }
            // When forwarding stops, variant 1 keeps it going while the presenter still has a
            // pending open runnable and otherwise hides the overflow. Other variants dismiss a
            // popup that is still showing.
            if (!z2) {
                switch (this.variant) {
                    case 1:
                        MenuPresenter presenter = ((OverflowButton) this.sourceView).presenter;
                        if (presenter.pendingOpenRunnable != null) {
                            z2 = true;
                        } else {
                            presenter.hideOverflow();
                        }
                        break;
                    default:
                        ShowableMenu popupCallback2 = getPopupCallback();
                        if (popupCallback2 != null && popupCallback2.isShowing()) {
                            popupCallback2.dismiss();
                        }
                        break;
                }
            }
        } else {
            if (view2.isEnabled()) {
                int actionMasked2 = motionEvent.getActionMasked();
                if (actionMasked2 != 0) {
                    View view3 = this.view;
                    if (actionMasked2 == 1) {
                        cancelPending();
                    } else if (actionMasked2 != 2) {
                        if (actionMasked2 == 3) {
                            cancelPending();
                        }
                    } else {
                        // A negative index means the tracked pointer is not in this event, so the
                        // move is ignored.
                        int findPointerIndex = motionEvent.findPointerIndex(this.pointerId);
                        if (findPointerIndex >= 0) {
                            float x = motionEvent.getX(findPointerIndex);
                            float y = motionEvent.getY(findPointerIndex);
                            float slop = this.touchSlop;
                            float minCoordinate = -slop;
                            // A coordinate counts as inside while it lies in [-slop, size + slop).
                            // With width 100 and slop 8, x from -8 up to but not including 108 is
                            // inside.
                            if (!(x >= minCoordinate) || !(y >= minCoordinate)
                                    || !(x < (view3.getRight() - view3.getLeft()) + slop)
                                    || !(y < (view3.getBottom() - view3.getTop()) + slop)) {
                                cancelPending();
                                // Once the drag has left the view, the parent is told not to
                                // intercept, so later events keep arriving here. Forwarding starts
                                // only if the popup was actually shown.
                                view3.getParent().requestDisallowInterceptTouchEvent(true);
                                if (showPopup()) {
                                    z2 = true;
                                }
                            }
                        }
                    }
                } else {
                    // After storing the first pointer's id, the variant 0 task is posted to run
                    // after tapTimeout and the variant 1 task after the averaged longPressTimeout.
                    this.pointerId = motionEvent.getPointerId(0);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new ForwardingTask(this, 0);
                    }
                    view2.postDelayed(this.longPressRunnable, this.tapTimeout);
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new ForwardingTask(this, 1);
                    }
                    view2.postDelayed(this.tapRunnable, this.longPressTimeout);
                }
            }
            if (z2) {
                // Send a cancel event so the source view drops its own touch handling
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view2.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        // isForwarding carries the decision to the next event. The event is consumed while
        // forwarding and also on the event that ends forwarding.
        this.isForwarding = z2;
        if (z2 || z) {
            return true;
        }
        return false;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Detaching clears the forwarding flag and the pointer id and removes the pending
        // longPressRunnable.
        this.isForwarding = false;
        this.pointerId = -1;
        ForwardingTask task = this.longPressRunnable;
        if (task != null) {
            this.view.removeCallbacks(task);
        }
    }
}
