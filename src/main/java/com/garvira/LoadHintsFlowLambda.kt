/*
 * Builds the flow of load hints for one load type of a paging source and emits all of it into the
 * collector passed to invoke. It first takes the mutex of the shared paging state and reads the
 * load state for that type. If that end is already reached, it stops there and an empty flow is
 * emitted. Otherwise it marks the load as incomplete, unless the state is an error, and releases
 * the lock. It then takes the prepend or append hint buffer, skips the replayed hint for
 * generations after zero and tags each hint with the generation. The label field records the step
 * to resume at: waiting for the lock, or waiting for emitAll to finish.
 */
package com.garvira

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex

/**
 * Emits the hints for [loadType], or nothing when that end of the data is already reached.
 */
class LoadHintsFlowLambda(
    completion: CoroutineContinuation?,
    @JvmField val pagingState: PagingStateHolder,
    @JvmField val loadType: LoadTypeKey
) : CoroutineLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resumption step: 0 means not started, 1 means suspended in mutex.lock, and 2 means suspended
     * in emitAll. Any other value on resume throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var collector: FlowCollector<Any?>? = null

    /**
     * Before the first step this holds the generation number given to invoke. While waiting on the
     * lock it holds the LockedPagingState.
     */
    @JvmField
    var spilledState: Any? = null

    @JvmField
    var mutex: Mutex? = null

    /**
     * Generation saved across the lock suspension. Zero keeps the replayed hint, and any other
     * value drops it.
     */
    @JvmField
    var generationId: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, generation: Any?, completion: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        val lambda = LoadHintsFlowLambda(completion as CoroutineContinuation, pagingState, loadType)
        lambda.collector = flowCollector
        lambda.spilledState = generation
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    // Starts a suspending call that resumes this lambda when it completes later; returns the suspension marker if it suspended.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

    override fun invokeSuspend(result: Any?): Any? {
        val loadType = this.loadType
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val label = this.label
        val pagingState = this.pagingState
        val generationId: Int
        val mutex: Mutex
        val lockedState: LockedPagingState
        val collector: FlowCollector<Any?>
        // A nonzero label means this is a resumption. Label 1 restores the values saved before the
        // lock call, and label 2 only checks the result of emitAll.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            generationId = this.generationId
            mutex = this.mutex!!
            lockedState = this.spilledState as LockedPagingState
            collector = this.collector!!
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            collector = this.collector!!
            // The generation must arrive as a Number. Any other type fails the cast here.
            generationId = (this.spilledState as Number).toInt()
            lockedState = pagingState.stateLock
            mutex = lockedState.mutex
            this.collector = collector
            this.spilledState = lockedState
            this.mutex = mutex
            this.generationId = generationId
            // The label and the saved fields are set before the lock call, so a later resume takes
            // the label 1 path with the same values.
            this.label = 1
            if (callSuspending { mutex.lock(null) } == suspended) {
                return suspended
            }
        }
        // The lock is released in finally. It is released on the endReached early return and on
        // any exception from the state reads.
        val flow: Flow<Any?> = run hints@{
            try {
                val loadStates = lockedState.state.sourceLoadStates
                // With endReached, no buffer is touched and the collector receives an empty flow,
                // so collection ends at once.
                if (loadStates.loadStateOf(loadType) == LoadStatus.endReached) {
                    return@hints flowOf<GenerationalHint>()
                }
                // An error status is left in place so the error stays visible. Any other non-end
                // status becomes incomplete.
                if (loadStates.loadStateOf(loadType) !is ErrorStatus) {
                    loadStates.setLoadState(loadType, LoadStatus.incomplete)
                }
            } finally {
                mutex.unlock(null)
            }
            val hintChannels = pagingState.hintHandler.state as HintChannels
            val ordinal = loadType.ordinal
            val hints: MutableSharedFlow<*>
            // Ordinal 1 selects the prepend buffer and ordinal 2 the append buffer. Any other
            // ordinal throws IllegalArgumentException.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw IllegalArgumentException("invalid load type for hints")
                }
                hints = (hintChannels.appendHints as HintBuffer).flow
            } else {
                hints = (hintChannels.prependHints as HintBuffer).flow
            }
            // Skip the replayed hint unless this is the first generation.
            val dropped = hints.drop(if (generationId == 0) 0 else 1)
            // Each hint from the buffer is paired with the generation. For example, generation 3
            // skips the first replayed hint and tags the rest with 3.
            GenerationalHintFlow(dropped, generationId)
        }
        // References are cleared before the final suspension, so the collector and the mutex are
        // not held while emitAll runs.
        this.collector = null
        this.spilledState = null
        this.mutex = null
        this.label = 2
        // Label 2 is set first, so a resume after emitAll only checks the result and returns Unit.
        if (callSuspending { collector.emitAll(flow) } == suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }
}
