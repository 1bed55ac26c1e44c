/*
 * Handles flings by choosing between a decay animation and a snap animation. onFling delegates to
 * dragAndGetDelta, which runs performDrag on the dispatcher context. It reports the state's
 * current value only when the resulting offset is nonzero. fling compares the distance travelled
 * by decay with the offset to pick a strategy, and equality and hashing cover the three
 * constructor specs.
 */
package com.garvira

import kotlinx.coroutines.withContext

internal class SnapFlingBehavior(
    val scrollScope: AnchorProvider,
    val flingSpec: FlingSpec,
    val snapSpec: SnapSpec
) : FlingHandler {
    val dispatcher: ScaleContext = androidx.compose.foundation.gestures.a.c

    suspend fun fling(scope: ScrollScope, velocity: Float, offset: Float, step: FlingStep): Any {
        // When the velocity or the offset is zero, no animation runs and the result is built
        // directly from the inputs.
        if (Math.abs(velocity) != 0.0f && Math.abs(offset) != 0.0f) {
            val decaySpec = flingSpec
            // If the distance the velocity decays over reaches the offset's magnitude, decay is
            // used; otherwise it snaps.
            val strategy = if (Math.abs((Calculator(14, decaySpec.animation).compute(FloatBox(0.0f), FloatBox(velocity)) as FloatBox).value) >= Math.abs(offset)) {
                // Example: a decay distance of 600 against an offset of -400 compares 600 ≥ 400,
                // so decay runs; the offset's sign plays no part in the choice.
                DecayApproach(25, decaySpec)
            } else {
                SnapApproach(16, snapSpec)
            }
            return strategy.animate(scope, velocity, offset, step).state
        }
        return ResultFactory.create(velocity, offset, 28)
    }

    override suspend fun onFling(scope: ScrollingScope, velocity: Float): Float {
        return dragAndGetDelta(scope, velocity, DefaultCallbacks.floatCallback)
    }

    suspend fun performDrag(scope: ScrollScope, offset: Float, step: (Float) -> Unit): AnimationResult {
        val result = withContext(dispatcher, TaskBlock(this, offset, step, scope))
        // After the block finishes, step is invoked once more with 0.
        step(0.0f)
        return result
    }

    suspend fun dragAndGetDelta(scope: ScrollScope, offset: Float, onStep: (Float) -> Unit): Float {
        val result = performDrag(scope, offset, onStep)
        val floatValue = result.offset
        val state = result.state
        // A zero offset returns 0 without reading the state.
        val float = if (floatValue != 0.0f) (state.current() as Number).toFloat() else 0.0f
        return float
    }

    override fun equals(other: Any?): Boolean {
        if (other is SnapFlingBehavior) {
            return other.snapSpec == this.snapSpec &&
                   other.flingSpec == this.flingSpec &&
                   other.scrollScope == this.scrollScope
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same three fields that equals compares, so equal instances always hash equally.
        return scrollScope.hashCode() + ((flingSpec.hashCode() + snapSpec.hashCode() * 31) * 31)
    }
}
