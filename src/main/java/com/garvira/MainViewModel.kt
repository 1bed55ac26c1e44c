/*
 * Holds main-screen state as flows. Banners and categories start at IdleState, while errorState
 * and resultState start at null. Construction calls loadData, which launches MainPageLoader jobs
 * of kinds 1 and 3, each given this view model.
 */
package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    mainUseCases: MainUseCases,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val useCases = mainUseCases

    val _banners: MutableStateFlow<Any> = MutableStateFlow(IdleState)
    val banners = _banners
    val _categories: MutableStateFlow<Any> = MutableStateFlow(IdleState)
    val categories = _categories
    val errorState = MutableStateFlow<Any?>(null)
    val resultState = MutableStateFlow<Any?>(null)

    init {
        loadData()
    }

    fun loadData() {
        // Both jobs run concurrently in viewModelScope, so their finish order is not fixed, and
        // both are cancelled when the view model is cleared.
        viewModelScope.launch(block = MainPageLoader(this, 1))
        viewModelScope.launch(block = MainPageLoader(this, 3))
    }
}
