package com.garvira

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.watch.single.SingleQuality
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData
import uz.yangi.yangitvsmart.domain.entities.watch.single.displayName

/** QualitySelection (ScreenLambda 9 and 25): a quality's sources play in Watch. */
@Composable
fun QualitySelectionRoute(navController: NavHostController, viewModel: QualitySelectionViewModel) {
    val name by viewModel.name.collectAsState()
    // The name from the route may be null; the title then shows empty text.
    QualitySelection(Modifier, name.orEmpty(), viewModel.data, viewModel.qualities) { sources, label ->
        // The sources are stored on the view model before navigating; sources, name and label are
        // percent-encoded so slashes inside them do not split the route, the voice mode goes as it is.
        viewModel.sources.value = sources
        // The segments follow the Watch route's order: sources, name, label, voice mode. A null
        // voice mode is concatenated as the text "null".
        navController.navigate(
            "Watch/" + Uri.encode(JsonConfig.gson.toJson(sources)) + "/" + Uri.encode(viewModel.name.value) + "/" + Uri.encode(label) + "/" + viewModel.voiceMode.value
        )
    }
}

/** "<chooseQuality>: title" over a row of the qualities. */
@Composable
fun QualitySelection(
    modifier: Modifier,
    title: String,
    watchSingleData: WatchSingleData?,
    qualities: List<SingleQuality>,
    qualitySelected: (List<String>, String) -> Unit,
) {
    // Only the first card gets this requester, so focus starts on the lowest quality.
    val first = remember { FocusRequester() }
    Column(modifier.fillMaxSize().background(AppColors.Background)) {
        Text(stringResource(R.string.chooseQuality) + ": " + title, Modifier.padding(horizontal = 20.dp).padding(top = 20.dp), color = AppColors.Light, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(30.dp))
        // Without data no row is drawn, and qualities is empty as well.
        if (watchSingleData != null) {
            LazyRow(Modifier.padding(horizontal = 30.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                itemsIndexed(qualities) { index, quality ->
                    FocusFrame({ qualitySelected(sourcesOf(watchSingleData, quality), quality.displayName) }, if (index == 0) Modifier.focusRequester(first) else Modifier) {
                        Text(quality.displayName, Modifier.background(AppColors.Dark).size(140.dp, 80.dp).padding(top = 24.dp), color = AppColors.Light,
                            fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
                    }
                }
            }
        }
    }
    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Waits one frame so the first card is laid out and attached before focus is requested.
        withFrameNanos {}
        // requestFocus throws when its requester is not attached. runCatching drops that and
        // leaves focus where it was.
        if (qualities.isNotEmpty()) runCatching { first.requestFocus() }
    }
}
