/*
 * Holds what is needed to link a host view to platform autofill: the view and its autofill id, a
 * bounds rectangle, an int set registry, and the host, node tree and bounds tracker passed in.
 * Construction marks the view important for autofill and requires the view to already have an
 * autofill id.
 */
package com.garvira;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillDelegate extends AutofillManagerBase {

    public final IntHashSet registry;
    public final ComposeHostView view;
    public final String tag;
    public final AutofillId autofillId;
    public final PlatformAutofill host;
    public final Rect bounds;
    public final BoundsTracker owner;
    public boolean attached;
    public final NodeTree state;

    public AutofillDelegate(
        final PlatformAutofill host,
        final NodeTree state,
        final ComposeHostView view,
        final BoundsTracker owner,
        final String tag
    ) {

        final AutofillId autofillId;

        this.host = host;
        this.state = state;
        this.view = view;
        this.owner = owner;
        this.tag = tag;
        this.bounds = new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);

        autofillId = view.getAutofillId();

        // A view without an autofill id makes construction fail, so every instance holds a
        // non-null id.
        if (autofillId == null) {
            throw ExceptionFactory.illegalState(
                "Required value was null.");
        }

        this.autofillId = autofillId;
        this.registry = new IntHashSet();
    }
}
