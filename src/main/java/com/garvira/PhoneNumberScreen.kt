package com.garvira

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse

/**
 * The sign-in's first route: the phone's 9 digits on the number pad. A sent code opens the code
 * screen; confirm waits while a request runs or the resend timer of the last code counts.
 */
@Composable
fun PhoneNumberScreen(navController: NavHostController, viewModel: SendOtpViewModel) {
    val phone by viewModel.phone.collectAsState()
    val verify by viewModel.verifyState.collectAsState()
    val state by viewModel.state.collectAsState()
    val timer by viewModel.timer.collectAsState()
    // The effect reruns on every change of state. Only a success with code 200 moves on; any other
    // response stays here and is shown through shownMessage.
    LaunchedEffect(state) {
        val sent = state
        // Back to idle first, so that coming back to this screen does not open the code screen again.
        if (sent is SuccessState<*> && (sent.data as SendOtpResponse).code == 200) {
            viewModel.state.value = IdleState
            // The number comes from viewModel.phone at the moment of navigation, not from the
            // collected value above.
            navController.navigate("CheckOtpScreen?number=${viewModel.phone.value}")
        }
    }
    // verify's message takes precedence. state's message appears only when verify's gives null.
    AuthLayout(stringResource(R.string.enterPhoneNumber), "+998 $phone", shownMessage(verify) ?: shownMessage(state)) {
        NumPad(timer == 0 && state !is LoadingIdle, viewModel::onDigit, viewModel::onDelete, viewModel::onConfirm)
    }
}
