/*
 * Immutable pair of colors, one for the selection handle and one for the selection background,
 * each packed in a long. Equality goes through ColorUtils.colorEquals, while hashCode hashes the
 * raw longs, as handle * 31 + background.
 */
package com.garvira;

public final class SelectionColors {
    public final long selectionHandleColor;

    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        super();
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectionColors)) {
            return false;
        }

        SelectionColors that = (SelectionColors) other;
        if (!ColorUtils.colorEquals(this.selectionHandleColor, that.selectionHandleColor)) {
            return false;
        } else if (!ColorUtils.colorEquals(this.selectionBackgroundColor, that.selectionBackgroundColor)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The handle color and the separator go through BoolMath.appendColor; the background color
        // is formatted by ColorUtils.toColorString and the closing parenthesis ends the text.
        BoolMath.appendColor(this.selectionHandleColor, builder, ", selectionBackgroundColor=");
        builder.append((Object) ColorUtils.toColorString(this.selectionBackgroundColor));
        builder.append(')');
        return builder.toString();
    }
}
