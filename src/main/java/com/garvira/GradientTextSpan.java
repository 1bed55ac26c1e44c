/*
 * A text span that draws its characters with a shader built from a gradient fill. color holds a
 * mutable value, and shader is a value derived through DispatchingLambda from this span. On every
 * draw the span applies the text size to the paint and installs the shader's current value.
 */
package com.garvira;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final GradientFill fill;
    public final float textSize;
    public final MutableValue color;
    public final DerivedValue shader;

    public GradientTextSpan(GradientFill fill, float textSize) {
        this.fill = fill;
        this.textSize = textSize;
        this.color = ValueStates.mutableValueOf(new PackedSize(9205357640488583168L));
        this.shader = ValueStates.derivedValueOf(new DispatchingLambda(4, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        PaintHelpers.applyToPaint(textPaint, textSize);
        textPaint.setShader((Shader) shader.getValue());
    }
}
