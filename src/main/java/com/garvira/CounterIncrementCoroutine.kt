package com.garvira

import java.util.concurrent.atomic.AtomicInteger

// Stores the new version before writing, then updates the cache when asked.
suspend fun incrementCounter(
    counterHolder: ProbeService,
    codeGetter: DataStoreImpl,
    value: Any?,
    updateCache: Boolean,
    bindingManager: BindingManager
) {
    // Each call takes the next counter value, for example 4 becomes 5, and tags the cached entry
    // with it.
    counterHolder.count = (codeGetter.coordinator().counter.value as AtomicInteger).incrementAndGet()
    bindingManager.write(value)
    if (updateCache) {
        // A null value is cached with hash 0.
        codeGetter.cache.update(VersionedValue(value?.hashCode() ?: 0, counterHolder.count, value))
    }
}
