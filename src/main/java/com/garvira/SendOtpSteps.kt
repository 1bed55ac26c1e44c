package com.garvira

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse

/**
 * Coroutine body for a [SendOtpViewModel]: kind 0 stores the entered phone value,
 * any other kind requests with the value prefixed by "998" and collects the result.
 */
class SendOtpSteps(
    private val host: SendOtpViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 stores the phone and any other kind sends the code. sendCode runs them in that order,
     * so the phone is stored before the request starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = host.savePhoneUseCase.phoneRepository
                val phone = host.phone.value
                // The settings store is resolved from the local source's application context on
                // every save.
                val store = repository.userManager.appContext.settingsStore
                // Captures the phone as read now; later edits to the state are not written by this
                // run.
                store.edit { it[PHONE_KEY] = phone }
            }
            else -> {
                // The phone is read when this step runs, not when confirm was pressed.
                val codeRepository = host.sendCodeUseCase.repository
                // Prefixes the country digits, so a stored "901234567" is sent as "998901234567".
                val value = "998" + host.phone.value
                // Upstream failures become an error state in requestFlow, so collection below does
                // not see them thrown.
                val upstream = requestFlow { codeRepository.api.sendOtp(value) }
                // Each state is handed to handleSendOtpResponse, which copies it into the host's
                // state.
                val effect = FlowCollector<UiState<SendOtpResponse>> { host.handleSendOtpResponse(it) }
                // Suspends until the request flow completes, delivering each result to the view
                // model.
                upstream.collect(effect)
            }
        }
    }
}
