package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * Paged movies: a spinner while the first page loads, [onRetry] when it failed (where the screen
 * has one), the empty text when there are none, else the grid.
 */
@Composable
fun PagedMovies(items: LazyPagingItems<out Any>, selected: Any?, onClick: (MovieShort) -> Unit, onRetry: (() -> Unit)? = null) {
    // refresh describes the initial or full reload; append and prepend states are not looked at
    // here.
    val refresh = items.loadState.refresh
    when {
        refresh is LoadState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.Light)
        }
        // Without onRetry, a failed first load falls through to the empty text or the grid.
        refresh is LoadState.Error && onRetry != null -> CustomErrorWidget(onActionPressed = onRetry)
        // Checked after loading and error, so an empty list shows the empty text only after a load
        // has finished.
        items.itemCount == 0 -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { EmptyContent() }
        else -> MovieGrid(items, selected, onClick)
    }
}

/** The movies of [items] in cells of at least GRID_MIN_SIZE; reading a cell loads the pages near it. */
@Composable
fun MovieGrid(items: LazyPagingItems<out Any>, selected: Any?, onClick: (MovieShort) -> Unit) {
    LazyVerticalGrid(
        GridCells.Adaptive(Dimens.GRID_MIN_SIZE), Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // items[index] gives null for a cell whose page is not loaded yet; that cell stays blank
        // until the page arrives. The read itself asks the pager to load around the index.
        items(items.itemCount) { index ->
            val movie = items[index] as MovieShort?
            if (movie != null) {
                // Each cell keeps its own requester while it stays composed. isSelected compares
                // with equals against the kept selection.
                MovieShortItem(movie = movie, focusRequester = remember { FocusRequester() }, isSelected = movie == selected, onClick = { onClick(movie) })
            }
        }
    }
}

/** What a list without results shows. */
@Composable
fun EmptyContent() {
    Text(stringResource(R.string.emptyContent), color = AppColors.Light, fontSize = 18.sp)
}

/** A titled page of paged movies, loading until [content] holds their flow; a movie is kept by [onSelect] and opens its detail. */
@Composable
fun PagedMoviesScreen(navController: NavHostController, title: String, content: Any?, selected: Any?, onSelect: (MovieShort) -> Unit, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = 16.dp)) {
        SectionTitle(title)
        // Any content other than a SuccessState holding a flow shows the loading box. The cast
        // expects that flow to carry PagingData.
        val flow = (content as? SuccessState<*>)?.data as Flow<PagingData<Any>>?
        if (flow == null) LoadingBox()
        else PagedMovies(flow.collectAsLazyPagingItems(), selected, onClick = { movie ->
            onSelect(movie)
            navController.navigate("MovieDetailScreen/" + movie.id)
        }, onRetry = onRetry)
    }
}
