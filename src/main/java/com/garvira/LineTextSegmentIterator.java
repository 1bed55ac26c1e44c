/*
 * Steps through text line by line using a LayoutResult, which must be assigned before any range is
 * requested. getNextRange and getPreviousRange each choose the line next to an offset. They then
 * call getBoundary with both directions to get that line's two edges and hand them, the second
 * plus one, to the inherited getRange. Which edge getBoundary returns depends on whether the asked
 * direction matches the paragraph direction at the line start. Empty text, offsets past the ends
 * and lines outside the layout all give null.
 */
package com.garvira;

public final class LineTextSegmentIterator
extends CursorMapper {
    public static LineTextSegmentIterator instance;
    public static final Direction LTR;
    public static final Direction RTL;
    public LayoutResult layoutResult;

    static {
        RTL = Direction.Rtl;
        LTR = Direction.Ltr;
    }

    // Start of the line when its paragraph direction differs from the given one, otherwise the line's last offset.
    public final int getBoundary(int n, Direction direction) {
        LayoutResult layoutResult = this.layoutResult;
        // Each read of layoutResult is checked, so using the mapper before the field is set fails
        // with an uninitialized-property error.
        if (layoutResult == null) {
            KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
            throw null;
        }
        int n2 = layoutResult.getLineStart(n);
        LayoutResult layoutResult2 = this.layoutResult;
        if (layoutResult2 == null) {
            KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
            throw null;
        }
        if (direction != layoutResult2.getParagraphDirection(n2)) {
            LayoutResult layoutResult3 = this.layoutResult;
            if (layoutResult3 == null) {
                KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
                throw null;
            }
            return layoutResult3.getLineStart(n);
        }
        LayoutResult layoutResult4 = this.layoutResult;
        if (layoutResult4 == null) {
            KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
            throw null;
        }
        // Subtracting 1 turns getLineEnd's result into the offset before it; if it returns 5 for a
        // line covering 0 to 4, the result is 4.
        return layoutResult4.paragraphs.getLineEnd(n, false) - 1;
    }

    @Override
    public final int[] getNextRange(int n) {
        int n2;
        LayoutResult layoutResult;
        int n3;
        int n4;
        if (this.getText().length() <= 0) {
            return null;
        }
        if (n >= this.getText().length()) {
            return null;
        }
        Direction direction = RTL;
        if (n < 0) {
            layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
                throw null;
            }
            n4 = 0;
            n3 = layoutResult.paragraphs.getLineForOffset(n4);
        } else {
            Direction direction2 = RTL;
            layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
                throw null;
            }
            int n5 = layoutResult.paragraphs.getLineForOffset(n);
            n4 = this.getBoundary(n5, direction2);
            n3 = n5;
            if (n4 != n) {
                n3 = n5 + 1;
            }
        }
        layoutResult = this.layoutResult;
        if (layoutResult == null) {
            KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
            throw null;
        }
        if (n3 >= layoutResult.paragraphs.lineCount) {
            return null;
        }
        Direction direction3 = RTL;
        Direction direction4 = LTR;
        int n6 = this.getBoundary(n3, direction3);
        return this.getRange(n6, n2 = this.getBoundary(n3, direction4) + 1);
    }

    @Override
    public final int[] getPreviousRange(int n) {
        int n2;
        LayoutResult layoutResult;
        int n4;
        if (this.getText().length() <= 0) {
            return null;
        }
        if (n <= 0) {
            return null;
        }
        Direction direction = LTR;
        if (n > this.getText().length()) {
            layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
                throw null;
            }
            n4 = layoutResult.paragraphs.getLineForOffset(this.getText().length());
        } else {
            layoutResult = this.layoutResult;
            if (layoutResult == null) {
                KotlinUtils.throwUninitializedPropertyAccess("layoutResult");
                throw null;
            }
            n4 = layoutResult.paragraphs.getLineForOffset(n);
            if (this.getBoundary(n4, direction) + 1 != n) {
                --n4;
            }
        }
        // Stepping back from the first line leaves -1, so there is no earlier range.
        if (n4 < 0) {
            return null;
        }
        int n5 = this.getBoundary(n4, RTL);
        return this.getRange(n5, n2 = this.getBoundary(n4, direction) + 1);
    }
}
