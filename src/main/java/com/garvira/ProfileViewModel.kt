package com.garvira

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse

/**
 * Holds the profile request's state and signs the device out. The profile request starts as soon
 * as the view model is created.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val repository: ProfileUseCases,
    private val tokenUseCases: TokenUseCases,
    private val numberUseCases: NumberUseCases,
) : ViewModel() {
    val profileState = MutableStateFlow<UiState<ProfileResponse>>(IdleState)

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val dataSource = repository.dataSource
            // Every state the request emits replaces profileState, which starts as Idle.
            requestFlow { dataSource.repository.api.getProfile() }.collect { profileState.value = it }
        }
    }

    /** The device is signed out: the stored token and phone are cleared and the root opens the auth graph. */
    suspend fun clearUser() {
        tokenUseCases.remover.persist(null)
        numberUseCases.remover.userManager.appContext.settingsStore.edit { it.remove(PHONE_KEY) }
        // The token and phone are cleared before the event, so the auth graph opens with neither
        // stored.
        EventBus.graphEvents.emit(AuthGraphEvent)
    }
}
