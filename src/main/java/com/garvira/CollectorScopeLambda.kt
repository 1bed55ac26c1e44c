package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Keeps a side job running while waiting for the first element, and cancels it afterwards.
suspend fun CoroutineScope.collectWithJob(channel: Channel<ScrollFlags>): ScrollFlags {
    val job = launch(block = BackgroundBlock(2, 0, null))
    return try {
        channel.receive()
    } finally {
        // The finally block also cancels the job when receive throws or the caller is cancelled.
        job.cancel()
    }
}
