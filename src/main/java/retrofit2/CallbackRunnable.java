package retrofit2;

/**
 * Runnable that hands a finished call back to the callback, switching on mode to pick response or
 * failure delivery.
 */
public final class CallbackRunnable implements Runnable {

    /** 0 delivers a response, any other value delivers a failure. */
    public final int mode;

    /**
     * Receives the result that run delivers.
     */
    public final Callback callback;

    /**
     * Passed back to the delivery methods, together with the callback.
     */
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    /**
     * A Response when mode is 0, and a Throwable for any other mode.
     */
    public final Object payload;

    /**
     * Only stores the arguments; nothing is delivered until run is called on whichever executor
     * runs this.
     */
    public CallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int mode) {
        this.mode = mode;
        this.call = call;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 requires payload to be a Response; any other mode casts it to Throwable, so
                // payload and mode must agree.
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.call, this.callback, (Response) this.payload);
                break;
            default:
                // A payload that is not a Throwable fails here with ClassCastException.
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.call, this.callback, (Throwable) this.payload);
                break;
        }
    }
}
