package com.garvira

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * Pairs an existing stream with its owner before emitting it.
 */
suspend fun FlowCollector<Any?>.emitKindZero(data: PagedStream, owner: StreamOwner) {
    emit(OwnedStream(owner, data))
}

// Wraps the generation's page events together with receivers for retries and hints.
suspend fun FlowCollector<Any?>.emitKindOne(generation: FetchGeneration, source: PageSource) {
    val flow = generation.snapshot.pageEvents.onEach(PageEventAction(2, 2, null))
    val retryEventBus = source.retryEvents
    val receiver = RetryReceiver()
    receiver.source = source
    receiver.retryEventBus = retryEventBus
    val hintForwarder = HintForwarder(generation.snapshot)
    // The stream carries the page events, the retry receiver and the hint forwarder, with no
    // cached event.
    emit(PagedStream(flow, receiver, hintForwarder, PagingDefaults.noCachedEvent))
}
