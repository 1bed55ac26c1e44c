/*
 * Runs one timer step between the connection's before and after hooks, passing a packed value
 * through each stage and returning the start value combined with the step and post-step results.
 */
package com.garvira

internal class TimerSyncLambda(
    private val timer: ScrollSettings,
    private var timestamp: Long = 0
) {
    suspend operator fun invoke(): PackedValue {
        val currentTimestamp: Long = timestamp

        // Three stages: the connection's pre-step, the step itself, then the connection's post-step
        val timeDiff1 = timer.connection.beforeStep(currentTimestamp)
        val newTimestamp1 = PackedValue.combine(currentTimestamp, timeDiff1.packed)

        val stepResult = timer.step(newTimestamp1)
        val timeDiff2 = PackedValue.combine(newTimestamp1, stepResult.packed)

        val afterResult = timer.connection.afterStep(timeDiff2, stepResult.packed)
        // The pre-step result only shifts the input to the step; only the step and post-step packs
        // are combined onto the starting timestamp.
        val finalTimestamp = PackedValue.combine(currentTimestamp, PackedValue.combine(stepResult.packed, afterResult.packed))

        return PackedValue(finalTimestamp)
    }
}
