package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

@HiltViewModel
class GenreDetailViewModel @Inject constructor(
    private val genreDetailUseCases: GenreDetailUseCases,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Without a "genreId" argument the id falls back to 0 instead of failing.
     */
    private val genreId = savedStateHandle.get<Int>("genreId") ?: 0

    /** The movie opened last; its cell takes the focus again on return. */
    val movie = MutableStateFlow<MovieShort?>(null)

    val content = MutableStateFlow<UiState<Flow<PagingData<Any>>>>(LoadingIdle)

    init {
        loadData()
    }

    fun loadData() {
        // cachedIn keeps loaded pages in viewModelScope, so collecting again after a return does
        // not refetch. Each call swaps in a new pager.
        content.value = SuccessState(genreDetailUseCases(genreId).cachedIn(viewModelScope))
    }
}
