package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/** The search route: the query, the state of its results and the movie opened last, from the view model. */
@Composable
fun SearchScreen(navController: NavHostController, viewModel: SearchViewModel) {
    val state by viewModel.state.collectAsState()
    val text by viewModel.searchQuery.collectAsState()
    // The movie opened last is passed down so its cell can take focus again on return.
    val movie by viewModel.selectedMovie.collectAsState()
    SearchContent(
        state, text, movie,
        onMoviePressed = { pressed ->
            viewModel.selectedMovie.value = pressed
            navController.navigate("MovieDetailScreen/" + pressed.id)
        },
        onTextChange = { viewModel.searchQuery.value = it },
        onRetryPressed = viewModel::loadData,
    )
}

/**
 * The search field over the results: Loading shows the placeholder and Idle a spinner; a success
 * shows a spinner while its first page loads, the empty text without results, else the grid. An
 * error is shown as text while fewer than two characters are typed, as a retry from two on.
 */
@Composable
fun SearchContent(
    uiState: UiState<Flow<PagingData<MovieShort>>>,
    text: String,
    movie: MovieShort?,
    onMoviePressed: (MovieShort) -> Unit,
    onTextChange: (String) -> Unit,
    onRetryPressed: () -> Unit,
) {
    // The black background and 10 dp side padding cover the field and the results alike.
    Column(Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 10.dp)) {
        Box(Modifier.height(20.dp))
        SearchInput(text, onTextChange)
        Spacer(Modifier.height(10.dp))
        // weight(1f) gives the results all the height left below the field.
        Box(Modifier.weight(1f).fillMaxSize()) {
            when (uiState) {
                is LoadingIdle -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { SearchPlaceholder() }
                is IdleState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.Light)
                }
                // A refresh shows the spinner even over results already shown.
                is SuccessState<*> -> PagedMovies((uiState.data as Flow<PagingData<MovieShort>>).collectAsLazyPagingItems(), movie, onMoviePressed)
                is ErrorMessage -> if (text.length < 2) {
                    // The limit of two matches loadData's own, so a short query's message appears
                    // as text and not as a retry.
                    Text(uiState.message, color = AppColors.Primary, fontSize = 17.sp, fontFamily = FontFamily.Default)
                } else {
                    // Retry calls loadData with the current query.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CustomErrorWidget(onActionPressed = onRetryPressed) }
                }
            }
        }
    }
}

/** The query field. */
@Composable
fun SearchInput(text: String, onTextChange: (String) -> Unit) {
    // singleLine keeps Enter from adding a newline to the query.
    OutlinedTextField(
        text, onTextChange, Modifier.fillMaxWidth(), singleLine = true,
        leadingIcon = { Icon(Icons.Default.Search, null, tint = AppColors.Light) },
        placeholder = { Text(stringResource(R.string.searchHint)) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppColors.Light, unfocusedTextColor = AppColors.Light,
            focusedBorderColor = AppColors.Primary, cursorColor = AppColors.Primary,
        ),
    )
}

/** What the search shows before a query. */
@Composable
fun SearchPlaceholder() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Default.Search, null, Modifier.padding(8.dp), tint = AppColors.Light)
        Text(stringResource(R.string.searchPlaceholder), color = AppColors.Light, fontSize = 18.sp)
    }
}
