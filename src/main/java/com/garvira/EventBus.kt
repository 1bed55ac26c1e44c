package com.garvira

import kotlinx.coroutines.flow.MutableSharedFlow

object EventBus {
    /**
     * One extra buffer slot lets a single event be emitted without a waiting collector.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}
