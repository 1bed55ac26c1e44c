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

/** Watch/{url}/{name}/{subtitle}/{id}: the player of a movie or episode; url is its sources as JSON. */
@HiltViewModel
class WatchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : PlayerControlsViewModel() {
    /**
     * A missing url argument parses to null and gives an empty list, and null entries are dropped;
     * malformed JSON throws while the view model is being built.
     */
    val sources: List<String> = JsonConfig.gson.fromJson<List<String?>?>(savedStateHandle.get<String>("url"), StringListTypeToken().type)
        .orEmpty().filterNotNull()
    val title = MutableStateFlow(savedStateHandle.get<String>("name"))
    val subtitle = MutableStateFlow(savedStateHandle.get<String>("subtitle"))
}

/** A player's controls: shown at the start and on each show, hidden 7 s after they were last shown. */
open class PlayerControlsViewModel : ViewModel() {
    val windowState = MutableStateFlow(WatchWindowState.None)
    private var hideJob: Job? = null

    init {
        // The controls show at start and hide after 7 s, like any other show.
        showControls()
    }

    /** Shows the controls; they hide after 7 s unless shown again. */
    fun showControls() {
        windowState.value = WatchWindowState.Controls
        // Cancelling the pending timer makes each show restart the full 7 s.
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            delay(7000L)
            windowState.value = WatchWindowState.None
        }
    }

    fun hideControls() {
        // Cancelling the timer means no pending job outlives this hide.
        hideJob?.cancel()
        windowState.value = WatchWindowState.None
    }
}
