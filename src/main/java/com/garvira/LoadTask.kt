/*
 * Runs one of three pointer-gesture bodies as a hand-written suspend lambda taking two arguments,
 * chosen by kind: 0 runs a GestureScopeBlock inside coroutineScope, 1 loops SelectionGestureBlock
 * through UiUtils.forEachGesture, and any other kind wires drag callbacks into a DragGestureBlock.
 * invoke builds a fresh instance through create and starts it. invokeSuspend then steps through a
 * two-state label machine that either finishes at once or suspends and is resumed later with the
 * body's result.
 */
package com.garvira

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class LoadTask(
    val source: GestureScope,
    val param: DragObserver,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * State of the machine: 0 means not started, 1 means the body was started and the next resume
     * carries its outcome.
     */
    var label: Int = 0

    /**
     * Returns COROUTINE_SUSPENDED while the body is suspended, otherwise Unit; a failed result at
     * either state is rethrown by throwOnFailure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Set before the body starts so that a later resume lands in branch 1 rather than
                // starting the body a second time.
                label = 1
                val outcome = when (kind) {
                    0 -> suspend {
                        coroutineScope(GestureScopeBlock(source, param, null, 3) as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    1 -> suspend {
                        UiUtils.forEachGesture(source, SelectionGestureBlock(2, null, param))
                    }.startCoroutineUninterceptedOrReturn(this)
                    else -> {
                        // Kind 0 of DragMoveAction serves moves and kind 1 serves cancellation;
                        // both are bound to the same param.
                        val onStart = DragStartAction(param, 0)
                        val onMove = DragMoveAction(param, 0)
                        val onCancel = DragMoveAction(param, 1)
                        val onEnd = DragEndAction(10, param)
                        val startAdapter = StartActionAdapter(4, onStart)
                        val moveAdapter = MoveActionAdapter(12, onMove)
                        val predicate = DefaultPredicate(8)
                        val state = DragState()
                        suspend {
                            UiUtils.forEachGesture(
                                source,
                                DragGestureBlock(predicate, state, null, startAdapter, onEnd, onCancel, moveAdapter, null),
                            )
                        }.startCoroutineUninterceptedOrReturn(this)
                    }
                }
                // This instance is the body's continuation, so on suspension it returns the marker
                // and comes back through label 1.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Copies source and param onto a new completion; any kind other than 0 or 1 becomes 2, which
     * selects the same drag branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> LoadTask(source, param, completion as Continuation<Any?>, 0)
            1 -> LoadTask(source, param, completion as Continuation<Any?>, 1)
            else -> LoadTask(source, param, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadTask).invokeSuspend(Unit)
}
