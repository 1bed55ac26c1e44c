package com.garvira

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body chosen by [kind]: 0 runs the timed action of a [TimedActionHolder],
 * 1 passes a [LongValue] to [ValueHolder.updateValue], anything else waits [durationMs]
 * (the last 8 ms as a separate delay) and then fails the continuation kept by a
 * [PendingResumeHolder] with a [DelayElapsedException].
 */
class DelayedResumeSuspend(
    private val source: Any,
    private val durationMs: Long,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Secondary form always selects the failing-delay branch, so the holder must be a
     * PendingResumeHolder.
     */
    constructor(durationMs: Long, holder: PendingResumeHolder) : this(holder, durationMs, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val holder = source as TimedActionHolder
                holder.timedAction.runFor(durationMs)
            }
            1 -> {
                val holder = source as ValueHolder
                val value = LongValue(durationMs)
                ValueHolder.updateValue(holder, value, UpdateSpecs.defaultSpec)
            }
            else -> {
                // Split total wait: a duration under 8 ms makes this first delay negative, which
                // returns at once, so the wait is then 8 ms.
                kotlinx.coroutines.delay(durationMs - 8)
                kotlinx.coroutines.delay(8)
                val holder = source as PendingResumeHolder
                // A holder with no kept continuation is left untouched; nothing is resumed.
                holder.continuation?.resumeWithException(DelayElapsedException(durationMs))
            }
        }
    }
}
