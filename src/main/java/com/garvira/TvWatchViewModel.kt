package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchWindowState

/** TvWatch?url={url}&name={name}: a TV channel's player; the route wrapper's third value is the stream url. */
@HiltViewModel
class TvWatchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val title = MutableStateFlow(savedStateHandle.get<String>("name"))
    val subtitle = MutableStateFlow(savedStateHandle.get<String>("url"))
    val windowState = MutableStateFlow(WatchWindowState.None)
    private var hideJob: Job? = null

    init {
        showControls()
    }

    /** Shows the controls; they hide after 7 s unless shown again. */
    fun showControls() {
        windowState.value = WatchWindowState.Controls
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            delay(7000L)
            windowState.value = WatchWindowState.None
        }
    }

    fun hideControls() {
        hideJob?.cancel()
        windowState.value = WatchWindowState.None
    }
}
