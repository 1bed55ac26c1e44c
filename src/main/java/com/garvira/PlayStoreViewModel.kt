package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

@HiltViewModel
class PlayStoreViewModel @Inject constructor(
    private val detailUseCase: CategoryDetailUseCases,
) : ViewModel() {

    private val _uiState = MutableStateFlow<Any>(LoadingIdle)
    val uiState = _uiState

    private val _errorMutable = MutableStateFlow<Throwable?>(null)
    val error = _errorMutable

    /** The movie last opened from the store. */
    val movie = MutableStateFlow<MovieShort?>(null)

    init {
        // The state becomes SuccessState in init, so LoadingIdle is never visible after
        // construction.
        val flow = detailUseCase(1000).cachedIn(viewModelScope)
        _uiState.value = SuccessState(flow)
    }

    /** Loads the store's category again, after a failed page. */
    fun reload() {
        _uiState.value = SuccessState(detailUseCase(1000).cachedIn(viewModelScope))
    }
}
