/*
 * Hands out Android Magnifier wrappers in two variants. LEGACY (variant 0) reports isModern false
 * and wraps the magnifier in a JobCancellable; MODERN and any other variant report true and wrap
 * it in a ModernMagnifierHandle.
 */
package com.garvira;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int variant;

    public MagnifierFactory(int type) {
        this.variant = type;
    }

    @Override // com.garvira.MagnifierProvider
    public final boolean isModern() {
        switch (variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override // com.garvira.MagnifierProvider
    public final ActiveJobHandle create(View view, Density density) {
        switch (variant) {
            case 0: {
                return new JobCancellable(new Magnifier(view));
            }
            default: {
                return new ModernMagnifierHandle(new Magnifier(view));
            }
        }
    }
}
