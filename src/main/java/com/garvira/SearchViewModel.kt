package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * Holds the query, its paged results and the movie opened last. Each change of the query runs the
 * search again.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    val strings: ResourceProvider,
) : ViewModel() {
    val searchQuery = MutableStateFlow("")

    /** The movie opened last; its cell takes the focus again on return. */
    val selectedMovie = MutableStateFlow<MovieShort?>(null)

    /** Loading (the placeholder) until the first query is typed. */
    val state = MutableStateFlow<UiState<Flow<PagingData<MovieShort>>>>(LoadingIdle)

    /**
     * drop(1) skips the initial empty query, so the screen opens on LoadingIdle instead of the
     * short-query message.
     */
    init {
        // Every change of the query searches again.
        searchQuery.drop(1).onEach { loadData() }.launchIn(viewModelScope)
    }

    /** Fewer than two characters give the message to type more; otherwise the paged results. */
    fun loadData() {
        val query = searchQuery.value
        // With two characters as the limit, "a" gives the message and "ab" searches. cachedIn
        // keeps the loaded pages in viewModelScope across recomposition.
        state.value = if (query.length < 2) ErrorMessage(strings.getString(R.string.searchMinLength))
        else SuccessState(searchUseCase(query).cachedIn(viewModelScope))
    }
}
