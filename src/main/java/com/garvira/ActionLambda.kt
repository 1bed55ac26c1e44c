/*
 * Sends one action through source.dispatch: kind 0 wraps target in LeftAction, kind 1 wraps it in
 * RightAction, and any other kind sends target unchanged.
 */
package com.garvira

internal class ActionLambda(
    private val kind: Int,
    private val target: ActionTarget,
    private val source: ScopeOwner
) {
    constructor(source: ScopeOwner, target: ActionTarget) : this(2, target, source)

    suspend operator fun invoke() {
        when (kind) {
            0 -> source.dispatch(LeftAction(target))
            1 -> source.dispatch(RightAction(target))
            else -> source.dispatch(target)
        }
    }
}
