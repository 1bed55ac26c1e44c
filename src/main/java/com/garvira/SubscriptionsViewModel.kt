package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.profile.ProfileResponse
import uz.yangi.yangitvsmart.data.models.subscriptions.SubscriptionsResponse
import uz.yangi.yangitvsmart.domain.entities.subscriptions.Subscription

/** The subscriptions on sale, the balance they are paid from, and the purchase. */
@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsUseCases: SubscriptionsUseCases,
    private val profileUseCases: ProfileUseCases,
) : ViewModel() {
    val state = MutableStateFlow<UiState<SubscriptionsResponse>>(IdleState)

    val profileState = MutableStateFlow<UiState<ProfileResponse>>(IdleState)

    val buyState = MutableStateFlow<UiState<BasicResponse>>(IdleState)

    init {
        // Loading starts as soon as the ViewModel is created, before any screen collects.
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            // The list and the profile load in two separate coroutines, so neither waits for the
            // other.
            requestFlow { subscriptionsUseCases.subscriptionsUseCase.repository.api.getSubscriptions() }.collect { state.value = it }
        }
        loadProfile()
    }

    private fun loadProfile() {
        viewModelScope.launch {
            requestFlow { profileUseCases.dataSource.repository.api.getProfile() }.collect { profileState.value = it }
        }
    }

    /** Pays [subscription] from the balance; the answer's code tells a purchase (200) from a refusal. */
    fun buy(subscription: Subscription) {
        viewModelScope.launch {
            // buyState is shared by all purchases, so the latest emitted state wins.
            requestFlow { subscriptionsUseCases.buyUseCase.repository.api.buySubscription(subscription.id) }.collect {
                buyState.value = it
                // After a purchase the profile reloads so the balance shown matches; a failure
                // leaves it unchanged.
                if (it is SuccessState<*>) loadProfile()
            }
        }
    }
}
