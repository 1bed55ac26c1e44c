package com.garvira

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R

/**
 * The code sent to the number: checked when its sixth digit is typed (or on confirm); OtpResultRouter
 * routes the result. A new code can be asked for once the timer has run out.
 */
@Composable
fun CheckOtpScreen(navController: NavHostController, entry: NavBackStackEntry, viewModel: CheckOtpViewModel) {
    val code by viewModel.code.collectAsState()
    val state by viewModel.state.collectAsState()
    val resend by viewModel.resendState.collectAsState()
    val timer by viewModel.timer.collectAsState()
    val context = LocalContext.current
    // Keyed on state, so routing runs once per new result, using the code typed at that moment.
    LaunchedEffect(state) {
        OtpResultRouter(state, viewModel, context, navController, entry, viewModel.code.value)()
    }
    // Missing digits show as underscores, "12" as "12____"; a check message takes precedence over
    // a resend message.
    AuthLayout(stringResource(R.string.enterCode, viewModel.number), code.padEnd(6, '_'), shownMessage(state) ?: shownMessage(resend)) {
        NumPad(state !is LoadingIdle, viewModel::onDigit, viewModel::onDelete, viewModel::checkOtp)
        // A new code can be requested only once the countdown reaches 0.
        FocusButton(viewModel::onResend, enabled = timer == 0) {
            Text(if (timer == 0) stringResource(R.string.resendCode) else stringResource(R.string.resendCodeIn, timer), color = it)
        }
    }
}
