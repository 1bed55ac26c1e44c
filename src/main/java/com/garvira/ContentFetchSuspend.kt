package com.garvira

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse

/**
 * Coroutine body for a [SendOtpViewModel]: kind 0 stores the entered phone value,
 * any other kind requests with the value prefixed by "998" and collects the result.
 */
class ContentFetchSuspend(
    private val host: com.garvira.SendOtpViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = host.savePhoneUseCase.phoneRepository
                val phone = host.phone.value
                val looked = repository.userManager
                val resolved = looked.appContext
                // The settings store is resolved from the local source's application context on
                // every save.
                val store = resolved.settingsStore
                // Captures the phone as read now; later edits to the state are not written by this
                // run.
                store.edit { it[PHONE_KEY] = phone }
            }
            else -> {
                val codeUseCase = host.sendCodeUseCase
                val codeRepository = codeUseCase.repository
                val phoneState = host.phone
                // Prefixes the country digits, so a stored "901234567" is sent as "998901234567".
                val value = "998" +
                            phoneState.value
                val block = suspend { codeRepository.api.sendOtp(value) }
                val groundingStream = requestFlow(block)
                val upstream = groundingStream
                // Upstream failures become an error state in requestFlow, so collection below does
                // not see them thrown.
                val context = upstream
                val effect = FlowCollector<UiState<SendOtpResponse>> { host.handleSendOtpResponse(it) }
                // Suspends until the request flow completes, delivering each result to the view
                // model.
                context.collect(effect)
            }
        }
    }
}
