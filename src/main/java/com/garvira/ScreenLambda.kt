package com.garvira

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The destination body of route [index] in the graphs of NavGraphBuilderAction: the route's screen,
 * its view model taken from hiltViewModel() for that back-stack entry.
 */
class ScreenLambda(private val navController: NavHostController, private val index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        when (index) {
            0 -> PhoneNumberScreen(navController, hiltViewModel(entry))
            1 -> CheckOtpScreen(navController, entry, hiltViewModel(entry))
            2 -> DeleteSessionsScreen(navController, hiltViewModel(entry))
            3 -> SetName(hiltViewModel(entry))
            23 -> PlayStoreScreen(navController, hiltViewModel(entry))
            else -> {}
        }
    }

    // A composable lambda is compiled to a ComposableLambda, whose invoke also takes the Composer
    // and the change flags.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
