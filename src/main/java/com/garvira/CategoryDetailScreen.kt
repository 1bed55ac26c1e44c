package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

/** A category's movies, paged, under its name; a movie opens its detail. */
@Composable
fun CategoryDetailScreen(navController: NavHostController, viewModel: CategoryListViewModel, categoryName: String) {
    val content by viewModel.content.collectAsState()
    val selected by viewModel.items.collectAsState()
    Column(Modifier.fillMaxSize().background(AppColors.Background).padding(horizontal = 16.dp)) {
        SectionTitle(categoryName)
        val flow = (content as? SuccessState<*>)?.data as Flow<PagingData<Any>>?
        if (flow == null) LoadingBox()
        else PagedMovies(flow.collectAsLazyPagingItems(), selected, onClick = { movie ->
            viewModel._items.value = movie
            navController.navigate("MovieDetailScreen/" + movie.id)
        }, onRetry = viewModel::loadContent)
    }
}
