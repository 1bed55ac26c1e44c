/*
 * Acts as both the Continuation and the Density receiver for one pointer-input handler body run by
 * owner. While the body waits, suspendWithMode records the requested EventPass and the pending
 * continuation. When the body finishes, resumeWith removes this object from owner.pending under
 * owner.lock and passes the result to resultContinuation. The timeout helpers race the body
 * against a DelayedResume job launched in owner.scope. Density calls go to owner, except toPx and
 * toSize, which compute from getDensity directly.
 */
package com.garvira

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerEventHandlerCoroutine(
    val owner: PointerInputHandler,
    val resultContinuation: CancellableContinuation<Any?>,
) : Density, Continuation<Any?> {

    /**
     * Holds the continuation of the current suspendWithMode call; withTimeoutLimit fails it at
     * once when the limit is not positive.
     */
    var continuation: CancellableContinuation<Any?>? = null

    /**
     * The same object as owner, kept under a second name for the Density calls.
     */
    val delegate = owner
    var threadMode: EventPass = EventPass.Main

    override val context: CoroutineContext = EmptyCoroutineContext

    /**
     * The pending entry is removed under the owner's lock, and the caller is resumed only after
     * the lock is released.
     */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(owner.lock) {
            owner.pending.remove(this)
        }
        resultContinuation.resumeWith(result)
    }

    suspend fun suspendWithMode(mode: EventPass): Any? =
        suspendCancellableCoroutine { c ->
            threadMode = mode
            continuation = c
        }

    /**
     * For each axis, takes half of the amount by which the minimum touch target exceeds the node
     * size, and never less than 0. Example: a target 48 wide on a node 40 wide gives (48 - 40) / 2
     * = 4; a node 60 wide gives 0. The x and y values are packed into the high and low 32 bits.
     */
    fun centerOffset(): Long {
        val touchSize = owner.toPxSize(ClocksKt.layoutNode(owner).coords.minimumTouchTargetSize())
        val targetSize = owner.size
        val cx = maxOf(0f, Float.fromBits((touchSize shr 32).toInt()) - (targetSize shr 32).toInt()) / 2f
        val cy = maxOf(0f, Float.fromBits((touchSize and 0xFFFFFFFFL).toInt()) - (targetSize and 0xFFFFFFFFL).toInt()) / 2f
        return (cx.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun viewConfig(): ViewConfig = ClocksKt.layoutNode(owner).coords

    suspend fun withTimeoutLimit(timeMs: Long, fetchData: suspend PointerEventHandlerCoroutine.() -> Any?): Any? {
        if (timeMs <= 0L) {
            continuation?.resumeWith(Result.failure(TimeoutException(timeMs)))
        }
        // The timer coroutine runs beside the body, and the finally block cancels it whatever way
        // the body ends, so it never outlives the call.
        val job = owner.scope.launch(block = DelayedResume(timeMs, this, null) as suspend CoroutineScope.() -> Unit)
        try {
            return fetchData.invoke(this)
        } finally {
            job.cancel(CancelReason.completed)
        }
    }

    /**
     * Turns a TimeoutException from withTimeoutLimit into null; any other exception still
     * propagates.
     */
    suspend fun withTimeoutOrNull(timeMs: Long, fetchData: suspend PointerEventHandlerCoroutine.() -> Any?): Any? =
        try {
            withTimeoutLimit(timeMs, fetchData)
        } catch (e: TimeoutException) {
            null
        }

    // Density interface methods
    override fun getDensity(): Float = delegate.getDensity()
    override fun fontScale(): Float = delegate.fontScale()
    override fun toPx(value: Float): Float = delegate.getDensity() * value
    override fun toSize(value: Float): Float = value / delegate.getDensity()
    override fun roundToPx(value: Float): Int = delegate.roundToPx(value)
    override fun toFloat(value: Long): Float = delegate.toFloat(value)
    override fun unitToDp(value: Long): Float = delegate.unitToDp(value)
    override fun toPxSize(value: Long): Long = delegate.toPxSize(value)
    override fun toDpSize(packedValue: Long): Long = delegate.toDpSize(packedValue)
    override fun toPixels(value: Float): Long = delegate.toPixels(value)
    override fun floatToSp(value: Float): Long = delegate.floatToSp(value)
    override fun toSpValue(value: Int): Float = delegate.toSpValue(value)
}
