/*
 * Measure policy that sizes one wrapped Android view for a Compose layout. Intrinsic width queries
 * measure the view with an unspecified width spec and a height spec built from the given size and
 * the view's layout height; intrinsic height queries do the reverse. measure applies the
 * constraint minimums to the first child, measures the view with specs from the constraints and
 * its layout params, and lays out at the measured size. Each path ends in an exception when the
 * view has no layout params.
 */
package com.garvira;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
    public final LayoutNodeFactory view;
    public final ScrollHandle scrollHandle;

    public ViewMeasurePolicy(LayoutNodeFactory view, ScrollHandle scrollHandle) {
        this.view = view;
        this.scrollHandle = scrollHandle;
    }

    @Override
    public final int minIntrinsicWidth(DensityMeasure measure, List measurables, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        LayoutNodeFactory view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            view.measure(makeMeasureSpec, ViewHolders.obtainMeasureSpec(view, 0, i, layoutParams.height));
            return view.getMeasuredWidth();
        }
        KotlinUtils.checkNotNull(layoutParams);
        throw null;
    }

    @Override
    public final int maxIntrinsicWidth(DensityMeasure measure, List measurables, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        LayoutNodeFactory view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            view.measure(makeMeasureSpec, ViewHolders.obtainMeasureSpec(view, 0, i, layoutParams.height));
            return view.getMeasuredWidth();
        }
        KotlinUtils.checkNotNull(layoutParams);
        throw null;
    }

    @Override
    public final int minIntrinsicHeight(DensityMeasure measure, List measurables, int i) {
        LayoutNodeFactory view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            view.measure(ViewHolders.obtainMeasureSpec(view, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
            return view.getMeasuredHeight();
        }
        KotlinUtils.checkNotNull(layoutParams);
        throw null;
    }

    @Override
    public final MeasureResult measure(DensityScope scope, List measurables, long j) {
        int k;
        int k2;
        LayoutNodeFactory view = this.view;
        if (view.getChildCount() == 0) {
            return scope.layout(Constraints.minWidth(j), Constraints.minHeight(j), EmptyMap.INSTANCE, DefaultPlacements.NONE);
        }
        if (Constraints.minWidth(j) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.minWidth(j));
        }
        if (Constraints.minHeight(j) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.minHeight(j));
        }
        int minimumWidth = Constraints.minWidth(j);
        int h = Constraints.maxWidth(j);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            k = ViewHolders.obtainMeasureSpec(view, minimumWidth, h, layoutParams.width);
            int minimumHeight = Constraints.minHeight(j);
            int g = Constraints.maxHeight(j);
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            if (layoutParams2 != null) {
                k2 = ViewHolders.obtainMeasureSpec(view, minimumHeight, g, layoutParams2.height);
                view.measure(k, k2);
                return scope.layout(view.getMeasuredWidth(), view.getMeasuredHeight(), EmptyMap.INSTANCE, new ViewPlacementBlock(view, this.scrollHandle, 1));
            }
            KotlinUtils.checkNotNull(layoutParams2);
            throw null;
        }
        // Reached only when the view has no layout params; checkNotNull on the null value throws.
        KotlinUtils.checkNotNull(layoutParams);
        throw null;
    }

    @Override
    public final int maxIntrinsicHeight(DensityMeasure measure, List measurables, int i) {
        LayoutNodeFactory view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            view.measure(ViewHolders.obtainMeasureSpec(view, 0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
            return view.getMeasuredHeight();
        }
        KotlinUtils.checkNotNull(layoutParams);
        throw null;
    }
}
