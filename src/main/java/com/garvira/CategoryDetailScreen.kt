package com.garvira

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController

/** A category's movies, paged, under its name; a movie opens its detail. */
@Composable
fun CategoryDetailScreen(navController: NavHostController, viewModel: CategoryDetailViewModel, categoryName: String) {
    val content by viewModel.content.collectAsState()
    val selected by viewModel.selectedMovie.collectAsState()
    // The selection is written straight to the view model's flow; retry rebuilds the paged flow
    // through loadContent.
    PagedMoviesScreen(navController, categoryName, content, selected, { viewModel._selectedMovie.value = it }, viewModel::loadContent)
}
