package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import uz.yangi.yangitvsmart.data.models.banner.BannerResponse
import uz.yangi.yangitvsmart.data.models.main.MainCategory
import uz.yangi.yangitvsmart.data.models.main.MainResponse
import uz.yangi.yangitvsmart.domain.entities.banner.Banner
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * The main page: the banners, then each main category with its movies. A category opens its
 * movies, a movie or a banner with content opens the movie; an error offers a retry.
 */
@Composable
fun MainScreen(navController: NavHostController, viewModel: MainViewModel) {
    val banners by viewModel.banners.collectAsState()
    val main by viewModel.categories.collectAsState()
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        when {
            // An error in either load shows the retry. Content needs both loads to succeed, so one
            // still loading keeps the loader up.
            banners is ErrorMessage || main is ErrorMessage -> CustomErrorWidget(onActionPressed = viewModel::loadData)
            // A banner with no content_id ignores the press.
            banners is SuccessState<*> && main is SuccessState<*> -> MainContent(
                ((banners as SuccessState<*>).data as BannerResponse).data,
                ((main as SuccessState<*>).data as MainResponse).data,
                onBannerClick = { banner -> banner.content_id?.let { navController.navigate("MovieDetailScreen/$it") } },
                onCategoryClick = { id, name -> navController.navigate("CategoryDetailScreen/$id/$name") },
                onMovieClick = { movie -> navController.navigate("MovieDetailScreen/${movie.id}") },
            )
            else -> LoadingBox()
        }
    }
}

@Composable
private fun MainContent(
    banners: List<Banner>,
    categories: List<MainCategory>,
    onBannerClick: (Banner) -> Unit,
    onCategoryClick: (Int, String) -> Unit,
    onMovieClick: (MovieShort) -> Unit,
) {
    // 12 dp between the banner pager and each category block.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { BannerPager(banners, onBannerClick) }
        items(categories) { category ->
            Column {
                CategoryTitle(category.name) { onCategoryClick(category.id, category.name) }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each movie cell gets its own remembered FocusRequester; none is preselected
                    // on this page.
                    items(category.list) { movie ->
                        MovieShortItem(movie = movie, focusRequester = remember { FocusRequester() }, isSelected = false, onClick = { onMovieClick(movie) })
                    }
                }
            }
        }
    }
}

/** The banners one at a time, moving on every 2 s; pressing it opens the banner shown. */
@Composable
private fun BannerPager(banners: List<Banner>, onBannerClick: (Banner) -> Unit) {
    // The page count is read through a lambda, so the pager follows the list size.
    val pagerState = rememberPagerState { banners.size }
    // Keyed on pagerState only. The loop ends when BannerPager leaves the composition, because
    // delay is cancellable.
    LaunchedEffect(pagerState) { advanceBanners(pagerState, banners) }
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(12.dp)
    // A press opens the page shown at that moment, read from currentPage.
    HorizontalPager(
        pagerState,
        Modifier.fillMaxWidth().height(220.dp).clip(shape)
            .background(if (focused) AppColors.Primary.copy(alpha = 0.25f) else Color.Transparent)
            .clickable(interaction, null) { onBannerClick(banners[pagerState.currentPage]) }.padding(4.dp),
    ) { page ->
        Box(Modifier.fillMaxSize().clip(shape), contentAlignment = Alignment.BottomStart) {
            NetworkImage(Modifier.fillMaxSize(), banners[page].image)
            Text(banners[page].name, Modifier.padding(16.dp), color = AppColors.Light, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** Turns the pages every 2 s for good, from the last back to the first; with no banners nothing turns. */
private suspend fun advanceBanners(pagerState: PagerState, banners: List<Banner>) {
    // This early return keeps nextBannerPage from a modulo by zero.
    if (banners.isEmpty()) return
    while (true) {
        delay(2000L)
        // scrollToPage jumps without animation. With 3 banners the pages go 0, 1, 2, 0, because (2
        // + 1) % 3 = 0.
        pagerState.scrollToPage(nextBannerPage(pagerState.currentPage, pagerState.pageCount))
    }
}

/** The page after [current] of [count], the first after the last. */
fun nextBannerPage(current: Int, count: Int): Int = (current + 1) % count

@Composable
private fun CategoryTitle(name: String, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // The title itself is focusable and clickable, tinted while focused, and opens the category.
    Text(
        name,
        Modifier.padding(vertical = 6.dp).clip(RoundedCornerShape(8.dp))
            .background(if (focused) AppColors.Primary.copy(alpha = 0.25f) else Color.Transparent)
            .clickable(interaction, null, onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppColors.Light, fontSize = 20.sp, fontWeight = FontWeight.Bold,
    )
}
