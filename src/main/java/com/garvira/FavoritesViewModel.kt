package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val favoritesUseCase: FavoritesUseCase,
) : ViewModel() {
    /** The movie opened last; its cell takes the focus again on return. */
    val movie = MutableStateFlow<MovieShort?>(null)

    /**
     * cachedIn keeps the loaded pages in the view model scope, so recomposition and configuration
     * changes do not reload them.
     */
    val favorites = favoritesUseCase().cachedIn(viewModelScope)
}
