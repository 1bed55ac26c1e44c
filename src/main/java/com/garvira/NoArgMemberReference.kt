/*
 * Implements a zero-argument callable that uses an integer branch to pick one of many operations
 * on a bound receiver, mostly actions on screen view models. Each branch casts the receiver to the
 * type it expects, so a branch and its receiver must be paired correctly. Most branches start work
 * in the receiver's vmScope and return Unit without waiting for it. A few branches return a value:
 * a capture-session wrapper or null, a ValueSource's current value, or the result of
 * FocusTarget.resolve. One branch runs a full focus-event pass over a FocusInvalidator's pending
 * node sets, and another builds a payment redirect URL.
 */
package com.garvira

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import java.util.Base64
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.merchant.MerchantResponse
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData

// Bound member reference; [branch] selects which member of the receiver is invoked.
class NoArgMemberReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val branch: Int,
) : BoundFunctionReference(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    /**
     * If the receiver does not match the type the branch expects, the cast throws
     * ClassCastException; every branch number above 28 or below 0 falls through to the
     * SessionsViewModel case.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val vm0 = receiver as ActiveSubscriptionsViewModel
                (vm0.vmScope).launch { vm0.loadSubscriptions() }
                Unit
            }
            1 -> {
                val view = receiver as View
                // Marking the view as important needs API 30, and reading its capture session
                // needs API 29, so on API 29 only the session lookup runs.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureApi30.markImportant(view)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.sessionOf(view)
                    if (session != null) {
                        // This return exits invoke directly, so a wrapper is produced only when a
                        // session exists.
                        return CaptureSessionWrapper(session, view)
                    }
                }
                // Returned on API levels below 29 or when the view has no capture session.
                null
            }
            2 -> {
                (receiver as CategoryDetailViewModel).loadData()
                Unit
            }
            3 -> {
                val vm2 = receiver as CheckOtpViewModel
                val code = vm2.code
                // Works as a backspace: an empty code is left unchanged, and the verify state is
                // reset to IdleState only when a character was removed.
                if ((code.value as CharSequence).isNotEmpty()) {
                    code.value = (code.value as String).dropLast(1)
                    vm2.mutableVerifyState.value = IdleState
                }
                Unit
            }
            4 -> {
                (receiver as CheckOtpViewModel).verifyCode()
                Unit
            }
            5 -> {
                val vm3 = receiver as CheckOtpViewModel
                (vm3.vmScope).launch { vm3.resendCode() }
                // The previous timer job is cancelled before a new one is stored, so only one
                // timer job stays referenced; the resend request runs in its own coroutine with no
                // ordering against the timer.
                vm3.resendTimerJob?.cancel()
                vm3.resendTimerJob = (vm3.vmScope).launch { vm3.runResendTimer() }
                Unit
            }
            6 -> (receiver as ValueSource).current()
            7 -> {
                val vm4 = receiver as DeleteSessionViewModel
                // Verification starts only when a session is selected and that session has a
                // non-null token; otherwise the call does nothing.
                val sessionInfo = vm4.mutableSelected.value as SessionInfo?
                if (sessionInfo != null && sessionInfo.token != null) {
                    (vm4.vmScope).launch { vm4.verifySession() }
                }
                Unit
            }
            8 -> {
                (receiver as ActionHandler).handle()
                Unit
            }
            9 -> {
                val invalidator = receiver as FocusInvalidator
                // The target and event sets are drained by this pass and emptied at the end.
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                val owner = invalidator.owner
                val target = owner.activeTarget
                if (target == null) {
                    // Every event node still in the set loses focus.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            // Each metadata long packs one control byte for each of 8 slots; a
                            // byte below 128 means the slot holds an element, and the mask test
                            // skips groups in which every byte is empty or deleted.
                            var slot = metadata[i]
                            // A metadata group with at least one occupied slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Example: with lastIndex = 3, groups i = 0..2 give
                                // (negative).inv() ushr 31 = 0, so count is 8; at i = 3 the value
                                // is 1, so count is 7 and only 7 slots of the final group are
                                // scanned.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A count below 8 happens only at the final group, so the scan
                                // ends there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (target.isAttached) {
                    // The active target is invalidated only if it is itself pending in the target
                    // set.
                    if (targetNodes.contains(target)) {
                        target.invalidateFocus()
                    }
                    val focusState = target.focusState()
                    // The ancestor walk requires the target's node to be attached; otherwise
                    // StateChecks.fail is called.
                    if (!target.node.isAttached) {
                        StateChecks.fail("visitAncestors called on an unattached node")
                    }
                    // Walk up from the target through all ancestors holding focus target (0x400)
                    // or focus event (0x1000) nodes.
                    var node: ModifierNodeBase? = target.node
                    var layoutNode: LayoutTreeNode? = NodeLookup.requireLayoutNode(target)
                    // Counts focus-target nodes met so far, starting with the active target
                    // itself, so event nodes up to the next ancestor target get the target's own
                    // state.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // Layout nodes whose head aggregate has neither kind bit set are skipped
                        // without walking their node chain.
                        if (((layoutNode.nodes.head as ModifierNodeBase).aggregateKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (node is FocusEventListener && eventNodes.contains(node)) {
                                        // Example: the event nodes seen while targetCount is 1
                                        // receive focusState, and any event node seen after a
                                        // second focus target receives ActiveParent.
                                        if (targetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Each notified node is removed, so the sweep that follows
                                        // reaches only event nodes this walk did not visit.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent()
                        // After the target's own layout node, each ancestor layout node is walked
                        // from its tail upward.
                        node = layoutNode?.nodes?.tail as TailNode?
                    }
                    // Event nodes not reached above lose focus.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Uses the same group scan as the branch with no target: everything
                            // still in the event set is set Inactive.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Focus is reset when no target remains active or when the root ends up Inactive.
                if (owner.activeTarget == null || owner.root.focusState() == FocusStatus.Inactive) {
                    owner.resetFocus()
                }
                // Both sets are emptied and the scheduled flag is cleared after every path,
                // including the one with a detached target.
                targetNodes.clear()
                eventNodes.clear()
                invalidator.scheduled = false
                Unit
            }
            10 -> FocusTarget.resolve((receiver as WatchRepository).source)
            11 -> {
                (receiver as GenreDetailViewModel).loadData()
                Unit
            }
            12 -> {
                (receiver as MainViewModel).loadData()
                Unit
            }
            13 -> {
                val vm10 = receiver as ContentDetailViewModel
                // A favorite toggle is ignored while favoriteRequestState is LoadingIdle; otherwise the
                // current flag picks remove or add.
                if (vm10.favoriteRequestState.value !is LoadingIdle) {
                    if (vm10.favoriteState.value as Boolean) {
                        (vm10.vmScope).launch { vm10.removeFavorite() }
                    } else {
                        (vm10.vmScope).launch { vm10.addFavorite() }
                    }
                }
                Unit
            }
            14 -> {
                val vm11 = receiver as ContentDetailViewModel
                // The previous review is cleared before reloading, so observers see null until
                // loadWatch sets a value.
                vm11.selectedRelatedId.value = null
                (vm11.vmScope).launch { vm11.loadWatch() }
                Unit
            }
            15 -> {
                (receiver as ContentDetailViewModel).loadData()
                Unit
            }
            // This branch and the next both dismiss the popup; branches 19 and 20 likewise both
            // hide the VisibilityController.
            16 -> {
                (receiver as PopupController).dismiss()
                Unit
            }
            17 -> {
                (receiver as PopupController).dismiss()
                Unit
            }
            18 -> {
                (receiver as VisibilityController).visible.update(true)
                Unit
            }
            19 -> {
                (receiver as VisibilityController).visible.update(false)
                Unit
            }
            20 -> {
                (receiver as VisibilityController).visible.update(false)
                Unit
            }
            21 -> {
                (receiver as PaymentHistoryViewModel).loadData()
                Unit
            }
            22 -> {
                val vm15 = receiver as PaymentViewModel
                val state = vm15.urlState
                val amountInput = vm15.amountInput
                val orderId = vm15.accountId
                // A non-numeric input or an amount below 1000 (for example "999") sets an error
                // message and builds no URL.
                val minimum = (amountInput.value as String).toIntOrNull()
                if (minimum == null || minimum < 1000) {
                    state.value = ErrorMessage(vm15.strings.getString(R.string.minimumAmount))
                } else {
                    val merchantResponse =
                        (vm15.merchantState.value as SuccessState<*>).data as MerchantResponse
                    val providerLower =
                        (vm15.selectedPayment.value as PaymentData?)?.name?.lowercase(Locale.ROOT)
                    val redirectUrl = if (providerLower == "payme") {
                        val merchantId = merchantResponse.data.payme.merchant_id
                        val accountId = orderId.value
                        // Payme takes the amount multiplied by 100, so an input of 1500 gives
                        // a=150000; the semicolon-joined parameters are Base64-encoded as UTF-8
                        // and appended to the checkout address.
                        val amountCoins = minimum * 100
                        val params = "m=$merchantId;ac.account_id=$accountId;a=$amountCoins"
                        "https://checkout.paycom.uz/" +
                            Base64.getEncoder().encodeToString(
                                params.toByteArray(Charsets.UTF_8)
                            )
                    } else if (providerLower == "click") {
                        val service = merchantResponse.data.click.service_id
                        val merchant = merchantResponse.data.click.merchant_id
                        // For Click, the account id value must be a Number, and the amount is
                        // passed unscaled.
                        val transactionId = (orderId.value as Number).toInt()
                        "https://my.click.uz/services/pay?service_id=" + service +
                            "&merchant_id=" + merchant + "&amount=" + minimum +
                            "&transaction_param=" + transactionId + "&return_url=https://click.uz&card_type"
                    } else {
                        ""
                    }
                    state.value = SuccessState(redirectUrl)
                    // Loading is switched off only on the success path; the error path leaves the
                    // loading state unchanged.
                    vm15.setLoading(false)
                }
                Unit
            }
            23 -> {
                (receiver as PaymentViewModel).loadData()
                Unit
            }
            24 -> {
                val vm17 = receiver as PlayStoreViewModel
                val sharedFlow =
                    FlowSharing.share(vm17.repository.observe(1000), vm17.vmScope)
                vm17.state.value = SuccessState(sharedFlow)
                Unit
            }
            25 -> {
                val vm18 = receiver as PostNameViewModel
                val name = vm18.name.value as String
                // Names shorter than 3 characters, such as "ab", set an error message; longer
                // names are saved on the IO dispatcher.
                if (name.length < 3) {
                    vm18.state.value = ErrorMessage(vm18.strings.getString(R.string.enterNameError))
                } else {
                    (vm18.vmScope).launch(Dispatchers.IO) { vm18.saveName() }
                }
                Unit
            }
            26 -> {
                (receiver as SearchViewModel).loadData()
                Unit
            }
            27 -> {
                val vm20 = receiver as SendOtpViewModel
                val phone = vm20.phone
                if ((phone.value as CharSequence).isNotEmpty()) {
                    phone.value = (phone.value as String).dropLast(1)
                    vm20.verifyState.value = IdleState
                }
                Unit
            }
            28 -> {
                val vm21 = receiver as SendOtpViewModel
                val strings = vm21.strings
                val verify = vm21.verifyState
                val phone = vm21.phone
                // The phone must be exactly 9 characters, and its first two characters (for
                // example "90" from "901234567") must be in OperatorCodes.uzbek before a code is
                // sent.
                if ((phone.value as String).length != 9) {
                    verify.value = ErrorMessage(strings.getString(R.string.enterPhoneNumber1))
                } else if ((phone.value as String).substring(0, 2) !in OperatorCodes.uzbek) {
                    verify.value = ErrorMessage(strings.getString(R.string.onlyUzbekNumbersAreAllowed))
                } else {
                    (vm21.vmScope).launch { vm21.sendCode() }
                    (vm21.vmScope).launch { vm21.startTimer() }
                }
                Unit
            }
            else -> {
                // Any branch not matched above, including negative values, reloads the session
                // list.
                val vm22 = receiver as SessionsViewModel
                (vm22.vmScope).launch { vm22.loadSessions() }
                Unit
            }
        }
    }
}
