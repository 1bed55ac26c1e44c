package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckOtpViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
    private val tokenUseCases: TokenUseCases,
    val strings: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
