/*
 * Suspends for one of four tasks picked by mode. Mode 0 shows a floating action mode over a view
 * and waits for a result on a channel. Mode 1 publishes a StateValue until its result channel
 * answers. Mode 2 syncs a DataStoreImpl and pairs the outcome with true. Other modes swap in a new
 * handle while collecting updates. Each branch that waits undoes what it set in a finally block,
 * so cancellation cleans up too.
 */
package com.garvira

import android.os.Looper
import android.view.ActionMode

class ViewActionModeLauncher(private val owner: Any?, private val argument: Any?, private val mode: Int) {
    /**
     * Building from a DataStoreImpl selects mode 2.
     */
    constructor(source: DataStoreImpl) : this(null, source, 2)

    suspend fun launch(): Any? {
        when (mode) {
            0 -> {
                val viewHolder = owner as ViewHolder
                val lifecycleCleaner = viewHolder.cleaner
                val containerView = viewHolder.view
                val channelHolder = ReceiveChannelHolder()
                val payload = argument as ActionModeArg
                var modeCallback = ActionModeCallback(channelHolder, ActionCallback(viewHolder, payload, 0), ActionCallback(viewHolder, payload, 1), containerView)
                // The interceptor may replace the callback; if it returns null, the original
                // callback is kept.
                viewHolder.callbackInterceptor?.let { function -> function(modeCallback)?.also { modeCallback = it } }
                // Off the view's thread the start is posted to the view instead.
                if (containerView.handler?.looper != Looper.myLooper()) {
                    // The runnable is stored in pendingStart so the finally block can remove it if
                    // it has not run yet.
                    val retry = viewHolder.pendingStart ?: ViewRunnable(viewHolder, modeCallback, channelHolder, 0).also { viewHolder.pendingStart = it }
                    containerView.post(retry)
                } else {
                    // If the view refuses the action mode, release the cleaner and return at once
                    // without waiting on the channel.
                    val mode = containerView.startActionMode(ActionModeWrapper(modeCallback), ActionMode.TYPE_FLOATING) ?: return Unit.also { lifecycleCleaner.release() }
                    viewHolder.actionMode = mode
                }
                // This waits for the mode's result. On return or cancellation the cleaner is
                // released, any action mode is finished, a pending post is removed and actionMode
                // is cleared.
                try { channelHolder.channel.receive() } finally {
                    lifecycleCleaner.release()
                    viewHolder.actionMode?.finish()
                    viewHolder.pendingStart?.let(containerView::removeCallbacks)
                    viewHolder.actionMode = null
                }
            }
            1 -> {
                val stateValue = argument as StateValue
                val stateHolder = (owner as StateOwner).activeValue
                try {
                    stateHolder.value = stateValue
                    // The holder exposes the value only while waiting on resultChannel, and is
                    // reset to null even if the wait is cancelled.
                    stateValue.resultChannel.receive()
                } finally {
                    stateHolder.value = null
                }
            }
            2 -> {
                val source = argument as DataStoreImpl
                return try {
                    // A sync failure becomes a FailureBox carrying the coordinator's current
                    // version. Both outcomes are wrapped in a MerchantProfilePair with true.
                    source.syncState(true)
                } catch (e: Throwable) {
                    FailureBox(e, source.coordinator().getVersion())
                }.let { MerchantProfilePair(it, true) }
            }
            else -> {
                val channelArg = argument as ChannelArg
                val flowOwner = owner as ChannelOwner2
                val collectorLambda = channelArg.handle
                val previousData = flowOwner.handle
                flowOwner.handle = collectorLambda
                // The previous handle comes back when the collection ends or is cancelled.
                try {
                    channelArg.updates.collect(CollectorLambda(4, flowOwner, channelArg))
                } finally {
                    flowOwner.handle = previousData
                }
            }
        }
        // Mode 2, and mode 0 when the view refuses, return earlier; the other paths end here with
        // Unit after their wait or collection ends.
        return Unit
    }
}
