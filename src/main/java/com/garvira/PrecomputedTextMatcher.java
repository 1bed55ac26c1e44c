/*
 * A TextMatcher that accepts a sequence only when it is a PrecomputedText; null is rejected.
 */
package com.garvira;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends TextMatcher {
    public PrecomputedTextMatcher(int kind) {
        super(kind);
    }

    @Override
    public final boolean acceptsText(CharSequence sequence) {
        if (!(sequence instanceof PrecomputedText)) {
            return false;
        }
        return true;
    }
}
