package com.garvira

import kotlinx.coroutines.flow.catch

class ContentLoader(private val viewModel: ContentDetailViewModel, private val mode: Int) {
    suspend fun load() {
        // Modes 0 to 2 read the id from contentIdFlow, while 3 and 4 read contentIdState; any mode
        // outside 0 to 3 loads extras.
        when (mode) {
            0 -> {
                // The cast throws if the id is null or not a Number.
                val contentId = (viewModel.contentIdFlow.value as Number).toInt()
                val source = FlowSource3(viewModel.contentDetailUseCases.relatedQuery, contentId, null, 5)
                // Because catch comes before collect, it handles only failures from the source; an
                // exception thrown inside StatsSink still escapes load().
                kotlinx.coroutines.flow.flow(source).catch(ErrorMessageFlow(3, 13, null)).collect(StatsSink(viewModel, 0))
            }
            1 -> {
                val contentId = (viewModel.contentIdFlow.value as Number).toInt()
                val source = FlowSource3(viewModel.contentDetailUseCases.statsQuery, contentId, null, 0)
                kotlinx.coroutines.flow.flow(source).catch(ErrorMessageFlow(3, 1, null)).collect(StatsSink(viewModel, 1))
            }
            2 -> {
                val contentId = (viewModel.contentIdFlow.value as Number).toInt()
                val source = FlowSource3(viewModel.contentDetailUseCases.reviewsQuery, contentId, null, 2)
                kotlinx.coroutines.flow.flow(source).catch(ErrorMessageFlow(3, 5, null)).collect(StatsSink(viewModel, 2))
            }
            3 -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                val source = FlowSource3(viewModel.contentDetailUseCases.detailQuery, contentId, null, 3)
                kotlinx.coroutines.flow.flow(source).catch(ErrorMessageFlow(3, 6, null)).collect(StatsSink(viewModel, 3))
            }
            else -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                val source = FlowSource3(viewModel.contentDetailUseCases.extrasQuery, contentId, null, 4)
                kotlinx.coroutines.flow.flow(source).catch(ErrorMessageFlow(3, 9, null)).collect(StatsSink(viewModel, 4))
            }
        }
    }
}
