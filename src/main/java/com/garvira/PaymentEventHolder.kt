/*
 * Holds a shared flow that keeps only its latest event and replays it to new collectors, along
 * with a settable payment listener.
 */
package com.garvira

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class PaymentEventHolder {
    val events: MutableSharedFlow<Any?> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    var listener: PaymentListener? = null
}
