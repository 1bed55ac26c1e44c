package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Base64
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.merchant.MerchantResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData

/** Balance top-up: merchants and profile, the chosen method and amount, and the checkout URL. */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    val strings: ResourceProvider,
) : ViewModel() {
    val merchantState = MutableStateFlow<UiState<MerchantResponse>>(IdleState)

    val profileState = MutableStateFlow<UiState<ProfileResponse>>(IdleState)

    /** The amount typed, in so'm. */
    val amountInput = MutableStateFlow("")

    val selectedPayment = MutableStateFlow<PaymentData?>(null)

    /** Whether the chosen method's form is open. */
    val paymentEnabled = MutableStateFlow(false)

    /** The account the payment is credited to: the profile's id. */
    val accountId = MutableStateFlow(0)

    /** The checkout URL for Payme or Click, or the amount's error. */
    val urlState = MutableStateFlow<UiState<String>>(IdleState)

    /**
     * Changed only through setLoading. proceed clears it when a URL is built.
     */
    val loading = MutableStateFlow(false)

    init {
        loadData()
    }

    /**
     * The two requests run in separate coroutines, so merchants and profile load concurrently and
     * may finish in either order.
     */
    fun loadData() {
        viewModelScope.launch {
            requestFlow { profileUseCases.merchantsUseCase.repository.api.getMerchants() }.collect { merchantState.value = it }
        }
        viewModelScope.launch {
            requestFlow { profileUseCases.dataSource.repository.api.getProfile() }.collect {
                profileState.value = it
                // accountId stays 0 until the profile succeeds, so a URL built before then carries
                // account 0.
                if (it is SuccessState<*>) accountId.value = (it.data as ProfileResponse).data.id
            }
        }
    }

    /**
     * Choosing a method also opens its form.
     */
    fun selectPayment(data: PaymentData) {
        selectedPayment.value = data
        updatePayment(true)
    }

    fun updatePayment(enabled: Boolean) {
        paymentEnabled.value = enabled
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Checks the amount and builds the chosen checkout's URL (Payme or Click). */
    fun proceed() {
        // Amounts that are not an integer or are under 1000 produce the minimum-amount
        // error and no URL.
        val amount = amountInput.value.toIntOrNull()
        // Digit strings beyond the Int range, such as "3000000000", also parse to null and get the
        // same error.
        if (amount == null || amount < 1000) {
            urlState.value = ErrorMessage(strings.getString(R.string.minimumAmount))
        } else {
            // Precondition: merchantState must hold a SuccessState here, or this cast throws.
            val merchantResponse = (merchantState.value as SuccessState<*>).data as MerchantResponse
            // With no method selected this is null, which falls through to the empty URL below.
            val providerLower = selectedPayment.value?.name?.lowercase(Locale.ROOT)
            val redirectUrl = if (providerLower == "payme") {
                val merchantId = merchantResponse.data.payme.merchant_id
                // Payme takes the amount in hundredths, e.g. 5000 becomes 500000, and the
                // parameters go Base64-encoded as part of the URL path.
                val params = "m=$merchantId;ac.account_id=${accountId.value};a=${amount * 100}"
                "https://checkout.paycom.uz/" + Base64.getEncoder().encodeToString(params.toByteArray(Charsets.UTF_8))
            } else if (providerLower == "click") {
                val click = merchantResponse.data.click
                // Click takes the plain amount and the account id as the transaction parameter.
                "https://my.click.uz/services/pay?service_id=" + click.service_id +
                    "&merchant_id=" + click.merchant_id + "&amount=" + amount +
                    "&transaction_param=" + accountId.value + "&return_url=https://click.uz&card_type"
            } else {
                ""
            }
            // An unknown or missing method still produces a SuccessState, carrying an empty
            // string.
            urlState.value = SuccessState(redirectUrl)
            // Loading is cleared only on the success path; the error path leaves it untouched.
            setLoading(false)
        }
    }
}
