/*
 * Routes the result of an OTP check. A SessionSuccess either opens the name screen or emits the
 * signed-in graph on the event bus. A MultipleSessions result navigates to the session-deletion
 * screen, passing the number, code and sessions as URL-encoded query arguments. A 403 code stops
 * all routing, and both branches reset the view model's state to Idle before navigating.
 */
package com.garvira

import android.content.Context
import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData

internal class OtpResultRouter(
    private val response: UiState<*>,
    private val viewModel: CheckOtpViewModel,
    private val context: Context,
    private val navigator: NavHostController,
    private val entry: NavBackStackEntry,
    private val otpCode: String
) {
    suspend operator fun invoke() {
        val number = viewModel.number
        val state = viewModel.state

        if (response is SuccessState<*>) {
            val checkResponse = response.value as CheckOtpResponse
            // Returning here leaves invoke entirely, so the multiple-sessions check below is
            // skipped as well.
            if (checkResponse.code == 403) {
                return
            }

            if (checkResponse.data is OtpData.SessionSuccess) {
                state.value = UiState.Idle
                completeSignIn(checkResponse.data, number, navigator, context)
            }
        }

        if (response is SuccessState<*>) {
            val checkResponse = response.value as CheckOtpResponse
            if (checkResponse.data is OtpData.MultipleSessions) {
                val sessions = checkResponse.data.sessions
                val sessionsJson = JsonConfig.gson.toJson(sessions)
                // The sessions are serialized with the shared Gson instance and URI-encoded, so
                // characters such as & or = inside the JSON cannot break the route's query string.
                val encodedSessions = Uri.encode(sessionsJson)
                val backStackEntryArguments = entry.arguments
                // This number comes from the back stack entry's arguments rather than from the
                // view model, and it becomes an empty string when the bundle or the argument is
                // missing.
                val number = backStackEntryArguments?.getString("number") ?: ""

                state.value = UiState.Idle
                navigator.navigate("DeleteSessionsScreen?number=${Uri.encode(number)}&code=${Uri.encode(otpCode)}&sessions=$encodedSessions")
            }
        }
    }
}

/** A sign-in with a token (from the code or from ending a session) goes on to the name or to its graph. */
suspend fun completeSignIn(data: OtpData.SessionSuccess, number: String, navigator: NavHostController, context: Context) {
                // A null name sends the user to the name screen with the raw number; otherwise the
                // graph picked by signedInGraph is emitted on EventBus.graphEvents.
                if (data.name == null) {
                    navigator.navigate("SetName?number=$number")
                } else {
                    EventBus.graphEvents.emit(signedInGraph(number, context))
                }
}

/** The graph a signed-in user opens, after sign-in or an accepted stored token ([number]: 9 digits). */
fun signedInGraph(number: String, context: Context): OtpCheckResult =
                    // This one fixed number alone routes to the store graph.
                    if (number == "112223344") {
                        OtpCheckResult.PLAY_STORE
                    } else if (DeviceCheck(9).test(context)) {
                        OtpCheckResult.NOTHING
                    } else {
                        OtpCheckResult.MAIN
                    }
