package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    val strings: ResourceProvider,
) : ViewModel()
