/*
 * Holds where one paragraph sits inside a longer text: its character range, its line range and its
 * vertical span. applyTopOffset shifts rects by +top and applyNegativeTop by -top.
 * offsetCoordinates shifts both halves of a packed pair by startIndex, and mapLineIndex rebases an
 * index onto the paragraph.
 */
package com.garvira;

import androidx.compose.ui.geometry.Rect;

public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(
            Paragraph paragraph,
            int startIndex,
            int endIndex,
            int startLineIndex,
            int endLineIndex,
            float top,
            float bottom
    ) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Rect applyTopOffset(Rect info) {
        // Packs x 0 into the high 32 bits and top into the low 32; the mask keeps a negative top's
        // sign bit from spreading into the x half.
        return info.translate(
            (long) Float.floatToRawIntBits(0f) << 32 |
            Float.floatToRawIntBits(top) & 0xFFFFFFFFL
        );
    }

    public final long offsetCoordinates(long intSize, boolean allowUnspecified) {
        // With allowUnspecified set, a ZERO value is returned unchanged rather than shifted.
        if (allowUnspecified && IntSize.isEqual(intSize, IntSize.ZERO)) {
            return IntSize.ZERO;
        }

        // Both packed halves gain startIndex; e.g. halves 2 and 5 with startIndex 10 become 12 and
        // 15. Sums past the int range wrap in the cast.
        long start = this.startIndex;
        long high = intSize >> 32;
        long low = intSize & 0xFFFFFFFFL;
        return IntPairs.pack((int)(high + start), (int)(low + start));
    }

    public final Rect applyNegativeTop(Rect info) {
        // Reverses applyTopOffset.
        float negativeTop = -this.top;
        return info.translate(
            (long) Float.floatToRawIntBits(0f) << 32 |
            Float.floatToRawIntBits(negativeTop) & 0xFFFFFFFFL
        );
    }

    public final int mapLineIndex(int index) {
        // RoutingFlags.clamp receives startIndex and endIndex as bounds, and the result is rebased
        // so that startIndex maps to 0; e.g. 15 with startIndex 10 gives 5.
        int clamped = RoutingFlags.clamp(index, this.startIndex, this.endIndex);
        return clamped - this.startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ParagraphInfo)) return false;

        ParagraphInfo that = (ParagraphInfo) other;

        // Float.compare on top and bottom keeps equals consistent with Float.hashCode for NaN and
        // -0.0f.
        return this.paragraph.equals(that.paragraph)
                && this.startIndex == that.startIndex
                && this.endIndex == that.endIndex
                && this.startLineIndex == that.startLineIndex
                && this.endLineIndex == that.endLineIndex
                && Float.compare(this.top, that.top) == 0
                && Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Each helper receives the running result and 31 in field order; bottom's hash is added
        // last.
        int result = paragraph.hashCode() * 31;
        result = ExceptionFactory.mixInt(startIndex, result, 31);
        result = ExceptionFactory.mixInt(endIndex, result, 31);
        result = ExceptionFactory.mixInt(startLineIndex, result, 31);
        result = ExceptionFactory.mixInt(endLineIndex, result, 31);
        result = ExceptionFactory.mixFloat(top, result, 31);
        return Float.hashCode(bottom) + result;
    }

    @Override
    public final String toString() {
        return ExceptionFactory.appendAndClose(new StringBuilder("ParagraphInfo(paragraph=").append(paragraph)
            .append(", startIndex=").append(startIndex)
            .append(", endIndex=").append(endIndex)
            .append(", startLineIndex=").append(startLineIndex)
            .append(", endLineIndex=").append(endLineIndex)
            .append(", top=").append(top)
            .append(", bottom="), bottom, ')');
    }
}
