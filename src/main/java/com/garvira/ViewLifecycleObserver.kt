/*
 * Maps lifecycle events onto a start latch and a frame clock: create hands setup to the holder,
 * start opens the latch and unpauses the clock, stop pauses the clock, and destroy cancels it.
 * Waiting continuations are taken out under their lock, and the clock's next awaiter is resumed
 * only after that lock is released.
 */
package com.garvira

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class ViewLifecycleObserver(
    private val scope: CoroutineScope,
    private val stateHolder: StateHolder?,
    private val resumable: ResumableSource,
    private val lifecycleHolder: Holder,
    private val view: View
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_CREATE -> {
                // UNDISPATCHED runs onCreate on the current thread until its first suspension, so
                // setup begins before this callback returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    lifecycleHolder.onCreate(resumable, source, this@ViewLifecycleObserver, view)
                }
            }
            LifecycleEvent.ON_START -> {
                if (stateHolder != null) {
                    val latch = stateHolder.latch
                    synchronized(latch.lock) {
                        // JVM monitors are reentrant, so taking the lock again here does not
                        // block.
                        val isOpen = synchronized(latch.lock) { latch.isOpen }
                        if (!isOpen) {
                            // Swap in the spare list so the current awaiters can be resumed and cleared
                            val awaiters = latch.awaiters
                            latch.awaiters = latch.spareList
                            latch.spareList = awaiters
                            latch.isOpen = true
                            for (index in 0 until awaiters.size) {
                                awaiters[index].resume(Unit)
                            }
                            awaiters.clear()
                        }
                    }
                }
                // Only a paused clock hands back its next awaiter; if the clock is not paused,
                // nothing is resumed.
                val awaiter = synchronized(resumable.stateLock) {
                    if (resumable.frameClockPaused) {
                        resumable.frameClockPaused = false
                        resumable.nextAwaiterLocked()
                    } else {
                        null
                    }
                }
                awaiter?.resume(Unit)
            }
            // Pausing only sets the flag under the lock; ON_START clears it again.
            LifecycleEvent.ON_STOP -> synchronized(resumable.stateLock) {
                resumable.frameClockPaused = true
            }
            LifecycleEvent.ON_DESTROY -> resumable.cancel()
            LifecycleEvent.ON_PAUSE -> Unit
            LifecycleEvent.ON_RESUME, LifecycleEvent.ON_ANY -> { }
        }
    }
}
