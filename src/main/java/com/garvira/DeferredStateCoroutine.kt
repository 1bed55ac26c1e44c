package com.garvira

/**
 * Kind zero and kind one differ only in which bridge runs its bounds updates.
 */
suspend fun DeferredOwner.runKindZero() {
    view.accessibilityBridge.runBoundsUpdates()
}

suspend fun DeferredOwner.runKindOne() {
    view.contentCaptureBridge.runBoundsUpdates()
}
