package com.garvira

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse

/** The balance top-up route: PaymentSection over the payment view model. */
@Composable
fun FillBalanceScreen(navController: NavHostController, viewModel: PaymentViewModel) {
    val merchantState by viewModel.merchantState.collectAsState()
    val profileState by viewModel.profileState.collectAsState()
    val urlState by viewModel.urlState.collectAsState()
    val amount by viewModel.amountInput.collectAsState()
    val selected by viewModel.selectedPayment.collectAsState()
    val enabled by viewModel.paymentEnabled.collectAsState()
    // A profile that is not a success, or has no data, gives an empty login. Send and proceed
    // share one handler, and try again reloads everything.
    PaymentSection(
        modifier = Modifier,
        merchantState = merchantState,
        profileState = profileState,
        urlState = urlState,
        amount = amount,
        onPaymentSelected = viewModel::selectPayment,
        activePayment = selected,
        login = ((profileState as? SuccessState<*>)?.data as ProfileResponse?)?.data?.login ?: "",
        onCloseForm = { viewModel.updatePayment(false) },
        onAmountChanged = { viewModel.amountInput.value = it },
        onSendPressed = viewModel::proceed,
        isPaymentEnable = enabled,
        onProccedPressed = viewModel::proceed,
        tryAgainPressed = viewModel::loadData,
    )
}
