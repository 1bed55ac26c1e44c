/*
 * Packs thirty separate coroutine bodies into one two-argument suspend lambda class and picks the
 * body by an integer task type. A call to invoke builds a fresh runner through create, which
 * carries over the captured payload and either the captured receiver or the call's first argument.
 * invoke then runs that runner's first step through invokeSuspend. Each body is a resumable state
 * machine: before every suspending call it records a label in state and keeps any object it still
 * needs in receiver, so the next invokeSuspend with the resumed result carries on after that call.
 * The fetch-and-emit bodies share emitMapped, and suspend calls written as lambdas go through
 * suspendCall so this runner is their continuation.
 */
package com.garvira

import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import uz.yangi.yangitvsmart.data.models.active_subscriptions.ActiveSubscriptionsResponse
import uz.yangi.yangitvsmart.data.models.banner.BannerResponse
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse
import uz.yangi.yangitvsmart.data.models.main.MainResponse
import uz.yangi.yangitvsmart.data.models.merchant.MerchantResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.data.models.sessions.SessionsResponse
import uz.yangi.yangitvsmart.data.models.subscriptions.SubscriptionsResponse
import uz.yangi.yangitvsmart.data.models.tv.TvGroupsResponse

/**
 * Holds one task selected by taskType. An instance built by a caller acts as a template that
 * captures payload and possibly receiver, and each invoke makes a new instance starting at state
 * 0. The arity 2 passed to SuspendLambda matches invoke's two parameters: the lambda's argument
 * and the continuation. Any taskType outside 0 to 28 runs the last branch of each when, which is
 * the mutex-guarded channel job.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTaskRunner constructor(
    val taskType: Int,
    completion: Continuation<Any?>?,
    val payload: Any?
) : SuspendLambda(2, completion), SuspendFunction {

    /**
     * Resume label. 0 means the first step has not run yet. Each body sets the label it expects to
     * resume at just before a suspending call, and any label a body does not know raises
     * IllegalStateException.
     */
    var state = 0
    /**
     * Holds either the captured object, copied by create, or the lambda's first argument, set by
     * create. Several bodies overwrite it before suspending so that a scope, view model or
     * collector is still at hand when the runner resumes.
     */
    var receiver: Any? = null

    /**
     * Task 16 wraps another suspend lambda. The function must really be a SuspendLambda because
     * create casts it back, and the query is kept as payload.
     */
    constructor(function: SuspendFunction, query: QueryArg, completion: Continuation<Any?>?) : this(16, completion, query) {
        this.receiver = function as SuspendLambda
    }

    /**
     * Builds a runner whose receiver is captured up front rather than taken from the lambda
     * argument; create uses it to copy the template's receiver.
     */
    constructor(receiver: Any?, payload: Any?, completion: Continuation<Any?>?, taskType: Int) : this(taskType, completion, payload) {
        this.receiver = receiver
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Types 2, 4, 5, 6, 9, 15, 17, 20 to 27 and the fallback take receiver from value, the
        // argument the lambda is called with, such as the FlowCollector that emitMapped uses for
        // type 2. All other types copy this runner's receiver. Both forms copy payload and start
        // at state 0, so a template can be invoked many times without sharing progress.
        val runner = when (taskType) {
            0 -> CoroutineTaskRunner(receiver, payload, completion, 0)
            1 -> CoroutineTaskRunner(receiver, payload, completion, 1)
            2 -> CoroutineTaskRunner(2, completion, payload).also { it.receiver = value }
            3 -> CoroutineTaskRunner(receiver, payload, completion, 3)
            4 -> CoroutineTaskRunner(4, completion, payload).also { it.receiver = value }
            5 -> CoroutineTaskRunner(5, completion, payload).also { it.receiver = value }
            6 -> CoroutineTaskRunner(6, completion, payload).also { it.receiver = value }
            7 -> CoroutineTaskRunner(receiver, payload, completion, 7)
            8 -> CoroutineTaskRunner(receiver, payload, completion, 8)
            9 -> CoroutineTaskRunner(9, completion, payload).also { it.receiver = value }
            10 -> CoroutineTaskRunner(receiver, payload, completion, 10)
            11 -> CoroutineTaskRunner(receiver, payload, completion, 11)
            12 -> CoroutineTaskRunner(receiver, payload, completion, 12)
            13 -> CoroutineTaskRunner(receiver, payload, completion, 13)
            14 -> CoroutineTaskRunner(receiver, payload, completion, 14)
            15 -> CoroutineTaskRunner(15, completion, payload).also { it.receiver = value }
            // Goes through the wrapping constructor, so a receiver that is not a SuspendLambda, or
            // a payload that is not a QueryArg, fails here with ClassCastException rather than
            // when the body runs.
            16 -> CoroutineTaskRunner(receiver as SuspendLambda as SuspendFunction, payload as QueryArg, completion)
            17 -> CoroutineTaskRunner(17, completion, payload).also { it.receiver = value }
            18 -> CoroutineTaskRunner(receiver, payload, completion, 18)
            19 -> CoroutineTaskRunner(receiver, payload, completion, 19)
            20 -> CoroutineTaskRunner(20, completion, payload).also { it.receiver = value }
            21 -> CoroutineTaskRunner(21, completion, payload).also { it.receiver = value }
            22 -> CoroutineTaskRunner(22, completion, payload).also { it.receiver = value }
            23 -> CoroutineTaskRunner(23, completion, payload).also { it.receiver = value }
            24 -> CoroutineTaskRunner(24, completion, payload).also { it.receiver = value }
            25 -> CoroutineTaskRunner(25, completion, payload).also { it.receiver = value }
            26 -> CoroutineTaskRunner(26, completion, payload).also { it.receiver = value }
            27 -> CoroutineTaskRunner(27, completion, payload).also { it.receiver = value }
            28 -> CoroutineTaskRunner(receiver, payload, completion, 28)
            else -> CoroutineTaskRunner(29, completion, payload).also { it.receiver = value }
        }
        return runner
    }

    /**
     * Starts one run. The first argument becomes the receiver for the types listed in create, and
     * the second must be the caller's continuation. The new runner's first step runs at once on
     * the calling thread.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (taskType) {
            // Types 4 and 14 only ever suspend or throw, so reporting COROUTINE_SUSPENDED matches
            // what their first step can return. An exception from that step still propagates to
            // the caller.
            4, 14 -> {
                val completion = continuation as Continuation<Any?>
                val runner = create(value, completion) as CoroutineTaskRunner
                runner.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            // These types return whatever the first step returns: COROUTINE_SUSPENDED, or Unit
            // when every call finished without suspending.
            2, 7, 9, 20, 21, 22, 23, 24, 25, 26, 27 -> {
                val completion = continuation as Continuation<Any?>
                val runner = create(value, completion) as CoroutineTaskRunner
                runner.invokeSuspend(Unit)
            }
            else -> {
                // Returns the first step's result unchanged. For type 6 that is a painter state,
                // and for type 16 it is the wrapped lambda's value when nothing suspends.
                val completion = continuation as Continuation<Any?>
                val runner = create(value, completion) as CoroutineTaskRunner
                runner.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Runs or resumes the body for taskType. result is Unit on the first call and the resumed
     * value afterwards. Each branch passes it through ResultChecks.throwOnFailure before using it,
     * so a failure from the awaited call surfaces at the point where the body resumes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (taskType) {
            // Hands the user argument to the owner's dispatch with this runner as continuation. If
            // dispatch suspends, the resume at state 1 ignores its result and finishes with Unit.
            0 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as ScopeOwner
                    val arg = payload as UserArg
                    state = 1
                    if (owner.dispatch(arg, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                }
            }
            // Same shape as type 0, but passes a view argument to dispatch.
            1 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                    return Unit
                } else {
                    ResultChecks.throwOnFailure(result)
                    val owner = receiver as ScopeOwner
                    val arg = payload as ViewArg
                    state = 1
                    if (owner.dispatch(arg, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return Unit
                }
            }
            2 -> {
                return emitMapped(result, { (payload as SubscriptionsSource).repository.api.getActiveSubscriptions(this) }) {
                    SuccessState(it as ActiveSubscriptionsResponse)
                }
            }
            3 -> {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        ResultChecks.throwOnFailure(result)
                        throw UnexpectedStateException()
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Waits for one frame from the context's frame clock, running a FrameCallback
                    // over this builder, before subscribing. A resume at state 1 falls through to
                    // the subscription below.
                    val builder = NavOptionsBuilder2(26)
                    state = 1
                    if (FrameClocks.frameClock(context).awaitFrame(FrameCallback(1, builder), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // With no event flow there is nothing to observe, so the task ends with Unit.
                val flow: SharedFlow<Any?> = (receiver as ElementMarker).eventFlow() ?: return Unit
                val collector = StateCollector(1, payload as CollectionPredicate)
                state = 2
                // Collecting a SharedFlow never completes normally, so getting past this call is
                // an unexpected state. A resume at state 2 throws the same way, which leaves
                // cancellation or a collector failure as the only ways out.
                if (suspendCall { flow.collect(collector) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                throw UnexpectedStateException()
            }
            4 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val view = receiver as ViewCoroutineScope
                    val controller = payload as AwaitingController
                    // Writes the view back into receiver so the runner keeps it while the
                    // coroutine waits.
                    receiver = view
                    state = 1
                    // Suspends until cancelled, keeping a pending entry registered meanwhile
                    val outcome = suspendCall {
                        suspendCancellableCoroutine<Unit> { continuation ->
                            val tracker = controller.tracker
                            val token = tracker.token
                            // The token is retained before the pending entry that refers to it is
                            // published. The ActionLambda registered for cancellation receives
                            // both the view and the controller. The continuation is never resumed
                            // inside this block, so only cancellation ends the wait.
                            token.retain()
                            tracker.pending.set(PendingEntry(tracker, token))
                            continuation.invokeOnCancellation(ActionLambda(3, view, controller))
                        }
                    }
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Any resume that gets past throwOnFailure lands here, because this task has no
                // normal completion.
                throw UnexpectedStateException()
            }
            5 -> {
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Resumed after a frame: receiver still holds the scope saved before
                    // suspending, and the position check that follows the frame wait runs here
                    // instead of inside the loop.
                    scope = receiver as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                    val launcher = payload as ViewActionModeLauncher
                    val location = launcher.location
                    // Saves the old coordinates before getLocationOnScreen overwrites the shared
                    // array in place. A move from (10, 20) to (10, 24) is therefore noticed and
                    // reported once.
                    val previousX = location[0]
                    val previousY = location[1]
                    launcher.anchorView.getLocationOnScreen(location)
                    if (previousX != location[0] || previousY != location[1]) {
                        launcher.onLocationChanged()
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                }
                // Re-checks the anchor position on every frame while the scope is active
                while (scope.isActive) {
                    val callback = FrameLambdas.onFrame
                    receiver = scope
                    state = 1
                    if (context[ContextKeys.frameKey] != null) throw ClassCastException()
                    // When awaitFrame returns without suspending, the same check runs inline
                    // below. When it suspends, the resume branch above does the check before
                    // looping again.
                    if (FrameClocks.frameClock(context).awaitFrame(callback, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val launcher = payload as ViewActionModeLauncher
                    val location = launcher.location
                    val previousX = location[0]
                    val previousY = location[1]
                    launcher.anchorView.getLocationOnScreen(location)
                    if (previousX == location[0] && previousY == location[1]) {
                        continue
                    }
                    launcher.onLocationChanged()
                }
                return Unit
            }
            6 -> {
                var viewModel = payload as PagingViewModel
                val loadResult: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Restores the view model from receiver, where it was saved in place of the
                    // request before suspending.
                    viewModel = receiver as PagingViewModel
                    ResultChecks.throwOnFailure(result)
                    loadResult = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = receiver as RequestParams
                    // The loader is read as a StateValue here and cast to StateValueImpl further
                    // down to run the load.
                    val loader = viewModel.loader.value as StateValue
                    // Copies the request into a builder, points its target at this view model, and
                    // clears the resolved lifecycle, size and scale carried over from the copy.
                    val builder = RequestParams.newBuilder(request)
                    builder.target = PagingDispatch(viewModel)
                    builder.resolvedLifecycle = null
                    builder.resolvedSize = null
                    builder.resolvedScale = null
                    val defined = request.defined
                    // Only a request with no size source of its own gets the view model as its
                    // size source; a request that defines one keeps it.
                    if (defined.sizeSource == null) {
                        builder.sizeSource = PagingDispatch(viewModel)
                        builder.resolvedLifecycle = null
                        builder.resolvedSize = null
                        builder.resolvedScale = null
                    }
                    if (defined.scaleMode == null) {
                        val contentScale = viewModel.contentScale
                        // For example, a content scale equal to ItemPriorities.fit or
                        // ItemPriorities.inside gives FIT, and any other value gives FILL.
                        builder.scaleMode = if (!KotlinUtils.areEqual(contentScale, ItemPriorities.fit) && !KotlinUtils.areEqual(contentScale, ItemPriorities.inside)) ScaleMode.FILL else ScaleMode.FIT
                    }
                    // Any precision other than EXACT becomes INEXACT, so only an explicit EXACT is
                    // kept.
                    if (defined.precision != Precision.EXACT) {
                        builder.precision = Precision.INEXACT
                    }
                    val builtRequest = builder.build()
                    receiver = viewModel
                    state = 1
                    val impl = loader as StateValueImpl
                    loadResult = suspendCall {
                        // The load runs on Dispatchers.Main.immediate, which skips re-dispatching
                        // when the caller is already on the main thread.
                        withContext(
                            Dispatchers.Main.immediate,
                            RequestLambda(impl, builtRequest, null, 9) as suspend CoroutineScope.() -> Any?
                        )
                    }
                    if (loadResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val loaded = loadResult as LoadResult
                // A loaded image maps to a success painter state. A failure maps to an error
                // painter state whose painter is null when the failure carries no drawable. Any
                // other load result throws.
                return if (loaded is LoadedImageState) {
                    SuccessPainterState(viewModel.toPainter(loaded.drawable), loaded)
                } else if (loaded is FailedImageState) {
                    val drawable: Drawable? = loaded.drawable
                    ErrorPainterState(if (drawable != null) viewModel.toPainter(drawable) else null, loaded)
                } else {
                    throw UnexpectedStateException()
                }
            }
            7 -> {
                val pager = payload as ChannelOwner2
                // Advances the pager every two seconds; an empty list has nothing to turn, so the
                // effect ends (a new list starts it again)
                if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    // State 0 is the first run and state 2 is a resume after a suspended scroll.
                    // Both check the list and then wait 2 s before the next turn.
                    if (state != 0 && state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                    if ((receiver as List<*>).isEmpty()) return Unit
                    state = 1
                    if (suspendCall { delay(2000L) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                do {
                    // Wraps past the last page: with 5 pages and page 4 current, (4 + 1) % 5 gives
                    // 0, the first page.
                    val next = (pager.currentPage() + 1) % pager.pageCount()
                    state = 2
                    // A suspended scroll leaves the body here and comes back through the state 2
                    // branch above, which repeats the emptiness check and the wait.
                    if (PagerActions.scrollToPage(pager, next, this) == COROUTINE_SUSPENDED) break
                    // The list is checked again after each scroll, and finding it empty here ends
                    // the effect with Unit.
                    if ((receiver as List<*>).isEmpty()) return Unit
                    state = 1
                } while (suspendCall { delay(2000L) } != COROUTINE_SUSPENDED)
                // Past an empty list this body never completes normally. It returns only
                // COROUTINE_SUSPENDED or throws.
                return COROUTINE_SUSPENDED
            }
            8 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Passes the mapper and request to CoroutineUtils.process with this runner as
                    // continuation, then completes with Unit whatever process returns.
                    val mapper = receiver as Mapper
                    val request = payload as ReceiveRequest
                    state = 1
                    if (CoroutineUtils.process(mapper, request, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // receiver is the lambda argument: the collector downstream of this flow body.
                    val collector = receiver as FlowCollector<Any?>
                    val ref = MutableRef()
                    // The ref starts at Int.MIN_VALUE and goes to the CollectorLambda together
                    // with the downstream collector, so every item of one run reaches the same
                    // value.
                    ref.element = Int.MIN_VALUE
                    // takeWhile stops collection at the first item for which the LambdaDispatcher
                    // predicate returns false; the items before it pass on.
                    val flow = (payload as FlowSource).updates.takeWhile(LambdaDispatcher(2, 0, null) as suspend (Any?) -> Boolean)
                    val lambdaCollector = CollectorLambda(0, ref, collector)
                    state = 1
                    if (suspendCall { flow.collect(lambdaCollector) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // withIndex pairs each item with its position, 0 for the first and 1 for the
                    // second, before StateCollector sees it.
                    val indexed = (receiver as Flow<Any?>).withIndex()
                    @Suppress("UNCHECKED_CAST")
                    val collector = StateCollector(2, payload as FlowSource)
                    state = 1
                    if (suspendCall { indexed.collect(collector as FlowCollector<Any?>) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Submits the string to the view model's source handler. The task finishes
                    // once submit returns or resumes.
                    val handler = (receiver as InputViewModel).source.handler
                    val str = payload as String
                    state = 1
                    if (handler.submit(str, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                val launchBlock = receiver as LaunchBlock
                // On the first run this animates the offset. On either path it then clears the
                // visible flag and runs the payload Runnable, in that order.
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val offset = launchBlock.offset
                    state = 1
                    // Animating by minus the current value leaves the offset at zero: from 120 it
                    // animates by -120.
                    if (offset.animateBy(0.0f - offset.current, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (launchBlock.uiState.visible as MutableStateRef).value = false
                (payload as Runnable).run()
                return Unit
            }
            13 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val destinations = receiver as ComposableDestinations
                    val controller = payload as ActionController
                    // The ActionLambda2 built over the controller and GestureDefaults.defaultPress
                    // are both handed to the ComposeLayoutFactory block.
                    val action = ActionLambda2(controller, 1)
                    state = 1
                    val press = GestureDefaults.defaultPress
                    // coroutineScope returns only after the ComposeLayoutFactory block and every
                    // child it starts have finished, so the task lasts as long as they do.
                    val outcome = suspendCall {
                        coroutineScope(
                            ComposeLayoutFactory(destinations, press, null, null, action, null) as suspend CoroutineScope.() -> Any?
                        )
                    }
                    if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            14 -> {
                val task = payload as ScopedTaskRunner
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    // receiver is an optional Job. When present it is cancelled and joined before
                    // this body touches the indicator.
                    val job = receiver as Job?
                    if (job != null) {
                        state = 1
                        if (suspendCall { job.cancelAndJoin() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (state != 2 && state != 3 && state != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val delayFirst: Boolean
                    // Example timeline while blinking: alpha 1 at 0 ms, 0 at 500 ms, 1 at 1000 ms,
                    // and so on. State 4 is the wait after hiding and state 3 the wait after
                    // showing.
                    when (state) {
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            throw UnexpectedStateException()
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            delayFirst = false
                        }
                        4 -> {
                            ResultChecks.throwOnFailure(result)
                            task.indicator.setAlpha(1.0f)
                            delayFirst = true
                        }
                        else -> {
                            // Shows the indicator. When blinking is off, it stays shown until the
                            // coroutine is cancelled.
                            task.indicator.setAlpha(1.0f)
                            if (!task.blinking) {
                                state = 2
                                if (suspendCall { awaitCancellation() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                throw UnexpectedStateException()
                            }
                            delayFirst = true
                        }
                    }
                    if (delayFirst) {
                        state = 3
                        if (suspendCall { delay(500L) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Blinks the indicator every 500 ms until cancelled
                    do {
                        task.indicator.setAlpha(0.0f)
                        state = 4
                        // A suspended delay leaves the loop, and the resume comes back through the
                        // when above with state 3 or 4.
                        if (suspendCall { delay(500L) } == COROUTINE_SUSPENDED) break
                        task.indicator.setAlpha(1.0f)
                        state = 3
                    } while (suspendCall { delay(500L) } != COROUTINE_SUSPENDED)
                    // The blink never completes normally: this body only suspends or throws.
                    return COROUTINE_SUSPENDED
                } catch (t: Throwable) {
                    // Any exit, cancellation included, hides the indicator before the exception
                    // propagates.
                    task.indicator.setAlpha(0.0f)
                    throw t
                }
            }
            15 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as AnimationScope
                    val list = payload as List<*>
                    state = 1
                    // Runs the payload list in the animation scope through ListActions.runAll,
                    // then completes with Unit.
                    if (ListActions.runAll(list, scope, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            16 -> {
                // Starts as COROUTINE_SUSPENDED but is replaced before it is returned: by the
                // resumed value on state 1, or by the lambda's return value on the first run.
                var obj: Any? = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                    obj = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val lambda = receiver as SuspendLambda
                    val value = (payload as QueryArg).value
                    state = 1
                    // Calls the wrapped lambda with QueryArg.value and this runner as
                    // continuation, and returns its result as this task's result instead of Unit.
                    obj = (lambda as SuspendFunction).invoke(value, this)
                    if (obj === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return obj
            }
            17 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as ScopeOwner2
                    val wrapper = payload as ReceiveCallbackWrapper
                    state = 1
                    // Delegates to ReceiveCallbackWrapper.receive with the receiver scope, then
                    // completes with Unit.
                    if (ReceiveCallbackWrapper.receive(wrapper, scope, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            18 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same as type 11, but sends the string through the DeleteSessionViewModel's
                    // handler.
                    val handler = (receiver as DeleteSessionViewModel).source.handler
                    val str = payload as String
                    state = 1
                    if (handler.submit(str, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            19 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A new list is made on every run, so the items that the CollectorLambda
                    // gathers alongside the player state flow are not shared between runs.
                    val items = ArrayList<Any?>()
                    val events = (receiver as ScopeOwner).events
                    val itemCollector = CollectorLambda(1, items, payload as PlayerStateFlow)
                    state = 1
                    if (suspendCall { events.collect(itemCollector) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Types 20 to 27 differ only in the API call and the response type they wrap;
            // emitMapped supplies the loading and success emissions.
            20 -> {
                return emitMapped(result, { (payload as HomeDataSource).repository.api.getBanners(this) }) {
                    SuccessState(it as BannerResponse)
                }
            }
            21 -> {
                return emitMapped(result, { (payload as HomeDataSource).repository.api.getGenres(this) }) {
                    SuccessState(it as GenreResponse)
                }
            }
            22 -> {
                return emitMapped(result, { (payload as HomeDataSource).repository.api.getMain(this) }) {
                    SuccessState(it as MainResponse)
                }
            }
            23 -> {
                return emitMapped(result, { (payload as AccountDataSource).repository.api.getMerchants(this) }) {
                    SuccessState(it as MerchantResponse)
                }
            }
            24 -> {
                return emitMapped(result, { (payload as AccountDataSource).repository.api.getProfile(this) }) {
                    SuccessState(it as ProfileResponse)
                }
            }
            25 -> {
                return emitMapped(result, { (payload as SessionsDataSource).repository.api.getSessions(this) }) {
                    SuccessState(it as SessionsResponse)
                }
            }
            26 -> {
                return emitMapped(result, { (payload as AccountDataSource).repository.api.getSubscriptions(this) }) {
                    SuccessState(it as SubscriptionsResponse)
                }
            }
            27 -> {
                return emitMapped(result, { (payload as AccountDataSource).repository.api.getTvGroups(this) }) {
                    SuccessState(it as TvGroupsResponse)
                }
            }
            28 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val destinations = receiver as ComposableDestinations
                    // Runs pointer detection on the destinations with a ChannelLambda over the
                    // payload's ChannelOwner2, and completes with Unit once detection returns.
                    val gestureLambda = ChannelLambda(0, null, payload as ChannelOwner2)
                    state = 1
                    if (PointerCoroutines.detect(destinations, gestureLambda, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = receiver as ChannelArg
                    val controller = (payload as PaymentItems).controller
                    state = 1
                    val job = ChannelOwner2Job(controller, channel, null, 3)
                    // runExclusive holds controller.mutex while the ChannelOwner2Job runs, so the
                    // job does not overlap any other work that holds the same mutex.
                    if (controller.mutex.runExclusive(job, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    // Emits the loading state, fetches a response and emits it wrapped in a success state
    private fun emitMapped(result: Any?, fetch: () -> Any?, wrap: (Any?) -> SuccessState): Any? {
        // The collector is the flow body's receiver. It is written back before each suspension so
        // that a resumed runner reads the same collector here.
        val collector = receiver as FlowCollector<Any?>?
        val response: Any?
        if (state != 0) {
            // State 3 is a resume after the success emission and ends the run. State 2 is a resume
            // after the fetch, with result carrying the response. State 1 is a resume after the
            // loading emission and goes on to fetch.
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                response = result
            } else {
                ResultChecks.throwOnFailure(result)
                receiver = collector
                state = 2
                // fetch passes this runner as the API call's continuation, so a suspended request
                // resumes here at state 2 with the response.
                response = fetch()
                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } else {
            // On the first run LoadingState is emitted before the request starts, so a collector
            // sees the loading state even when the fetch then fails.
            ResultChecks.throwOnFailure(result)
            receiver = collector
            state = 1
            if (suspendCall { collector!!.emit(LoadingState) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            receiver = collector
            state = 2
            response = fetch()
            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // A failed fetch has already thrown, either directly or through throwOnFailure on resume,
        // so wrap only receives a real response.
        val success = wrap(response)
        // Clears receiver before the final emit, because the resume at state 3 only returns Unit
        // and needs no collector.
        receiver = null
        state = 3
        if (suspendCall { collector!!.emit(success) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }

    // Runs a library suspend call with this runner as its continuation; returns COROUTINE_SUSPENDED or the result
    private fun suspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
