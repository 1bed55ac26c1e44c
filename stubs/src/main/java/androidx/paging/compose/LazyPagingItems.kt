// Stand-in replacement for paging-compose (not served): only the members the app's screens call,
// written from those callers over paging-common's PagingDataPresenter.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** The items of a paged flow as Compose state; reading an item asks for the pages around it. */
class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private val presenter: PagingDataPresenter<T> = object : PagingDataPresenter<T>(AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot()
        }
    }

    private var items: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    val itemCount: Int get() = items.size

    /** Until the first page arrives, refresh is Loading. */
    var loadState: CombinedLoadStates by mutableStateOf(
        LoadState.NotLoading(false).let { idle ->
            CombinedLoadStates(LoadState.Loading, idle, idle, LoadStates(LoadState.Loading, idle, idle))
        }
    )
        private set

    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    internal suspend fun collectPages() = flow.collectLatest { presenter.collectFrom(it) }

    internal suspend fun collectLoadStates() = presenter.loadStateFlow.filterNotNull().collect { loadState = it }
}

/**
 * Unlike paging-compose, this takes no CoroutineContext argument, so both collections always run
 * in the LaunchedEffect's own context.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collectPages() }
    LaunchedEffect(items) { items.collectLoadStates() }
    return items
}
