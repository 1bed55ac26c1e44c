package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SendOtpViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
    val savePhoneUseCase: NumberUseCases,
    val strings: ResourceProvider,
) : ViewModel()
