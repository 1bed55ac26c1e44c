/*
 * A lifecycle listener in which variant decides how target is cast and updated on each event.
 */
package com.garvira;

public final class LifecycleHandler implements LifecycleEventListener {
    public final int variant;
    public final Object target;

    public LifecycleHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // com.garvira.LifecycleEventListener
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        switch (this.variant) {
            case 0:
                // Variant 0 sets the host lifecycle state to the event's target state. Once a
                // graph is set, each back-stack entry gets that same owner and host state and then
                // recomputes its state through updateState.
                NavigationController controller = (NavigationController) this.target;
                controller.hostLifecycleState = event.getTargetState();
                if (controller.graph != null) {
                    for (Object obj : CollectionHelpers.toMutableList(controller.backQueue)) {
                        BackStackEntryState stateHolder = ((BackStackEntry) obj).stateHolder;
                        stateHolder.owner.lifecycleState = event.getTargetState();
                        stateHolder.hostLifecycleState = event.getTargetState();
                        stateHolder.updateState();
                    }
                }
                return;
            case 1:
                // Variant 1 sets started on ON_START and clears it on ON_STOP; any other event
                // leaves it unchanged.
                StartedTracker tracker = (StartedTracker) this.target;
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true;
                    return;
                } else {
                    if (event == LifecycleEvent.ON_STOP) {
                        tracker.started = false;
                        return;
                    }
                    return;
                }
            default:
                // Any other variant reloads the paged channels each time the view model's
                // lifecycle reaches ON_RESUME.
                TvViewModel tvViewModel = (TvViewModel) this.target;
                if (event == LifecycleEvent.ON_RESUME) {
                    tvViewModel.loadPagedChannels();
                    return;
                }
                return;
        }
    }
}
