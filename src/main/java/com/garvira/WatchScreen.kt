package com.garvira

import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchWindowState

/** Watch (ScreenLambda 10 and 26): a movie's or an episode's sources, played in turn. */
@Composable
fun WatchRoute(navController: NavHostController, viewModel: WatchViewModel) {
    val title by viewModel.title.collectAsState()
    val windowState by viewModel.windowState.collectAsState()
    val subtitle by viewModel.subtitle.collectAsState()
    WatchScreen(viewModel.sources, title.orEmpty(), subtitle, windowState, viewModel::showControls, viewModel::hideControls) { navController.navigateUp() }
}

/** TvWatch (ScreenLambda 13): a channel's stream; a null title shows as "". */
@Composable
fun TvWatchRoute(navController: NavHostController, navBackStackEntry: NavBackStackEntry) {
    val viewModel: TvWatchViewModel = hiltViewModel(navBackStackEntry)
    val title by viewModel.title.collectAsState()
    val windowState by viewModel.windowState.collectAsState()
    val url by viewModel.url.collectAsState()
    WatchScreen(listOfNotNull(url), title.orEmpty(), null, windowState, viewModel::showControls, viewModel::hideControls) { navController.navigateUp() }
}

/**
 * The player: media3's ExoPlayer reads [sources] through the app's data sources (DataSourceFactory).
 * A key shows the controls (title, subtitle, progress polled each second); Back hides them first.
 */
@Composable
fun WatchScreen(
    sources: List<String>,
    title: String,
    subtitle: String?,
    windowState: WatchWindowState,
    showControls: () -> Unit,
    hideControls: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val context = LocalContext.current
    // The player is rebuilt when sources change; DisposableEffect, keyed on the player, releases
    // the old one.
    val player = remember(sources) {
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DataSourceFactory(DefaultHttpDataSource.Factory())))
            .build()
            .apply {
                // All sources go into one playlist, so ExoPlayer plays them in the order given.
                setMediaItems(sources.map { MediaItem.fromUri(it) })
                prepare()
                // Playback starts on its own once the player is prepared.
                playWhenReady = true
            }
    }
    // Release runs when the screen leaves composition or the player is replaced, freeing its
    // decoders and connections.
    DisposableEffect(player) { onDispose { player.release() } }
    // position and duration are not keyed on the player, so after a rebuild they keep the old
    // values until the next poll.
    var position by remember { mutableLongStateOf(0L) }
    // Starting at 1, not 0, keeps position / duration from dividing by zero before the first poll.
    var duration by remember { mutableLongStateOf(1L) }
    LaunchedEffect(player) {
        // Polls once per second; the duration is at least 1 ms, even before it is known.
        while (isActive) {
            // The first values arrive one second after start; until then the clock reads 0:00 /
            // 0:00.
            delay(1000L)
            position = player.currentPosition
            duration = player.duration.coerceAtLeast(1L)
        }
    }
    val focus = remember { FocusRequester() }
    val controls = windowState == WatchWindowState.Controls
    // Exactly one of the two handlers is enabled: Back hides the controls while they show, and
    // leaves the screen otherwise.
    BackHandler(enabled = controls, onBack = hideControls)
    BackHandler(enabled = !controls, onBack = onNavigateUp)
    // focusRequester comes before focusable so that requestFocus reaches this box's focus target.
    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(focus)
            .onKeyEvent { event ->
                val show = event.type == KeyEventType.KeyDown && event.key != Key.Back
                // Only key-down events other than Back show the controls and are consumed; Back
                // passes on to the BackHandlers, and key-ups are not consumed.
                if (show) showControls()
                show
            }
            .focusable()
    ) {
        // The factory runs only when the view is created, so the surface is bound to the player
        // present at that moment.
        AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, Modifier.fillMaxSize())
        if (controls) {
            Column(
                Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                    .padding(30.dp)
            ) {
                Text(title, color = AppColors.Light, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                if (subtitle != null) Text(subtitle, color = AppColors.Light, fontSize = 16.sp)
                // Progress is position over duration: 30 000 ms into 120 000 ms fills a quarter of
                // the bar.
                LinearProgressIndicator(
                    { position.toFloat() / duration },
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    color = AppColors.Primary,
                    trackColor = AppColors.Dark,
                )
                // For example, 65 000 ms of 3 725 000 ms reads 1:05 / 1:02:05.
                Text("${clock(position)} / ${clock(duration)}", color = AppColors.Light, fontSize = 14.sp)
            }
        }
    }
    // Focus is requested once, on first composition, so key presses reach onKeyEvent without the
    // user moving focus first.
    LaunchedEffect(Unit) { focus.requestFocus() }
}

/** Milliseconds as m:ss, or h:mm:ss from an hour. */
private fun clock(ms: Long): String {
    // Integer division drops the milliseconds, so 59 999 ms shows as 0:59.
    val s = ms / 1000
    // 3 725 s gives 1:02:05 and 125 s gives 2:05; below an hour the minutes are not zero-padded.
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}
