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

    /** Graph events for the root NavHost; the same one buffer slot lets tryEmit succeed. */
    val _otpCheckEvent = MutableSharedFlow<GraphEvent>(extraBufferCapacity = 1)
}
