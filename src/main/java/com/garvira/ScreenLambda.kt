package com.garvira

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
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
            // Each index is a fixed route position in NavGraphBuilderAction, so renumbering there
            // needs the same change here.
            0 -> PhoneNumberScreen(navController, hiltViewModel(entry))
            1 -> CheckOtpScreen(navController, entry, hiltViewModel(entry))
            2 -> DeleteSessionsScreen(navController, hiltViewModel(entry))
            3 -> SetName(hiltViewModel(entry))
            11 -> BuySubscriptionScreen(navController, hiltViewModel(entry))
            18 -> ProfileScreen(navController, hiltViewModel(entry))
            // Sessions is opened from the profile, whose view model signs the device out.
            19 -> {
                // Looked up once per entry. getBackStackEntry throws if ProfileScreen is not on
                // the back stack.
                val profileEntry = remember(entry) { navController.getBackStackEntry("ProfileScreen") }
                // Scoped to the profile entry, so this is the same instance the profile screen
                // uses, not a new one.
                val profileViewModel: ProfileViewModel = hiltViewModel(profileEntry)
                SessionsScreen(navController, hiltViewModel(entry), profileViewModel::clearUser)
            }
            20 -> ActiveSubscriptionsScreen(navController, hiltViewModel(entry))
            21 -> FillBalanceScreen(navController, hiltViewModel(entry))
            22 -> PaymentHistoryScreen(navController, hiltViewModel(entry))
            // Two graphs share this screen, and only index 4 shows the genre lists.
            4, 27 -> MovieDetailRoute(navController, hiltViewModel(entry), genreLists = index == 4)
            6, 28 -> SeasonSelectionScreen(navController, hiltViewModel(entry))
            7, 24 -> EpisodeSelectionScreen(navController, hiltViewModel(entry))
            9, 25 -> QualitySelectionRoute(navController, hiltViewModel(entry))
            10, 26 -> WatchRoute(navController, hiltViewModel(entry))
            12 -> TvScreen(navController, hiltViewModel(entry))
            // Receives the back-stack entry itself instead of a view model.
            13 -> TvWatchRoute(navController, entry)
            23 -> PlayStoreScreen(navController, hiltViewModel(entry))
            5 -> SearchScreen(navController, hiltViewModel(entry))
            8 -> GenresScreen(navController, hiltViewModel(entry))
            14 -> FavoritesScreen(navController, hiltViewModel(entry))
            // A missing categoryName argument becomes an empty title.
            15 -> CategoryDetailScreen(navController, hiltViewModel(entry), entry.arguments?.getString("categoryName") ?: "")
            16 -> MainScreen(navController, hiltViewModel(entry))
            17 -> GenreDetailScreen(navController, hiltViewModel(entry), entry.arguments?.getString("genreName") ?: "")
            else -> {}
        }
    }

    // A composable lambda is compiled to a ComposableLambda, whose invoke also takes the Composer
    // and the change flags.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
