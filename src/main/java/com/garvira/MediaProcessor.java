/*
 * Holds the setup of a media processor built from a MediaProcessorConfig. The constructor copies
 * context, handler, enabled flag, callback and clock from the config, builds a ProcessorController
 * from the config source, clock and callback, and resets the last-time, last-index and counter
 * fields.
 */
package com.garvira;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaProcessor {
    public PendingTask pendingTask;
    public Pair pendingPair;
    public int pendingCount;
    public final boolean enabled;
    public final ProcessorController controller;
    public final Context context;
    public StateHolder state;
    public final ProcessorHandler handler;
    public final SparseArray entries;
    public final CopyOnWriteArraySet listeners;
    public final ProcessorCallback callback;
    public final long timeout;
    public final ProcessorClock clock;
    public long lastTimeUs;
    public int lastIndex;
    public int counter;

    public MediaProcessor(MediaProcessorConfig config) {
        Context appContext = config.context;
        this.context = appContext;
        this.state = new StateHolder((byte) 0, 5);
        ProcessorHandler h = config.handler;
        // getClass throws NullPointerException when the config handler is null, so construction
        // fails before any field after it is set.
        h.getClass();
        this.handler = h;
        this.entries = new SparseArray<>();
        // Reads the shared defaults; the values are not kept.
        MediaDefault q = MediaDefaults.DEFAULT_ENTRY;
        ProcessorOptions p = ProcessorOptions.DEFAULT;
        this.enabled = config.enabled;
        this.callback = config.callback;
        long t = config.timeout;
        // The unset marker passes through unchanged; any other value is negated, so a timeout of
        // 5000 is stored as -5000.
        long cback = t == -9223372036854775807L ? -9223372036854775807L : -t;
        this.timeout = cback;
        this.clock = config.clock;
        // Must come after clock and callback are assigned, since it reads both fields.
        this.controller = new ProcessorController(config.source, clock, callback);
        this.listeners = new CopyOnWriteArraySet<>();
        new ProcessorInitializer().run();
        // Starts at the same marker value used for an unset timeout, with lastIndex -1 and counter
        // 0.
        this.lastTimeUs = -9223372036854775807L;
        this.lastIndex = -1;
        this.counter = 0;
    }
}
