package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse

/** Seconds before another code may be requested. */
const val RESEND_SECONDS = 60

/** Counts the resend timer down from [RESEND_SECONDS] to 0, a second a step. */
suspend fun MutableStateFlow<Int>.countDown() {
    // Sets 61 values, 60 down to 0, with one second between them, so 0 is reached 60 seconds after
    // the start.
    for (left in RESEND_SECONDS downTo 0) {
        value = left
        if (left > 0) delay(1000)
    }
}

/** The phone number screen: 9 digits typed on the number pad, checked, then a code is sent to them. */
@HiltViewModel
class SendOtpViewModel @Inject constructor(
    authUseCases: AuthUseCases,
    val savePhoneUseCase: NumberUseCases,
    val strings: ResourceProvider,
) : ViewModel() {
    /**
     * Public so SendOtpSteps can reach its repository.
     */
    val sendCodeUseCase = authUseCases.sendCodeUseCase

    /** The digits typed, without 998. */
    val phone = MutableStateFlow("")

    /** Idle, or the message of a number the check refuses. */
    val verifyState = MutableStateFlow<UiState<*>>(IdleState)

    /** The send request: Loading, then its response. */
    val state = MutableStateFlow<UiState<SendOtpResponse>>(IdleState)

    /** Seconds left before another code may be sent. */
    val timer = MutableStateFlow(0)

    fun onDigit(digit: String) {
        // The phone number grows one entry at a time up to 9 characters; further input is ignored.
        if (phone.value.length != 9) {
            phone.value = phone.value + digit
            // Any edit clears a message shown by the check.
            verifyState.value = IdleState
        }
    }

    fun onDelete() {
        // Removes the last phone digit when there is one and resets the verify state.
        if (phone.value.isNotEmpty()) {
            phone.value = phone.value.dropLast(1)
            verifyState.value = IdleState
        }
    }

    fun onConfirm() {
        // The phone number must be exactly 9 digits, and its first 2 must be a listed operator code,
        // before a code is sent.
        if (phone.value.length != 9) {
            verifyState.value = ErrorMessage(strings.getString(R.string.enterPhoneNumber1))
        } else if (phone.value.substring(0, 2) !in OperatorCodes.uzbek) {
            verifyState.value = ErrorMessage(strings.getString(R.string.onlyUzbekNumbersAreAllowed))
        } else {
            // Sending and the countdown run side by side, so the timer starts whether or not the
            // send succeeds.
            viewModelScope.launch { sendCode() }
            viewModelScope.launch { startTimer() }
        }
    }

    /** Stores the phone, then sends the code to it. */
    suspend fun sendCode() = coroutineScope {
        // Invoked directly, not launched, so the second step starts only after the first has
        // finished writing.
        SendOtpSteps(this@SendOtpViewModel, 0)(this)
        SendOtpSteps(this@SendOtpViewModel, 1)(this)
    }

    /**
     * Suspends for the whole countdown and ends with timer at 0.
     */
    suspend fun startTimer() = timer.countDown()

    /** Each response of the send request; the screen opens the code screen once the code is sent. */
    fun handleSendOtpResponse(response: UiState<SendOtpResponse>) {
        // Every state from the request replaces state, Loading included.
        state.value = response
    }
}
