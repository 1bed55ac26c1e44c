/*
 * Rebuilds an episode-selection screen's state from its navigation arguments, all in init. A
 * URL-encoded JSON season is parsed into a Season whose series become the episode list. The image,
 * name, season name and optional id are URL-decoded into read-only flows. Only selectedEpisode can
 * be changed from outside.
 */
package com.garvira

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode

@HiltViewModel
class EpisodeSelectionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {


    private val _voiceMode = MutableStateFlow<String?>(null)

    private val _seriesName = MutableStateFlow("")
    private val _seasonName = MutableStateFlow("")
    private val _imageUrl = MutableStateFlow("")

    private val _season = MutableStateFlow<Season?>(null)

    private val _seriesList = MutableStateFlow<List<*>?>(emptyList<Any>())
    /** The season's episodes. */
    val seriesList: StateFlow<List<*>?> = _seriesList
    val seriesName: StateFlow<String> = _seriesName
    val seasonName: StateFlow<String> = _seasonName
    val voiceMode: StateFlow<String?> = _voiceMode
    val imageUrl: StateFlow<String> = _imageUrl
    /** The episode chosen last. */
    val selectedEpisode = MutableStateFlow<Episode?>(null)

    private val _error = MutableStateFlow<String?>(null)


    // A season argument that cannot be parsed yields no season.
    private fun parseSeason(): Season? {
        // Arguments arrive URL-encoded, so they are decoded before parsing, and a missing one
        // becomes an empty string.
        val json = Uri.decode(savedStateHandle.get<String>("season") ?: "")
        return try {
            JsonConfig.gson.fromJson(
                json,
                Season::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    init {
        _season.value = parseSeason()
        // Without a parsed season, the list keeps its initial empty value.
        _season.value?.let {
            _seriesList.value = it.series
        }
        _imageUrl.value = Uri.decode(savedStateHandle.get<String>("image") ?: "")
        // voiceMode is set only when an id is present and otherwise stays null, while the other
        // text arguments fall back to empty strings.
        if (savedStateHandle.get<String>("id") != null) {
            _voiceMode.value = Uri.decode(savedStateHandle.get<String>("id") ?: "")
        }
        _seriesName.value = Uri.decode(savedStateHandle.get<String>("name") ?: "")
        _seasonName.value = Uri.decode(savedStateHandle.get<String>("seasonName") ?: "")

    }

}
