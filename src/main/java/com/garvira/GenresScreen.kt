package com.garvira

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse
import uz.yangi.yangitvsmart.domain.entities.genre.Genre

/** The genres; a genre opens its movies. */
@Composable
fun GenresScreen(navController: NavHostController, viewModel: GenresViewModel) {
    val state by viewModel.state.collectAsState()
    val selectedId by viewModel.selectedGenreId.collectAsState()
    // The id is stored before navigating, so the cell can take the focus again on return.
    val onGenreClick = { genre: Genre ->
        viewModel.selectedGenreId.value = genre.id
        navController.navigate("GenreDetailScreen/" + genre.id + "/" + Uri.encode(genre.name))
    }
    Column(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = 16.dp)) {
        SectionTitle(stringResource(R.string.menuGenres))
        // IdleState and any other state that is neither success nor error show the loader.
        when (val genres = state) {
            is SuccessState<*> -> LazyColumn {
                // One item per genre; an empty list draws an empty column.
                items((genres.data as GenreResponse).data.list.size) { index ->
                    GenreItemRenderer(genres, selectedId, onGenreClick).invoke(this, index, currentComposer, 0)
                }
            }
            is ErrorMessage -> CustomErrorWidget(onActionPressed = viewModel::loadData)
            else -> LoadingBox()
        }
    }
}

/** A genre's movies, paged, under its name; a movie opens its detail. */
@Composable
fun GenreDetailScreen(navController: NavHostController, viewModel: GenreDetailViewModel, genreName: String) {
    val content by viewModel.content.collectAsState()
    val selected by viewModel.movie.collectAsState()
    // The selection callback stores the opened movie in the view model, so it outlives this
    // screen's composition.
    PagedMoviesScreen(navController, genreName, content, selected, { viewModel.movie.value = it }, viewModel::loadData)
}
