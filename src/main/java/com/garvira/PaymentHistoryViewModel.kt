package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val paymentHistoryUseCase: PaymentHistoryUseCase,
) : ViewModel()
