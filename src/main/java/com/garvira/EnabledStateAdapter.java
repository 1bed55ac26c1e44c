/*
 * Answers EnabledCheck by casting its EnabledSource to Painter and reading state.enabled, so any
 * other source type fails the cast.
 */
package com.garvira;

public final class EnabledStateAdapter implements EnabledCheck {
    public final EnabledSource wrapped;

    public EnabledStateAdapter(EnabledSource enabledSource) {
        this.wrapped = enabledSource;
    }

    @Override
    public final boolean isEnabled() {
        return ((Painter) this.wrapped).state.enabled;
    }
}
