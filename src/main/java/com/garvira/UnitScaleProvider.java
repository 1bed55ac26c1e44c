/*
 * Supplies a density and a font scale of exactly 1.0, so scaled sizes equal unscaled ones.
 */
package com.garvira;

public final class UnitScaleProvider implements DensityProvider {
    public final int kind;

    public UnitScaleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getDensity() {
        // Both branches return 1.0f, so kind never changes either result.
        switch (kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getFontScale() {
        switch (kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
