/*
 * Scrolls smoothly toward a target that may change, repeating a pass while a shared flag is set.
 * Each pass measures the gap between the target and the animation value. A large gap, when the
 * scroller is not busy, is covered by one immediate threshold step and then a tween. Otherwise the
 * whole gap is scrolled at once. Scroller.awaitFrame's result decides whether another pass runs.
 */
package com.garvira

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

class ScrollAnimationCoroutine(
    private val target: FloatHolder,
    private val animation: AnimationStateHolder<AnimationState<Float, AnimationVector1D>>,
    private val scrollState: AnimationStateHolder<ScrollFlags>,
    private val threshold: Float,
    private val scroller: Scroller,
    private val duration: Float,
    private val settings: ScrollSettings
) {
    suspend fun run(scope: CoroutineScope) {
        val shouldRun = FlagHolder().apply { value = true }
        while (shouldRun.value) {
            // Each pass clears the flag, so the loop repeats only if the flag is set again before
            // the check.
            shouldRun.value = false
            // Signed remaining distance, e.g. target 500 and value 200 give 300.
            val d = target.value - animation.value.value
            val scrollObj = scrollState.value
            // Far from the target: jump one threshold step, then animate the remaining distance
            if (!scrollObj.isBusy && !(Math.abs(d) < threshold)) {
                // Threshold 120 with d = -300 gives -120.
                val amount = threshold * sign(d)
                scroller.scrollBy(scope, amount)
                // The step is added to the animation value so the tween starts where the content
                // now is.
                animation.value = animation.value.copy(value = animation.value.value + amount)
                // Animation length in milliseconds, capped at 100
                var steps = ((target.value - animation.value.value).absoluteValue / duration).roundToInt()
                if (steps > 100) steps = 100
                
                val callback = ScrollCallback(scroller, scrollState, target, settings, shouldRun)
                val animatedFloat = FloatHolder().apply { value = animation.value.value }
                val animSpec = tween<Float>(durationMillis = steps, easing = bk0.c)
                
                animation.value.animateTo(target.value, animSpec, true) {
                    // Scrolls only the change since the previous frame, so the per-frame deltas
                    // add up to the animated distance.
                    scroller.scrollBy(scope, value - animatedFloat.value)
                    animatedFloat.value = value
                    callback.invoke(this)
                }
                
                if (!shouldRun.value) {
                    // The wait passes 50 minus the tween length, e.g. 30 after a 20 ms tween.
                    shouldRun.value = Scroller.awaitFrame(scroller, scrollState, target, settings, animation, (50 - steps.toLong()))
                }
            } else {
                // A busy scroller or a gap below the threshold is scrolled in one jump.
                scroller.scrollBy(scope, d)
                shouldRun.value = Scroller.awaitFrame(scroller, scrollState, target, settings, animation, 50L)
            }
        }
    }
}
