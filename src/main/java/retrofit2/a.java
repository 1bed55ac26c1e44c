package retrofit2;

/**
 * Runnable that hands a finished call back to the callback, switching on e to pick response or
 * failure delivery.
 */
public final class a implements Runnable {

    /** 0 delivers a response, any other value delivers a failure. */
    public final int e;

    public final Callback i;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 h;
    public final Object j;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, int mode) {
        this.e = mode;
        this.h = call;
        this.i = callback;
        this.j = payload;
    }

    @Override
    public final void run() {
        switch (this.e) {
            case 0:
                // Mode 0 requires j to be a Response; any other mode casts j to Throwable, so
                // payload and mode must agree.
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.h, this.i, (Response) this.j);
                break;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.h, this.i, (Throwable) this.j);
                break;
        }
    }
}
