/*
 * Cache of bitmaps keyed by CacheKey: load reads an entry, put stores a bitmap with its map of
 * result loaders, and trimToSize shrinks the cache.
 */
package com.garvira;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {

    CachedBitmap load(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map resultLoaders);

    void trimToSize(int size);
}
