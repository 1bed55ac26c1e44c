/*
 * Runs many unrelated suspending tasks through one continuation class, with kind choosing the
 * task. The tasks include flow collections, a channel loop, job joins, a token check, the splash
 * start-up sequence and a view clean-up. A caller invokes an instance with a value and a
 * completion. invoke first clones the instance through create, so each run keeps its own label and
 * receiver, then starts invokeSuspend with wl3.a. Before each suspending call, a body stores its
 * next step in label and any value it needs afterwards in receiver. Every result is compared with
 * COROUTINE_SUSPENDED to decide whether to return and wait for resumption.
 */
package com.garvira

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.version.CheckVersionResponse
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession
import uz.yangi.yangitvsmart.domain.entities.version.SplashResult

/**
 * Several suspend lambda bodies in one state-machine class: [kind] selects the body,
 * [receiver] and [payload] hold its values and [label] is the point to resume from.
 */
@Suppress("UNCHECKED_CAST")
class ComposedCoroutine : a93, ex0<Any?, Any?, Any?> {
    /**
     * Starts at 0 on every fresh copy. Each body sets it before a suspending call, because that
     * call may re-enter invokeSuspend, which reads label to pick the step to resume at. A value a
     * body does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. Values 0 to 17 select their own bodies; any other value runs the
     * final StateFlow body in both create and invokeSuspend.
     */
    @JvmField
    val kind: Int

    /**
     * The object the body works on, fixed per instance; for example kind 14 casts it to
     * SplashViewModel and kind 11 to ActiveSession.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Leaves receiver null; create fills it afterwards with the value passed to invoke for kinds
     * 2, 4, 8 and 10, and leaves it null for kinds 12 and 14.
     */
    constructor(kind: Int, completion: l50<Any?>?, payload: Any?) : super(2, completion) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Always builds a kind 7 instance, keeping the classifier as receiver and the block as payload
     * so create can rebuild the same pair.
     */
    constructor(classifier: TextClassifier?, block: ex0<Any?, Any?, Any?>, completion: l50<Any?>?) : super(2, completion) {
        kind = 7
        receiver = classifier
        payload = block as a93
    }

    /**
     * Copies receiver and payload as given; create uses it for most kinds so the clone keeps both
     * values.
     */
    constructor(receiver: Any?, payload: Any?, completion: l50<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Returns a new instance with label 0 rather than reusing this one, so repeated invocations do
     * not share progress.
     */
    override fun create(value: Any?, completion: l50<*>): l50<wl3> {
        val continuation = completion as l50<Any?>
        return when (kind) {
            0 -> ComposedCoroutine(receiver, payload, continuation, 0)
            1 -> ComposedCoroutine(receiver, payload, continuation, 1)
            // Kinds 2, 4, 8 and 10 take their receiver from value, the first invoke argument. That
            // argument is later cast to CoroutineScope (2, 10), c13 (4) or FlowCollector (8).
            2 -> {
                val coroutine = ComposedCoroutine(2, continuation, payload)
                coroutine.receiver = value
                coroutine
            }
            3 -> ComposedCoroutine(receiver, payload, continuation, 3)
            4 -> {
                val coroutine = ComposedCoroutine(4, continuation, payload)
                coroutine.receiver = value
                coroutine
            }
            5 -> ComposedCoroutine(receiver, payload, continuation, 5)
            6 -> ComposedCoroutine(receiver, payload, continuation, 6)
            7 -> ComposedCoroutine(receiver as TextClassifier?, payload as ex0<Any?, Any?, Any?>, continuation)
            8 -> {
                val coroutine = ComposedCoroutine(8, continuation, payload)
                coroutine.receiver = value
                coroutine
            }
            9 -> ComposedCoroutine(receiver, payload, continuation, 9)
            10 -> {
                val coroutine = ComposedCoroutine(10, continuation, payload)
                coroutine.receiver = value
                coroutine
            }
            11 -> ComposedCoroutine(receiver, payload, continuation, 11)
            // Kinds 12 and 14 read everything from payload, so the value argument is dropped.
            12 -> ComposedCoroutine(12, continuation, payload)
            13 -> ComposedCoroutine(receiver, payload, continuation, 13)
            14 -> ComposedCoroutine(14, continuation, payload)
            15 -> ComposedCoroutine(receiver, payload, continuation, 15)
            16 -> ComposedCoroutine(receiver, payload, continuation, 16)
            17 -> ComposedCoroutine(receiver, payload, continuation, 17)
            else -> ComposedCoroutine(receiver, payload, continuation, 18)
        }
    }

    /**
     * p2 must be the completion; the cast to l50 fails for anything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as l50<*>) as ComposedCoroutine
        return when (kind) {
            // these bodies never complete normally, so the call always reports suspension
            0 -> {
                coroutine.invokeSuspend(wl3.a)
                o60.COROUTINE_SUSPENDED
            }
            in 1..17 -> coroutine.invokeSuspend(wl3.a)
            else -> {
                coroutine.invokeSuspend(wl3.a)
                o60.COROUTINE_SUSPENDED
            }
        }
    }

    // Runs a suspending call with this coroutine as its continuation; returns its result,
    // or COROUTINE_SUSPENDED when the call resumes this coroutine later.
    private fun callSuspending(call: suspend () -> Any?): Any? =
        (call as (l50<Any?>) -> Any?).invoke(this)

    /**
     * Dispatches on kind, then on label. Most bodies either finish with wl3.a or return
     * COROUTINE_SUSPENDED and are resumed later with the awaited result.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Kind 0 calls qf2.a once and always reports suspension, whatever qf2.a returned.
            0 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> ig1.V(result)
                    1 -> {
                        ig1.V(result)
                        // A resumption at label 1 ends in bp0 being thrown, so this body never
                        // returns a value.
                        throw bp0()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 1
                // label is set to 1 before the call, so any later resumption lands in the throwing
                // branch.
                qf2.a(receiver as sj1, payload as ob, this)
                return suspended
            }
            // Kind 1 optionally waits for a job, then runs u3 under withContext. With a null job
            // it skips straight to withContext.
            1 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val job = receiver as Job?
                        if (job != null) {
                            // Resuming at label 1 means the join finished; control falls through
                            // to the withContext step below.
                            label = 1
                            if (callSuspending { job.join() } === suspended) return suspended
                        }
                    }
                    // After the join there is nothing to restore, because the target is re-read
                    // from payload.
                    1 -> ig1.V(result)
                    2 -> {
                        ig1.V(result)
                        return wl3.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 marks the withContext step; a resumption there returns wl3.a at once.
                val target = payload as qq1
                label = 2
                if (callSuspending { withContext(eg0.i, u3(10, null, target)) } === suspended) return suspended
                return wl3.a
            }
            // Kind 2 loops while its scope is active: it receives an event from owner.f, then
            // passes it with two values read from owner.e to mf0.a. On the way out, both normal
            // and failing, owner.g is cleared.
            2 -> {
                val owner = payload as mf0
                val suspended = o60.COROUTINE_SUSPENDED
                val state = label
                // Only labels 0 (start), 1 (after receive) and 2 (after mf0.a) are valid.
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) ig1.V(result)
                val scope = receiver as CoroutineScope
                // On a label 1 resumption, result is the element received before suspending.
                var received = result
                // after a resumed receive the element is already at hand
                var needsReceive = state != 1
                try {
                    if (state != 0) ig1.V(result)
                    while (true) {
                        if (needsReceive) {
                            // The activity check happens only before a receive, so an element
                            // already in hand is still handled after the scope stops.
                            if (!scope.coroutineContext.isActive) break
                            val channel = owner.f as Channel<Any?>
                            // The scope is stored back into receiver before suspending, because
                            // receiver is read again as the scope on resumption.
                            receiver = scope
                            label = 1
                            received = callSuspending { channel.receive() }
                            if (received === suspended) return suspended
                        }
                        val event = received as tw1
                        // Both values are re-read from owner.e for each event, so every event sees
                        // the current values.
                        val firstValue = (owner.e as te0).z(sw1.a)
                        val secondValue = (owner.e as te0).z(sw1.b)
                        val target = owner.b as tw2
                        receiver = scope
                        label = 2
                        // Label 2 makes a resumption skip the event step and go straight to the
                        // next receive.
                        if (mf0.a(owner, target, event, firstValue, secondValue, this) === suspended) return suspended
                        needsReceive = true
                    }
                } catch (e: Throwable) {
                    // owner.g is reset even when receive or mf0.a throws, then the failure
                    // propagates unchanged.
                    owner.g = null
                    throw e
                }
                owner.g = null
                return wl3.a
            }
            // Kind 3 calls tw2.f once with uz1.UserInput and the payload block, then returns
            // wl3.a.
            3 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val state = receiver as tw2
                        val block = payload as ex0<Any?, Any?, Any?>
                        label = 1
                        if (state.f(uz1.UserInput, block, this) === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 4 builds one flow pipeline and collects it into oj bound to the producer taken
            // from receiver.
            4 -> {
                val owner = payload as s82
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val producer = receiver as c13
                        // onStart runs uw1 before the first element of owner.c.h reaches the rest
                        // of the pipeline.
                        val source = (owner.c.h as sj).onStart(uw1(2, 1, null))
                        val mapper = q82(owner, null)
                        // filterNotNull drops null elements before gw3.S combines the flow with
                        // vt.
                        val combined = gw3.S(flow(ob(source, mapper, null, 5)).filterNotNull(), vt(1, null, owner))
                        val collector = oj(1, producer)
                        label = 1
                        if (callSuspending { combined.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 5 collects the channel h92.g into t3 bound to the producer in payload.
            5 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        // consumeAsFlow lets the channel be collected only once and cancels it
                        // when the collection ends.
                        val source = (receiver as h92).g.consumeAsFlow()
                        val collector = t3(9, payload as c13)
                        label = 1
                        if (callSuspending { source.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 6 forwards every element of h92.d to t3 bound to the payload channel.
            6 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val source = (receiver as h92).d
                        val collector = t3(10, payload as Channel<*>)
                        label = 1
                        if (callSuspending { source.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 7 runs the payload block with the classifier and returns its result as is. That
            // result may be COROUTINE_SUSPENDED, in which case the later label 1 resumption
            // returns the block's real result.
            7 -> {
                var value = result
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val classifier = receiver as TextClassifier?
                        if (classifier != null) {
                            val block = payload as a93
                            label = 1
                            value = (block as ex0<Any?, Any?, Any?>).invoke(classifier, this)
                        } else {
                            // A null classifier skips the block and makes the body return null.
                            value = null
                        }
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Kind 8 emits ResultLoading, calls checkToken, then emits the response wrapped in
            // ResultSuccess. Resuming at label 1, 2 or 3 skips the steps already done.
            8 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                var value = result
                val state = label
                // Label 3 means the final emit completed, so nothing remains.
                if (state == 3) {
                    ig1.V(result)
                    return wl3.a
                }
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ig1.V(result)
                val collector = receiver as FlowCollector<Any?>
                if (state == 0) {
                    // The collector is kept in receiver because a resumption reads it back from
                    // there.
                    receiver = collector
                    label = 1
                    if (callSuspending { collector.emit(ResultLoading) } === suspended) return suspended
                }
                // Label 0 or 1 runs checkToken; label 2 arrives with the response already in
                // result.
                if (state != 2) {
                    val repository = (payload as BasicResponseUseCase).repository
                    receiver = collector
                    label = 2
                    value = repository.api.checkToken(this)
                    if (value === suspended) return suspended
                }
                val response = value as BasicResponse
                val success = ResultSuccess(response)
                // receiver is cleared before the last emit, because the label 3 resumption no
                // longer needs the collector.
                receiver = null
                label = 3
                if (callSuspending { collector.emit(success) } === suspended) return suspended
                return wl3.a
            }
            // Kind 9 delegates to un2.a with the argument 1 and returns its value directly,
            // including COROUTINE_SUSPENDED.
            9 -> {
                var value = result
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val owner = receiver as un2
                        val target = payload as z51
                        label = 1
                        value = un2.a(owner, target, 1, this)
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Kind 10 collects owner.u.a into rt, which is bound to the owner and the scope
            // received through create.
            10 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val scope = receiver as CoroutineScope
                        val owner = payload as rc
                        val source = owner.u.a
                        val collector = rt(5, owner, scope)
                        label = 1
                        if (callSuspending { source.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 11 sends a logout request for the session and collects it into rt, which is
            // bound to the controller and the session.
            11 -> {
                val session = payload as ActiveSession
                val controller = receiver as SessionController
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val logoutUseCase = controller.useCases.logoutUseCase
                        // The header value is the device token prefixed with "Bearer "; for
                        // example, token abc gives "Bearer abc".
                        val token = "Bearer " + session.device_token
                        // catch with r3 handles upstream failures of the logout flow, so they
                        // reach r3 instead of collect.
                        val request = flow(u(logoutUseCase, token, null, 14)).catch(r3(3, 14, null))
                        val collector = rt(7, controller, session)
                        label = 1
                        if (callSuspending { request.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 12 handles channel elements from worker.c with worker.b, once per unit of the
            // counter in worker.d.h. For example, with the counter at 2 it handles two elements (2
            // to 1, then 1 to 0) and then returns.
            12 -> {
                val worker = payload as v03
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        // check requires a positive counter on entry; with zero it throws before
                        // receiving anything.
                        check((worker.d.h as AtomicInteger).get() > 0)
                    }
                    1 -> {
                        // On a label 1 resumption, result is the received element and receiver
                        // holds the block saved before the receive.
                        val block = receiver as p
                        ig1.V(result)
                        receiver = null
                        label = 2
                        if (block.invoke(result, this) === suspended) return suspended
                        // Each handled element consumes one unit of the counter; only while units
                        // remain does control fall into the receive loop.
                        if ((worker.d.h as AtomicInteger).decrementAndGet() == 0) return wl3.a
                    }
                    2 -> {
                        ig1.V(result)
                        if ((worker.d.h as AtomicInteger).decrementAndGet() == 0) return wl3.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // handle one received element per pending count
                do {
                    // Throws if worker.a has been cancelled, which stops the loop before the next
                    // receive.
                    worker.a.ensureActive()
                    val block = worker.b
                    val channel = worker.c
                    // The block is kept in receiver because a resumption after receive reads it
                    // from there.
                    receiver = block
                    label = 1
                    val element = callSuspending { channel.receive() }
                    if (element === suspended) return suspended
                    receiver = null
                    label = 2
                    if (block.invoke(element, this) === suspended) return suspended
                } while ((worker.d.h as AtomicInteger).decrementAndGet() != 0)
                return wl3.a
            }
            // Kind 13 collects the receiver flow into o33 built from the payload xk2.
            13 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val source = receiver as Flow<Any?>
                        val collector = o33(payload as xk2, 1)
                        label = 1
                        if (callSuspending { source.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Each early return below publishes one SplashResult.
            14 -> {
                // splash check: app version, stored token, stored value, then the basic request
                val viewModel = payload as SplashViewModel
                val context = viewModel.context
                val splashResult = viewModel.splashResult
                val suspended = o60.COROUTINE_SUSPENDED
                // Labels 0 to 6 match the six suspension points in order.
                val state = label
                if (state < 0 || state > 6) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var value = result
                var storedValue: String? = null
                if (state == 0) {
                    ig1.V(result)
                    // Loading is published only on the first entry, not on resumptions.
                    splashResult.value = SplashResult.Loading
                } else if (state >= 5) {
                    // From label 5 on, the stored value was saved in receiver before suspending
                    // and is restored here.
                    storedValue = receiver as String?
                }
                try {
                    if (state == 0) {
                        val checkVersionUseCase = viewModel.checkVersionUseCase
                        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        // A missing versionName falls back to "1.0.0".
                        val currentVersion = versionName ?: "1.0.0"
                        label = 1
                        value = flow(u(checkVersionUseCase, currentVersion, null, 4)).catch(r3(3, 4, null))
                        if (value === suspended) return suspended
                    } else {
                        ig1.V(result)
                    }
                    // Each "state <= n" check runs a step only if resumption happened at or before
                    // it. For example, resuming at label 3 skips the version steps and starts with
                    // value holding the token.
                    if (state <= 1) {
                        val versionFlow = value as Flow<Any?>
                        val predicate = pt(2, 5, null)
                        label = 2
                        // first with the predicate waits for the first matching version result.
                        value = callSuspending { versionFlow.first(predicate) }
                        if (value === suspended) return suspended
                    }
                    if (state <= 2) {
                        val versionResult = value as ResultState
                        // A successful check flagged is_update stops at Update. An error stops at
                        // Error. Any other result, including success without an update, goes on to
                        // the token check.
                        if (versionResult is ResultSuccess && (versionResult.data as CheckVersionResponse).data.is_update) {
                            splashResult.value = SplashResult.Update
                            return wl3.a
                        }
                        if (versionResult is ResultError) {
                            splashResult.value = SplashResult.Error
                            return wl3.a
                        }
                        val tokenStorage = viewModel.authUseCase.repository.storage
                        val tokenFlow = flow(u(13, null, tokenStorage))
                        label = 3
                        value = callSuspending { tokenFlow.firstOrNull() }
                        if (value === suspended) return suspended
                    }
                    if (state <= 3) {
                        // A missing stored token stops at RequireAuth.
                        if (value as String? == null) {
                            splashResult.value = SplashResult.RequireAuth
                            return wl3.a
                        }
                        val storage = viewModel.storageUseCase.repository.storage
                        val appContext = storage.appContext
                        // The preferences come from rn1.a over the storage's app context.
                        // firstOrNull yields null when the flow ends without an element.
                        val preferences = (rn1.a(appContext).e as d80).a()
                        val valueFlow = on1(preferences, storage, 0)
                        label = 4
                        value = callSuspending { valueFlow.firstOrNull() }
                        if (value === suspended) return suspended
                    }
                    if (state <= 4) {
                        storedValue = value as String?
                        val basicResponseUseCase = viewModel.useCases.basicResponseUseCase
                        // Saved in receiver so it survives the two following suspensions.
                        receiver = storedValue
                        label = 5
                        value = basicResponseUseCase.execute()
                        if (value === suspended) return suspended
                    }
                    if (state <= 5) {
                        val requestFlow = value as Flow<Any?>
                        val predicate = pt(2, 4, null)
                        receiver = storedValue
                        label = 6
                        value = callSuspending { requestFlow.first(predicate) }
                        if (value === suspended) return suspended
                    }
                    val requestResult = value as ResultState
                    viewModel.storedValue.value = storedValue ?: ""
                    // Only ResultSuccess maps to Successful; any other request result maps to
                    // Error.
                    splashResult.value = if (requestResult is ResultSuccess) SplashResult.Successful else SplashResult.Error
                } catch (error: Exception) {
                    // Any Exception thrown inside the try is logged and turned into Error instead
                    // of propagating.
                    Log.e("SplashViewModel", "checkSplash failed: ${error::class.java.simpleName}: ${error.message}", error)
                    splashResult.value = SplashResult.Error
                }
                return wl3.a
            }
            // Kind 15 calls se.c on the animatable read from ps.c, passing 0.0f and the payload
            // spec.
            15 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val animatable = (receiver as ps).c as se
                        val spec = payload as yf
                        label = 1
                        if (se.c(animatable, 0.0f, spec, this) === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return wl3.a
            }
            // Kind 16 joins the receiver job, which must be non-null, then calls xj2.c. Resuming
            // at label 2 returns at once.
            16 -> {
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val job = receiver as Job
                        label = 1
                        if (callSuspending { job.join() } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    2 -> {
                        ig1.V(result)
                        return wl3.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = payload as xj2
                label = 2
                if (target.c(this) === suspended) return suspended
                return wl3.a
            }
            // Kind 17 waits for the first matching element of holder.t, then releases the view's
            // composition context.
            17 -> {
                val holder = receiver as ho2
                val view = payload as View
                val suspended = o60.COROUTINE_SUSPENDED
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) ig1.V(result)
                try {
                    if (state == 0) {
                        val source = holder.t
                        val predicate = pt(2, 3, null)
                        label = 1
                        // A resumption at label 1 means the wait finished, so it goes straight to
                        // the clean-up below.
                        if (callSuspending { source.first(predicate) } === suspended) return suspended
                    } else {
                        ig1.V(result)
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only when lu3.b(view) still returns this holder, so a
                    // view rebound to another holder keeps its tag. The failure is rethrown
                    // afterwards.
                    if (lu3.b(view) === holder) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // release the view's composition context once the wait is over
                if (lu3.b(view) === holder) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return wl3.a
            }
            else -> {
                // Any other kind collects the StateFlow in receiver into t3 bound to the payload
                // lw1.
                val suspended = o60.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ig1.V(result)
                        val source = receiver as StateFlow<Any?>
                        val collector = t3(16, payload as lw1)
                        label = 1
                        if (callSuspending { source.collect(collector) } === suspended) return suspended
                    }
                    1 -> ig1.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reaching this line after collect returns throws bp0, so this body has no normal
                // return.
                throw bp0()
            }
        }
    }
}
