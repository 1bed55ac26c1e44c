package com.garvira

import kotlinx.coroutines.flow.MutableSharedFlow

/** Which top-level graph the root opens next. */
sealed interface GraphEvent

/** Sign-in is needed: the root opens the auth graph. */
data object AuthGraphEvent : GraphEvent

/** Where a completed sign-in (or an accepted stored token) leads. */
enum class OtpCheckResult : GraphEvent { PLAY_STORE, NOTHING, MAIN }

object EventBus {
    /**
     * One extra buffer slot lets a single event be emitted without a waiting collector.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * Graph events for the root NavHost. The last one is kept until the root has handled it, so an
     * event sent before the root collects (a fast splash check) is not lost.
     */
    val graphEvents = MutableSharedFlow<GraphEvent>(replay = 1)
}
