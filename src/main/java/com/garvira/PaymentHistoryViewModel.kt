package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's payments, newest first, a page at a time. */
@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
) : ViewModel() {
    /**
     * Only Idle while the object is being built, because init replaces it at once.
     */
    val state = MutableStateFlow<UiState<Flow<PagingData<Any>>>>(IdleState)

    init {
        loadData()
    }

    fun loadData() {
        // Pages hold 20 items each.
        val pager = Pager(PagingConfig(20)) { DetailPagingSource(paymentHistoryUseCase.repository.api, 1) }
        // cachedIn keeps loaded pages while viewModelScope lives, so a recollecting screen does
        // not reload them. Each loadData call replaces the flow with a fresh pager.
        state.value = SuccessState(pager.flow.cachedIn(viewModelScope))
    }
}
