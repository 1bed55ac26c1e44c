/*
 * Dispatches one-argument UI callbacks by kind. Each kind casts receiver, the object bound through
 * FunctionReferenceBase, to one fixed class and p0 to one fixed argument type, then updates that
 * object's state or launches work in its scope. A mismatched kind, receiver and argument fails
 * with ClassCastException. Every branch returns Unit except kind 12, which returns whether the key
 * event was consumed. Any kind not listed falls through to the TvViewModel index branch.
 */
package com.garvira

import android.view.KeyCharacterMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession

class EventHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        // On a focus change, true only marks the dialog focused. False first cancels the recorded
        // presses, then empties the record and marks the dialog unfocused.
        0 -> {
            val booleanValue = p0 as Boolean
            val target = receiver as TVDetailDialog
            val pending = target.pendingPresses
            if (booleanValue) {
                target.onFocused()
            } else {
                if (target.interactionSource != null) {
                    // Scans the control bytes of each 8-slot group and handles every occupied slot.
                    val values = pending.values
                    val metadata = pending.metadata
                    // The last metadata entry is never read as a group. With a single entry,
                    // lastGroup is -1 and the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // A group is passed over without a per-slot loop when all eight of its
                            // bytes match this bit pattern at once.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Worked example: for group < lastGroup, (group - lastGroup).inv()
                                // is non-negative, so ushr 31 gives 0 and count is 8. At group ==
                                // lastGroup it is -1, giving 1 and count 7, and that also ends the
                                // loop below.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (index in 0 until count) {
                                    // Only a slot whose low byte is below 128 is handled. The
                                    // shift below moves the next slot's byte into place.
                                    if ((slot and 0xffL) < 128L) {
                                        val press = values[(group shl 3) + index] as PressEvent
                                        // Each cancel job receives its press object now, so the
                                        // pending.clear() below does not take it away.
                                        target.nodeScope().launch(block = PressCancelJob(target, press, null, 0))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }

                // This runs whether or not interactionSource was set, so recorded presses never
                // outlive a focus loss.
                pending.clear()
                target.onUnfocused()
            }
            Unit
        }
        // For OTP entry, a key is appended only while the input is not six characters long, and
        // each accepted key resets resendState. The key that reaches six starts checkOtp(); later
        // keys are ignored.
        1 -> {
            val s = p0 as String
            val target = receiver as CheckOtpViewModel
            val i = target.keyInput
            if (i.value.length != 6) {
                i.value = i.value + s
                target.resendState.value = IdleState
                if (i.value.length == 6) {
                    target.checkOtp()
                }
            }
            Unit
        }
        2 -> {
            val p1 = p0 as SessionInfo
            val target = receiver as DeleteSessionViewModel
            target.code.value = p1
            Unit
        }
        3 -> {
            val p1 = p0 as String
            val target = receiver as PaymentViewModel
            target.inputText.value = p1
            Unit
        }
        // The chosen payment data is stored first, and updatePayment(true) is then called with it
        // in place.
        4 -> {
            val data = p0 as PaymentData
            val target = receiver as PaymentViewModel
            target.paymentData.value = data
            target.updatePayment(true)
            Unit
        }
        5 -> {
            val p1 = p0 as String
            val target = receiver as ChannelListViewModel
            target.searchQuery.value = p1
            Unit
        }
        // The menu value is set before reload() is called.
        6 -> {
            val p1 = p0 as String
            val target = receiver as DramaViewModel
            target.menuState.value = p1
            target.reload()
            Unit
        }
        // Phone entry stops taking keys once it holds nine characters. Each accepted key also
        // resets inputState to IdleState.
        7 -> {
            val p1 = p0 as String
            val target = receiver as DetailViewModel
            val f = target.phoneNumber
            if (f.value.length != 9) {
                f.value = f.value + p1
                target.inputState.value = IdleState
            }
            Unit
        }
        // Kind 8 launches SessionJob in viewModelScope, so the job is cancelled with the view
        // model. Kind 9 only stores the selection.
        8 -> {
            val session = p0 as ActiveSession
            val target = receiver as ChannelViewModel
            target.viewModelScope.launch(block = SessionJob(target, session, null, 11))
            Unit
        }
        9 -> {
            val session = p0 as ActiveSession
            val target = receiver as ChannelViewModel
            target.selectedSession.value = session
            Unit
        }
        // The position arrives packed in a single value. A tap job is launched only when a handler
        // is provided through composition locals; otherwise the tap is dropped.
        10 -> {
            val position = (p0 as Position).packedValue
            val target = receiver as GestureNode
            val handler = CompositionLocals.read(target, LocalKeys.handler) as TapHandler?
            if (handler != null) {
                val action = TapAction(target, position)
                target.nodeScope().launch(block = TapJob(target, handler, action, null))
            }

            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = p0 as Function1<Any?, Any?>
            (receiver as CallbackRegistry).callbacks.register(callback)
            Unit
        }
        // Handles hardware keys. The Boolean result tells the caller whether the event was
        // consumed.
        12 -> {
            val event = (p0 as WrappedKeyEvent).event
            val target = receiver as KeyInputHandler
            val pendingState = target.pendingState
            val editable = target.editable
            val action = event.action
            var handled = true
            val commit: CommitCommand?
            if (action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = target.deadKeyTracker
                val unicodeChar = event.unicodeChar
                val codePoint: Int?
                // A set high bit marks a dead key that is combined with the next character.
                if ((Int.MIN_VALUE and unicodeChar) != 0) {
                    deadKeys.pendingDeadChar = unicodeChar and 0x7fffffff
                    codePoint = null
                } else {
                    val deadChar = deadKeys.pendingDeadChar
                    if (deadChar != null) {
                        deadKeys.pendingDeadChar = null
                        // getDeadChar returns 0 when the pending accent cannot combine with this
                        // character. In that case the plain character is typed instead.
                        val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                        val combinedOrNull: Int? = if (combined == 0) null else combined
                        codePoint = combinedOrNull ?: unicodeChar
                    } else {
                        codePoint = unicodeChar
                    }
                }
                commit = if (codePoint != null) {
                    val text = StringBuilder().appendCodePoint(codePoint).toString()
                    CommitCommand(text, 1)
                } else {
                    null
                }
            } else {
                commit = null
            }

            if (commit != null) {
                // On a non-editable field the commit is dropped and the event is reported as
                // unhandled.
                if (editable) {
                    target.applyCommands(CommonUtils.singletonList(commit))
                    pendingState.composition = null
                } else {
                    handled = false
                }
            } else if (KeyEvents.typeOf(event) == 2) {
                val command = target.keyMapping.map(event)
                // On a read-only field, only commands that edit text are refused; other commands
                // still run.
                if (command != null && (!command.editsText || editable)) {
                    val opHandled = FlagHolder()
                    opHandled.value = true
                    val commandAction = KeyCommandAction(command, target, opHandled, 19)
                    val currentValue = target.currentValue
                    // The command runs against an EditBuffer built from the current value.
                    // onValueChange is called only if the text or selection changed, so a no-op
                    // command sends no update.
                    val buffer = EditBuffer(currentValue, target.offsetMapping, target.layoutState.layoutResult(), pendingState)
                    commandAction.invoke(buffer)
                    if (!SelectionRange.areEqual(buffer.selection, currentValue.selection) || buffer.text != currentValue.text) {
                        val onValueChange = target.onValueChange
                        val selection = buffer.selection
                        onValueChange.invoke(TextValue.copyWith(currentValue, buffer.text, selection, 4))
                    }
                    // pendingUpdate is marked dirty after every command run, whether or not
                    // anything changed.
                    val pendingUpdate = target.pendingUpdate
                    if (pendingUpdate != null) {
                        pendingUpdate.dirty = true
                    }
                    // opHandled is set true before the run and handed to the command action; its
                    // final value becomes the result.
                    handled = opHandled.value
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        else -> (p0 as Number).toInt().let {
            val target = receiver as TvViewModel
            target.selectedIndexState.value = it
            target.loadPagedChannels()
            Unit
        }
    }
}
