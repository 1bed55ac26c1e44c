package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import uz.yangi.yangitvsmart.R

/** The user's favourites, paged; one opens its detail. */
@Composable
fun FavoritesScreen(navController: NavHostController, viewModel: FavoritesViewModel) {
    val selected by viewModel.movie.collectAsState()
    Column(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = 16.dp)) {
        SectionTitle(stringResource(R.string.menuFavorites))
        // The movie is recorded before navigating, so its cell can take the focus again on return.
        // The route carries only content_id.
        PagedMovies(viewModel.favorites.collectAsLazyPagingItems(), selected, onClick = { movie ->
            viewModel.movie.value = movie
            navController.navigate("MovieDetailScreen/" + movie.content_id)
        })
    }
}
