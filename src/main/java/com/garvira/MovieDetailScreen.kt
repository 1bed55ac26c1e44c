package com.garvira

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.content_detail.ContentDetailResponse
import uz.yangi.yangitvsmart.data.models.detail.DetailResponse
import uz.yangi.yangitvsmart.domain.entities.content_detail.ContentGenre
import uz.yangi.yangitvsmart.domain.entities.content_detail.Screenshot
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * MovieDetailScreen/{contentId} (ScreenLambda 4, and 27 in the store graph, which has no genre
 * lists): the detail, and the watch result routed by WatchRouteCollector.
 */
@Composable
fun MovieDetailRoute(navController: NavHostController, viewModel: ContentDetailViewModel, genreLists: Boolean) {
    val uiState by viewModel.uiState.collectAsState()
    val relatedMovies by viewModel.relatedMoviesState.collectAsState()
    val favoriteRequest by viewModel.favoriteRequestState.collectAsState()
    val isFavorite by viewModel.favoriteState.collectAsState()
    val selectedId by viewModel.selectedRelatedId.collectAsState()
    val focusWatch by viewModel.focusWatchState.collectAsState()
    val watch by viewModel.watchState.collectAsState()
    // Restarts only when the watch state changes. The collector keeps the uiState read at that
    // moment, so a detail update on its own does not restart it.
    LaunchedEffect(watch) { WatchRouteCollector(watch, uiState, viewModel, navController).collect() }
    MovieDetailScreen(
        uiState = uiState,
        relatedState = relatedMovies,
        favoritesState = favoriteRequest,
        isInFavorite = isFavorite,
        selectedId = selectedId,
        relatedMoviePressed = { movie ->
            // On return the watch button leaves the first focus to this movie.
            viewModel.focusWatchState.value = false
            viewModel.selectedRelatedId.value = movie.id
            navController.navigate("MovieDetailScreen/" + movie.id)
        },
        genrePressed = { genre -> if (genreLists) navController.navigate("GenreDetailScreen/${genre.id}/${Uri.encode(genre.name)}") },
        focusWatch = focusWatch,
        favoritesPressed = {
            // A favourite toggle is ignored while the previous one loads; the current flag picks
            // remove or add.
            if (viewModel.favoriteRequestState.value !is LoadingIdle) {
                // Reads the view model's current value rather than the collected isFavorite, so
                // the choice uses the flag at press time even before the next recomposition.
                if (viewModel.favoriteState.value) {
                    viewModel.viewModelScope.launch { viewModel.removeFavorite() }
                } else {
                    viewModel.viewModelScope.launch { viewModel.addFavorite() }
                }
            }
        },
        watchPressed = {
            viewModel.selectedRelatedId.value = null
            viewModel.viewModelScope.launch { viewModel.loadWatch() }
        },
        refreshing = watch is LoadingIdle,
        tryAgainPressed = viewModel::loadData,
        onNavigateUp = { navController.navigateUp() },
    )
}

/**
 * The detail screen: a spinner while idle or loading, the detail on
 * success, the error with retry and back; watching 18+ content asks for a confirmation first.
 */
@Composable
fun MovieDetailScreen(
    uiState: UiState<ContentDetailResponse>,
    relatedState: UiState<DetailResponse>,
    favoritesState: UiState<BasicResponse>,
    isInFavorite: Boolean,
    selectedId: Int?,
    relatedMoviePressed: (MovieShort) -> Unit,
    genrePressed: (ContentGenre) -> Unit,
    focusWatch: Boolean,
    favoritesPressed: () -> Unit,
    watchPressed: () -> Unit,
    refreshing: Boolean,
    tryAgainPressed: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Saveable, so an open confirmation outlives recreation and not just recomposition.
    var dialogVisible by rememberSaveable { mutableStateOf(false) }
    // Idle fills the screen with the background colour behind its spinner, while Loading draws the
    // spinner without one.
    when (uiState) {
        is UiState.Idle -> Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.Light)
        }
        is UiState.Success -> ContentDetail(
            relatedState, favoritesState, refreshing, uiState.data, isInFavorite, selectedId, focusWatch, genrePressed,
            relatedMoviePressed, favoritesPressed,
            watchPressed = { if (uiState.data.data.age == "18+") dialogVisible = true else watchPressed() },
        )
        is UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.Light)
        }
        is UiState.ErrorMessage -> CustomErrorWidget(onActionPressed = tryAgainPressed, onNavigateUp = onNavigateUp)
    }
    // Drawn after the when, so the dialog lies over whichever state is shown. Confirming closes it
    // first and then calls the outer watchPressed directly, so the age check does not open the
    // dialog again.
    if (dialogVisible) {
        ConfirmDialog(onDismiss = { dialogVisible = false }, onConfirm = { dialogVisible = false; watchPressed() })
    }
}

/**
 * The detail takes the left two thirds (weight 2 against 1) and the related movies the right
 * third. The watch button gets the first focus only when no related movie is waiting to be
 * refocused.
 */
@Composable
private fun ContentDetail(
    relatedState: UiState<DetailResponse>,
    favoritesState: UiState<BasicResponse>,
    refreshing: Boolean,
    content: ContentDetailResponse,
    isInFavorite: Boolean,
    selectedId: Int?,
    focusWatch: Boolean,
    genrePressed: (ContentGenre) -> Unit,
    relatedMoviePressed: (MovieShort) -> Unit,
    favoritesPressed: () -> Unit,
    watchPressed: () -> Unit,
) {
    val detail = content.data
    // Remembered so the requester used by the LaunchedEffect below is the one attached to the
    // watch button.
    val watchRequester = remember { FocusRequester() }
    Row(Modifier.fillMaxSize().background(AppColors.Background)) {
        Column(Modifier.weight(2f).fillMaxHeight().verticalScroll(rememberScrollState()).padding(20.dp)) {
            Row {
                NetworkImage(Modifier.size(160.dp, 240.dp).clip(RoundedCornerShape(10.dp)), detail.poster)
                Column(Modifier.padding(start = 20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(detail.name, color = AppColors.Light, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    // A null duration, age or rating drops out of the line, but the year is always
                    // turned into text and always stays. For example, 2020, "1h 40m", no age and
                    // rating 7.5 give "2020  •  1h 40m  •  ★ 7.5".
                    val facts = listOfNotNull(detail.year.toString(), detail.duration, detail.age, detail.rating?.let { "★ $it" })
                    Text(facts.joinToString("  •  "), color = AppColors.Light, fontSize = 16.sp)
                    // Country names are joined with the default ", " separator; an empty list
                    // leaves an empty line.
                    Text(detail.countries.joinToString { it.name }, color = AppColors.Light, fontSize = 16.sp)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each genre is focusable even in the store graph, where genrePressed does
                        // nothing because genreLists is false there.
                        detail.genres.forEach { genre ->
                            FocusFrame({ genrePressed(genre) }) {
                                Text(genre.name, Modifier.background(AppColors.Dark).padding(10.dp, 4.dp), color = AppColors.Light, fontSize = 14.sp)
                            }
                        }
                    }
                    Text("👍 ${detail.reactions.like}    👎 ${detail.reactions.dislike}", color = AppColors.Light, fontSize = 16.sp)
                    Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                        FocusButton(stringResource(R.string.watch), watchPressed, Modifier.focusRequester(watchRequester))
                        Spacer(Modifier.width(12.dp))
                        FocusButton(
                            stringResource(if (isInFavorite) R.string.removeFromFavorites else R.string.addToFavorites),
                            favoritesPressed,
                        )
                        // The small spinner shows while a watch request is refreshing or a
                        // favourite request is loading. refreshing comes from the route's watch
                        // state.
                        if (refreshing || favoritesState is UiState.Loading) {
                            CircularProgressIndicator(Modifier.padding(start = 12.dp).size(24.dp), color = AppColors.Light)
                        }
                    }
                }
            }
            detail.description?.let { Text(it, Modifier.padding(top = 16.dp), color = AppColors.Light, fontSize = 16.sp) }
            // With no actors, neither the heading nor the row is drawn.
            if (detail.actors.isNotEmpty()) {
                Text(stringResource(R.string.actors), Modifier.padding(top = 20.dp, bottom = 10.dp), color = AppColors.Light, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    items(detail.actors) { actor ->
                        Column(Modifier.width(90.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            NetworkImage(Modifier.size(70.dp).clip(CircleShape), actor.image)
                            Text(actor.name, color = AppColors.Light, fontSize = 12.sp, maxLines = 2)
                        }
                    }
                }
            }
            // With no screenshots, neither the heading nor the pager is drawn.
            if (detail.screenshots.isNotEmpty()) {
                Text(stringResource(R.string.screenshots), Modifier.padding(top = 20.dp, bottom = 10.dp), color = AppColors.Light, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // The page count is read through a lambda, so the pager follows the current list
                // size.
                HorizontalPager(rememberPagerState { detail.screenshots.size }, Modifier.fillMaxWidth().height(240.dp), pageSpacing = 16.dp) { page ->
                    FocusFrame({}, Modifier.fillMaxSize()) { ScreenshotPage(detail.screenshots, page) }
                }
            }
        }
        Box(Modifier.weight(1f).fillMaxHeight().padding(top = 20.dp)) {
            // Any related state other than success or loading leaves the right column empty.
            when (relatedState) {
                is UiState.Success -> RelatedMovies(relatedState.data.data.list, selectedId, relatedMoviePressed)
                is UiState.Loading -> LoadingBox()
                else -> {}
            }
        }
    }
    // Keyed on Unit, so this runs once per entry into composition; later changes to focusWatch or
    // selectedId do not move the focus.
    LaunchedEffect(Unit) {
        if (focusWatch && selectedId == null) watchRequester.requestFocus()
    }
}

/** A screenshot page: the image, rounded, under a gradient that darkens its foot. */
@Composable
fun ScreenshotPage(screenshots: List<Screenshot>, page: Int) {
    Box(Modifier.fillMaxSize()) {
        Box {
            // The pager passes page in 0 until screenshots.size, so the index stays in range.
            NetworkImage(Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)), screenshots[page].image)
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
                // From transparent at the top of the 60 dp band to the full background colour at
                // the foot.
                val colors = listOf(Color.Transparent, AppColors.Background.copy(alpha = 0.7f), AppColors.Background)
                Box(Modifier.fillMaxWidth().height(60.dp).background(Brush.verticalGradient(colors)))
            }
        }
    }
}

/**
 * The related movies: a titled list; the movie opened from here last gets
 * the focus back.
 */
@Composable
fun RelatedMovies(movies: List<MovieShort>, selectedId: Int?, moviePressed: (MovieShort) -> Unit, modifier: Modifier = Modifier) {
    // One requester for the whole list, attached only to the item whose id equals selectedId.
    val requester = remember { FocusRequester() }
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(R.string.relatedMovies), Modifier.fillMaxWidth().padding(start = 20.dp), color = AppColors.Light, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        // The focus group lets D-pad moves treat the list as one unit.
        LazyColumn(Modifier.focusGroup()) {
            items(movies) { movie ->
                val focus = if (movie.id == selectedId) Modifier.focusRequester(requester) else Modifier
                FocusFrame({ moviePressed(movie) }, Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth().height(110.dp).then(focus)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        NetworkImage(Modifier.width(75.dp).fillMaxHeight(), movie.poster.orEmpty())
                        Text(movie.name, Modifier.padding(12.dp), color = AppColors.Light, fontSize = 16.sp)
                    }
                }
            }
        }
    }
    // Keyed on selectedId, so focus moves again whenever the selected related movie changes.
    LaunchedEffect(selectedId) {
        // The list's items are placed in the frame after this one.
        withFrameNanos {}
        // requestFocus throws when no composed item carries the requester, for example when
        // selectedId is not in the list or its item is off screen. runCatching drops that failure,
        // leaving focus where it is.
        if (selectedId != null) runCatching { requester.requestFocus() }
    }
}

/** The confirmation before 18+ content plays: yes watches, no (or Back) closes it. */
@Composable
private fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Remembered so the LaunchedEffect below focuses the same requester that is attached to yes.
    val requester = remember { FocusRequester() }
    // Composed after the screen's own handlers, so Back closes the dialog instead of leaving the
    // screen.
    BackHandler(onBack = onDismiss)
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
        Column(Modifier.background(AppColors.Dark, RoundedCornerShape(16.dp)).padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.adultContent), color = AppColors.Light, fontSize = 18.sp)
            Row(Modifier.padding(top = 20.dp).focusGroup(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                FocusButton(stringResource(R.string.yes), onConfirm, Modifier.focusRequester(requester))
                FocusButton(stringResource(R.string.no), onDismiss)
            }
        }
    }
    // Yes takes the focus once the dialog is first composed.
    LaunchedEffect(Unit) { requester.requestFocus() }
}
