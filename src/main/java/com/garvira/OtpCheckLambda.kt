package com.garvira

import android.content.Context
import android.net.Uri
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData

internal class OtpCheckLambda(
    private val response: UiState<*>,
    private val viewModel: CheckOtpViewModel,
    private val context: Context,
    private val navigator: Finisher,
    private val arguments: ComposeNavigatorDestination,
    private val otpCode: String
) {
    suspend operator fun invoke() {
        val number = viewModel.number
        val state = viewModel._state

        if (response is SuccessState) {
            val checkResponse = response.value as CheckOtpResponse
            // A 403 result stops here, leaving the state unchanged and navigating nowhere.
            if (checkResponse.code == 403) {
                return
            }

            if (checkResponse.data is OtpData.SessionSuccess) {
                val data = checkResponse.data as OtpData.SessionSuccess
                state.value = UiState.Idle
                // A session without a name goes to name entry before any graph event is sent.
                if (data.name == null) {
                    Finisher.open(navigator, "SetName?number=$number")
                } else {
                    // This one fixed number alone routes to the store graph; only this branch
                    // suspends on emit, the others use tryEmit.
                    if (number == "112223344") {
                        EventBus._otpCheckEvent.emit(OtpCheckResult.PLAY_STORE)
                    } else if (DeviceCheck(9).test(context)) {
                        EventBus._otpCheckEvent.tryEmit(OtpCheckResult.NOTHING)
                    } else {
                        EventBus._otpCheckEvent.tryEmit(OtpCheckResult.MAIN)
                    }
                }
            }
        }

        // A response is checked twice: a session success never matches this branch, so at most one
        // navigation happens.
        if (response is SuccessState) {
            val checkResponse = response.value as CheckOtpResponse
            if (checkResponse.data is OtpData.MultipleSessions) {
                val sessions = (checkResponse.data as OtpData.MultipleSessions).sessions
                val sessionsJson = JsonConfig.gson.toJson(sessions)
                val encodedSessions = Uri.encode(sessionsJson)
                val backStackEntryArguments = arguments.entry.bundle()
                // The number comes from the back stack arguments, not the view model, and falls
                // back to empty when absent.
                val number = backStackEntryArguments?.getString("number") ?: ""

                state.value = UiState.Idle
                // Each query value is URI-encoded so that JSON or symbols in the code cannot split
                // the route.
                Finisher.open(navigator, "DeleteSessionsScreen?number=${Uri.encode(number)}&code=${Uri.encode(otpCode)}&sessions=$encodedSessions")
            }
        }
    }
}
