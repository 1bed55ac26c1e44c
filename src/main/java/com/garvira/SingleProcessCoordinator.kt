/*
 * Guards work with one coroutine Mutex shared by withLock and withTryLock, and reports a version
 * read from the counter's AtomicInteger state. withLock suspends until the lock is free, while
 * withTryLock never waits.
 */
package com.garvira

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleProcessCoordinator(filePath: String) {
    val mutex: Mutex = Mutex()
    val counter: AtomicCounter = AtomicCounter(11)

    val updates: Flow<Any?> = flow(FlowBuilderArg(2, 3, null))

    /**
     * Throws ClassCastException if the counter's state is not an AtomicInteger.
     */
    fun getVersion(): Int = (counter.state as AtomicInteger).get()

    suspend fun withLock(action: suspend () -> Any?): Any? = mutex.withLock { action() }

    // Runs the block whether or not the lock was free; it is told which.
    suspend fun withTryLock(block: suspend (Boolean) -> Any?): Any? {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            // The lock is released only when this call took it, so a block that ran without the
            // lock cannot free another holder's lock.
            if (acquired) mutex.unlock()
        }
    }
}
