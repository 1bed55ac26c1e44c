package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NamedValueHolder @Inject constructor(
    val repository: AuthUseCases,
    val strings: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
