/*
 * The fling path starts at runFling. It feeds the first velocity sample, plus any samples already
 * queued in the channel, into the two trackers and merges them. It turns the merged offset into a
 * remaining distance and runs FlingStep under runSupervised. It then launches FlingLaunchBlock
 * with a release velocity. While FlingStep runs, runTimeoutCheck can pull later samples and reset
 * the shared holders. The asset path opens streams through openAssetStream and posts results to
 * the executor. Each method casts fields to the types of one constructor, so an instance only
 * works with the methods of its own role.
 */
package com.garvira

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.os.Build
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

/**
 * Serves two roles, chosen by the constructor: fling handling around a [FlingDecay],
 * or reading asset streams with work posted to an [Executor].
 */
class Scroller {
    /** The [FlingDecay] or the [Executor]. */
    @JvmField
    val driver: Any

    /** The [AtomicCounter] or the [AssetResultCallback]. */
    @JvmField
    val owner: Any

    /** Only set by the asset constructor. */
    @JvmField
    var key: Any? = null

    /** Channel of pending [VelocityRange] samples, or the [File] of the asset constructor. */
    @JvmField
    val velocityChannel: Any

    /** The [ScrollController], or the byte array from [NothingIcons] picked by SDK level. */
    @JvmField
    val payload: Serializable?

    /** The [Density]; only set by the fling constructor. */
    @JvmField
    var pending: Any? = null

    /** Per-axis velocity tracking; only set by the fling constructor. */
    @JvmField
    var velocityTracker: Any? = null

    /** True while [runSupervised] is running its block. */
    @JvmField
    var flinging = false

    /**
     * The channel capacity of Int.MAX_VALUE makes it unlimited, so sending a sample never
     * suspends. Samples wait until collectVelocity drains them or runTimeoutCheck receives them.
     */
    constructor(
        fling: FlingDecay,
        counter: AtomicCounter,
        controller: ScrollController,
        density: Density,
    ) {
        driver = fling
        owner = counter
        payload = controller
        pending = density
        velocityChannel = Channel<VelocityRange>(Int.MAX_VALUE)
        // applyVelocity and runFling cast first and second of this GridLayoutResult to
        // FloatAnimatable, one tracker for each packed half of a sample.
        velocityTracker = GridLayoutResult(23)
    }

    /**
     * pending and velocityTracker stay null here and driver is an Executor, so the fling methods
     * fail their casts on an instance built this way.
     */
    constructor(
        manager: AssetManager,
        executor: Executor,
        callback: AssetResultCallback,
        name: String,
        file: File,
    ) {
        flinging = false
        driver = executor
        owner = callback
        key = name
        velocityChannel = file
        val sdk = Build.VERSION.SDK_INT
        // SDK 31 and above share one array, 26 and 27 each have their own, 28 to 30 share
        // forSdk28, and anything below 26 gets null. For example, SDK 29 selects forSdk28.
        payload = if (sdk >= 31) {
            NothingIcons.forSdk31
        } else {
            when (sdk) {
                26 -> NothingIcons.forSdk26
                27 -> NothingIcons.forSdk27
                28, 29, 30 -> NothingIcons.forSdk28
                else -> null
            }
        }
    }

    /**
     * offset packs two float bit patterns into one Long: the high 32 bits go to the first tracker
     * and the low 32 bits to the second, both stamped with tw.time.
     */
    fun applyVelocity(tw: VelocityRange) {
        val h = velocityTracker as GridLayoutResult
        val duration = tw.time
        val packed = tw.offset
        (h.first as FloatAnimatable).update(Float.fromBits((packed shr 32).toInt()), duration)
        (h.second as FloatAnimatable).update(Float.fromBits((packed and 0xffffffffL).toInt()), duration)
    }

    suspend fun runSupervised(
        fling: FlingDecay,
        step: FlingStep,
    ) {
        flinging = true
        // supervisorScope returns only after all its children finish, so flinging is cleared after
        // the whole fling, or when it throws or is cancelled.
        try {
            supervisorScope(LaunchBlock(fling, step, null, 3) as suspend CoroutineScope.() -> Any?)
        } finally {
            flinging = false
        }
    }

    /**
     * f is scaled and decayed by the driver, then used as the velocity for rw.decay's flingOffset
     * from its initialValue. The result goes through toInternal and back through fromInternal
     * before it is returned.
     */
    fun calculateOffset(rw: FlingInfo, f: Float): Float {
        val b = driver as FlingDecay
        val h = b.decayOf(b.scaleOf(f))
        val a = rw.decay
        return b.fromInternal(b.toInternal(a.flingOffset(a.initialValue, h, 1)))
    }

    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, path: String): FileInputStream? {
        // AssetManager.openFd fails with FileNotFoundException for assets stored compressed. Only
        // a message containing "compressed" triggers the callback, but every FileNotFoundException
        // yields null. Other IOExceptions propagate to the caller.
        return try {
            val fd: AssetFileDescriptor = manager.openFd(path)
            fd.createInputStream()
        } catch (e: FileNotFoundException) {
            val errorMessage = e.message
            if (errorMessage != null && errorMessage.contains("compressed")) {
                val callback = owner as AssetResultCallback
                callback.onCompressedAsset()
            }
            null
        }
    }

    /**
     * The ResultTask runs on the executor rather than the calling thread, and it receives this
     * scroller along with i and the payload.
     */
    fun postResult(i: Int, serializable: Serializable) {
        (driver as Executor).execute(ResultTask(i, 0, this, serializable))
    }

    companion object {
        @JvmStatic
        suspend fun runFling(
            scroller: Scroller,
            fling: FlingDecay,
            initialVelocity: VelocityRange,
            currentOffset: Float,
            speedLimit: Float,
        ) {
            // Holders let FlingStep and runTimeoutCheck replace the velocity and remaining
            // distance while the fling runs. runFling reads them back afterwards.
            val velocity = Holder()
            velocity.value = initialVelocity
            scroller.applyVelocity(initialVelocity)

            // Merge in samples that are still waiting in the velocity channel.
            val userWeight: VelocityRange? = collectVelocity(scroller.velocityChannel as Channel<*>)
            if (userWeight != null) {
                scroller.applyVelocity(userWeight)
                val mixed = (velocity.value as VelocityRange).combine(userWeight)
                velocity.value = mixed
            }

            val remaining = FloatHolder()
            remaining.value = fling.fromInternal(fling.toInternal((velocity.value as VelocityRange).offset))
            // If the remaining distance is negligible, no fling runs and no release velocity is
            // launched.
            if (ScrollSettleCheck.isNegligible(remaining.value)) return

            val lastDelta = Holder()
            lastDelta.value = StringDecryptor.create(0f, 0f, 30)
            val step = FlingStep(remaining, lastDelta, velocity, currentOffset, scroller, speedLimit, fling, null)
            scroller.runSupervised(fling, step)

            val trackers = scroller.velocityTracker as GridLayoutResult
            var s = CoroutineUtils.collectVelocity(
                (trackers.first as FloatAnimatable).calculateVelocity(Float.MAX_VALUE),
                (trackers.second as FloatAnimatable).calculateVelocity(Float.MAX_VALUE),
            )

            // Without a tracked velocity, derive one from what is left of the fling.
            if (s == 0L) {
                // Example: remaining 500 and speedLimit 3 give speed min(5, 3) = 3. If scaleOf(1f)
                // returns 1, duration is 3000.
                val speed = Math.min(Math.abs(remaining.value) / 100, speedLimit)
                val duration = fling.scaleOf(Math.signum(remaining.value)) * speed * 1000

                // A zero value stays 0L. Otherwise the value goes on the axis of the fling's
                // orientation, with 0 on the other axis.
                s = if (duration == 0f) {
                    0L
                } else if (fling.orientation == Orientation.Horizontal) {
                    CoroutineUtils.collectVelocity(duration, 0f)
                } else {
                    CoroutineUtils.collectVelocity(0f, duration)
                }
            }

            val node = (scroller.payload as ScrollController).node as ScrollNode
            // The launch goes into the node host's scope, so runFling returns without waiting for
            // the release animation.
            node.host.scope().launch(block = FlingLaunchBlock(node, s, null, 2) as suspend CoroutineScope.() -> Unit)
        }

        @JvmStatic
        suspend fun runTimeoutCheck(
            scroller: Scroller,
            velocity: Holder,
            remaining: FloatHolder,
            fling: FlingDecay,
            lastDelta: Holder,
            timeout: Long,
        ): Boolean {
            // A negative timeout returns false at once, without receiving any sample.
            if (timeout < 0L) return false

            // withTimeoutOrNull yields null when no sample arrives in time. The holders are then
            // left as they were and the result is false.
            val next = withTimeoutOrNull(
                timeout,
                ReceiveBlock(11, null, scroller) as suspend CoroutineScope.() -> Any?
            ) as VelocityRange?
            var active = false

            if (next != null) {
                val flag = (velocity.value as VelocityRange).flag
                val offset = next.offset
                val time = next.time
                active = true
                // The new sample's offset and time replace the old ones, but the flag of the
                // previous velocity is kept.
                velocity.value = VelocityRange(offset, time, flag)
                remaining.value = fling.fromInternal(fling.toInternal(offset))
                lastDelta.value = StringDecryptor.create(0f, 0f, 30)
                scroller.applyVelocity(next)
                // The holders stay updated even when the new distance is negligible; only the
                // returned flag turns false.
                if (ScrollSettleCheck.isNegligible(remaining.value)) active = false
            }

            return active
        }

        /** Drains the channel and combines all received samples into one. */
        @JvmStatic
        fun collectVelocity(channel: Channel<*>): VelocityRange? {
            // An empty channel returns null. Otherwise samples are folded in arrival order, so a,
            // b, c become a.combine(b).combine(c).
            var result: VelocityRange? = null
            val producer = FlowProducerLambda(18, channel)
            val collector = Flags.iteratorOf(SequenceBlock(3, null, producer))
            while (collector.hasNext()) {
                val next = collector.next() as VelocityRange
                result = if (result != null) result!!.combine(next) else next
            }
            return result
        }
    }
}
