/*
 * A coroutine scope tied to a View that borrows its context from the given scope. observeAndRun
 * builds a starter and a saver, both bound to this object, and runs them in a SuspendTask that
 * shares pendingJob. Being Nothing, it ends only by throwing.
 */
package com.garvira

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewCoroutineScope(
    val view: View,
    val state: Mapper,
    val scope: CoroutineScope,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Shared with the SuspendTask started by observeAndRun, and readable and swappable atomically
     * across threads.
     */
    val pendingJob = AtomicReference<Any?>(null)

    suspend fun observeAndRun(request: InputMethodRequest): Nothing {
        val starter = CollectFlowHolder(2, request, this)
        val saver = ViewSaver(4, null, this)
        coroutineScope<Nothing>(SuspendTask(starter, pendingJob, saver, null) as suspend CoroutineScope.() -> Nothing)
    }
}
