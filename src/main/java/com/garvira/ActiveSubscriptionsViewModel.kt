package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.active_subscriptions.ActiveSubscriptionsResponse

@HiltViewModel
class ActiveSubscriptionsViewModel @Inject constructor(
    val repository: ActiveSubscriptionsUseCase,
) : ViewModel() {
    val state = MutableStateFlow<UiState<ActiveSubscriptionsResponse>>(IdleState)

    init {
        // Loading starts once, when the view model is created; the screen's retry calls
        // loadSubscriptions again.
        viewModelScope.launch { loadSubscriptions() }
    }

    suspend fun loadSubscriptions() {
        // Every emission of the request flow replaces state, so the screen sees loading, then the
        // response or the error.
        requestFlow { repository.repository.api.getActiveSubscriptions() }.collect { state.value = it }
    }
}
