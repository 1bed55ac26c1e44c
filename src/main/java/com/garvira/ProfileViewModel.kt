package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val repository: ProfileUseCases,
    private val tokenUseCases: TokenUseCases,
    private val numberUseCases: NumberUseCases,
) : ViewModel()
