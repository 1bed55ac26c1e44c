/*
 * Presents a NestedScrollView to accessibility services as a plain ScrollView. It fills events
 * with the current scroll position and range. It advertises scroll actions according to where the
 * view currently sits, and performs a page-sized scroll when one of those actions is requested.
 */
package com.garvira;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override // com.garvira.AccessibilityDelegateBase
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        accessibilityEvent.setClassName(ScrollView.class.getName());
        // Scrollability and the maximum vertical scroll both come from getScrollRange, so content
        // that fits in the view reports not scrollable, with a maximum of 0.
        accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
        accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
        accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
        accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override // com.garvira.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeWrapper nodeWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeWrapper.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        nodeWrapper.setClassName("android.widget.ScrollView");
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            // With scrollRange 500, scrollY 0 offers only forward and down, scrollY 500 offers
            // only backward and up, and any position between offers all four. A disabled view or a
            // zero range adds none.
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                if (nestedScrollView.getScrollY() > 0) {
                    nodeWrapper.addAction(AccessibilityActionItem.SCROLL_BACKWARD);
                    nodeWrapper.addAction(AccessibilityActionItem.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    nodeWrapper.addAction(AccessibilityActionItem.SCROLL_FORWARD);
                    nodeWrapper.addAction(AccessibilityActionItem.SCROLL_DOWN);
                }
            }
        }
    }

    @Override // com.garvira.AccessibilityDelegateBase
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int min;
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        if (nestedScrollView.isEnabled()) {
            int height = nestedScrollView.getHeight();
            Rect rect = new Rect();
            // A page is the view's height, or its visible height when the view is untransformed
            // and at least partly on screen.
            boolean z = nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect);
            if (z) {
                height = rect.height();
            }
            // Action 4096 and accessibilityActionScrollDown fall through to the forward scroll
            // below, 8192 and accessibilityActionScrollUp scroll backward, and any other id
            // returns false.
            if (i != 4096) {
                if (i != 8192 && i != android.R.id.accessibilityActionScrollUp) {
                    if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                } else {
                    int paddingBottom = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    // Backward moves one page minus the vertical padding and stops at 0. Height
                    // 800 with 50 padding at top and bottom gives a 700 step, so scrollY 1000 goes
                    // to 300 and scrollY 200 goes to 0.
                    min = Math.max(nestedScrollView.getScrollY() - paddingBottom, 0);
                    // Returns false when the target equals the current position, for example when
                    // the view is already at the top, to report that nothing scrolled.
                    if (min == nestedScrollView.getScrollY()) {
                        return false;
                    }
                    nestedScrollView.t(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                    return true;
                }
            }
            int paddingBottom2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
            // Forward stops at the scroll range. With the same 700 step and a range of 500,
            // scrollY 0 goes to 500, and at 500 the method returns false.
            min = Math.min(nestedScrollView.getScrollY() + paddingBottom2, nestedScrollView.getScrollRange());
            if (min == nestedScrollView.getScrollY()) {
                return false;
            }
            nestedScrollView.t(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
            return true;
        }
        return false;
    }
}
