/*
 * Lists the payment methods and draws the balance top-up screen from them. PaymentSection merges
 * the merchant and profile states into one state, which picks between the method grid, an error
 * widget with retry, a spinner or an empty box. When payment is enabled, the selected method's
 * name chooses which payment form is laid over the screen. A checkout URL success opens a QR code
 * dialog, which stays open until it is dismissed. Data and actions all arrive as parameters and
 * callbacks, and the screen's only state of its own is the dialog flag.
 */
package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.merchant.MerchantResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData

/**
 * The order here is the order of the grid. Each name must match a string in PaymentSection's when;
 * otherwise the method gets the default form, as Naqd does.
 */
val paymentMethods =
    listOf(
        PaymentData("Payme", R.drawable.payme),
        PaymentData("Click", R.drawable.click),
        PaymentData("Paynet", R.drawable.paynet),
        PaymentData("BeePul", R.drawable.beepul),
        PaymentData("Trastpay", R.drawable.trastpay),
        PaymentData("Sanoat Qurilish Bank Mobil", R.drawable.sqb),
        PaymentData("Alif", R.drawable.alif),
        PaymentData("SmartBank", R.drawable.smartbank),
        PaymentData("Xazna", R.drawable.xazna),
        PaymentData("Naqd", R.drawable.naqd)
    )

@Composable
fun PaymentSection(
    modifier: Modifier,
    merchantState: UiState<MerchantResponse>,
    profileState: UiState<ProfileResponse>,
    urlState: UiState<String>,
    amount: String,
    onPaymentSelected: (PaymentData) -> Unit,
    activePayment: PaymentData?,
    login: String,
    onCloseForm: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onSendPressed: () -> Unit,
    isPaymentEnable: Boolean,
    onProccedPressed: () -> Unit,
    tryAgainPressed: () -> Unit
) {
    // Errors win over loading, loading over idle; only two successes give a combined success.
    val merchant = when {
        // For example, merchant Success with profile Loading gives Loading, and merchant Error
        // with profile Loading gives an error.
        merchantState is UiState.ErrorMessage ||
                profileState is UiState.ErrorMessage ->
            UiState.ErrorMessage("")

        merchantState is UiState.Loading ||
                profileState is UiState.Loading ->
            UiState.Loading

        merchantState is UiState.Idle ||
                profileState is UiState.Idle -> UiState.Idle

        // Pairs the merchant data first and the profile data second. The grid below checks only
        // that the state is a Success and never reads this pair.
        merchantState is UiState.Success &&
                profileState is UiState.Success -> {
            val combined = Pair(
                merchantState.data,
                profileState.data
            )
            UiState.Success(combined)
        }

        else -> UiState.Idle
    }

    val showCodeDialog = rememberSaveable { mutableStateOf(false) }
    // Keyed on urlState, so the dialog reopens only when a new state object arrives, not on every
    // recomposition.
    LaunchedEffect(urlState) {
        // Only a Success sets the flag. Other states leave it as it is, so only dismissing the
        // dialog clears it.
        if (urlState is UiState.Success) {
            showCodeDialog.value = true
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.Background)
    ) {
        Column {
            SectionTitle(text = stringResource(R.string.fillBalance))
            when (merchant) {
                is UiState.Success<*> -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .imePadding()
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Six fixed columns mean the ten methods fill one whole row plus four
                        // cells of a second row.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(6),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            // A card is highlighted when activePayment == method holds, so a null
                            // activePayment highlights none.
                            items(paymentMethods) { method ->
                                PaymentItemCard(
                                    method = method,
                                    isSelected = activePayment == method,
                                    onClick = { onPaymentSelected(method) }
                                )
                            }
                        }
                    }
                }

                is UiState.ErrorMessage -> {
                    // Retry only calls tryAgainPressed; reloading the states is left to the
                    // caller.
                    CustomErrorWidget(onActionPressed = tryAgainPressed)
                }

                is UiState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.Primary)
                    }
                }

                is UiState.Idle -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                    }
                }
            }
        }

        // The form is drawn after the Column inside the same Box, so it sits on top of the grid.
        if (isPaymentEnable) {
            // A null activePayment gives a null name, which falls to the else branch along with
            // Naqd. DefaultPaymentContent may therefore receive a null paymentData.
            when (activePayment?.name) {
                "Payme", "Click" -> CheckoutPaymentContent(
                    amount = amount,
                    paymentData = activePayment,
                    urlState = urlState,
                    onProceed = onCloseForm,
                    onAmountChanged = onAmountChanged,
                    onSendPressed = onSendPressed
                )
                "Paynet" -> PaynetContent(paymentData = activePayment, login = login, onProceed = onCloseForm)
                "BeePul",
                "Trastpay",
                "Sanoat Qurilish Bank Mobil",
                "Alif",
                "SmartBank",
                "Xazna" -> BankPaymentContent(paymentData = activePayment, login = login, onProceed = onCloseForm)
                else -> DefaultPaymentContent(paymentData = activePayment, login = login, onProceed = onCloseForm)
            }
        }

        // The flag only becomes true on a checkout URL success, but it is saved, so it can outlive that
        // success; the dialog shows only while urlState is still a Success.
        if (showCodeDialog.value && urlState is UiState.Success) {
            // The success string goes straight to the dialog as its code. Dismissing sets the flag
            // to false, and it stays false until a new Success object arrives.
            val code = urlState.data
            QrCodeDialog(code = code, onDismissRequested = { showCodeDialog.value = false })
        }
    }
}
