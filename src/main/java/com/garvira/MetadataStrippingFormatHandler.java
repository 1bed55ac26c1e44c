/*
 * Sample-queue variant that adjusts each track format before handing it to the superclass. It
 * substitutes init data from an override field or a scheme-keyed map, and strips the first
 * private-frame metadata entry owned by the transport-stream timestamp owner.
 */
package com.garvira;

import java.util.Map;

public final class MetadataStrippingFormatHandler extends SampleQueue {
    /**
     * When set, replaces the incoming format's init data before the override map is consulted.
     */
    public InitData overrideFormat;
    public final Map formatOverrides;

    public MetadataStrippingFormatHandler(PagingRemoteMediator allocator, SessionManager sessionManager, EventDispatcher eventDispatcher, Map map) {
        super(allocator, sessionManager, eventDispatcher);
        this.formatOverrides = map;
    }

    @Override
    public final TrackFormat withoutTimestampMetadata(TrackFormat format) {
        InitData initData = this.overrideFormat;
        if (initData == null) {
            initData = format.initData;
        }
        if (initData != null) {
            // Whichever init data was chosen is then swapped for the map entry under its scheme
            // type, or kept when there is no entry.
            InitData replacement = (InitData) this.formatOverrides.get(initData.schemeType);
            if (replacement != null) {
                initData = replacement;
            }
        }
        Metadata metadata = format.metadata;
        if (metadata != null) {
            MetadataEntry[] entries = metadata.entries;
            int length = entries.length;
            int i = 0;
            int i2 = -1;
            // Stops at the first matching private frame, so only that one entry is removed.
            while (true) {
                if (i >= length) {
                    break;
                }
                MetadataEntry entry = entries[i];
                if (entry instanceof PrivateFrame) {
                    if ("com.apple.streaming.transportStreamTimestamp".equals(((PrivateFrame) entry).owner)) {
                        i2 = i;
                        break;
                    }
                }
                i++;
            }
            if (i2 != -1) {
                // A lone matching entry leaves the metadata null rather than an empty Metadata.
                if (length == 1) {
                    metadata = null;
                } else {
                    MetadataEntry[] remaining = new MetadataEntry[length - 1];
                    for (int i3 = 0; i3 < length; i3++) {
                        if (i3 != i2) {
                            // Entries after the removed index shift down one, so removing index 1
                            // of a, b, c gives a, c.
                            remaining[i3 < i2 ? i3 : i3 - 1] = entries[i3];
                        }
                    }
                    metadata = new Metadata(remaining);
                }
            }
        }
        // Reference comparison: a new format is built only when the init data or metadata object
        // changed, otherwise the original reaches the superclass.
        if (initData != format.initData || metadata != format.metadata) {
            TrackFormatBuilder builder = format.buildUpon();
            builder.initData = initData;
            builder.metadata = metadata;
            format = new TrackFormat(builder);
        }
        return super.withoutTimestampMetadata(format);
    }
}
