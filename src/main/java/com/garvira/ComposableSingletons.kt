package com.garvira

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation

object ComposableSingletons {
    /** The root of MainActivity: the top-level graphs, switched by graph events. */
    val content: @Composable () -> Unit = { AppRoot() }
}

// Leaving a top-level graph drops the whole back stack, so Back never returns to splash or sign-in.
private fun NavOptionsBuilder.clearBackStack(navController: NavHostController) {
    popUpTo(navController.graph.id) { inclusive = true }
}

@Composable
fun AppRoot() {
    val navController = rememberNavController()
    LaunchedEffect(Unit) {
        // Collected for as long as the root composition lives; the remembered controller handles
        // every event.
        EventBus.graphEvents.collect { event ->
            // Any event outside the four known routes throws.
            when {
                // Auth events match by type; the others match by equality with the OtpCheckResult
                // values.
                event is AuthGraphEvent -> navController.navigate("authGraph") { clearBackStack(navController) }
                event == OtpCheckResult.NOTHING -> navController.navigate("NothingGraph") { clearBackStack(navController) }
                event == OtpCheckResult.MAIN -> navController.navigate("MainGraph") { clearBackStack(navController) }
                event == OtpCheckResult.PLAY_STORE -> navController.navigate("PlayStoreGraph") { clearBackStack(navController) }
                else -> throw IllegalStateException(event.toString())
            }
            // Clearing the replay cache after handling keeps a later collector from replaying the
            // same event and navigating twice.
            EventBus.graphEvents.resetReplayCache()
        }
    }
    // Enter runs for 300 ms against a 100 ms exit, so the incoming page outlasts the outgoing one.
    NavHost(
        navController, startDestination = "SplashGraph",
        enterTransition = { fadeIn(tween(300, easing = LinearOutSlowInEasing)) },
        exitTransition = { fadeOut(tween(100, easing = FastOutSlowInEasing)) },
        popEnterTransition = { fadeIn(tween(300, easing = LinearOutSlowInEasing)) },
        popExitTransition = { fadeOut(tween(100, easing = FastOutSlowInEasing)) },
    ) {
        // Each nested graph is built before being added, so its start destination must
        // already be registered by the call above.
        navigation(startDestination = "splashScreen", route = "SplashGraph") {
            composable("splashScreen") { SplashScreen() }
        }
        // GraphHost ids: -1 for the store graph, 0 for sign-in, 1 for the main graph.
        navigation(startDestination = "CategoryDetailScreen", route = "PlayStoreGraph") {
            composable("CategoryDetailScreen") { GraphHost("PlayStoreScreen", -1) }
        }
        navigation(startDestination = "NothingScreen", route = "NothingGraph") {
            composable("NothingScreen") { NothingScreen() }
        }
        navigation(startDestination = "PhoneNumberScreen", route = "authGraph") {
            composable("PhoneNumberScreen") { GraphHost("PhoneNumberScreen", 0) }
        }
        navigation(startDestination = "MainScreen", route = "MainGraph") {
            composable("MainScreen") { GraphHost("MainScreen", 1) }
        }
    }
}

/**
 * A top-level graph's own NavHost, with the routes that NavGraphBuilderAction registers for [graphId];
 * the main graph (1) has the menu beside it.
 */
@Composable
fun GraphHost(startDestination: String, graphId: Int) {
    // Each top-level graph has its own controller, so inner navigation never touches the root back
    // stack.
    val navController = rememberNavController()
    Row(Modifier.fillMaxSize()) {
        // Only the main graph shows the menu; the NavHost takes the remaining width through
        // weight.
        if (graphId == 1) MainMenu(navController)
        NavHost(navController, startDestination, Modifier.weight(1f)) { NavGraphBuilderAction(navController, graphId).invoke(this) }
    }
}
