package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerificationViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
    private val tokenUseCases: TokenUseCases,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
