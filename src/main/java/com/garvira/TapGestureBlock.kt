/*
 * Turns one pointer gesture into tap, double tap or long press callbacks while keeping
 * `pressState` in step. Each down is consumed, and `pressState` is reset before `onPress` is
 * launched. Later `pressState` calls go through `launchAwaitingReset` with that reset job. A long
 * press on either press calls `onLongPress` and ends the gesture with no tap. A second down within
 * `secondTapTimeout` makes a double tap, and a canceled second press falls back to `onTap` at the
 * first release position.
 */
package com.garvira

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TapGestureBlock(
    @JvmField val scope: CoroutineScope,
    @JvmField val onPress: suspend PressState.(PointerOffset) -> Unit,
    @JvmField val onLongPress: ((PointerOffset) -> Unit)?,
    @JvmField val onDoubleTap: ((PointerOffset) -> Unit)?,
    @JvmField val onTap: (PointerOffset) -> Unit,
    @JvmField val pressState: PressState
) : suspend (PointerEventHandlerCoroutine) -> Unit {
    override suspend fun invoke(gestureScope: PointerEventHandlerCoroutine) {
        val firstDown = awaitFirstDown(gestureScope)
        firstDown.consume()
        // `UNDISPATCHED` runs the reset in the caller's thread until its first suspension, before
        // `onPress` is launched.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressState.reset() }
        // `onPress` is compared by identity, so only the `NoPressAction` instance itself skips
        // launching it.
        if (onPress !== NoPressAction) {
            launchAwaitingReset(scope, resetJob) { onPress(pressState, PointerOffset(firstDown.position)) }
        }

        // Waits for the first release; a long press ends the gesture here
        val firstUp: PointerInputChange?
        if (onLongPress != null) {
            firstUp = when (val result = awaitLongPressOrUp(gestureScope, EventPass.Main)) {
                LongPressDetected -> {
                    onLongPress.invoke(PointerOffset(firstDown.position))
                    consumeUntilUp(gestureScope)
                    launchAwaitingReset(scope, resetJob) { pressState.cancel() }
                    return
                }
                is PressReleased -> result.change
                is PressCanceled -> null
            }
        } else {
            firstUp = awaitUpOrCancel(gestureScope, EventPass.Main)
        }

        val releaseJob: Job
        if (firstUp == null) {
            releaseJob = launchAwaitingReset(scope, resetJob) { pressState.cancel() }
        } else {
            firstUp.consume()
            releaseJob = launchAwaitingReset(scope, resetJob) { pressState.release() }
        }
        // A canceled first press ends the gesture after cancelling `pressState`, with no tap
        // callback.
        if (firstUp == null) {
            return
        }
        if (onDoubleTap == null) {
            onTap(PointerOffset(firstUp.position))
            return
        }

        // A second press within the timeout turns the tap into a double tap
        val secondDown = gestureScope.withTimeoutOrNull(gestureScope.configuration.secondTapTimeout) {
            awaitSecondDown(firstUp)
        }
        if (secondDown == null) {
            onTap(PointerOffset(firstUp.position))
            return
        }
        // The second reset waits for the first release job, so the first press's state change
        // finishes before the state is reset for the second press.
        val secondResetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            pressState.reset()
        }
        if (onPress !== NoPressAction) {
            launchAwaitingReset(scope, secondResetJob) { onPress(pressState, PointerOffset(secondDown.position)) }
        }

        val secondUp: PointerInputChange?
        if (onLongPress != null) {
            secondUp = when (val result = awaitLongPressOrUp(gestureScope, EventPass.Main)) {
                LongPressDetected -> {
                    onLongPress.invoke(PointerOffset(secondDown.position))
                    consumeUntilUp(gestureScope)
                    launchAwaitingReset(scope, secondResetJob) { pressState.cancel() }
                    return
                }
                is PressReleased -> result.change
                is PressCanceled -> null
            }
        } else {
            secondUp = awaitUpOrCancel(gestureScope, EventPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            launchAwaitingReset(scope, secondResetJob) { pressState.release() }
            onDoubleTap(PointerOffset(secondUp.position))
            return
        }
        // A canceled second press cancels `pressState` but still reports the first press as a tap
        // at `firstUp`'s position.
        launchAwaitingReset(scope, secondResetJob) { pressState.cancel() }
        onTap(PointerOffset(firstUp.position))
    }
}
