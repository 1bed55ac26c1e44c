package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.util.deserializer.SessionInfoListType
import uz.yangi.yangitvsmart.domain.entities.otp.SessionInfo

/** The session limit screen: one of the listed sessions is ended, and the sign-in goes on with the same code. */
@HiltViewModel
class DeleteSessionViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
    val source: TokenUseCases,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Missing arguments become empty strings instead of failing the screen.
     */
    val number: String = savedStateHandle["number"] ?: ""

    /** The code the user typed on the code screen. */
    val code: String = savedStateHandle["code"] ?: ""

    /**
     * The sessions arrive as a JSON string argument. An absent argument gives an empty list.
     */
    val sessions = MutableStateFlow<List<SessionInfo>>(
        savedStateHandle.get<String>("sessions")?.let { JsonConfig.gson.fromJson(it, SessionInfoListType().type) } ?: emptyList()
    )

    /**
     * This stays null until the user picks a session, and onConfirm ignores presses until then.
     */
    val mutableSelected = MutableStateFlow<SessionInfo?>(null)

    /** The request ending the chosen session: Loading, then its response (as a code check's). */
    val state = MutableStateFlow<ApiResult>(IdleState)

    fun onSelect(session: SessionInfo) {
        mutableSelected.value = session
    }

    fun onConfirm() {
        // Verification starts only when a session is selected and it carries a token; otherwise
        // the call does nothing.
        val sessionInfo = mutableSelected.value
        if (sessionInfo != null && sessionInfo.token != null) {
            viewModelScope.launch { verifySession() }
        }
    }

    suspend fun verifySession() {
        // The token is read again here, so nothing is sent if the selection has no token by now.
        val token = mutableSelected.value?.token ?: return
        // The entered number is sent with 998 put in front of it. Responses reach state through
        // OtpResponseCollector.
        requestFlow { authUseCases.deleteSessionUseCase.repository.api.deleteSession("998$number", code, token) }
            .collect(OtpResponseCollector(this))
    }
}
