package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData

/** The code screen: the 6 digits sent to [number] are checked; OtpResultRouter routes the result. */
@HiltViewModel
class CheckOtpViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
    val source: TokenUseCases,
    val strings: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The phone, 9 digits without 998. */
    val number: String = savedStateHandle["number"] ?: ""

    /**
     * Holds at most 6 digits; onDigit stops appending there.
     */
    val code = MutableStateFlow("")

    /** The check request: Loading, then its response. */
    val state = MutableStateFlow<UiState<*>>(IdleState)

    /** The resend request. */
    val resendState = MutableStateFlow<UiState<*>>(IdleState)

    /** Seconds left before a new code may be requested. */
    val timer = MutableStateFlow(RESEND_SECONDS)

    // The code was just sent when the screen opens, so the timer starts with it.
    var resendTimerJob: Job? = viewModelScope.launch { runResendTimer() }

    fun onDigit(digit: String) {
        // Input stops at 6 characters; reaching exactly 6 triggers the OTP check once.
        if (code.value.length != 6) {
            code.value = code.value + digit
            // Typing clears any resend message.
            resendState.value = IdleState
            if (code.value.length == 6) {
                checkOtp()
            }
        }
    }

    fun onDelete() {
        // Deletes the last entered digit; on an empty code nothing changes and the verify state is
        // left as it was.
        if (code.value.isNotEmpty()) {
            code.value = code.value.dropLast(1)
            // Clearing the check result lets an error message disappear and a new check run.
            state.value = IdleState
        }
    }

    fun checkOtp() {
        // The code is captured before launching, so later typing cannot change what is sent.
        val typed = code.value
        viewModelScope.launch {
            // The 9-digit number gets the 998 prefix to form the full number.
            requestFlow { authUseCases.checkCodeUseCase.repository.api.checkOtp("998$number", typed) }.collect { result ->
                val data = ((result as? SuccessState<*>)?.data as? CheckOtpResponse)?.data
                // The token of a completed sign-in is stored before the result is routed.
                if (data is OtpData.SessionSuccess && data.token != null) {
                    viewModelScope.launch { source.handler.persist(data.token) }
                }
                state.value = result
            }
        }
    }

    fun onResend() {
        viewModelScope.launch { resendCode() }
        // The old countdown is cancelled before the new one starts, so only one coroutine writes
        // timer at a time.
        resendTimerJob?.cancel()
        resendTimerJob = viewModelScope.launch { runResendTimer() }
    }

    suspend fun resendCode() {
        requestFlow { authUseCases.sendCodeUseCase.repository.api.sendOtp("998$number") }.collect { resendState.value = it }
    }

    suspend fun runResendTimer() = timer.countDown()
}
