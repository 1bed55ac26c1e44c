/*
 * Runs one content-detail request, chosen by the integer mode given at construction, and writes
 * each state it emits into the view model's state holders. Each branch wraps one repository API
 * call in requestFlow and collects every emission into a single state field, so load suspends
 * until that flow completes. Modes 1 and 2 change the favorite and mode 3 fetches the detail; on
 * success these also update favoriteState, so the flag follows the last request that succeeded.
 */
package com.garvira

class ContentLoader(private val viewModel: ContentDetailViewModel, private val mode: Int) {
    suspend fun load() {
        // Every mode reads the route's content id; any mode outside 0 to 3 loads extras (the related
        // movies).
        when (mode) {
            0 -> {
                // The cast throws if contentIdState holds null or a non-number, so no request is
                // made in that case.
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                // requestFlow's catch comes before collect, so it handles only failures from the
                // request; an exception thrown inside the collector still escapes load().
                requestFlow { viewModel.contentDetailUseCases.watchQuery.repository.api.watch(contentId) }
                    .collect { viewModel.watchState.value = it }
            }
            1 -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                requestFlow { viewModel.contentDetailUseCases.addFavoriteQuery.repository.api.addFavorite(contentId) }
                    .collect { viewModel.favoriteRequestState.value = it; if (it is SuccessState<*>) viewModel.favoriteState.value = true }
            }
            2 -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                requestFlow { viewModel.contentDetailUseCases.removeFavoriteQuery.repository.api.removeFavorite(contentId) }
                    .collect { viewModel.favoriteRequestState.value = it; if (it is SuccessState<*>) viewModel.favoriteState.value = false }
            }
            3 -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                requestFlow { viewModel.contentDetailUseCases.detailQuery.repository.api.contentDetail(contentId) }
                    .collect { viewModel.uiState.value = it; if (it is UiState.Success) viewModel.favoriteState.value = it.data.data.is_favorite }
            }
            else -> {
                val contentId = (viewModel.contentIdState.value as Number).toInt()
                requestFlow { viewModel.contentDetailUseCases.relatedQuery.repository.api.getRelated(contentId) }
                    .collect { viewModel.relatedMoviesState.value = it }
            }
        }
    }
}
