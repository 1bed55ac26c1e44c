package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.domain.entities.content_detail.Actor
import uz.yangi.yangitvsmart.domain.entities.content_detail.ContentDetail
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * ViewModel for Content Detail screen.
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    private val contentDetailUseCases: ContentDetailUseCases,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState<ContentDetailData>>(UiState.Idle)
    val uiState: StateFlow<UiState<ContentDetailData>> = _uiState

    // Individual API states for tracking each call
    private val _detailState = MutableStateFlow<UiState<ContentDetail>>(UiState.Idle)
    val detailState: StateFlow<UiState<ContentDetail>> = _detailState

    private val _relatedState = MutableStateFlow<UiState<List<MovieShort>>>(UiState.Idle)
    val relatedState: StateFlow<UiState<List<MovieShort>>> = _relatedState

    private val _castState = MutableStateFlow<UiState<List<Actor>>>(UiState.Idle)
    val castState: StateFlow<UiState<List<Actor>>> = _castState

    private val contentId = MutableStateFlow(0)
    val _contentId: StateFlow<Int> = contentId

    private val _isFavorite = MutableStateFlow(false)
    val isFavorite: StateFlow<Boolean> = _isFavorite

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _isWatched = MutableStateFlow(false)
    val isWatched: StateFlow<Boolean> = _isWatched

    private val _userReview = MutableStateFlow<String?>(null)
    val userReview: StateFlow<String?> = _userReview

    init {
        // A missing "contentId" argument falls back to the fixed id.
        contentId.value = savedStateHandle.get<Int>("contentId")  ?: 8804
        loadContentDetails()
    }

    private fun loadContentDetails() {
        // Mark the whole screen as loading
        _uiState.value = UiState.Loading

        // Detail and cast load in separate coroutines, so they run concurrently and either may
        // finish first.
        viewModelScope.launch {
            loadDetailWithUseCase()
        }
        viewModelScope.launch {
            loadCastWithUseCase()
        }
    }

    /**
     * Loads the content detail through the use case
     */
    private suspend fun loadDetailWithUseCase() {
        // The id is read when the call runs, not when the load was scheduled.
        val result = contentDetailUseCases.getDetail(_contentId.value)

        when(result){
            is UiState.Success -> {
                // Update UI with the fetched detail
                _uiState.update { currentState ->
                    when(currentState){
                        is UiState.Success ->{
                            // copy keeps the cast field; update retries on conflict, so a
                            // concurrent cast write is not lost.
                            UiState.Success(
                                currentState.data.copy(
                                    detail = result.data
                                )
                            )
                        }
                        else-> currentState
                    }

                }
            }
            is UiState.ErrorMessage  -> {_uiState.value = UiState.ErrorMessage(result.message)}
            is UiState.Loading -> {_uiState.value = UiState.Loading}
            is UiState.Idle ->{}
        }
    }

    /**
     * Loads the cast through the use case
     */
    private suspend fun loadCastWithUseCase() {
        val result = contentDetailUseCases.getCast(_contentId.value)

        when(result){
            is UiState.Success -> {
                // Mirrors the detail update, changing only the cast field so the detail already
                // stored is kept.
                _uiState.update { currentState ->
                    when(currentState){
                        is UiState.Success ->{
                            UiState.Success(
                                currentState.data.copy(
                                    cast = result.data
                                )
                            )
                        }
                        else->currentState
                    }

                }
            }
            is UiState.ErrorMessage->{
                // A cast failure does not fail the screen; the cast becomes empty and the detail
                // is kept.
                _uiState.update { currentState ->
                    when(currentState){
                        is UiState.Success ->{
                            UiState.Success(
                                currentState.data.copy(
                                    cast = emptyList()
                                )
                            )
                        }
                        else->currentState
                    }
                }
            }
            is UiState.Loading->{}

            is UiState.Idle->{}
        }
    }
}

/** The detail screen's data: the content and its cast. */
data class ContentDetailData(val detail: ContentDetail? = null, val cast: List<Actor> = emptyList())
