package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

/** SeasonSelection/{seasons}/{name}/{image}/{id}: a series' seasons (JSON), its name, poster and voice mode. */
@HiltViewModel
class SeasonSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "seasons" argument makes Gson return null, which leaves the list empty.
     */
    val seasons: List<Season> = JsonConfig.gson.fromJson(savedStateHandle.get<String>("seasons"), Array<Season>::class.java)?.toList().orEmpty()
    val selectedSeason = MutableStateFlow<Season?>(null)
    val movieName = MutableStateFlow(savedStateHandle.get<String>("name"))
    val movieImage = MutableStateFlow(savedStateHandle.get<String>("image"))
    /**
     * The "id" argument is the voice mode, passed unchanged into EpisodeSelection.
     */
    val voiceMode = MutableStateFlow(savedStateHandle.get<String>("id"))
}
