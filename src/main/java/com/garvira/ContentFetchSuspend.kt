package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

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
                val looked = repository.localSource
                val resolved = looked.appContext
                // The settings store is resolved from the local source's application context on
                // every save.
                val store = settingsStore(
                    resolved
                )
                // Captures the phone as read now; later edits to the state are not written by this
                // run.
                val saveBlock = SaveValueBlock(looked, phone, null, 2)
                store.update(EditBlock(saveBlock, null, 1))
            }
            else -> {
                val codeUseCase = host.sendCodeUseCase
                val codeRepository = codeUseCase.codeRepository
                val phoneState = host.phone
                // Prefixes the country digits, so a stored "901234567" is sent as "998901234567".
                val value = "998" +
                            phoneState.value
                val block = com.garvira.RequestFlowBlock(
                    codeRepository,
                    value, null, 26
                )
                val groundingStream = flow(block)
                val upstream = groundingStream
                val emit = FlowErrorBlock(
                    3, 17, null
                )
                // Upstream failures are handled by the error block, so collection below does not
                // see them thrown.
                val context = upstream.catch(emit)
                val effect = ResultCollector(
                    13,
                    host
                )
                // Suspends until the request flow completes, delivering each result to the view
                // model.
                context.collect(effect)
            }
        }
    }
}
