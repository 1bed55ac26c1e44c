package com.garvira

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActiveSubscriptionsViewModel @Inject constructor(
    val repository: ActiveSubscriptionsUseCase,
) : ViewModel()
