package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import uz.yangi.yangitvsmart.domain.entities.watch.single.SingleQuality
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData

/** QualitySelection/{data}/{name}/{id}: a movie's sources by quality (JSON), its name and voice mode. */
@HiltViewModel
class QualitySelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Gson returns null when the "data" argument is missing, so the row is not shown.
     */
    val data: WatchSingleData? = JsonConfig.gson.fromJson(savedStateHandle.get<String>("data"), WatchSingleData::class.java)

    /** The qualities that have sources, lowest first. */
    val qualities: List<SingleQuality> = SingleQuality.entries.filter { data != null && sourcesOf(data, it).isNotEmpty() }

    /** The chosen quality's sources. */
    val sources = MutableStateFlow<List<*>>(emptyList<Any>())
    /**
     * Null when the route has no "name" argument.
     */
    val name = MutableStateFlow(savedStateHandle.get<String>("name"))
    /**
     * The route argument "id" carries the voice mode, which is passed on to Watch unchanged.
     */
    val voiceMode = MutableStateFlow(savedStateHandle.get<String>("id"))
}

/** A quality's sources in [data]: 4K is the 2160A list. */
fun sourcesOf(data: WatchSingleData, quality: SingleQuality): List<String> = when (quality) {
    // A null list for a quality becomes empty, which removes that quality from qualities.
    SingleQuality.k360P -> data.`360A`
    SingleQuality.k480P -> data.`480A`
    SingleQuality.k720P -> data.`720A`
    SingleQuality.k1080P -> data.`1080A`
    SingleQuality.k4k -> data.`2160A`
}.orEmpty()
