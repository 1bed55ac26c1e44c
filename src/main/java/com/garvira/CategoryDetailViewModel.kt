/*
 * Reads a category id from the saved arguments at init and publishes that category's paged
 * content, cached in the view model's scope and wrapped in a success state.
 */
package com.garvira

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

@HiltViewModel
class CategoryDetailViewModel @Inject constructor(
    private val detailUseCase: CategoryDetailUseCases,
    savedStateHandle: SavedStateHandle
): ViewModel(){


    val _selectedMovie = MutableStateFlow<Any?>(null)
    val selectedMovie: StateFlow<Any?> = _selectedMovie

    private val _content = MutableStateFlow<Any>(LoadingIdle)
    val content = _content


    private val _categoryId = MutableStateFlow(0)
    val categoryId: StateFlow<Int> = _categoryId

    init {
        // A missing id falls back to category 1, and this has to run before loadContent, which
        // reads the id.
        _categoryId.value = savedStateHandle.get<Int?>("categoryId")?: 1
        loadContent()
    }


    fun loadContent() {
        // Each call builds a new cached flow and replaces the published state.
        val contentFlow = detailUseCase.invoke(_categoryId.value).cachedIn(viewModelScope)

        _content.value = SuccessState(
            contentFlow,
        )
    }

}
