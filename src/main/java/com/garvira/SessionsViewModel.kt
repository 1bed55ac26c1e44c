package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.sessions.SessionsResponse
import uz.yangi.yangitvsmart.data.models.sessions.SessionsUseCases
import uz.yangi.yangitvsmart.domain.entities.session.ActiveSession

@HiltViewModel
class SessionsViewModel @Inject constructor(
    private val sessionsUseCases: SessionsUseCases
) : ViewModel() {
    /**
     * Every state starts empty: sessions are idle, the lists are empty, and nothing is
     * selected or pending deletion.
     */
    val _sessionsState = MutableStateFlow<UiState<SessionsResponse>>(IdleState)

    val _sessionsList = MutableStateFlow<List<ActiveSession>>(emptyList())

    val _currentSession = MutableStateFlow<ActiveSession?>(null)

    /** The session whose end waits for the user's confirmation. */
    val selectedSession = MutableStateFlow<ActiveSession?>(null)

    val deleteState = MutableStateFlow<UiState<BasicResponse>>(IdleState)

    /** True once this device's own session has ended. */
    val loggedOut = MutableStateFlow(false)

    init {
        // Loads sessions once per ViewModel. The work runs in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            loadSessions()
        }
    }

    /**
     * Suspends until the collected flow completes; each state overwrites _sessionsState in order.
     */
    suspend fun loadSessions() {
        val getSessionsUseCase = sessionsUseCases.getSessionsUseCase
        requestFlow { getSessionsUseCase.repository.api.getSessions() }.collect { state ->
            _sessionsState.value = state
            // The lists are refreshed only on success; other states keep the previous ones.
            if (state is SuccessState<*>) {
                // Both casts assume a success of this request carries a SessionsResponse.
                _sessionsList.value = (state.data as SessionsResponse).data.list
                _currentSession.value = (state.data as SessionsResponse).data.current
            }
        }
    }

    /** Ends [session] with its own token; ending another device's session reloads the list. */
    fun delete(session: ActiveSession) {
        // Runs in viewModelScope, not the screen's scope, so the request continues after the
        // dialog closes, until the ViewModel is cleared.
        viewModelScope.launch {
            val logoutUseCase = sessionsUseCases.logoutUseCase
            // The device token is sent as a bearer authorization value.
            val token = "Bearer " + session.device_token
            requestFlow { logoutUseCase.repository.api.logout(token) }.collect { state ->
                deleteState.value = state
                if (state is SuccessState<*>) {
                    // Only a success ends a session. If it was the current one, loggedOut is set
                    // and the screen signs out; otherwise the list reloads inside this same
                    // coroutine.
                    if (session == _currentSession.value) loggedOut.value = true else loadSessions()
                }
            }
        }
    }
}
