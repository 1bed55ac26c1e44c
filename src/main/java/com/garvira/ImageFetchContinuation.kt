/*
 * Packs five unrelated suspend bodies into one function object. Each constructor fills the same
 * untyped slots and fixes caseIndex, and invoke dispatches on it and casts the slots back. Cases 0
 * and 1 pass image work to ImageRequestRunner; case 1 also registers memory callbacks and writes
 * the bitmap into the memory cache. Case 2 turns a snapshot-reading producer into a flow of
 * distinct values, case 3 polls a player once a second, and case 4 emits the animator duration
 * scale whenever a signal channel delivers. The same field holds different types in different
 * cases, so a slot must only be read by the case whose constructor set it.
 */
package com.garvira

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs:
 * decoding, loading with memory caching, snapshot observation, playback tracking
 * or animator duration scale updates.
 */
class ImageFetchContinuation : suspend (Any?) -> Any? {

    /**
     * Set once by whichever constructor ran, from 0 to 4. invoke sends 4 and any other value to
     * the animation-scale body.
     */
    val caseIndex: Int
    /**
     * The slots below carry different types per case, so the cast in each body must match its
     * constructor. For example, scope holds the request data in cases 0 and 1 and stays null
     * otherwise.
     */
    var scope: Any? = null
    var firstArg: Any? = null
    var ownerRunner: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    /**
     * Assigned by all five constructors, unlike the other slots, which some cases leave null.
     */
    val contextArg: Any?

    constructor(
        runner: ImageRequestRunner,
        fetchResultRef: AnimationStateHolder,
        componentsRef: AnimationStateHolder,
        request: RequestParams,
        data: Any?,
        optionsRef: AnimationStateHolder,
        listener: LoaderContext
    ) {
        // The holders themselves are stored, not their values, so decode reads each holder's
        // current value only when the block runs.
        caseIndex = 0
        ownerRunner = runner
        firstArg = fetchResultRef
        secondArg = componentsRef
        fourthArg = request
        scope = data
        thirdArg = optionsRef
        contextArg = listener
    }

    constructor(
        runner: ImageRequestRunner,
        request: RequestParams,
        data: Any?,
        options: ImageDecoder,
        listener: LoaderContext,
        cacheKey: CacheKey?,
        cachedValue: ImageOptions?
    ) {
        caseIndex = 1
        ownerRunner = runner
        fourthArg = request
        scope = data
        firstArg = options
        contextArg = listener
        // cacheKey may be null; loadAndCache then skips the memory-cache write and reports no
        // memory cache key.
        secondArg = cacheKey
        thirdArg = cachedValue
    }

    /**
     * Only contextArg is used here; the producer is rerun whenever state it read changes.
     */
    constructor(producer: Function0<Any?>) {
        caseIndex = 2
        contextArg = producer
    }

    constructor(
        playerState: PlayerStateFlow,
        context: Context,
        player: ExoPlayer,
        queue: ArrayList<*>,
        positionRef: MutableLongRef,
        durationRef: MutableLongRef
    ) {
        // positionRef and durationRef are overwritten on every poll with the latest progress.
        caseIndex = 3
        ownerRunner = playerState
        firstArg = context
        secondArg = player
        thirdArg = queue
        fourthArg = positionRef
        contextArg = durationRef
    }

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsChangeObserver,
        channel: Channel<*>,
        context: Context
    ) {
        // Every value sent on the channel triggers one fresh read of the setting; the element
        // itself is ignored.
        caseIndex = 4
        firstArg = resolver
        secondArg = uri
        thirdArg = observer
        fourthArg = channel
        contextArg = context
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> decode()
        1 -> loadAndCache()
        2 -> observeSnapshot(p1 as FlowCollector<Any?>)
        3 -> trackPlayback(p1 as CoroutineScope)
        else -> observeAnimationScale(p1 as FlowCollector<Float>)
    }

    private suspend fun decode(): Any? {
        val runner = ownerRunner as ImageRequestRunner
        val fetchResult = (firstArg as AnimationStateHolder).value as FetchedSource
        val components = (secondArg as AnimationStateHolder).value as DecoderRegistry
        val request = fourthArg as RequestParams
        val data = scope
        val options = (thirdArg as AnimationStateHolder).value as ImageDecoder
        val listener = contextArg as LoaderContext
        return ImageRequestRunner.decode(runner, fetchResult, components, request, data, options, listener)
    }

    private suspend fun loadAndCache(): Any? {
        val result = ImageRequestRunner.execute(
            ownerRunner as ImageRequestRunner,
            fourthArg as RequestParams,
            scope,
            firstArg as ImageDecoder,
            contextArg as LoaderContext
        ) as FetchOutcome

        val callbacks = (ownerRunner as ImageRequestRunner).memoryCallbacks
        // Under the callbacks' lock, component callbacks are registered with the loader's context
        // at most once, tracked by registeredContext. If the loader reference has been cleared,
        // the callbacks are shut down instead.
        synchronized(callbacks) {
            val loader = callbacks.loaderRef.get() as LoaderHandle?
            if (loader != null) {
                if (callbacks.registeredContext == null) {
                    val context = loader.context
                    callbacks.registeredContext = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.shutdown()
            }
        }

        val cacheService = (ownerRunner as ImageRequestRunner).cacheService
        val cacheKey = secondArg as CacheKey?
        var isCached = false
        // The bitmap is stored only when the request allows memory writes, a memory cache exists,
        // a key was given, and the drawable is a BitmapDrawable with a bitmap. Any other case
        // leaves isCached false.
        if ((fourthArg as RequestParams).memoryPolicy.writeEnabled) {
            val memoryCache = (cacheService.loader as LoaderHandle).memoryCacheLazy.value as MemoryCacheHolder?
            if (memoryCache != null && cacheKey != null) {
                val drawable = result.drawable as? BitmapDrawable
                if (drawable != null) {
                    val bitmap = drawable.bitmap
                    if (bitmap != null) {
                        // The extras stored beside the bitmap record the sampled flag and, only
                        // when non-null, the disk cache key.
                        val extras = LinkedHashMap<String, Any>()
                        extras["coil#is_sampled"] = result.isSampled
                        val diskCacheKey = result.diskCacheKey
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val store = memoryCache.store
                        val keyExtras = ImmutableMaps.copyOf(cacheKey.extras)
                        val key = cacheKey.key
                        store.put(CacheKey(key, keyExtras), bitmap, ImmutableMaps.copyOf(extras))
                        isCached = true
                    }
                }
            }
        }

        val drawable = result.drawable
        val request = fourthArg as RequestParams
        val dataSource = result.dataSource
        // The result carries the memory cache key only if the bitmap was actually stored above.
        val memoryCacheKey = if (isCached) secondArg as CacheKey? else null
        val diskCacheKey = result.diskCacheKey
        val isSampled = result.isSampled
        val cachedValue = thirdArg as ImageOptions?
        val validConfigs = BitmapConfigs.supported
        // False whenever no cached value was passed in.
        val placeholderCached = cachedValue != null && cachedValue.cached
        return LoadSuccess(drawable, request, dataSource, memoryCacheKey, diskCacheKey, isSampled, placeholderCached)
    }

    /**
     * Never returns normally. It emits the producer's first value, then loops until cancellation,
     * and the finally block disposes the registration.
     */
    private suspend fun observeSnapshot(collector: FlowCollector<Any?>): Nothing {
        val producer = contextArg as Function0<Any?>
        val readSet = ReadSet()
        val readObserver = ReadRecorder(8, readSet)
        // Unlimited capacity means sends never suspend, so change sets pile up until the loop
        // drains them.
        val appliedChanges = Channel<Set<*>>(Channel.UNLIMITED)
        val applyObserver = ChangeForwarder(14, appliedChanges)
        GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.emptyObserver)
        // applyObservers is replaced by a new combined collection, so the lock keeps concurrent
        // additions from overwriting each other.
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
        }
        val registration = ObserverHandle(20, applyObserver)
        try {
            // The producer runs inside a nested snapshot whose read observer records each state
            // object it reads into readSet. The previous snapshot is restored and the nested one
            // disposed even if the producer throws.
            val initialSnapshot = GlobalSnapshots.currentSnapshot().takeNestedSnapshot(readObserver)
            var lastValue = try {
                val previous = initialSnapshot.makeCurrent()
                try {
                    producer.invoke()
                } finally {
                    SnapshotFrame.restoreCurrent(previous)
                }
            } finally {
                initialSnapshot.dispose()
            }
            collector.emit(lastValue)

            while (true) {
                var found = false
                // Suspends for the first change set, then drains any others already queued with
                // tryReceive, so a burst of changes causes at most one recomputation. The
                // intersection test stops once a match is found, but draining continues.
                var changed: Set<*>? = appliedChanges.receive()
                while (changed != null) {
                    if (!found) {
                        found = readSetIntersects(readSet, changed)
                    }
                    changed = appliedChanges.tryReceive().getOrNull()
                }
                if (found) {
                    // Cleared before rerunning so that readSet holds only the reads of the newest
                    // evaluation.
                    readSet.clear()
                    val snapshot = GlobalSnapshots.currentSnapshot().takeNestedSnapshot(readObserver)
                    val newValue = try {
                        val previous = snapshot.makeCurrent()
                        try {
                            producer.invoke()
                        } finally {
                            SnapshotFrame.restoreCurrent(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }
                    // Equal results are not emitted, so collectors see only distinct consecutive
                    // values.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            registration.dispose()
        }
    }

    /** Scans the set's slot groups for any stored element that is also in [changed]. */
    private fun readSetIntersects(readSet: ReadSet, changed: Set<*>): Boolean {
        val elements = readSet.elements
        val metadata = readSet.metadata
        // Each metadata long packs eight one-byte slots, lowest byte first. lastIndex is two below
        // the size, so the final long is never scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Groups that fail this mask test are skipped without looking at their bytes.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 while i is below lastIndex and 7 when i equals it. When i -
                    // lastIndex is 0, its inverse is -1, whose top bit shifted down gives 1.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 marks a filled slot, and its element sits at index i *
                        // 8 + j; for example, group 2, slot 3 reads elements[19].
                        if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                            return true
                        }
                        slot = slot shr 8
                    }
                    // A group with fewer than eight slots is the last one, so the scan ends there.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return false
    }

    private suspend fun trackPlayback(coroutineScope: CoroutineScope): Any? {
        // Polls once per second until the scope is cancelled; a null player value skips that
        // round.
        while (coroutineScope.isActive) {
            delay(1000L)
            val current = (ownerRunner as PlayerStateFlow).value as ExoPlayer?
            if (current != null) {
                // Progress is read from the current player value, while the resync uses the player
                // passed to the constructor.
                val player = secondArg as ExoPlayer
                val queue = thirdArg as ArrayList<*>
                val positionRef = fourthArg as MutableLongRef
                val durationRef = contextArg as MutableLongRef
                val impl = current as PlayerImpl
                positionRef.set(impl.positionMs())
                var duration = impl.durationMs()
                // Duration is clamped to at least 1 ms, so a zero or negative duration is stored
                // as 1.
                if (duration < 1L) {
                    duration = 1L
                }
                durationRef.set(duration)
                val position = positionRef.get()
                // Resync fires when the whole-second position is a multiple of 900 and above 10.
                // For example, 900_400 ms gives 900 and passes, 5_000 ms gives 5 and fails, and a
                // position under 1 s gives 0, which the second check excludes.
                if ((position / 1000L).toInt() % 900 == 0 && (positionRef.get() / 1000L).toInt() > 10) {
                    PlaylistSync.resync(player, queue, 200L)
                }
            }
        }
        return Unit
    }

    private suspend fun observeAnimationScale(collector: FlowCollector<Float>): Any? {
        val observer = thirdArg as SettingsChangeObserver
        val resolver = firstArg as ContentResolver
        // notifyForDescendants is false, so only changes to this exact Uri reach the observer.
        resolver.registerContentObserver(secondArg as Uri, false, observer)
        try {
            // Nothing is emitted until the channel delivers its first element, and the loop ends
            // when the channel is closed.
            for (ignored in fourthArg as Channel<*>) {
                // Read through contextArg's resolver rather than the registered one; falls back to
                // 1.0 when the setting is absent.
                val scale = Settings.Global.getFloat(
                    (contextArg as Context).contentResolver,
                    "animator_duration_scale",
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            // Runs on channel close and on cancellation, so the observer does not stay registered
            // after the flow stops.
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }
}
