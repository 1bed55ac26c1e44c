/*
 * Runs one of 23 unrelated suspending bodies chosen by blockId, each working on the object held in
 * arg. create copies blockId and arg, plus the item index for the scroll blocks 6 and 8, into a
 * fresh instance. invoke builds that instance and starts invokeSuspend. Most blocks run one
 * suspending call at label 0 and finish on resume at label 1. Typical calls collect a flow built
 * from a data source with a catch handler into a collector for a view model, call an initializing
 * method, or wait a fixed delay and then reset a window state. Blocks 6 and 8 never suspend.
 * Blocks 9 and 12 loop or collect without returning a value.
 */
package com.garvira

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchWindowState

/**
 * Suspend lambda that runs one of several bodies, chosen by [blockId].
 */
class MultiBlockSuspendLambda(
    @JvmField val blockId: Int,
    completion: CoroutineContinuation?,
    @JvmField val arg: Any?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * For the suspending blocks this is the resumption step. For blocks 6 and 8 it instead holds
     * the target item index set by the scroll-state constructor, and is never advanced.
     */
    @JvmField
    var label: Int = 0

    /**
     * Block 18 keeps the wrapped action in arg; it is cast back to Function1 and invoked with
     * this lambda as its continuation.
     */
    constructor(action: Function1<Any?, Any?>, completion: CoroutineContinuation?) : this(18, completion, action as CoroutineLambda)

    /**
     * Used only for blocks 6 and 8. The index is stored in label, which those blocks read as the
     * position to scroll to.
     */
    constructor(state: ScrollableStateBase, index: Int, completion: CoroutineContinuation?, blockId: Int) : this(blockId, completion, state) {
        label = index
    }

    /**
     * The incoming value is ignored. Each copy keeps the same blockId and arg, with arg cast to
     * the type its block expects, so a wrong arg throws ClassCastException here. Any blockId
     * outside 0 to 21 produces block 22.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (blockId) {
            0 -> MultiBlockSuspendLambda(0, completion, arg as RepositoryViewModel)
            1 -> MultiBlockSuspendLambda(1, completion, arg as SelectionViewModel)
            2 -> MultiBlockSuspendLambda(2, completion, arg as ObservingViewModel)
            3 -> MultiBlockSuspendLambda(3, completion, arg as RefreshTarget)
            4 -> MultiBlockSuspendLambda(4, completion, arg as InitializingComponent)
            5 -> MultiBlockSuspendLambda(5, completion, arg as ProfileViewModel)
            6 -> MultiBlockSuspendLambda(arg as ListScrollState, label, completion, 6)
            7 -> MultiBlockSuspendLambda(7, completion, arg as AnimatedOffsetHolder)
            8 -> MultiBlockSuspendLambda(arg as GridScrollState, label, completion, 8)
            9 -> MultiBlockSuspendLambda(9, completion, arg as FrameDrivenRenderer)
            10 -> MultiBlockSuspendLambda(10, completion, arg as SnapshotViewModel)
            11 -> MultiBlockSuspendLambda(11, completion, arg as ChannelOwner)
            12 -> MultiBlockSuspendLambda(12, completion, arg as EventListenerModel)
            13 -> MultiBlockSuspendLambda(13, completion, arg as NamedSearchViewModel)
            14 -> MultiBlockSuspendLambda(14, completion, arg as StartupViewModel)
            15 -> MultiBlockSuspendLambda(15, completion, arg as SessionsViewModel)
            16 -> MultiBlockSuspendLambda(16, completion, arg as PointerInputNode)
            17 -> MultiBlockSuspendLambda(17, completion, arg as ScopedWorker)
            18 -> MultiBlockSuspendLambda((arg as CoroutineLambda) as Function1<Any?, Any?>, completion)
            19 -> MultiBlockSuspendLambda(19, completion, arg as FlowObserver)
            20 -> MultiBlockSuspendLambda(20, completion, arg as WatchInfoViewModel)
            21 -> MultiBlockSuspendLambda(21, completion, arg as WatchWindowViewModel)
            else -> MultiBlockSuspendLambda(22, completion, arg as SingleWatchViewModel)
        }
    }

    /**
     * Blocks 6 and 8 run synchronously and return Unit. Blocks 9 and 12 always report the
     * suspension marker whatever the body returned. All other blocks return what invokeSuspend
     * returns.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val lambda = create(scope, completion as CoroutineContinuation) as MultiBlockSuspendLambda
        return when (blockId) {
            6, 8 -> {
                lambda.invokeSuspend(UnitValue.INSTANCE)
                UnitValue.INSTANCE
            }
            9, 12 -> {
                lambda.invokeSuspend(UnitValue.INSTANCE)
                CoroutineMarkers.COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(UnitValue.INSTANCE)
        }
    }

    // Starts a suspending call that resumes this lambda when it completes later; returns the suspension marker if it suspended.
    @Suppress("UNCHECKED_CAST")
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Returned when a block finishes without suspending. It is replaced by the suspension
        // marker when the started call suspends.
        var outcome: Any? = UnitValue.INSTANCE
        val arg = this.arg
        when (this.blockId) {
            0 -> {
                val model = arg as RepositoryViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = model.repository
                    // The catch handler receives any exception thrown by the upstream source, so
                    // the failure does not escape the collect call. Values reach ResultCollector,
                    // which is bound to the model.
                    val flow = flow(FlowSourceLambda(2, null, repository) as suspend FlowCollector<Any?>.() -> Unit)
                        .catch(ErrorHandlerLambda(3, 0, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    val collector = ResultCollector(0, model)
                    // The label is set before the call, so a resume enters the label 1 path and
                    // just completes.
                    this.label = 1
                    if (callSuspending { flow.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val model = arg as SelectionViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The flow reads snapshot state through the reader lambda. mapLatest cancels
                    // the mapping of an older value when a newer one arrives, so the collector
                    // only sees results for values that were not superseded.
                    val flow = SnapshotFlows.fromState(StateReaderLambda(2, model))
                        .mapLatest(FlowSourceLambda(6, null, model) as suspend (Any?) -> Any?)
                    val collector = SelectionCollector(0, model)
                    this.label = 1
                    if (callSuspending { flow.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Three empty holders are created once per run and shared by the collector
                    // across all emissions of updates.
                    val first = ValueRef()
                    val second = ValueRef()
                    val third = ValueRef()
                    val model = arg as ObservingViewModel
                    val updates = model.source.updates
                    val collector = RefCollector(first, second, third, model, 1)
                    this.label = 1
                    if (callSuspending { updates.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = arg as RefreshTarget
                    this.label = 1
                    // RefreshCalls.refresh receives this lambda as its continuation and resumes it
                    // at label 1 when it finishes.
                    if (RefreshCalls.refresh(target, null, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val component = arg as InitializingComponent
                    this.label = 1
                    // The component resumes this lambda at label 1 once initialization completes.
                    if (component.initialize(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val model = arg as ProfileViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                val flowResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                    flowResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val dataSource = model.repository.dataSource
                    this.label = 1
                    // The result of building the flow is compared with the suspension marker
                    // before it is used as a Flow. A resume then delivers the flow at label 1.
                    flowResult = flow(FlowSourceLambda(21, null, dataSource) as suspend FlowCollector<Any?>.() -> Unit)
                        .catch(FailureHandlerLambda(2, null, dataSource) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    if (flowResult == suspended) {
                        return suspended
                    }
                }
                val flow = flowResult as Flow<Any?>
                val collector = ResultCollector(6, model)
                // Label 2 is set before collecting, so a resume after collection returns Unit
                // directly.
                this.label = 2
                if (callSuspending { flow.collect(collector) } != suspended) {
                    return outcome
                }
                outcome = suspended
                return outcome
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                val state = arg as ListScrollState
                val index = this.label
                val position = state.scrollPosition
                // The item animator is reset only when the current position differs in index or
                // has a nonzero offset. For example, if the index is 4 and the offset is 0 for
                // target 4, it is left alone, but the position is still requested below.
                if (position.index.intValue() != index || position.offset.intValue() != 0) {
                    val itemAnimator = state.itemAnimator
                    itemAnimator.d()
                    itemAnimator.b = null
                }
                // The position is always requested at the target index with offset 0, and the
                // remembered key is cleared. A remeasure is forced only when a remeasurement
                // object exists.
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                val remeasurement = state.remeasurement
                remeasurement?.forceRemeasure()
                return outcome
            }
            7 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animationState = (arg as AnimatedOffsetHolder).animationState
                    val target = 0.0f
                    val spec = AnimationSpecs.build(1, 0.5f)
                    this.label = 1
                    // Animates the state to 0 with the spec built just above. This lambda is the
                    // continuation, so completion of the animation resumes it at label 1.
                    if (AnimationCalls.animateTo(animationState, target, spec, true, AnimationBlockLambda(6), this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                val state = arg as GridScrollState
                val index = this.label
                val position = state.scrollPosition
                // Same steps as block 6, applied to the grid scroll state and its target index.
                if (position.index.intValue() != index || position.offset.intValue() != 0) {
                    val itemAnimator = state.itemAnimator
                    itemAnimator.d()
                    itemAnimator.b = null
                }
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                val remeasurement = state.remeasurement
                remeasurement?.forceRemeasure()
                return outcome
            }
            9 -> {
                val controller = arg as FrameDrivenRenderer
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means a frame request was received. Label 2 means a frame was awaited,
                // so the renderer, if still present, draws once before the next request is
                // awaited.
                run resume@{
                    if (label != 0) {
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                            return@resume
                        }
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        val renderer = controller.renderer
                        if (renderer != null) {
                            (renderer as FrameRenderer).onFrame()
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    val channel = controller.frameRequests
                    // With no request channel, the receive is skipped and control goes straight to
                    // the frame loop.
                    if (channel != null) {
                        this.label = 1
                        if (callSuspending { channel.receive() } == suspended) {
                            return suspended
                        }
                    }
                }
                // Each pass awaits one frame while a renderer exists, draws it, then waits for the
                // next frame request. The loop is left only when a call suspends, and the next
                // resume re-enters through the label.
                while (true) {
                    if (controller.renderer != null) {
                        val frameTime = FrameTimeLambda(26)
                        this.label = 2
                        // The label is set to 2 before awaiting the frame clock from this
                        // coroutine's context. A resume then runs onFrame in the label 2 path.
                        if (FrameClocks.of(context).awaitFrame(FrameCallbackAdapter(1, frameTime), this) == suspended) {
                            break
                        }
                        val renderer = controller.renderer
                        if (renderer != null) {
                            (renderer as FrameRenderer).onFrame()
                        }
                    }
                    val channel = controller.frameRequests
                    if (channel != null) {
                        this.label = 1
                        if (callSuspending { channel.receive() } == suspended) {
                            break
                        }
                    }
                }
                // The loop breaks only on suspension, so this block always reports suspended.
                return suspended
            }
            10 -> {
                val model = arg as SnapshotViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = SnapshotFlows.fromState(StateReaderLambda(17, model))
                    val body = LaunchBodyLambda(15, null, model)
                    this.label = 1
                    // collectLatest cancels the running body when the snapshot value changes, so
                    // only the body for the newest value runs to completion.
                    if (callSuspending { flow.collectLatest(body as suspend (Any?) -> Unit) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            11 -> {
                // This block returns the result of coroutineScope itself: the marker while it is
                // suspended, or its value when it finishes at once or on resume.
                var scopeOutcome: Any? = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    scopeOutcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = (arg as ChannelOwner).channel as Channel<*>
                    this.label = 1
                    val scopeResult = callSuspending {
                        // Runs ChannelScopeLambda with the owner's channel inside a child scope.
                        // That scope waits for all coroutines started in it before returning.
                        coroutineScope(ChannelScopeLambda(channel, null) as suspend CoroutineScope.() -> Any?)
                    }
                    if (scopeResult != scopeOutcome) {
                        scopeOutcome = scopeResult
                    }
                }
                return scopeOutcome
            }
            12 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                // A 100 ms delay comes first, then the shared app events are collected into
                // ResultCollector for the model. Label 1 resumes after the delay and label 2 after
                // collection.
                run resume@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultChecks.throwOnFailure(result)
                            return@resume
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        this.label = 1
                        if (callSuspending { delay(100L) } == suspended) {
                            return suspended
                        }
                    }
                    val events = AppEvents.events
                    val collector = ResultCollector(8, arg as EventListenerModel)
                    this.label = 2
                    if (callSuspending { events.collect(collector) } == suspended) {
                        return suspended
                    }
                }
                // Collection of the events is treated as never-ending. If it does return, this
                // throws instead of producing a value.
                throw NothingValueException()
            }
            13 -> {
                val model = arg as NamedSearchViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val remoteSource = model.repository.remoteSource
                    // The current name state must be a String. It is captured once, so later edits
                    // to the name do not change this request.
                    val value = model.nameState.value as String
                    val flow = flow(LaunchBodyLambda(remoteSource, value, null, 20) as suspend FlowCollector<Any?>.() -> Unit)
                        .catch(FailureHandlerLambda(4, null, remoteSource) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    val collector = ResultCollector(11, model)
                    this.label = 1
                    if (callSuspending { flow.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            14 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val model = arg as StartupViewModel
                    this.label = 1
                    if (StartupViewModel.start(model, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            15 -> {
                val model = arg as SessionsViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val getSessionsUseCase = model.useCases.getSessionsUseCase
                    val flow = flow(FlowSourceLambda(25, null, getSessionsUseCase) as suspend FlowCollector<Any?>.() -> Unit)
                        .catch(ErrorHandlerLambda(3, 10, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    val collector = ResultCollector(14, model)
                    this.label = 1
                    if (callSuspending { flow.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            16 -> {
                val node = arg as PointerInputNode
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    // Either 1 or 2 is accepted on resume, although this block only ever sets 2.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val handler = node.pointerInputEventHandler
                    this.label = 2
                    // Calls the node's pointer input handler as a suspending call with the handler
                    // as receiver. It suspends while the handler runs.
                    if (callSuspending { with(handler) { node.invoke() } } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            17 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val worker = arg as ScopedWorker
                    this.label = 1
                    val scopeResult = callSuspending {
                        coroutineScope(ScopeLambda(1, null, worker) as suspend CoroutineScope.() -> Any?)
                    }
                    // When coroutineScope suspends, the marker is returned. Otherwise the scope's
                    // value is discarded and Unit is returned.
                    if ((if (scopeResult != suspended) outcome else scopeResult) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            18 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val action = arg as CoroutineLambda
                    this.label = 1
                    // The wrapped action receives this lambda as its continuation, so its
                    // completion resumes here at label 1. Its own return value is used only to
                    // detect suspension.
                    if ((action as Function1<Any?, Any?>).invoke(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            19 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val observer = arg as FlowObserver
                    this.label = 1
                    // A fresh counter is created for each run and shared with the collector for
                    // every item of the observed flow.
                    val counter = CounterRef()
                    val collectResult = callSuspending {
                        observer.source.flow.collect(CountingCollector(2, counter, observer))
                    }
                    // As in block 17, only the suspension marker is passed through. A value
                    // returned by collect is replaced by Unit.
                    if ((if (collectResult != suspended) outcome else collectResult) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            20 -> {
                val model = arg as WatchInfoViewModel
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = model.repository.api
                    val flow = flow(FlowSourceLambda(27, null, api) as suspend FlowCollector<Any?>.() -> Unit)
                        .catch(ErrorHandlerLambda(3, 12, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                    val collector = ResultCollector(15, model)
                    this.label = 1
                    if (callSuspending { flow.collect(collector) } == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            21 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // After a 7000 ms delay, or at once on resume at label 1, the window state is
                    // set to None.
                    this.label = 1
                    if (callSuspending { delay(7000L) } == suspended) {
                        return suspended
                    }
                }
                (arg as WatchWindowViewModel).windowState.value = WatchWindowState.None
                // The reset runs only once the delay has completed, so a cancelled delay leaves
                // the window state unchanged.
                return outcome
            }
            else -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    // Same 7000 ms delay and reset as block 21, applied to the single watch view
                    // model.
                    if (callSuspending { delay(7000L) } == suspended) {
                        return suspended
                    }
                }
                (arg as SingleWatchViewModel).windowState.value = WatchWindowState.None
                return outcome
            }
        }
    }
}
