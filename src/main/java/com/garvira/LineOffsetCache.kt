package com.garvira

/**
 * Either caches a position lookup on a [TextLayoutState], keyed by the offset, whether the
 * offset sits at a line edge and which lookup was made, or sums up the results of a
 * [FloatSuspendFunction] in [accumulated].
 */
class LineOffsetCache {
    @JvmField
    var accumulated = 0f

    @JvmField
    var lastKey: Int

    @JvmField
    val source: Any

    constructor(targetOffset: Int, accumulator: FloatSuspendFunction) {
        lastKey = targetOffset
        source = accumulator
    }

    constructor(staticTextState: TextLayoutState) {
        source = staticTextState
        // -1 is a sentinel meaning "no valid key yet"; real keys are always >= 0.
        lastKey = -1
    }

    suspend fun accumulateDelta(delta: Float) {
        // Only valid on an instance built with the accumulator constructor; on a TextLayoutState
        // instance the cast throws.
        accumulated += (source as FloatSuspendFunction).invoke(delta)
    }

    fun computeOffset(
        layoutInOriginalTextOffset: Int,
        isVisual: Boolean,
        cacheResult: Boolean,
        isIncludeDecoration: Boolean,
    ): Float {
        val staticTextState = source as TextLayoutState

        // Non-visual lookups never count as a line edge, so they always use key slots 1 or 3.
        val edgeCorrection = if (!isVisual) {
            false
        } else {
            val lineResult = CoroutineUtils.lineForOffset(
                staticTextState.layout,
                layoutInOriginalTextOffset,
                isVisual
            )
            val lineStart = staticTextState.layout.getLineStart(lineResult)
            val lineEnd = staticTextState.lineEnd(lineResult)
            layoutInOriginalTextOffset == lineStart || layoutInOriginalTextOffset == lineEnd
        }

        // Four keys per offset: which lookup was made and whether the offset is a line edge.
        val currentKey = layoutInOriginalTextOffset * 4 + if (isIncludeDecoration) {
            if (edgeCorrection) 0 else 1
        } else {
            if (edgeCorrection) 2 else 3
        }

        // A hit returns the stored value without repeating the layout lookup.
        if (currentKey == lastKey) {
            return accumulated
        }

        val offset = if (isIncludeDecoration) {
            staticTextState.horizontal(layoutInOriginalTextOffset, isVisual)
        } else {
            staticTextState.vertical(layoutInOriginalTextOffset, isVisual)
        }

        // With cacheResult false the value is returned but the earlier key and value stay cached.
        if (cacheResult) {
            lastKey = currentKey
            accumulated = offset
        }

        return offset
    }
}
