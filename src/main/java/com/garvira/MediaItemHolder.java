/*
 * Mutable holder for one media item's descriptive fields, timing values, chapters, tracks,
 * listeners and extras, keyed by the final id given at construction.
 */
package com.garvira;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaItemHolder {
    public Uri artworkUri;
    public long bufferedUs;
    public ArrayList chapters;
    public long createdUs;
    public long durationUs;
    public long endTimeUs;
    public final HashMap extras;
    public final String id;
    public Uri iconUri;
    public boolean isSeekable;
    public Boolean isLive;
    public long lastUpdateUs;
    public ArrayList listeners;
    public String mimeType;
    public long positionUs;
    public long resumedUs;
    public long startTimeUs;
    public String subtitle;
    public String title;
    public ArrayList tracks;

    public MediaItemHolder(String id) {
        this.id = id;
        this.extras = new HashMap();
        // Every long time field starts at -9223372036854775807, which is Long.MIN_VALUE + 1,
        // rather than 0. The lists and map start empty, isLive starts null rather than false, and
        // the URIs and strings stay null until assigned.
        this.durationUs = -9223372036854775807L;
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.positionUs = -9223372036854775807L;
        this.chapters = new ArrayList();
        this.bufferedUs = -9223372036854775807L;
        this.lastUpdateUs = -9223372036854775807L;
        this.tracks = new ArrayList();
        this.listeners = new ArrayList();
        this.createdUs = -9223372036854775807L;
        this.resumedUs = -9223372036854775807L;
    }
}
