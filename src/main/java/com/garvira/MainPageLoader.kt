package com.garvira

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mode 0 collects the primary source and mode 2 the secondary; modes 1 and 3 wrap these on the IO
 * dispatcher.
 */
class MainPageLoader(
    val viewModel: MainViewModel,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Implements suspend (CoroutineScope) -> Unit so it can be passed straight to launch as the
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0, 1 or 2 behaves as mode 3.
        when (mode) {
            0 -> {
                val source = viewModel.useCases.primary
                // The primary source gives the banners and the secondary the main categories, each
                // into its own state.
                requestFlow { source.repository.api.getBanners() }
                    .collect { viewModel._banners.value = it }
            }

            // Runs mode 0 on the IO dispatcher.
            1 -> withContext(Dispatchers.IO) { MainPageLoader(viewModel, 0).invoke(this) }

            2 -> {
                val source = viewModel.useCases.secondary
                requestFlow { source.repository.api.getMain() }
                    .collect { viewModel._categories.value = it }
            }

            // Runs mode 2 on the IO dispatcher.
            else -> withContext(Dispatchers.IO) { MainPageLoader(viewModel, 2).invoke(this) }
        }
    }
}
