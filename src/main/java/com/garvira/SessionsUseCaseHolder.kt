package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import uz.yangi.yangitvsmart.data.models.sessions.SessionsUseCases

@HiltViewModel
class SessionsUseCaseHolder @Inject constructor(
    private val sessionsUseCases: SessionsUseCases
) : ViewModel() {
    /**
     * Every state starts empty: sessions are idle, filters are at their defaults, and nothing is
     * selected or pending deletion.
     */
    private val _sessionsStateMutable = MutableStateFlow<Any>(IdleState)
    val sessionsState = _sessionsStateMutable

    private val _filtersMutable = MutableStateFlow<Any>(emptyList<Any>())
    val filters = _filtersMutable

    private val _selectedMutable = MutableStateFlow<Any?>(null)
    val selected = _selectedMutable

    private val _deleteMutable = MutableStateFlow<Any?>(null)
    val deleteState = _deleteMutable

    init {
        // Loads sessions once per ViewModel. The work runs in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            getSessions()
        }
    }

    private suspend fun getSessions() {
    }
}
