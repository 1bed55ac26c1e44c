/*
 * Immutable group of five packed colors for a context menu: background, text, icon, and the text
 * and icon colors used when disabled. Equality, hashing and the text form all cover every field.
 * Equality compares each pair through ColorValue.colorsEqual rather than by raw long comparison.
 */
package com.garvira;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContextMenuColors) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            return ColorValue.colorsEqual(this.backgroundColor, contextMenuColors.backgroundColor) && ColorValue.colorsEqual(this.textColor, contextMenuColors.textColor) && ColorValue.colorsEqual(this.iconColor, contextMenuColors.iconColor) && ColorValue.colorsEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && ColorValue.colorsEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
        }
        return false;
    }

    public final int hashCode() {
        int i = ColorValue.baseHash;
        // Starts from the background hash times 31, then folds in the text, icon and disabled-text
        // colors through combineHash with multiplier 31, and adds the disabled-icon hash last. Any
        // change to equals must keep equal objects hashing alike.
        return Long.hashCode(this.disabledIconColor) + FormatHelpers.combineHash(FormatHelpers.combineHash(FormatHelpers.combineHash(Long.hashCode(this.backgroundColor) * 31, this.textColor, 31), this.iconColor, 31), this.disabledTextColor, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call gets one color plus the label of the following field, so labels
        // and values alternate. The last color is appended directly, followed by the closing
        // parenthesis.
        FormatHelpers.appendColor(this.backgroundColor, sb, ", textColor=");
        FormatHelpers.appendColor(this.textColor, sb, ", iconColor=");
        FormatHelpers.appendColor(this.iconColor, sb, ", disabledTextColor=");
        FormatHelpers.appendColor(this.disabledTextColor, sb, ", disabledIconColor=");
        sb.append((Object) ColorValue.colorToString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
