package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse

@HiltViewModel
class GenresViewModel @Inject constructor(
    private val mainUseCases: MainUseCases,
) : ViewModel() {
    val state = MutableStateFlow<UiState<GenreResponse>>(IdleState)

    /** The genre opened last; its cell takes the focus again on return. */
    val selectedGenreId = MutableStateFlow(0)

    init {
        loadData()
    }

    fun loadData() {
        // The request runs on the IO dispatcher, and each emission, from loading to result,
        // replaces state.
        viewModelScope.launch(Dispatchers.IO) {
            requestFlow { mainUseCases.genres.repository.api.getGenres() }.collect { state.value = it }
        }
    }
}
