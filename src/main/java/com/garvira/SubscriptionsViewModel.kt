package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsUseCases: SubscriptionsUseCases,
    private val profileUseCases: ProfileUseCases,
) : ViewModel()
