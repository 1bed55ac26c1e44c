package com.garvira

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.OtpData

/**
 * `FlowCollector` результатов проверки OTP.
 *
 * При успешной сессии с токеном запускает задачу во `viewModelScope`, при нескольких активных
 * сессиях публикует их список, после чего сохраняет сам результат в состояние ViewModel.
 */
class OtpResponseCollector(@JvmField val viewModel: DeleteSessionViewModel) : FlowCollector<ApiResult> {
    /**
     * Обрабатывает очередной результат запроса.
     *
     * @param result Результат запроса проверки OTP.
     */
    override suspend fun emit(result: ApiResult) {
        // Only a success result carries a CheckOtpResponse; any other result goes straight to the
        // state update at the end.
        if (result is SuccessState<*>) {
            val success = result.data as CheckOtpResponse
            val d = success.data

            if (d is OtpData.SessionSuccess) {
                val tokenString = d.token
                // A session without a token launches nothing, but the result is still published
                // below.
                if (tokenString != null) {
                    viewModel.viewModelScope.launch { viewModel.source.handler.persist(tokenString) }
                }
            }

            if (d is OtpData.MultipleSessions) {
                viewModel.sessions.value = d.sessions
            }
        }
        // Written last, for every result, so observers of state see sessions already updated.
        viewModel.state.value = result
    }
}
