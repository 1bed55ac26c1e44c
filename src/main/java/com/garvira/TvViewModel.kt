package com.garvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TvViewModel @Inject constructor(
    private val tvUseCases: TvUseCases,
) : ViewModel() {

    private val groupsState = MutableStateFlow<Any?>(LoadingIdle)
    val groups: MutableStateFlow<Any?> = groupsState

    private val channelsState = MutableStateFlow<Any?>(LoadingIdle)
    val channels: MutableStateFlow<Any?> = channelsState

    private val selectedGroupIdState = MutableStateFlow(0)
    val selectedGroupId: MutableStateFlow<Int> = selectedGroupIdState

    private val selectedTvState = MutableStateFlow<Any?>(null)
    val selectedTv: MutableStateFlow<Any?> = selectedTvState

    init {
        // The state starts with no selected channel.
        selectedTvState.value = null
        viewModelScope.launch {
            requestFlow { tvUseCases.getChannels.repository.api.getTvGroups() }.collect {
                when (it) {
                    is SuccessState -> {
                        groupsState.value = it
                        // The first group is selected and its channels load; an empty list selects
                        // nothing.
                        if (it.data.data.isNotEmpty()) {
                            selectedGroupIdState.value = it.data.data.first().id
                            loadPagedChannels()
                        }
                    }
                    is ErrorState -> {
                        groupsState.value = it
                    }
                    // Loading leaves the previous value, so a reload does not drop shown groups.
                    is LoadingIdle -> {}
                    is IdleState -> {}
                }
            }
        }
    }

    fun loadPagedChannels() {
        val getChannels = tvUseCases.getChannels
        // The selected group's id, read once per call; later changes to selectedGroupId need a new
        // call to take effect.
        val groupId = selectedGroupIdState.value
        val repository = getChannels.repository
        val config = PagingConfig(20)
        // A new paging source for each load the pager asks for.
        val pagedFlow = Pager(config) { TvChannelPagingSource(repository.api, groupId, 2) }.flow
            .cachedIn(viewModelScope)
        channelsState.value = SuccessState(pagedFlow)
    }
}
