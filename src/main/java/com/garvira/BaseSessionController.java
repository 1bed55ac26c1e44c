/*
 * Defines what a session controller must do: attach, start, release and detach a
 * ControlledComponent, create sessions and requests, merge answers, and report state, timeline,
 * duration and activity. It also takes a filter and a listener. Subclasses implement the abstract
 * members. detach, onChange, onEvent and onResume do nothing here, so a subclass overrides only
 * the hooks it needs.
 */
package com.garvira;

import java.util.Set;

public abstract class BaseSessionController {
    public abstract void attach(ControlledComponent component);

    public abstract AbstractStub createRequest(RequestSpec request);

    public abstract ObservedKeySet createSession(ControlledComponent component, SessionContext context, Invocable viewImpl);

    public void detach() {
    }

    public abstract void doMergeAnswers(ControlledComponent component);

    /**
     * Unless a subclass overrides this, every controller returns the same shared
     * SessionDefaults.defaultState object.
     */
    public ComposeScope getDefaultState() {
        return SessionDefaults.defaultState;
    }

    public abstract long getDuration();

    public abstract ControllerState getState();

    public abstract TimelineInfo getTimeline();

    public abstract boolean isActive();

    public abstract boolean isConnected();

    public abstract boolean isEnabled();

    public void onChange(Session session) {
    }

    public void onEvent(Session session) {
    }

    public void onResume() {
    }

    public abstract void release(ControlledComponent component);

    public abstract void setFilter(Set set);

    public abstract void setListener(DisposableEvent disposableEvent);

    public abstract void start(ControlledComponent component, Invocable viewImpl);

    public abstract ObservedKeySet update(ControlledComponent component, SessionContext context, ObservedKeySet observedKeySet);
}
