package com.garvira

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** TvWatch?url={url}&name={name}: a TV channel's player; the route wrapper's third value is the stream url. */
@HiltViewModel
class TvWatchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : PlayerControlsViewModel() {
    /**
     * Both values come from the route's query arguments and are null when the route leaves them
     * out; the screen then shows "" as the title.
     */
    val title = MutableStateFlow(savedStateHandle.get<String>("name"))
    /**
     * A missing url gives the player an empty playlist, since TvWatchRoute passes
     * listOfNotNull(url).
     */
    val url = MutableStateFlow(savedStateHandle.get<String>("url"))
}
