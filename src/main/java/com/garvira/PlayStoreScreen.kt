package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/** The store graph's start: the movies of the store's category (1000), paged; a movie opens its detail. */
@Composable
fun PlayStoreScreen(navController: NavHostController, viewModel: PlayStoreViewModel) {
    val state by viewModel.uiState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val flow = (state as? SuccessState<*>)?.data as? Flow<PagingData<Any>>
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        if (flow == null) return@Box LoadingBox()
        val movies = flow.collectAsLazyPagingItems()
        // Unlike the payment history, any refresh in progress replaces the whole grid, even when
        // movies are already loaded.
        when (movies.loadState.refresh) {
            is LoadState.Loading -> LoadingBox()
            is LoadState.Error -> CustomErrorWidget(onActionPressed = viewModel::reload)
            else -> LazyVerticalGrid(
                GridCells.Adaptive(Dimens.GRID_MIN_SIZE), Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(movies.itemCount) { index ->
                    val movie = movies[index] as MovieShort? ?: return@items
                    FocusButton({
                        // The chosen movie is stored before navigating, and the route itself
                        // carries only the id.
                        viewModel.movie.value = movie
                        navController.navigate("MovieDetailScreen/" + movie.id)
                    }) { color ->
                        Column(Modifier.padding(vertical = 8.dp)) {
                            // With a 2:3 ratio the height is 1.5 times the cell width, e.g. 120
                            // wide gives 180 tall. The logo stands in while loading and on
                            // failure.
                            AsyncImage(
                                movie.poster, null, Modifier.fillMaxWidth().aspectRatio(2f / 3f),
                                placeholder = painterResource(R.drawable.logo), error = painterResource(R.drawable.logo), contentScale = ContentScale.Crop,
                            )
                            // One line with an ellipsis keeps every cell's height the same. The
                            // colour comes from FocusButton's focus state.
                            Text(movie.name, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        }
    }
}
