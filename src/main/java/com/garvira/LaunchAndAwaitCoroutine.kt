package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Waits for a press and its release; a release ends the press and reports a tap.
suspend fun PointerScope.launchAndAwait(
    scope: CoroutineScope,
    onPress: suspend PressScope.(PointerPosition) -> Unit,
    onTap: (PointerPosition) -> Unit,
    pressScope: PressScope
) {
    // Starts undispatched, so the reset runs up to its first suspension before the down event is
    // awaited.
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED, block = ResetPressBlock(pressScope, null, 0))
    val down = awaitDown()
    down.consume()
    // The press block launches only when onPress is not the NoPressAction sentinel.
    if (onPress !== NoPressAction) {
        scope.launchAfterReset(resetJob, PressBlock(onPress, pressScope, down, null))
    }
    val up = awaitUpOrCancel(PointerPass.Main)
    // A null up event means the gesture was cancelled: the press ends with kind 0 and no tap is
    // reported.
    if (up == null) {
        scope.launchAfterReset(resetJob, EndPressBlock(pressScope, null, 0))
    } else {
        up.consume()
        scope.launchAfterReset(resetJob, EndPressBlock(pressScope, null, 1))
        onTap(PointerPosition(up.position))
    }
}
