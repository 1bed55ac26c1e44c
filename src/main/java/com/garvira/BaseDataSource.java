/*
 * Base for a readable source that reports transfer progress to registered listeners. Calls are
 * expected in the order notifyTransferStart, any number of addBytesTransferred, then
 * notifyTransferEnd: start stores the TransferSpec that byte counting reads, and end clears it.
 * Each walk covers the first listenerCount entries of the list and casts them to ProgressListener.
 */
package com.garvira;

import java.util.ArrayList;

public abstract class BaseDataSource implements ReadableSource {
    public int listenerCount;
    public TransferSpec currentSpec;
    public final boolean isNetwork;
    /**
     * Kept in step with listenerCount by addTransferListener, the only method here that adds to
     * it.
     */
    public final ArrayList listeners;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    public final void addBytesTransferred(int bytesTransferred) {
        TransferSpec currentSpec = this.currentSpec;
        String description = PlatformInfo.description;
        for (int index = 0; index < this.listenerCount; ++index) {
            TransferEventListener listener = (TransferEventListener) this.listeners.get(index);
            boolean isNetwork = this.isNetwork;
            ProgressListener progressListener = (ProgressListener) listener;
            synchronized (progressListener) {
                // Bytes are counted only for network sources and only when bit 8 of the spec's
                // flags is clear. Each listener's total is changed under that listener's own lock.
                // Calling this before notifyTransferStart on a network source dereferences a null
                // spec.
                if (isNetwork && (currentSpec.flags & 8) != 8) {
                    progressListener.bytesTransferred += (long) bytesTransferred;
                }
            }
        }
    }

    public final void notifyTransferEnd() {
        TransferSpec currentSpec = this.currentSpec;
        String description = PlatformInfo.description;
        for (int index = 0; index < this.listenerCount; ++index) {
            TransferEventListener listener = (TransferEventListener) this.listeners.get(index);
            boolean isNetwork = this.isNetwork;
            ((ProgressListener) listener).onTransferEnd(currentSpec, isNetwork);
        }
        // Cleared after every listener has been told, so each one receives the spec it was started
        // with.
        this.currentSpec = null;
    }

    @Override
    public final void addTransferListener(TransferEventListener listener) {
        // Throws NullPointerException on a null listener before the list is touched.
        listener.getClass();
        ArrayList listeners = this.listeners;
        // A listener that is already present is ignored, so registering twice neither duplicates
        // callbacks nor inflates the count.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            ++this.listenerCount;
        }
    }

    public final void checkListeners() {
        for (int index = 0; index < this.listenerCount; ++index) {
            ((TransferEventListener) this.listeners.get(index)).getClass();
        }
    }

    public final void notifyTransferStart(TransferSpec spec) {
        this.currentSpec = spec;
        for (int index = 0; index < this.listenerCount; ++index) {
            TransferEventListener listener = (TransferEventListener) this.listeners.get(index);
            boolean isNetwork = this.isNetwork;
            ((ProgressListener) listener).onTransferStart(spec, isNetwork);
        }
    }
}
