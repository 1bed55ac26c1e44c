package com.garvira

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season

/** SeasonSelection (ScreenLambda 6 and 28): a series' seasons; one opens its episodes. */
@Composable
fun SeasonSelectionScreen(navController: NavHostController, viewModel: SeasonSelectionViewModel) {
    val movieName by viewModel.movieName.collectAsState()
    val movieImage by viewModel.movieImage.collectAsState()
    // ChoiceRow items are untyped, hence the casts back to Season here.
    ChoiceRow("$movieName: ${stringResource(R.string.chooseSeason)}", viewModel.seasons, movieImage, { (it as Season).name }) { item ->
        val season = item as Season
        viewModel.selectedSeason.value = season
        // Free-text segments are Uri-encoded so a slash inside the JSON or a name can't split the
        // route; the voice mode is appended as it is, a null becoming the text "null".
        navController.navigate(
            "EpisodeSelection/" + Uri.encode(JsonConfig.gson.toJson(season)) + "/" + Uri.encode(viewModel.movieName.value) + "/" +
                Uri.encode(season.name) + "/" + Uri.encode(viewModel.movieImage.value) + "/" + viewModel.voiceMode.value
        )
    }
}

/** EpisodeSelection (ScreenLambda 7 and 24): a season's episodes; one plays in Watch. */
@Composable
fun EpisodeSelectionScreen(navController: NavHostController, viewModel: EpisodeSelectionViewModel) {
    val seriesName by viewModel.seriesName.collectAsState()
    val seasonName by viewModel.seasonName.collectAsState()
    val episodes by viewModel.seriesList.collectAsState()
    val image by viewModel.imageUrl.collectAsState()
    // A null episode list shows an empty row, and then no focus is requested.
    ChoiceRow("$seriesName, $seasonName: ${stringResource(R.string.chooseEpisode)}", episodes.orEmpty(), image, { (it as Episode).name }) { item ->
        val episode = item as Episode
        viewModel.selectedEpisode.value = episode
        // Watch receives the episode's fileA list as its sources and "season, episode" as its
        // label; season "1" and episode "2" give "1, 2".
        navController.navigate(
            "Watch/" + Uri.encode(JsonConfig.gson.toJson(episode.fileA)) + "/" + Uri.encode(viewModel.seriesName.value) + "/" +
                Uri.encode(viewModel.seasonName.value + ", " + episode.name) + "/" + viewModel.voiceMode.value
        )
    }
}

/** A titled row of poster cards, the first focused. */
@Composable
private fun ChoiceRow(title: String, items: List<*>, image: String?, name: (Any?) -> String, onPressed: (Any?) -> Unit) {
    // Attached only to the first card.
    val first = remember { FocusRequester() }
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        Text(title, Modifier.padding(horizontal = 20.dp, vertical = 20.dp), color = AppColors.Light, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        LazyRow(Modifier.fillMaxWidth().padding(horizontal = 30.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            // Every card shows the same image, the poster passed in, not one per item.
            itemsIndexed(items) { index, item ->
                FocusFrame({ onPressed(item) }, if (index == 0) Modifier.focusRequester(first) else Modifier) {
                    Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // A null poster is passed as empty text.
                        Box { NetworkImage(Modifier.size(140.dp, 200.dp), image.orEmpty()) }
                        Text(name(item), Modifier.size(140.dp, 40.dp).padding(top = 8.dp), color = AppColors.Light, fontSize = 16.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        // Waits one frame so the first card is placed before focus is requested.
        withFrameNanos {}
        // An empty row has no first card. If the requester is unattached, requestFocus throws and
        // runCatching drops it.
        if (items.isNotEmpty()) runCatching { first.requestFocus() }
    }
}
