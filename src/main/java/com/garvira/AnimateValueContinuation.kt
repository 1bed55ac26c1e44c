/*
 * Retargets a seekable transition: a new targetValue resets the running animation and restarts the
 * transition at play time 0 and the given fraction, while an unchanged target only drops the
 * current animation and returns early if the state is already there. It then applies the fraction,
 * starts any initial animations and waits for the target.
 */
package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateValueContinuation(
    val targetValue: Any?,
    val currentValue: Any?,
    val seekState: SeekState,
    val transition: AnimatedTransition,
    val fraction: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (targetValue != currentValue) {
            SeekState.resetAnimation(seekState)
        } else {
            seekState.currentAnimation = null
            if (seekState.currentState.value == targetValue) {
                return
            }
        }
        if (targetValue != currentValue) {
            transition.updateTargetState(targetValue)
            transition.setPlayTime(0L)
            seekState.targetState.value = targetValue
            transition.resetFraction(fraction)
        }
        seekState.updateFraction(fraction)
        if (seekState.initialAnimations.isNotEmpty()) {
            scope.launch(block = StateAnimationJob(14, null, seekState))
        } else {
            seekState.lastFrameTimeNanos = Long.MIN_VALUE
        }
        // Duration is recalculated only after the target state has been reached.
        SeekState.awaitTargetState(seekState)
        seekState.recalculateDuration()
    }
}
