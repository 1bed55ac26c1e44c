/*
 * Forwards a fixed long to the controller's listener, but only for the controller's active payload
 * and only if a listener is set.
 */
package com.garvira;

public final class LongValueAction implements ValueConsumer {
    public final long value;

    public LongValueAction(long value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object arg) {
        EventPayload payload = (EventPayload) arg;
        Controller controller = payload.controller;
        if (payload.equals(controller.activeItem)) {
            Listener listener = controller.listener;
            if (listener != null) {
                listener.onValue(this.value);
            }
        }

    }
}
