/*
 * Runs one of three operations on a DataStoreImpl, chosen by mode: 0 initializes it, 1 waits on
 * pagingHint and then collects the coordinator's updates, and any other mode loads its state.
 */
package com.garvira

import kotlinx.coroutines.flow.conflate

class StateWatcher(private val source: DataStoreImpl, private val mode: Int) {
    suspend fun watch(): Any? {
        when (mode) {
            0 -> source.initialize()
            1 -> {
                source.pagingHint.deferred.await()
                // conflate drops intermediate updates while StateCollector is busy, so it sees
                // only the latest one.
                source.coordinator().updates.conflate().collect(StateCollector(4, source))
            }
            else -> {
                // A stored failure is handed back without loading again.
                if (source.resultHolder.current() is FailureResult) return source.resultHolder.current()
                try {
                    source.prepare()
                } catch (e: Throwable) {
                    // A failure in prepare is returned with version -1 instead of being thrown,
                    // and loadState is skipped.
                    return FailureBox(e, -1)
                }
                return source.loadState(false)
            }
        }
        return Unit
    }
}
