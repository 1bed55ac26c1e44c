package com.garvira

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.content_detail.ContentDetailResponse
import uz.yangi.yangitvsmart.data.models.detail.DetailResponse
import uz.yangi.yangitvsmart.data.models.watch.WatchData

/**
 * ViewModel for the movie detail screen (MovieDetailScreen/{contentId}): the content, its related
 * movies, the favourite flag and the watch request. Each request is a ContentLoader mode.
 */
@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    val contentDetailUseCases: ContentDetailUseCases,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The route's content id. */
    val contentIdState = MutableStateFlow(savedStateHandle.get<Int>("contentId") ?: 0)

    /** The content detail. */
    val uiState = MutableStateFlow<UiState<ContentDetailResponse>>(IdleState)

    /** The related movies. */
    val relatedMoviesState = MutableStateFlow<UiState<DetailResponse>>(IdleState)

    /** The watch request; WatchRouteCollector routes its success and sets it back to Idle. */
    val watchState = MutableStateFlow<UiState<WatchData>>(IdleState)

    /** The favourite request; a favourite toggle is ignored while it is loading. */
    val favoriteRequestState = MutableStateFlow<UiState<BasicResponse>>(IdleState)

    /** Whether the content is a favourite: the detail's flag, then each successful toggle. */
    val favoriteState = MutableStateFlow(false)

    /** The related movie opened from here, focused again on return; cleared by the watch action. */
    val selectedRelatedId = MutableStateFlow<Int?>(null)

    /** Whether the watch button takes the first focus; false once a related movie was opened. */
    val focusWatchState = MutableStateFlow(true)

    init {
        loadData()
    }

    /** Loads (and on retry reloads) the detail and the related movies, concurrently. */
    fun loadData() {
        viewModelScope.launch { ContentLoader(this@ContentDetailViewModel, 3).load() }
        viewModelScope.launch { ContentLoader(this@ContentDetailViewModel, 4).load() }
    }

    /** The watch request behind the screen's watch action. */
    suspend fun loadWatch() = ContentLoader(this, 0).load()

    suspend fun addFavorite() = ContentLoader(this, 1).load()

    suspend fun removeFavorite() = ContentLoader(this, 2).load()
}
